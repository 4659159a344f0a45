/*
 * Tests the points screen for two seeded accounts. Each is logged in after a points-shop password
 * has been saved for it. Signing in clicks the sign button and taps the envelope in the dialog it
 * opens. The test then checks that the total, the stub account and the history list all grew, and
 * that the requests to the API host went over TLS. A new screen built after the first is destroyed
 * must still show the extra history row. The other test follows the rules and shop buttons and
 * checks the web address the shop loads.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import stub.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points screen of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyScoreActivityTest {
    /** A seeded user logged in, with the points shop's password a login leaves (each test its own user: MyScoreDb keeps one per user). */
    private static AccountRoutes.User loggedIn(String bid) {
        // Saved before logging in so the shop URL can carry it; TestKit.logIn returns the stub
        // account it logged in.
        LoginControl.saveUserPswScore("mallpw");
        return TestKit.logIn(bid);
    }

    /** The sign-in envelope adds the day's points and a history row, which is kept. */
    @Test
    public void signInAddsPointsAndAHistoryRow() {
        AccountRoutes.User user = loggedIn("1002");
        ActivityController<MyScoreActivity> controller = Robolectric.buildActivity(MyScoreActivity.class).setup();
        MyScoreActivity score = controller.get();
        TextView total = score.findViewById(R.id.myscore_score);
        RecyclerView history = score.findViewById(R.id.myscore_history_recylerview);
        // Baselines are taken before any click: the stub's points, which the screen shows once
        // loaded, and the history rows.
        int before = user.points;
        int rows = history.getAdapter().getItemCount();
        TestKit.until("points", () -> String.valueOf(before).equals(total.getText().toString()));

        signIn(score);
        // Sign-in adds 5 points: a stub balance of 120 must show as "125" and be 125 in
        // user.points.
        TestKit.until("points added", () -> String.valueOf(before + 5).equals(total.getText().toString()));
        assertEquals(before + 5, user.points);
        assertEquals(rows + 1, history.getAdapter().getItemCount());
        // TestKit checks that the requests to the API host went over TLS.
        TestKit.assertSentOverTls(r -> r.host.equals("fastshop-api.example"));

        controller.pause().stop().destroy();
        // Built after the first screen is destroyed, so the extra row here comes from stored
        // history, not from the first screen's adapter.
        MyScoreActivity again = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        RecyclerView kept = again.findViewById(R.id.myscore_history_recylerview);
        assertEquals(rows + 1, kept.getAdapter().getItemCount());
    }

    /** The rules screen and the points shop, a web page of the user's mall account. */
    @Test
    public void rulesAndShopOpen() {
        AccountRoutes.User user = loggedIn("1003");
        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        score.findViewById(R.id.myscore_ruld).performClick();
        assertTrue(TestKit.next("rules") instanceof IntegrationRuleActivity);
        score.findViewById(R.id.myscore_shop).performClick();
        ScoreShopActivity shop = (ScoreShopActivity) TestKit.next("shop");
        // The address carries the account's mobile, appcode 2 and the password saved in loggedIn.
        assertEquals("https://mall.store.example/Integral?username=" + user.mobile + "&appcode=2&password=mallpw",
                shadowOf((android.webkit.WebView) shop.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static void signIn(MyScoreActivity score) {
        score.findViewById(R.id.myscore_sign).performClick();
        // Lets the click's work run so the envelope dialog is the latest dialog when it is read.
        TestKit.settle(50);
        Dialog envelope = ShadowDialog.getLatestDialog();
        envelope.findViewById(R.id.hongbao_hongbao).performClick();
    }
}
