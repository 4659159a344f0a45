/*
 * Opens ShareSDK's one-key share dialog for content whose image comes from a file path, a drawable
 * resource or a rendered view. Each public method unpacks a ShareDataEvent into the matching
 * private overload. The resource and view overloads turn their source into a Bitmap.
 * saveBitmapAndShare writes that bitmap as temp.jpg and passes its path to the String overload.
 * The String overload swaps nulls for defaults and shows the dialog on the given activity.
 */
package cn.pritera.sibufastshopping.uitl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.pritera.sibufastshopping.bean.ShareDataEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtils {

    /**
     * Uses shareData.imagePath as the image file directly, so no bitmap is decoded or written.
     */
    public static void oneKeyShare(Context context, Activity activity,
                                   ShareDataEvent shareData, PlatformActionListener listener) {
        oneKeyShare(context, activity, shareData.imagePath, shareData.text,
                shareData.titleUrl, shareData.title, shareData.url, shareData.comment,
                shareData.site, shareData.siteUrl, listener);
    }

    /**
     * resouceId is decoded as a drawable; an id that yields no bitmap makes saveBitmapAndShare
     * throw a RuntimeException before any dialog appears.
     */
    public static void oneKeyShareByResourceId(Context context, Activity activity,
                                               ShareDataEvent shareData, PlatformActionListener listener) {
        oneKeyShare(context, activity, shareData.resouceId, shareData.text,
                shareData.titleUrl, shareData.title, shareData.url, shareData.comment,
                shareData.site, shareData.siteUrl, listener);
    }

    /**
     * shareData.view must be non-null, and it is captured as it is currently drawn.
     */
    public static void oneKeyShareByView(Context context, Activity activity,
                                         ShareDataEvent shareData, PlatformActionListener listener) {
        oneKeyShare(context, activity, shareData.view, shareData.text,
                shareData.titleUrl, shareData.title, shareData.url, shareData.comment,
                shareData.site, shareData.siteUrl, listener);
    }

    private static void oneKeyShare(Context context, Activity activity, String imagePath,
                                    String text, String titleUrl, String title, String url,
                                    String comment, String site, String siteUrl, PlatformActionListener listener) {
        // The SDK is initialised on every share, before the dialog is built, so callers need no
        // separate setup call.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //关闭sso授权

        // title标题
        oks.setTitle(title == null ? "" : title);
        // titleUrl跳转链接
        oks.setTitleUrl(titleUrl == null ? "http://www.shop.example/" : titleUrl);
        // text是分享文本
        oks.setText(text == null ? "" : text);
        // 本地图片路径
        oks.setImagePath(imagePath == null ? "" : imagePath);
        // Null text fields (title, text, comment, image path) become empty strings, while null
        // link fields (titleUrl, url, site, siteUrl) fall back to the shop's home address.
        oks.setUrl(url == null ? "http://www.shop.example/" : url);
        // comment是我对这条分享的评论
        oks.setComment(comment == null ? "" : comment);
        // site是分享此内容的网站名称
        oks.setSite(site == null ? "http://www.shop.example/" : site);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(siteUrl == null ? "http://www.shop.example/" : siteUrl);
        //设置分享回调
        if (listener != null) {
            // With a null listener no callback is registered, and the caller gets no share result.
            oks.setCallback(listener);
        }
        //启动分享GUI

        oks.show(activity);
    }

    private static void oneKeyShare(Context context, Activity activity, int drawableId,
                                    String text, String titleUrl, String title, String url,
                                    String comment, String site, String siteUrl, PlatformActionListener listener) {

        // decodeResource returns null when the id cannot be decoded as a bitmap, and that null is
        // what triggers the exception in saveBitmapAndShare.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        saveBitmapAndShare(context, activity, text, titleUrl, title, url, comment, site, siteUrl, listener, bitmap);
    }

    /**
     * Every call writes the same file name, so the image from the previous share is replaced; the
     * share runs only after the JPEG has been written.
     */
    private static void saveBitmapAndShare(Context context, Activity activity, String text, String titleUrl, String title, String url, String comment, String site, String siteUrl, PlatformActionListener listener, Bitmap bitmap) {

        if (bitmap == null) {
            throw new RuntimeException("不存在该资源id");
        }

        File file;
        String state = Environment.getExternalStorageState();
        // Any state other than mounted uses the app cache directory. The mounted state writes
        // under the fastshopping folder on external storage.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            file = new File(context.getCacheDir().
                    getAbsolutePath() + File.separator + "temp.jpg");
        } else {
            File parent = new File(Environment.getExternalStorageDirectory().
                    getAbsolutePath() + File.separator + "fastshopping");
            if (!parent.exists()) {
                // The result of mkdirs is not checked; if the folder is still missing,
                // FileOutputStream throws FileNotFoundException and no dialog is shown.
                parent.mkdirs();
            }
            file = new File(Environment.getExternalStorageDirectory().
                    getAbsolutePath() + File.separator + "fastshopping" + File.separator + "temp.jpg");
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, so the shared file is as close to the
            // bitmap as the format allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The dialog is opened while the stream is still open; the stream is closed in
            // finally, after show returns.
            oneKeyShare(context, activity, file.getAbsolutePath(), text, titleUrl, title, url, comment, site, siteUrl, listener);
        } catch (FileNotFoundException e) {
            // On this path the share is skipped, and the only trace is the printed stack trace.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns on the view's drawing cache, which stays enabled afterwards. getDrawingCache returns
     * null for a view that has not been laid out or has zero size, and saveBitmapAndShare then
     * throws.
     */
    private static void oneKeyShare(Context context, Activity activity, View view, String text, String titleUrl, String title, String url, String comment, String site, String siteUrl, PlatformActionListener listener) {
        if (view == null) {
            throw new NullPointerException("view can not be null");
        }
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache();
        saveBitmapAndShare(context, activity, text, titleUrl, title, url, comment, site, siteUrl, listener, bitmap);
    }
}
