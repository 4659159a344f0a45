/*
 * Handles the reply to the key request for a chat message upload. A reply with success true and a
 * key hands the key and message id to UploadMessageTool.uploadFile, which posts the message's
 * file. A false flag, a JSON error or a failed request instead marks the message stored under
 * msgId as DEALFAIL through SixinChatAPI. These failure paths post no EventBus event and never
 * call the listener, which is only passed on to the next step.
 */
package core.chat.utils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinMessage;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

   final class MessageKeyHandler extends AsyncHttpResponseHandler {

        /**
         * Identifies the message in SixinChatAPI whose deal status this handler updates.
         */
        private final String msgId;
        private final UploadMessageTool.UploadMessageListener listener;

        MessageKeyHandler(String msgId, UploadMessageTool.UploadMessageListener listener) {
            this.msgId = msgId;
            this.listener = listener;
        }

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            String response = new String(bytes);
            SL.e(UploadMessageTool.TAG, "getKey--onSuccess=" + i + " response=" + response);
            if (response != null) {
                try {
                    JSONObject sObj = new JSONObject(response);
                    // getInt, getBoolean and getString each throw JSONException when their field
                    // is absent, which leads to the DEALFAIL branch in the catch block.
                    int code = sObj.getInt("code");
                    boolean success = sObj.getBoolean("success");
                    String key = sObj.getString("key");
                    SL.e(UploadMessageTool.TAG, "getKey--code=" + code + "  key=" + key + " success=" + success);
                    // When success is false, the message is marked DEALFAIL.
                    if (success && key != null) {
                        UploadMessageTool.uploadFile(key, msgId, listener);
                    } else {
                        SixinChatAPI.getInstance().getMessage(msgId).setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    SixinChatAPI.getInstance().getMessage(msgId).setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());
                }
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // no response body when the request never reached the server
            String response = bytes == null ? null : new String(bytes);
            SL.e(UploadMessageTool.TAG, "getKey--onSuccess=" + i + " response=" + response);

            // A failed request has no key, so no file upload is attempted, and the message moves
            // straight from DEALING to DEALFAIL.
            SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
            message.setDealStatus(SixinMessage.DealStatus.DEALFAIL.ordinal());

        }
    }
