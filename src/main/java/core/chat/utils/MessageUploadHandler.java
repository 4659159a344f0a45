/*
 * Handles the reply to the file POST for a chat message. On success it parses the reply into
 * UploadFileBean with fastjson. When the data object is present, it writes data.path as the server
 * URL into the body of an IMAGE or VOICE message and sets DEALOK. Every other outcome sets
 * DEALFAIL. Each outcome of onSuccess and onFailure posts the message on the default EventBus, so
 * subscribers see the new status. The listener receives progress only and is never told of success
 * or failure.
 */
package core.chat.utils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.VoiceMessageBody;
import core.chat.bean.UploadFileBean;
import core.chat.bean.UploadFileDataBean;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

   final class MessageUploadHandler extends AsyncHttpResponseHandler {

        /**
         * Only onProgress uses this, and only when it is non-null.
         */
        private final UploadMessageTool.UploadMessageListener listener;
        private final String msgId;

        MessageUploadHandler(UploadMessageTool.UploadMessageListener listener, String msgId) {
            this.listener = listener;
            this.msgId = msgId;
        }



        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            super.onProgress(bytesWritten, totalSize);
            // The logged percentage uses long arithmetic, so 512 of 2048 bytes logs 25.
            SL.e(UploadMessageTool.TAG, "onProgress--bytesWritten=" + bytesWritten + "" + "totalSize=" + totalSize + "%s=" + bytesWritten * 100 / totalSize);
            if (listener != null) {
                listener.onProgress((int) bytesWritten, (int) totalSize);
            }
        }


        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            SL.e(UploadMessageTool.TAG, arg0 + "onFailure" + "=" + arg3);
            SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
            message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
            // The request failed before any reply, so the body is left as is and only the status
            // change is published.
            EventBus.getDefault().post(message);
        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

            String response = new String(arg2);
            SL.e(UploadMessageTool.TAG, "uploadFile--" + arg0 + "" + "onSuccess=" + arg1 + "response=" + response);
            // Fetched before the try so the catch block can mark the same object DEALFAIL and post
            // it.
            SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
            try {

                UploadFileBean uploadFileBean = JSON.parseObject(response, UploadFileBean.class);
                SL.e(getClass().getName(), "上传完成-uploadFileBean=" + uploadFileBean);
                if (uploadFileBean != null) {
                    UploadFileDataBean dataBean = uploadFileBean.data;
                    SL.e(getClass().getName(), "上传完成-dataBean=" + dataBean);
                    if (dataBean != null) {
                        //存放取服务器地址
                        if (message.getType() == SixinMessage.Type.IMAGE.ordinal()) {
                            // The stored body JSON is parsed into its class, given the server
                            // path, and saved back as the result of toString().
                            ImageMessageBody imgBody = JSON.parseObject(message.getMessagebody(), ImageMessageBody.class);
                            imgBody.setServerUrl(dataBean.path);
                            message.setMessagebody(imgBody.toString());
                        }
                        // This is a separate if, not an else-if, but a message has one type, so at
                        // most one branch runs. Any other type keeps its body unchanged and still
                        // becomes DEALOK.
                        if (message.getType() == SixinMessage.Type.VOICE.ordinal()) {
                            VoiceMessageBody vBody = JSON.parseObject(message.getMessagebody(), VoiceMessageBody.class);
                            vBody.setServerUrl(dataBean.path);
                            message.setMessagebody(vBody.toString());
                        }
                        message.setDealStatus(SixinMessage.DealStatus.DEALOK.ordinal());
                        SL.e(getClass().getName(), "成功上传-message=" + message.getDealStatus() + ""
                                + " DEALFAIL.ordinal()=" + SixinMessage.DealStatus.DEALFAIL.ordinal());
                    } else {
                        message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                    }
                } else {
                    message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                }

                // This post happens on success and on both fallbacks. A parse exception sets
                // DEALFAIL and posts in the catch block.
                EventBus.getDefault().post(message);

            } catch (Exception e) {
                e.printStackTrace();
                message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                EventBus.getDefault().post(message);
            }
        }
    }
