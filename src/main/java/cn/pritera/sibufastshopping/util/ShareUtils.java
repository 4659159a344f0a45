/*
 * Sends a share request to the ShareSDK one-key share dialog, turning whatever image source the
 * event carries into something the dialog can use. oneKeyShare picks one path: a bitmap, a view
 * snapshot or a drawable resource is written as a JPEG to a temp file through saveBitmapAndShare.
 * That file's path is then stored in the event's imagePath before oneKeyShareAndShow builds and
 * shows the dialog. Events that already carry an image path or URL go to the dialog directly.
 * Listener callbacks are adapted so the caller receives the platform name in a map.
 */
package cn.pritera.sibufastshopping.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qzone.QZone;
import cn.pritera.kgbase.event.ShareDataEvent;
import cn.pritera.kgbase.utils.ShareResultListener;

import core.chat.log.L;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ShareUtils {

    /**
     * Dispatch order: a non-null bitmap wins over everything. Otherwise, only when both imagePath
     * and imageURL are empty are view and then resouceId tried. For example, an event with a view
     * and an imageURL goes straight to the dialog, and the view is ignored. With no bitmap, no
     * image path or URL, no view and resouceId 0, nothing is shown and the listener is never
     * called.
     */
    public static void oneKeyShare(Context context, final Activity activity, final ShareDataEvent ShareDataEvent, final ShareResultListener listener) {
        // A null event fails here with a NullPointerException before any dispatch.
        L.e(ShareDataEvent.toString());
        if (ShareDataEvent.bitmap != null) {
            saveBitmapAndShare(context, activity, ShareDataEvent, listener, ShareDataEvent.bitmap);
        } else if (TextUtils.isEmpty(ShareDataEvent.imagePath) && TextUtils.isEmpty(ShareDataEvent.imageURL)) {
            if (ShareDataEvent.view != null) {
                oneKeyShareByView(context, activity, ShareDataEvent, listener);
            } else if (ShareDataEvent.resouceId != 0) {
                oneKeyShareByResourceId(context, activity, ShareDataEvent, listener);
            }
        } else {
            oneKeyShareAndShow(context, activity, ShareDataEvent, listener);
        }

    }

    private static void oneKeyShareByResourceId(Context context, Activity activity, ShareDataEvent ShareDataEvent, ShareResultListener listener) {
        oneKeyShareAndShowByResourceId(context, activity, ShareDataEvent, listener);
    }

    private static void oneKeyShareByView(Context context, Activity activity, ShareDataEvent ShareDataEvent, ShareResultListener listener) {
        oneKeyShareAndShowByView(context, activity, ShareDataEvent, listener);
    }

    private static void oneKeyShareAndShow(Context context, Activity activity, ShareDataEvent ShareDataEvent, final ShareResultListener listener) {
        L.e("TAG", "oneKeyShareAndShow 22222222");
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Null text fields become empty strings and null URL fields get a fixed default, so the
        // dialog never receives null.
        oks.setTitle(ShareDataEvent.title == null ? "" : ShareDataEvent.title);
        // the title's url
        oks.setTitleUrl(ShareDataEvent.titleUrl == null ? "http://www.shop.example/" : ShareDataEvent.titleUrl);
        // the text content
        oks.setText(ShareDataEvent.text == null ? "" : ShareDataEvent.text);

        // the image content; an image url takes precedence over a local image path
        if (TextUtils.isEmpty(ShareDataEvent.imageURL)) {
            // Reached only when imageURL is empty. In the bitmap paths, an imageURL that was
            // already set still wins over the freshly saved file.
            oks.setImagePath(ShareDataEvent.imagePath == null ? "" : ShareDataEvent.imagePath);
        } else {
            oks.setImageUrl(ShareDataEvent.imageURL);
        }
        // Exact, case-sensitive match on the title; only then is QZone hidden from the platform
        // list.
        if ("APP".equals(ShareDataEvent.title)) {
            oks.addHiddenPlatform(QZone.NAME);
        }

        // the shared url
        oks.setUrl(ShareDataEvent.url == null ? "http://www.shop.example/" : ShareDataEvent.url);
        // the comment
        oks.setComment(ShareDataEvent.comment == null ? "" : ShareDataEvent.comment);
        // the website's name
        oks.setSite(ShareDataEvent.site == null ? "http://www.shop.example/" : ShareDataEvent.site);
        // the site's url
        oks.setSiteUrl(ShareDataEvent.siteUrl == null ? "http://www.shop.example/" : ShareDataEvent.siteUrl);

        // With a null listener no callback is registered, so share results are not reported
        // anywhere.
        if (listener != null) {
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Each callback builds a fresh map holding only the platform name under "name"
                    // and passes the action code through unchanged.
                    Map<Object, Object> map = new HashMap<Object, Object>();
                    map.put("name", platform.getName());
                    listener.onComplete(map, i, hashMap);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Map<Object, Object> map = new HashMap<Object, Object>();
                    map.put("name", platform.getName());
                    listener.onError(map, i, throwable);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Map<Object, Object> map = new HashMap<Object, Object>();
                    map.put("name", platform.getName());
                    listener.onCancel(map, i);
                }
            });
        }

        // Requires a non-null activity; a null one throws here, just before the dialog would be
        // shown.
        L.e("TAG", "oneKeyShareAndShow 33333333" + activity.getClass().getName());
        // 启动分享GUI
        oks.show(context);
    }

    private static void oneKeyShareAndShowByResourceId(Context context, Activity activity, ShareDataEvent ShareDataEvent, ShareResultListener listener) {
        L.e("TAG", "oneKeyShareAndShow");
        // If the id cannot be decoded, bm is null and saveBitmapAndShare throws instead of
        // sharing.
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), ShareDataEvent.resouceId);
        L.e("TAG", "oneKeyShare111" + bm);
        saveBitmapAndShare(context, activity, ShareDataEvent, listener, bm);
    }

    private static void saveBitmapAndShare(Context context, Activity activity, ShareDataEvent ShareDataEvent, ShareResultListener listener, Bitmap bitmap) {
        // A null bitmap throws rather than going through the listener's onError.
        if (bitmap == null) {
            throw new RuntimeException("不存在该资源id");
        } else {
            File file;
            // Any state other than MEDIA_MOUNTED falls back to the app cache directory. Mounted
            // storage is written under external storage in "fastshopping".
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                file = new File(context.getCacheDir().getAbsolutePath() + File.separator + "temp.jpg");
            } else {
                // The mkdirs result is not checked. If the directory is still missing, the
                // FileOutputStream constructor throws, and that is reported through the catch
                // below.
                File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fastshopping");
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // The file name is fixed, so each share overwrites the previous temp image.
                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fastshopping" + File.separator + "temp.jpg");
            }
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Writes the JPEG at quality 100; the boolean result of compress is not
                    // checked.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    // Closing in finally releases the stream even if compress throws.
                    fos.close();
                }

                // Mutates the caller's event object, so the saved path stays visible to the caller
                // after the call.
                ShareDataEvent.imagePath = file.getAbsolutePath();

                oneKeyShareAndShow(context, activity, ShareDataEvent, listener);

            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    // Write failures reach the listener with an empty map, because no platform has
                    // been chosen yet, together with Platform.ACTION_SHARE.
                    listener.onError(new HashMap<Object, Object>(), Platform.ACTION_SHARE, e);
                }
            }
        }
    }

    private static void oneKeyShareAndShowByView(Context context, Activity activity, ShareDataEvent ShareDataEvent, ShareResultListener listener) {
        if (ShareDataEvent.view == null) {
            throw new NullPointerException("view can not be null");
        } else {
            ShareDataEvent.view.setDrawingCacheEnabled(true);
            ShareDataEvent.view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The drawing cache can be null for a view that has not been laid out, which leads to
            // the exception in saveBitmapAndShare.
            Bitmap bitmap = ShareDataEvent.view.getDrawingCache();
            saveBitmapAndShare(context, activity, ShareDataEvent, listener, bitmap);
        }

    }
}
