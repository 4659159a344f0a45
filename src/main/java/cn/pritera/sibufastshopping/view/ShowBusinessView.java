/*
 * Shop card that inflates view_showbusiness, keeps its name, distance and time text views and its
 * three images in public fields, and adds the inflated tree as its only child. The setters write
 * straight into those views. setShop_photo loads a URL through Universal Image Loader with the
 * app's normal image options. playAnimation rotates the talk and message icons and zooms the info
 * layout in.
 */
package cn.pritera.sibufastshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.animation.ShakeAnimation;
import cn.pritera.sibufastshopping.uitl.RoundAnimation;

import com.chat.utils.image.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShowBusinessView extends FrameLayout {
    /**
     * Kept only so initView can inflate with it.
     */
    Context context;

    public View view;
    public LinearLayout layout;
    public TextView shop_name;
    public TextView time_distannce, juli_distance;
    public ImageView message, talking, shop_photo;

    public ShowBusinessView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ShowBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    private void initView() {
        // Inflating with a null root drops the XML root's layout params. addView then gives the
        // tree FrameLayout's default match_parent size.
        view = LayoutInflater.from(context).inflate(R.layout.view_showbusiness, null);
        layout = (LinearLayout) view.findViewById(R.id.view_showbusiness_layout);
        shop_name = (TextView) view.findViewById(R.id.shop_name);
        juli_distance = (TextView) view.findViewById(R.id.juli_distance);
        time_distannce = (TextView) view.findViewById(R.id.time_distannce);
        message = (ImageView) view.findViewById(R.id.iv_view_showbusiness_message);
        talking = (ImageView) view.findViewById(R.id.iv_view_showbusiness_talk);
        shop_photo = (ImageView) view.findViewById(R.id.iv_view_showbusiness_image);
        // ViewGroups skip their own drawing by default; clearing that flag lets this view's draw
        // pass run.
        setWillNotDraw(false);

        addView(view);
    }

    public void playAnimation() {
        RoundAnimation.roundAnimation(talking);
        RoundAnimation.roundAnimation(message);
        ShakeAnimation.ZoomInRightAnimator(layout);
    }

    public void setShop_name(String shop_name) {
        this.shop_name.setText(shop_name);
    }

    public void setJuli(String juli) {
        this.juli_distance.setText(juli);
    }

    public void setTime(String time) {
        this.time_distannce.setText(time);
    }

    public void setShop_photo(String ImageUrl) {
        // ImageLoader must already be initialised, or displayImage throws. The image arrives
        // asynchronously, after this call returns.
        ImageLoader.getInstance().displayImage(ImageUrl, shop_photo, ImageLoaderUtil.getNormalImgOptions());
    }


    public void setShop_photoResource(int ImageUrl) {
        // Despite its name, the argument is a drawable resource id, set synchronously without the
        // image loader.
        shop_photo.setImageResource(ImageUrl);
    }
}
