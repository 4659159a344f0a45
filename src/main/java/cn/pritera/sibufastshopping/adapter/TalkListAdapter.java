/*
 * Renders a chat conversation in which each message's type picks the row layout. getView builds a
 * new row on every call and never reuses convertView. PLACE_AN_ORDER gets a buyer bubble holding
 * an order card, BUYER_TALKING a buyer bubble with text, and SELLER_TALKING a seller bubble with
 * text. Every other type falls back to a blank View, so getView never returns null.
 */
package cn.pritera.sibufastshopping.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.TallingActivity;
import cn.pritera.sibufastshopping.bean.SubMode.TelkMessage;

import java.text.DecimalFormat;
import java.util.List;

public class TalkListAdapter extends BaseAdapter {
    List<TelkMessage> list;
    Context context;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private LayoutInflater mInflater;


    public TalkListAdapter(Context context, List list) {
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

    class ViewHolder {
        public TextView text;
        public TextView title;
        public TextView bt;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View viewl = null;
        // For each handled type the bubble layout is inflated first, and the content view is then
        // added into its lly_view_talling_buy container.
        switch (list.get(position).type) {
            case TallingActivity.PLACE_AN_ORDER:
                viewl = mInflater.inflate(R.layout.view_tallingwindow_buy, null);

                LinearLayout linear1 = (LinearLayout) (viewl.findViewById(R.id.lly_view_talling_buy));
                View view2 = mInflater.inflate(R.layout.view_tallingwindow_sending, null);
                linear1.addView(view2);

                // These lookups run on the outer bubble, which also finds views inside the card
                // that was just added to it.
                TextView dt = (TextView) viewl.findViewById(R.id.tv_item_talling_price);
                TextView dt2 = (TextView) viewl.findViewById(R.id.tv_item_talling_dic);
                TextView dt3 = (TextView) viewl.findViewById(R.id.tv_item_talling_title);

                Log.e("price", String.valueOf(list.get(position).price));

                // The price is shown only when present, with two decimals: "9.5" is shown as
                // "9.50". A non-numeric price throws NumberFormatException.
                if (list.get(position).price != null)
                    dt.setText(decimalFormat.format(Float.parseFloat(list.get(position).price)));
                dt2.setText(list.get(position).dic);
                dt3.setText(list.get(position).title);

                break;
            case TallingActivity.BUYER_TALKING:

                viewl = mInflater.inflate(R.layout.view_tallingwindow_buy, null);

                LinearLayout linear = (LinearLayout) (viewl.findViewById(R.id.lly_view_talling_buy));
                View view = mInflater.inflate(R.layout.view_tallingwindow_text, null);
                linear.addView(view);

                TextView tt = (TextView) view.findViewById(R.id.tv_item_talling_text);
                tt.setText(list.get(position).lastMsg);

                break;

            case TallingActivity.SELLER_TALKING:
                viewl = mInflater.inflate(R.layout.view_tallingwindow_sell, null);

                // The seller layout uses the same container id as the buyer layout, so the text
                // view is added the same way.
                LinearLayout linear5 = (LinearLayout) (viewl.findViewById(R.id.lly_view_talling_buy));
                View view5 = mInflater.inflate(R.layout.view_tallingwindow_text, null);
                linear5.addView(view5);

                TextView tt5 = (TextView) view5.findViewById(R.id.tv_item_talling_text);
                tt5.setText(list.get(position).lastMsg);
                break;

            // Types 1004 to 1006, and any type not listed, build no content, so an empty view is returned.
            case TallingActivity.SELLER_GET_ORDER:
                break;
            case 1005:
                break;
            case 1006:
                break;
        }


        // Any type that built nothing gets an empty View, because the list needs a non-null row.
        if (viewl == null)
            viewl = new View(context);
        return viewl;


    }

}
