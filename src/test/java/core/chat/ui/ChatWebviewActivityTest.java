/*
 * Opens the chat web page with an order url, then calls its JavaScript bridge by reflection, as
 * page script would. The checks are that the bridge starts the one-to-one chat and that the page
 * closes.
 */
package core.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cn.pritera.sibufastshopping.TestKit;

import core.chat.views.webview.ChatWebViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat web page and its "fastshopping" bridge. */
@RunWith(RobolectricTestRunner.class)
public class ChatWebviewActivityTest {

    /** The page loads the url it is given, and the page's fastshopping.chat(id) opens the chat with that user. */
    @Test
    public void pageChatOpensTheChat() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatWebviewActivity.class)
                .putExtra(ChatWebviewActivity.INTENT_DefaultUrl, "http://api.example/html5/order/index.html?orderId=15798");
        Activity page = Robolectric.buildActivity(ChatWebviewActivity.class, open).setup().get();
        // The loaded url is read from the web view that the manager singleton holds, not from a
        // view looked up in the activity's layout.
        WebView webView = ChatWebViewManager.getInstance().getWebView();
        assertEquals("http://api.example/html5/order/index.html?orderId=15798", shadowOf(webView).getLastLoadedUrl());

        Object bridge = shadowOf(webView).getJavascriptInterface("fastshopping");
        Method chat = bridge.getClass().getMethod("chat", String.class);
        // setAccessible lets the reflective call run even when the bridge's class is not public.
        chat.setAccessible(true);
        chat.invoke(bridge, "2001");

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatWeixinActivity.class.getName(), next.getComponent().getClassName());
        // The bridge turns the page's id into a chat user id: 2001 opens the chat with
        // KuaiGou2001.
        assertEquals("KuaiGou2001", next.getStringExtra(ChatWeixinActivity.USERID));
        assertTrue(page.isFinishing());
    }
}
