package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the AMap search SDK's POI search: a small working replacement that searches the place
 * list of the stand-ins (PlaceList, stubs/data/places.json) by keyword, type, city and distance (and
 * only places with group buys or discounts when the query limits it so), on a worker thread, and
 * answers on the main thread as the SDK does. rCode 0 is success.
 */
public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is not kept or used here, while the SDK needs it to reach its service and read
     * the app's key.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Every search here answers with code 0, so a listener never sees the failure codes the SDK
     * gives when a search cannot be made.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        new Thread(() -> {
            final PoiResult result = search(q, b);
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, 0);
                }
            });
        }, "poi-search").start();
    }

    public void searchPOIDetailAsyn(final String poiId) {
        new Thread(() -> {
            PoiItemDetail found = null;
            for (JSONObject place : PlaceList.places()) {
                if (place.getString("id").equals(poiId)) {
                    found = new PoiItemDetail(PlaceList.item(place), place.getString("deepType"),
                            place.getString("groupbuy"), place.getString("discount"));
                }
            }
            final PoiItemDetail detail = found;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiItemDetailSearched(detail, 0);
                }
            });
        }, "poi-detail").start();
    }

    static PoiResult search(Query q, final SearchBound b) {
        List<JSONObject> found = new ArrayList<>();
        Map<String, SuggestionCity> elsewhere = new LinkedHashMap<>();
        for (JSONObject place : PlaceList.places()) {
            if (!matches(place, q.keyword, "name", "address", "type") || !matches(place, q.type, "type")
                    || q.limitGroupbuy && TextUtils.isEmpty(place.getString("groupbuy"))
                    || q.limitDiscount && TextUtils.isEmpty(place.getString("discount"))) {
                continue;
            }
            if (!matches(place, q.city, "province", "city", "citycode", "adcode")) {
                elsewhere.put(place.getString("city"), new SuggestionCity(place.getString("city"),
                        place.getString("citycode"), place.getString("adcode")));
            } else if (b == null || PlaceList.distance(place, b.centre.getLatitude(), b.centre.getLongitude()) <= b.radius) {
                found.add(place);
            }
        }
        if (b != null && b.distanceSort) {
            found.sort((x, y) -> Double.compare(PlaceList.distance(x, b.centre.getLatitude(), b.centre.getLongitude()),
                    PlaceList.distance(y, b.centre.getLatitude(), b.centre.getLongitude())));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = q.pageNum * q.pageSize; i < found.size() && page.size() < q.pageSize; i++) {
            page.add(PlaceList.item(found.get(i)));
        }
        return new PoiResult(q, page, found.isEmpty() ? new ArrayList<>(elsewhere.values()) : new ArrayList<>());
    }

    /** An empty wanted text matches every place; else one of the fields must contain it. */
    private static boolean matches(JSONObject place, String wanted, String... fields) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = place.getString(field);
            if (value != null && value.contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum;
        boolean limitDiscount;
        boolean limitGroupbuy;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setLimitDiscount(boolean limit) {
            limitDiscount = limit;
        }

        public void setLimitGroupbuy(boolean limit) {
            limitGroupbuy = limit;
        }
    }

    public static class SearchBound {
        final LatLonPoint centre;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint centre, int radiusInMeters, boolean distanceSort) {
            this.centre = centre;
            this.radius = radiusInMeters;
            this.distanceSort = distanceSort;
        }
    }
}
