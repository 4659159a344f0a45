package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.view.roundLoadView.RoundLoadView;
import stub.AccountRoutes;
import stub.Backend;
import stub.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in, register, new password; through the login screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void loggedOut() {
        LoginControl.clearLogin();
    }

    /** A new mobile gets the stub's code, sets a password, and logs in with it. */
    @Test
    public void registerANewMobileThenLogIn() {
        String mobile = "13912345678";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.view_include_register).performClick();
        Activity again = codeThenPassword(mobile, "abc123");
        assertEquals("abc123", AccountRoutes.users.get(mobile).password);

        type(again, R.id.view_include_edit1, mobile);
        type(again, R.id.view_include_edit2, "abc123");
        enter(again);
        TestKit.until("logged in", LoginControl::isLogin);
        AccountRoutes.User user = AccountRoutes.users.get(mobile);
        assertEquals(user.bid, LoginControl.getUserBid());
        assertEquals(user, AccountRoutes.user(user.bid, LoginControl.getToken()));
        assertEquals(LoginControl.getToken(), again.getSharedPreferences("save", 0).getString("token", ""));
        TestKit.until("chat login", () -> ChatServer.onlineUsers().contains("KuaiGou" + user.bid));
        TestKit.until("profile and consignee loaded", again::isFinishing);
        TestKit.assertSentOverTls(r -> mobile.equals(r.param("mobile")) || user.token.equals(r.param("token")));
    }

    /** Login refused: a wrong password shows the server's refusal; a bad mobile is stopped on the screen. */
    @Test
    public void refusedLogins() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.view_include_edit1, "13800138000");
        type(login, R.id.view_include_edit2, "wrong1");
        enter(login);
        TestKit.until("refusal", () -> "密码或账号错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginControl.isLogin());

        type(login, R.id.view_include_edit1, "1380013800");
        enter(login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        TestKit.settle(200);
        assertTrue(Backend.requests.stream().noneMatch(r -> "1380013800".equals(r.param("mobile"))));
    }

    /** Forgot password from the login screen: code, check, new password, kept on the stub. */
    @Test
    public void forgottenPasswordIsReplaced() {
        String mobile = "13700001111";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.view_include_forgetpassword).performClick();
        assertTrue(codeThenPassword(mobile, "newpw1") instanceof LoginActivity);
        assertEquals("newpw1", AccountRoutes.users.get(mobile).password);
    }

    /** Forgot password on its one screen: the code is checked as soon as it is typed, then the password is sent. */
    @Test
    public void forgetPasswordScreenReplacesThePassword() {
        String mobile = "13700001111";
        Activity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(screen, R.id.et_forgetpassword_phonenumber, mobile);
        AccountRoutes.codes.remove(mobile); // another test's code for this mobile is not the one sent now
        screen.findViewById(R.id.identifying_code).performClick();
        TestKit.until("code sent", () -> AccountRoutes.codes.containsKey(mobile));
        type(screen, R.id.et_forgetpassword_checknumber, AccountRoutes.codes.get(mobile));
        TestKit.until("code checked", () -> !screen.findViewById(R.id.et_forgetpassword_checknumber).isEnabled());
        type(screen, R.id.et_forgetpassword_password, "other12");
        type(screen, R.id.et_forgetpassword_password2, "other12");
        screen.findViewById(R.id.et_forgetpassword_enter).performClick();
        assertTrue(TestKit.next("login screen") instanceof LoginActivity);
        assertEquals("other12", AccountRoutes.users.get(mobile).password);
    }

    /** The mobile, code and password screens in turn (the code read from the stub); returns the login screen they open. */
    private static Activity codeThenPassword(String mobile, String password) {
        Activity register = TestKit.next("mobile screen");
        type(register, R.id.view_include_edit1, mobile);
        AccountRoutes.codes.remove(mobile); // another test's code for this mobile is not the one sent now
        enter(register);
        Activity check = TestKit.next("code screen");
        TestKit.until("code sent", () -> AccountRoutes.codes.containsKey(mobile));
        type(check, R.id.view_include_edit1, AccountRoutes.codes.get(mobile));
        enter(check);
        Activity screen = TestKit.next("password screen");
        type(screen, R.id.view_include_edit1, password);
        type(screen, R.id.view_include_edit2, password);
        enter(screen);
        return TestKit.next("login screen");
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the RoundLoadView button of the login, register, code and password screens. */
    static void enter(Activity screen) {
        ((RoundLoadView) screen.findViewById(R.id.view_include_roundview)).getView().performClick();
    }
}
