package core.chat.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.pritera.sibufastshopping.TestKit;

import core.chat.utils.NotifyManager;
import core.chat.utils.PathUtil;
import core.chat.utils.netstate.XQNetworkStateReceiver;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the chat as the application does and records every event the chat posts. The stub chat
 * server is reset first: the previous test's client sees its connection close and is dropped with the
 * process-wide chat singletons.
 */
public abstract class ChatTestBase {
    protected static final String ME = "KuaiGou1001";
    protected static final String PEER = "ShouQuan2001";

    protected SixinChatAPI api;
    protected Application app;
    protected final List<Object> events = new CopyOnWriteArrayList<>();

    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void startChat() throws Exception {
        TestKit.startServers();
        resetChat();
        set(EventBus.class, "defaultInstance", null);
        java.lang.reflect.Method reset = TestKit.class.getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // SibuHostApplication.setUseServerType and initChat:
        SixinChatConfig.IP_CHOOSESERVER = "socket.chat.example";
        SixinChatConfig.appName = "KuaiGou";
        NotifyManager.getInstance().init(app);
        NotifyManager.getInstance().initNotification(null, android.R.drawable.sym_def_app_icon, Activity.class);
        PathUtil.getInstance().initDirs("fastshop", "data", app);
        SixinChatAPI.getInstance().initSixinChat(app);
        api = SixinChatAPI.getInstance();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopRecording() {
        EventBus.getDefault().unregister(this);
    }

    /** Closes the previous test's chat connection on the server, waits until its client has seen it, and drops the chat singletons. */
    static void resetChat() throws Exception {
        stub.ChatServer.reset();
        long end = System.currentTimeMillis() + 5000;
        while (SixinChatAPI.getInstance().isConnected && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        set(SixinChatAPI.class, "mInstance", null);
        set(XQNetworkStateReceiver.class, "receiver", null);
        ((List<?>) get(XQNetworkStateReceiver.class, "observers")).clear();
    }

    protected void login() {
        api.login(ME, "小王");
        TestKit.until("chat login", 10000, () -> api.getLoginState() && stub.ChatServer.onlineUsers().contains(ME));
    }

    /** The first event of the type posted, waiting for it while the main looper runs. */
    protected <T> T event(Class<T> type) {
        TestKit.until(type.getSimpleName(), 10000, () -> events.stream().anyMatch(type::isInstance));
        return type.cast(events.stream().filter(type::isInstance).findFirst().get());
    }

    private static Object get(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
