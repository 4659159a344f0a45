package core.chat.support.recyclerview.listener;

import android.support.v7.widget.RecyclerView;

/** Told when a RecyclerView stops scrolling at the top or at the bottom of its items. */
public interface OnRecyclerViewScrollLocationListener {

    void onTopWhenScrollIdle(RecyclerView recyclerView);

    void onBottomWhenScrollIdle(RecyclerView recyclerView);
}
