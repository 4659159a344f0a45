package com.baidu.mapapi.map;

/**
 * Stand-in of the Baidu map SDK: a change of the map status.
 */
public final class MapStatusUpdate {
    private final LatLngOrZoom change;

    interface LatLngOrZoom {
        MapStatus.Builder apply(MapStatus.Builder from);
    }

    MapStatusUpdate(LatLngOrZoom change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus from) {
        return change.apply(new MapStatus.Builder(from)).build();
    }
}
