/*
 * Checks the chat user settings screen against the chat's stored state: one message from the peer
 * is stored, then clear, pin and block are tapped and read back through the API.
 */
package core.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;

import core.chat.api.ChatPeer;
import core.chat.api.ChatTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chat user settings: clear the chat, pin it to the top, block the user. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserSetTest extends ChatTestBase {

    @Test
    public void clearPinAndBlock() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            peer.chat(ME, ChatPeer.text("在吗"));
            // The peer is closed once the message is stored; the remaining steps use only local
            // state.
            TestKit.until("message", () -> api.getConversation(PEER).getMsgCount() == 1);
        }
        Intent intent = new Intent(app, ChatUserSetActivity.class).putExtra("userId", PEER);
        Activity screen = Robolectric.buildActivity(ChatUserSetActivity.class, intent).setup().get();

        screen.findViewById(R.id.chat_userset_remove_conversation).performClick();
        // Clearing asks for confirmation first, and the positive button runs it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles before the checks, since the clear and its toast may still be running when the
        // click returns.
        TestKit.settle(50);
        assertEquals(0, api.getConversation(PEER).getMsgCount());
        assertEquals("清除聊天记录成功!", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.chat_userset_mustop).performClick();
        screen.findViewById(R.id.chat_userset_blackchat).performClick();
        // One tap each is enough for both settings to read true through the API.
        assertTrue(api.getMustTop(PEER));
        assertTrue(api.getSixinContact(PEER).getBlackType());
    }
}
