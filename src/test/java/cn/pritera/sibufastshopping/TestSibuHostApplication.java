package cn.pritera.sibufastshopping;

/**
 * The application Robolectric creates for each test in place of SibuHostApplication (it takes a class
 * named "Test" + the application's name): it starts the stub servers the app talks to, drops the
 * previous test's application from the process-wide EventBus, re-enables ButterKnife's click
 * debounce (a click re-enables it by a runnable posted to a looper the previous test dropped), then
 * starts the app as the host would.
 */
public class TestSibuHostApplication extends SibuHostApplication {
    @Override
    public void onCreate() {
        TestKit.startServers();
        TestKit.reset();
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
        super.onCreate();
    }
}
