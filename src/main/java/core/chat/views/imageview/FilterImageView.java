package core.chat.views.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture of an image message. Both chat adapters bind the same row layouts, one as this view
 * and one as a SmartImageView, so it is one.
 */
public class FilterImageView extends SmartImageView {

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
