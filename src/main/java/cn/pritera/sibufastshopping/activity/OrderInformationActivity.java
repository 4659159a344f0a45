/*
 * Shows one order's details for the order id passed in the launching intent, and lets the buyer
 * pay, confirm receipt, chat with the seller or call the seller. onCreate registers with EventBus,
 * binds views, attaches listeners and an empty adapter, then sends the detail request. Results
 * arrive as EventBus events on the main thread. The detail event fills the screen and stores the
 * status, total price and seller uid in fields that the click listeners later read. The agent-info
 * event writes the seller's mobile into the shared AgentStoresManager cache, which the phone
 * button reads. After receipt is confirmed successfully, the detail request is sent again to
 * reload the screen.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.OrderBoxListAdapter;
import cn.pritera.sibufastshopping.adapter.OrderListInfoAdapter;
import cn.pritera.sibufastshopping.bean.BuyerComfimGoodsEvent;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderInforDetailseEvent;
import cn.pritera.sibufastshopping.bean.FastUidQueryAgentInfoEvent;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.diolog.MyDialog;
import cn.pritera.sibufastshopping.manage.AgentStoreBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.chat.ui.ChatActivity3;
import com.chat.utils.ProgressDialogUtil;
import com.chat.utils.image.ImageLoaderUtil;
import com.lanvirel.sibuhome.alipay.Alipay;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinContact;
import core.chat.system.ABPhone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderInformationActivity extends Activity {
	private ListView listView;
	private TextView buyerName;
	private TextView buyerPhone;
	private TextView buyCity;
	private TextView buyPlace;
	private ImageView ico;
	private LinearLayout orderinformation_title;
	private ImageView tell;
	private LinearLayout sellshop;// 卖家
	private ImageView phone;
	private TextView sellerName;
	private TextView sellerDic;
	private TextView sellerDistance;
	/**
	 * Starts as the empty list given to the adapter; setData replaces it with a new one-element
	 * list holding the order response.
	 */
	private List list;
	OrderListInfoAdapter infoAdatper;
	private TextView ordertime;
	private TextView orderNum;
	private TextView price;
	private TextView price2;
	private TextView title;
	private LinearLayout pay;
	private TextView dic;
	private TextView enter;
	// 订单状态
	private String type = "";
	/**
	 * Total price text from the last detail response, passed unchanged to PaymentActivity when an
	 * unpaid order is paid.
	 */
	private String money = "";
	/**
	 * Seller uid, null until a successful detail response; the phone button treats an empty value
	 * as "no number".
	 */
	private String uid;
	private TextView comeTime;
	private TextView comeDistion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_information);
		// Registered before initData sends its request, so the response event has a subscriber;
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);
		// Wires the @OnClick handler titleBarListen to its views.
		ViewUtils.inject(this);
		// Kept in a field because the pay button and the confirm-receipt dialog reuse it in their
		// requests.
		orderid = getIntent().getStringExtra("orderid");
		SL.e("OrderInformation" + orderid);
		// Views must be bound before initListener attaches listeners to them, and the adapter must
		// exist before a detail response reaches setData.
		initView();
		initListener();
		initAdapter();
		initData();
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title_text);
		listView = (ListView) findViewById(R.id.listView);
		sellshop = (LinearLayout) findViewById(R.id.view_businessnews_layout);
		price = (TextView) findViewById(R.id.tv_orderlist_good_price);
		price2 = (TextView) findViewById(R.id.tv_orderlist_good_price2);
		ordertime = (TextView) findViewById(R.id.tv_orderlist_ordertime);
		orderNum = (TextView) findViewById(R.id.tv_orderlist_ordernum);
		pay = (LinearLayout) findViewById(R.id.tv_orderlist_pay);
		listView = (ListView) findViewById(R.id.lv_orderlist_list);
		buyerName = (TextView) findViewById(R.id.tv_orderlist_buyer_name);
		buyerPhone = (TextView) findViewById(R.id.tv_orderlist_buyer_phone);
		buyCity = (TextView) findViewById(R.id.tv_orderlist_buyer_city);
		buyPlace = (TextView) findViewById(R.id.tv_orderlist_buyer_place);
		sellerDic = (TextView) findViewById(R.id.view_businessnews_sellerdic);
		sellerName = (TextView) findViewById(R.id.view_businessnews_sellername);
		sellerDistance = (TextView) findViewById(R.id.view_businessnews_distance);
		tell = (ImageView) findViewById(R.id.view_businessnews_tell);
		phone = (ImageView) findViewById(R.id.view_businessnews_phone);
		price = (TextView) findViewById(R.id.tv_orderlist_good_price);
		ico = (ImageView) findViewById(R.id.view_businessnews_sellerico);
		initTitle();
	}

	/**
	 * The local title is the same R.id.title_text view as the field, so the "确认订单" text set here
	 * is replaced by the status text once setData runs.
	 */
	private void initTitle() {
		ImageView arrow = (ImageView) findViewById(R.id.title_arrow);
		ImageView cat = (ImageView) findViewById(R.id.title_cat);
		TextView title = (TextView) findViewById(R.id.title_text);
		TextView dic = (TextView) findViewById(R.id.title_disc);
		LinearLayout layout = (LinearLayout) findViewById(R.id.ly_title_background);
		cat.setVisibility(View.GONE);
		arrow.setVisibility(View.VISIBLE);
		title.setText("确认订单");
		title.setTextColor(getResources().getColor(R.color.white));
		dic.setText("请仔细核对宝贝信息和收货信息");
		dic.setTextColor(getResources().getColor(R.color.white));
		layout.setBackgroundColor(getResources().getColor(R.color.black));
	}

	/**
	 * Both the back arrow and the dot simply close the screen.
	 */
	@OnClick({R.id.title_arrow, R.id.dot})
	private void titleBarListen(View view) {
		switch (view.getId()) {
			case R.id.title_arrow:
				finish();
				break;
			case R.id.dot

				:

				finish();
				break;
		}
	}

	/**
	 * Fills the views from the response and from the cached store entry for the seller uid
	 * (signature and face image). The cached entry's phone number is not used here. getStatus also
	 * sets the pay button's visibility. type and money are saved for the pay listener.
	 */
	private void setData(BuyerQueryOrderInforDetailseEvent event) {
		SL.e(event.toString());
		AgentStoreBean agentStoreBean = AgentStoresManager.getInstance().getAgentStoreMap(event.quickBaseResponse.uid);
		title.setText(getStatus(event.quickBaseResponse.status));
		type = event.quickBaseResponse.status;
		price.setText("￥" + event.quickBaseResponse.totalPrice);
		price2.setText("￥" + event.quickBaseResponse.totalPrice);
		money = event.quickBaseResponse.totalPrice;
		buyerName.setText(event.quickBaseResponse.consigneeName);
		buyerPhone.setText(event.quickBaseResponse.consigneeMobile);
		buyCity.setText(event.quickBaseResponse.consigneeAddress);
		buyPlace.setText(event.quickBaseResponse.consigneeExtraMessage);
		sellerName.setText(event.quickBaseResponse.sellerName);
		sellerDic.setText(agentStoreBean.storeOwnerQianming);
		ordertime.setText("订单时间：" + event.quickBaseResponse.dealTime);
		orderNum.setText("订单编号：" + event.quickBaseResponse.orderCode);
		list = new ArrayList();
		list.add(event.quickBaseResponse);
		// An empty face URL skips image loading, so ico keeps whatever drawable the layout gave
		// it.
		if (!agentStoreBean.storeFaceUrl.equals("")) {
			ImageLoader.getInstance().displayImage(agentStoreBean.storeFaceUrl, ico, ImageLoaderUtil.getNormalImgOptions());

		}
		// The adapter gets the new list object, because the list built in initAdapter is no longer
		// referenced here.
		infoAdatper.setList(list);
		infoAdatper.notifyDataSetInvalidated();

	}

	/**
	 * Sends the order to the seller's chat as an order card and opens that chat.
	 */
	public void sellOrder(BuyerQueryOrderInforDetailseEvent events) {
		Alipay.sellOrder(this, events);
	}

	/**
	 * Dials only strings made entirely of digits; a number such as "+86 138..." contains
	 * non-digits and shows the toast instead.
	 */
	public void call(String s) {
		SL.i(getClass().getName(), s);
		if (TextUtils.isDigitsOnly(s)) {
			ABPhone.callDial(this, s);
		} else {
			Toast.makeText(this, "电话号码不正确", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Maps the status code to a label and sets the pay button's visibility as a side effect. For
	 * example, "2" gives 待收货 with the button visible, where it acts as the confirm-receipt
	 * trigger. A code outside "0"–"4" returns "" and leaves the visibility unchanged.
	 */
	public String getStatus(String status) {
		String sta = "";
		if (status.equals("0")) {
			sta = "未付款";
			pay.setVisibility(View.VISIBLE);
		} else if (status.equals("1")) {
			sta = "已付款";
			pay.setVisibility(View.GONE);
		} else if (status.equals("2")) {
			sta = "待收货";
			pay.setVisibility(View.VISIBLE);
		} else if (status.equals("3")) {
			sta = "交易完成";
			pay.setVisibility(View.GONE);
		} else if (status.equals("4")) {
			sta = "已取消";
			pay.setVisibility(View.GONE);
		}
		return sta;
	}

	private void initListener() {
		tell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Does nothing until a detail response has arrived, because the seller uid comes
				// from it.
				if (info == null) {
					return;
				}
				if (info.quickBaseResponse == null) {
					return;
				}

				if (LoginControl.isLogin()) {
					// The chat id is the appName_ShouQuan prefix plus the seller uid. The contact
					// is given the displayed seller name before the chat opens.
					String toChatId = SixinChatConfig.appName_ShouQuan
							+ info.quickBaseResponse.uid;
					SixinContact contact = SixinChatAPI.getInstance().getSixinContact(toChatId);
					contact.setUsername(sellerName.getText().toString());
					ChatActivity3.jumpChatActivity(OrderInformationActivity.this, toChatId);

				} else {
					LoginActivity.jumpLoginActivity(OrderInformationActivity.this);
				}
			}
		});
		sellshop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		// Acts on the saved status. "0" opens payment with the order id and total, and "2" opens
		// the confirm-receipt dialog, whose constructor shows it. For other statuses nothing
		// happens, and getStatus has already hidden the button for "1", "3" and "4".
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type.equals("0")) {
					PaymentActivity.jump(OrderInformationActivity.this, orderid, money);
				} else if (type.equals("2")) {
					new OutOfServerDialog(OrderInformationActivity.this, R.style.Translucent_NoTitle);
				}
			}
		});

		phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// uid is empty until a successful detail response, so an early tap shows the
				// bad-number toast.
				if (TextUtils.isEmpty(uid)) {
					Toast.makeText(OrderInformationActivity.this, "电话号码不正确", Toast.LENGTH_SHORT).show();
				} else {
					AgentStoreBean agentStoreBean = AgentStoresManager.getInstance().getAgentStoreMap(uid);
					// The number comes from the cache entry that the FastUidQueryAgentInfoEvent
					// handler fills. A missing or non-digit value shows the toast instead of
					// dialling.
					if (TextUtils.isEmpty(agentStoreBean.storeOwnerTel) || !TextUtils.isDigitsOnly(agentStoreBean.storeOwnerTel)) {
						Toast.makeText(OrderInformationActivity.this, "电话号码不正确", Toast.LENGTH_SHORT).show();
					} else {
						ABPhone.callDial(OrderInformationActivity.this, agentStoreBean.storeOwnerTel);

					}
				}
			}
		});
	}

	BuyerQueryOrderInforDetailseEvent info;
	String orderid;

	/**
	 * Shows a progress dialog that the detail event handler dismisses. It runs once from onCreate
	 * and again after receipt is confirmed successfully.
	 */
	private void initData() {
		ProgressDialogUtil.showProgress(this, "");
		FastShoppingHttp.getInstance().buyerQueryOrderInforDetailse(LoginControl.getUserBid(), orderid, LoginControl.getToken(), this);
	}

	private void initAdapter() {
		list = new ArrayList();
		infoAdatper = new OrderListInfoAdapter(this, list);
		listView.setAdapter(infoAdatper);
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * info is stored before the response is checked, so the tell button's null checks also cover
	 * failed responses. Code "0" fills the screen. "1", "918" or "919" opens the login screen. Any
	 * other code calls SFManager.reLogin. A null response means the network or server failed.
	 */
	public void onEventMainThread(BuyerQueryOrderInforDetailseEvent events) {
		ProgressDialogUtil.dismiss();
		info = events;
		SL.e(getClass().getName(), "   查询订单信息  " + events.quickBaseResponse);
		if (events.quickBaseResponse != null) {
			if (events.quickBaseResponse.code.equals("0")) {
				setData(events);
				// uid is set only after setData; setData reads the uid from the event directly.
				uid = events.quickBaseResponse.uid;
				// The seller's uid from the response is sent as a further request.
				FastHttp.getInstance().fastVersionSellerOrderList(LoginControl.getUserBid(), events.quickBaseResponse.uid, LoginControl.getToken(), this);
			} else if (events.quickBaseResponse.code.equals("1")
					| events.quickBaseResponse.code.equals("918")
					| events.quickBaseResponse.code.equals("919")) {
				Toast.makeText(this, events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(this, events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
				SFManager.getInstance().reLogin(this);
			}
		} else {
			Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Handles the confirm-receipt reply. On success it sends the detail request again, so the
	 * status, title and pay button are refreshed from the server.
	 */
	public void onEventMainThread(BuyerComfimGoodsEvent events) {
		ProgressDialogUtil.dismiss();
		SL.e(getClass().getName(), "   确认订单信息  " + events.quickBaseResponse);
		if (events.quickBaseResponse != null) {
			if (events.quickBaseResponse.code.equals("0")) {
				initData();
			} else {
				Toast.makeText(this, events.quickBaseResponse.desc, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Stores the returned mobile in the cached entry for the current seller uid, so the phone
	 * button can dial it. This depends on uid having been set by an earlier detail response.
	 */
	public void onEventMainThread(FastUidQueryAgentInfoEvent events) {
		SL.e(getClass().getName(), "   确认订单信息  " + events.QuickBaseResponse);
		if (events.QuickBaseResponse != null) {
			if (events.QuickBaseResponse.code.equals("0")) {
				AgentStoreBean agentStoreBean = AgentStoresManager.getInstance().getAgentStoreMap(uid);
				agentStoreBean.storeOwnerTel = events.QuickBaseResponse.mobile;


			} else {
				Toast.makeText(this, events.QuickBaseResponse.desc, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Confirm-receipt dialog built and shown by its constructor. Each tap of the pay button on a
	 * "2" order creates a new instance.
	 */
	public class OutOfServerDialog extends MyDialog {
		Context context;
		ListView listView;
		SwipeRefreshLayout swipeRefreshLayout;
		OrderBoxListAdapter orderBoxListAdapter;
		List list;
		FastShoppingHttp http = FastShoppingHttp.getInstance();
		TextHttpResponseHandler textHttpResponseHandler;

		public OutOfServerDialog(Context context, int theme) {
			super(context, theme);
			this.context = context;
			initOrderDialog();
		}

		public Dialog initOrderDialog() {
			setContentView(R.layout.dialog_outserver);
			Window window = getWindow();

			WindowManager.LayoutParams wl = window.getAttributes();

			// 设置显示位置
			wl.gravity = Gravity.CENTER;
			// Width is 80% of MyContext.width; for example, 1080 gives (int)(1080 × 0.8) = 864
			// pixels.
			wl.width = (int) (MyContext.width * 0.8f);

			Log.e("S", "  wlp.x" + wl.x + "  wlp.y  " + wl.y);
			// Dims the activity behind the dialog only lightly.
			wl.dimAmount = 0.2f;

			window.setAttributes(wl);
			ImageView cat = (ImageView) findViewById(R.id.iv_dialog_cat);
			cat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OutOfServerDialog.this.dismiss();
				}
			});
			// Assigns the outer activity's enter field, so it refers to the button of the most
			// recently built dialog.
			enter = (TextView) findViewById(R.id.dialog_outserver_enter);
			TextView talk = (TextView) findViewById(R.id.dialog_outserver_talk);
			// The talk button is hidden, so its listener is attached but the button is not shown
			// to the user.
			talk.setVisibility(View.INVISIBLE);
			TextView cancel = (TextView) findViewById(R.id.dialog_outserver_cancel);
			TextView textView = (TextView) findViewById(R.id.dialog_outserver_text);
			textView.setText("是否确认收货？");
			enter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ProgressDialogUtil.showProgress(OrderInformationActivity.this, "");
					// The dialog closes at once, while the progress dialog stays up until the
					// BuyerComfimGoodsEvent handler dismisses it.
					FastShoppingHttp.getInstance().buyerComfimGoods(LoginControl.getUserBid(), orderid, LoginControl.getToken(), OrderInformationActivity.this);
					OutOfServerDialog.this.dismiss();
				}
			});
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OutOfServerDialog.this.dismiss();
				}
			});
			talk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the chat for appName_ShouQuan plus MyContext.UID only when a sticky
					// LoginEvent with code "0" exists; otherwise it opens the login screen.
					LoginEvent loginEvent = de.greenrobot.event.EventBus.getDefault().getStickyEvent(LoginEvent.class);
					if (loginEvent != null && loginEvent.quickBaseResponse.code.equals("0")) {
						String ShouQuan_toChatId = SixinChatConfig.appName_ShouQuan + MyContext.UID;
						ChatActivity3.jumpChatActivity(context, ShouQuan_toChatId);
					} else {
						LoginActivity.jumpLoginActivity(context);
					}
				}
			});

			show();
			return this;
		}
	}
}
