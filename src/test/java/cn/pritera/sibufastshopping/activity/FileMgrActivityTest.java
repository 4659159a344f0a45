package cn.pritera.sibufastshopping.activity;

import android.content.Intent;
import android.net.Uri;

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
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class FileMgrActivityTest {

    /** M2, last step: the finished download's notification opens this screen, which asks to install the APK. */
    @Test
    public void downloadedApkOpensTheInstaller() {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "new.apk");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FileMgrActivity.class)
                .putExtra("completed", "yes").putExtra("installCatalog", apk.getPath());

        FileMgrActivity screen = Robolectric.buildActivity(FileMgrActivity.class, open).setup().get();

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(screen.isFinishing());
    }
}
