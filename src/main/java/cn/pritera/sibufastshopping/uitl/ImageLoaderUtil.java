/*
 * Sets up Universal Image Loader. One method initialises the shared ImageLoader singleton with the
 * default configuration, and two others return display option sets that callers pass with each
 * display call. initImageLoader2 must run once before any image is displayed, because every
 * display goes through ImageLoader.getInstance().
 */
package cn.pritera.sibufastshopping.uitl;

import android.content.Context;
import android.graphics.Bitmap;

import cn.pritera.sibufastshopping.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoaderUtil {

    //默认配置初始化-----------------------------------------------------------------------
    public static void initImageLoader2(Context context) {

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);

        ImageLoader.getInstance().init(config);
    }

    // 大图
    public static DisplayImageOptions BigGoodLoaderOptions() {
        // Uses one drawable while loading and another for an empty URI or a failure, caches in
        // memory and on disk, and rounds corners by 2 pixels.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.register_uncheck) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.business_check) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.business_check) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(2))
                .build(); // 构建完成

        return options;
    }

    public static DisplayImageOptions BigImage() {
        // One drawable covers loading, an empty URI and failure, and disk caching is off. RGB_565
        // stores 2 bytes per pixel instead of 4 for ARGB_8888 and has no alpha, so a 1000×1000
        // image takes about 2 MB rather than 4 MB.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.activity_box_rectangle3) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.activity_box_rectangle3) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.activity_box_rectangle3) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheOnDisk(false) // 设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(2))
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 构建完成

        return options;
    }

}
