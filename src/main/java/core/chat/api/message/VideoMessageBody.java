/*
 * Adds a thumbnail's local path and URL and a length string to the file body's local and server
 * paths. sendVideo wraps a local video into an outgoing VIDEO message addressed to SixinChatAPI's
 * mCurrentToChatId.
 */
package core.chat.api.message;

import core.chat.api.SixinChatAPI;

/** 视频消息 */

public class VideoMessageBody extends FileMessageBody {

    private String thumbnailLocalPath; // 缩略图本地路径
    private String thumbnailUrl; // 缩略图网络URL
    private String videoLength; // 视频长度

    public VideoMessageBody() {
    }

    public VideoMessageBody(String localUrl, String serverUrl) {
        super(localUrl, serverUrl);
    }

    /** 在消息内容界面显示的视频播放时长，多少秒 */
    public String getVideoLengthShow() {

        // Appends the character U+201C to the stored text, so "12" shows as 12“ and an unset
        // length as null“.
        return videoLength + "\u201c";
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.thumbnailLocalPath = thumbnailLocalPath;
    }

    /**
     * Does nothing when the path is null. Otherwise the body gets a null server URL, plus a length
     * only when one is given; its toString() becomes the message body, and addMessage2 receives
     * the message under the chat id, read again from the API.
     */
    public static void sendVideo(String videoLocalpath, String videoLength ) {

        //发送视频
        if (videoLocalpath != null) {

            VideoMessageBody videoBody = new VideoMessageBody(videoLocalpath,null);
            if (videoLength != null){
                videoBody.setVideoLength(videoLength);
            }
            SixinMessage videoMessage = SixinMessage.createSendMessage(SixinMessage.Type.VIDEO, SixinChatAPI.getInstance().mCurrentToChatId);
            videoMessage.setMessagebody(videoBody.toString());
            SixinChatAPI.getInstance().addMessage2(SixinChatAPI.getInstance().mCurrentToChatId,videoMessage);
        }
    }
}
