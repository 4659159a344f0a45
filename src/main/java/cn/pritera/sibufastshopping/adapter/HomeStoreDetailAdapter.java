/*
 * Shows a store's goods in a RecyclerView with a header and footer handled by the base adapter.
 * Each row shows the good's name, its price prefixed with "￥" and its picture. Tapping a row shows
 * a progress dialog and asks FastShoppingHttp for that good's detail by good id and uid.
 * refreshData replaces the goods list and redraws.
 */
package cn.pritera.sibufastshopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.SellerStoreEvent;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;

import com.chat.utils.ProgressDialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.log.L;
import core.chat.support.recyclerview.adapter.ABAdapterTypeRender;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraHolder;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraViewAdapter;

import java.util.List;

public class HomeStoreDetailAdapter extends ABRecyclerViewTypeExtraViewAdapter {

    Context context;
    /**
     * Goods in display order, indexed by the row's position minus header and footer.
     */
    List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> detailGoods;

    public HomeStoreDetailAdapter(Context context, List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> detailGoods, View headerView, View footerView) {
        super(2131494129, headerView, footerView);
        this.detailGoods = detailGoods;
        this.context = context;
    }
    /**
     * 排除了headerView,footerView之后进行渲染处理(实例化ViewHolder)
     *
     * @param type 对应getItemViewTypeExcludeExtraView(int)的返回值;
     */
    @Override
    public ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder> getAdapterTypeRenderExcludeExtraView(int type) {
        // A new row is inflated each time; the type argument is not consulted.
        final View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.home_store_detail_item, null);
        final TextViewHolder viewHolder = new TextViewHolder(itemLayoutView);
        return viewHolder;
    }

    /**
     * 除headerView,footerView之外的Item个数;
     */
    @Override
    public int getItemCountExcludeExtraView() {
        return detailGoods.size();
    }


    /**
     * 排除了headerView,footerView之后的TYPE.
     *
     * @param realItemPosition 基于原数据的Index(不包含footerView\headView在内)
     */
    @Override
    public int getItemViewTypeExcludeExtraView(int realItemPosition) {
            // Each data index is its own type.
            return realItemPosition;
    }

    public class TextViewHolder extends ABRecyclerViewTypeExtraHolder implements ABAdapterTypeRender,View.OnClickListener{

        @InjectView(R.id.home_store_detail_item_goodface_iv)
        public ImageView goodface;

        @InjectView(R.id.home_store_detail_item_goodname_tv)
        public TextView goodName;

        @InjectView(R.id.home_store_detail_item_price_tv)
        public TextView goodPrice;

        /**
         * Set in fitDatas and read in onClick, so a tap queries the good last bound to this
         * holder.
         */
        SellerStoreEvent.QuickBaseResponse.GoodInfoList good;
        @InjectView(R.id.home_store_detail_item_goodface_root)
        public View detaiRoot;

        public TextViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * 不要求是itemView!
         */
        @Override
        public Object getReusableComponent() {
            return this;
        }

        @Override
        public void fitEvents() {
            detaiRoot.setOnClickListener(this);
            L.e(getClass().getName(), "TextViewHolder-fitEvents");
        }

        @Override
        public void fitDatas(int position) {

            good = detailGoods.get(position);

            goodName.setText(good.goodName);
            // A price of "13.45" is shown as "￥13.45"; through %s, a null price prints as "null".
            goodPrice.setText(String.format("￥%s", good.price));
            if (!TextUtils.isEmpty(good.imgUrl)) {
                ImageLoader.getInstance().displayImage(good.imgUrl, goodface);
            } else {
                // Cancelling stops a pending load for an earlier good from landing in this reused
                // view.
                ImageLoader.getInstance().cancelDisplayTask(goodface);
                goodface.setImageDrawable(null);
            }

        }

        @Override
        public void onClick(View v) {
            // The dialog is shown before the detail request is sent.
            ProgressDialogUtil.showProgress(context,"正在查询商品数据...");
            FastShoppingHttp.getInstance().queryGoodsDetail(good.goodId,good.uid,context);
        }
    }


    public void refreshData(List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> detailGoods) {
        this.detailGoods = detailGoods;
        notifyDataSetChanged();
    }
}
