/*
 * Saves a downloaded plugin file under the plugin's own name and announces the outcome. It drives
 * a progress bar while bytes arrive. On success it moves the finished file into fileDir, but only
 * when the name resolves inside that directory. Each outcome, including failure, posts the same
 * pluginBean on the default EventBus, so subscribers learn the result from the bean's fields.
 * Whenever $change is set, each callback hands its arguments to it and returns without running its
 * own body.
 */
package cn.pritera.sibufastshopping.http;

import android.widget.ProgressBar;

import com.android.tools.fd.runtime.IncrementalChange;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import core.chat.log.L;
import core.dl.bean.PluginBean;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import org.apache.http.Header;

public final class PluginDownloadHandler extends FileAsyncHttpResponseHandler {
    // Set by the Instant Run runtime through reflection, looked up by this name
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final ProgressBar progressBar;
    public final PluginBean pluginBean;
    /**
     * Target directory that onSuccess moves the file into and that isInsideFileDir checks the name
     * against.
     */
    public final String fileDir;

    public PluginDownloadHandler(File file, boolean append, ProgressBar progressBar, PluginBean pluginBean, String fileDir) {
        super(file, append);
        this.progressBar = progressBar;
        this.pluginBean = pluginBean;
        this.fileDir = fileDir;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("onProgress.(JJ)V", new Object[]{this, Long.valueOf(bytesWritten), Long.valueOf(totalSize)});
            return;
        }
        super.onProgress(bytesWritten, totalSize);
        // The zero check avoids division by zero. For example, 512 of 2048 bytes gives 51200 /
        // 2048 = 25 percent.
        if (totalSize != 0 && this.progressBar != null) {
            this.progressBar.setProgress((int) ((100L * bytesWritten) / totalSize));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, File file) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("onFailure.(I[Lorg/apache/http/Header;Ljava/lang/Throwable;Ljava/io/File;)V", new Object[]{this, new Integer(statusCode), headers, throwable, file});
            return;
        }
        L.e("downApk-onFailure=" + file);
        // Removes the partial file; pluginPath is not set on this path.
        if (file.exists()) {
            file.delete();
        }
        EventBus.getDefault().post(this.pluginBean);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("onSuccess.(I[Lorg/apache/http/Header;Ljava/io/File;)V", new Object[]{this, new Integer(statusCode), headers, file});
            return;
        }
        L.e("downApk-onSuccess=" + file.getAbsolutePath());
        File newFile = new File(this.fileDir, this.pluginBean.apkName);
        // Rejects an apkName such as "../x.apk" that canonicalizes outside fileDir, discarding the
        // download.
        if (!isInsideFileDir(newFile)) {
            L.e("downApk-onSuccess invalid apkName=" + this.pluginBean.apkName);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            EventBus.getDefault().post(this.pluginBean);
            return;
        }
        // Clears an older copy first so the rename does not meet an existing target.
        if (newFile.exists() && newFile.isFile()) {
            newFile.delete();
        }
        boolean result = file.renameTo(newFile);
        // pluginPath is set by whether the target exists afterwards, not by the rename's return
        // value.
        if (newFile.exists()) {
            this.pluginBean.pluginPath = newFile.getAbsolutePath();
            L.e("downApk-onSuccess=" + result + "   " + this.pluginBean.pluginPath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        EventBus.getDefault().post(this.pluginBean);
    }

    private boolean isInsideFileDir(File target) {
        try {
            File baseDir = this.fileDir == null ? new File("") : new File(this.fileDir);
            String base = baseDir.getCanonicalPath();
            // The trailing separator stops "/a/plugins" from accepting "/a/plugins2/x.apk". A null
            // fileDir falls back to the current working directory.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
