package core.chat.views.ptr;

import android.view.View;

/**
 * Pull-to-refresh callbacks: checkCanDoRefresh decides whether a refresh may start, and
 * onRefreshBegin starts it.
 */
public interface PtrHandler {

    /**
     * Check can do refresh or not. For example the content is empty or the first child is in view.
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * When refresh begin
     *
     * @param frame
     */
    void onRefreshBegin(final PtrFrameLayout frame);
}
