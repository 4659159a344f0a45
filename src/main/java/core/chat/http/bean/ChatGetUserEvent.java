/*
 * Carries a status message and code together with a user's nickname, icon and numeric user center
 * id; toString prints all five fields.
 */
package core.chat.http.bean;

public class ChatGetUserEvent {

    public String msg;
    public String code;
    public String nickname;
    public String icon;
    public int user_center_id;

    @Override
    public String toString() {
        return "ChatGetUserEvent{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", nickname='" + nickname + '\'' +
                ", icon='" + icon + '\'' +
                ", user_center_id=" + user_center_id + '}';
    }
}
