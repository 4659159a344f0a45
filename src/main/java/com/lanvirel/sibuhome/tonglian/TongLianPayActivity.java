/*
 * Runs one payment through the Allinpay assistant in a dialog-sized activity. onCreate requests
 * signed payment parameters for the order id and price from the intent. The TonglianEvent reply is
 * turned into a JSON string for APPayAssistEx.startPay. onActivityResult shows success or failure
 * and, on success, queries the order details. That query's EventBus reply leads to
 * Alipay.sellOrder. Both replies arrive as events, so the activity stays registered from onCreate
 * to onDestroy.
 */
package com.lanvirel.sibuhome.tonglian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderInforDetailseEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.allinpay.appayassistex.APPayAssistEx;
import com.lanvirel.sibuhome.alipay.Alipay;
import com.chat.utils.ProgressDialogUtil;

import core.chat.log.L;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TongLianPayActivity extends Activity {

	/**
	 * Read from the "orderId" and "price" intent extras and sent as they are in the payment
	 * request.
	 */
	String orderid;
	String price;
	String bid;
	/**
	 * Result panel, hidden by initView and made visible only when onActivityResult receives data.
	 */
	LinearLayout layout;
	ImageView iv;
	TextView tv;

	Button button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pay_goods);
		EventBus.getDefault().register(this);

		orderid = getIntent().getStringExtra("orderId");
		price = getIntent().getStringExtra("price");

		getData();

		initView();
		ProgressDialogUtil.dismiss();
	}

	private void initView() {
		Window window = getWindow();
		layout = (LinearLayout) findViewById(R.id.ll_dialog_search);
		iv = (ImageView) findViewById(R.id.iv_pay_success);
		tv = (TextView) findViewById(R.id.tv_paysuccess);
		button = (Button) findViewById(R.id.btu_pay_enture);
		iv.setBackgroundColor(Color.parseColor("#ffffff"));
		tv.setBackgroundColor(Color.parseColor("#ffffff"));
		layout.setVisibility(View.GONE);

		// Centers the window at 80% of MyContext.width with a light 0.2 dim; e.g. a width of 1080
		// gives 864.
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.CENTER;

		L.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
		wlp.width = (int) (MyContext.width * 0.8f);
		wlp.dimAmount = 0.2f;

		window.setAttributes(wlp);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TongLianPayActivity.this.finish();
			}
		});
	}

	public void getData() {
		FastShoppingHttp.getInstance().TongLianPay(LoginControl.getUserBid(),
				orderid, LoginControl.getToken(), price, this);
	}

	/**
	 * Only code "0" counts as success; a null response or any other code shows a toast and no
	 * payment starts.
	 */
	public void onEventMainThread(TonglianEvent event) {
		if (event.QuickBaseResponse == null || event.QuickBaseResponse.code == null
				|| !"0".equals(event.QuickBaseResponse.code)) {
			Toast.makeText(this, "请求失败！", Toast.LENGTH_SHORT).show();
		} else {
			TonglianEvent.Response response = event.QuickBaseResponse;
			L.e(getClass().getName(), "response" + response.toString());
			setData(response);
		}
	}

	public void setData(TonglianEvent.Response response) {

		// Values are copied as they are, so a null field becomes the text "null" in the JSON from
		// hashMapToJson.
		HashMap<String, Object> PayData = new HashMap<String, Object>();

		PayData.put("inputCharset", response.inputCharset);
		PayData.put("receiveUrl", response.receiveUrl);
		PayData.put("version", response.version);
		PayData.put("signType", response.signType);
		PayData.put("merchantId", response.merchantId);
		PayData.put("orderNo", response.orderNo);
		PayData.put("orderAmount", response.orderAmount);
		PayData.put("orderCurrency", response.orderCurrency);
		PayData.put("orderDatetime", response.orderDatetime);
		PayData.put("productName", response.productName);
		PayData.put("payType", response.payType);
		PayData.put("signMsg", response.signMsg);

		toPay(PayData);
	}

	public void toPay(HashMap<String, Object> PayData) {
		String json = hashMapToJson(PayData);
		// 调用统一收单产品
		APPayAssistEx.startPay(TongLianPayActivity.this, json, "00");

	}

	// 处理支付结果，结果为 JSON 字符串
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1356 is read as a payment result; any other code shows failure and
		// closes.
		if (1356 == requestCode) {

			if (data != null) {
				layout.setVisibility(View.VISIBLE);
				String payRes = null;
				try {

					// payRes is read first, so a missing later key still leaves it set; those
					// three values are read but not kept.
					JSONObject resultJson = new JSONObject(data.getExtras().getString("result"));
					payRes = resultJson.getString("allinpay_pay_res");
					resultJson.getString("payAmount");
					resultJson.getString("payTime");
					resultJson.getString("payOrderId");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Only the exact value "allinpay_pay_success" counts as paid; a missing or
				// unparsable result takes the failure branch and closes.
				if (payRes != null && payRes.equals("allinpay_pay_success")) {
					L.e(getClass().getName(), "pay success!!");
					iv.setImageResource(R.drawable.ic_pay_succeed2);
					tv.setText("付款成功");

					ProgressDialogUtil.showProgress(TongLianPayActivity.this, "");
					// Looks the order up by MyContext.orderId, not the orderid extra, and waits
					// for the reply with the progress dialog shown.
					FastShoppingHttp.getInstance().buyerQueryOrderInforDetailse(
									LoginControl.getUserBid(), MyContext.orderId,LoginControl.getToken(),TongLianPayActivity.this);
					
				} else {
					L.e(getClass().getName(), "pay failure!!");
					iv.setImageResource(R.drawable.ic_pay_failure2);
					tv.setText("付款失败");
					finish();
				}
			}

			super.onActivityResult(requestCode, resultCode, data);
		} else {
			iv.setImageResource(R.drawable.ic_pay_failure2);
			tv.setText("付款失败");
			finish();
		}
	}

	/**
	 * 商品交易
	 * @param events
	 */
	public void sellOrder(BuyerQueryOrderInforDetailseEvent events) {
		Alipay.sellOrder(this, events);
		finish();
	}

	public void onEventMainThread(BuyerQueryOrderInforDetailseEvent events) {

		ProgressDialogUtil.dismiss();
		L.e(getClass().getName(), "   查询附近用户信息  " + events.quickBaseResponse);
		if (events.quickBaseResponse != null) {
			// A null response or a non-"0" code sends the same query again, so it repeats until
			// one succeeds or onDestroy unregisters this activity.
			if ("0".equals(events.quickBaseResponse.code)) {
				sellOrder(events);
			} else {
				FastShoppingHttp.getInstance().buyerQueryOrderInforDetailse(
						LoginControl.getUserBid(), MyContext.orderId,LoginControl.getToken(),TongLianPayActivity.this);
				
				Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG)
						.show();
			}
		} else {
			FastShoppingHttp.getInstance().buyerQueryOrderInforDetailse(
					LoginControl.getUserBid(), MyContext.orderId,LoginControl.getToken(),TongLianPayActivity.this);
			
			Toast.makeText(this, "服务器连接失败", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * hashmap转换成json的字符串
	 * 
	 * @param map
	 */
	public static String hashMapToJson(HashMap map) {
		// Every key and value is written as quoted text: {orderNo=12} gives {"orderNo":"12", and
		// the last comma is cut to give {"orderNo":"12"}. An empty map has no comma, so
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		String string = "{";
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			string += "\"" + e.getKey() + "\":";
			string += "\"" + e.getValue() + "\",";
		}
		string = string.substring(0, string.lastIndexOf(","));
		string += "}";
		return string;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this, later replies are no longer delivered to the destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
