/*
 * A plain data bean for one group's ID, name and icon; toString prints each field quoted.
 */
package core.chat.api.imevent;

public class IMBean_GroupInfo {
    public String groupId;
    public String groupName;
    public String icon;

    @Override
    public String toString() {
        return "IMBean_GroupInfo{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
