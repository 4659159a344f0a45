/*
 * Mutable record for one selectable list entry, holding identity, display and sort fields plus a
 * type code set at construction, and rendered as text by toString.
 */
package core.chat.bean;

public class ChatGroupCreateSortBean {
    public static final long serialVersionUID = 0L;
    public static int TYPE_NORMALCONTACT = 0;
    public static int TYPE_STARCONTACT = 1;
    public static int TYPE_CMD = 2;
    public String userMobile;
    public String userId;
    public int userCenterId;
    public String displayName;
    public String touxiangUrl;
    public String sortLetters;
    /**
     * Volatile, so a change to the selection flag made on one thread is visible to readers on
     * other threads.
     */
    public volatile boolean iSelected;
    public int type;

    public ChatGroupCreateSortBean(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The type field is not included in this text.
        return "ChatGroupCreateSortBean{" +
                "userMobile='" + userMobile + '\'' +
                ", userId='" + userId + '\'' +
                ", userCenterId=" + userCenterId +
                ", displayName='" + displayName + '\'' +
                ", touxiangUrl='" + touxiangUrl + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", iSelected=" + iSelected;
    }
}
