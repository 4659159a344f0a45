/*
 * Uploads the local file of an image or voice message in two async steps. getKey marks the message
 * DEALING and fetches a key; a successful reply with a key leads to uploadFile. uploadFile reads
 * the local path from the message body JSON and posts the key, a file name and the file. On
 * success the server path is written back into the body and the status becomes DEALOK; other
 * outcomes set DEALFAIL. The upload callbacks post the message on EventBus. All steps find the
 * message by id through SixinChatAPI, and each callback looks it up again.
 */
package com.chat.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.VoiceMessageBody;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileTool {
    /**
     * One shared async client serves every upload.
     */
    public static  AsyncHttpClient client = new AsyncHttpClient();
    public static String keyUrl = "https://resources.example/auth";
    public static String fileServerUrl = "https://resources.example/upload/file/saves";

    public static String TAG = "UploadFileTool";

    /**
     * 上传一个消息id里面保存的的音频和图片
     *
     * @param msgId
     */
    public static void uploadMessage(String msgId) {
        // Only starts the key request; the upload itself starts from the key callback.
        getKey(msgId);
    }

    /**
     * 开始上传文件
     *
     * @param key
     * @param msgId
     */
    private static void uploadFile(String key, final String msgId) {
        // The message must exist for this id. Only IMAGE and VOICE bodies give a file; any other
        // type leaves myFile null and goes to markFail.
        final SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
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
                params.put("key", key);
                // The file name is derived from the message id, e.g. msgId "17" gives
                // "chat_msgid_17".
                String uploadFileName = String.format("chat_msgid_%s", message.getMsgId());
                params.put("uploadFileName", uploadFileName);
                params.put("uploadFile", myFile);
                client.post(fileServerUrl, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        SL.e(TAG, statusCode + "onFailure=" + error);
                        // Looks the message up again by id instead of using the captured instance.
                        SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
                        message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                        EventBus.getDefault().post(message);// 通知消息处理完毕
                    }
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String response = new String(responseBody);
                        SL.e(TAG, "uploadFile--" + statusCode + "onSuccess=" + headers + "response=" + response);
                        SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
                        try {
                            UploadFileBean uploadFileBean = JSON.parseObject(response, UploadFileBean.class);
                            if (uploadFileBean != null && uploadFileBean.data != null) {
                                // Each non-null entry overwrites the server URL and sets DEALOK,
                                // so with two entries the second path is kept. A null entry sets
                                // DEALFAIL, but a later non-null entry sets DEALOK again.
                                for (UploadFileDataBean dataBean : uploadFileBean.data) {
                                    if (dataBean != null) {
                                        if (message.getType() == SixinMessage.Type.IMAGE.ordinal()) {
                                            ImageMessageBody imgBody = JSON.parseObject(message.getMessagebody(), ImageMessageBody.class);
                                            imgBody.setServerUrl(dataBean.path);
                                            // Stores the updated body's toString() as the message
                                            // body.
                                            message.setMessagebody(imgBody.toString());
                                        }
                                        if (message.getType() == SixinMessage.Type.VOICE.ordinal()) {
                                            VoiceMessageBody vBody = JSON.parseObject(message.getMessagebody(), VoiceMessageBody.class);
                                            vBody.setServerUrl(dataBean.path);
                                            message.setMessagebody(vBody.toString());
                                        }
                                        message.setDealStatus(SixinMessage.DealStatus.DEALOK.ordinal());
                                    } else {
                                        message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                                    }
                                }
                                EventBus.getDefault().post(message);// 通知消息处理完毕
                            } else {
                                // A response that parses to null, or that has no data list, marks
                                // the message failed.
                                message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                                EventBus.getDefault().post(message);// 通知消息处理完毕
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                            EventBus.getDefault().post(message);// 通知消息处理完毕
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SL.e(TAG, "uploadFile--要上传的文件不存在！！！");
            markFail(msgId);
        }
    }

    /**
     * 获取key
     */
    private static void getKey(final String msgId) {
        SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
        // Marked DEALING before the network call, so the message shows as in progress while the
        // key is fetched.
        message.setDealStatus(SixinMessage.DealStatus.DEALING.ordinal());
        client.get(keyUrl, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                Log.e(TAG, "getKey--onSuccess=" + statusCode);
                if (response != null) {
                    try {
                        // The reply must contain code, success and key; a missing field throws
                        // JSONException and the message is marked failed.
                        JSONObject sObj = new JSONObject(response);
                        int code = sObj.getInt("code");
                        boolean success = sObj.getBoolean("success");
                        String key = sObj.getString("key");
                        SL.e(TAG, "getKey--code=" + code + " success=" + success);
                        // Both success=true and a non-null key are needed to go on to the upload.
                        if (success && key != null) {
                            uploadFile(key, msgId);
                        } else {
                            markFail(msgId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        markFail(msgId);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                String response = responseBody != null ? new String(responseBody) : null;
                SL.e(TAG, "getKey--onSuccess=" + statusCode + " response=" + response);
                // A failed key request sets DEALFAIL on the message.
                SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
                message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
            }
        });
    }

    /**
     * Sets DEALFAIL on the message found by id.
     */
    private static void markFail(String msgId) {
        SixinChatAPI.getInstance().getMessage(msgId).setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
    }

    /**
     * fastjson fills this from the upload reply by field name (code, data and success).
     */
    public static class UploadFileBean {

        public int code;
        public List<UploadFileDataBean> data;
        public boolean success;

        @Override
        public String toString() {
            return "uploadFileBean{" + "code=" + code + ", data=" + data + ", success=" + success + '}';
        }
    }

    /**
     * 上传文件返回的data
     */
    public static class UploadFileDataBean {

        public String title;
        public int type;
        public String url;
        public String path;
        public int size;

        @Override
        public String toString() {
            return "uploadFileDataBean{" + "title='" + title + '\'' + ", type=" + type + ", url='" + url + '\'' + ", path='" + path + '\'' + ", size=" + size + '}';
        }
    }
}
