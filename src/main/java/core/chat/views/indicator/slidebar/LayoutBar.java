/*
 * Wraps an inflated layout as a slide bar whose size comes from that layout's own layout params,
 * falling back to the tab's size. The constructor inflates the view once and records its declared
 * width and height. getHeight and getWidth return those fixed values when positive; when they are
 * zero or negative, they write the tab size into the shared layoutParams so the view follows the
 * tab.
 */
package core.chat.views.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LayoutBar implements ScrollBar {
    protected Context context;
    protected View view;
    protected int layoutId;
    protected int height;
    protected int width;
    protected Gravity gravity;

    public LayoutBar(Context context, int layoutId) {
        this(context, layoutId, Gravity.BOTTOM);
    }

    public LayoutBar(Context context, int layoutId, Gravity gravity) {
        this.context = context;
        this.layoutId = layoutId;
        // Inflating against a throwaway LinearLayout, without attaching to it, gives the root
        // element layout params from its layout_width and layout_height attributes, which the next
        // lines read.
        this.view = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
        layoutParams = this.view.getLayoutParams();
        height = view.getLayoutParams().height;
        width = view.getLayoutParams().width;
        this.gravity = gravity;
    }


    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    /**
     * @param tabHeight the tab height is set by app
     */
    @Override
    public int getHeight(int tabHeight) {
        if (height <= 0) {
            layoutParams.height = tabHeight;
            return tabHeight;
        } else {
            return height;
        }
    }

    /**
     * @param tabWidth the tab width is set by app
     */
    @Override
    public int getWidth(int tabWidth) {
        if (width <= 0) {
            layoutParams.width = tabWidth;
            return tabWidth;
        } else {
            return width;
        }
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    private ViewGroup.LayoutParams layoutParams;

}
