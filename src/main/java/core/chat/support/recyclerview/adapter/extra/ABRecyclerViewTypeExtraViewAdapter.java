package core.chat.support.recyclerview.adapter.extra;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import core.chat.support.recyclerview.adapter.ABAdapterTypeRender;

/**
 * RecyclerView adapter with an optional header view before the items and an optional footer view
 * after them (a null view counts as none). Subclasses deal with the items only, by positions that
 * leave the header out. Each item view keeps its render as tag under the given tag key, so binding
 * a position reaches the render that made the view.
 */
public abstract class ABRecyclerViewTypeExtraViewAdapter extends RecyclerView.Adapter<ABRecyclerViewTypeExtraHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final int tagKey;
    private final View headerView;
    private final View footerView;

    public ABRecyclerViewTypeExtraViewAdapter(int tagKey, View headerView, View footerView) {
        this.tagKey = tagKey;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /** Makes the render of an item type; the type is one that getItemViewTypeExcludeExtraView gave. */
    public abstract ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder> getAdapterTypeRenderExcludeExtraView(int viewType);

    /** The number of items, header and footer left out. */
    public abstract int getItemCountExcludeExtraView();

    /** The type of the item at this position, counted from the first item after the header. */
    public abstract int getItemViewTypeExcludeExtraView(int position);

    @Override
    public ABRecyclerViewTypeExtraHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ABRecyclerViewTypeExtraHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            return new ABRecyclerViewTypeExtraHolder(footerView);
        }
        ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder> render = getAdapterTypeRenderExcludeExtraView(viewType);
        ABRecyclerViewTypeExtraHolder holder = render.getReusableComponent();
        holder.itemView.setTag(tagKey, render);
        render.fitEvents();
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ABRecyclerViewTypeExtraHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type != TYPE_HEADER && type != TYPE_FOOTER) {
            ((ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder>) holder.itemView.getTag(tagKey))
                    .fitDatas(position - headerCount());
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + getItemCountExcludeExtraView() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        int itemPosition = position - headerCount();
        if (itemPosition >= getItemCountExcludeExtraView()) {
            return TYPE_FOOTER;
        }
        return getItemViewTypeExcludeExtraView(itemPosition);
    }

    private int headerCount() {
        return headerView != null ? 1 : 0;
    }
}
