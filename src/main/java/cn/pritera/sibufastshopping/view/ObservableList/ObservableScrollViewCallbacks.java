package cn.pritera.sibufastshopping.view.ObservableList;

/**
 * A callback interface that a scrollable view can notify of scroll events.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * Called when the view is scrolled.
     *
     * @param scrollY        Current vertical scroll origin.
     * @param firstScroll    True when this is called for the first time in this consecutive scroll.
     * @param dragging       True if the scroll is called while dragging.
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called the down motion event.
     */
    void onDownMotionEvent();

    /**
     * Called the up/cancel motion event.
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
