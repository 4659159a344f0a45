/*
 * Shows order lines in a list. Each row holds a price, a title, a description, the quantity of the
 * first order item and an image. getView reuses rows through a ViewHolder kept in the view's tag,
 * binds the text, installs the two button listeners, and then loads or clears the image. The abate
 * button opens a dialog that works on the owning OrderListActivity. The add button opens another
 * dialog, sized from the screen width, and gives it the goods details held in
 * MyContext.queryGoodsDetailEvent, this adapter's whole list and the activity.
 */
package cn.pritera.sibufastshopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.OrderListActivity;
import cn.pritera.sibufastshopping.bean.SubMode.OrderMode;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.diolog.OrderListDialog;
import cn.pritera.sibufastshopping.diolog.OrderListdelDialog;

import com.chat.utils.image.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    List<OrderMode> list;
    Context context;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private LayoutInflater mInflater;
    /**
     * The activity handed to both dialogs so they can act on it.
     */
    OrderListActivity activity;

    public OrderListAdapter(Context context, List list, OrderListActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.activity = activity;

    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public void initView(int position) {


    }

    @Override
    public int getCount() {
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
     * Caches one row's child views; it is kept in the row's tag.
     */
    class ViewHolder {
        public TextView confirm1;
        public TextView title, sellname, num, text, price, add, abate, dic;
        public ImageView img;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_list, null);
            holder = new ViewHolder();
            holder.price = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_price);
            holder.title = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_title);
            holder.abate = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_abate);
            holder.add = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_add);
            holder.num = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_1_num);
            holder.dic = (TextView) convertView.findViewById(R.id.tv_dialog_orderbox_dic);
            holder.img = (ImageView) convertView.findViewById(R.id.tv_dialog_orderbox_image);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.price.setText("￥" + list.get(position).price);
        holder.title.setText(list.get(position).title);
        holder.dic.setText(list.get(position).dic);
        // The quantity comes from the first entry of orderItem, so an order with an empty
        // orderItem throws IndexOutOfBoundsException here.
        holder.num.setText(list.get(position).orderItem.get(0).num);

        holder.abate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListdelDialog dialog = new OrderListdelDialog(context, R.style.Translucent_NoTitle);
                dialog.initBuyDialog(activity);
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog width is the width held by SFManager less 150; a width of 1080 gives
                // 930.
                OrderListDialog dialog = new OrderListDialog(context, R.style.Dialog_NoTitle, SFManager.getInstance().getWidth() - 150);
                // Reads the goods details from MyContext.queryGoodsDetailEvent when the button is
                // clicked, so that event must be set by then. It passes the whole list, not just
                // this row.
                dialog.initBuyDialog(MyContext.queryGoodsDetailEvent.quickBaseResponse.shopGoodsDetailsInfoList, list, activity);
            }
        });


        // With a URL the image loads asynchronously. Without one, any load still pending for this
        // recycled ImageView is cancelled and the picture is cleared, so an earlier row's image
        // cannot appear here.
        if (list.get(position).imgUrl != null) {


            ImageLoader.getInstance().displayImage(list.get(position).imgUrl, holder.img, ImageLoaderUtil.getNormalImgOptions());


        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.img);
            holder.img.setImageDrawable(null);
        }
        return convertView;
    }
}
