/*
 * Holds a nested response with code and desc strings, printed through both toString methods.
 */
package cn.pritera.sibufastshopping.bean;

public class ResendVertiCodeEvent{

    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "ResendVertiCodeEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    /**
     * Not static, so an instance can only be created with an enclosing ResendVertiCodeEvent.
     */
    public class QuickBaseResponse {
        public String code;
        public String desc;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + "]";
        }
    }
}
