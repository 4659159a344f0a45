package cn.pritera.sibufastshopping;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import cn.pritera.kgbase.event.LocationEvent;
import cn.pritera.kgbase.event.ShareDataEvent;
import cn.pritera.kgbase.utils.ShareUtil;
import cn.pritera.sibufastshopping.http.SystemHttp;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.ui.MainActivity;

import core.chat.api.ChatPeer;
import core.chat.api.KeepAlive;
import core.chat.api.SixinChatAPI;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.control.LoginControl;
import core.dl.internal.DLPluginManager;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import stub.ChatServer;

import stub.HostRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the application does for the screens in front: share, chat server errors, location upload, reports. */
@RunWith(RobolectricTestRunner.class)
public class SibuHostApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        HostRoutes.reset();
    }

    private AlertDialog latestDialog() {
        TestKit.until("a dialog", () -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A plug-in's share request opens the share sheet with the request's title, link and text. */
    @Test
    public void shareRequestOpensTheShareSheet() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShareDataEvent share = new ShareDataEvent();
        share.title = "附近好店";
        share.text = "来看看这家店";
        share.url = "http://www.shop.example/store/7";
        share.imageURL = "http://img.shop.example/store/7.png";

        ShareUtil.oneKeyShare(share, null);
        AlertDialog sheet = latestDialog();

        String shown = TestKit.texts(sheet.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("附近好店") && shown.contains("来看看这家店") && shown.contains("http://www.shop.example/store/7"));
    }

    /**
     * When the chat server says the account logged in elsewhere, a dialog asks what to do:
     * "重新登录" logs in to chat again; "知道了" clears the token, logs out of chat and opens the main
     * plug-in. Any other server error is a toast.
     */
    @Test
    public void loggedInElsewhereAsksWhatToDo() throws Exception {
        TestKit.launch();
        TestKit.until("plug-in sync", () -> shadowOf(app).getNextStartedActivity() != null);
        LoginControl.saveToken("t-1");
        EventBus.getDefault().post(new IM_ServerErroMsgEvent("busy"));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        SixinChatAPI.getInstance().login("KuaiGou7", "alice");
        TestKit.until("chat login", () -> count("getOfflineMsg") > 0);

        loginElsewhere();
        AlertDialog dialog = latestDialog();
        assertTrue(TestKit.texts(dialog.getWindow().getDecorView()).contains("您的账号在其他地方登录"));
        long loggedIn = count("getOfflineMsg");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowAlarmManager.setAutoSchedule(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KeepAlive.ALIVE_INTERVAL));
        TestKit.until("chat login again", () -> count("getOfflineMsg") > loggedIn);

        loginElsewhere();
        TestKit.until("the dialog again", () -> ShadowDialog.getLatestDialog() != dialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestKit.settle(0);

        assertEquals("", LoginControl.getToken());
        assertFalse(SixinChatAPI.getInstance().getLoginState());
        assertEquals("plugin.main", shadowOf(app).getNextStartedActivity().getStringExtra(DLPluginManager.EXTRA_PACKAGE));
    }

    /** How many commands of the operation the chat server has received (the client asks for offline messages once logged in). */
    private static long count(String operation) {
        return ChatServer.commands.stream().filter(c -> operation.equals(c.getString("operation"))).count();
    }

    /** Another device logs in to chat with the same account. */
    private static void loginElsewhere() throws Exception {
        new ChatPeer("KuaiGou7", "alice").close();
    }

    /** A location event from the map uploads the logged-in user's coordinates. */
    @Test
    public void locationEventUploadsTheUsersCoordinates() {
        LoginControl.saveUserid("u-7");
        LocationEvent location = new LocationEvent(null);
        location.latitude = 22.5;
        location.lontitude = 113.9;

        EventBus.getDefault().postSticky(location);

        TestKit.until("coordinates upload", () -> HostRoutes.coordinates.containsKey("u-7"));
        assertArrayEquals(new String[]{"113.9", "22.5"}, HostRoutes.coordinates.get("u-7"));
        TestKit.assertSentOverTls(r -> r.path.equals("/quick/user/collectQuickUserCoordinate"));
    }

    /** The exception log and the install statistics reach the server. */
    @Test
    public void reportsReachTheServer() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        SystemHttp.getInstance().systemExceptionLog("50", "35", "NullPointerException", null, null, "robolectric", screen);
        FastHttp.getInstance().fastStaticsInstall("imei-8", screen);

        TestKit.until("exception log", () -> !HostRoutes.exceptionLogs.isEmpty());
        assertEquals("NullPointerException", HostRoutes.exceptionLogs.get(0).get("exceptionMsg"));
        TestKit.until("install statistics", () -> HostRoutes.installs.stream().anyMatch(
                (Map<String, String> report) -> "imei-8".equals(report.get("uniqueInstallCode"))));
    }
}
