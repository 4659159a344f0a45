/*
 * Holds the pre-payment reply: code and desc plus appid, partnerid, prepayid, noncestr, wxpackage,
 * sign and timestamp, all as strings. The inner toString lists all nine fields, and the outer
 * toString embeds it.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * @(#)GetWeChatAdvanceEvent
 * <p/>
 * 微信预支付实体类
 * <p/>
 */
public class GetWeChatAdvanceEvent {
    public QuickBaseResponse quickBaseResponse;


    @Override
    public String toString() {
        return "GetWeChatAdvanceEvent{" +
                "QuickBaseResponse=" + quickBaseResponse +
                '}';
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String wxpackage;
        public String sign;
        /**
         * A string, so no numeric range or format check happens here.
         */
        public String timestamp;


        @Override
        public String toString() {
            // Uses bracket style while the outer toString uses braces, so the printed text mixes
            // both formats.
            return "QuickBaseResponse [code=" + code + ", desc=" + desc
                    + ", appid=" + appid + ", partnerid=" + partnerid
                    + ", prepayid=" + prepayid + ", noncestr=" + noncestr
                    + ", wxpackage=" + wxpackage + ", sign=" + sign
                    + ", timestamp=" + timestamp + "]";
        }
    }
}
