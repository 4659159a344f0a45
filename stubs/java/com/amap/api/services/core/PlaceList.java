package com.amap.api.services.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the AMap stand-ins: the small list of places that stands in for the vendor's place
 * database, read from stubs/data/places.json (the folder is the working directory's stubs/, or
 * -Dstub.dir). POI search and the location stand-in's address of a fix both read it.
 */
public final class PlaceList {
    private static List<JSONObject> places;

    private PlaceList() {
    }

    public static synchronized List<JSONObject> places() {
        if (places == null) {
            File file = new File(System.getProperty("stub.dir", "stubs"), "data/places.json");
            try {
                List<JSONObject> list = new ArrayList<>();
                for (Object place : JSON.parseObject(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8)).getJSONArray("places")) {
                    list.add((JSONObject) place);
                }
                places = Collections.unmodifiableList(list);
            } catch (Exception e) {
                places = Collections.emptyList();
            }
        }
        return places;
    }

    /** The place nearest to the point, or null when the list is empty. */
    public static JSONObject nearest(double latitude, double longitude) {
        JSONObject best = null;
        for (JSONObject place : places()) {
            if (best == null || distance(place, latitude, longitude) < distance(best, latitude, longitude)) {
                best = place;
            }
        }
        return best;
    }

    /** Metres from the place to the point (great circle). */
    public static double distance(JSONObject place, double latitude, double longitude) {
        return metres(place.getDoubleValue("lat"), place.getDoubleValue("lon"), latitude, longitude);
    }

    public static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The place as the search SDK hands it on. */
    public static PoiItem item(JSONObject place) {
        PoiItem item = new PoiItem(place.getString("id"), new LatLonPoint(place.getDoubleValue("lat"),
                place.getDoubleValue("lon")), place.getString("name"), place.getString("address"));
        item.typeDes = place.getString("type");
        item.adName = place.getString("district");
        item.cityName = place.getString("city");
        item.provinceName = place.getString("province");
        item.tel = place.getString("tel");
        return item;
    }
}
