/*
 * Builds and shows a purchase dialog for one goods entry, with its name, topic and price, a spec
 * chooser and a quantity chooser from 1 to 99. After construction, call initBuyDialog with the
 * goods list. It sends a logged-out user to login; otherwise it inflates the layout, fills both
 * choosers and shows the dialog. A buy click reads the chosen spec and quantity and builds one
 * OrderMode holding one OrderItem. It makes that mode the only entry of MyContext.orderModeList
 * and then opens OrderListActivity. State shared through MyContext covers UID, orderItem (cleared
 * at start) and orderModeList (replaced on buy).
 */
package cn.pritera.sibufastshopping.diolog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.LoginActivity;
import cn.pritera.sibufastshopping.activity.OrderListActivity;
import cn.pritera.sibufastshopping.bean.LookNearUserInfoEvent;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.SubMode.OrderItem;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import java.util.ArrayList;
import java.util.List;

public class BusinessDialog extends MyDialog {
    TextView watchmore, buy;
    ImageView exit;
    TextView title, goodTopicName, unit;
    TextView privce;
    int width = 200;
    public SpinnerDailog spinnerNum, spinnerName;
    Context context;
    SharedPreferences share;
    OrderItem item;
    OrderMode mode;
    LookNearUserInfoEvent nearUserInfoEvent;
    int num = 1;
    int type = 0;
    String uid;

    public BusinessDialog(Context context) {
        super(context);
    }

    public BusinessDialog(Context context, int theme, final int width) {
        super(context, theme);
        this.context = context;
        this.width = width;
    }

    /**
     * Unlike the other constructors, this one also writes uid into MyContext.UID, which the buy
     * click later copies into mode.uid.
     */
    public BusinessDialog(Context context, int theme, final int width, String uid) {
        super(context, theme);
        this.context = context;
        this.width = width;
        this.uid = uid;
        MyContext.UID = uid;
    }


    /**
     * Returns this in every case, including when nothing is shown because the user is not logged
     * in or the list is null or empty.
     */
    public Dialog initBuyDialog(final List<QueryGoodsDetailEvent.ShopGoodsDetailsInfoList> goodslist) {
        if (!LoginControl.isLogin()) {
            LoginActivity.jumpLoginActivity(context);
        } else {

            MyContext.orderItem = null;
            if (goodslist != null && goodslist.size() > 0) {
                mode = new OrderMode();
                item = new OrderItem();
                setContentView(R.layout.activity_shopingcar);
                Window window = getWindow();

                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.dimAmount = 0.2f;
                // The dialog is 60 pixels narrower than the width reported by SFManager, and the
                // screen behind it is dimmed by 0.2.
                wlp.width = SFManager.getInstance().getWidth() - 60;
                window.setAttributes(wlp);

                exit = (ImageView) findViewById(R.id.iv_dialog_exit);
                title = (TextView) findViewById(R.id.tv_shopingcar_goodname);
                goodTopicName = (TextView) findViewById(R.id.tv_shopingcar_goodTopicName);
                privce = (TextView) findViewById(R.id.tv_shopingcar_price);
                watchmore = (TextView) findViewById(R.id.tv_shopingcar_watchmore);
                spinnerName = (SpinnerDailog) findViewById(R.id.sp_shopingcar_spinner1);
                unit = (TextView) findViewById(R.id.tv_shopingcar_unit);
                spinnerNum = (SpinnerDailog) findViewById(R.id.sp_shopingcar_spinner2);
                exit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BusinessDialog.this.dismiss();
                    }
                });
                Log.e("list size", "" + goodslist.size());
                List<String> numList = new ArrayList<>();
                // Entry i holds the text of i + 1, so the list runs "1" to "99" and parseInt on
                // the chosen value always gives 1 to 99.
                for (int i = 0; i < 99; i++) {
                    numList.add((i + 1) + "");
                }
                // With a single spec there is nothing to pick, so the name chooser is made
                // unclickable.
                if (goodslist.size() == 1) {
                    spinnerName.setClickable(false);
                }
                final List<String> nameItems = new ArrayList<>();
                for (int i = 0; i < goodslist.size(); i++) {
                    // An empty spec shows a placeholder text instead. Several empty specs
                    // therefore show the same text, and indexOf on the buy click maps any of them
                    // to the first one.
                    if (goodslist.get(i).spec.equals("")) {
                        nameItems.add("暂无其他分类");
                    } else {
                        nameItems.add(goodslist.get(i).spec);
                    }
                }
                // Cost and text fields are first read from the first entry of the list; buying
                // uses the entry of the chosen spec.
                mode.cost = goodslist.get(0).orignalPrice;

                spinnerNum.setList(numList);
                spinnerName.setList(nameItems);
                unit.setText("/" + goodslist.get(0).unit);

                // Shows the first entry's name, topic and price before the dialog appears.
                initData(goodslist, 0);
                mode.cost = goodslist.get(0).orignalPrice;

                watchmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusinessDialog.this.dismiss();
                    }
                });

                buy = (TextView) findViewById(R.id.tv_shopingcar_buy);
                buy.setClickable(true);
                buy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        num = Integer.parseInt(spinnerNum.getValuer()
                                .toString());
                        String bid = SFManager.getInstance().getBid(context);
                        // Maps the chosen spec text back to its list index, and a text with no
                        // match (-1) falls back to 0. For example, with specs ["red","blue"] and
                        // "blue" chosen, type is 1.
                        type = Math.max(0, nameItems.indexOf(spinnerName.getValuer()));
                        // Refreshes the views from the chosen entry, because the title, price and
                        // topic below are read back from those views.
                        initData(goodslist, type);
                        mode.cost = goodslist.get(type).orignalPrice;

                        mode.title = title.getText().toString();
                        mode.price = privce.getText().toString();
                        mode.dic = goodTopicName.getText().toString();
                        mode.bid = bid;
                        mode.imgUrl = goodslist.get(type).imgUrl;
                        mode.uid = MyContext.UID;
                        mode.spec = spinnerName.getValuer();
                        item.num = num + "";
                        item.goodId = goodslist.get(type).goodId;
                        mode.orderItem.add(item);
                        // A fresh list replaces any earlier order modes, so the order screen only
                        // ever receives this single purchase.
                        MyContext.orderModeList = new ArrayList<OrderMode>();
                        MyContext.orderModeList.add(mode);
                        Log.e("Intent data", "type  " + type + "  num" + num
                                + "    goodid" + goodslist.get(type).goodId);
                        // The dialog is dismissed before the order screen starts, so it does not
                        // stay on top of it.
                        dismiss();
                        Intent intent = new Intent(context,
                                OrderListActivity.class);
                        context.startActivity(intent);
                    }
                });

                setOnDismissListener(new OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                show();

                // Writes entry 0 to the views again after show(), so the dialog opens with the
                // first spec's text.
                initData(goodslist, 0);
            } else {
                // A null or empty goods list shows this toast and no dialog.
                Toast.makeText(context, "订单列表不能为空", Toast.LENGTH_SHORT).show();
            }
        }
        return this;
    }

    /**
     * Gives a platform Spinner a white popup background; the call needs API 16 or later, as the
     * annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setPopupBackGround(Spinner s) {
        s.setPopupBackgroundResource(R.color.white);
    }

    /**
     * Writes entry i's name, topic and price into the views. The views must already be bound by
     * initBuyDialog, and i must be a valid index of list.
     */
    public void initData(List<QueryGoodsDetailEvent.ShopGoodsDetailsInfoList> list, int i) {
        title.setText(list.get(i).goodName);
        goodTopicName.setText(list.get(i).goodTopicName);
        privce.setText(list.get(i).price);
    }
}
