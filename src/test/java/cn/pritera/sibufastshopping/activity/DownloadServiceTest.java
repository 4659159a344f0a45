/*
 * Tests DownloadService end to end against the stub shop routes. It raises the server's version
 * code, creates the service and waits until its notification carries a content intent. That intent
 * should open FileMgrActivity with the APK path, and the activity should then start the package
 * installer for the file and finish itself. The stub's version is put back in a finally block, so
 * the test leaves the shared stub data as it found it.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.uitl.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * With a newer version on the server the service downloads its APK under a progress
     * notification; the finished notification opens FileMgrActivity, which asks to install the APK.
     */
    @Test
    public void newerVersionIsDownloadedAndOffered() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the stub's version to 51 is what makes the server's version newer than the
        // app's, so the service goes on to download.
        stub.ShopRoutes.DATA.getJSONObject("version").put("versionCode", "51");
        try {
            Robolectric.buildService(DownloadService.class, new Intent().putExtra("urlStr", "vvv")).create();
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The download runs off the main thread, so this polls until notification 0 gains a
            // content intent, which marks the finished state.
            TestKit.until("the finished download's notification", () -> {
                Notification shown = shadowOf(notifications).getNotification(0);
                return shown != null && shown.contentIntent != null;
            });
            Intent open = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
            assertEquals(FileMgrActivity.class.getName(), open.getComponent().getClassName());
            File apk = new File(open.getStringExtra("installCatalog"));
            // The stub serves a 64 KiB APK, so this length shows the whole file was written.
            assertEquals(64 * 1024, apk.length());
            TestKit.assertSentOverTls(r -> r.path.equals("/quick/edition/queryVersion") || r.path.equals("/android/MobileApp.apk"));

            FileMgrActivity screen = Robolectric.buildActivity(FileMgrActivity.class, open).setup().get();

            // Building the activity with setup() runs its start, which has already asked for the
            // install screen, so it is read back here without being launched.
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals(Uri.fromFile(apk), install.getData());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(screen.isFinishing());
        } finally {
            // Putting back 50 keeps other tests from seeing a pending update.
            stub.ShopRoutes.DATA.getJSONObject("version").put("versionCode", "50");
        }
    }
}
