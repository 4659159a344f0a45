/*
 * Downloads an apk into a given file, shows progress as a percentage on an optional dialog, and
 * posts a DownApkEvent on the default EventBus when done. On success the download moves to a fixed
 * name in fileDir and the event carries its absolute path; on failure the partial file is deleted
 * and the event is posted without setting a path.
 */
package cn.pritera.sibufastshopping.http;

import android.app.ProgressDialog;

import cn.pritera.sibufastshopping.bean.DownApkEvent;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import core.chat.log.L;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.apache.http.Header;

final class DownApkHandler extends FileAsyncHttpResponseHandler {

    private static final long serialVersionUID = 0L;

    public final ProgressDialog progressBar;
    public final String fileDir;

    public DownApkHandler(File file, boolean append, ProgressDialog progressBar, final String fileDir) {
        super(file, append);
        this.progressBar = progressBar;
        this.fileDir = fileDir;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // Skipping a zero total avoids division by zero; multiplying before dividing keeps integer
        // precision, e.g. 512 of 2048 bytes gives 25.
        if (totalSize != 0 && progressBar != null)
            progressBar.setProgress((int) (bytesWritten * 100L / totalSize));
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
        L.e("apkdev", "downApk-onFailure=" + file);
        if (file.exists()) {
            file.delete();
        }
        EventBus.getDefault().post(new DownApkEvent());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        L.e("downApk-onSuccess=" + file.getAbsolutePath());
        // Replace any previously downloaded apk with the new one
        File realFile = new File(fileDir, "SuperSibu.apk");
        // Clears the target first so the rename below is not blocked by an older copy.
        if (realFile.exists() && realFile.isFile()) {
            realFile.delete();
        }
        DownApkEvent downApkEvent = new DownApkEvent();
        boolean renamed = file.renameTo(realFile);
        // The path is set whenever the target exists afterwards; the rename result itself is only
        // logged.
        if (realFile.exists()) {
            downApkEvent.localPath = realFile.getAbsolutePath();
            L.e("downApk-onSuccess=" + renamed + "   " + downApkEvent.localPath);
            file.delete();
        }
        EventBus.getDefault().post(downApkEvent);
    }

}
