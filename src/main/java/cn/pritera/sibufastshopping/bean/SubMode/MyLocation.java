/*
 * Records a position as a Baidu LatLng together with its city name and a long time value.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

import com.baidu.mapapi.model.LatLng;

/**
 * 用于记录我当前的位置信息
 *
 */
public class MyLocation {
    public LatLng latLng;
    public String city;
    public long time;

    /**
     * Prints latLng and city only; time is left out of the output.
     */
    @Override
    public String toString() {
        return "Mylocation{" +
                "latLng=" + latLng +
                ", city='" + city + '\'' +
                '}';
    }
}
