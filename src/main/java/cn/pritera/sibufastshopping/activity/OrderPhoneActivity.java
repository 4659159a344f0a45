/*
 * Lets the user review and resubmit the consignee name and phone for an order. onCreate binds the
 * views, keeps the confirm button unclickable and requests the saved order basics. A successful
 * FastConfimOrderBasicInfoEvent fills the two fields and only then enables confirm. Confirm sends
 * the trimmed name and phone through fastReceiverAndPhone, and a FastReceiverAndPhoneEvent with
 * code "0" copies the fields into the shared OrderMessageManager and closes the screen. The field
 * named for an address holds the name, and the one named for a city holds the phone.
 */
package cn.pritera.sibufastshopping.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FastConfimOrderBasicInfoEvent;
import cn.pritera.sibufastshopping.bean.FastReceiverAndPhoneEvent;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.manage.OrderMessageManager;
import cn.pritera.sibufastshopping.net.FastHttp;

import com.chat.utils.ProgressDialogUtil;

public class OrderPhoneActivity extends XuchengyeActivity {

    @InjectView(R.id.title_arrow)
    ImageView titleArrow;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.title_disc)
    TextView titleDisc;
    @InjectView(R.id.title_cat)
    ImageView titleCat;
    @InjectView(R.id.ly_title_background)
    LinearLayout lyTitleBackground;
    @InjectView(R.id.et_orderplace_address)
    EditText etOrderplaceAddress;
    @InjectView(R.id.tv_orderplace_city)
    EditText tvOrderplaceCity;
    @InjectView(R.id.tv_orderplace_enter)
    TextView tvOrderplaceEnter;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_phone);
        // Must run before initView, because binding attaches click listeners that make the confirm
        // view clickable, so disabling it first would be undone.
        ButterKnife.inject(this);// 绑定框架
        initView();
        initData();
    }

    /**
     * No progress dialog is shown for this load, so its reply handler does not dismiss one.
     */
    private void initData() {
        FastHttp.getInstance().fastConfimOrderBasicInfo(SFManager.getInstance().getBid(this),
                SFManager.getInstance().getToken(this), OrderPhoneActivity.this);
    }

    private void initView() {
        // Confirm stays disabled until setUI receives a successful basic-info reply, so a submit
        // cannot race the initial load; if that reply fails, confirm stays off on this screen.
        tvOrderplaceEnter.setClickable(false);
    }

    @OnClick({R.id.tv_orderplace_enter, R.id.title_arrow, R.id.title_cat})
    public void titleBarListen(View view) {
        // The back arrow and the cart icon both close the screen without saving anything.
        switch (view.getId()) {
            case R.id.title_arrow://返回
                finish();
                break;
            case R.id.title_cat:
                finish();
                break;
            case R.id.tv_orderplace_enter://确认
                ProgressDialogUtil.showProgress(this, "");
                FastHttp.getInstance().fastReceiverAndPhone(SFManager.getInstance().getBid(this),
                        etOrderplaceAddress.getText().toString().trim(),
                        tvOrderplaceCity.getText().toString().trim(),
                        SFManager.getInstance().getToken(this), OrderPhoneActivity.this);
                break;
        }
    }

    /**
     * On success the stored values are the untrimmed field text, while the request carried trimmed
     * text. On any failure the screen stays open with the user's edits, so confirm can be tapped
     * again.
     */
    public void onEventMainThread(FastReceiverAndPhoneEvent events) {
        ProgressDialogUtil.dismiss();
        // 商品信息回调
        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();

                OrderMessageManager myBean = OrderMessageManager.getInstance();
                myBean.phone = tvOrderplaceCity.getText().toString();
                myBean.readname = etOrderplaceAddress.getText().toString();

                finish();

            } else {
                Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
                closeLoadingDialog();
            }
        } else {
            Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
            closeLoadingDialog();
        }
    }


    public void onEventMainThread(FastConfimOrderBasicInfoEvent events) {
        // 商品信息回调
        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                setUI(events);
            } else {
                Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
                closeLoadingDialog();
            }
        } else {
            Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
            closeLoadingDialog();
        }
    }

    public void setUI(FastConfimOrderBasicInfoEvent event) {
        etOrderplaceAddress.setText(event.QuickBaseResponse.consigneeName);
        tvOrderplaceCity.setText(event.QuickBaseResponse.consigneeMobile);
        tvOrderplaceEnter.setClickable(true);
    }
}
