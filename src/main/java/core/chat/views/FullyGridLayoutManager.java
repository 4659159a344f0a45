package core.chat.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that measures all its rows, so a RecyclerView inside a scrolling page shows every item
 * (the support library's grid already measures itself by its content, so it only names the role).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
