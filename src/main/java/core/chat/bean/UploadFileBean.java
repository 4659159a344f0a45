/*
 * Mutable response holder with a status code, a data payload and a success flag, which the empty
 * constructor leaves at 0, null and false.
 */
package core.chat.bean;

public class UploadFileBean {
    public static final long serialVersionUID = 0L;
    public int code;
    public UploadFileDataBean data;
    public boolean success;

    public UploadFileBean() {
    }

    @Override
    public String toString() {
        return "uploadFileBean{" +
                "code=" + code +
                ", data=" + data +
                ", success=" + success +
                "}";
    }
}
