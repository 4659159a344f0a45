package cn.pritera.sibufastshopping;

import android.app.Activity;
import android.app.Dialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Starts the program as a device would (README: the start command): the stub servers, then the
 * application and the launcher activity the manifest names; the looper runs until the screens settle,
 * each activity the app starts is started in turn, and for each screen reached its visible texts are
 * printed and a PNG of it is written under target/screens/. It does the host's part only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SibuHostApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    private static final int MAX_SCREENS = 8;

    @BeforeClass
    public static void servers() {
        TestKit.startServers();
    }

    @Test
    public void start() throws Exception {
        Activity screen = TestKit.launch().get();
        for (int n = 1; screen != null && n <= MAX_SCREENS; n++) {
            TestKit.settle(Long.getLong("settle.ms", 4000));
            report(n, screen);
            screen = TestKit.startNext();
        }
    }

    private static void report(int n, Activity screen) throws Exception {
        String name = n + "-" + screen.getClass().getSimpleName();
        System.out.println("== screen " + name + ": " + TestKit.texts(screen));
        TestKit.shot(screen.getWindow().getDecorView(), new File("target/screens/" + name + ".png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over " + name + ": " + TestKit.texts(dialog.getWindow().getDecorView()));
            TestKit.shot(dialog.getWindow().getDecorView(), new File("target/screens/" + name + "-dialog.png"));
        }
    }
}
