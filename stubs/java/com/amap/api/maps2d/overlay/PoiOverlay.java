package com.amap.api.maps2d.overlay;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the AMap 2D map SDK's POI overlay: one marker per POI (its title from it),
 * whose image a subclass may choose.
 */
public class PoiOverlay {
    private final AMap map;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(AMap map, List<PoiItem> pois) {
        this.map = map;
        this.pois = pois;
    }

    public void addToMap() {
        for (int i = 0; i < pois.size(); i++) {
            PoiItem poi = pois.get(i);
            markers.add(map.addMarker(new MarkerOptions().position(latLng(poi)).title(poi.getTitle())
                    .icon(getBitmapDescriptor(i))));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera so that every POI is seen. */
    public void zoomToSpan() {
        if (pois.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (PoiItem poi : pois) {
            bounds.include(latLng(poi));
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 30));
    }

    /** The index of the POI the marker stands for, or -1 when it is not one of this overlay's. */
    public int getPoiIndex(Marker marker) {
        return markers.indexOf(marker);
    }

    protected PoiItem getPoiItem(int index) {
        return index < 0 || index >= pois.size() ? null : pois.get(index);
    }

    protected BitmapDescriptor getBitmapDescriptor(int index) {
        return BitmapDescriptorFactory.fromBitmap(null);
    }

    private static LatLng latLng(PoiItem poi) {
        return new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
    }
}
