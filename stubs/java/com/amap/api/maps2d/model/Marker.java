package com.amap.api.maps2d.model;

/**
 * Stand-in of the AMap 2D map SDK: a marker the map holds; changes redraw the map.
 */
public class Marker {
    private final MarkerOptions options;
    private final com.amap.api.maps2d.AMap map;
    private boolean visible = true;

    /** Made by AMap.addMarker. */
    public Marker(MarkerOptions options, com.amap.api.maps2d.AMap map) {
        this.options = options;
        this.map = map;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        map.invalidate();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.invalidate();
    }

    public void remove() {
        map.removeMarker(this);
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }
}
