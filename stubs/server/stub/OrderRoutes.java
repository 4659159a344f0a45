package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub of the backend paths of orders and payment: confirm order, consignee, range check, submit, pay orders, order lists and details, message box.
 * Sellers and goods are the shop stub's (stubs/data/shop.json); consignees, orders and message boxes live in
 * memory, seeded from stubs/data/order.json, with the sellers' delivery range.
 * A pay order (WeChat, Alipay, Allinpay) leaves the order unpaid; it becomes paid only when the payment
 * service's notice reaches /quick/order/notify on the host asked, the receive URL the pay orders name.
 */
public final class OrderRoutes {
    private static final String SIGN_KEY = "stub-pay-key";
    private static JSONObject data;
    private static final Map<String, JSONObject> sellers = new HashMap<>();
    private static final Map<String, JSONObject> goods = new HashMap<>();
    private static final Map<String, JSONObject> consignees = new HashMap<>();
    /** Every order, oldest first. */
    public static final List<JSONObject> orders = new ArrayList<>();
    private static final Map<String, List<JSONObject>> msgBoxes = new HashMap<>();

    private OrderRoutes() {
    }

    /** A path's answer for the signed-in buyer bid. */
    private interface Answer {
        Object answer(Backend.Request r, String bid) throws Exception;
    }

    static void register() {
        data = Backend.data("order");
        for (Object o : ShopRoutes.DATA.getJSONArray("sellers")) {
            sellers.put(((JSONObject) o).getString("id"), (JSONObject) o);
        }
        for (Object o : ShopRoutes.DATA.getJSONArray("goods")) {
            goods.put(((JSONObject) o).getString("goodId"), (JSONObject) o);
        }
        JSONObject seedConsignees = data.getJSONObject("consignees");
        for (String bid : seedConsignees.keySet()) {
            consignees.put(bid, seedConsignees.getJSONObject(bid));
        }
        for (Object o : data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            addOrder(order, consignee(order.getString("bid")));
        }
        JSONObject seedBoxes = data.getJSONObject("msgBoxes");
        for (String bid : seedBoxes.keySet()) {
            msgBoxes.put(bid, new ArrayList<>(seedBoxes.getJSONArray(bid).toJavaList(JSONObject.class)));
        }

        route("/quick/userinfo/queryPreOrderInfo", (r, bid) -> Backend.reply("0", "查询成功", consignee(bid)));
        route("/quick/userinfo/updateConsigneeAndMobile", (r, bid) -> {
            consignee(bid).fluentPut("consigneeName", r.param("consigneeName")).put("consigneeMobile", r.param("consigneeMobile"));
            return Backend.reply("0", "修改成功", null);
        });
        route("/quick/userinfo/updateAddressInfo", (r, bid) -> {
            consignee(bid).fluentPut("address", r.param("address")).put("detailAddress", r.param("detailAddress"));
            return Backend.reply("0", "修改成功", null);
        });
        route("/quick/user/queryV2SellerInfo", (r, bid) -> {
            JSONObject seller = sellers.get(r.param("uid"));
            return seller == null ? Backend.reply("2", "卖家不存在", null) : Backend.reply("0", "查询成功", new JSONObject()
                    .fluentPut("weixin_name", seller.getString("realName")).fluentPut("qianming", seller.get("qianming"))
                    .fluentPut("realName", seller.get("realName")).fluentPut("sex", seller.get("sex"))
                    .fluentPut("mobile", seller.get("mobile")).fluentPut("icon", seller.get("icon"))
                    .fluentPut("userName", seller.get("username")).fluentPut("age", seller.get("age")));
        });
        route("/quick/order/outOfRange", (r, bid) -> {
            JSONObject seller = sellers.get(r.param("uid"));
            if (seller == null) {
                return Backend.reply("2", "卖家不存在", null);
            }
            boolean near;
            try {
                near = ShopRoutes.metres(seller, Double.parseDouble(r.param("latitude")), Double.parseDouble(r.param("longitude")))
                        <= data.getDoubleValue("rangeKm") * 1000;
            } catch (RuntimeException noPosition) {
                near = false;
            }
            return Backend.reply("0", "查询成功", new JSONObject().fluentPut("status", near ? "0" : "1"));
        });
        route("/quick/order/submitOrder", OrderRoutes::submit);
        route("/quick/order/buyerQueryOrderDetailsInfo", (r, bid) -> {
            JSONObject order = order(bid, r.param("orderId"));
            return order == null ? Backend.reply("8", "订单不存在", null) : Backend.reply("0", "查询成功", details(order));
        });
        route("/quick/order/buyerQueryOrderInfoList", (r, bid) -> {
            JSONArray list = new JSONArray();
            for (JSONObject order : ordersOf(bid, "2")) {
                JSONObject first = order.getJSONArray("goodInfoList").getJSONObject(0);
                list.add(new JSONObject().fluentPut("orderId", order.get("orderId")).fluentPut("status", order.get("status"))
                        .fluentPut("orderTime", order.get("dealTime")).fluentPut("totalPrice", first.get("price"))
                        .fluentPut("goodName", first.get("goodName")).fluentPut("num", first.get("num"))
                        .fluentPut("uid", order.get("uid")).fluentPut("sellerName", order.get("sellerName")));
            }
            return Backend.reply("0", "查询成功", new JSONObject().fluentPut("orderBoxInfoList", list));
        });
        route("/quick/v2order/queryV2OrderList", (r, bid) -> {
            String type = r.param("type");
            if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) {
                return Backend.reply("6", "订单类型错误", null);
            }
            List<JSONObject> found = ordersOf(bid, type);
            int size = Integer.parseInt(r.param("pageSize"));
            int from = Math.min(found.size(), (Integer.parseInt(r.param("pageNo")) - 1) * size);
            JSONArray list = new JSONArray();
            for (JSONObject order : found.subList(from, Math.min(found.size(), from + size))) {
                JSONObject first = order.getJSONArray("goodInfoList").getJSONObject(0);
                list.add(new JSONObject().fluentPut("uid", order.get("uid")).fluentPut("orderTime", order.get("dealTime"))
                        .fluentPut("goodName", first.get("goodName")).fluentPut("orderId", order.get("orderId"))
                        .fluentPut("totalPrice", order.get("totalPrice")).fluentPut("goodImgUrl", first.get("imgUrl"))
                        .fluentPut("num", first.get("num")).fluentPut("sellerName", order.get("sellerName"))
                        .fluentPut("goodPrice", first.get("price")).fluentPut("status", order.get("status")));
            }
            return Backend.reply("0", "查询成功", new JSONObject().fluentPut("count", String.valueOf(found.size())).fluentPut("quickV2OrderList", list));
        });
        route("/quick/order/confirmOrder", (r, bid) -> move(bid, r.param("orderId"), "2", "3"));
        route("/quick/order/cancerOrder", (r, bid) -> move(bid, r.param("orderId"), "0", "4"));
        route("/quick/order/wxpay/add", (r, bid) -> payOrder(r, bid, (order, fields) -> {
            // The prepay id is built here from the order code. With the real WeChat Pay service,
            // the prepay id for an app payment is issued by WeChat's servers in answer to a
            // unified order call.
            fields.fluentPut("appid", data.getString("wxAppId")).fluentPut("partnerid", data.getString("merchantId"))
                    .fluentPut("prepayid", "wx" + order.getString("orderCode")).fluentPut("noncestr", md5(order.getString("orderId") + System.nanoTime()))
                    .fluentPut("wxpackage", "Sign=WXPay").fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The signature is the uppercased MD5 of this JSON text followed by a fixed key.
            // WeChat Pay's own app-payment signature is instead the uppercased MD5 of the
            // parameters sorted by name, written as key=value pairs joined by &, with &key= and
            // the merchant API key appended.
            fields.put("sign", md5(fields.toJSONString() + SIGN_KEY).toUpperCase());
        }));
        route("/quick/order/alipay/add", (r, bid) -> payOrder(r, bid, (order, fields) -> {
            String beforeSign = "out_trade_no=" + order.getString("orderId") + "&subject=" + order.getString("subject")
                    + "&total_fee=" + order.getString("totalPrice") + "&notify_url=" + notifyUrl(r);
            fields.fluentPut("beforeSign", beforeSign).put("sign", md5(beforeSign + SIGN_KEY));
        }));
        route("/quick/order/allinpay/add", (r, bid) -> payOrder(r, bid, (order, fields) -> {
            fields.fluentPut("inputCharset", "1").fluentPut("receiveUrl", notifyUrl(r)).fluentPut("version", "v1.0")
                    .fluentPut("signType", "0").fluentPut("merchantId", data.getString("merchantId"))
                    .fluentPut("orderNo", order.getString("orderId"))
                    .fluentPut("orderAmount", new BigDecimal(order.getString("totalPrice")).movePointRight(2).toBigInteger().toString())
                    .fluentPut("orderCurrency", "0").fluentPut("orderDatetime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
                    .fluentPut("productName", order.getString("subject")).fluentPut("payType", "0");
            fields.put("signMsg", md5(fields.toJSONString() + SIGN_KEY).toUpperCase());
        }));
        Backend.route("/quick/order/notify", r -> pay(r.param("orderNo")) ? "success" : "fail");
        route("/quick/msgbox/queryMsgBoxInfo", (r, bid) ->
                Backend.reply("0", "查询成功", new JSONObject().fluentPut("msgBoxInfoList", msgBox(bid))));
        route("/quick/msgbox/submitMsgBoxInfo", (r, bid) -> {
            List<JSONObject> box = msgBox(bid);
            for (JSONObject entry : JSON.parseObject(r.param("msgBoxData")).getJSONArray("msgBoxData").toJavaList(JSONObject.class)) {
                box.removeIf(old -> old.getString("uid").equals(entry.getString("uid")));
                box.add(0, entry);
            }
            return Backend.reply("0", "提交成功", null);
        });
        Backend.route("/html5/order/index.html", r -> {
            synchronized (OrderRoutes.class) {
                JSONObject order = null;
                for (JSONObject o : orders) {
                    order = o.getString("orderId").equals(r.param("orderId")) ? o : order;
                }
                return order == null ? "<html><body>订单不存在</body></html>"
                        : "<html><body><h3>" + order.getString("sellerName") + "</h3><p>" + order.getString("subject")
                        + "</p><p>￥" + order.getString("totalPrice") + "</p><p>" + order.getString("dealTime") + "</p></body></html>";
            }
        });
    }

    /** Registers a path that needs a signed-in buyer (a session of the account stub), else code "1" (log in again). */
    private static void route(String path, Answer answer) {
        Backend.route(path, r -> {
            String bid = r.param("bid");
            if (AccountRoutes.user(bid, r.param("token")) == null) {
                return Backend.reply("1", "登录已失效，请重新登录", null);
            }
            synchronized (OrderRoutes.class) {
                return answer.answer(r, bid);
            }
        });
    }

    /** The buyer's consignee record (tests read it). */
    public static JSONObject consignee(String bid) {
        return consignees.computeIfAbsent(bid, b -> new JSONObject().fluentPut("consigneeName", "")
                .fluentPut("consigneeMobile", "").fluentPut("address", "").fluentPut("detailAddress", ""));
    }

    private static List<JSONObject> msgBox(String bid) {
        return msgBoxes.computeIfAbsent(bid, b -> new ArrayList<>());
    }

    /** An order of the posted goods of one seller, priced from the stub's goods, consignee as saved now. */
    private static Object submit(Backend.Request r, String bid) {
        String uid = r.param("uid");
        if (!sellers.containsKey(uid)) {
            return Backend.reply("2", "卖家不存在", null);
        }
        JSONArray items = JSON.parseObject(r.param("orderData")).getJSONArray("orderItem");
        if (items == null || items.isEmpty()) {
            return Backend.reply("9", "订单没有商品", null);
        }
        for (Object item : items) {
            JSONObject good = goods.get(((JSONObject) item).getString("goodId"));
            if (good == null || !uid.equals(good.getString("uid")) || ((JSONObject) item).getIntValue("num") < 1) {
                return Backend.reply("9", "商品不存在或数量有误", null);
            }
        }
        JSONObject order = new JSONObject().fluentPut("bid", bid).fluentPut("uid", uid).fluentPut("status", "0")
                .fluentPut("dealTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .fluentPut("remark", r.param("remark") == null ? "" : r.param("remark")).fluentPut("items", items);
        order.put("orderId", String.valueOf(50001 + orders.size()));
        addOrder(order, consignee(bid));
        return Backend.reply("0", "提交成功", new JSONObject().fluentPut("orderId", order.get("orderId")).fluentPut("orderCode", order.get("orderCode")));
    }

    /** Completes an order record: code, seller name, goods lines with prices, total, consignee copy. */
    private static void addOrder(JSONObject order, JSONObject consignee) {
        BigDecimal total = BigDecimal.ZERO;
        JSONArray lines = new JSONArray();
        for (Object o : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject good = goods.get(item.getString("goodId"));
            lines.add(new JSONObject(new HashMap<>(good)).fluentPut("num", item.getString("num")));
            total = total.add(new BigDecimal(good.getString("price")).multiply(new BigDecimal(item.getString("num"))));
        }
        JSONObject first = lines.getJSONObject(0);
        order.fluentPut("orderCode", "KG" + order.getString("dealTime").replaceAll("\\D", "").substring(0, 8) + order.getString("orderId"))
                .fluentPut("sellerName", sellers.get(order.getString("uid")).getString("realName"))
                .fluentPut("goodInfoList", lines).fluentPut("totalPrice", total.setScale(2).toPlainString())
                .fluentPut("subject", first.getString("goodName"))
                .fluentPut("consigneeName", consignee.getString("consigneeName"))
                .fluentPut("consigneeMobile", consignee.getString("consigneeMobile"))
                .fluentPut("consigneeAddress", consignee.getString("address"))
                .fluentPut("consigneeExtraMessage", consignee.getString("detailAddress"));
        orders.add(order);
    }

    private static JSONObject details(JSONObject order) {
        JSONObject out = new JSONObject();
        for (String key : new String[]{"orderId", "orderCode", "status", "dealTime", "totalPrice", "remark", "sellerName",
                "consigneeName", "consigneeMobile", "consigneeAddress", "consigneeExtraMessage", "bid", "uid", "goodInfoList"}) {
            out.put(key, order.get(key));
        }
        return out;
    }

    private static JSONObject order(String bid, String orderId) {
        for (JSONObject order : orders) {
            if (order.getString("orderId").equals(orderId) && order.getString("bid").equals(bid)) {
                return order;
            }
        }
        return null;
    }

    /** The buyer's orders of a list type, newest first: "0" unpaid, "1" paid (shipping, to receive, done), "2" all. */
    private static List<JSONObject> ordersOf(String bid, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : orders) {
            String status = order.getString("status");
            boolean fits = "2".equals(type) || ("0".equals(type) ? "0".equals(status) : "1".equals(status) || "2".equals(status) || "3".equals(status));
            if (order.getString("bid").equals(bid) && fits) {
                found.add(0, order);
            }
        }
        return found;
    }

    private static JSONObject move(String bid, String orderId, String from, String to) {
        JSONObject order = order(bid, orderId);
        if (order == null) {
            return Backend.reply("8", "订单不存在", null);
        }
        if (!from.equals(order.getString("status"))) {
            return Backend.reply("5", "订单状态不允许此操作", null);
        }
        order.put("status", to);
        return Backend.reply("0", "操作成功", null);
    }

    private interface PayFields {
        void fill(JSONObject order, JSONObject fields) throws Exception;
    }

    /** The pay order of an unpaid order of this buyer, for its exact amount; the order stays unpaid. */
    private static JSONObject payOrder(Backend.Request r, String bid, PayFields pay) throws Exception {
        JSONObject order = order(bid, r.param("orderid"));
        if (order == null) {
            return Backend.reply("8", "订单不存在", null);
        }
        if (!"0".equals(order.getString("status"))) {
            return Backend.reply("3", "订单已支付或已关闭", null);
        }
        try {
            // the app sends its own float sum of the lines, so a difference under one fen is the same amount
            if (Math.abs(Double.parseDouble(r.param("money")) - order.getDoubleValue("totalPrice")) >= 0.01) {
                return Backend.reply("4", "支付金额与订单不符", null);
            }
        } catch (RuntimeException badMoney) {
            return Backend.reply("4", "支付金额与订单不符", null);
        }
        JSONObject fields = new JSONObject(true);
        pay.fill(order, fields);
        return Backend.reply("0", "下单成功", fields);
    }

    /** Where the payment service sends its notice: this backend, on the host the pay order was asked of. */
    private static String notifyUrl(Backend.Request r) {
        return "http://" + r.host + "/quick/order/notify";
    }

    /** The payment service's notice (its HTTP call, or a test's paying stand-in): an unpaid order becomes paid. */
    public static synchronized boolean pay(String orderId) {
        for (JSONObject order : orders) {
            if (order.getString("orderId").equals(orderId) && "0".equals(order.getString("status"))) {
                order.put("status", "1");
                return true;
            }
        }
        return false;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
