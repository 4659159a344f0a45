package cn.pritera.sibufastshopping.uitl;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Short view animations of the round loading button.
 */
public class MyAnimation {

    /** Grows the view from nothing to its size around its centre. */
    public static void enlargeAnimation(View view) {
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        view.startAnimation(scale);
    }

    /** Fades the view in while it grows. */
    public static void alphaAndScaleAnimation(View view) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0, 1));
        set.addAnimation(new ScaleAnimation(0.5f, 1, 0.5f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(500);
        view.startAnimation(set);
    }
}
