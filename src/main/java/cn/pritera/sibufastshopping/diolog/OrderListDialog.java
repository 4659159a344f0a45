/*
 * Edits one line of an order from OrderListActivity. The dialog shows the goods name, topic name,
 * price and unit, a spec spinner and a quantity spinner from 1 to 99. Its save button writes the
 * chosen quantity back into the order list and passes that list to the activity. With an empty or
 * null goods list it shows a toast and never opens.
 */
package cn.pritera.sibufastshopping.diolog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.OrderListActivity;
import cn.pritera.sibufastshopping.bean.LookNearUserInfoEvent;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.context.SFManager;

import java.util.ArrayList;
import java.util.List;

public class OrderListDialog extends MyDialog {
    ImageView exit;
     TextView title;
    TextView goodTopicName;
     TextView privce;
    TextView unit;
     TextView watchmore;
     TextView buy;
    LookNearUserInfoEvent nearUserInfoEvent;
      int width=200;
    Context context;
    SharedPreferences share;
    int num=1;
    int type=0;
    public SpinnerDailog spinnerName,spinnerNum;
    /**
     * Both constructors set context, which initBuyDialog needs for colours and
     * the toast.
     */
    public OrderListDialog(Context context) {
        super(context);
        this.context=context;
    }
    public OrderListDialog(Context context, int themeResId,int width) {
        super(context, themeResId);
        this.context=context;
        this.width=width;
    }
    /**
     * Clears MyContext.orderItem first. Besides a non-empty goodslist, list must hold at least one
     * OrderMode with a non-empty orderItem list, because list.get(0).orderItem.get(0) is read
     * without a check. Both spinners start at that first order's spec and quantity.
     */
    public Dialog initBuyDialog(final List<QueryGoodsDetailEvent.ShopGoodsDetailsInfoList> goodslist, final List<OrderMode> list, final OrderListActivity activity){
        MyContext.orderItem=null;
        if(goodslist!=null&&goodslist.size()>0) {
            setContentView(R.layout.activity_shopingcar);
            Window window = getWindow();

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.2f;//背景
            // The dialog is 60 pixels narrower than the width SFManager reports.
            wlp.width=SFManager.getInstance().getWidth() - 60;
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
                    dismiss();
                }
            });
            Log.e("list size", goodslist.size() + "");
            //添加条目内容
            List<String> numList=new ArrayList<>();
            // The quantity choices are the strings "1" to "99", built as i+1 for i from 0 to 98.
            int i=0;
            for (; i < 99; i++) {
                numList.add(""+(i+1));
            }
            // With only one spec there is nothing to choose, so the name spinner is made
            // unclickable.
            if (goodslist.size()==1){
                spinnerName.setClickable(false);
            }
            List<String> nameItems = new ArrayList<>();
            for (i = 0; i < goodslist.size(); i++) {
                // A goods entry with no spec text gets a fixed default label, so the spinner shows
                // no blank row. nameItems keeps the same order as goodslist.
                if (goodslist.get(i).spec.equals("")) {
                    nameItems.add("默认");
                } else {
                    nameItems.add(goodslist.get(i).spec);
                }
            }
        spinnerNum.setList(numList);
            spinnerName.setList(nameItems);
            spinnerName.setValuer(list.get(0).spec);
            spinnerNum.setValuer(list.get(0).orderItem.get(0).num);
            unit.setText("/" + goodslist.get(0).unit);
            // The labels come from the first goods entry; initData runs again after show with the
            // same index.
            initData(goodslist, 0);

            watchmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            buy = (TextView) findViewById(R.id.tv_shopingcar_buy);

            buy.setBackgroundColor(context.getResources().getColor(R.color.black3));
            buy.setText("保存");
            buy.setTextColor(context.getResources().getColor(R.color.black2));
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the quantity of the first item of the first order changes. The spec
                    // picked in the name spinner is not written back. The whole list then goes to
                    // the activity before the dialog closes.
                    list.get(0).orderItem.get(0).num = spinnerNum.getValuer();
                    activity.setList(list);
                    dismiss();

                }
            });
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            show();
            initData(goodslist, 0);
        }else {
            Toast.makeText(context,"订单列表不能为空",Toast.LENGTH_SHORT).show();
        }

        return this;
    }

    /**
     * Copies the name, topic name and price of entry i into the views. i must be a valid index,
     * and initBuyDialog must have looked up the views first.
     */
    public void initData(List<QueryGoodsDetailEvent.ShopGoodsDetailsInfoList> list,int i){
        title.setText(list.get(i).goodName);
        goodTopicName.setText(list.get(i).goodTopicName);
        privce.setText(list.get(i).price);
    }
}
