/*
 * Holds a list of UidArray entries, each pairing an id with a realname, plus code, msg, size and
 * updateuserinfo strings. The outer toString prints the list through each entry's own toString.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

public class NameEvent {
    public List<UidArray> uidArray;
    public String code;
    public String msg;
    public String size;
    public String updateuserinfo;

    @Override
    public String toString() {
        return "NameEvent [uidArray=" + uidArray + ", code=" + code + ", msg=" + msg + ", size=" + size + ", updateuserinfo="
                + updateuserinfo + "]";
    }

    public static class UidArray {

        @Override
        public String toString() {
            return "UidArray [id=" + id + ", realname=" + realname + "]";
        }

        public String id;
        public String realname;
    }

}
