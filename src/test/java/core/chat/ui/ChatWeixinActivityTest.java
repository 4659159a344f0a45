/*
 * Opens the one-to-one chat screen on PEER and drives it like a user: typing, holding the voice
 * button, tapping a voice row, sending the order card and pulling down for history. Tests that
 * need a counterpart log in and open a ChatPeer as PEER. They read what it receives as a JSON body
 * whose T key gives the type and whose C, U and L keys carry the content, url and length. The
 * history test needs no server: it stores messages through the API before the screen opens, so the
 * screen's first load finds them.
 */
package core.chat.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.TestKit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import core.chat.api.ChatPeer;
import core.chat.api.ChatTestBase;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import stub.UploadRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The one-to-one chat screen against the stub chat server, with a second client as the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatWeixinActivityTest extends ChatTestBase {

    /**
     * Every test opens the screen the same way, with PEER in the USERID extra. setup() runs the
     * activity through to resumed, so loading starts at once.
     */
    private ChatWeixinActivity open() {
        return Robolectric.buildActivity(ChatWeixinActivity.class,
                new Intent(app, ChatWeixinActivity.class).putExtra(ChatWeixinActivity.USERID, PEER)).setup().get();
    }

    /** A text typed and sent reaches the other user and shows as a sent row; the title names the seller as the backend knows them. */
    @Test
    public void typedTextReachesTheOtherUser() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            ChatWeixinActivity screen = open();
            ((EditText) screen.findViewById(R.id.weixin_chatting_content_et)).setText("两斤苹果");
            screen.findViewById(R.id.weixin_chatting_send_btn).performClick();

            assertEquals("两斤苹果", peer.received().getString("C"));
            SixinMessage sent = api.getLastMessage(PEER);
            // The status may turn SUCCESS only some time after sending, so the test waits for it
            // rather than asserting it.
            TestKit.until("acknowledged", () -> sent.getStatus() == SixinMessage.Status.SUCCESS.ordinal());
            assertTrue(TestKit.texts(screen).contains("两斤苹果"));
            // The title name comes from a backend lookup, not from the name the peer connects
            // with, and it may arrive after the screen opens.
            TestKit.until("seller's name", () -> TestKit.texts(screen).contains("王小店"));
        }
    }

    /** A text from the other user appears as a row. */
    @Test
    public void textFromTheOtherUserAppears() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            ChatWeixinActivity screen = open();
            peer.chat(ME, ChatPeer.text("到货了"));
            TestKit.until("row shown", () -> TestKit.texts(screen).contains("到货了"));
        }
    }

    private static void touch(View view, int action) {
        // Down time 0, event time now, at point (10, 10) with no meta keys; the same helper makes
        // both the press and the release.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /** A voice message held and released is recorded, uploaded and sent. */
    @Test
    public void recordedVoiceIsUploadedAndSent() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            ChatWeixinActivity screen = open();
            screen.findViewById(R.id.weixin_chatting_mode_btn).performClick();
            View press = screen.findViewById(R.id.weixin_voice_record_bt);
            touch(press, MotionEvent.ACTION_DOWN);
            // Holding for 1100 ms makes the recording longer than a second, so its length L is at
            // least 1.
            TestKit.settle(1100);
            touch(press, MotionEvent.ACTION_UP);

            JSONObject content = peer.received();
            assertEquals("S", content.getString("T"));
            assertTrue(content.getIntValue("L") >= 1);
            // The upload is stored under a path ending in chat_msgid_ plus the message id, for
            // example chat_msgid_42 for id 42.
            String name = "chat_msgid_" + api.getLastMessage(PEER).getMsgId();
            assertTrue(UploadRoutes.stored.keySet().stream().anyMatch(p -> p.endsWith(name)));
        }
    }

    /** A voice message received is downloaded and played when tapped, and stays marked as heard. */
    @Test
    public void receivedVoicePlays() throws Exception {
        byte[] voice = {1, 2, 3, 4};
        UploadRoutes.stored.put("/files/voice/hello.mp3", voice);
        // Every source the player opens reports 500 ms of duration and no preparation delay, so
        // playback can start and end within the wait.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            ChatWeixinActivity screen = open();
            peer.chat(ME, "{\"T\":\"S\",\"U\":\"https://files.example/files/voice/hello.mp3\",\"L\":\"1\"}");
            RecyclerView list = screen.findViewById(R.id.chat3_mRecyclerView);
            TestKit.until("voice row", () -> list.findViewById(R.id.chat_msg_voice_contetn_ll) != null);
            list.findViewById(R.id.chat_msg_voice_contetn_ll).performClick();

            SixinMessage message = api.getLastMessage(PEER);
            // The acked flag is read back from the stored message, which is where the heard mark
            // lands.
            TestKit.until("downloaded, played and marked heard", () -> api.getMessage(message.getMsgId()).getIsAcked());
            File local = new File(JSON.parseObject(message.getMessagebody()).getString("localUrl"));
            assertArrayEquals(voice, Files.readAllBytes(local.toPath()));
        }
    }

    /** The demo order card is sent to the other user, below a list longer than the screen. */
    @Test
    public void orderCardIsSent() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "张老板")) {
            login();
            // Ten stored messages fill more than the screen, so the card is sent while the list
            // can scroll.
            store(10);
            ChatWeixinActivity screen = open();
            RecyclerView list = screen.findViewById(R.id.chat3_mRecyclerView);
            // canScrollVertically(-1) is true when content lies above the top, which shows that
            // the list overflows.
            TestKit.until("full list", () -> list.getAdapter().getItemCount() == 10 && list.canScrollVertically(-1));
            screen.findViewById(R.id.weixin_chatting_attach_btn).performClick();
            screen.findViewById(R.id.chat2_tv_sendorder).performClick();

            JSONObject content = peer.received();
            assertEquals("O", content.getString("T"));
            // C of the order body is the order id of the demo card.
            assertEquals("15798", content.getString("C"));
        }
    }

    /** An empty chat loads its newest ten stored messages; pulling down loads the older ones. */
    @Test
    public void historyPagesBack() {
        // Fifteen messages make one full page of ten, with five left for the pull.
        store(15);
        ChatWeixinActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.chat3_mRecyclerView);
        TestKit.until("first page", () -> list.getAdapter().getItemCount() == 10);
        // Times run from 1 to 15, so the newest, 第15条, is on the first page.
        assertTrue(TestKit.texts(screen).contains("第15条"));

        PtrFrameLayout frame = screen.findViewById(R.id.chat3_root_layout_ptr_frame);
        TestKit.until("second page", () -> {
            if (list.getAdapter().getItemCount() == 15) {
                return true;
            }
            frame.autoRefresh(false); // taken once the first page's refresh has scrolled back
            // Returning false keeps the wait going, so the refresh is tried again on each pass
            // until the count reaches 15.
            return false;
        });
    }

    /** Stores count sent texts with this chat, oldest first. */
    private void store(int count) {
        for (int i = 1; i <= count; i++) {
            SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.TXT, PEER);
            message.setMessagebody(new TextMessageBody("第" + i + "条").toString());
            // Message i gets time i, so lower numbers are older; SUCCESS marks each one as sent.
            message.setMsgTime((long) i);
            message.setStatus(SixinMessage.Status.SUCCESS.ordinal());
            api.saveSixinMessage(message);
        }
    }
}
