package com.baidu.location;

/**
 * Stand-in of the Baidu location SDK: how a LocationClient asks for fixes (GPS or not, interval in
 * ms). The product name, the mode (the one the app names takes network and GPS fixes) and the address
 * and coordinate types change nothing: fixes carry no address and are Android's own coordinates.
 */
public class LocationClientOption {
    boolean openGps;
    int scanSpan;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setProdName(String prodName) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setAddrType(String addrType) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
