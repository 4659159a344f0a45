/*
 * Shows the buyer's order boxes in a pull-to-refresh list 70% of the screen high, and reacts to
 * order events posted on the default EventBus. initOrderDialog registers the dialog, builds the
 * views, fills the list from the last sticky BuyerQueryOrderEvent, sends a new query and shows the
 * dialog. The query result comes back as a BuyerQueryOrderEvent. Its handler stops the refresh
 * spinner and passes the new list to upDataList2. A successful confirm-receipt or cancel sends a
 * new query. Failing codes open LoginActivity or show the server's description.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.LoginActivity;
import cn.pritera.sibufastshopping.adapter.OrderBoxListAdapter;
import cn.pritera.sibufastshopping.bean.AccessPayTreasureEvent;
import cn.pritera.sibufastshopping.bean.BuyerComfimGoodsEvent;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderEvent;
import cn.pritera.sibufastshopping.bean.CancelOrderEvent;
import cn.pritera.sibufastshopping.bean.SubMode.WeiXinPay;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;

import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the buyer's order boxes. It is registered on the default EventBus from
 * initOrderDialog until dismiss, so it gets every order event posted in that time.
 */
public class OrderBoxDialog extends MyDialog {
    OrderBoxListAdapter orderBoxListAdapter;
    ListView listView;
    /**
     * Holds the rows on screen. upDataList2 replaces it with the list from the latest successful
     * query and points the adapter at that same object.
     */
    List<BuyerQueryOrderEvent.OrderBoxInfoList> list;
    TextHttpResponseHandler textHttpResponseHandler;
    FastShoppingHttp http = FastShoppingHttp.getInstance();
    int i = 0;
    TextView caution;
    Context context;
    SharedPreferences share;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reads bid and token from the private "save" preferences; updataMessage sends both with every
     * query. The dismiss listener set here undoes the EventBus registration.
     */
    public OrderBoxDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        share = context.getSharedPreferences("save", Context.MODE_PRIVATE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Pairs with the register in initOrderDialog. Without it the bus keeps a reference
                // to the closed dialog and still delivers events to it.
                EventBus.getDefault().unregister(OrderBoxDialog.this);
            }
        });
    }
    public Dialog initOrderDialog(){
        // Registered on every showing, as the dismiss listener unregisters; a dialog that is shown
        // and never dismissed stays subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.dialog_order_box);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sf_dialog_orderbox_updata);
        listView = (ListView) findViewById(R.id.lv_dialog_orderbox_listview);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // The height is 70% of MyContext.height, so a height of 1920 gives 1344. Only the gravity,
        // height and dim are changed; everything else keeps the theme's values.
        wlp.height=(int)(MyContext.height * 0.7f);
        Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
        wlp.dimAmount = 0.2f;//背景
        window.setAttributes(wlp);
        swipeRefreshLayout.setColorSchemeResources(R.color.red4, R.color.red3, R.color.red2, R.color.red1);
        // Pulling down sends the query again. The spinner is turned off only in the
        // BuyerQueryOrderEvent handler, so it keeps turning until that event arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                updataMessage();
            }
        });
        // Posted so the spinner is switched on after the layout is attached. It stays on for the
        // first query, sent below.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        caution = (TextView) findViewById(R.id.common_caution);
        ImageView cat = (ImageView) findViewById(R.id.iv_dialog_cat);
        cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter is built before the query is sent, because the reply calls upDataList2,
        // which uses orderBoxListAdapter.
        initListData();
        updataMessage();
        show();
        return this;
    }   public void upDataList2(List list) {
        // Swaps in the new list and tells the adapter to redraw. A null or empty list shows the
        // caution view instead of a blank list. A null list is still passed to the adapter
        // unchanged.
        this.list = new ArrayList<>();
        this.list = list;
        if (list == null || list.size() == 0) {
            caution.setVisibility(View.VISIBLE);
        } else {
            caution.setVisibility(View.GONE);
        }
        orderBoxListAdapter.setList(this.list);
        orderBoxListAdapter.notifyDataSetChanged();

    }
    /**
     * Sends an order query for the saved buyer id and token, each falling back to an empty string
     * when not saved. The result does not come back from this method; it arrives later as a
     * BuyerQueryOrderEvent.
     */
    public void updataMessage(){
        Log.e("token", "  "+share.getString("bid",""));
        http.buyerQueryOrder(share.getString("bid",""),share.getString("token",""), context);
    }
    /**
     * Fills the list from the last sticky BuyerQueryOrderEvent when it has a non-null order list,
     * so earlier results show before the new query answers. Each row then slides in from one row
     * width to the right over 500 ms.
     */
    private void initListData() {
        list = new ArrayList<>();
        BuyerQueryOrderEvent event = EventBus.getDefault().getStickyEvent(BuyerQueryOrderEvent.class);
        if (event != null && event.quickBaseResponse != null && event.quickBaseResponse.orderBoxInfoList != null) {
            list.addAll(event.quickBaseResponse.orderBoxInfoList);
        }
        orderBoxListAdapter = new OrderBoxListAdapter(context, list, this);
        listView.setAdapter(orderBoxListAdapter);

        //入场动画
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(anim);
        LayoutAnimationController controller = new LayoutAnimationController(animationSet);
        controller.setInterpolator(new LinearInterpolator());
        listView.setLayoutAnimation(controller);
    }
    /**
     * EventBus calls this on the main thread for each AccessPayTreasureEvent. Code "0" does
     * nothing here. Codes "1", "918" and "919" open LoginActivity with no message. Any other code
     * opens it and also shows a toast with the server's description and a request to log in again.
     * A null response shows only a connection-failure toast.
     */
    public void onEventMainThread(AccessPayTreasureEvent events) {
        Log.e(getClass().getName(), "   支付信息回调  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
            } else {
                if (events.quickBaseResponse.code.equals("1")|events.quickBaseResponse.code.equals("918")|events.quickBaseResponse.code.equals("919")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    Toast.makeText(context, events.quickBaseResponse.desc+"，请重新登录", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            Toast.makeText(context, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Handles codes like the payment handler, except that success sends the order query again so
     * the confirmed box shows its new state.
     */
    public void onEventMainThread(BuyerComfimGoodsEvent events) {
        Log.e(getClass().getName(), "   确认收货  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
               updataMessage();
            } else {
                if (events.quickBaseResponse.code.equals("1")|events.quickBaseResponse.code.equals("918")|events.quickBaseResponse.code.equals("919")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    Toast.makeText(context, events.quickBaseResponse.desc+"，请重新登录", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            Toast.makeText(context, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }
    public void onEventMainThread(WeiXinPay events) {

    }
    /**
     * Treats the cancel result like confirm-receipt: success reloads the list through
     * updataMessage, and failing codes open LoginActivity.
     */
    public void onEventMainThread(CancelOrderEvent events) {
        Log.e(getClass().getName(), "   取消收货  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
                updataMessage();
            } else {
                if (events.quickBaseResponse.code.equals("1")|events.quickBaseResponse.code.equals("918")|events.quickBaseResponse.code.equals("919")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    Toast.makeText(context, events.quickBaseResponse.desc+"，请重新登录", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            Toast.makeText(context, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Stops the spinner first, so it ends on every reply, failed ones included. Unlike the other
     * handlers, a code outside "0", "1", "918" and "919" only shows the description and does not
     * open LoginActivity. A success with a null order list shows the caution view.
     */
    public void onEventMainThread(BuyerQueryOrderEvent events) {
        swipeRefreshLayout.setRefreshing(false);
        Log.e(getClass().getName(), "   查询所有订单信息  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
                upDataList2(events.quickBaseResponse.orderBoxInfoList);
            } else {
                if (events.quickBaseResponse.code.equals("1")|events.quickBaseResponse.code.equals("918")|events.quickBaseResponse.code.equals("919")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, events.quickBaseResponse.desc + "", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            Toast.makeText(context, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }
}
