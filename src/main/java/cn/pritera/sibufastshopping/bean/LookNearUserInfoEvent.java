/*
 * Holds a list of nearby entries plus count, code and msg strings and a long time. Each NearUser
 * carries distance and coordinates as strings, and a nested UserInfo profile. MyMarker takes these
 * NearUser objects and parses their latitude and longitude to place map markers, so those two
 * strings must hold decimal numbers. All fields are public and there are no constructors, so
 * anything never assigned reads as null, or 0 for time.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

public class LookNearUserInfoEvent {
    @Override
    public String toString() {
        // Leaves out time, so two events that differ only in time print the same text.
        return "LookNearUserInfoEvent [count=" + count + ", nearUser="
                + nearUser + ", code=" + code + ", msg=" + msg + "]";
    }
    public String count;
    /**
     * Stays null until assigned; the toString above then prints nearUser=null, and code that
     * iterates it has to check first.
     */
    public List<NearUser> nearUser;
    public String code;
    public String msg;
    /**
     * The only numeric field: a long that stays 0 until set and, unlike count, needs no parsing.
     */
    public long time;
    /**
     * One nearby entry. MyMarker.getLatlng reads only the first entry in its list, so for a group
     * of these the first one decides the marker position.
     */
    public static class NearUser {
        @Override
        public String toString() {
            return "NearUser{" +
                    "distance='" + distance + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", userInfo=" + userInfo +
                    ", lastgeo_updatetime='" + lastgeo_updatetime + '\'' +
                    '}';
        }

        public String distance;
        /**
         * MyMarker.getLatlng parses this with Double.parseDouble, together with latitude. A null
         * value raises NullPointerException, and text such as "abc" raises NumberFormatException.
         */
        public String longitude;
        public String latitude;
        public UserInfo userInfo;
        public String lastgeo_updatetime ;
    }

    /**
     * Every field is a String, including counts and times such as login_count, createtime and
     * last_logintime, so any arithmetic or ordering on them needs parsing first.
     */
    public static class UserInfo {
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
    }
}
