package cn.pritera.sibufastshopping;

/**
 * The application Robolectric creates for each test in place of SibuHostApplication (it takes a class
 * named "Test" + the application's name): it starts the stub servers the app talks to, drops the
 * previous test's application from the process-wide EventBus and the chat singletons, re-enables
 * ButterKnife's click debounce (a click re-enables it by a runnable posted to a looper the previous
 * test dropped), then starts the app as the host would.
 */
public class TestSibuHostApplication extends SibuHostApplication {
    @Override
    public void onCreate() {
        TestKit.startServers();
        TestKit.reset();
        resetChat();
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The device's network state, handed to receivers as they register (a sticky broadcast).
        sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate();
    }

    /**
     * The stub chat server drops the previous test's connection; its client hears it (on the previous
     * EventBus) before the process-wide chat singletons are dropped.
     */
    private static void resetChat() {
        try {
            stub.ChatServer.reset();
            long end = System.currentTimeMillis() + 5000;
            while (core.chat.api.SixinChatAPI.getInstance().isConnected && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Class<?> net = core.chat.utils.netstate.XQNetworkStateReceiver.class;
            for (java.lang.reflect.Field field : new java.lang.reflect.Field[]{
                    core.chat.api.SixinChatAPI.class.getDeclaredField("mInstance"), net.getDeclaredField("receiver")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
            java.lang.reflect.Field observers = net.getDeclaredField("observers");
            observers.setAccessible(true);
            ((java.util.List<?>) observers.get(null)).clear();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
