/*
 * Holds the text of one chat message; toString renders it as JSON through fastjson, which reads
 * the getter, so a message "hi" gives {"message":"hi"}.
 */
package core.chat.api.message;

import com.alibaba.fastjson.JSON;

/** 文本消息体 */
public class TextMessageBody {

    private String message;

    public TextMessageBody() {
    }

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
