package core.chat.api;

import android.app.Application;

import cn.pritera.sibufastshopping.TestKit;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat as the application starts it (TestSibuHostApplication has reset the stub chat server and
 * the chat singletons): waits for the start's connect and records every event the chat posts.
 */
public abstract class ChatTestBase {
    protected static final String ME = "KuaiGou1001";
    protected static final String PEER = "ShouQuan3";

    protected SixinChatAPI api;
    protected Application app;
    protected final List<Object> events = new CopyOnWriteArrayList<>();

    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void startChat() {
        app = RuntimeEnvironment.getApplication();
        api = SixinChatAPI.getInstance();
        EventBus.getDefault().register(this);
        TestKit.until("connected at start", () -> api.isConnected);
    }

    @After
    public void stopRecording() {
        EventBus.getDefault().unregister(this);
    }

    /** Logs in to the chat as LoginActivity does after the account login. */
    protected void login() {
        api.login(ME, "小王");
        TestKit.until("chat login", () -> api.getLoginState() && stub.ChatServer.onlineUsers().contains(ME));
    }

    /** The first event of the type posted, waiting for it while the main looper runs. */
    protected <T> T event(Class<T> type) {
        TestKit.until(type.getSimpleName(), () -> events.stream().anyMatch(type::isInstance));
        return type.cast(events.stream().filter(type::isInstance).findFirst().get());
    }
}
