package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in of the Baidu map SDK: the image of a marker.
 */
public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
