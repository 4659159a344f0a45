/*
 * Describes a voice attachment: the file body's two paths plus a length in seconds, 0 until set,
 * which getVoiceLengthShow renders with a trailing ” mark, so 5 shows as 5”.
 */
package core.chat.api.message;

/** 录音消息 */

public class VoiceMessageBody extends FileMessageBody {

    /** 录音文件时长,单位是秒 */
    private int voiceLength;

    public VoiceMessageBody(){

    }
    public int getVoiceLength() {
        return voiceLength;
    }

    /** 直接在消息内容界面显示的录音时长，多少秒 */
    public String getVoiceLengthShow() {

        return voiceLength + "”";
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public VoiceMessageBody(String localUrl, String serverUrl) {
        super(localUrl, serverUrl);
    }
}
