/*
 * Builds display options for chat images and composes group avatars. getCropImgOptions plugs a
 * custom displayer into the loader, so each loaded bitmap is redrawn by clip as a rounded
 * rectangle joined to a triangular tail. showWXGroupBitmap loads avatars synchronously on a new
 * thread and draws them into one bitmap. It then writes that bitmap to a file and posts the result
 * back to the main looper.
 */
package core.chat.support.imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import core.chat.views.imageview.clipbitmap.ClipOption;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Universal Image Loader options of the chat screens, and the group avatar made of its members'.
 */
public class ImageLoaderUtil {

    public static DisplayImageOptions getNoImgOptions() {
        // Delegates to the helper of the same name in another package, so both places share one
        // set of options.
        return com.chat.utils.image.ImageLoaderUtil.getNoImgOptions();
    }

    /** As getNoImgOptions, the picture shown clipped to the chat bubble that option describes. */
    public static DisplayImageOptions getCropImgOptions(final ClipOption option) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new BitmapDisplayer() {
                    @Override
                    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                        // The corner radius is given in dip and scaled by the screen density, or
                        // used as pixels when the view is gone.
                        float density = imageAware.getWrappedView() == null ? 1
                                : imageAware.getWrappedView().getResources().getDisplayMetrics().density;
                        imageAware.setImageBitmap(clip(bitmap, option, option.getCornerDip() * density));
                    }
                }).build();
    }

    private static Bitmap clip(Bitmap source, ClipOption option, float corner) {
        int w = source.getWidth();
        int h = source.getHeight();
        // inset is the width taken by the tail's margin plus its height. The rounded body starts
        // after it for a left tail, or ends before it for a right one. For example, with width
        // 200, margin 4 and height 10, a left tail spans x 4 to 14 and the body spans x 14 to 200.
        int inset = option.getTriangleMaginLeft() + option.getTriangeHeight();
        boolean left = option.getTriAngleDirection() == ClipOption.TriAngleDirection.LEFT;
        float tipX = left ? option.getTriangleMaginLeft() : w - option.getTriangleMaginLeft();
        float baseX = left ? inset : w - inset;
        float top = option.getTriangleMaginTop();
        Path path = new Path();
        path.addRoundRect(new RectF(left ? inset : 0, 0, left ? w : w - inset, h), corner, corner, Path.Direction.CW);
        Path triangle = new Path();
        triangle.moveTo(baseX, top);
        // The tip sits halfway down the triangle's base, so the tail points sideways.
        triangle.lineTo(tipX, top + option.getTriangleBottomLength() / 2f);
        triangle.lineTo(baseX, top + option.getTriangleBottomLength());
        triangle.close();
        // The union makes body and tail one outline, so a single drawPath fills both.
        path.op(triangle, Path.Op.UNION);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A bitmap shader fills only the path, using source pixels at the same coordinates;
        // everything outside the path stays transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawPath(path, paint);
        return out;
    }

    /**
     * Draws up to nine member avatars in a grid into the view, off the main thread, saves the
     * picture as a PNG file in the cache folder and hands the listener that file's path as the
     * image uri. An empty url leaves its cell blank.
     */
    public static void showWXGroupBitmap(final List<String> urls, final ImageView imageView,
                                         final ImageLoadingListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // The timestamp gives calls made in different milliseconds different file names, so
        // listeners holding earlier paths keep their files.
        final File file = new File(imageView.getContext().getCacheDir(), "group_" + System.currentTimeMillis() + ".png");
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = Math.min(urls.size(), 9);
                // The grid follows the count: 1 avatar gives one column, 2 to 4 give a 2×2 grid,
                // and 5 to 9 give a 3×3 grid. With 5 avatars, each cell is 150 / 3 = 50 pixels.
                int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
                int size = 150;
                int cell = size / columns;
                final Bitmap group = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(group);
                canvas.drawColor(Color.LTGRAY);
                for (int i = 0; i < count; i++) {
                    // loadImageSync blocks, which is why the whole composition runs off the main
                    // thread; an empty url or a failed load leaves its cell light gray.
                    Bitmap avatar = TextUtils.isEmpty(urls.get(i)) ? null : ImageLoader.getInstance().loadImageSync(urls.get(i));
                    if (avatar != null) {
                        int x = (i % columns) * cell;
                        int y = (i / columns) * cell;
                        // The one-pixel inset on each side leaves gray gaps between cells.
                        canvas.drawBitmap(avatar, null, new Rect(x + 1, y + 1, x + cell - 1, y + cell - 1), null);
                    }
                }
                boolean written = false;
                try (FileOutputStream out = new FileOutputStream(file)) {
                    written = group.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A final copy is needed because the posted runnable can only read effectively
                // final locals.
                final boolean saved = written;
                if (!saved) {
                    file.delete();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The composed picture is shown whether or not the file was saved; the
                        // listener learns which through onLoadingComplete or onLoadingFailed.
                        imageView.setImageBitmap(group);
                        if (saved) {
                            listener.onLoadingComplete(file.getAbsolutePath(), imageView, group);
                        } else {
                            listener.onLoadingFailed(file.getAbsolutePath(), imageView,
                                    new FailReason(FailReason.FailType.IO_ERROR, null));
                        }
                    }
                });
            }
        }).start();
    }
}
