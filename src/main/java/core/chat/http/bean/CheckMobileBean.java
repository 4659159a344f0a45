/*
 * Pairs a mobile number string with an int user center id, both public; toString prints the id
 * first.
 */
package core.chat.http.bean;

public class CheckMobileBean {

    public String mobile;
    public int user_center_id;

    @Override
    public String toString() {
        return "CheckMobileBean{" +
                "user_center_id='" + user_center_id + '\'' +
                ", mobile='" + mobile + '\'' + '}';
    }
}
