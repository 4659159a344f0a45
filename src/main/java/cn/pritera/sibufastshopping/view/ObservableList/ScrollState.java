package cn.pritera.sibufastshopping.view.ObservableList;

/**
 * <h2>ScrollState</h2>
 * <p/>
 * The enumeration class that indicates the scrolling direction of {@link ObservableScrollViewCallbacks#onUpOrCancelMotionEvent}.
 */
public enum ScrollState {
    /**
     * Direction passed to onUpOrCancelMotionEvent when a touch ends.
     */
    STOP, UP, DOWN
}
