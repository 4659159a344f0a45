package cn.pritera.sibufastshopping.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.activity.StartActivity;
import cn.pritera.sibufastshopping.util.FileUtil;
import cn.pritera.sibufastshopping.view.NumberProgressBar;

import core.dl.bean.PluginBean;
import core.util.LoadPluginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import stub.HostRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loader screen as the host starts it: version check, update, plug-in sync, then the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        HostRoutes.reset();
    }

    private MainActivity launch() throws Exception {
        return (MainActivity) TestKit.launch().get();
    }

    /** The intent of the next activity the app asks for (not started). */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestKit.until("an activity start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The app reports the install to the statistics server and shows the loader screen. */
    @Test
    public void startReportsTheInstallAndShowsTheLoader() throws Exception {
        MainActivity screen = launch();

        TestKit.until("installer report", () -> !HostRoutes.installs.isEmpty());
        assertEquals("android", HostRoutes.installs.get(0).get("type"));
        assertEquals("50", HostRoutes.installs.get(0).get("app_version"));
        assertTrue(screen.findViewById(R.id.main_num_progress_bar) instanceof NumberProgressBar);
    }

    /** A newer server version offers the update; Update downloads the APK and opens the installer for it. */
    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        HostRoutes.app.put("versionNum", 51);
        launch();
        TestKit.until("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();

        update.findViewById(R.id.confirm).performClick();
        Intent install = nextStarted();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("SuperSibu.apk", apk.getName());
        assertTrue(apk.length() > 0);
        TestKit.assertSentOverTls(r -> r.path.equals("/api/version/checkAppVersion") || r.path.equals("/apk/app-51.apk"));
        assertFalse(update.isShowing());
    }

    /** A failed download of a forced update closes the app; of an optional one, the plug-in sync goes on. */
    @Test
    public void failedUpdateFinishesOnlyWhenForced() throws Exception {
        HostRoutes.app.put("versionNum", 51);
        HostRoutes.app.put("updateUrl", "http://127.0.0.1/apk/app-gone.apk");
        HostRoutes.app.put("forceUpdate", 1);
        ActivityController<? extends Activity> forced = TestKit.launch();
        TestKit.until("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        TestKit.until("forced update gives up", forced.get()::isFinishing);
        forced.destroy();

        HostRoutes.app.put("forceUpdate", 0);
        ShadowDialog.reset();
        launch();
        TestKit.until("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The foreground plug-in downloads with the number bar, the background one through the download
     * service, the local plug-in no longer listed is deleted; then the splash screen opens.
     */
    @Test
    public void pluginSyncDownloadsDeletesAndOpensTheSplash() throws Exception {
        File stale = new File(FileUtil.getDownCacheDir(app), "plugin.wallet.apk");
        assertTrue(stale.createNewFile());
        PluginBean wallet = new PluginBean();
        wallet.packageName = "plugin.wallet";
        wallet.pluginPath = stale.getPath();
        wallet.versionCode = "1";
        LoadPluginUtil.updateLocalPluginList(app, Collections.singletonList(wallet));

        MainActivity screen = launch();
        Intent splash = nextStarted();

        assertEquals(StartActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("正在加载主界面", ((TextView) screen.findViewById(R.id.main_load_hint)).getText().toString());
        assertEquals(100, ((NumberProgressBar) screen.findViewById(R.id.main_num_progress_bar)).getProgress());
        assertFalse(stale.exists());
        TestKit.until("background plug-in", () -> LoadPluginUtil.getLocalPluginList(app).size() == 2);
        Set<String> installed = new TreeSet<>();
        for (PluginBean bean : LoadPluginUtil.getLocalPluginList(app)) {
            assertTrue(bean.packageName, new File(bean.pluginPath).isFile());
            installed.add(bean.packageName);
        }
        assertEquals("[plugin.main, plugin.order]", installed.toString());
    }

    /** With no plug-in list from the server and none installed, the failure dialog closes the app. */
    @Test
    public void noListAndNoLocalPluginsShowsTheFailureDialog() throws Exception {
        HostRoutes.pluginList = null;
        MainActivity screen = launch();
        TestKit.until("failure dialog", () -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestKit.settle(0);

        assertTrue(screen.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
