/*
 * Static helpers that start rotation animations on a given view, some with the property-animator
 * API and some with the older view-animation API. The property-animator methods start their
 * AnimatorSet before returning an Animator, which callers can use to add listeners or cancel. The
 * view-animation methods attach an AnimationSet to the view with setAnimation.
 */
package cn.pritera.sibufastshopping.uitl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.List;

public class RoundAnimation {


    /**
     * Swings the view into place from -120° and an offset of (-200, +200) px over 1000 ms. The
     * pivot animators have equal start and end values, so they pin the pivot at (-150, -150),
     * outside the view's top-left, and the view moves along an arc.
     */
    public static Animator roundAnimation(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "rotation", new float[]{-120f, 0f}),
                ObjectAnimator.ofFloat(view, "pivotX", new float[]{-150, -150}),
                ObjectAnimator.ofFloat(view, "pivotY", new float[]{-150, -150}),
                ObjectAnimator.ofFloat(view, "translationX", new float[]{-200f, 0f}),
                ObjectAnimator.ofFloat(view, "translationY", new float[]{200f,0f})
        );
        set.setDuration(1000);
        set.start();
        return set;
    }

    /**
     * 旋转、淡入、放大动画
     */
    public static void roundSelfAnimationRight(View view) {
        // Spin, fade-in and growth from the centre run together over 1000 ms.
        AnimationSet set = new AnimationSet(true);

        AlphaAnimation aa = new AlphaAnimation(0, 1);

        RotateAnimation ra = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        ScaleAnimation sa = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        set.addAnimation(ra);

        set.addAnimation(aa);

        set.addAnimation(sa);

        set.setDuration(1000);

        view.setAnimation(set);

        ra.start();

    }

    public static void progressBarRotateAnimation(View view) {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation ra = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One billion repeats of a 1000 ms turn last about 31.7 years, so in practice the spin
        // around the centre never ends.
        ra.setRepeatCount(1000000000);

        set.addAnimation(ra);

        set.setRepeatCount(1000000000);

        set.setDuration(1000);

        view.setAnimation(set);

        ra.start();

    }

    /**
     * 自身旋转一周动画
     */
    public static Animator roundSelfAnimationLeft(View view) {
        // Each single-value pivot animator starts from the current pivot and ends at the centre
        // computed from the current size, so the view must already be laid out. With width and
        // height of 0, the pivot ends at the top-left corner.
        AnimatorSet set = new AnimatorSet();
        set.playTogether
                (
                        ObjectAnimator.ofFloat(view, "rotation", new float[]{0f, 360f}),
                        ObjectAnimator.ofFloat(view, "pivotX", new float[]{view.getWidth() / 2f}),
                        ObjectAnimator.ofFloat(view, "pivotY", new float[]{view.getHeight() / 2f})
                );
        set.setDuration(1000);
        set.start();
        return set;
    }



        public static ObjectAnimator roundSelfAnimationForY(View view) {
        AnimatorSet set = new AnimatorSet();
        // A linear rotationY with 4 repeats gives five turns. set.setDuration(300) applies to each
        // turn, so the whole spin takes 1500 ms. The rotation animator is returned rather than the
        // set.
        ObjectAnimator roteView = ObjectAnimator.ofFloat(view, "rotationY", new float[]{0f, 360f});
        roteView.setInterpolator(new LinearInterpolator());
        roteView.setRepeatCount(4);

        ObjectAnimator pivotX = ObjectAnimator.ofFloat(view, "pivot", new float[]{0.5f});

        set.playTogether(roteView,pivotX);
        set.setDuration(300);
        set.start();
        return roteView;
    }
    public static AnimationSet roundSelfAnimationLeftForY(View view) {
        AnimationSet set = new AnimationSet(true);


        // Without pivot arguments, RotateAnimation pivots at (0,0), the top-left corner, and turns
        // in the view's plane. It repeats endlessly, as in progressBarRotateAnimation.
        RotateAnimation ra = new RotateAnimation(0, 360f);
        ra.setRepeatCount(1000000000);

        set.addAnimation(ra);

        set.setRepeatCount(1000000000);

        set.setDuration(1000);

        view.setAnimation(set);

        ra.start();
        return set;
    }
    static List<Point> list = new ArrayList<>();
    static int i = 0;

}
