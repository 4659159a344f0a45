/*
 * Shows the amount due for one order and starts payment through WeChat, Alipay or the TongLian
 * screen, chosen by tapping that method's row. The order id and total are held in static fields,
 * filled either by jump before launch or from the intent extras. initData parses the total into
 * price so that each click listener can check it against that method's limit. onCreate must run
 * initData before initUI, because initUI writes the total into the price label. The activity
 * subscribes to EventBus for BuyerQueryOrderInforDetailseEvent, and the WeChat and TongLian
 * listeners unsubscribe it before leaving.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderInforDetailseEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.wxapi.Constants;
import cn.pritera.sibufastshopping.wxapi.WeiChatPayUtil;

import com.chat.utils.ProgressDialogUtil;
import com.lanvirel.sibuhome.alipay.Alipay;
import com.lanvirel.sibuhome.tonglian.TongLianPayActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class PaymentActivity extends FragmentActivity {

    private TextView shopping_sun_price;
    private Button shopping_buy;

    private RelativeLayout weixin;
    private RelativeLayout zhifu;
    /**
     * Numeric copy of totalPrice. initData sets it, and the click listeners compare it against
     * their amount limits.
     */
    private static Double price;
    // 当前支付方式
    private String payway = "weixin";
    /**
     * Public static flag. onRestart, onDestroy and the WeChat and Alipay rejection branches reset
     * it to false, and this class never sets it to true.
     */
    public static boolean isClick = false;

    DecimalFormat decimalFormat = new DecimalFormat(".00");
    private static String totalPrice;
    private CheckBox payment_check01;
    private CheckBox payment_check02;
    /**
     * Static, so the value from the last jump call stays in place across instances of this
     * activity.
     */
    private static String orderId;
    private RelativeLayout liantong;
    /**
     * Holds this activity so the anonymous listeners can pass it to EventBus.unregister, since
     * inside them "this" is the listener.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initData();
        initUI();
        initListener();
        OrderListActivity.reSetType = OrderListActivity.MakeOrder;
        EventBus.getDefault().register(this);
        activity = this;
    }

    private void initData() {
        // The static total takes precedence, so after jump has set it the extras are not read.
        // Only when totalPrice is still null are both the total and the order id read from the
        // intent.
        if (totalPrice == null) {
            totalPrice = getIntent().getStringExtra("totalPrice");
            orderId = getIntent().getStringExtra("orderId");
        }
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // non-numeric text, so a missing or malformed total stops onCreate. For example, "128.50"
        // gives 128.5.
        price = Double.parseDouble(totalPrice);
    }

    /**
     * EventBus main-thread handler. Code "0" hands the whole event to Alipay.sellOrder and closes
     * the screen. A non-zero code shows a toast and stays. A null response only dismisses the
     * progress dialog.
     */
    public void onEventMainThread(BuyerQueryOrderInforDetailseEvent events) {
        ProgressDialogUtil.dismiss();
        Log.e(getClass().getName(), "   PaymentActivity信息  " + events.quickBaseResponse);
        if (events.quickBaseResponse!=null) {
            if ("0".equals(events.quickBaseResponse.code)){
            Alipay.getIntance().sellOrder(events);
            finish();
            }else {
                Toast.makeText(PaymentActivity.this, "连接失败,服务器错误或手机网络连接失败",Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initListener() {
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialogUtil.showProgress(PaymentActivity.this, "正在加载···");
                // Unsubscribes before paying, so later BuyerQueryOrderInforDetailseEvent posts no
                // longer reach this activity.
                EventBus.getDefault().unregister(activity);

                IWXAPI api = WXAPIFactory.createWXAPI(PaymentActivity.this, Constants.APP_ID);
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(PaymentActivity.this, "本机没有安装微信", 0).show();
                    isClick = false;
                }
                //检测支付金额是否过大
                else if (price.compareTo(Double.valueOf("100000"))>0){
                    isClick = false;
                    Toast.makeText(PaymentActivity.this, "金额过大，请选择其他支付方式！", 0).show();
                } else {
                    WeiChatPayUtil.getInstance().toPay(PaymentActivity.this, LoginControl.getUserBid(), LoginControl.getToken(), orderId, totalPrice);
                }
            }
        });
        zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialogUtil.showProgress(PaymentActivity.this, "正在加载···");
                // The Alipay limit is 10000000. This branch keeps the EventBus subscription, so
                // onEventMainThread can still receive the order event after this choice.
                if (price.compareTo(Double.valueOf("10000000"))>0){
                    isClick = false;
                    Toast.makeText(PaymentActivity.this, "金额过大，请选择钱包支付！", 0).show();
                }else {
                Alipay.getIntance().jiesuan(PaymentActivity.this,LoginControl.getUserBid(),LoginControl.getToken(),orderId, totalPrice);
                }
            }
        });
        liantong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialogUtil.showProgress(PaymentActivity.this, "正在加载···");
                EventBus.getDefault().unregister(activity);
                if (price.compareTo(Double.valueOf("10000000"))>0){
                    Toast.makeText(PaymentActivity.this, "金额过大，请选择钱包支付！", 0).show();
                }else {
                    // TongLianPayActivity receives the total under the key "price", not
                    // "totalPrice".
                    Intent intent = new Intent(PaymentActivity.this, TongLianPayActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("price", totalPrice);
                    startActivity(intent);
                }
            }
        });
    }

    public void initUI() {
        shopping_sun_price = (TextView) findViewById(R.id.shopping_sun_price);
        shopping_buy = (Button) findViewById(R.id.shopping_settleAccounts);
        weixin = (RelativeLayout) findViewById(R.id.payment_weixi);
        liantong = (RelativeLayout) findViewById(R.id.payment_liantong);
        zhifu = (RelativeLayout) findViewById(R.id.payment_zhifubao);
        shopping_sun_price.setText(totalPrice);
    }


    // 支付宝支付
    public void payment_zhifubao(View view) {
        // Only acts when Alipay is not already selected: performClick checks box 02, and box 01 is
        // cleared so only one box stays checked.
        if (!payment_check02.isChecked()) {
            payment_check02.performClick();
            payment_check01.setChecked(false);
            payway = "alipay";
            Log.e("TAG", "payment_zhifubao" + payway);
        }

    }

    // 微信支付
    public void payment_weixi(View view) {
        // Mirror of payment_zhifubao: checks box 01, clears box 02 and records "weixin".
        if (!payment_check01.isChecked()) {
            payment_check01.performClick();
            payment_check02.setChecked(false);
            payway = "weixin";
            Log.e("TAG", "payment_weixi" + payway);
        }

    }
    /**
     * Sets the statics before starting the activity, so initData skips the extras. It also copies
     * the order id into MyContext.orderId for use outside this activity. The extras carry the same
     * values for the case where the statics are null.
     */
    public static void jump(Context context,String orderIds,String totalPrices){
        orderId=orderIds;
        MyContext.orderId=orderId;
        totalPrice=totalPrices;
        Intent intent=new Intent(context,PaymentActivity.class);
        intent.putExtra("orderId", orderIds);
        intent.putExtra("totalPrice", totalPrices);
        context.startActivity(intent);
    }

    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Runs after unregistering, so the flag is cleared even when the screen closes after a
        // successful payment.
        isClick = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isClick = false;
    }
}
