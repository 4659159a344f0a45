package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.WebMercator;
import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in of the Baidu map SDK (not served by any registry; no map tiles are drawn): the map of a
 * MapView. It keeps the status, overlays, own position and info window it is given, redraws its view
 * when they change, reports status changes on the main thread, and tells the app of the taps and
 * marker taps its view receives.
 */
public class BaiduMap {
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private MapStatus status;
    private float maxZoom = 21;
    private float minZoom = 3;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;

    BaiduMap(MapView view, MapStatus status) {
        this.view = view;
        this.status = status;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** Takes the new status at once (zoom kept within the limits) and reports the change. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus to = update.applyTo(status);
        status = new MapStatus(to.target, Math.max(minZoom, Math.min(maxZoom, to.zoom)));
        view.mapChanged();
        final MapStatus now = status;
        main.post(() -> {
            if (statusListener != null) {
                statusListener.onMapStatusChangeStart(now);
                statusListener.onMapStatusChange(now);
                statusListener.onMapStatusChangeFinish(now);
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.mapChanged();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.mapChanged();
    }

    /** The own position is always drawn as a plain dot here, whatever the configuration. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public MyLocationData getLocationData() {
        return myLocationEnabled ? myLocationData : null;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.show(window);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.hide(infoWindow);
            infoWindow = null;
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        view.mapChanged();
        return overlay;
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
        view.mapChanged();
    }

    List<Overlay> overlays() {
        return overlays;
    }

    /** Where a position lies on the view, with the status and the view's size (the AMap stand-ins' WebMercator). */
    Point toScreen(LatLng position) {
        return mercator().toScreen(position.latitude, position.longitude);
    }

    LatLng fromScreen(float px, float py) {
        double[] position = mercator().fromScreen(px, py);
        return new LatLng(position[0], position[1]);
    }

    private WebMercator mercator() {
        return new WebMercator(status.target.latitude, status.target.longitude, status.zoom, view.getWidth(), view.getHeight());
    }

    /** A tap on the view: the topmost marker under it, else the map. */
    void tap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker && view.bounds((Marker) overlays.get(i)).contains((int) x, (int) y)) {
                if (markerListener != null) {
                    markerListener.onMarkerClick((Marker) overlays.get(i));
                }
                return;
            }
        }
        if (clickListener != null) {
            clickListener.onMapClick(fromScreen(x, y));
        }
    }
}
