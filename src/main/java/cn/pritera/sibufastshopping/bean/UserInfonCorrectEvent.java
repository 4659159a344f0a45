/*
 * Wraps one nested response holding only code and desc strings, both printed by the nested
 * toString.
 */
package cn.pritera.sibufastshopping.bean;

public class UserInfonCorrectEvent {


    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "UserInfonCorrectEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + "]";
        }
    }
}
