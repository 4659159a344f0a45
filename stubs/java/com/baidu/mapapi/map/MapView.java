package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in of the Baidu map SDK's map view (no tiles). Like the SDK's it holds the map surface as
 * child 0 and the maker's logo as child 1; the surface draws the markers and own position the
 * BaiduMap holds, and taps on it go to the BaiduMap. Info windows are shown as children over it.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Surface surface;

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = new BaiduMap(this, options.mapStatus);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("map");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The body is empty here, while the SDK's onResume resumes the map's rendering; this view
     * redraws only when invalidated.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This only removes the child views, while the SDK's onDestroy also releases the map's native
     * resources.
     */
    public void onDestroy() {
        removeAllViews();
    }

    void mapChanged() {
        surface.postInvalidate();
    }

    void show(InfoWindow window) {
        Point at = map.toScreen(window.position);
        addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        window.view.measure(0, 0);
        window.view.setTranslationX(at.x - window.view.getMeasuredWidth() / 2f);
        window.view.setTranslationY(at.y + window.yOffset - window.view.getMeasuredHeight());
    }

    void hide(InfoWindow window) {
        removeView(window.view);
    }

    /** Where a marker's image lies on the view (its bottom centre on its position). */
    Rect bounds(Marker marker) {
        Point at = map.toScreen(marker.getPosition());
        int w = marker.icon == null || marker.icon.bitmap == null ? 24 : marker.icon.bitmap.getWidth();
        int h = marker.icon == null || marker.icon.bitmap == null ? 24 : marker.icon.bitmap.getHeight();
        return new Rect(at.x - w / 2, at.y - h, at.x - w / 2 + w, at.y);
    }

    private final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector gestures;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xF0, 0xED, 0xE5));
            // Only down and single-tap events are handled, so unlike the SDK's map, drag and pinch
            // gestures never move or zoom this one.
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    map.tap(e.getX(), e.getY());
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Overlay overlay : map.overlays()) {
                Marker marker = (Marker) overlay;
                if (marker.icon != null && marker.icon.bitmap != null) {
                    Rect at = bounds(marker);
                    canvas.drawBitmap(marker.icon.bitmap, at.left, at.top, paint);
                }
            }
            MyLocationData me = map.getLocationData();
            if (me != null) {
                Point at = map.toScreen(new com.baidu.mapapi.model.LatLng(me.latitude, me.longitude));
                paint.setColor(Color.BLUE);
                canvas.drawCircle(at.x, at.y, 12, paint);
            }
        }
    }
}
