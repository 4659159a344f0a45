/*
 * Holds a nearby-users reply: count, code and msg text plus a list of NearUser entries, each
 * pairing a distance, coordinates and an update time with a nested UserInfo record. Every value is
 * a String, so numeric fields must be parsed before use. The three toString methods chain
 * together: Seller prints its list, each entry prints through NearUser.toString, and that embeds
 * UserInfo.toString, giving one nested line for logging.
 */
package cn.pritera.sibufastshopping.bean.SubMode;

import java.util.List;

/**
 * 商家实体类
 */
public class Seller {

    public String count;
    public String code;
    public String msg;

    /**
     * Has no initializer, so it is null until assigned; toString then prints null, and any loop
     * over it needs a null check.
     */
    public List<NearUser> nearUser;

    /**
     * One entry of the list, keeping its position data and its profile side by side.
     */
    public static class NearUser {
        /**
         * Distance and coordinates are text; convert them before doing arithmetic or building a
         * LatLng from them.
         */
        public String distance;
        public String longitude;
        public String latitude;

        /**
         * Null unless set; NearUser.toString prints it unquoted through UserInfo.toString, or as
         * null.
         */
        public UserInfo userInfo;
        public String lastgeo_updatetime;

        /**
         * Prints all five fields in declaration order; the text fields are single-quoted, so a
         * null one shows as 'null'.
         */
        @Override
        public String   toString() {
            return "NearUser{" +
                    "distance='" + distance + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", userInfo=" + userInfo +
                    ", lastgeo_updatetime='" + lastgeo_updatetime + '\'' +
                    '}';
        }


    }

    /**
     * Profile record of 36 text fields, none of them initialized, so each reads null until it is
     * filled.
     */
    public static class UserInfo {
        public String id;
        public String dna;
        public String groupid;
        public String parent_id;
        public String username;
        public String mobile;
        public String weixin;
        public String password;
        public String email;
        public String realname;
        public String sex;
        public String tel;
        public String qq;
        public String web_url;
        public String createtime;
        public String reg_ip;
        public String login_count;
        public String updatetime;
        public String last_ip;
        public String status;
        public String sfid;
        public String qianming;
        public String oldweixin;
        public String shouquan;
        public String code;
        public String weixin_name;
        public String wangwang;
        public String taobao_name;
        public String company_name;
        public String last_logintime;
        public String auth_start_time;
        public String auth_end_time;
        public String haschildren;
        public String move_status;
        public String auth_shop;
        public String auth_type;

        /**
         * Lists all 36 fields in declaration order, each written as name='value'.
         */
        @Override
        public String toString() {
            return "UserInfo{" +
                    "id='" + id + '\'' +
                    ", dna='" + dna + '\'' +
                    ", groupid='" + groupid + '\'' +
                    ", parent_id='" + parent_id + '\'' +
                    ", username='" + username + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", weixin='" + weixin + '\'' +
                    ", password='" + password + '\'' +
                    ", email='" + email + '\'' +
                    ", realname='" + realname + '\'' +
                    ", sex='" + sex + '\'' +
                    ", tel='" + tel + '\'' +
                    ", qq='" + qq + '\'' +
                    ", web_url='" + web_url + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", reg_ip='" + reg_ip + '\'' +
                    ", login_count='" + login_count + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", last_ip='" + last_ip + '\'' +
                    ", status='" + status + '\'' +
                    ", sfid='" + sfid + '\'' +
                    ", qianming='" + qianming + '\'' +
                    ", oldweixin='" + oldweixin + '\'' +
                    ", shouquan='" + shouquan + '\'' +
                    ", code='" + code + '\'' +
                    ", weixin_name='" + weixin_name + '\'' +
                    ", wangwang='" + wangwang + '\'' +
                    ", taobao_name='" + taobao_name + '\'' +
                    ", company_name='" + company_name + '\'' +
                    ", last_logintime='" + last_logintime + '\'' +
                    ", auth_start_time='" + auth_start_time + '\'' +
                    ", auth_end_time='" + auth_end_time + '\'' +
                    ", haschildren='" + haschildren + '\'' +
                    ", move_status='" + move_status + '\'' +
                    ", auth_shop='" + auth_shop + '\'' +
                    ", auth_type='" + auth_type + '\'' +
                    '}';
        }
    }

    /**
     * Output starts with the label LookNearUserInfoEvent rather than Seller and orders the fields
     * count, nearUser, code, msg, so logs must be searched by that label.
     */
    @Override
    public String toString() {
        return "LookNearUserInfoEvent [count=" + count + ", nearUser=" + nearUser
                + ", code=" + code + ", msg=" + msg
                + "]";
    }
}
