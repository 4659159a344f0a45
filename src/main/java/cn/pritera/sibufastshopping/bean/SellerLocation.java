/*
 * Stores a longitude and a latitude as private floats that read 0.0 until their setters run.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 店铺地理位置信息
 */
public class SellerLocation {

    // longitude_X:经度信息  latitude_Y:纬度信息

    public float getLatitude_Y() {
        return latitude_Y;
    }

    public float getLongitude_X() {
        return longitude_X;
    }

    /**
     * A float keeps about seven significant digits, so 121.473701 is held only to roughly five
     * decimal places.
     */
    private float longitude_X;
    private float latitude_Y;

    public void setLongitude_X(float longitude_X) {
        this.longitude_X = longitude_X;
    }

    public void setLatitude_Y(float latitude_Y) {
        this.latitude_Y = latitude_Y;
    }
}
