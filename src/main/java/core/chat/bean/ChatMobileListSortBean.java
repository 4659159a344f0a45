/*
 * Mutable list entry holding a title, sort letters, an icon URL and a type code passed to the
 * constructor.
 */
package core.chat.bean;

public class ChatMobileListSortBean {
    public static final long serialVersionUID = 0L;
    public static int TYPE_NORMALCONTACT = 0;
    public static int TYPE_STARCONTACT = 1;
    public static int TYPE_CMD = 2;
    public String title;
    public String sortLetters;
    public String iconurl;
    public int type;

    public ChatMobileListSortBean(int type) {
        this.type = type;
    }
}
