/*
 * Holds the local path and server URL of an image, voice or video message. fastjson turns it into
 * the JSON stored in a message's body through its getters and setters.
 */
package core.chat.api.message;

import com.alibaba.fastjson.JSON;

/** 文件类消息体（图片、语音、视频）：本地路径和服务器地址 */
public class FileMessageBody {

    /** 本地文件路径 */
    private String localUrl;
    /** 上传后的服务器地址 */
    private String serverUrl;

    /**
     * The no-argument constructor lets JSON.parseObject create an empty body before filling it
     * through the setters.
     */
    public FileMessageBody() {
    }

    public FileMessageBody(String localUrl, String serverUrl) {
        this.localUrl = localUrl;
        this.serverUrl = serverUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** 消息体以JSON保存在SixinMessage.messagebody中，用JSON.parseObject读回 */
    @Override
    public String toString() {
        // fastjson leaves out null fields by default. For example, new FileMessageBody("a.jpg",
        // null) gives {"localUrl":"a.jpg"}.
        return JSON.toJSONString(this);
    }
}
