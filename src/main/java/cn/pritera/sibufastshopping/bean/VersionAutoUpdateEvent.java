/*
 * Wraps a nested response with code, desc, versionCode and apkUrl strings, all null until
 * assigned.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 版本自动检查更新的返回码
 */
public class VersionAutoUpdateEvent {

    public QuickBaseResponse quickBaseResponse;

    @Override
    public String toString() {
        return "SellerInfoQueryEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        /**
         * Held as text, so it must be parsed before any comparison; as strings, "12" sorts before
         * "9".
         */
        public String versionCode;
        public String apkUrl;

        @Override
        public String toString() {
            return "QuickBaseResponse [code=" + code + ", desc=" + desc + ", versionCode=" + versionCode
                    + ", apkUrl=" + apkUrl + "]";
        }
    }
}
