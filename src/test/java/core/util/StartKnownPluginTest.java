/*
 * Checks StartKnownPlugin's three outcomes on the launched app screen. After the plug-in sync and
 * the install of plugin.order, starting that plug-in opens a DLProxyActivity hosting a DLActivity.
 * A plug-in that is not installed answers NO_INSTALL with a toast, and the chat start opens
 * ChatWeixinActivity with the user id.
 */
package core.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.pritera.sibufastshopping.TestKit;

import core.chat.ui.ChatWeixinActivity;
import core.dl.DLActivity;
import core.dl.DLPlugin;
import core.dl.internal.DLActivityManager;
import core.dl.internal.DLIntent;
import core.dl.internal.DLProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.HostRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Starting a known plug-in, one that isn't installed, and the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class StartKnownPluginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsInstalledPluginsAndTheChatScreen() throws Exception {
        // Runs before the launch so that the launch works from the reset routes.
        HostRoutes.reset();
        Activity screen = TestKit.launch().get();
        // Polls until a start is recorded. getNextStartedActivity takes that intent off
        // Robolectric's queue, so later reads of the queue do not see it again.
        TestKit.until("plug-in sync", () -> shadowOf(app).getNextStartedActivity() != null);
        // plugin.order is a background plug-in: the download service installs it after the sync.
        TestKit.until("plugin.order installed", () -> LoadPluginUtil.getLocalPluginList(app).stream()
                .anyMatch(plugin -> "plugin.order".equals(plugin.packageName)));

        assertEquals(StartKnownPlugin.START_SUCCESS, StartKnownPlugin.startPlugin(screen, "plugin.order", new DLIntent()));
        DLProxyActivity proxy = (DLProxyActivity) TestKit.startNext();
        // The manager's current activity is the plug-in object, and assertSame shows that it runs
        // inside the proxy that was just started.
        DLPlugin plugin = (DLPlugin) DLActivityManager.getInstance().currentActivity();
        assertEquals(DLActivity.class, plugin.getClass());
        assertSame(proxy, plugin.getThat());

        // The class comment names plugin.wallet as not installed, so the call answers NO_INSTALL
        // and shows the toast instead of starting a screen.
        assertEquals(StartKnownPlugin.NO_INSTALL, StartKnownPlugin.startPlugin(screen, "plugin.wallet", new DLIntent()));
        assertEquals("数据加载中，请检查网络,稍后再试！", ShadowToast.getTextOfLatestToast());

        assertEquals(StartKnownPlugin.START_SUCCESS, StartKnownPlugin.startChatActivity(screen, "u-2", "Lee", null));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatWeixinActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals("u-2", chat.getStringExtra("userId"));
    }
}
