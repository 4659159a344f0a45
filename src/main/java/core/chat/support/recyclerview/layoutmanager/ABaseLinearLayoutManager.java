/*
 * Wraps RecyclerView scroll callbacks. The nested manager registers a plain listener that forwards
 * each event. setOnRecyclerViewScrollLocationListener uses it to check, only once scrolling
 * settles, whether the first or last adapter item is fully visible. Each call adds another
 * listener, and none are removed here.
 */
package core.chat.support.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import core.chat.support.recyclerview.listener.OnRecyclerViewScrollListener;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;

/**
 * LinearLayoutManager that tells a listener when its RecyclerView stops scrolling with the first
 * item fully shown (top) or the last item fully shown (bottom).
 */
public class ABaseLinearLayoutManager extends LinearLayoutManager {
    private final RecyclerViewScrollManager scrollManager = new RecyclerViewScrollManager();

    public ABaseLinearLayoutManager(Context context) {
        super(context);
    }

    public void setOnRecyclerViewScrollLocationListener(RecyclerView recyclerView,
            final OnRecyclerViewScrollLocationListener listener) {
        scrollManager.addScrollListener(recyclerView, new OnRecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Without the empty check, an empty list would report the bottom: the last index,
                // 0 - 1 = -1, equals the -1 returned when nothing is visible.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || getItemCount() == 0) {
                    return;
                }
                // The two checks are independent, so a list short enough to fit entirely fires top
                // and then bottom.
                if (findFirstCompletelyVisibleItemPosition() == 0) {
                    listener.onTopWhenScrollIdle(recyclerView);
                }
                if (findLastCompletelyVisibleItemPosition() == getItemCount() - 1) {
                    listener.onBottomWhenScrollIdle(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    public RecyclerViewScrollManager getRecyclerViewScrollManager() {
        return scrollManager;
    }

    /** Hands a RecyclerView's scroll events on to the listeners added here. */
    public static class RecyclerViewScrollManager {

        public void addScrollListener(RecyclerView recyclerView, final OnRecyclerViewScrollListener listener) {
            // addOnScrollListener adds alongside any existing listeners rather than replacing
            // them, so each addScrollListener call stacks one more forwarder.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }
}
