package core.chat.support.recyclerview.listener;

import android.support.v7.widget.RecyclerView;

/** Told of a RecyclerView's scroll state changes and scrolls. */
public interface OnRecyclerViewScrollListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
