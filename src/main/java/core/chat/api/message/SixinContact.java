/*
 * Holds one chat contact's profile, notification, location and request-timing data as nullable
 * boxed fields with plain getters and setters. A short constructor fills in defaults for a newly
 * seen contact. Sex and notify type are stored as ordinals of the nested enums. canRequest uses
 * lastrequestTime as a ten-second cooldown stamp, reading and updating it in the same call.
 * groupMemeberList lives only on the object, apart from the groupMembersJson string.
 */
package core.chat.api.message;

import core.chat.log.L;

import java.util.Date;
import java.util.List;

public class SixinContact {
    
   

    /**
     * Neither constructor sets this list, and nothing in this class converts it to or from
     * groupMembersJson. It stays null until setGroupMemeberList is called.
     */
    private List<String> groupMemeberList;
    
    public List<String> getGroupMemeberList() {
        return groupMemeberList;
    }

    public void setGroupMemeberList(List<String> groupMemeberList) {
        this.groupMemeberList = groupMemeberList;
    }

    /**
     * Boxed and nullable: the no-arg constructor and the short (name, id) constructor leave it
     * null.
     */
    private Long id;

    private java.util.Date date;

    /** 用户手机唯一ID*/
    private String userid;

    /** 用户的显示名字*/
    private String displayName;

    /** 用户昵称*/
    private String userNick;

    /** 用户真实名字*/
    private String realName;

    /** 用户的头像URL*/
    private String touxiangUrl;

    /** 是否在黑名单中*/
    private Boolean blackType;

    /** 接受消息的提醒类型**/
    private Integer notifyType;

    /** 联系人对应的服务端名称**/
    private String serverName;

    /** 联系人对应手机联系人的手机号**/
    private String mobileNumber;

    /** 联系人对应手机联系人的名字**/
    private String mobileName;

    /** 联系人备注名称**/
    private String noteName;

    /** 联系人年龄**/
    private Integer age;

    /** 联系人性别，0--男，1--女**/
    private Integer sex;

    /** 联系人个性签名**/
    private String showWord;

    /** 联系人与用户的距离**/
    private Double distance;

    /** 联系人的经度**/
    private Double longitude;

    /** 联系人的纬度**/
    private Double latitude;

    /** 联系人的位置信息**/
    private String locateAddress;

    /** 上次请求的时间**/
    private Long lastrequestTime;

    /** 聊天背景图**/
    private String chatBgUrl;

    /** 好友信息版本**/
    private String version;

    /** 群成员列表JSON**/
    private String groupMembersJson;

    public SixinContact() {
    }

    public SixinContact(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field except groupMemeberList in declaration order; that list stays null.
     * Passing null for lastrequestTime leaves canRequest unable to run, because canRequest unboxes
     * that field.
     */
    public SixinContact(Long id, java.util.Date date, String userid, String displayName, String userNick,
            String realName, String touxiangUrl, Boolean blackType, Integer notifyType, String serverName,
            String mobileNumber, String mobileName, String noteName, Integer age, Integer sex, String showWord,
            Double distance, Double longitude, Double latitude, String locateAddress, Long lastrequestTime,
            String chatBgUrl, String version, String groupMembersjson) {
        this.id = id;
        this.date = date;
        this.userid = userid;
        this.displayName = displayName;
        this.userNick = userNick;
        this.realName = realName;
        this.touxiangUrl = touxiangUrl;
        this.blackType = blackType;
        this.notifyType = notifyType;
        this.serverName = serverName;
        this.mobileNumber = mobileNumber;
        this.mobileName = mobileName;
        this.noteName = noteName;
        this.age = age;
        this.sex = sex;
        this.showWord = showWord;
        this.distance = distance;
        this.longitude = longitude;
        this.latitude = latitude;
        this.locateAddress = locateAddress;
        this.lastrequestTime = lastrequestTime;
        this.chatBgUrl = chatBgUrl;
        this.version = version;
        this.groupMembersJson = groupMembersjson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    /** 用户手机唯一ID */
    public String getUserid() {
        return userid;
    }

    /** 用户手机唯一ID */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /** 用户的显示名字 */
    public String getDisplayName() {
        return displayName;
    }

    /** 用户的显示名字 */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** 用户名，即显示名字 */
    public String getUsername() {
        return displayName;
    }

    /** 用户名，即显示名字 */
    public void setUsername(String username) {
        this.displayName = username;
    }

    /** 用户昵称 */
    public String getUserNick() {
        return userNick;
    }

    /** 用户昵称 */
    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    /** 用户真实名字 */
    public String getRealName() {
        return realName;
    }

    /** 用户真实名字 */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /** 用户的头像URL */
    public String getTouxiangUrl() {
        return touxiangUrl;
    }

    /** 用户的头像URL */
    public void setTouxiangUrl(String touxiangUrl) {
        this.touxiangUrl = touxiangUrl;
    }

    /** 是否在黑名单中 */
    public Boolean getBlackType() {
        return blackType;
    }

    /** 是否在黑名单中 */
    public void setBlackType(Boolean blackType) {
        this.blackType = blackType;
    }

    /** 接受消息的提醒类型 */
    public Integer getNotifyType() {
        return notifyType;
    }

    /** 接受消息的提醒类型 */
    public void setNotifyType(Integer notifyType) {
        this.notifyType = notifyType;
    }

    /** 联系人对应的服务端名称 */
    public String getServerName() {
        return serverName;
    }

    /** 联系人对应的服务端名称 */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /** 联系人对应手机联系人的手机号 */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /** 联系人对应手机联系人的手机号 */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /** 联系人对应手机联系人的名字 */
    public String getMobileName() {
        return mobileName;
    }

    /** 联系人对应手机联系人的名字 */
    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    /** 联系人备注名称 */
    public String getNoteName() {
        return noteName;
    }

    /** 联系人备注名称 */
    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    /** 联系人年龄 */
    public Integer getAge() {
        return age;
    }

    /** 联系人年龄 */
    public void setAge(Integer age) {
        this.age = age;
    }

    /** 联系人性别，0--男，1--女 */
    public Integer getSex() {
        return sex;
    }

    /** 联系人性别，0--男，1--女 */
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /** 联系人个性签名 */
    public String getShowWord() {
        return showWord;
    }

    /** 联系人个性签名 */
    public void setShowWord(String showWord) {
        this.showWord = showWord;
    }

    /** 联系人与用户的距离 */
    public Double getDistance() {
        return distance;
    }

    /** 联系人与用户的距离 */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /** 联系人的经度 */
    public Double getLongitude() {
        return longitude;
    }

    /** 联系人的经度 */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /** 联系人的纬度 */
    public Double getLatitude() {
        return latitude;
    }

    /** 联系人的纬度 */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /** 联系人的位置信息 */
    public String getLocateAddress() {
        return locateAddress;
    }

    /** 联系人的位置信息 */
    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    /** 上次请求的时间* */
    public Long getLastrequestTime() {
        return lastrequestTime;
    }

    /** 上次请求的时间* */
    public void setLastrequestTime(Long lastrequestTime) {
        this.lastrequestTime = lastrequestTime;
    }

    /** 聊天背景图* */
    public String getChatBgUrl() {
        return chatBgUrl;
    }

    /** 聊天背景图* */
    public void setChatBgUrl(String chatBgUrl) {
        this.chatBgUrl = chatBgUrl;
    }

    /** 好友信息版本* */
    public String getVersion() {
        return version;
    }

    /** 好友信息版本* */
    public void setVersion(String version) {
        this.version = version;
    }

    /** 群成员列表JSON* */
    public String getGroupMembersJson() {
        return groupMembersJson;
    }

    /** 群成员列表JSON* */
    public void setGroupMembersJson(String groupMembersJson) {
        this.groupMembersJson = groupMembersJson;
    }

    /**
     * Defaults for a new contact. Age is 0, the contact is not blacklisted, date is now, sex is
     * WOMEN (ordinal 1) and notify type is BOTH (ordinal 2). lastrequestTime is 0, so the first
     * canRequest call passes at once.
     */
    public SixinContact(String name, String id) {
        displayName = name;
        userid = id;
        age=0;
        blackType=false;
        date = new Date();
        // WOMEN's ordinal 1 matches the field's documented code, where 1 means female and 0 means
        // male.
        sex=SEX.WOMEN.ordinal();//默认妹子
        notifyType = NOTIFYTYPE.BOTH.ordinal();
        lastrequestTime=0L;
    }

    @Override
    public String toString() {
        // Prints every field, including groupMemeberList, which the JSON-string field does not
        // reflect.
        return "SixinContact{" + "id=" + id + ", date=" + date + ", userid='" + userid + '\'' + ", displayName='"
                + displayName + '\'' + ", userNick='" + userNick + '\'' + ", realName='" + realName + '\''
                + ", touxiangUrl='" + touxiangUrl + '\'' + ", blackType=" + blackType + ", notifyType=" + notifyType
                + ", serverName='" + serverName + '\'' + ", mobileNumber='" + mobileNumber + '\'' + ", mobileName='"
                + mobileName + '\'' + ", noteName='" + noteName + '\'' + ", age=" + age + ", sex=" + sex
                + ", showWord='" + showWord + '\'' + ", distance=" + distance + ", longitude=" + longitude
                + ", latitude=" + latitude + ", locateAddress='" + locateAddress + '\'' + ", lastrequestTime="
                + lastrequestTime + ", chatBgUrl='" + chatBgUrl + '\'' + ", version='" + version + '\''
                + ", groupMembersJson='" + groupMembersJson + '\'' + ", groupMemeberList=" + groupMemeberList + '}';
    }

    /**
     * Stored in the sex field as an ordinal, so reordering the constants would change the meaning
     * of values already saved.
     */
    public static enum SEX {
        MEN, WOMEN
    }

    /**
     * Ordinals 0, 1 and 2 are what notifyType holds; the short constructor picks BOTH, which is 2.
     */
    public static enum NOTIFYTYPE {
        VOICE, VIBRATE, BOTH
    }
    
    /**
     * Allows a request only when more than 10,000 ms have passed since lastrequestTime. On success
     * it stamps the current time. For example, after a success at t, calls at t+3000 and t+10000
     * return false and t+10001 returns true. A refused call does not move the stamp, so the window
     * always runs from the last success. lastrequestTime must be non-null, since it is unboxed
     * here.
     */
    public boolean canRequest(){
        boolean ret = false;
        L.e(getClass().getName(), "canRequest--getLastrequestTime()="+getLastrequestTime());
        long cancutime = System.currentTimeMillis()-getLastrequestTime();
        if(cancutime > 10 * 1000){
            L.e(getClass().getName(), "canRequest--冷却完成");
            ret = true;
            setLastrequestTime(System.currentTimeMillis());
        }else{
            // Integer division truncates the elapsed time in the log, so 3999 ms shows as 3.
            L.e(getClass().getName(), userid+"=userid--10秒冷却中，time="+cancutime/1000);
        }
        return ret;
    }

}
