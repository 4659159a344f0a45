/*
 * Checks a test server for version data and downloads an APK, reporting results through EventBus
 * instead of return values. Both methods share one static AsyncHttpClient. The version check posts
 * a sticky SystemVersionCheckEvent: parsed from the response on success, or empty when there is no
 * network, the request fails or parsing throws. The download writes SuperSibu.apk into the given
 * directory, updates an optional progress dialog and posts a DownApkEvent whose localPath is set
 * only on success.
 */
package cn.pritera.sibufastshopping.test;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import cn.pritera.kgbase.KgHttp;
import cn.pritera.sibufastshopping.bean.DownApkEvent;
import cn.pritera.sibufastshopping.bean.SystemVersionCheckEvent;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.log.L;
import core.chat.utils.netstate.XQNetWorkUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.apache.http.Header;

public class TestSystemHttp {
    /**
     * Static and shared, so every request from either method goes through this one client.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static String testftpVersionUpdateURL = KgHttp.ftpTestUrl;
    /**
     * 执行版本检查
     */
    public static void systemVersionCheck(Context mContext) {
        if (XQNetWorkUtil.isNetworkAvailable(mContext)) {
            RequestParams params = new RequestParams();
            L.e("检查更新服务器数据1111：" + testftpVersionUpdateURL);
            client.get(mContext, testftpVersionUpdateURL, params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    L.e("检查更新服务器数据：" + response);
                    try {
                        SystemVersionCheckEvent systemVersionCheckEvent = JSON.parseObject(response.toString(), SystemVersionCheckEvent.class);
                        // Sticky, so a subscriber that registers after the response arrives still
                        // receives the latest result.
                        EventBus.getDefault().postSticky(systemVersionCheckEvent);
                        L.e("版本检测=" + systemVersionCheckEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An empty event still notifies subscribers when the body cannot be
                        // parsed.
                        EventBus.getDefault().postSticky(new SystemVersionCheckEvent());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                    L.e("网络连接失败=" + response);
                    EventBus.getDefault().postSticky(new SystemVersionCheckEvent());
                }
            });
        } else {
            Toast.makeText(mContext, "亲，网络请求失败，请检查网络连接之后再试", Toast.LENGTH_SHORT).show();
            // Same empty event as the failure paths, so subscribers get a result even with no
            // request sent.
            EventBus.getDefault().postSticky(new SystemVersionCheckEvent());
        }
    }

    /**
     * 下载apk
     */
    public static void downApk(final String url, String path, final ProgressDialog progressBar) {
        // The file name is fixed, so each download replaces the previous APK in that directory.
        final String localfile = new File(path, "SuperSibu.apk").getAbsolutePath();
        final File file2 = new File(localfile);
        L.e("apkdown", "即将下载的File2=" + file2);
        // Passing false means the handler does not append, so existing file content is
        // overwritten.
        client.get(url, new FileAsyncHttpResponseHandler(file2, false) {

            // 下载进度
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // Skips updates when the total size is zero, which avoids division by zero, and
                // allows a null dialog; for 2,500,000 of 10,000,000 bytes, 100L * 2500000 /
                // 10000000 gives 25.
                if (0 != totalSize && progressBar != null) {
                    int progress = (int) (100L * bytesWritten / totalSize);
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                L.e("apkdown", "downApk-onFailure=" + file);
                if (file.exists()) {
                    // Removes the partial download so no truncated APK is left in the directory.
                    file.delete();
                }
                // Leaving localPath unset marks this event as a failure.
                EventBus.getDefault().post(new DownApkEvent());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file2) {
                L.e("downApk-onSuccess=" + file2.getAbsolutePath());
                DownApkEvent downApkEvent = new DownApkEvent();
                downApkEvent.localPath = file2.getAbsolutePath();
                EventBus.getDefault().post(downApkEvent);
            }
        });
    }
}
