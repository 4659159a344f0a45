package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

/**
 * Stand-in of the AMap 2D map SDK's map view (no tiles): a plain ground with the markers and the own
 * position its AMap holds, drawn where the camera puts them; taps and long presses go to the AMap.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.tap(new Point((int) e.getX(), (int) e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.longPress(new Point((int) e.getX(), (int) e.getY()));
            }
        });
    }

    /**
     * This stub ignores savedInstanceState; the SDK's MapView needs this call to set up its map
     * and restores the saved state from the bundle.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
        map.resume();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.isVisible() && marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                Rect at = bounds(marker, projection);
                canvas.drawBitmap(marker.getIcon().getBitmap(), at.left, at.top, paint);
            }
        }
        Location me = map.getMyLocation();
        if (me != null && map.isMyLocationEnabled()) {
            Point at = projection.toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            Bitmap icon = map.getMyLocationStyle() == null || map.getMyLocationStyle().getMyLocationIcon() == null
                    ? null : map.getMyLocationStyle().getMyLocationIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, at.x - icon.getWidth() / 2f, at.y - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(at.x, at.y, 12, paint);
            }
        }
    }

    /** Where a marker's image lies on the view (its anchor on its position). */
    static Rect bounds(Marker marker, Projection projection) {
        Point at = projection.toScreenLocation(marker.getPosition());
        int w = Math.max(marker.getIcon() == null ? 0 : marker.getIcon().getWidth(), 24);
        int h = Math.max(marker.getIcon() == null ? 0 : marker.getIcon().getHeight(), 24);
        int left = Math.round(at.x - w * marker.getAnchorU());
        int top = Math.round(at.y - h * marker.getAnchorV());
        return new Rect(left, top, left + w, top + h);
    }
}
