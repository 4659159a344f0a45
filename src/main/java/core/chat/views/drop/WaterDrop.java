/*
 * Draws the unread count as centered white text on a red oval built in code, so a layout needs no
 * attributes for the look.
 */
package core.chat.views.drop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The unread count badge of a conversation row: white text on a red oval.
 */
public class WaterDrop extends TextView {

    public WaterDrop(Context context) {
        this(context, null);
    }

    public WaterDrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable drop = new GradientDrawable();
        drop.setShape(GradientDrawable.OVAL);
        drop.setColor(Color.RED);
        // The oval stretches to the view's size, so equal width and height give a circle.
        setBackground(drop);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
