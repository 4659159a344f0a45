/*
 * Uploads a local file to a resource server in two asynchronous steps that share one static
 * AsyncHttpClient. uploadNormalFile first GETs an upload key from keyUrl. uploadFile then POSTs
 * the file as multipart form data with that key to fileServerUrl. fastjson parses the upload reply
 * into UploadFileBean and its UploadFileDataBean entries, and each entry's path goes to onSuccess.
 * Failures in the key step, the file check, the request or parsing are reported through onFailure
 * with the local file path.
 */
package cn.pritera.sibufastshopping.uitl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//上传文件辅助类(可以获取上传文件后的路径)
public class UploadFileTool {

    /**
     * A single public client carries every upload, so any change made to it applies to all later
     * requests.
     */
    public static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Both URLs are public and non-final, so callers can point the two steps at another server
     * before uploading.
     */
    public static String keyUrl = "https://resources.shop.example/auth";

    public static String fileServerUrl = "https://resources.shop.example/upload/file/saves";

    //文件上传后回调接口(可以获取文件的路径)
    public interface UploadFileToolListener {
        /**
         * In every call here the argument is the local file path, never a server message, so the
         * failed file can be identified.
         */
        public void onFailure(String errorInfo);
        /**
         * Receives a server path value; one upload may call this once per returned entry, or not
         * at all.
         */
        public void onSuccess(String url);
    }

    /**
     * fastjson fills these public fields by matching JSON keys code, data and success.
     */
    public static class UploadFileBean {

        @Override
        public String toString() {
            return "uploadFileBean{" +
                    "code=" + code +
                    ", data=" + data +
                    ", success=" + success +
                    '}';
        }

        public int code;
        public List<UploadFileDataBean> data;
        public boolean success;
    }

    /**
     * Each element of data; only path is handed to the listener, while title, type, url and size
     * are only visible through toString.
     */
    public static class UploadFileDataBean {

        @Override
        public String toString() {
            return "uploadFileDataBean{" +
                    "title='" + title + '\'' +
                    ", type=" + type +
                    ", url='" + url + '\'' +
                    ", path='" + path + '\'' +
                    ", size=" + size +
                    '}';
        }

        public String title;
        public int type;
        public String url;
        public String path;
        public int size;
    }

    // 上传文件
    private static void uploadFile(String key, final File myFile, final UploadFileToolListener uploadFileToolListener) {
        // A file that does not exist is reported at once, and no request is sent.
        if (myFile == null || !myFile.exists()) {
            Log.e("TAG", "uploadFile--要上传的文件不存在！！！");
            if (uploadFileToolListener != null) {
                uploadFileToolListener.onFailure(myFile.getAbsolutePath());
            }
            return;
        }
        RequestParams params = new RequestParams();
        try {
            // RequestParams.put with a File throws FileNotFoundException, which is why the form
            // building sits inside try.
            params.put("key", key);
            params.put("uploadFileName", myFile.getName());
            params.put("uploadFile", myFile);
            client.post(fileServerUrl, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // onSuccess fires once for each non-null entry in data, passing that entry's
                    // path rather than its url. If data is missing, onFailure is called; if it is
                    // empty, no callback fires at all.
                    String fileUrl = new String(bytes);
                    try {
                        // Malformed JSON throws here and is reported through onFailure. Only the
                        // presence of data decides success; code and success in the reply are not
                        // consulted.
                        UploadFileBean fileBean = JSON.parseObject(fileUrl, UploadFileBean.class);
                        if (fileBean != null && fileBean.data != null) {
                            List<UploadFileDataBean> beans = fileBean.data;
                            for (UploadFileDataBean bean : beans) {
                                if (bean != null) {
                                    String imgUrl = bean.path;
                                    if (uploadFileToolListener != null) {
                                        uploadFileToolListener.onSuccess(imgUrl);
                                    }
                                }
                            }
                        } else if (uploadFileToolListener != null) {
                            uploadFileToolListener.onFailure(myFile.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (uploadFileToolListener != null) {
                            uploadFileToolListener.onFailure(myFile.getAbsolutePath());
                        }
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if (uploadFileToolListener != null) {
                        uploadFileToolListener.onFailure(myFile.getAbsolutePath());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (uploadFileToolListener != null) {
                uploadFileToolListener.onFailure(myFile.getAbsolutePath());
            }
        }
    }

    public static String TAG="UploadFileTool";
    //先获取上传key，再上传文件
    public static void uploadNormalFile(final String filePath, final UploadFileToolListener uploadFileToolListener) {
        // The reply body must be a JSON object; anything else raises JSONException and is reported
        // as a failure.
        client.get(keyUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decoded with the platform default charset.
                String resKey = new String(bytes);
                if (resKey != null) {
                    try {
                        JSONObject sObj = new JSONObject(resKey);
                        // code, success and key must all be present. If any is missing,
                        // getInt/getBoolean/getString throws JSONException, which is reported through onFailure.
                        int code = sObj.getInt("code");
                        boolean success = sObj.getBoolean("success");
                        String uploadKey = sObj.getString("key");

                        // code is read and must exist, but only success decides whether the upload
                        // goes ahead.
                        if (success && uploadKey != null) {
                            File file = new File(filePath);
                            // The same listener is passed on, so the caller's final result comes
                            // from the upload step rather than this key step.
                            uploadFile(uploadKey, file, uploadFileToolListener);
                        } else if (uploadFileToolListener != null) {
                            uploadFileToolListener.onFailure(filePath);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (uploadFileToolListener != null) {
                            uploadFileToolListener.onFailure(filePath);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Failure to fetch the key ends the chain before the file is ever checked or sent.
                if (uploadFileToolListener != null) {
                    uploadFileToolListener.onFailure(filePath);
                }
            }
        });
    }

}
