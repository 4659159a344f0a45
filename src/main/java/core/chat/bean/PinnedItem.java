/*
 * List item marked as pinned or not pinned, whose identity is only its user ID, so items with
 * different types or positions still count as equal.
 */
package core.chat.bean;

public class PinnedItem {
    public static final long serialVersionUID = 0L;

    public static final int NOTPIN = 0;//没有标签
    public static final int PINNED = 1;//置顶标签

    public final int type;//标签的类型
    public final String userId;//标签所加在的用户的ID
    /**
     * The two positions are mutable, while type and userId are final, so hashCode stays stable
     * when positions change.
     */
    public int sectionPosition;// 在标签头的位置
    public int listPosition;// 在Item中的位置

    public PinnedItem(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PinnedItem{" +
                "type=" + type +
                ", userId='" + userId + '\'' +
                ", sectionPosition=" + sectionPosition +
                ", listPosition=" + listPosition +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PinnedItem object = (PinnedItem) obj;
        // Throws NullPointerException if this item's userId is null, while a null userId on the
        // other item just gives false.
        return userId.equals(object.userId);
    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }
}
