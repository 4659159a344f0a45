package com.chat.utils.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the message box screen. Its rows are PinnedItems; the screen uses it as a plain list.
 */
public class PinnedSectionListView extends ListView {

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
