/*
 * Shows one seller's goods detail: the seller uid is read from the launching intent and copied
 * into MyContext.UID, then price and image are filled from the QueryGoodsDetailEvent already kept
 * as a sticky event on EventBus. Tapping the "need" layout opens a BusinessDialog built from that
 * same detail list. A QueryGoodsDetailEvent delivered later on the main thread closes the loading
 * dialog and either builds a new dialog from the fresh response or shows a toast. onCreate's order
 * matters: initIntent sets uid before it is copied, and initView finds the views that initListener
 * and initData use.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.SellerStoreEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.diolog.BusinessDialog;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.chat.utils.image.ImageLoaderUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GoodNewsActivity extends XuchengyeActivity {
    private TextView price;
    private ImageView imageView;
    FastShoppingHttp http = FastShoppingHttp.getInstance();
    private LinearLayout need;
    private int position;
    SellerStoreEvent event;
    private BusinessDialog businessDialog;
    private String uid;
    private String goodid;
    /**
     * Detail rows from the sticky event, set in initData; stays null when there is no sticky
     * event, response or list, and is handed unchanged to the dialog.
     */
    private List<QueryGoodsDetailEvent.ShopGoodsDetailsInfoList> list;
    private TextView buy;
    @Override
    public boolean hasWindowFocus() {
        return super.hasWindowFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodnews);
        ViewUtils.inject(this);
        initIntent();
        MyContext.UID = uid;
        initView();
        initListener();
        initData();
    }

    public void initIntent() {
        uid = getIntent().getStringExtra(BusinessActivity.SELLERUID);

    }

    /**
     * Users who are not logged in get the login screen instead. FLAG_ACTIVITY_CLEAR_TOP makes an
     * instance already in the back stack come forward, and the activities above it are closed.
     */
    public static void jump(Context context, String uid) {
        if (!LoginControl.isLogin()) {
            LoginActivity.jumpLoginActivity(context);
        } else {
            Intent intent = new Intent(context,GoodNewsActivity.class);
            intent.putExtra(BusinessActivity.SELLERUID, uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

    }
    /**
     * Bound by ViewUtils.inject in onCreate, so it only works after that call. The left item
     * closes the screen and the right item passes the tapped view to initBoxDialog.
     */
    @OnClick({R.id.chat2_tv_letf, R.id.chat2_tv_right,R.id.chat2_tv_right2})
    private void titleBarListen(View view) {
        switch (view.getId()) {
            case R.id.chat2_tv_letf:
                finish();
                break;
            case R.id.chat2_tv_right:
                initBoxDialog(view);
                break;
        }
    }
    private void initData() {
        // getStickyEvent returns the last posted event of this type, or null. It is stored in
        // MyContext even when it is null.
        QueryGoodsDetailEvent event = EventBus.getDefault().getStickyEvent(QueryGoodsDetailEvent.class);
        MyContext.queryGoodsDetailEvent = event;
        if (event!=null&&event.quickBaseResponse!=null) {
            list = event.quickBaseResponse.shopGoodsDetailsInfoList;
            // Only the first entry is shown, with a yuan sign prefixed; a price of 12.5 is shown
            // as "￥12.5".
            if (list != null && !list.isEmpty()) {
                price.setText("￥"+list.get(0).price);
                ImageLoader.getInstance().displayImage(list.get(0).imgUrl, imageView, ImageLoaderUtil.getNormalImgOptions());
            }
        }

    }


    private void initView() {
        need = (LinearLayout) findViewById(R.id.iv_goodnews_need);
        price = (TextView) findViewById(R.id.tv_goodnews_price);
        imageView = (ImageView) findViewById(R.id.iv_goodnews_image);

    }

    public void loading(String goodid) {
        Log.e("http", "goodid=" + goodid + "    uid" + uid);
    }

    public void initListener() {
        need.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap creates the dialog and later taps reuse it. Both branches call
                // initBuyDialog with the current list, so the content is rebuilt on every tap.
                if (businessDialog == null) {
                    businessDialog = new BusinessDialog(GoodNewsActivity.this, R.style.Dialog_NoTitle,d.getWidth()-150);
                    businessDialog.initBuyDialog(list);
                }else{
                    businessDialog.initBuyDialog(list);
                }
            }
        });

    }

    public void onEventMainThread(QueryGoodsDetailEvent events) {
        closeLoadingDialog();
        Log.e(getClass().getName(), "   商品信息回调  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            // Code "0" means success. A new dialog replaces any existing one instead of being
            // reused, and it is filled from this event's list rather than the field list. Any
            // other code shows the server's desc text.
            if (events.quickBaseResponse.code.equals("0")) {
                businessDialog = new BusinessDialog(GoodNewsActivity.this, R.style.Dialog_NoTitle,d.getWidth()-150);
                businessDialog.initBuyDialog(events.quickBaseResponse.shopGoodsDetailsInfoList);
            } else {
                Toast.makeText(GoodNewsActivity.this, events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(GoodNewsActivity.this, "连接失败", Toast.LENGTH_LONG).show();
        }
    }
}
