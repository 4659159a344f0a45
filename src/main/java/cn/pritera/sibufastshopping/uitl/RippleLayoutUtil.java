/*
 * Wraps a view in a MaterialRippleLayout using one of three preset ripple styles and returns the
 * wrapper. Each method returns null when ToolUtil reports an SDK version below 14, so callers must
 * handle null and keep using the bare view.
 */
package cn.pritera.sibufastshopping.uitl;

import android.graphics.Color;
import android.view.View;

import cn.pritera.sibufastshopping.animation.MaterialRippleLayout;

public class RippleLayoutUtil {


    // 涟漪效果
    public static MaterialRippleLayout getButtonRipple(View view) {

        if (ToolUtil.getAndroidSDKVersion() >= 14)
            return MaterialRippleLayout.on(view).rippleColor(Color.parseColor("#FF2020"))
                    .rippleAlpha(0.6f).rippleDelayClick(false).rippleHover(true).rippleDuration(1000)
                    .rippleFadeDuration(2000).type(1) // 背景的类型
                    .rippleOverlay(false).// 前背景接口
                    create();
        else
            return null;
    }

    /**
     * Differs from the button preset: pink colour, 50% alpha, delay-click flag on and a 1000 ms
     * fade.
     */
    public static MaterialRippleLayout getIcoRipple(View view) {
        if (ToolUtil.getAndroidSDKVersion() >= 14)
            return MaterialRippleLayout.on(view).rippleColor(Color.parseColor("#EC8385"))
                    .rippleAlpha(0.5f).rippleDelayClick(true).rippleHover(true).rippleDuration(1000)
                    .rippleFadeDuration(1000).type(2) // 背景的类型
                    .rippleOverlay(false).// 前背景接口
                    create();
        else
            return null;
    }

    // 不设置涟漪颜色
    public static MaterialRippleLayout getButtonRipple3(View view) {
        // No colour is set, so the layout's own default applies; hover is off.
        if (ToolUtil.getAndroidSDKVersion() >= 14)
            return MaterialRippleLayout.on(view)
                    .rippleAlpha(0.6f).rippleDelayClick(false).rippleHover(false).rippleDuration(1000)
                    .rippleFadeDuration(2000).type(3).// 背景的类型
                    rippleOverlay(false).// 前背景接口
                    create();
        else
            return null;
    }

}
