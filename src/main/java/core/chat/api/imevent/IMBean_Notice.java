/*
 * A data bean for one message record, holding its content, both parties, group, sender name, time
 * and message ID.
 */
package core.chat.api.imevent;

public class IMBean_Notice {

    public String        content;
    public String        listenerId;
    public String        talkerId;
    /**
     * Unlike the other beans in this package, the group ID here is an int, so it defaults to 0
     * when absent.
     */
    public int           groupId;
    public String        talkerName;
    public String        time;
    public String        msgId;

    @Override
    public String toString() {
        return "IMBean_Notice{" + "content='" + content + '\''
               + ", listenerId='" + listenerId + '\'' + ", talkerId='" + talkerId + '\''
               + ", groupId=" + groupId + ", talkerName='" + talkerName + '\'' + ", time='" + time
               + '\'' + ", msgId='" + msgId + '\'' + '}';
    }
}
