package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in of the Baidu map SDK: makes marker images from bitmaps.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
