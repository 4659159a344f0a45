/*
 * Lists saved search history entries in a recycler view, with header and footer views handed to
 * the base adapter. Each item is rendered by a TextViewHolder whose views ButterKnife injects.
 * fitDatas shows the entry's title and subtitle and remembers the position, and fitEvents attaches
 * the click listener. A click passes the whole list and that position to SearchActivity.goMap.
 * refreshList replaces the data and notifies the adapter.
 */
package cn.pritera.sibufastshopping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.SearchActivity;
import cn.pritera.sibufastshopping.bean.SearchHistoryBean;

import core.chat.log.L;
import core.chat.support.recyclerview.adapter.ABAdapterTypeRender;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraHolder;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraViewAdapter;

import java.util.List;

public class SearchHistoryAdapter extends ABRecyclerViewTypeExtraViewAdapter {

    List<SearchHistoryBean> historyList;
    SearchActivity context;

    public SearchHistoryAdapter(SearchActivity context, List<SearchHistoryBean> historyList, View headerView, View footerView) {
        // The first argument goes to the base adapter unchanged, together with the header and
        // footer views.
        super(2131494129, headerView, footerView);
        this.historyList = historyList;
        this.context = context;
    }

    @Override
    public ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder> getAdapterTypeRenderExcludeExtraView(int viewType) {
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.activity_search_history_item, null);
        return new TextViewHolder(itemLayoutView);
    }


    @Override
    public int getItemCountExcludeExtraView() {
        return historyList.size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        // The view type equals the position, so no two items report the same type.
        return position;
    }


    public class TextViewHolder extends ABRecyclerViewTypeExtraHolder implements ABAdapterTypeRender, View.OnClickListener {

        @InjectView(R.id.activity_search_history_item_title)
        TextView title;
        @InjectView(R.id.activity_search_history_item_subtitle)
        TextView subtitle;
        @InjectView(R.id.activity_search_history_item_rootlayout)
        View rootlayout;
        /**
         * The position from the last fitDatas call; onClick sends this one to goMap.
         */
        int postion;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public Object getReusableComponent() {
            return this;
        }

        @Override
        public void fitEvents() {
            L.e(getClass().getName(), "TextViewHolder-fitEvents");
            rootlayout.setOnClickListener(this);
        }


        @Override
        public void fitDatas(int position) {
            postion = position;
            SearchHistoryBean bean = historyList.get(position);
            // Appending "" turns a null title or subtitle into the text "null" instead of passing
            // null to setText.
            title.setText(bean.title + "");
            subtitle.setText(bean.subTitle + "");
        }

        @Override
        public void onClick(View v) {
            context.goMap(historyList, postion);
        }
    }

    /**
     * Keeps the given list reference rather than a copy, then redraws every item.
     */
    public void refreshList(List<SearchHistoryBean> historyBeen) {
        this.historyList = historyBeen;
        notifyDataSetChanged();
    }
}
