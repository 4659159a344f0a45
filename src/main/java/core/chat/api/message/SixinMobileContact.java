/*
 * Holds one phone-book entry: a number, the name shown for it, the user id it maps to, a
 * sort-letter string, an integer userCenterId and an update date. Only the number-only constructor
 * fills defaults; the other constructors copy their arguments or leave fields null.
 */
package core.chat.api.message;

import java.util.Date;

/**
 * 手机联系人 表
 */
public class SixinMobileContact {

    /**
     * Null unless set through the id constructors or setId.
     */
    private Long id;

    /**
     * 更新时间
     */
    private Date date;
    /**
     * 手机号码
     */
    private String mobileNumber;
    /**
     * 手机号码名称
     */
    private String mobileName;
    /**
     * 手机号码对应用户ID
     */
    private String userId;
    /**
     * 首字母冗余简拼
     */
    private String sortLetters;
    /**
     * Null from the no-arg and id constructors, 0 from the number-only constructor.
     */
    private Integer userCenterId;


    public SixinMobileContact() {
    }

    public SixinMobileContact(Long id) {
        this.id = id;
    }

    /**
     * Copies all seven arguments as given, nulls included.
     */
    public SixinMobileContact(Long id, Date date, String mobileNumber, String mobileName, String userId, String sortLetters, Integer userCenterId) {
        this.id = id;
        this.date = date;
        this.mobileNumber = mobileNumber;
        this.mobileName = mobileName;
        this.userId = userId;
        this.sortLetters = sortLetters;
        this.userCenterId = userCenterId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public Integer getUserCenterId() {
        return userCenterId;
    }

    public void setUserCenterId(Integer userCenterId) {
        this.userCenterId = userCenterId;
    }


    /**
     * For example, new SixinMobileContact("123") yields userCenterId 0 and the current time as
     * date, with id, mobileName, userId and sortLetters left null.
     */
    public SixinMobileContact(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        userCenterId = 0;
        this.date = new Date();
    }

    @Override
    public String toString() {
        // Prints all seven fields, date included.
        return "SixinMobileContact{" +
                "id=" + id +
                ", date=" + date +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", mobileName='" + mobileName + '\'' +
                ", userId='" + userId + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", userCenterId=" + userCenterId +
                '}';
    }
}
