package core.chat.support.recyclerview.adapter.extra;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of {@link ABRecyclerViewTypeExtraViewAdapter}: of its items, and of its header and
 * footer views.
 */
public class ABRecyclerViewTypeExtraHolder extends RecyclerView.ViewHolder {

    public ABRecyclerViewTypeExtraHolder(View itemView) {
        super(itemView);
    }
}
