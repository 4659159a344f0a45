package core.chat.views.indicator.slidebar;

import android.view.View;

/**
 * the Scrollbar in the implement,keep the width and height,
 * inject a blank view in the custom layout.
 * if the value of the width or height set by setWidth/setHeight,
 * they will be matched with width/height always
 */
public interface ScrollBar {
    /**
     * the Gravity of the scroll bar,will effects the HeaderViewPagerIndicator layout
     * TOP：the bar will show above the tab. the height of the bar will add to the HeaderViewPagerIndicator's padding top
     * TOP_FLOAT：the effect same to TOP,but typically the height of the ScrollBar is small,represented as a line
     * BOTTOM：the bar will show below the tab. the height of the bar will add to the HeaderViewPagerIndicator's padding bottom
     * BOTTOM_FLOAT：the effect same to BOTTOM,but typically the height of the ScrollBar is small,represented as a line
     * CENTENT：the bar will show in the center of the tab.
     * CENTENT_BACKGROUND：the bar will show in the center of the tab.背景色
     */
    enum Gravity {TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND}

    /**
     * Reports pager scrolling. LayoutBar leaves this empty.
     */
    void onPageScrolled(int position, float offset, int offsetPixels);

    /**
     *
     * @param tabHeight
     * @return if you return 0,the height is the HeaderViewPagerIndicator's height and bottom padding(top or bottom),
     *if you return a value<0,the param will pass to the parent.if the is a scrollbar's implement ,the height will auto adjust
     */
    int getHeight(int tabHeight);

    /**
     * @param tabWidth
     * @return  if you return 0,the width is the tab's width,if you return a value<0,the param will pass to the parent
     */
    int getWidth(int tabWidth);

    /**
     * The view drawn as the bar. LayoutBar returns the same inflated instance on every call.
     */
    View getSlideView();

    /**
     * Picks the placement described in Gravity. LayoutBar defaults to BOTTOM.
     */
    Gravity getGravity();
}
