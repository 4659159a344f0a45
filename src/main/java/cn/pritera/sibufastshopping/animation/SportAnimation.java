/*
 * Builds translation animations for a View. The jump helpers return an unstarted ObjectAnimator on
 * translationX with a linear interpolator, whose update listener sets translationY from a parabola
 * of horizontal progress, moving the view along an arc; the caller must start it. The other
 * helpers start at once with fixed durations, two of them through the view Animation framework.
 * Only the jump helpers read the static duration.
 */
package cn.pritera.sibufastshopping.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 一些动画
 */
public class SportAnimation {


    /** 动画的执行时间*/
    private static long duration = 500;
    
    public static long getDuration() {
        return duration;
    }

    /**
     * Affects only jump animators built afterwards, since each reads duration when it is created.
     */
    public static void setDuration(long duration) {
        SportAnimation.duration = duration;
    }

    public static Animator jumpAnimation(final View target, final int X) {
        
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationX",0,X).setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (Float) animation.getAnimatedValue();
                // 抛物线轨迹：起点和终点处 Y 为 0
                float y = (float) -(-0.07 * ((v - X) * v));
                // y = 0.07·v·(v − X) is 0 at v = 0 and v = X and negative, so upward, between them
                // for either sign of X; at v = X/2 it peaks at 0.0175·X², which is 175 px for X =
                // 100.
                target.setTranslationY(y);
                System.out.println("V=" + v + "   Y=" + y);
            }
        });
        return anim;
    }

    public static Animator jumpLeftAnimation(final View target ,final float X){
        System.out.println("target.getX()   " + target.getX());
        // Starts X px left of the layout position and stops at translationX 1, so v runs from 0 to
        // X + 1.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationX",-X,1).setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float)animation.getAnimatedValue();
                float v = value+X;
                // Zero at v = 0 and v = X, peaking 0.005·X² px up (200 px for X = 200); the last
                // frame, v = X + 1, leaves 0.02·(X + 1) px, which is 2.02 px down for X = 100.
                float y = (float) -(-0.02 * ((v- X) * v));
                target.setTranslationY(y);
                System.out.println("  value = " +value + "V=" + v + "   Y=" + y +
                "  targetX="+  target.getX());
            }
        });
        return anim;
    }
    
    public static Animator jumpLeftAnimation(final View target ,final float X,final float length){
        System.out.println("target.getX()   "+X+" length+X   "+length+X);
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationX",X,length+X).setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float)animation.getAnimatedValue();
                // v runs from 0 to length, so the arc is 0 at both ends and rises 0.005·length²,
                // which is 50 px for a length of 100; negative lengths also arc upward.
                float v = value-X;
                float y = (float) -(-0.02 * ((v- length) * v));
                target.setTranslationY(y);
            }
        });
        return anim;
    }
    
    public static Animator jumpToLeftAnimation(View target ,float X,final float toX){
        // X = 50 and toX = -150 give a length of -200 and a 200 px arc peaking at translationX
        // -50.
        float length =  toX-X;
        Animator anim = jumpLeftAnimation(target,X,length);
        return anim;
    }
    
    public static Animator jumpLeftAnimation(final View target){
        // getX() includes any current translationX and is read once here, so moving the view
        // before the animator starts does not change the arc.
        final float X =  target.getX();
        System.out.println("target.getX()   "+target.getX());
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationX",-X,1).setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float)animation.getAnimatedValue();
                float v = value+X;
                float y = (float) -(-0.02 * ((v- X) * v));
                target.setTranslationY(y);
                System.out.println("  value = " +value + "V=" + v + "   Y=" + y +
                "  targetX="+  target.getX());
            }
        });
        return anim;
    }
    public static Animator jumpLeftAnimation2(final View target){
        float X =  target.getX();
        // Runs translationX from -x to -x + 100 with a 50 px arc; a getX of 300 gives -300 to
        // -200.
        Animator anim = jumpLeftAnimation(target,-X,100);
        return anim;
    }
    
    public static Animator leftRunAnimation2(final View target){
        target.getX();
        // Slides left by its own width in 500 ms; a width of 0 before layout means no movement.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationX",0,-target.getWidth());
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        anim.start();
        return anim;
    }
    public static Animator leftRunAnimation1(final View target){
        target.getX();
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationX",target.getWidth(),0);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        anim.start();
        return anim;
    }
    public static Animator initLeftAnimation(final View target){
        target.getX();
        // Equal start and end values over 1 ms just place the view one width to the left and leave
        // it there.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationX",-target.getWidth(),-target.getWidth());
        anim.setDuration(1);
        anim.start();
        return anim;
    }
    public static Animator upAndDownAnimation(  View target){
        target.getX();
        // CycleInterpolator(3) gives sin(6πt), so the value overshoots both ends and finishes at
        // the start value -getY(): for a getY of 200 it spans -401 to 1 and stops at -200.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target,"translationY",-target.getY(), 1);
        anim.setInterpolator(new CycleInterpolator(3));
        anim.setDuration(800);
        anim.start();
        return anim;
    }
    public static Animation upAndDownAnimation2(  View target){
        Animation anim =  new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.12f);
        // Y swings up to 12% of the view's height each way three times, ending at 0.
        anim.setInterpolator(new CycleInterpolator(3));
        anim.setDuration(800);
        // A view Animation moves only the drawing, not the layout bounds or touch area; start()
        // makes it begin on the next draw.
        target.setAnimation(anim);
        anim.start();
        return anim;
    }
    public static Animation rightInAnimation2(  View target){
        Animation anim =  new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.f);
        // X swings a full view width each way three times and finishes at 0.
        anim.setInterpolator(new CycleInterpolator(3));
        anim.setDuration(800);
        target.setAnimation(anim);
        anim.start();
        return anim;
    }
    public static Animator fadeInAnimation(final View target){
        // A fixed 300 ms fade, independent of the static duration.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        anim.setDuration(300);
        anim.start();
        return anim;
    }   
    
}
