package core.chat.api;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.pritera.sibufastshopping.TestKit;

import com.alibaba.fastjson.JSON;

import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat connection, a message received away from the chat screen and clearing a chat, against the stub chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChatCoreTest extends ChatTestBase {

    private static String words(SixinMessage message) {
        return JSON.parseObject(message.getMessagebody(), TextMessageBody.class).getMessage();
    }

    /** The chooser gives the chat server, login succeeds and the messages kept while offline are stored. */
    @Test
    public void loginThroughTheChooserStoresOfflineMessages() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            peer.chat(ME, ChatPeer.text("在吗"));
            peer.await("chat");
            peer.send("{\"operation\":\"newGroup\",\"userIds\":[\"" + ME + "\"]}");
            peer.await("newGroup");
            peer.groupChat(1, ChatPeer.text("群里"));
            peer.await("groupChat");
        }
        login();
        assertEquals("127.0.0.1", SixinChatConfig.IP);
        TestKit.until("offline messages", () -> api.getConversation(PEER).getMsgCount() == 1 && api.getConversation("g1").getMsgCount() == 1);
        assertEquals("在吗", words(api.getConversation(PEER).getMessage(0)));
        assertEquals("群里", words(api.getConversation("g1").getMessage(0)));
        assertEquals("王小店", api.getSixinContact(PEER).getDisplayName());
    }

    /** The client answers the server's ping; when the connection drops, the keep-alive alarm connects and logs in again. */
    @Test
    public void keepAliveAlarmLogsInAgainAfterADrop() throws Exception {
        login();
        TestKit.until("ping answered", () -> ChatServer.commands.stream().anyMatch(c -> "ping".equals(c.getString("operation"))));
        ChatServer.disconnect(ME);
        TestKit.until("drop seen", () -> !api.isConnected);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        TestKit.until("logged in again", () -> api.getLoginState() && ChatServer.onlineUsers().contains(ME));
    }

    /** A login elsewhere drops this client with "another user"; when the network comes back it connects and logs in again. */
    @Test
    public void networkReturnLogsInAgainAfterALoginElsewhere() throws Exception {
        login();
        new ChatPeer(ME, "小王").close();
        assertEquals(IM_ServerErroMsgEvent.MSG_ANOTHERUSER, event(IM_ServerErroMsgEvent.class).getErroMsg());
        TestKit.until("drop seen", () -> !api.isConnected);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestKit.until("logged in again", () -> api.getLoginState() && ChatServer.onlineUsers().contains(ME));
    }

    /** A text from the other user is stored (message, conversation, contact) and notified. */
    @Test
    public void receivedTextIsStoredAndNotified() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            login();
            peer.chat(ME, ChatPeer.text("到货了"));
            TestKit.until("notified", () -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> "到货了".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        }
        SixinMessage message = api.getLastMessage(PEER);
        assertEquals("到货了", words(message));
        assertEquals(PEER, message.getFrom_id());
        assertEquals("王小店", api.getSixinContact(PEER).getUserNick());
        assertEquals(1, api.getConversation(PEER).getMsgCount());
        assertEquals(1, (int) api.getConversation(PEER).getUnreadMsgCount());
    }

    /** Clearing a chat empties its conversation and its stored history. */
    @Test
    public void clearMessagesEmptiesTheChat() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            login();
            peer.chat(ME, ChatPeer.text("清单"));
            TestKit.until("message stored and counted", () -> api.getHistoryMessageList(PEER, 0, true).size() == 1
                    && api.getConversation(PEER).getUnreadMsgCount() == 1);
        }
        api.delMessagesByContactId(PEER);
        assertEquals(0, api.getConversation(PEER).getMsgCount());
        assertEquals(0, (int) api.getConversation(PEER).getUnreadMsgCount());
        assertTrue(api.getHistoryMessageList(PEER, 0, true).isEmpty());
    }
}
