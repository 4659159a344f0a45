/*
 * Holds one nested QuickBaseResponse. Its public String fields code, desc, bid, token, mobile and
 * password are assigned directly, since neither class has a constructor or setters.
 */
package cn.pritera.sibufastshopping.bean;

public class LoginEvent {

    @Override
    public String toString() {
        return "LoginEvent [QuickBaseResponse=" + quickBaseResponse + "]";
    }

    public QuickBaseResponse quickBaseResponse;

    public static class QuickBaseResponse {
        public String code;
        public String desc;
        public String bid;
        public String token;
        public String mobile;
        public String password;
        @Override
        public String toString() {
            // Each value sits between single quotes, so a null field prints as 'null' and an empty
            // one as ''.
            return "QuickBaseResponse{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", bid='" + bid + '\'' +
                    ", token='" + token + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", password='" + password + '\'' +
                    '}';
        }
    }
}
