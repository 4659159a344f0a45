/*
 * Holds a reply with a code and desc plus consignee name and mobile and two address strings. The
 * entity's toString quotes all six fields, and the outer toString embeds that text.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 得到地址的基本信息
 */
public class FastConfimOrderBasicInfoEvent {
    public QuickBaseResponseEntity QuickBaseResponse;


    public static class QuickBaseResponseEntity {
        public String consigneeName;
        public String code;
        /**
         * address and detailAddress are separate strings; nothing here joins them into one line.
         */
        public String address;
        public String detailAddress;
        public String consigneeMobile;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "consigneeName='" + consigneeName + '\'' +
                    ", code='" + code + '\'' +
                    ", address='" + address + '\'' +
                    ", detailAddress='" + detailAddress + '\'' +
                    ", consigneeMobile='" + consigneeMobile + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * Placed after the nested type, but it still prints the QuickBaseResponse field; a null field
     * prints as null.
     */
    @Override
    public String toString() {
        return "FastConfimOrderBasicInfoEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }
}
