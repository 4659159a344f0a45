/*
 * Works out a ListView's scroll offset in pixels, which the platform does not give. On each scroll
 * callback it records the height of every visible row by position, sums the heights of the rows
 * above the first visible one and subtracts that row's top. Rows not yet seen count as the first
 * visible row's height. The offset and drag state go to the callbacks, and touch up also reports
 * the direction of the last change.
 */
package cn.pritera.sibufastshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.pritera.sibufastshopping.view.ObservableList.ObservableScrollViewCallbacks;
import cn.pritera.sibufastshopping.view.ObservableList.ScrollState;
import cn.pritera.sibufastshopping.view.ObservableList.Scrollable;

/**
 * A ListView that tells its callbacks how far its content has scrolled (in pixels, from the heights
 * of the rows it has shown) and when a touch starts and ends.
 */
public class ObservableListView extends ListView implements Scrollable {
    /**
     * Last known height of each row position seen. A row whose height changes is updated only when
     * it is shown again.
     */
    private final SparseIntArray rowHeights = new SparseIntArray();
    private ObservableScrollViewCallbacks callbacks;
    private int scrollY;
    private int prevScrollY;
    /**
     * True until the first change reported after a touch down.
     */
    private boolean firstScroll = true;
    private boolean dragging;

    public ObservableListView(Context context) {
        this(context, null);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Another setOnScrollListener call would replace this listener and stop the reports.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                onScrollChanged();
            }
        });
    }

    private void onScrollChanged() {
        // Without callbacks nothing is recorded; without rows there is no top row to measure.
        if (callbacks == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            rowHeights.put(first + i, getChildAt(i).getHeight());
        }
        int above = 0;
        for (int i = 0; i < first; i++) {
            // Example: rows of 100 px with row 3 first visible at top -20 give above = 300 and
            // scrollY = 320.
            above += rowHeights.get(i, getChildAt(0).getHeight());
        }
        // Keeps the value before this change, for onTouchEvent to compare against on up.
        prevScrollY = scrollY;
        scrollY = above - getChildAt(0).getTop();
        // Fires only on a real change, and firstScroll is true only for the first one after a
        // down.
        if (scrollY != prevScrollY) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
            firstScroll = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callbacks != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    firstScroll = true;
                    dragging = true;
                    callbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // A growing offset reports UP, a shrinking one DOWN, and no change STOP.
                    callbacks.onUpOrCancelMotionEvent(scrollY > prevScrollY ? ScrollState.UP
                            : scrollY < prevScrollY ? ScrollState.DOWN : ScrollState.STOP);
                    break;
                default:
                    break;
            }
        }
        // Every event still goes on to ListView, so scrolling and clicks work as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
    }

    @Override
    public int getCurrentScrollY() {
        return scrollY;
    }

    /**
     * Assumes every row has the first visible row's height; y = 250 with 100 px rows selects row 2
     * with its top at -50. A missing or zero-height row counts as 1 px, which avoids dividing by
     * zero.
     */
    @Override
    public void scrollVerticallyTo(int y) {
        View first = getChildAt(0);
        int rowHeight = first == null || first.getHeight() == 0 ? 1 : first.getHeight();
        setSelectionFromTop(y / rowHeight, -(y % rowHeight));
    }
}
