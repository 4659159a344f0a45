/*
 * A data bean for one group message, holding its content, receiver, group, speaker and time, all
 * as strings.
 */
package core.chat.api.imevent;

public class IMBean_NoticeGroup {
    /**
     *content消息内容
     *listenerId收信人ID
     *groupId群ID 
     *talkerId发言人ID
     *time时间
     */
    
    public String content;
    public String listenerId;
    /**
     * The group ID is a String here, while IMBean_Notice keeps its group ID as an int.
     */
    public String groupId;
    public String talkerId;
    public String time;
    
    
    @Override
    public String toString() {
        return "IMBean_NoticeGroup{" + "content='" + content + '\'' + ", listenerId='" + listenerId
               + '\'' + ", groupId='" + groupId + '\'' + ", talkerId='" + talkerId + '\''
               + ", time='" + time + '\'' + '}';
    }
}
