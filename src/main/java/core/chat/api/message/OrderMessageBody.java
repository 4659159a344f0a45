/*
 * Holds an order card: the order id, its page URL, and the goods title, description, count, price
 * and time, all as strings. Its JSON form is what gets stored as a message body, for example by
 * Alipay.sellOrder.
 */
package core.chat.api.message;

import com.alibaba.fastjson.JSON;

/** 订单消息体：订单号、订单页地址和卡片上显示的商品信息 */
public class OrderMessageBody {

    /**
     * Only this field is set by a constructor. Every other field is filled through setters.
     */
    private String orderId;
    private String orderUrl;
    private String title;
    /**
     * price and num are kept exactly as the server sends them. No number parsing is done here.
     */
    private String price;
    private String num;
    /**
     * Alipay.sellOrder fills this from the first goods line's goodTopicName.
     */
    private String dic;
    private String time;

    /**
     * Lets JSON.parseObject read a stored card back.
     */
    public OrderMessageBody() {
    }

    public OrderMessageBody(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDic() {
        return dic;
    }

    public void setDic(String dic) {
        this.dic = dic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Null fields are left out. A card built only from an order id "A1" gives
        // {"orderId":"A1"}.
        return JSON.toJSONString(this);
    }
}
