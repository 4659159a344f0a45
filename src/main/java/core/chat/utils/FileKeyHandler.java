/*
 * Handles the reply to the key request that starts a plain file upload. It reads the JSON reply,
 * and when success is true it passes the key and the stored file path to
 * UploadMessageTool.uploadNormalFile, which sends the file. A false flag, a JSON error or a failed
 * request is reported to the listener's onFailure instead. Progress of this key request is
 * forwarded to the listener when one is set.
 */
package core.chat.utils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

   final class FileKeyHandler extends AsyncHttpResponseHandler{

        private final UploadMessageTool.UploadMessageListener uploadFileToolListener;
        private final String filePath;

        FileKeyHandler(UploadMessageTool.UploadMessageListener uploadFileToolListener, String filePath) {
            this.uploadFileToolListener = uploadFileToolListener;
            this.filePath = filePath;
        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            super.onProgress(bytesWritten, totalSize);
            if (uploadFileToolListener != null) {
                // Both long counts are narrowed to int to match the listener's signature.
                uploadFileToolListener.onProgress((int) bytesWritten, (int) totalSize);
            }
        }

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            String response = new String(bytes);
            if (response != null) {
                try {
                    JSONObject sObj = new JSONObject(response);
                    // The value is not kept. Reading it still makes a reply without a code field
                    // throw JSONException, which ends in the parse-failure branch.
                    sObj.getInt("code");
                    boolean success = sObj.getBoolean("success");
                    // getString throws when the key field is absent, so a reply without a key also
                    // goes to the catch block.
                    String key = sObj.getString("key");

                    if (success && key != null) {
                        File myFile = new File(filePath);
                        UploadMessageTool.uploadNormalFile(key, myFile, uploadFileToolListener);

                    } else {
                        uploadFileToolListener.onFailure("获取key" + success + "key" + key);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    uploadFileToolListener.onFailure("获取key解析失败");
                }
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            uploadFileToolListener.onFailure("获取key连网失败");
        }
    }
