/*
 * Shows an order confirmation screen for the goods held in MyContext.orderModeList, with buyer
 * contact details, the seller's card and a total, and takes the order through a range check,
 * submission and payment. onCreate wires the views, then asks FastHttp for the buyer's consignee
 * details; they arrive as a FastConfimOrderBasicInfoEvent and are copied into OrderMessageManager
 * before being shown. Tapping pay builds orderJson and mode, then requests a range check. Its
 * WhterSellerBeyondRangeEvent either submits the order directly or opens OutOfServerDialog, where
 * the user may still submit. A successful SubmitOrderEvent opens PaymentActivity with the total
 * from changePrice, and codes 1, 918 and 919 send the user back to log in.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.OrderBoxListAdapter;
import cn.pritera.sibufastshopping.adapter.OrderListAdapter;
import cn.pritera.sibufastshopping.bean.FastConfimOrderBasicInfoEvent;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.bean.QueryUserInformationEvent;
import cn.pritera.sibufastshopping.bean.SubMode.OrderItem;
import cn.pritera.sibufastshopping.bean.SubMode.OrderItems;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;
import cn.pritera.sibufastshopping.bean.SubmitOrderEvent;
import cn.pritera.sibufastshopping.bean.WhterSellerBeyondRangeEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.diolog.MyDialog;
import cn.pritera.sibufastshopping.manage.AgentStoreBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;
import cn.pritera.sibufastshopping.manage.OrderMessageManager;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.uitl.MapManager;

import com.alibaba.fastjson.JSON;
import com.chat.ui.ChatActivity3;
import com.chat.utils.ProgressDialogUtil;
import com.chat.utils.image.ImageLoaderUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinContact;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends XuchengyeActivity {

    OrderListAdapter adapter;
    private ListView listView;
    private List<OrderMode> list;
    public MapManager mMannager;
    private QueryUserInformationEvent userinfo;
    private LinearLayout changePlace;
    private LinearLayout pay;
    private LinearLayout phonelayout;

    /**
     * JSON of the OrderItems built on the last pay tap. The range-check handler and
     * OutOfServerDialog both submit exactly this string, so it must be set before either of them
     * runs.
     */
    String orderJson;
    /**
     * First OrderMode of the list at the last pay tap, carrying the bid, uid and remark for the
     * whole order. It is null until pay has been tapped with a non-empty list.
     */
    private OrderMode mode;
    /**
     * Buyer-side bean read in initView. Its storeLongitude and storeLatitude are the coordinates
     * sent in the range check.
     */
    AgentStoreBean agentStoreBean;
    private int num = 2;
    private int type = -1;
    private String goodId = "0";
    public static int MakeOrder = 1;
    public static int FailOrder = 0;
    /**
     * Static, so another screen can set it to 1 without a reference to this activity. onResume
     * then finishes this screen, and onCreate resets it to 0 for each new instance.
     */
    public static int reSetType = 0;
    private String Bid;

    private TextView buyerName;
    private TextView buyerPhone;
    private TextView buyCity;
    private TextView buyPlace;
    private TextView comeDistion;
    private TextView comeTime;
    TextView enter;
    TextView cancel;


    private ImageView sellerIco;
    private TextView sellerdic;
    private TextView sellerName;
    private TextView sellerDistance;
    private TextView sellerChange;

    private TextView price;
    private EditText mark;

    private OrderItem item;

    private FastShoppingHttp http = FastShoppingHttp.getInstance();

    /**
     * Sum of price times quantity over the current list. changePrice recomputes it, and the submit
     * handler reads it to pass on to payment.
     */
    float cost = 0;
    SixinContact myContact = SixinChatAPI.getInstance().getSixinContact("0");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ViewUtils.inject(this);
        Bid = (SFManager.getInstance()).getBid(this);
        // Holds the same list object as MyContext rather than a copy, so a change through either
        // is seen by the other until setList or delList swaps in a new list.
        list = MyContext.orderModeList;
        this.reSetType = 0;
        // Order matters here: initView and initSeller look up the views that initData's callback,
        // initListener and changePrice later write to.
        initView();
        initSeller();
        initData();
        initListener();
        initAdapter();
        changePrice(list);
    }
    private void initAdapter(){
        adapter = new OrderListAdapter(this,list,this);
        listView.setAdapter(adapter);
    }
    public void initListener(){
        phonelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListActivity.this.openActivity(OrderPhoneActivity.class);
            }
        });
        changePlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListActivity.this.openActivity(OrderPlaceActivity.class);
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the phone text as shown. That may still be the placeholder from initView
                // if the basic-info response has not arrived yet.
                if(buyerPhone.getText().toString().trim().equals("")){
                    Toast.makeText(OrderListActivity.this,"手机号码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(list.size()!=0){
                    // The loading dialog stays up until the range-check answer arrives and its
                    // handler calls closeLoadingDialog.
                    initLoadingDialog();
                    OrderItems orderItems = new OrderItems();
                    // Only the first OrderItem of each OrderMode is sent, the same item
                    // changePrice prices, so each mode needs at least one item.
                    for(int i=0;i<list.size();i++){
                        OrderItem orderItems1 = list.get(i).orderItem.get(0);
                        orderItems.orderItem.add(orderItems1);
                    }
                    // The bid, uid and remark for the whole order come from the first mode alone.
                    // The remark the user typed is stored on that mode.
                    mode = list.get(0);
                    mode.imgUrl = list.get(0).imgUrl;
                    mode.remark = mark.getText().toString();
                    MyContext.orderMode = mode;
                    orderJson = JSON.toJSONString(orderItems);
                    String orderMode1 = JSON.toJSONString(mode);
                    MyContext.orderModeList = list;
                    // No order is sent here. Submission waits for the range-check answer in
                    // onEventMainThread(WhterSellerBeyondRangeEvent).
                    http.whterSellerBeyondRange(mode.bid,agentStoreBean.storeLongitude,agentStoreBean.storeLatitude,
                            mode.uid, LoginControl.getToken(), OrderListActivity.this);
                }else {
                    Toast.makeText(OrderListActivity.this,"货物列表不能为空",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initView() {
        changePlace = (LinearLayout) findViewById(R.id.tv_orderlist_buyer_placelayout);
        pay = (LinearLayout) findViewById(R.id.tv_orderlist_pay);
        listView = (ListView) findViewById(R.id.lv_orderlist_list);
        buyerName = (TextView) findViewById(R.id.tv_orderlist_buyer_name);
        buyerPhone = (TextView) findViewById(R.id.tv_orderlist_buyer_phone);
        buyCity = (TextView) findViewById(R.id.tv_orderlist_buyer_city);
        buyPlace = (TextView) findViewById(R.id.tv_orderlist_buyer_place);
        phonelayout = (LinearLayout) findViewById(R.id.lly_orderlist_buyer_phonelayout);
        price = (TextView) findViewById(R.id.tv_orderlist_good_price);
        mark = (EditText) findViewById(R.id.et_orderlist_remark);
        initTitle();
        // These store values are only placeholders. initBuyInfo overwrites all four fields once
        // the basic-info request succeeds. The buyer's own bean is the one under "0", where the
        // home map keeps the location and SFManager the consignee.
        agentStoreBean = AgentStoresManager.getInstance().getAgentStoreMap("0");
        buyerName.setText(agentStoreBean.storeName);
        buyerPhone.setText(agentStoreBean.getGoodPhone);
        buyCity.setText(agentStoreBean.city);
        buyPlace.setText(agentStoreBean.address);
    }
    public void initSeller(){
        sellerName = (TextView) findViewById(R.id.view_businessnews_sellername);
        sellerDistance = (TextView) findViewById(R.id.view_businessnews_distance);
        sellerIco = (ImageView) findViewById(R.id.view_businessnews_sellerico);
        sellerdic = (TextView) findViewById(R.id.view_businessnews_sellerdic);
        TextView km = (TextView) findViewById(R.id.view_businessnews_km);
        // Seller data comes from the bean keyed by MyContext.UID, the same id the chat button in
        // OutOfServerDialog appends to the chat prefix.
        AgentStoreBean sellBean = AgentStoresManager.getInstance().getAgentStoreMap(MyContext.UID);
        // fall back to the owner's name when the seller's store has no name
        if("".equals(sellBean.storeName)){
            sellerName.setText(sellBean.storeOwnerName);
        }else {
            sellerName.setText(sellBean.storeName);
        }
        sellerdic.setText(sellBean.storeOwnerQianming);
        sellerDistance.setText(sellBean.distance);
        // With an empty storeFaceUrl no load is started, and the icon keeps whatever image the
        // layout gives it.
        if(!sellBean.storeFaceUrl.equals("")) {
            ImageLoader.getInstance().displayImage(sellBean.storeFaceUrl, sellerIco, ImageLoaderUtil.getNormalImgOptions());
        }
    }
    private void initTitle(){
        ImageView iv_back=(ImageView)this.findViewById(R.id.title_arrow);
        ImageView iv_fenxiang=(ImageView)this.findViewById(R.id.title_cat);
        TextView tv_title=(TextView)this.findViewById(R.id.title_text);
        TextView tv_detailTitle=(TextView)this.findViewById(R.id.title_disc);

        View Tiele=findViewById(R.id.ly_title_background);
        iv_fenxiang.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("确认订单");
        tv_title.setTextColor(getResources().getColor(R.color.white));
        tv_detailTitle.setText("请仔细核对宝贝信息和收货信息");
        tv_detailTitle.setTextColor(getResources().getColor(R.color.white));
        Tiele.setBackgroundColor(getResources().getColor(R.color.black));

    }
    @OnClick({R.id.title_arrow, R.id.title_cat})
    private void titleBarListen(View view) {
        switch (view.getId()) {
            case R.id.title_arrow:
                finish();
                break;
            case R.id.dot:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Each row adds its price times the num of its first item, both parsed as float. For example,
     * price "3.50" with num "4" and price "2.25" with num "2" give 14.0 + 4.5, shown as "￥18.50".
     * An empty list shows "￥0.00", and a non-numeric string makes Float.parseFloat throw.
     */
    public void changePrice(List<OrderMode> orderlist){
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // cost is reset on every call because setList and delList call this again after the list
        // changes. onEventMainThread(SubmitOrderEvent) passes it on formatted as shown, e.g. "28.40".
        cost = 0;
        float costN = 0;
        if(orderlist.size() != 0) {
            for (int i = 0; i < orderlist.size(); i++){
                float priceF = (Float.parseFloat(orderlist.get(i).price)*Float.parseFloat(orderlist.get(i).orderItem.get(0).num));
                float primeF = (Float.parseFloat(orderlist.get(i).cost)*Float.parseFloat(orderlist.get(i).orderItem.get(0).num));
                cost += priceF;
                costN += primeF;
            }
        }
        price.setText("￥"+decimalFormat.format(cost));
    }
    private void initData(){
        // The FastConfimOrderBasicInfoEvent handler dismisses this progress dialog first, whatever
        // the outcome.
        FastHttp.getInstance().fastConfimOrderBasicInfo(LoginControl.getUserBid(),LoginControl.getToken(),this);
        ProgressDialogUtil.show(this);
    }
    /**
     * Copies the consignee fields cached in OrderMessageManager into the buyer views. It runs
     * after the basic-info response and again from onRestart, so it shows whatever the manager
     * holds at that moment.
     */
    public void initBuyInfo(){
        OrderMessageManager orderMessage = OrderMessageManager.getInstance();
        buyerName.setText(orderMessage.readname);
        buyCity.setText(orderMessage.city);
        buyPlace.setText(orderMessage.address);
        buyerPhone.setText(orderMessage.phone);
    }

    /**
     * EventBus calls methods named onEventMainThread on the UI thread, choosing one by the event's
     * type. Code "0" with status "0" means the seller is in range, and the order is sent at once.
     * Code "0" with any other status opens OutOfServerDialog, which shows itself from its
     * constructor.
     */
    public void onEventMainThread(WhterSellerBeyondRangeEvent events){
        closeLoadingDialog();
        Log.e(getClass().getName(), "   检查范围  " + events.quickBaseResponse);
        if(events.quickBaseResponse != null){
            if(events.quickBaseResponse.code.equals("0")){
                if(events.quickBaseResponse.status.equals("0")) {
                    Log.e("Bid  ", mode.bid + "  Uid" + mode.uid + "  JSON" + orderJson + "  mark" + mode.remark);
                        // mode and orderJson here are the ones set by the pay tap that started
                        // this check.
                        http.submitOrder(mode.bid, mode.uid, orderJson, mode.remark + "", LoginControl.getToken(), OrderListActivity.this);
                }else {
                    OutOfServerDialog outOfServerDialog = new OutOfServerDialog(this,R.style.Translucent_NoTitle);
                }
            }else {
                // Codes 1, 918 and 919 go through SFManager.reLogin. Any other code shows the
                // server's desc.
                if (events.quickBaseResponse.code.equals("1") |events.quickBaseResponse.code.equals("918") |events.quickBaseResponse.code.equals("919") ){
                    SFManager.getInstance().reLogin(OrderListActivity.this);
                } else {
                    Toast.makeText(this, events.quickBaseResponse.desc + "", Toast.LENGTH_LONG).show();
                }
            }
        }else {
            Toast.makeText(OrderListActivity.this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * On code 0 the returned orderId is kept in MyContext, and PaymentActivity receives it with
     * cost formatted to two decimals. Codes 1, 918 and 919 show desc and open LoginActivity, and
     * other codes only show desc.
     */
    public void onEventMainThread(SubmitOrderEvent events){
        Log.e(getClass().getName(), "   提交订单  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
                MyContext.orderId = events.quickBaseResponse.orderId;
                PaymentActivity.jump(this,events.quickBaseResponse.orderId,new DecimalFormat("0.00").format(cost));
            } else
            if (events.quickBaseResponse.code.equals("1")|events.quickBaseResponse.code.equals("918") |events.quickBaseResponse.code.equals("919")){
                Toast.makeText(this,events.quickBaseResponse.desc,Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this,LoginActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(this, events.quickBaseResponse.desc + "", Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(OrderListActivity.this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * On code 0 the consignee is cached in OrderMessageManager before initBuyInfo reads it back,
     * which keeps the cache and the views in step. The response's address fills city and its
     * detailAddress fills address.
     */
    public void onEventMainThread(FastConfimOrderBasicInfoEvent events){
        ProgressDialogUtil.dismiss();
        Log.e(getClass().getName(), "   查询用户信息  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                final OrderMessageManager orderMessage = OrderMessageManager.getInstance();
                orderMessage.phone = events.QuickBaseResponse.consigneeMobile;
                orderMessage.address = events.QuickBaseResponse.detailAddress;
                orderMessage.city = events.QuickBaseResponse.address;
                orderMessage.readname = events.QuickBaseResponse.consigneeName;
                initBuyInfo();
            } else if (events.QuickBaseResponse.code.equals("1")|events.QuickBaseResponse.code.equals("918") |events.QuickBaseResponse.code.equals("919")){
                Toast.makeText(this,events.QuickBaseResponse.desc,Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this,LoginActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(this, events.QuickBaseResponse.desc + "", Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(OrderListActivity.this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
    }


    //=================================================弹出框=================================
    public class OutOfServerDialog extends MyDialog {

        Context context;

        SwipeRefreshLayout swipeRefreshLayout;
        OrderBoxListAdapter orderBoxListAdapter;
        ListView listView;

        TextHttpResponseHandler textHttpResponseHandler;
        FastShoppingHttp http = FastShoppingHttp.getInstance();
        List list;

        public OutOfServerDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
            // initOrderDialog ends with show(), so constructing the dialog is enough to display
            // it.
            initOrderDialog();
        }
        public Dialog initOrderDialog(){
            setContentView(R.layout.dialog_outserver);
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Width is 80% of MyContext.width, for example 576 px for a width of 720. The dialog
            // is centered, with the background dimmed by 0.2.
            wlp.width = (int) (MyContext.width*0.8f);
            Log.e("S", "  wlp.x" + wlp.x + "  wlp.y  " + wlp.y);
            wlp.dimAmount = 0.2f;
            window.setAttributes(wlp);

            ImageView cat = (ImageView) findViewById(R.id.iv_dialog_cat);
            cat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // enter and cancel are the activity's fields, so each new dialog overwrites them.
            enter = (TextView) findViewById(R.id.dialog_outserver_enter);
            TextView talk = (TextView) findViewById(R.id.dialog_outserver_talk);
            cancel = (TextView) findViewById(R.id.dialog_outserver_cancel);

            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submits the same mode and orderJson that were checked, regardless of the
                    // range result, then closes the dialog.
                    Log.e("Bid  ", mode.bid + "  Uid" + mode.uid + "  JSON" + orderJson + "  mark" + mode.remark);
                    http.submitOrder(mode.bid, mode.uid, orderJson, mode.remark, LoginControl.getToken(), OrderListActivity.this);
                    dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

            talk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A sticky LoginEvent with code 0 stands for a logged-in user. Without one, or
                    // with any other code, the login screen opens instead of the chat.
                    LoginEvent loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                    if (loginEvent != null && loginEvent.quickBaseResponse.code.equals("0")) {
                        // The chat id is appName_ShouQuan followed by the seller's UID.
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
    /**
     * Swaps the new list into the field, MyContext.orderModeList and the adapter together so all
     * three agree, then refreshes the rows and the total.
     */
    public void setList(List<OrderMode> list){
        this.list = list;
        MyContext.orderModeList = list;
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        changePrice(list);
    }
    public void delList(){
        // Starts a fresh ArrayList rather than clearing the old one, so the old list object stays
        // unchanged for anyone still holding it. A pay tap afterwards shows the empty-list toast.
        list = new ArrayList<OrderMode>();
        MyContext.orderModeList = list;
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        changePrice(list);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // reSetType stays 1 until the next onCreate resets it, so any instance resumed while it is
        // 1 finishes.
        if(reSetType == 1){
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads OrderMessageManager on returning to this screen, so values changed there while
        // another activity was in front are shown.
        initBuyInfo();
    }
}
