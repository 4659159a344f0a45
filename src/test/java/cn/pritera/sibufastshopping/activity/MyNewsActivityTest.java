/*
 * Drives the profile screen under Robolectric for one seeded account from the stub backend, logged
 * in by its bid before each test. The first test edits the nickname and sex and sets a camera
 * avatar by answering the capture and crop intents itself. It then destroys the screen and checks
 * the stub account and the upload store. The second test logs in through the login screen and logs
 * out through the profile's confirm dialog. It checks prefs, the sticky LoginEvent and the chat
 * server, then logs in a second account. Results that arrive after a click are polled with
 * TestKit.until, not read at once.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.bean.LoginEvent;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import de.greenrobot.event.EventBus;
import stub.AccountRoutes;
import stub.Backend;
import stub.ChatServer;
import stub.UploadRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen as the home map's avatar opens it, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyNewsActivityTest {
    /**
     * The assertions at the end read this same object, so the stub's save of the profile shows up
     * in its fields.
     */
    private final AccountRoutes.User user = AccountRoutes.users.get("13800138000");

    @Before
    public void loggedIn() {
        // Runs before each test; logoutClearsTheLogin clears this login at once so it can go
        // through the login screen itself.
        TestKit.logIn(user.bid);
    }

    /** Shows the stub's nickname and sex; a new name, sex and a camera avatar are uploaded and saved on leaving. */
    @Test
    public void profileIsShownAndSaved() {
        ActivityController<MyNewsActivity> controller = Robolectric.buildActivity(MyNewsActivity.class).setup();
        MyNewsActivity news = controller.get();
        EditText name = news.findViewById(R.id.mynews_ed_name);
        // The nickname field fills only when the profile answer arrives, so it is polled rather
        // than read right after setup.
        TestKit.until("profile", () -> user.nickName.equals(name.getText().toString()));
        assertTrue(((RadioButton) news.findViewById(R.id.mynews_rb_man)).isChecked());

        name.setText("新名字");
        news.findViewById(R.id.mynews_rb_laday).performClick();
        news.findViewById(R.id.mynews_iv_image).performClick();
        // The avatar opens a chooser dialog; comfig_photo is its camera choice, which starts an
        // image capture for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfig_photo).performClick();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ShadowActivity screen = shadowOf(news);
        // Two results in a row: the capture is answered with the bitmap in the "data" extra, then
        // the crop the screen starts next is answered the same way.
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        screen.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Only requests after the crop count, so an earlier /files/ request cannot end the wait
        // below at once.
        int requests = Backend.requests.size();
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        TestKit.until("avatar shown", () -> Backend.requests.stream().skip(requests)
                .anyMatch(r -> r.path.startsWith("/files/")));

        // The profile is saved on leaving, so the screen goes through pause, stop and destroy
        // before the stub record is polled.
        controller.pause().stop().destroy();
        TestKit.until("profile saved", () -> "新名字".equals(user.nickName));
        // Choosing the mynews_rb_laday radio is saved as sex "0".
        assertEquals("0", user.sex);
        // imgUrl holds a full https URL; removing scheme and host leaves the path key
        // UploadRoutes.stored uses, which ties the saved profile to the uploaded image.
        assertTrue(UploadRoutes.stored.containsKey(user.imgUrl.replaceFirst("https://[^/]+", "")));
    }

    /** A login, then logout from the profile: login prefs, the session the box dialogs read, the sticky event and the chat login are gone; another user's login then comes online in the chat. */
    @Test
    public void logoutClearsTheLogin() {
        LoginControl.clearLogin();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityTest.type(login, R.id.view_include_edit1, user.mobile);
        LoginActivityTest.type(login, R.id.view_include_edit2, user.password);
        LoginActivityTest.enter(login);
        // The chat server lists a user under "KuaiGou" plus the bid.
        String chatId = "KuaiGou" + user.bid;
        TestKit.until("logged in", () -> LoginControl.isLogin() && ChatServer.onlineUsers().contains(chatId));
        // The token the login keeps must also be in the "save" prefs, the same key the logout
        // check reads below.
        assertEquals(LoginControl.getToken(), login.getSharedPreferences("save", 0).getString("token", ""));

        MyNewsActivity news = Robolectric.buildActivity(MyNewsActivity.class).setup().get();
        news.findViewById(R.id.mynews_buttom).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets queued main-thread work from the confirm click run before the state is checked.
        TestKit.settle(50);

        assertFalse(LoginControl.isLogin());
        // An empty string, the default here, passes whether the token key was removed or emptied.
        assertEquals("", news.getSharedPreferences("save", 0).getString("token", ""));
        assertNull(EventBus.getDefault().getStickyEvent(LoginEvent.class));
        assertTrue(news.isFinishing());
        // The chat server sees the logout later than the local state, so it is polled.
        TestKit.until("chat logout", () -> !ChatServer.onlineUsers().contains(chatId));

        // A second seeded account shows that, after logout, the chat client can still bring a
        // different user online.
        AccountRoutes.User other = AccountRoutes.users.get("15900001111");
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityTest.type(again, R.id.view_include_edit1, other.mobile);
        LoginActivityTest.type(again, R.id.view_include_edit2, other.password);
        LoginActivityTest.enter(again);
        TestKit.until("other user's chat login", () -> ChatServer.onlineUsers().contains("KuaiGou" + other.bid));
    }
}
