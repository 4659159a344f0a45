/*
 * Holds a nested response with code, desc and a msgBoxInfoList. Each element carries property,
 * uid, msgUserName, time, imgUrl and lastMsg strings.
 */
package cn.pritera.sibufastshopping.bean;

import java.util.List;

public class QueryMsgBoxListInfoEvent {
    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "QueryMsgBoxListInfoEvent [QuickBaseResponse=" + quickBaseResponse
                + "]";
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        public List<MsgBoxInfoList> msgBoxInfoList;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc
                    + ", msgBoxInfoList=" + msgBoxInfoList + "]";
        }
    }

    public static class MsgBoxInfoList {
        public String property;
        public String uid;
        public String msgUserName;
        /**
         * Kept as text, so any sort by time follows character order unless it is parsed first.
         */
        public String time;
        public String imgUrl;
        public String lastMsg;

        /**
         * No quotes are added around values, so a null field prints as lastMsg=null and an empty
         * one as lastMsg= with nothing after it.
         */
        @Override
        public String toString() {
            return "MsgBoxInfoList [property=" + property + ", uid=" + uid + ", msgUserName=" + msgUserName
                    + ", time=" + time + ", imgUrl=" + imgUrl + ", lastMsg=" + lastMsg + "]";
        }
    }

}
