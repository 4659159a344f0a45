/*
 * Robolectric tests that drive ChatActivity3 against the stub chat server and backend, using
 * ChatTestBase's app, api, login(), PEER and ME. Each test first stores a signed-in user through
 * LoginControl. One test exchanges texts with a live ChatPeer, then checks the message-box report
 * and ChatHistroyActivity. The other stores a video message before the screen opens.
 */
package com.chat.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import core.chat.api.ChatPeer;
import core.chat.api.ChatTestBase;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.Backend;

import static org.junit.Assert.assertEquals;

/** The older chat screen the shop and order screens open, and its message box. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivity3Test extends ChatTestBase {

    @Before
    public void signIn() {
        // init takes the app context before the user bid and token are saved.
        LoginControl.init(app);
        LoginControl.saveUserBid("3");
        LoginControl.saveToken("token-3");
    }

    /** Sends and shows as the new screen does; leaving it reports the chat to the message box, which then lists it. */
    @Test
    public void sendsShowsAndReportsTheMessageBox() throws Exception {
        // The try block closes the peer's socket before the message box screen is opened at the
        // end of the test.
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            ActivityController<ChatActivity3> controller = Robolectric.buildActivity(ChatActivity3.class,
                    new Intent(app, ChatActivity3.class).putExtra(ChatActivity3.USERID, PEER)).setup();
            ChatActivity3 screen = controller.get();
            ((EditText) screen.findViewById(R.id.chat2_emoji_editext)).setText("有货吗");
            screen.findViewById(R.id.chat2_voice_keybord_sendmsg).performClick();
            // received() waits for the peer's next "notice" frame and parses its record content;
            // "C" holds the words, as in ChatPeer.text.
            assertEquals("有货吗", peer.received().getString("C"));

            peer.chat(ME, ChatPeer.text("有的"));
            TestKit.until("row shown", () -> TestKit.texts(screen).contains("有的"));

            // After this click and the full pause-stop-destroy, the test waits for a
            // /submitMsgBoxInfo request whose msgBoxData contains the peer's reply.
            screen.findViewById(R.id.chat2_tv_letf).performClick();
            controller.pause().stop().destroy();
            TestKit.until("message box reported", () -> Backend.requests.stream()
                    .anyMatch(r -> r.path.endsWith("/submitMsgBoxInfo") && r.param("msgBoxData").contains("有的")));
        }
        ChatHistroyActivity box = Robolectric.buildActivity(ChatHistroyActivity.class).setup().get();
        TestKit.until("box row", () -> TestKit.texts(box).contains("有的"));
    }

    /** A message of a type the screen has no row for (a video) takes an empty row. */
    @Test
    public void opensOverAMessageOfAnotherType() {
        // The body is text JSON while the type is VIDEO, so the screen has no matching row type
        // for it.
        SixinMessage video = SixinMessage.createSendMessage(SixinMessage.Type.VIDEO, PEER);
        video.setMessagebody(new TextMessageBody("视频").toString());
        video.setStatus(SixinMessage.Status.SUCCESS.ordinal());
        // The message is both saved through api and added to the conversation, which the screen
        // loads on setup.
        api.saveSixinMessage(video);
        api.getConversation(PEER).addMessage(video);
        ChatActivity3 screen = Robolectric.buildActivity(ChatActivity3.class,
                new Intent(app, ChatActivity3.class).putExtra(ChatActivity3.USERID, PEER)).setup().get();
        // The test passes once the RecyclerView holds any child.
        TestKit.until("row", () -> ((RecyclerView) screen.findViewById(R.id.chat3_mRecyclerView)).getChildCount() > 0);
    }
}
