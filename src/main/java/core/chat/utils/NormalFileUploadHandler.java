/*
 * Handles the reply to the POST that sends a plain file after its key was obtained. It parses the
 * reply into UploadFileBean and passes data.path to the listener's onSuccess. A null bean, null
 * data, a parse exception or a failed request each become an onFailure call whose message ends
 * with the file's absolute path. Every listener call is guarded by a null check. With a null
 * listener the result is dropped, after a log line in some paths.
 */
package core.chat.utils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import core.chat.api.SL;
import core.chat.bean.UploadFileBean;
import core.chat.bean.UploadFileDataBean;

import java.io.File;

import org.apache.http.Header;

   final class NormalFileUploadHandler extends AsyncHttpResponseHandler{

        private final UploadMessageTool.UploadMessageListener uploadFileToolListener;
        /**
         * Used only to name the file in failure messages.
         */
        private final File myFile;

        NormalFileUploadHandler(UploadMessageTool.UploadMessageListener uploadFileToolListener, File myFile) {
            this.uploadFileToolListener = uploadFileToolListener;
            this.myFile = myFile;
        }


        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            SL.e(getClass().getName(), "onFailure--arg0" + arg0 + "   arg1" + arg1 + "  " + arg2);
            if (uploadFileToolListener != null) {

                // The message joins the status code and the path, so status 500 for /sdcard/a.jpg
                // appends 500/sdcard/a.jpg to the prefix.
                uploadFileToolListener.onFailure("上传" + arg0 + myFile.getAbsolutePath());
            } else {
                SL.e(getClass().getName(), "上传uploadFileToolListener==null");
            }
        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

            String response = new String(arg2);
            try {

                UploadFileBean uploadFileBean = JSON.parseObject(response, UploadFileBean.class);

                if (uploadFileBean != null) {
                    UploadFileDataBean dataBean = uploadFileBean.data;

                    // When the bean or its data object is null, onFailure is called with a parse
                    // message, so the caller still receives a result.
                    if (dataBean != null) {

                        // fastjson leaves an absent field null, so path may be null and is passed
                        // to onSuccess unchecked.
                        String path = dataBean.path;
                        if (uploadFileToolListener != null) {
                            uploadFileToolListener.onSuccess(path);
                        } else {
                            SL.e(getClass().getName(), "上传uploadFileToolListener==null");
                        }
                    } else if (uploadFileToolListener != null) {
                        uploadFileToolListener.onFailure("上传解析失败" + myFile.getAbsolutePath());
                    }
                } else if (uploadFileToolListener != null) {
                    uploadFileToolListener.onFailure("上传解析失败" + myFile.getAbsolutePath());
                }
            } catch (Exception e) {
                // Exceptions from fastjson on a malformed reply land here and are reported with
                // the same parse-failure message.
                e.printStackTrace();
                if (uploadFileToolListener != null) {

                    uploadFileToolListener.onFailure("上传解析失败" + myFile.getAbsolutePath());
                } else {
                    SL.e(getClass().getName(), "上传uploadFileToolListener=null");
                }

            }
        }
    }
