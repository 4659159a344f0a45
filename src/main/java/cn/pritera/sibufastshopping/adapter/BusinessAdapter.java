/*
 * Feeds a ListView with one row per good of a seller, showing topic, name, sales, price and
 * picture. getView reuses rows through a holder kept in each row's tag. It binds the texts and the
 * image from the good at the position. Tapping the row opens the good through BusinessActivity;
 * tapping the price asks that activity to update the good's detail. setList swaps the backing list
 * that getCount and getView read.
 */
package cn.pritera.sibufastshopping.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.BusinessActivity;
import cn.pritera.sibufastshopping.bean.SellerStoreEvent;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;

import com.chat.utils.image.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;

import java.util.List;

public class BusinessAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing rows; getCount, getView and the click handlers all index into it by adapter
     * position.
     */
    List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> list;
    /**
     * Receives both row clicks; only the three-argument constructor sets it.
     */
    BusinessActivity businessActivity;

    private LayoutInflater mInflater;
    private FastShoppingHttp http = FastShoppingHttp.getInstance();


    /**
     * The raw List is stored without a type check, so its elements must be GoodInfoList or getView
     * fails when it reads them.
     */
    public BusinessAdapter(Context context, List list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    public BusinessAdapter(BusinessActivity baseActivity, Context context, List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> list) {
        mInflater = LayoutInflater.from(context);
        this.businessActivity = baseActivity;
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference; the list view shows the new rows after notifyDataSetChanged is
     * called.
     */
    public void setList(List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> list) {
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        myViewHolder holder = null;
        Log.v("MyListViewBase", "getView " + position + " " + convertView);
        if (convertView == null) {
            // A new row is inflated and its child views looked up once; later calls reach them
            // through the tag instead of findViewById.
            convertView = mInflater.inflate(R.layout.item_business_listview, null);
            holder = new myViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_business_item_dic);
            holder.layout = convertView.findViewById(R.id.item_business_layout);
            holder.goodName = (TextView) convertView.findViewById(R.id.tv_business_item_title);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_business_image);
            holder.sellnum = (TextView) convertView.findViewById(R.id.tv_item_business_sellnum);
            holder.buy = (TextView) convertView.findViewById(R.id.tv_item_business_buy);
            convertView.setTag(holder);
        } else {
            holder = (myViewHolder) convertView.getTag();
        }
        // Listeners are set on every call, not only at inflation, so a recycled row captures its
        // current position rather than the one it was first built for.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SL.e("layout onclick");
                // The good is fetched when the click happens, so after setList the click resolves
                // against the new list.
                businessActivity.opendGoodAcitvity(list.get(position).goodId);

            }
        });
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SL.e("buy onclick");
                businessActivity.upDataGoodDetail(list.get(position).goodId);
            }
        });

        // ¥13.45
        holder.buy.setText("￥" + list.get(position).price);
        // The row's TextView named title shows the good's topic name, while goodName shows the
        // good's own name.
        holder.title.setText(list.get(position).goodTopicName);
        holder.goodName.setText(list.get(position).goodName);
        holder.sellnum.setText(list.get(position).totalSales);
        // A null URL skips loading and clears the image.
        if (list.get(position).imgUrl != null) {
            ImageLoader.getInstance().displayImage(list.get(position).imgUrl, holder.imageView, ImageLoaderUtil.getNormalImgOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        return convertView;
    }

    /** The views of one row, kept as the row's tag. */
    static class myViewHolder {
        /**
         * Shows the topic name of the good.
         */
        TextView title;
        TextView goodName;
        TextView sellnum;
        /**
         * Doubles as the price label and the buy button.
         */
        TextView buy;
        /**
         * Whole-row area that receives the open-good click.
         */
        View layout;
        ImageView imageView;
    }
}
