package cn.pritera.sibufastshopping.view.ObservableList;

import android.view.ViewGroup;

/**
 * This interface helps views to make themselves scrollable with
 * {@link ObservableScrollViewCallbacks}.
 */
public interface Scrollable {
    /**
     * Called when the add the callbacks.
     *
     * @param callbacks The callbacks.
     */
    void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    /**
     * Called when you want to set user touch enabled/disabled.
     *
     * @param touchInterceptionViewGroup TouchInterceptionViewGroup to control the enabled/disabled
     *                                   the user touch.
     */
    void setTouchInterceptionViewGroup(ViewGroup touchInterceptionViewGroup);

    /**
     * @return The current vertical scroll origin.
     */
    int getCurrentScrollY();

    /**
     * Called when the scroll the content vertically.
     *
     * @param scrollY Vertical scroll to move.
     */
    void scrollVerticallyTo(int scrollY);
}
