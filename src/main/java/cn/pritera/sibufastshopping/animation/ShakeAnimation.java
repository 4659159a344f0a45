/*
 * Each static helper builds an AnimatorSet of property animators played together on one View,
 * applies the shared static duration and starts it immediately. Duration is read when a set is
 * built, so setDuration affects only later animations. Keyframe values in each animator are spaced
 * evenly over that duration. Two helpers return their started set; the rest return nothing.
 */
package cn.pritera.sibufastshopping.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import cn.pritera.sibufastshopping.context.MyContext;

/**
 * 在出现某些事件时，晃动视图。
 */
public class ShakeAnimation {

    /** 动画的执行时间*/
    private static long duration = 1000;

    public static long getDuration() {
        return duration;
    }

    public static void setDuration(long duration) {
        ShakeAnimation.duration = duration;
    }

    /**
     * 摆动动画，视图会出现左右的摆动并复原。
     * 
     * @param target
     *            要实现动画的View
     */
    public static void enlargeAnimation(View target) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.setDuration(duration);
        // Ten keyframes make nine steps of about 111 ms at the default 1000 ms: scale dips to 0.9,
        // holds at 1.1 while rotation swings ±3 degrees, then returns to 1 and 0.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f,
                        1.1f, 1.1f, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f,
                        1.1f, 1.1f, 1),
                ObjectAnimator.ofFloat(target, "rotation", 0, -3, -3, 3, -3, 3, -3, 3, -3, 0)

        );
        animatorSet.start();
    }

    /**
     * 跳动动画，视图会出现上下的跳动并复原。
     * 
     * @param target
     *            要实现动画的View
     */
    public static void bounceAnimation(View target) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.setDuration(duration);
        // Six steps of about 167 ms: down 15 px, up to 15 px above, back to 0, then a smaller 10
        // px swing before settling at 0.
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "translationY", 0, 15, -15, 0, -10,
                10, 0)

        );
        animatorSet.start();
    }

    /**
     * 放大动画，视图从无放大并伸缩后复原。
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static AnimatorSet amplifyAnimation(View target) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.setDuration(duration);
        // Starts at scale 0, so the view is invisible; X and Y run out of phase (1.25 against 0.75
        // and back) for a squash and stretch before settling at 1.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0, 0.75f, 1f, 1.25f, 0.75f, 1.15f, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 0, 0.75f, 1f, 0.75f, 1.25f, 0.85f, 1)

        );
        animatorSet.start();
        return animatorSet;
    }

    /**
     * 从顶部下落动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void BounceInDownAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // Starts one view height above its place; before layout getHeight() is 0, so the view only
        // fades and bounces in place. Alpha is full after a third (about 333 ms), and the drop
        // overshoots 30 px below.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(target, "translationY", -target.getHeight(), 30, -10, 0)
        );
        animatorSet.start();
    }

    /**
     * 从底部上升动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void BounceInUpAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // Enters from below by the measured height, which is also 0 before the first measure pass,
        // overshooting 30 px above and then 10 px below.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", target.getMeasuredHeight(), -30, 10,
                        0),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1f, 1f, 1f)
        );
        animatorSet.start();
    }

    /**
     * 弹出动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void BounceInAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // Pops from 30% scale to 105%, back to 90%, then 100%, and is fully opaque after the first
        // third.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f, 1f, 1f),
                ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1.05f, 0.9f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1.05f, 0.9f, 1f));
        animatorSet.start();
    }
    /**
     * 缩放弹出动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static AnimatorSet ZoomInRightAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // Grows from zero width and 10% height, passing 0.475 at the halfway point (500 ms by
        // default).
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0f, 0.475f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.475f, 1f),
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f, 1f)
        );
        animatorSet.start();
        return animatorSet;
    }
    /**
     * 向右侧缩小消失动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void ZoomOutRightAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // Stays opaque through the first half while shrinking to 10%; translationX nudges 60 px
        // left, then runs to MyContext.width px right as alpha falls to 0.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 1f, 0f),
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(target, "translationX",0,-60,MyContext.width)
        );
        animatorSet.start();
    }
    /**
     * 逐渐出现动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void FadeInAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
        );
        animatorSet.start();
    }
    /**
     * 逐渐消失动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void FadeOuttAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // Only alpha changes, so the hidden view stays laid out and still receives touches.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f)
        );
        animatorSet.start();
    }
    /**
     * 从右侧逐渐出现动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void FadeInRightAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // Starts a fixed 400 px to the right, regardless of view size or screen density.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationX",400,0)
        );
        animatorSet.start();
    }
    
    /**
     * 向右侧逐渐消失动画
     * 
     * 
     * @param target
     *            要实现动画的View
     */
    public static void FadeOutRightAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // The drift is a quarter of the width by integer division, e.g. a width of 250 gives 62
        // px; a width of 0 before layout gives none.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(target, "translationX",0,target.getWidth()/4)
        );
        animatorSet.start();
    }
}
