/*
 * Loading indicator that inflates view_loading_assemable and pulses two images in opposite phase.
 * loading_01 scales up from zero while loading_02 scales down to zero, each reversing on every
 * repeat. Size and duration come from the levelMenuItem attributes. startAnimation restarts both
 * animations, and stopAnimation cancels them and fades out the first image's container. All three
 * constructors reach the same inflation path.
 */
package cn.pritera.sibufastshopping.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pritera.sibufastshopping.R;

public class LoadingView extends RelativeLayout {


    private ImageView mImageView01;
    private ImageView mImageView02;

    private ScaleAnimation scaleAnimation01;
    private ScaleAnimation scaleAnimation02;


    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflater(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflater(context, attrs);
    }

    public LoadingView(Context context) {
        super(context);
        initInflater(context);
    }

    private void initInflater(Context context) {
        // With null attrs, obtainStyledAttributes supplies no values, so the code-created view
        // uses the defaults of 2.0 scale and 1000 ms.
        initInflater(context, null);
    }

    private void initInflater(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_loading_assemable, this);
        // Values are looked up by index, 1 for size and 0 for speed, so they depend on the
        // attribute order in levelMenuItem.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.levelMenuItem);
        initWidget(a);
        a.recycle();
    }

    private void initWidget(TypedArray a) {

        mImageView01 = (ImageView) findViewById(R.id.loading_01);
        mImageView02 = (ImageView) findViewById(R.id.loading_02);

        // Example: a size of 1.5 makes each image grow from nothing to one and a half times its
        // laid-out size.
        float imageViewSize = a.getFloat(1, 2.0f);
        int imageViewSpeed = a.getInteger(0, 1000);
        initViewAnimation(mImageView01, mImageView02, imageViewSize, imageViewSpeed);
    }


    private void initViewAnimation(ImageView iv1, ImageView iv2, float imageViewSize, int imageViewSpeed) {

        // Both animations pivot on each image's own centre (0.5 relative to self), and the second
        // mirrors the first, so the two images alternate.
        scaleAnimation01 = new ScaleAnimation(0, imageViewSize, 0, imageViewSize,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation02 = new ScaleAnimation(imageViewSize, 0, imageViewSize, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation01.setDuration(imageViewSpeed);
        // 1000 reverse repeats at the default 1000 ms give 1001 runs, about 16.7 minutes of
        // pulsing.
        scaleAnimation01.setRepeatCount(1000);
        scaleAnimation01.setRepeatMode(Animation.REVERSE);

        scaleAnimation02.setDuration(imageViewSpeed);
        scaleAnimation02.setRepeatCount(1000);
        scaleAnimation02.setRepeatMode(Animation.REVERSE);

        iv1.setAnimation(scaleAnimation01);
        iv2.setAnimation(scaleAnimation02);
    }


    public void startAnimation(){

        Log.e("TAG", "startAnimation");
        // Calling startNow again restarts both animations from their first frame.
        scaleAnimation01.startNow();
        scaleAnimation02.startNow();

    }


    public void stopAnimation(){

        scaleAnimation01.cancel();
        scaleAnimation02.cancel();

        // The fade targets the direct parent of loading_01 from the inflated layout.
        View v = (View) mImageView01.getParent();

        // Only a visible container is faded and hidden, so a second stop call does nothing. The
        // container stays GONE until the caller shows it again.
        if (v.getVisibility() == View.VISIBLE) {
            v.clearAnimation();
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(500);
            v.setAnimation(animation);
            animation.startNow();
            v.setVisibility(View.GONE);
        }
    }


}
