/*
 * Lists nearby agent stores in a RecyclerView whose header and footer are handled by the base
 * adapter. The data is only a list of store ids. Each row looks up its AgentStoreBean in the
 * shared AgentStoresManager, so several holders may read the same bean. The store's owner name and
 * signature are shown once known; until then the row shows the store name and address. A missing
 * owner name makes the row ask the server for seller info, at most once per 10 seconds per store.
 * Tapping a row tells GaoDeActivity to reset its bottom panel and show that store's detail.
 */
package cn.pritera.sibufastshopping.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.GaoDeActivity;
import cn.pritera.sibufastshopping.manage.AgentStoreBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;
import cn.pritera.sibufastshopping.net.FastHttp;

import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.log.L;
import core.chat.support.recyclerview.adapter.ABAdapterTypeRender;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraHolder;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraViewAdapter;

import java.util.List;

public class HomeStoreAdapter extends ABRecyclerViewTypeExtraViewAdapter {


    GaoDeActivity context;
    /**
     * Store ids in display order; a row's adapter position, minus header and footer, indexes this
     * list.
     */
    List<String> storeIdList;

    public HomeStoreAdapter(GaoDeActivity context, List<String> storeIdList, View headerView, View footerView) {
        super(2131494129, headerView, footerView);
        this.storeIdList = storeIdList;
        this.context = context;
    }

    /**
     * 排除了headerView,footerView之后进行渲染处理(实例化ViewHolder)
     *
     * @param type 对应getItemViewTypeExcludeExtraView(int)的返回值;
     */
    @Override
    public ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder> getAdapterTypeRenderExcludeExtraView(int type) {
        // Every call inflates a fresh row; the type argument is not consulted.
        final View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.home_bottom_result_store_item, null);
        final TextViewHolder viewHolder = new TextViewHolder(itemLayoutView);
        return viewHolder;

    }

    /**
     * 除headerView,footerView之外的Item个数;
     */
    @Override
    public int getItemCountExcludeExtraView() {
        return storeIdList.size();
    }


    /**
     * 排除了headerView,footerView之后的TYPE.
     *
     * @param realItemPosition 基于原数据的Index(不包含footerView\headView在内)
     */
    @Override
    public int getItemViewTypeExcludeExtraView(int realItemPosition) {
        // The type is the data index itself, so no two positions report the same type.
        return realItemPosition;
    }

    public class TextViewHolder extends ABRecyclerViewTypeExtraHolder implements ABAdapterTypeRender, View.OnClickListener {

        /**
         * Written in fitDatas and read by onClick, so a click acts on the store last bound to this
         * holder.
         */
        private String storeId;
        @InjectView(R.id.home_bottom_result_store_item_storename)
        public TextView storeName;

        @InjectView(R.id.home_bottom_result_store_item_storeintro)
        public TextView storeIntro;

        @InjectView(R.id.home_bottom_result_store_item_storedistance)
        public TextView storeDistance;

        @InjectView(R.id.home_bottom_result_store_item_storeowner_age)
        public TextView storeAge;

        @InjectView(R.id.home_bottom_result_store_item_storeface)
        public ImageView storeface;

        @InjectView(R.id.home_bottom_result_store_item_root)
        public View storeRoot;

        public TextViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * 不要求是itemView!
         */
        @Override
        public Object getReusableComponent() {
            // The holder serves as its own render object.
            return this;
        }

        @Override
        public void fitEvents() {
            storeRoot.setOnClickListener(this);
            L.e(getClass().getName(), "TextViewHolder-fitEvents");
        }

        @Override
        public void fitDatas(int position) {

            storeId = storeIdList.get(position);
            // The bean's fields are read without a null check, so every id in storeIdList must
            // already be in the manager.
            AgentStoreBean agentStoreBean = AgentStoresManager.getInstance().getAgentStoreMap(storeId);

            // Milliseconds since the last seller-info request for this store.
            long time = System.currentTimeMillis() - agentStoreBean.lastRequestTime;

            L.e(getClass().getName(), "TextViewHolder-绑定数据-position=" + position + " time=" + time + "\n  agentStoreBean=" + agentStoreBean);
            // Throttle: a request made 3000 ms ago gives time 3000, which is not over 10000, so no
            // new request is sent. A bean stamped 0 gives a very large time and qualifies.
            if (TextUtils.isEmpty(agentStoreBean.storeOwnerName) && time > 10000) {
                // The stamp is set before the "B" test, so ids containing "B" are stamped too but
                // never queried.
                agentStoreBean.lastRequestTime = System.currentTimeMillis();
                if (storeId.indexOf("B") == -1) {//只对不含"B"的ID查询店主信息
                    FastHttp.getInstance().fastQuerySellerInfomation(storeId, context);
                }
            }


            // Until an owner name is present, the row falls back to the store's own name and
            // address.
            if (TextUtils.isEmpty(agentStoreBean.storeOwnerName)) {
                storeName.setText(agentStoreBean.storeName);
                storeIntro.setText(agentStoreBean.address);
            } else {
                storeName.setText(agentStoreBean.storeOwnerName);
                storeIntro.setText(agentStoreBean.storeOwnerQianming);
            }

            // An empty URL cancels any pending load into this reused ImageView, so an image meant
            // for an earlier store cannot arrive late.
            if (!TextUtils.isEmpty(agentStoreBean.storeFaceUrl)) {
                ImageLoader.getInstance().displayImage(agentStoreBean.storeFaceUrl, storeface);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(storeface);
                storeface.setImageDrawable(null);
            }
            // For ids containing "B" this drawable replaces whatever the URL branch above
            // displayed.
            if (storeId.indexOf("B") != -1) { //默认头像
                ImageLoader.getInstance().displayImage("drawable://2130837936", storeface);
            }

            if (TextUtils.isEmpty(agentStoreBean.storeOwnerAge)) {
                // INVISIBLE, not GONE, keeps the age view's space in the layout.
                storeAge.setVisibility(View.INVISIBLE);
            } else {
                storeAge.setText(agentStoreBean.storeOwnerAge);
                storeAge.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(agentStoreBean.distance)) {
                storeDistance.setText(agentStoreBean.distance);
            } else {
                // Cleared explicitly so a recycled holder does not keep the previous store's
                // distance.
                storeDistance.setText("");
            }


        }

        @Override
        public void onClick(View v) {
            context.resetBottom();
            context.changeAgentStoreDetail(storeId);
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList(List<String> storeIdList) {
        // Replaces the id list and redraws the rows.
        this.storeIdList = storeIdList;
        notifyDataSetChanged();
    }
}
