package cn.pritera.sibufastshopping.uitl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Helpers of the Baidu home map: walking time as text, and a view drawn into a marker bitmap.
 */
public class MapUtils {

    /** Seconds as "N小时M分钟", "M分钟" or, under a minute, "N秒". */
    public static String formatSecond(double second) {
        long s = Math.round(second);
        if (s < 60) {
            return s + "秒";
        }
        long minutes = s / 60;
        return minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** Measures and lays out the view at its own size and draws it into a new bitmap. */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1), Math.max(view.getMeasuredHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
