/*
 * Checks a version endpoint and, when the server's version code is above the installed one,
 * downloads the APK while showing progress in a custom notification. onCreate starts a check, and
 * the binder's start runs another unless one is already in progress. checkUpdate works on its own
 * thread, parses the version JSON, then calls setUpNotification and startDownload on that same
 * thread. The download streams to new.apk and posts percentages to the handler, which updates or
 * clears the notification. At 100 the notification becomes a tap-to-install entry for
 * FileMgrActivity and the service stops itself.
 */
package cn.pritera.sibufastshopping.uitl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.FileMgrActivity;
import cn.pritera.sibufastshopping.bean.VersionAutoUpdateEvent;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.IOUtils;

import core.chat.api.SL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    private Context mContext = this;
    /**
     * The same id is used for progress, completion and clearing, so each notify replaces the
     * single entry.
     */
    private static final int NOTIFY_ID = 0;
    /**
     * Written by the download thread at each reporting step and read through the binder's
     * getProgress.
     */
    private int progress;
    /**
     * Volatile because cancel and onDestroy set it on one thread while the download loop reads it
     * on the worker thread; the loop stops before writing its next chunk.
     */
    private volatile boolean cancelled;
    /**
     * True from the moment checkUpdate starts until its thread ends. The download runs inside that
     * thread, so start returns early during both the check and the download.
     */
    private volatile boolean updating;
    private File apk;
    private DownloadBinder binder = new DownloadBinder();

    private Notification mNotification;
    private NotificationManager mNotificationManager;

    /**
     * Default download address; checkUpdate overwrites it with the response's apkUrl before
     * calling startDownload.
     */
    private String urlStr = "https://img.shop.example/android/MobileApp.apk";

    public class DownloadBinder extends Binder {

        /**
         * Builds a fresh notification and starts a new check. If an update is found, checkUpdate
         * builds the notification again.
         */
        public void start() {
            if (updating) {
                return;
            }
            setUpNotification();
            checkUpdate();
        }

        public int getProgress() {
            return progress;
        }

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void testService(String p) {
            SL.e("TAG", p);
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // what 0 clears the notification after a failure or a cancel. what 1 carries the
            // percentage as a Double in obj.
            switch (msg.what) {
                case 0:
                    mNotificationManager.cancel(NOTIFY_ID);
                    break;
                case 1:
                    try {

                        // The rate comes from long division and is then widened, so obj holds
                        // whole values such as 35.0. Below 100 only the text and the bar change.
                        double v = (Double) msg.obj;
                        if (v < 100) {
                            RemoteViews contentView = mNotification.contentView;
                            contentView.setTextViewText(R.id.rate, (int) v + "%");
                            contentView.setProgressBar(R.id.progress, 100, (int) v, false);
                        } else {
                            //下载完成后,点击安装
                            Intent intent;

                            // The custom progress layout is dropped and the title and text extras
                            // below describe the finished download. Auto-cancel replaces the
                            // ongoing flag, so one tap removes the entry.
                            mNotification.contentView = null;

                            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                            mNotification.icon = R.drawable.ic_launcher;
                            mNotification.tickerText = "顶部提示文字";
                            mNotification.when = System.currentTimeMillis();
                            mNotification.defaults = Notification.DEFAULT_SOUND;
                            intent = new Intent(mContext, FileMgrActivity.class);
                            intent.putExtra("completed", "yes");
                            // apk is assigned before any what-1 message is sent, so it points at
                            // the file that startDownload wrote.
                            intent.putExtra("installCatalog", apk.getAbsolutePath());
                            SL.e("TAG", "apk相对路径" + apk.getAbsolutePath());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A unique action per completion keeps the PendingIntent from matching
                            // an earlier one created with flag 0, which would keep that earlier
                            // intent's extras.
                            intent.setAction(String.valueOf(System.currentTimeMillis()));
                            PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
                            mNotification.contentIntent = contentIntent;
                            mNotification.extras.putCharSequence(Notification.EXTRA_TITLE, "下载完成");
                            mNotification.extras.putCharSequence(Notification.EXTRA_TEXT, "文件已下载完毕");
                            // Stopping is only requested; the notify below still posts the
                            // completed notification.
                            stopSelf();
                        }

                        // Runs for both the progress branch and the completion branch, reposting
                        // the notification under the same id.
                        mNotificationManager.notify(NOTIFY_ID, mNotification);
                    } catch (Exception e) {
                        SL.v("TAG", "捕捉到的异常--->" + e);

                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only logs the urlStr extra. The download address comes from the version response, not
        // from this intent.
        if (intent != null) {
            SL.e("服务中下载apk路径：" + intent.getStringExtra("urlStr"));
        } else {
            SL.e("服务中intent=" + intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mNotificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Each creation starts a version check, so starting or binding the service is enough to
        // begin an update.
        checkUpdate();
    }

    private void setUpNotification() {
        int icon = R.drawable.ic_launcher;
        CharSequence tickerText = "开始下载";
        long when = System.currentTimeMillis();
        mNotification = new Notification(icon, tickerText, when);
        // The completion branch in the handler later replaces these flags with FLAG_AUTO_CANCEL.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;// 将此通知放到通知栏的"Ongoing"即"正在运行"组中
        RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.download_notification_layout);
        contentView.setTextViewText(R.id.fileName, "手机商城");
        mNotification.contentView = contentView;

        Intent m = new Intent(this, FileMgrActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, m, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    private void startDownload() {
        SL.e("LOAD", "Start");
        cancelled = false;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);

            conn.setRequestMethod("GET");
            int i = conn.getResponseCode();

            SL.e("conn", conn.getResponseCode() + "" + i + "");

            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();


                // getContentLength returns -1 when the length is unknown. In that case the rate
                // stays 0 inside the loop and 100 is sent after the loop.
                int texturl = conn.getContentLength();
                String state = Environment.getExternalStorageState();

                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    SL.v("TAG", "sd卡下载--->");
                    // mkdir creates only the last directory level under the external storage root.
                    String uri = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apks/";

                    File file = new File(uri);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    // The file name is fixed and FileOutputStream truncates the file, so each
                    // download overwrites the previous APK.
                    apk = new File(uri + "new.apk");
                    SL.v("TAG", "apk路径是--->" + apk);
                    if (!apk.exists()) {
                        apk.createNewFile();
                    }

                    fos = new FileOutputStream(apk);
                    // Each read returns at most this many bytes and often fewer, so the loop
                    // condition depends only on -1 for end of stream.
                    byte[] buffer = new byte[1024000];
                    int len = 0;
                    int currProgress = 0;
                    int temp = 0;
                    double rate = 0;
                    while ((len = is.read(buffer)) != -1) {
                        if (cancelled) {
                            break;
                        }

                        fos.write(buffer, 0, len);

                        currProgress += len;
                        // Example: 3,000,000 of 10,000,000 bytes gives 300,000,000 / 10,000,000 =
                        // 30. The 100L makes the product long, so multiplying a large byte count
                        // by 100 stays in range.
                        rate = texturl > 0 ? currProgress * 100L / texturl : 0;

                        // 每增加5%通知一次进度
                        if (temp == 0 || rate - 5 >= temp) {
                            // temp is the next reporting threshold. The first chunk always
                            // reports; after that a chunk reports only when rate is at least
                            // temp+5. Since temp moves by only 5 per report, a jump from 10 to 40
                            // makes the following chunks report one after another until temp
                            // catches up.
                            temp += 5;
                            progress = (int) rate;


                            fos.flush();
                            // When rate reaches 100 this message triggers the completion branch. A
                            // cancelled loop breaks before sending it.
                            Message msg1 = handler.obtainMessage(1, (rate));
                            handler.sendMessage(msg1);
                        }

                    }

                    fos.close();
                    is.close();


                } else {

                    SL.e("TAG", "内部存储下载--->");

                    // Used when external storage is not mounted: an apks folder under the app's
                    // data directory, built from the package name.
                    String uri = "/data/data/" + getPackageName() + "/apks/";
                    File fileURL = new File(uri);
                    if (!fileURL.exists()) {
                        fileURL.mkdir();
                    }

                    apk = new File(uri + "new.apk");

                    if (!apk.exists()) {
                        apk.createNewFile();
                    }

                    fos = new FileOutputStream(apk);
                    byte[] buffer = new byte[1024000];
                    int len = 0;
                    int currProgress = 0;
                    int temp = 0;
                    double rate = 0;
                    while ((len = is.read(buffer)) != -1) {
                        if (cancelled) {
                            break;
                        }

                        fos.write(buffer, 0, len);

                        currProgress += len;
                        rate = texturl > 0 ? currProgress * 100L / texturl : 0;

                        if (temp == 0 || rate - 5 >= temp) {
                            temp += 5;
                            progress = (int) rate;


                            fos.flush();
                            Message msg1 = handler.obtainMessage(1, (rate));
                            handler.sendMessage(msg1);
                        }

                    }

                    fos.close();
                    is.close();

                }

                // With an unknown length, completion is reported once the stream ends, unless the
                // download was cancelled.
                if (texturl <= 0 && !cancelled) {
                    progress = 100;
                    handler.sendMessage(handler.obtainMessage(1, 100.0));
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
            SL.e("  i " + e.toString());
            // A non-null fos means the output file was opened, so the partial file is deleted and
            // the notification is cleared.
            if (fos != null) {
                apk.delete();
            }
            handler.sendEmptyMessage(0);
        } finally {
            IOUtils.closeQuietly(fos);
            IOUtils.closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Runs after finally has closed the streams, clearing the notification once the loop stops
        // on cancel.
        if (cancelled) {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        SL.e("===fuwu onDestroy===");
        // Lets a running download loop stop at its next chunk; the worker thread is not
        // interrupted.
        cancelled = true;

    }

    /**
     * Buffers the whole stream in memory, then decodes it with the given charset, using UTF-8 for
     * null or empty. An IOException returns an empty string. The caller closes the stream.
     */
    public static String getInputString(InputStream in, String encode) {
        StringBuffer sb = new StringBuffer();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len;
        try {
            if (encode == null || encode.equals("")) {
                encode = "utf-8";
            }
            while ((len = in.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            sb.append(bos.toString(encode));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    private void checkUpdate() {
        // Set on the calling thread before the worker starts, so a start call made right after
        // already sees it as true.
        updating = true;
        new Thread() {
            public void run() {
                super.run();
                try {
                    String urlStr = "https://api.shop.example/quick/edition/queryVersion";
                    URL url = new URL(urlStr);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5 * 1000);
                    // A non-200 response ends the check silently; finally still resets updating.
                    if (conn.getResponseCode() == 200) {
                        InputStream in = conn.getInputStream();
                        String result = getInputString(in, "");
                        in.close();
                        conn.disconnect();

                        VersionAutoUpdateEvent versionAutoUpdateEvent = JSON.parseObject(result, VersionAutoUpdateEvent.class);

                        // A versionCode that is not numeric throws; the catch below absorbs it and
                        // no update is attempted.
                        int serverCode = Integer.parseInt(versionAutoUpdateEvent.quickBaseResponse.versionCode);
                        System.out.println("---serverCode---" + serverCode);
                        // For example, a server code of 12 against a local 11 starts the download;
                        // an equal or lower code only logs.
                        if (serverCode > getLocalVersionNumber()) {
                            SL.e("---需要更新---服务器：" + serverCode + "---本地：" + getLocalVersionNumber());
                            setUpNotification();
                            DownloadService.this.urlStr = versionAutoUpdateEvent.quickBaseResponse.apkUrl;
                            // startDownload runs on this worker thread and blocks it, so updating
                            // stays true until the download finishes.
                            startDownload();

                        } else {
                            SL.e("---不需要更新---");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    updating = false;
                }
            }
        }.start();
    }

    /**
     * Returns 0 if the package lookup fails, which makes any positive server code count as newer.
     */
    public int getLocalVersionNumber() {
        int verCode = 0;
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            verCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verCode;
    }


}
