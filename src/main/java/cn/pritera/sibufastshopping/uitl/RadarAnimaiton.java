/*
 * Shows a full-screen, undimmed dialog holding a pulsing radar view, and on each pulse fades in
 * dot views at stored or random points; playdown then drops marker icons into the same dialog. The
 * methods share static state. animationPlay sets view, dialog, radarView, set, radarAnim and the
 * point list, so playdown, animationEnd, stop and closeDialog depend on it having run first. stop
 * and closeDialog both cancel the property animator and dismiss the dialog, while animationEnd
 * only hides the radar view and leaves the dialog open.
 */
package cn.pritera.sibufastshopping.uitl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.view.RadarView;

import core.chat.api.SL;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RadarAnimaiton {


    static View view;
    static AnimationSet set;
    static RadarView radarView;
    static Dialog dialog;
    static ObjectAnimator radarAnim;

    static int i = 0;
    static int h, w;


    /**
     * 取消动画
     */
    public static void stop() {

        if (radarAnim != null) {
            radarAnim.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 取消动画
     */
    public static void animationEnd() {

        // set and radarView are both assigned in animationPlay, so a non-null set means radarView
        // exists too.
        if (set != null) {
            radarView.clearAnimation();
            radarView.setVisibility(View.GONE);
        }
    }
    /**
     * 关闭Dialog
     *
     */
    public static void closeDialog() {
        if (radarAnim != null) {
            radarAnim.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    static Random random = new Random();

    /**
     * 下降动画
     *
     */
    public static AnimatorSet playdown(List<Point> dlist) {

        SL.e("dlist.size" + dlist.size());
        int height = 78;
        int width = 52;
        AnimatorSet s = null;
        if (dlist.size() > 0) {
            for (int a = 0; a < dlist.size(); a++) {
                ImageView imageView = new ImageView(view.getContext());
                imageView.setX(dlist.get(a).x  - (width / 2));
                imageView.setY(dlist.get(a).y - height);
                imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.ic_home_btn_location_agentstore));
                 s = RadarAnimaiton.topDownAnimation(imageView);
                // topDownAnimation has already started the set; cancelling it lets it restart with
                // this marker's delay and a 1000 ms duration.
                s.cancel();
                s.setStartDelay(random.nextInt(500) * a + 1);
                s.setDuration(1000);
                s.start();
                // Markers are added to the dialog from animationPlay and stay there until it is
                // dismissed.
                dialog.addContentView(imageView, new ViewGroup.LayoutParams(width, height));
            }
        }
        return s;
    }
    /**
     * Points shared between calls. They are replaced on each pulse when mode is -1; otherwise they
     * are reused as an earlier call left them.
     */
    static List<Point> list = new ArrayList<>();
    /**
     * 雷达扫描动画
     *
     * @param mode -1=随机生成点，其他值使用已有的点
     */
    public static void animationPlay(View view, final int mode) {
        RadarAnimaiton.view = view;
        // The dialog window is sized to the screen dimensions from SFManager; dimAmount 0 keeps
        // the screen behind it undarkened.
        w = SFManager.getInstance().getWidth();
        h = SFManager.getInstance().getHeigh();
        dialog = new Dialog(view.getContext(), R.style.Dialog_NoTitle);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The main radar view is built with the screen centre (w/2, h/2) and 150.
        radarView = new RadarView(view.getContext(), w/2, h/2, 150);
        dialog.setContentView(radarView, params);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.dimAmount = 0.0f;
        wlp.width = w;
        wlp.height = h;
        window.setAttributes(wlp);
        dialog.show();
        Log.e("tag", "dialog.show");


        // Scales from 0 to 3 around the view's centre while fading from opaque to transparent. The
        // set's 2000 ms duration applies to both children, and a repeat count of Integer.MAX_VALUE
        // makes the pulse effectively endless.
        set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0, 3, 0, 3,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);       //缩放动画
        scaleAnimation.setRepeatCount(Integer.MAX_VALUE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setRepeatCount(Integer.MAX_VALUE);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(2000);
        radarView.setAnimation(set);
        set.start();

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Runs once per scale repeat, about every 2000 ms. nextInt(20) gives 0–19, % 18
                // folds 18 and 19 to 0 and 1, and +3 gives 3–20 points. x falls in [150, w/2+300)
                // and y in [150, h/2+300); for w=1080, x ranges over 150–839.
                int pointCount=0;
                if (mode == -1) {
                    pointCount = random.nextInt(20) % 18 + 3;
                    list = new ArrayList<>();

                    for (int a = 0; a < pointCount; a++) {
                        Point p = new Point(new Random().nextInt(w / 2 + 150) + 150, new Random().nextInt(h / 2 + 150) + 150);
                        list.add(p);
                    }
                }

                for (int a = 0; a < list.size(); a++) {
                    // Each dot gets a random third argument of 5–13, against 150 for the main
                    // radar view, and fades via alphaInAnimation. Dots added on earlier pulses
                    // stay in the dialog.
                    RadarView dotView = new RadarView(RadarAnimaiton.view.getContext(),  list.get(a).x, list.get(a).y, new Random().nextInt(9) + 5);
                    dotView.setEndColor(0xffffff00);
                    dotView.setStartColor(0x00ffffff);//00ffffff
                    dotView.initPaint();
                    dialog.addContentView(dotView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    alphaInAnimation(dotView);
                }
            }
        });

        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "zhy", new float[]{0.0F, 1.0F}).setDuration(2000);
        // Stored statically so that stop and closeDialog can cancel it.
        radarAnim = anim;
        anim.setRepeatCount(Integer.MAX_VALUE);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();//返回的属于动画计算出来的进度值
                float r = radarView.getRaduis() * 3 * cVal;
            }
        });
    }


    /**
     * 视图淡入动画效果
     */
    public static void alphaInAnimation(View view) {
        AnimatorSet set = new AnimatorSet();
        // Eight keyframes over 2000 ms give seven steps of about 286 ms each. The view stays
        // invisible for the first three steps (about 857 ms), becomes opaque, dips to half,
        // returns to full and ends at alpha 0.
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F, 0.0F}));
        set.setDuration(2000);
        set.setInterpolator(new AccelerateDecelerateInterpolator());

        set.start();
    }


    /**
     * 生成掉落动画
     */

    public static AnimatorSet topDownAnimation(View view) {
        // Moves translationY from -200 to the view's current y while holding translationX at its
        // current x. The set starts here, so the returned set is already running.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getX(), view.getX()}),
                ObjectAnimator.ofFloat(view, "translationY", new float[]{-200f, view.getY()}));
        set.setDuration(2000);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();

        return set;
    }
}
