package cn.pritera.sibufastshopping;

/**
 * The application Robolectric creates for each test in place of SibuHostApplication (it takes a class
 * named "Test" + the application's name): it starts the stub servers the app talks to, closes the
 * previous test's windows, drops the previous test's application from the process-wide EventBus and
 * the chat singletons, re-enables ButterKnife's click debounce (a click re-enables it by a runnable
 * posted to a looper the previous test dropped), mounts shared storage, then starts the app as the host would.
 */
public class TestSibuHostApplication extends SibuHostApplication {
    /** The window manager of the previous test's screens and dialogs. */
    private static android.view.WindowManagerGlobal windows;

    @Override
    public void onCreate() {
        TestKit.startServers();
        TestKit.reset();
        resetChat();
        try {
            closePreviousWindows();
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
        // Shared storage mounted, as on a phone: unmounted, the app keeps its downloads in the machine's /cache.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        super.onCreate();
    }

    /**
     * Robolectric leaves the previous test's activities and dialogs attached to their windows, and a
     * layout pass one of them had asked for stayed queued on the main thread's frame callbacks (not its
     * looper, which is emptied): it ran during the next test, where a chat screen bound its rows from
     * that test's chat store (and failed so, once). The windows are closed; their pending passes went
     * with the emptied looper, queue barrier included, so they are marked as not pending first.
     */
    private static void closePreviousWindows() throws ReflectiveOperationException {
        if (windows != null) {
            java.lang.reflect.Field roots = android.view.WindowManagerGlobal.class.getDeclaredField("mRoots");
            java.lang.reflect.Field scheduled = android.view.ViewRootImpl.class.getDeclaredField("mTraversalScheduled");
            roots.setAccessible(true);
            scheduled.setAccessible(true);
            for (Object root : new java.util.ArrayList<>((java.util.List<?>) roots.get(windows))) {
                scheduled.setBoolean(root, false);
            }
            for (String name : windows.getViewRootNames()) {
                windows.removeView(windows.getRootView(name), true);
            }
        }
        windows = android.view.WindowManagerGlobal.getInstance();
    }

    /**
     * The previous test's connect under way ends, then the stub chat server drops its connection; its client hears it (on the previous
     * EventBus) before the process-wide chat singletons are dropped. The previous test's screens and
     * application are unregistered from that bus first: what its chat client posts there as the
     * connection closes (a late acknowledgement, the disconnect) would otherwise reach them through
     * the main looper during this test. Its chat service is unregistered once it has seen the close.
     */
    private static void resetChat() {
        try {
            de.greenrobot.event.EventBus bus = de.greenrobot.event.EventBus.getDefault();
            unregister(bus, subscriber -> !(subscriber instanceof core.chat.api.socket.SixinChatService));
            // A connect still under way ends first: its listener marks whichever chat API is current
            // as connected, which must not be this test's. The chat services are all the bus holds now.
            java.util.List<Object> services = subscribers(bus);
            waitWhile(() -> services.stream().anyMatch(service -> ((core.chat.api.socket.SixinChatService) service).isConnectting));
            stub.ChatServer.reset();
            waitWhile(() -> core.chat.api.SixinChatAPI.getInstance().isConnected);
            unregister(bus, subscriber -> true);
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

    /** Waits, for five seconds at most, while the previous test's chat is busy. */
    private static void waitWhile(java.util.function.BooleanSupplier busy) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (busy.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Unregisters the bus's subscribers that the filter takes (a delivery already queued for one is then skipped). */
    private static void unregister(de.greenrobot.event.EventBus bus, java.util.function.Predicate<Object> which)
            throws ReflectiveOperationException {
        for (Object subscriber : subscribers(bus)) {
            if (which.test(subscriber)) {
                bus.unregister(subscriber);
            }
        }
    }

    private static java.util.List<Object> subscribers(de.greenrobot.event.EventBus bus) throws ReflectiveOperationException {
        java.lang.reflect.Field field = de.greenrobot.event.EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        return new java.util.ArrayList<>(((java.util.Map<?, ?>) field.get(bus)).keySet());
    }
}
