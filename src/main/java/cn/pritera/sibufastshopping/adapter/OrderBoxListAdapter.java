/*
 * Backs the order box dialog's list: it turns each order into one row and wires that row's buttons
 * according to the order's status. getView inflates a row or reuses one, and keeps the row's child
 * views in a ViewHolder stored as its tag. It fills in the goods name, quantity, seller and
 * prices, then branches on status codes "0" to "5" to set the action button's label and listener,
 * the visibility of layout13 and the status text. Tapping the row opens order details by order id.
 * The button can start payment after recording the order's uid in MyContext.BoxUid, ask the server
 * to confirm receipt, or do nothing.
 */
package cn.pritera.sibufastshopping.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.OrderInformationActivity;
import cn.pritera.sibufastshopping.activity.PaymentActivity;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.diolog.OrderBoxDialog;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import core.chat.api.SL;

import java.text.DecimalFormat;
import java.util.List;

public class OrderBoxListAdapter extends BaseAdapter {
    /**
     * Click handlers call list.get(position) when they fire, not when they are bound, so after
     * setList they read whatever entry now sits at that index.
     */
    List<BuyerQueryOrderEvent.OrderBoxInfoList> list;
    Context context;
    int type = 0;
    /**
     * Gives the row total exactly two decimals; 12.5 is shown as "12.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private LayoutInflater mInflater;
    Animator animator1;
    Animator animator2;
    OrderBoxDialog dialog;

    public OrderBoxListAdapter(Context context, List list, OrderBoxDialog dialog) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.dialog = dialog;

    }

    /**
     * Maps a status code to its label: "0" unpaid, "1" shipping, "2" awaiting receipt, "3"
     * complete, "4" cancelled, "5" expired. Any other code gives an empty string. status must be
     * non-null because equals is called on it.
     */
    public String getStatus(String status) {
        String returnS = "";
        if (status.equals("0")) {
            returnS = "未付款";
        } else if (status.equals("1")) {
            returnS = "发货中";
        } else if (status.equals("2")) {
            returnS = "待收货";
        } else if (status.equals("3")) {
            returnS = "交易完成";
        } else if (status.equals("4")) {
            returnS = "已取消";
        } else if (status.equals("5")) {
            returnS = "已过期";
        }
        return returnS;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        // The row count is the size of whichever list was last passed in through the constructor
        // or setList.
        return this.list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups; it is stored
     * as the row's tag.
     */
    class ViewHolder {
        public TextView confirm1;
        public TextView title, allPrice, sellname, num, text, price, status;
        public LinearLayout layout1, layout13;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Log.v("MyListViewBase", "getView " + position + " " + convertView);
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are looked up once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dialog_order_box_item2, null);
            holder = new ViewHolder();
            holder.allPrice = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_allprice);
            holder.price = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_price);
            holder.confirm1 = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_confirm);
            holder.title = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_title);
            holder.text = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_text);
            holder.sellname = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_sellname);
            holder.status = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_status);
            holder.layout1 = (LinearLayout) convertView.findViewById(R.id.lly_dialog_orderbox_layout1);
            holder.layout13 = (LinearLayout) convertView.findViewById(R.id.lly_dialog_orderbox_1_layout3);
            holder.num = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_num);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cancels both animations, but only when both have been set.
        if (animator1 != null && animator2 != null) {
            animator1.cancel();
            animator2.cancel();
        }
        // The listener is replaced on every bind, so a recycled row opens the order at its current
        // position rather than the one it showed before.
        holder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderInformationActivity.class);
                intent.putExtra("orderid", list.get(position).orderId);
                context.startActivity(intent);
            }
        });

        holder.title.setText(list.get(position).goodName);
        holder.text.setText(list.get(position).goodName);
        holder.num.setText(list.get(position).num);
        holder.sellname.setText("向" + list.get(position).sellerName + "的商店订购");
        holder.price.setText("￥" + list.get(position).totalPrice);
        // The total is unit price times quantity, both parsed from strings: totalPrice "12.5" and
        // num "2" give 25.0, shown as "￥25.00". A non-numeric string throws NumberFormatException
        // here.
        holder.allPrice.setText("￥" + decimalFormat.format(Float.parseFloat(list.get(position).totalPrice) * Float.parseFloat(list.get(position).num)));

        // Unpaid orders show the action area and the confirm label, and their button leads to
        // payment.
        if (list.get(position).status.equals("0")) {
            holder.confirm1.setText("确认订单");
            holder.layout13.setVisibility(View.VISIBLE);
            holder.status.setText(getStatus(list.get(position).status));
            holder.confirm1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SL.e(" MyContext.BoxUid" + MyContext.BoxUid);
                    // Stores this order's uid in the app-wide MyContext.BoxUid, then opens payment
                    // with the order id and total price. The log line before it prints the value
                    // being replaced.
                    MyContext.BoxUid = list.get(position).uid;
                    PaymentActivity.jump(context, list.get(position).orderId, list.get(position).totalPrice);
                }
            });
        } else if (list.get(position).status.equals("1")) {
            holder.layout13.setVisibility(View.GONE);
            holder.confirm1.setText("正在发货");
            holder.status.setText(getStatus(list.get(position).status));
            // While an order is shipping the action area is hidden, and the button gets a listener
            // that does nothing, replacing whatever the recycled row had bound.
            holder.confirm1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (list.get(position).status.equals("2")) {
            holder.layout13.setVisibility(View.VISIBLE);
            holder.confirm1.setText("确认收货");
            holder.status.setText(getStatus(list.get(position).status));
            holder.confirm1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the server to confirm receipt, using the user's bid, this order's id
                    // and the login token, all read at click time.
                    FastShoppingHttp.getInstance().buyerComfimGoods(
                            LoginControl.getUserBid(),
                            list.get(position).orderId,
                            LoginControl.getToken()
                            , context);
                }
            });
        } else if (list.get(position).status.equals("3")) {
            holder.layout13.setVisibility(View.GONE);
            holder.confirm1.setText(getStatus(list.get(position).status));
            holder.status.setText(getStatus(list.get(position).status));
            // Clearing the listener leaves a completed order's button inert.
            holder.confirm1.setOnClickListener(null);
        } else if (list.get(position).status.equals("4")) {
            holder.layout13.setVisibility(View.GONE);
            holder.confirm1.setText("已取消");
            holder.status.setText(getStatus(list.get(position).status));
        } else if (list.get(position).status.equals("5")) {
            holder.layout13.setVisibility(View.GONE);
            holder.status.setText(getStatus(list.get(position).status));
        }
        return convertView;
    }


}
