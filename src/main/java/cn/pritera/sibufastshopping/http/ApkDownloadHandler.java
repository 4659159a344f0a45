/*
 * Receives an APK download into a temporary file, shows percentage progress on an optional bar,
 * and on success moves the file into fileDir under the plugin's apkName. Each path through
 * onFailure and onSuccess ends by posting a DownMainPluginEvent for the same PluginBean on the
 * default EventBus. pluginPath is set only when the moved file exists.
 */
package cn.pritera.sibufastshopping.http;

import cn.pritera.sibufastshopping.bean.DownMainPluginEvent;
import cn.pritera.sibufastshopping.view.NumberProgressBar;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import core.chat.log.L;
import core.dl.bean.PluginBean;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

final class ApkDownloadHandler  extends FileAsyncHttpResponseHandler {
    private final NumberProgressBar progressBar;
    private final PluginBean pluginBean;
    private final String fileDir;

    ApkDownloadHandler(File file, boolean append, NumberProgressBar progressBar, PluginBean pluginBean, String fileDir) {
        super(file, append);
        this.progressBar = progressBar;
        this.pluginBean = pluginBean;
        this.fileDir = fileDir;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        if (totalSize != 0 && progressBar != null) {
            // The multiplication happens in long before dividing, so 512 of 2048 bytes gives 25; a
            // zero totalSize is skipped to avoid dividing by zero.
            progressBar.setProgress((int) (100L * bytesWritten / totalSize));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        L.e("downApk-onFailure=" + file);
        if (file.exists()){
            file.delete();
        }
        EventBus.getDefault().post(new DownMainPluginEvent(pluginBean));
    }

    @Override
    public void onSuccess(int i, Header[] headers, File file) {
        L.e("downApk-onSuccess=" + file.getAbsolutePath());
        // Move the downloaded file to its final location, replacing any previous copy
        File realFile = new File(fileDir, pluginBean.apkName);
        // A name whose canonical path leaves fileDir, such as "../x.apk", is rejected; the temp
        // file is removed and the event is still posted with pluginPath unchanged.
        if (!isInsideDir(realFile)) {
            L.e("downApk-onSuccess invalid name=" + pluginBean.apkName);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            EventBus.getDefault().post(new DownMainPluginEvent(pluginBean));
            return;
        }
        if (realFile.exists() && realFile.isFile()) {
            realFile.delete();
        }
        boolean b = file.renameTo(realFile);
        // The rename result is only logged; success is judged by whether the target exists
        // afterward.
        if (realFile.exists()) {
            pluginBean.pluginPath = realFile.getAbsolutePath();
            L.e("downApk-onSuccess=" + b + "   " + pluginBean.pluginPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        EventBus.getDefault().post(new DownMainPluginEvent(pluginBean));
    }

    private boolean isInsideDir(File target) {
        try {
            // The trailing separator stops a sibling such as "plugins2" from passing the prefix
            // test for "plugins"; an IOException counts as outside.
            String dir = new File(fileDir).getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(dir);
        } catch (IOException e) {
            return false;
        }
    }
}
