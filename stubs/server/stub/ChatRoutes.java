package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub of the backend paths of the chat's HTTP calls (ChatHttp): seller info by user center ids, and
 * which phone numbers belong to users. The people are the account users (AccountRoutes, registered
 * ones included) and the sellers of stubs/data/shop.json (ShopRoutes), a seller's nickname being
 * their name.
 */
public final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register() {
        Backend.route("/quick/nearuser/sellerInfo", ChatRoutes::sellerInfo);
        Backend.route("/public/user/checkmobile", ChatRoutes::checkMobile);
    }

    /** The people by user center id, each with the fields of a sellerInfo entry and a mobile. */
    private static Map<String, JSONObject> people() {
        Map<String, JSONObject> people = new LinkedHashMap<>();
        for (AccountRoutes.User user : AccountRoutes.users.values()) {
            JSONObject person = new JSONObject();
            person.put("id", user.bid);
            person.put("mobile", user.mobile);
            person.put("nickName", user.nickName);
            person.put("icon", user.imgUrl);
            person.put("sex", user.sex);
            people.put(user.bid, person);
        }
        for (Object item : ShopRoutes.DATA.getJSONArray("sellers")) {
            JSONObject seller = new JSONObject((JSONObject) item);
            seller.putIfAbsent("nickName", seller.getString("realName"));
            people.putIfAbsent(seller.getString("id"), seller);
        }
        return people;
    }

    /** POST uids=12,34 gives the known users among them. */
    private static Object sellerInfo(Backend.Request request) {
        Map<String, JSONObject> people = people();
        JSONArray list = new JSONArray();
        String uids = request.param("uids");
        for (String id : uids == null ? new String[0] : uids.split(",")) {
            JSONObject person = people.get(id.trim());
            if (person != null) {
                JSONObject entry = new JSONObject();
                for (String key : new String[]{"id", "nickName", "realName", "icon", "qianming", "sex", "age"}) {
                    entry.put(key, person.getString(key));
                }
                list.add(entry);
            }
        }
        JSONObject response = new JSONObject();
        response.put("code", "0");
        response.put("desc", "");
        response.put("v2NearUserDeatailsBeanList", list);
        JSONObject answer = new JSONObject();
        answer.put("QuickBaseResponse", response);
        return answer;
    }

    /** POST mobiles=a&mobiles=b gives each number with its user's id, 0 for a number of nobody. */
    private static Object checkMobile(Backend.Request request) throws Exception {
        List<String> mobiles = new ArrayList<>();
        for (String pair : new String(request.body, StandardCharsets.ISO_8859_1).split("&")) {
            if (pair.startsWith("mobiles=")) {
                mobiles.add(URLDecoder.decode(pair.substring("mobiles=".length()), "UTF-8"));
            }
        }
        Map<String, String> idByMobile = new LinkedHashMap<>();
        for (JSONObject person : people().values()) {
            idByMobile.put(person.getString("mobile"), person.getString("id"));
        }
        JSONArray list = new JSONArray();
        for (String mobile : mobiles) {
            JSONObject entry = new JSONObject();
            entry.put("mobile", mobile);
            entry.put("user_center_id", Integer.parseInt(idByMobile.getOrDefault(mobile, "0")));
            list.add(entry);
        }
        JSONObject answer = new JSONObject();
        answer.put("msg", "");
        answer.put("code", "0");
        answer.put("listmobile", list);
        return answer;
    }
}
