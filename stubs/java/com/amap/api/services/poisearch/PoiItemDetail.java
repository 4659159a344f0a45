package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the AMap search SDK: a place with its details (phone, deeper type, group buys and
 * discounts).
 */
public class PoiItemDetail extends PoiItem {
    private final String deepType;
    private final List<Groupbuy> groupbuys = new ArrayList<>();
    private final List<Discount> discounts = new ArrayList<>();

    /**
     * Each list holds at most one entry here, made from one text field of the place, unlike the
     * SDK, whose lists carry all the group buys and discounts the service returns.
     */
    PoiItemDetail(PoiItem item, String deepType, String groupbuy, String discount) {
        super(item.getPoiId(), item.getLatLonPoint(), item.getTitle(), item.getSnippet());
        typeDes = item.getTypeDes();
        adName = item.getAdName();
        cityName = item.getCityName();
        provinceName = item.getProvinceName();
        tel = item.getTel();
        this.deepType = deepType;
        if (groupbuy != null && !groupbuy.isEmpty()) {
            groupbuys.add(new Groupbuy(groupbuy));
        }
        if (discount != null && !discount.isEmpty()) {
            discounts.add(new Discount(discount));
        }
    }

    public String getDeepType() {
        return deepType;
    }

    public List<Groupbuy> getGroupbuys() {
        return groupbuys;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public static class Groupbuy {
        private final String detail;

        Groupbuy(String detail) {
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
        }
    }

    public static class Discount {
        private final String detail;

        Discount(String detail) {
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
        }
    }
}
