/*
 * Drives two-step uploads to a file server through one shared AsyncHttpClient: a GET to keyUrl
 * obtains a key, then a multipart POST to fileServerUrl sends the file. For chat messages,
 * uploadMessage marks the message DEALING and hands off to MessageKeyHandler, which calls
 * uploadFile(key, msgId, listener), whose reply goes to MessageUploadHandler. For arbitrary paths,
 * uploadFile(filePath, listener) goes through FileKeyHandler to uploadNormalFile and
 * NormalFileUploadHandler, which report only through the listener. The message path puts the key
 * in the URL query, while the plain-file path sends it as a form field.
 */
package core.chat.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.VoiceMessageBody;

import java.io.File;

public class UploadMessageTool {

    /**
     * Public and static, so every request from these methods shares one client and its settings.
     */
    public static AsyncHttpClient client = new AsyncHttpClient();

    public static String keyUrl = "https://files.example/v1/auth";
    /**
     * Ends with key= so the message path can append the key directly.
     */
    public static String fileServerUrl = "https://files" +
            ".example/v1/upload/file/save?uptype" +
            "=0&key=";

    public static String TAG = UploadMessageTool.class.getName();


    private static void getKey(final String msgId, final UploadMessageListener listener) {
        SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
        // Set before the request is sent, so the message shows DEALING until a handler sets DEALOK
        // or DEALFAIL.
        message.setDealStatus(SixinMessage.DealStatus.DEALING.ordinal());
        client.get(keyUrl, new MessageKeyHandler(msgId,listener));
    }


    /**
     * Called by MessageKeyHandler once a key has arrived. Only IMAGE and VOICE messages carry a
     * local file. For any other type, or when the file is missing, nothing is posted and the
     * message is marked DEALFAIL.
     */
    static void uploadFile(String key, final String msgId, final UploadMessageListener listener) {
        SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
        File myFile = null;
        if (message.getType() == SixinMessage.Type.IMAGE.ordinal()) {
            ImageMessageBody imgBody = JSON.parseObject(message.getMessagebody(), ImageMessageBody.class);
            myFile = new File(imgBody.getLocalUrl());
        }

        if (message.getType() == SixinMessage.Type.VOICE.ordinal()) {
            VoiceMessageBody vBody = JSON.parseObject(message.getMessagebody(), VoiceMessageBody.class);
            myFile = new File(vBody.getLocalUrl());
        }


        if (myFile != null && myFile.exists()) {
            RequestParams params = new RequestParams();
            try {
                String url = fileServerUrl + key;
                SL.e("url=" + url);
                // The upload is named after the message id, so id 42 gives chat_msgid_42.
                String uploadFileName = String.format("chat_msgid_%s", message.getMsgId());
                params.put("uploadFileName", uploadFileName);
                params.put("uploadFile", myFile);
                client.post(url, params,new MessageUploadHandler(listener, msgId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SL.e(TAG, "uploadFile--要上传的文件不存在！！！");
            message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
        }


    }


    public static void uploadMessage(final String msgId) {
        // Without a listener, the outcome is seen only through the message's deal status and the
        // EventBus post.
        getKey(msgId, null);
    }

    public static void uploadMessage(final String msgId, final UploadMessageListener listener) {
        getKey(msgId, listener);
    }


    /**
     * Overloads the package-private uploadFile(key, msgId, listener) by parameter list. This
     * overload starts the plain-file path.
     */
    public static void uploadFile(String filePath, final UploadMessageListener uploadFileToolListener) {
        client.get(keyUrl, new FileKeyHandler(uploadFileToolListener, filePath));
    }


    static void uploadNormalFile(String key, File myFile,
                                 final UploadMessageListener uploadFileToolListener) {
        if (myFile != null && myFile.exists()) {
            RequestParams params = new RequestParams();
            try {
                params.put("key", key);
                params.put("uploadFileName", myFile.getName());
                params.put("uploadFile", myFile);
                // Posts to fileServerUrl unchanged, so its trailing key= query stays empty and the
                // key travels in the form field.
                client.post(fileServerUrl, params,new NormalFileUploadHandler(uploadFileToolListener, myFile));
            } catch (Exception e) {
                e.printStackTrace();
                if (uploadFileToolListener != null) {

                    uploadFileToolListener.onFailure("上传解析失败" + myFile.getAbsolutePath());
                } else {
                    Log.e(TAG, "上传uploadFileToolListener=null");
                }

            }
        } else {
            Log.e("TAG", "uploadFile--要上传的文件不存在！！！");
            if (uploadFileToolListener != null) {

                uploadFileToolListener.onFailure("要上传的文件不存在" + myFile.getAbsolutePath());
            } else {
                Log.e(TAG, "上传uploadFileToolListener==null");
            }

        }


    }






    /**
     * onSuccess and onFailure are called only along the plain-file path. onProgress is called by
     * FileKeyHandler and MessageUploadHandler.
     */
    public interface UploadMessageListener {

        void onSuccess(String url);

        void onFailure(String msg);

        /**
         * Receives counts narrowed from long by the handlers.
         */
        void onProgress(int bytesWritten, int totalSize);

    }





}
