package com.baidu.location;

/**
 * Stand-in of the Baidu location SDK: how a LocationClient asks for fixes (GPS or not, interval in
 * ms); the product name, address and coordinate types are kept.
 */
public class LocationClientOption {
    boolean openGps;
    int scanSpan;
    String prodName;
    String addrType;
    String coorType;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
