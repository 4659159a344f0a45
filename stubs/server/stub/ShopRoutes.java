package stub;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stub of the backend paths of the home map and shops: nearby agents and their sellers, shop
 * goods, goods detail, nearby users, the app version and its APK (DownloadService),
 * and the images the data names. Sellers, goods, agents and the version are seeded from
 * stubs/data/shop.json and kept in memory; seller info is ChatRoutes' answer, which holds
 * these sellers too.
 */
public final class ShopRoutes {
    /** The seed data; tests may read it (and change the version). */
    public static final JSONObject DATA = Backend.data("shop");

    private ShopRoutes() {
    }

    static void register() {
        Backend.route("/quick/nearuser/v2nearuser", ShopRoutes::nearAgents);
        Backend.route("/quick/sellershop/querySellerShopGoodsInfo", ShopRoutes::shopGoods);
        Backend.route("/quick/sellershop/queryShopGoodsDetailsInfo", ShopRoutes::goodsDetail);
        Backend.route("/quick/user/nearuser", ShopRoutes::nearUsers);
        Backend.route("/quick/edition/queryVersion", r -> {
            JSONObject answer = ok();
            answer.putAll(DATA.getJSONObject("version"));
            return wrap("quickBaseResponse", answer);
        });
        Backend.route("/android/MobileApp.apk", r -> apk(DATA.getJSONObject("version").getString("versionCode")));
        Backend.route("/img/", r -> Files.readAllBytes(Backend.stubFile("data" + r.path).toPath()));
    }

    /** The agents with sellers within limit km of the centre, nearest first, each with its sellers. */
    private static Object nearAgents(Backend.Request r) throws Exception {
        if (!signed(r)) {
            return wrap("QuickBaseResponse", error("2", "签名错误"));
        }
        double lat = Double.parseDouble(r.param("latitude"));
        double lon = Double.parseDouble(r.param("longitude"));
        double radius = Double.parseDouble(r.param("limit")) * 1000;
        List<JSONObject> agents = new ArrayList<>();
        int count = 0;
        for (Object a : DATA.getJSONArray("agents")) {
            JSONObject agent = (JSONObject) a;
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject seller : sellers()) {
                double d = metres(seller, lat, lon);
                if (seller.getString("agent").equals(agent.getString("id")) && d <= radius) {
                    users.add(fields(seller, "id", "latitude", "longitude").fluentPut("distance", String.valueOf(Math.round(d))));
                }
            }
            if (!users.isEmpty()) {
                users.sort(Comparator.comparingDouble(u -> Double.parseDouble(u.getString("distance"))));
                count += users.size();
                agents.add(fields(agent, "latitude", "longitude").fluentPut("userInfo", users)
                        .fluentPut("count", String.valueOf(users.size()))
                        .fluentPut("distance", String.valueOf(Math.round(metres(agent, lat, lon)))));
            }
        }
        agents.sort(Comparator.comparingDouble(a -> Double.parseDouble(a.getString("distance"))));
        return wrap("QuickBaseResponse", ok().fluentPut("count", String.valueOf(count))
                .fluentPut("radio", r.param("limit")).fluentPut("resultBeanList", agents));
    }

    /** The goods of the seller uid. */
    private static Object shopGoods(Backend.Request r) {
        if (seller(r.param("uid")) == null) {
            return wrap("quickBaseResponse", error("1", "商家不存在"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject good : goods()) {
            if (good.getString("uid").equals(r.param("uid"))) {
                list.add(fields(good, "goodId", "goodTopicName", "orignalPrice", "price", "totalSales", "imgUrl", "goodName", "uid"));
            }
        }
        return wrap("quickBaseResponse", ok().fluentPut("goodInfoList", list));
    }

    /** One good of the seller uid, with all its details. */
    private static Object goodsDetail(Backend.Request r) {
        for (JSONObject good : goods()) {
            if (good.getString("goodId").equals(r.param("goodId")) && good.getString("uid").equals(r.param("uid"))) {
                List<JSONObject> list = new ArrayList<>();
                list.add(new JSONObject(new LinkedHashMap<>(good)));
                return wrap("quickBaseResponse", ok().fluentPut("shopGoodsDetailsInfoList", list));
            }
        }
        return wrap("quickBaseResponse", error("1", "商品不存在").fluentPut("shopGoodsDetailsInfoList", new ArrayList<>()));
    }

    /** Every seller within limit km of the point, nearest first (no wrapper). */
    private static Object nearUsers(Backend.Request r) throws Exception {
        if (!signed(r)) {
            return new JSONObject().fluentPut("code", "2").fluentPut("msg", "签名错误");
        }
        double lat = Double.parseDouble(r.param("latitude"));
        double lon = Double.parseDouble(r.param("longitude"));
        double radius = Double.parseDouble(r.param("limit")) * 1000;
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject seller : sellers()) {
            double d = metres(seller, lat, lon);
            if (d <= radius) {
                JSONObject info = new JSONObject().fluentPut("id", seller.getString("id"))
                        .fluentPut("realname", seller.getString("realName")).fluentPut("username", seller.getString("username"))
                        .fluentPut("mobile", seller.getString("mobile")).fluentPut("sex", seller.getString("sex"))
                        .fluentPut("qianming", seller.getString("qianming"));
                near.add(fields(seller, "latitude", "longitude").fluentPut("distance", String.valueOf(Math.round(d)))
                        .fluentPut("lastgeo_updatetime", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("userInfo", info));
            }
        }
        near.sort(Comparator.comparingDouble(u -> Double.parseDouble(u.getString("distance"))));
        return new JSONObject().fluentPut("code", "0").fluentPut("msg", "成功").fluentPut("count", String.valueOf(near.size()))
                .fluentPut("time", System.currentTimeMillis()).fluentPut("nearUser", near);
    }

    /** The app signs md5("longitude=..&latitude=..&limit=5") with the values it sends. */
    private static boolean signed(Backend.Request r) throws Exception {
        String source = "longitude=" + r.param("longitude") + "&latitude=" + r.param("latitude") + "&limit=5";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5)).equals(r.param("sign"));
    }

    /** An APK body of the given version (bytes that differ per version; the app only stores them). */
    private static byte[] apk(String versionCode) {
        byte[] body = new byte[64 * 1024];
        // Only the first two bytes match a real APK, which is a ZIP archive starting with "PK";
        // the remaining 64 KiB are pseudo-random noise seeded by the version code's hash. The same
        // version therefore always gives the same bytes and a new version gives different ones,
        // but the body is not a valid archive and cannot be installed.
        new Random(versionCode.hashCode()).nextBytes(body);
        body[0] = 'P';
        body[1] = 'K';
        return body;
    }

    private static List<JSONObject> sellers() {
        return DATA.getJSONArray("sellers").toJavaList(JSONObject.class);
    }

    private static List<JSONObject> goods() {
        return DATA.getJSONArray("goods").toJavaList(JSONObject.class);
    }

    private static JSONObject seller(String id) {
        for (JSONObject seller : sellers()) {
            if (seller.getString("id").equals(id)) {
                return seller;
            }
        }
        return null;
    }

    /** Metres from a place of shop.json (a seller or an agent) to the point (great circle). */
    static double metres(JSONObject place, double lat, double lon) {
        double lat2 = Double.parseDouble(place.getString("latitude"));
        double lon2 = Double.parseDouble(place.getString("longitude"));
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JSONObject fields(JSONObject from, String... names) {
        JSONObject out = new JSONObject(new LinkedHashMap<String, Object>());
        for (String name : names) {
            out.put(name, from.getString(name));
        }
        return out;
    }

    private static JSONObject ok() {
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("code", "0").fluentPut("desc", "成功");
    }

    private static JSONObject error(String code, String desc) {
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("code", code).fluentPut("desc", desc);
    }

    private static Map<String, Object> wrap(String key, JSONObject body) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, body);
        return answer;
    }
}
