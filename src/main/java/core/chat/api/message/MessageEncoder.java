/*
 * Converts chat messages to and from a compact JSON wire format. Each message is keyed by
 * one-letter fields for type, content, URL, length and message id. getMsgFromJSON reads an
 * incoming string and fills the given SixinMessage with a typed body, its type ordinal and, for
 * text, a prefixed id. getJSONMsg goes the other way: it parses the message's stored body JSON
 * with fastjson and writes only the fields that each type sends. For a received voice message, the
 * local save path is derived from its server URL through getCacheKey.
 */
package core.chat.api.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import core.chat.api.SL;
import core.chat.utils.PathUtil;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * 消息解析器
 */
public class MessageEncoder {

    private final static String TAG = MessageEncoder.class.getName();

    /**
     * Key of the type field in the wire JSON. Its values are the type letters below; the text
     * type's value "T" shares its letter with this key, which is harmless because one is a key and
     * the other is a value.
     */
    private static final String JSON_TYPE = "T"; // 消息类型

    private static final String JSON_IMAGE = "I"; // 图片

    private static final String JSON_ORDER = "O"; // 订单

    private static final String JSON_TXT = "T"; // 文本

    private static final String JSON_VEDIO = "V"; // 视频

    private static final String JSON_SOUND = "S"; // 语音

    private static final String JSON_MUSIC = "M"; // 音乐

    private static final String JSON_GPS = "G"; // 位置

    private static final String JSON_CMD = "CMD"; // 消息命令

    private static final String JSON_MSGID = "ID"; // 消息Id

    private static final String JSON_CONTENT = "C"; // 消息内容

    private static final String JSON_CADER = "C"; // 卡片

    private static final String JSON_LENGTH = "L";

    /**
     * Key of the remote file or link URL, used by image, voice and order messages.
     */
    private static final String JSON_URl = "U";

    /**
     * 根据接受到的JSON字符串还原成消息体
     */
    public static SixinMessage getMsgFromJSON(String jsonStrr, SixinMessage sixinmessage) {
        // A null target is only logged, and null is returned.
        if (sixinmessage != null) {
            try {
                // If the JSON is malformed or has no "T" key, a JSONException is thrown and caught
                // below. The message is then returned as it was before the failing branch.
                JSONObject object = new JSONObject(jsonStrr);
                if (JSON_TXT.equals(object.getString(JSON_TYPE))) {
                    TextMessageBody tBody = new TextMessageBody(object.getString(JSON_CONTENT));
                    // Only text messages take their id from the wire. For example, an incoming ID
                    // of "42" becomes the message id "receive_42"; an empty or missing ID keeps
                    // the message's existing id.
                    String msgId = object.optString(JSON_MSGID);
                    if (!TextUtils.isEmpty(msgId)) {
                        sixinmessage.setMsgId(String.format("receive_%s", msgId));
                    }
                    sixinmessage.setMessagebody(tBody.toString());
                    sixinmessage.setType(SixinMessage.Type.TXT.ordinal());
                } else if (JSON_IMAGE.equals(object.getString(JSON_TYPE))) {
                    // optString returns "" rather than null when "U" is absent, so the image body
                    // then carries an empty server URL.
                    String serverUrl = object.optString(JSON_URl);
                    ImageMessageBody iBody = new ImageMessageBody(null, serverUrl);
                    sixinmessage.setMessagebody(iBody.toString());
                    sixinmessage.setType(SixinMessage.Type.IMAGE.ordinal());
                } else if (JSON_SOUND.equals(object.getString(JSON_TYPE))) {
                    String serverUrl = object.optString(JSON_URl);
                    // The length travels as a string. If it is absent, "" reaches
                    // Integer.parseInt, which throws a NumberFormatException that is caught below;
                    // no field of the message has been set by then.
                    String lenght = object.optString(JSON_LENGTH);
                    VoiceMessageBody vBody = getVoiceBodyThroughFilePath(serverUrl);
                    vBody.setVoiceLength(Integer.parseInt(lenght));
                    sixinmessage.setMessagebody(vBody.toString());
                    sixinmessage.setType(SixinMessage.Type.VOICE.ordinal());
                    // The incoming voice message is stored with FAIL and DEALFAIL statuses, while
                    // its body already holds the derived local path and the server URL.
                    sixinmessage.setStatus(SixinMessage.Status.FAIL.ordinal());
                    sixinmessage.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                } else if (JSON_VEDIO.equals(object.getString(JSON_TYPE))) {
                } else if (JSON_ORDER.equals(object.getString(JSON_TYPE))) {
                    String url = object.optString(JSON_URl);
                    String orderid = object.optString(JSON_CONTENT);
                    OrderMessageBody orderMessageBody = new OrderMessageBody(orderid);
                    orderMessageBody.setOrderUrl(url);
                    sixinmessage.setMessagebody(orderMessageBody.toString());
                    sixinmessage.setType(SixinMessage.Type.ORDER.ordinal());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SL.e(TAG, "getMsgFromJSON---message is null");
        }
        return sixinmessage;
    }

    /**
     * Chooses the writer by type ordinal. VIDEO, CMD and any other type append nothing, so the
     * result is an empty string.
     */
    public static String getJSONMsg(SixinMessage sibuMessage) {
        StringBuffer localStringBuffer = new StringBuffer();
        if (sibuMessage.getType() == SixinMessage.Type.TXT.ordinal()) {
            // 发送的消息是文本字符信息
            addTxtBody(localStringBuffer, sibuMessage);
        } else if (sibuMessage.getType() == SixinMessage.Type.IMAGE.ordinal()) {
            addImgBody(localStringBuffer, sibuMessage);
        } else if (sibuMessage.getType() == SixinMessage.Type.VOICE.ordinal()) {
            addVoiceBody(localStringBuffer, sibuMessage);
        } else if (sibuMessage.getType() == SixinMessage.Type.VIDEO.ordinal()) {
        } else if (sibuMessage.getType() == SixinMessage.Type.CMD.ordinal()) {
        } else if (sibuMessage.getType() == SixinMessage.Type.ORDER.ordinal()) {
            addOrderBody(localStringBuffer, sibuMessage);
        }
        SL.e(TAG, "转换的字符串是：" + localStringBuffer);
        return localStringBuffer.toString();
    }

    private static void addVoiceBody(StringBuffer localStringBuffer, SixinMessage sibuMessage) {
        // The message's body field holds the body serialized as JSON, so it is parsed back into
        // its class here. The literal "S" equals JSON_SOUND, and the length is written as a string
        // to match the parseInt on the receiving side.
        VoiceMessageBody vBody = JSON.parseObject(sibuMessage.getMessagebody(), VoiceMessageBody.class);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put(JSON_TYPE, "S");
        jsonObject.put(JSON_URl, vBody.getServerUrl());
        jsonObject.put(JSON_LENGTH, String.valueOf(vBody.getVoiceLength()));
        localStringBuffer.append(jsonObject.toJSONString());
    }

    /**
     * Only the server URL is sent. The receiving side builds its body with a null local path.
     */
    private static void addImgBody(StringBuffer localStringBuffer, SixinMessage sibuMessage) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        ImageMessageBody imgBofy = JSON.parseObject(sibuMessage.getMessagebody(), ImageMessageBody.class);
        jsonObject.put(JSON_TYPE, JSON_IMAGE);
        jsonObject.put(JSON_URl, imgBofy.getServerUrl());
        localStringBuffer.append(jsonObject.toJSONString());
    }

    /**
     * The order id goes under the content key "C" and the message id under "ID". The receiving
     * branch reads "C" and "U" but not "ID" for orders.
     */
    private static void addOrderBody(StringBuffer localStringBuffer, SixinMessage sibuMessage) {
        OrderMessageBody orderMessageBody = JSON.parseObject(sibuMessage.getMessagebody(), OrderMessageBody.class);
        com.alibaba.fastjson.JSONObject jfObject = new com.alibaba.fastjson.JSONObject();
        jfObject.put(JSON_TYPE, JSON_ORDER);
        jfObject.put(JSON_CONTENT, orderMessageBody.getOrderId());
        jfObject.put(JSON_URl, orderMessageBody.getOrderUrl());
        jfObject.put(JSON_MSGID, sibuMessage.getMsgId());
        String jsonStr = jfObject.toJSONString();
        localStringBuffer.append(jsonStr);
    }

    /**
     * The text goes under "C" and the sender's message id under "ID". The receiver reads that id
     * back with a "receive_" prefix.
     */
    private static void addTxtBody(StringBuffer localStringBuffer, SixinMessage sibuMessage) {
        TextMessageBody textMsgbody = JSON.parseObject(sibuMessage.getMessagebody(), TextMessageBody.class);
        String strbody = textMsgbody.getMessage();
        com.alibaba.fastjson.JSONObject jfObject = new com.alibaba.fastjson.JSONObject();
        jfObject.put(JSON_TYPE, JSON_TXT);
        jfObject.put(JSON_CONTENT, strbody);
        jfObject.put(JSON_MSGID, sibuMessage.getMsgId());
        String jsonStr = jfObject.toJSONString();
        localStringBuffer.append(jsonStr);
    }

    /**
     * 获取做缓存的文件名
     */
    private static String getCacheKey(String url) {
        if (url == null)
            throw new RuntimeException("Null url passed in");
        return url.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
    }

    /**
     * 根据服务器的URL地址生成保存音频的本地路径
     */
    public static VoiceMessageBody getVoiceBodyThroughFilePath(String serverUrl) {
        // The path is the voice directory, then "/recieve+", the cache key and ".mp3". For
        // example, "/v/recieve+http+a+b+c+amr.mp3". A null serverUrl makes getCacheKey throw a
        // RuntimeException.
        StringBuffer voiceFileName = new StringBuffer();
        HttpsURLConnection.guessContentTypeFromName(serverUrl);
        voiceFileName.append(PathUtil.getInstance().getVoicePath());
        voiceFileName.append("/");
        voiceFileName.append("recieve+");
        voiceFileName.append(getCacheKey(serverUrl));
        voiceFileName.append(".mp3");
        SL.e(TAG, "语音下载的目录：" + "voiceFileName=" + voiceFileName.toString());
        VoiceMessageBody vBody = new VoiceMessageBody(voiceFileName.toString(), serverUrl);
        return vBody;
    }


}
