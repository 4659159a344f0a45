/*
 * Shows the same purchase chooser as an activity and fills it from sticky EventBus events.
 * onCreate sizes the window, takes the sticky QueryGoodsDetailEvent and passes its goods list to
 * initBuyDialog. A spec selection updates the shown text, mode.cost and type. A buy click requires
 * a sticky LoginEvent with code "0" and a saved token. It then puts one OrderMode into
 * MyContext.orderModeList and opens OrderListActivity. initMapData works out distance and time to
 * the seller chosen by MyContext.sellerPosition, using sticky location and nearby-user events. The
 * relevant sticky events must be posted before the activity starts.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.LoginActivity;
import cn.pritera.sibufastshopping.activity.OrderListActivity;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.bean.LookNearUserInfoEvent;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.SubMode.MyLocation;
import cn.pritera.sibufastshopping.bean.SubMode.OrderItem;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.uitl.DataUtil;
import cn.pritera.sibufastshopping.uitl.MapManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import core.chat.api.SL;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BusinessDialogAcitvity extends Activity {
    TextView watchmore, buy;
    ImageView exit;
    TextView title, goodTopicName,distanceUnit,
            minUnit,min,distance;
    Context context;
    TextView privce;
    int width = 200;
    Spinner spinnerNum, spinnerName;
    MapManager mMannager;
    SharedPreferences share;
    OrderItem item;
    OrderMode mode;
    LookNearUserInfoEvent nearUserInfoEvent;
    int num = 1;
    int type = 0;



    /**
     * The window is not dimmed and takes 80% of MyContext.width, for example 1080 gives 864
     * pixels.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_shopingcar);
        Window window = getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.0f;
        wlp.width = (int) (MyContext.width * 0.8f);
        window.setAttributes(wlp);
        // getStickyEvent returns the last posted QueryGoodsDetailEvent without removing it, so
        // that event must have been posted before this activity starts.
        QueryGoodsDetailEvent event = EventBus.getDefault().getStickyEvent(QueryGoodsDetailEvent.class);
        initBuyDialog(event.quickBaseResponse.shopGoodsDetailsInfoList);
    }

    /**
     * Unlike BusinessDialog, there is no login check here; login is checked only when buy is
     * pressed. Returns this in both branches.
     */
    public Activity initBuyDialog(final List<QueryGoodsDetailEvent.ShopGoodsDetailsInfoList> goodslist) {
        MyContext.orderItem = null;
        if (goodslist != null && goodslist.size() > 0) {
            mode = new OrderMode();
            item = new OrderItem();

            exit = (ImageView) findViewById(R.id.iv_dialog_exit);
            title = (TextView) findViewById(R.id.tv_shopingcar_goodname);
            goodTopicName = (TextView) findViewById(R.id.tv_shopingcar_goodTopicName);
            privce = (TextView) findViewById(R.id.tv_shopingcar_price);
            watchmore = (TextView) findViewById(R.id.tv_shopingcar_watchmore);
            spinnerName = (Spinner) findViewById(R.id.sp_shopingcar_spinner1);
            spinnerNum = (Spinner) findViewById(R.id.sp_shopingcar_spinner2);
            exit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Log.e("list size", "" + goodslist.size());
            // Quantities come from the spinnernum string array, so each entry must be integer text
            // for the parseInt on the buy click.
            String[] numItems = context.getResources().getStringArray(
                    R.array.spinnernum);
            // Spec names are shown as they are, with no placeholder for an empty spec.
            String[] nameItems = new String[goodslist.size()];
            for (int i = 0; i < goodslist.size(); i++) {
                nameItems[i] = goodslist.get(i).spec;
            }
            mode.cost = goodslist.get(0).orignalPrice;

            ArrayAdapter<String> numAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, numItems);
            numAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // 设置下拉框选择项样式

            ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, nameItems);
            nameAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_item);
            // 设置下拉框选择项样式

            spinnerNum.setAdapter(numAdapter); // 设置适配器
            spinnerName.setAdapter(nameAdapter);
            // Keeps type, the shown text and mode.cost in step with the spec chooser, because the
            // buy click reads all three.
            spinnerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    initData(goodslist, position);
                    mode.cost = goodslist.get(position).orignalPrice;
                    type = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            watchmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            buy = (TextView) findViewById(R.id.tv_shopingcar_buy);
            buy.setClickable(true);
            buy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Counts as logged in only when a sticky LoginEvent exists and its response
                    // code is "0"; otherwise the login screen opens.
                    LoginEvent loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
                    if(loginEvent==null||!loginEvent.quickBaseResponse.code.equals("0")){
                        LoginActivity.jumpLoginActivity(context);
                    }else {
                        share = context.getSharedPreferences("save",
                                Context.MODE_PRIVATE);
                        // A missing token reads as "", which opens LoginActivity directly instead
                        // of going through jumpLoginActivity.
                        String token = share.getString("token", "");
                        if (token.equals("")) {
                            Intent intent = new Intent(context,
                                    LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            num = Integer.parseInt(spinnerNum.getSelectedItem()
                                    .toString());
                            // bid comes from the same "save" preferences and is "" when absent.
                            String bid = share.getString("bid", "");

                            mode.title = title.getText().toString();
                            mode.price = privce.getText().toString();
                            mode.dic = goodTopicName.getText().toString();
                            mode.bid = bid;
                            // type is the last selected spec position and stays 0 until a
                            // selection is made.
                            mode.imgUrl = goodslist.get(type).imgUrl;
                            mode.uid = MyContext.UID;
                            item.num = num + "";
                            item.goodId = goodslist.get(type).goodId;
                            mode.orderItem.add(item);
                            // A new list holding only this mode replaces any earlier contents.
                            MyContext.orderModeList = new ArrayList<OrderMode>();
                            MyContext.orderModeList.add(mode);
                            Log.e("Intent data", "type  " + type + "  num"
                                    + num + "    goodid"
                                    + goodslist.get(type).goodId);
                            finish();
                            Intent intent = new Intent(context,
                                    OrderListActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            });
            // The map values are set before initData shows the first entry's text.
            initMapData();
            initData(goodslist, 0);
        } else {
            Toast.makeText(context, "订单列表不能为空", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the map manager is only set up when the goods list was not empty
        if (mMannager != null)
            mMannager.mLocClient.stop();
    }

    /**
     * The seller is the entry at MyContext.sellerPosition in the sticky LookNearUserInfoEvent, and
     * its latitude and longitude strings are parsed with parseDouble. A location request is
     * started, but the sticky MyLocation is read right after it, so the value used is whatever
     * location was posted last by then.
     */
    private void initMapData() {
        nearUserInfoEvent = EventBus.getDefault().getStickyEvent(LookNearUserInfoEvent.class);
        mMannager=MapManager.getInstance();
        mMannager.isFirstLoc=true;
        mMannager.GetMyLocation(context);
        MyLocation myLocation=EventBus.getDefault().getStickyEvent(MyLocation.class);
        LatLng lon = new LatLng(Double.parseDouble(nearUserInfoEvent.nearUser.get(MyContext.sellerPosition).latitude), Double.parseDouble(nearUserInfoEvent.nearUser.get(MyContext.sellerPosition).longitude));
        // DistanceUtil gives the straight-line distance in meters between the two points. DataUtil
        // then turns it into a pair, with the value at [0] and its unit at [1].
        String[] strings=DataUtil.GetUnit(DataUtil.getDistance(DistanceUtil.getDistance(myLocation.latLng, lon)));
        SL.e(strings[0]+"   "+strings[1]);
        distance.setText(strings[0]);
        distanceUnit.setText(strings[1]);
        // The same distance, divided by 1.2, goes to DataUtil.getMin and is split into value and
        // unit the same way.
        String[] min1=DataUtil.GetUnit(DataUtil.getMin(DistanceUtil.getDistance(myLocation.latLng, lon)/1.2));
        min.setText(min1[0]);
        minUnit.setText(min1[1]);
    }

    /**
     * Writes entry i's name, topic and price into the views; i must be a valid index of list.
     */
    public void initData(List<QueryGoodsDetailEvent.ShopGoodsDetailsInfoList> list, int i) {
        title.setText(list.get(i).goodName);
        goodTopicName.setText(list.get(i).goodTopicName);
        privce.setText(list.get(i).price);
    }
}
