package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

/**
 * Stand-in of the AMap location SDK: a fix with its address (province, city, district, codes; the
 * extras "desc" and "citycode" as the SDK gives them).
 */
public class AMapLocation extends Location {
    private final AMapLocException error = new AMapLocException(0, "success");
    String province;
    String city;
    String district;
    String adCode;

    public AMapLocation(Location fix) {
        super(fix);
    }

    public AMapLocException getAMapException() {
        return error;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
