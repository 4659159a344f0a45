/*
 * Builds a cluster marker bitmap. The cluster icon drawable is copied onto a new ARGB bitmap of
 * the same size, the count is drawn over it in bold white, and the result is scaled to half size.
 * Both intermediate bitmaps are then recycled, so the caller receives only the scaled bitmap.
 */
package cn.pritera.sibufastshopping.manage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import cn.pritera.sibufastshopping.R;

public class LocationMarkerUtils {


    public static Bitmap getJuheLocationMarker(Context context, int count) {
        Bitmap bitmapCount = null;
        Bitmap bitmapOrg = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_home_location_marker_juhe);
        int bitmapX = bitmapOrg.getWidth();
        int bitmapY = bitmapOrg.getHeight();
        bitmapCount = Bitmap.createBitmap(bitmapX, bitmapY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCount);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);


        Rect src = new Rect(0, 0, bitmapX, bitmapY);
        Rect dst = new Rect(0, 0, bitmapX, bitmapY);
        canvas.drawBitmap(bitmapOrg, src, dst, mPaint);


        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(40);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // The text is centred at x=56, with its baseline at 56 plus a quarter of the font's
        // top-to-bottom height. These are fixed pixel positions on the full-size bitmap.
        canvas.drawText(String.valueOf(count), 56, 56 + (fontMetrics.bottom - fontMetrics.top) / 4, mPaint);
        canvas.save();
        // Scaling happens after drawing, so everything shrinks by half: if the icon were 112 by
        // 112, the marker would be 56 by 56 and the 40-pixel text would show at about 20.
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapCount, bitmapX / 2, bitmapY / 2, true);
        // The source bitmap and the full-size canvas bitmap are recycled here, so only the scaled
        // result stays usable.
        bitmapOrg.recycle();
        bitmapCount.recycle();
        return bitmap;
    }

}
