/*
 * Shows the goods of order detail responses as read-only rows, reusing the order list's
 * item_order_list layout. Each row binds only the first entry of its response's goodInfoList:
 * price, goods name, topic name, quantity and image. The add and abate buttons from that layout
 * are hidden and given empty listeners, and rows are reused through a ViewHolder kept in the
 * view's tag.
 */
package cn.pritera.sibufastshopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.BuyerQueryOrderInforDetailseEvent;

import com.chat.utils.image.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListInfoAdapter extends BaseAdapter {
    List<BuyerQueryOrderInforDetailseEvent.QuickBaseResponse> list;
    Context context;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private LayoutInflater mInflater;

    public OrderListInfoAdapter(Context context, List list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;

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
     * Caches one row's child views so recycled rows skip the lookups.
     */
    class ViewHolder {
        public TextView confirm1;
        public TextView title, sellname, num, text, price, add, abate, dic;
        public ImageView img;
        public LinearLayout layout;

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

        // Only goodInfoList.get(0) is shown, so an empty goodInfoList throws
        // IndexOutOfBoundsException, and any further goods in a response are not displayed.
        holder.price.setText("￥" + list.get(position).goodInfoList.get(0).price);
        holder.title.setText(list.get(position).goodInfoList.get(0).goodName);
        holder.dic.setText(list.get(position).goodInfoList.get(0).goodTopicName);
        holder.num.setText(list.get(position).goodInfoList.get(0).num);

        // The shared layout carries quantity buttons; hiding them here makes the row display-only.
        holder.abate.setVisibility(View.GONE);
        holder.add.setVisibility(View.GONE);
        holder.abate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // With a URL the image loads asynchronously. Without one, any pending load for this reused
        // ImageView is cancelled and the picture is cleared, so an earlier row's image cannot show
        // here.
        if (list.get(position).goodInfoList.get(0).imgUrl != null) {

            ImageLoader.getInstance().displayImage(list.get(position).goodInfoList.get(0).imgUrl, holder.img, ImageLoaderUtil.getNormalImgOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.img);
            holder.img.setImageDrawable(null);
        }
        return convertView;
    }
}
