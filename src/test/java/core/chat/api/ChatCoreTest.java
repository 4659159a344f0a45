package core.chat.api;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.pritera.sibufastshopping.TestKit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import core.chat.api.imevent.IM_GroupCreateEvent;
import core.chat.api.imevent.IM_GroupDropEvent;
import core.chat.api.imevent.IM_GroupGetMembersEvent;
import core.chat.api.imevent.IM_GroupUpdateNameEvent;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.http.ChatHttp;
import core.chat.http.bean.CheckMobileBean;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.http.bean.SibuCheckMobileEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat core's jobs (C1 and the API under C2/C4) against the stub chat server, with a second client as the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatCoreTest extends ChatTestBase {

    private static String text(String json) {
        return JSON.parseObject(json, TextMessageBody.class).getMessage();
    }

    private static String chatTo(String to, String words) {
        return "{\"operation\":\"chat\",\"listenerId\":\"" + to + "\",\"msgId\":\"m1\",\"content\":"
                + JSON.toJSONString("{\"T\":\"T\",\"C\":\"" + words + "\",\"ID\":\"m1\"}") + "}";
    }

    /** C1: the chooser gives the chat server, login succeeds and the messages kept while offline are stored. */
    @Test
    public void loginThroughTheChooserStoresOfflineMessages() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            peer.send(chatTo(ME, "在吗"));
            peer.await("chat");
            peer.send("{\"operation\":\"newGroup\",\"userIds\":[\"" + ME + "\"]}");
            peer.await("newGroup");
            peer.send("{\"operation\":\"groupChat\",\"groupId\":\"1\",\"msgId\":\"m2\",\"content\":"
                    + JSON.toJSONString("{\"T\":\"T\",\"C\":\"群里\",\"ID\":\"m2\"}") + "}");
            peer.await("groupChat");
        }
        login();
        assertEquals("127.0.0.1", SixinChatConfig.IP);
        TestKit.until("offline messages", () -> api.getConversation(PEER).getMsgCount() == 1 && api.getConversation("g1").getMsgCount() == 1);
        assertEquals("在吗", text(api.getConversation(PEER).getMessage(0).getMessagebody()));
        assertEquals("群里", text(api.getConversation("g1").getMessage(0).getMessagebody()));
        assertEquals("王小店", api.getSixinContact(PEER).getDisplayName());
    }

    /** C1: the client answers the server's ping; when the connection drops, the keep-alive alarm connects and logs in again. */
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

    /** C1: a login elsewhere drops this client with "another user"; when the network comes back it connects and logs in again. */
    @Test
    public void networkReturnLogsInAgainAfterALoginElsewhere() throws Exception {
        login();
        new ChatPeer(ME, "小王").close();
        assertEquals(IM_ServerErroMsgEvent.MSG_ANOTHERUSER, event(IM_ServerErroMsgEvent.class).getErroMsg());
        TestKit.until("drop seen", () -> !api.isConnected);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestKit.until("logged in again", () -> api.getLoginState() && ChatServer.onlineUsers().contains(ME));
    }

    /** C1: logout leaves the server and tells the user. */
    @Test
    public void logoutLeavesTheServer() {
        login();
        api.logout();
        TestKit.until("logged out", () -> !ChatServer.onlineUsers().contains(ME));
        assertEquals("执行退出操作完成!", event(IM_ServerErroMsgEvent.class).getErroMsg());
        assertNull(api.loginId);
    }

    /** C2: a text sent to the other user reaches their client, and the server's acknowledgement marks it sent. */
    @Test
    public void sentTextReachesTheOtherUser() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            login();
            SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.TXT, PEER);
            message.setMessagebody(new TextMessageBody("两斤苹果").toString());
            api.addMessage2(PEER, message);
            api.sendMessage(message);

            JSONObject record = peer.await("notice").getJSONObject("record");
            assertEquals(ME, record.getString("talkerId"));
            assertEquals("两斤苹果", JSON.parseObject(record.getString("content")).getString("C"));
            TestKit.until("acknowledged",
                    () -> api.getMessage(message.getMsgId()).getStatus() == SixinMessage.Status.SUCCESS.ordinal());
        }
    }

    /** C2: a text from the other user is stored (message, conversation, contact) and notified. */
    @Test
    public void receivedTextIsStoredAndNotified() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            login();
            peer.send(chatTo(ME, "到货了"));
            TestKit.until("notified", () -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> "到货了".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        }
        SixinMessage message = api.getLastMessage(PEER);
        assertEquals("到货了", text(message.getMessagebody()));
        assertEquals(PEER, message.getFrom_id());
        assertEquals("王小店", api.getSixinContact(PEER).getUserNick());
        assertEquals(1, api.getConversation(PEER).getMsgCount());
        assertEquals(1, (int) api.getConversation(PEER).getUnreadMsgCount());
    }

    /** Creates a group of me and the peer from the app, returning its chat id ("g" + number). */
    private String createGroup() {
        api.reqGroupCreate(new ArrayList<>(Arrays.asList(PEER)), "水果群", "http://img.shop.example/g.png");
        return "g" + event(IM_GroupCreateEvent.class).groupId;
    }

    /** C4: create a group, then its info names the group contact and its members come back with me as admin. */
    @Test
    public void groupCreateInfoAndMembers() {
        login();
        String group = createGroup();
        api.reqGroupGetInfo(group);
        TestKit.until("group name", () -> "水果群".equals(api.getSixinContact(group).getDisplayName()));
        assertEquals("http://img.shop.example/g.png", api.getSixinContact(group).getTouxiangUrl());

        api.reqGroupMemberList(group);
        IM_GroupGetMembersEvent members = event(IM_GroupGetMembersEvent.class);
        assertEquals(Arrays.asList(ME, PEER), members.uids);
        assertEquals(1, members.admins.get(0).admin);
    }

    /** C4: invite, rename and kick change the group on the server. */
    @Test
    public void groupInviteRenameKick() {
        login();
        String group = createGroup();
        ChatServer.Group onServer = ChatServer.group(Integer.parseInt(group.substring(1)));
        api.reqGroupInviteUser2G(group, new ArrayList<>(Arrays.asList("ShouQuan5")));
        TestKit.until("invited", () -> onServer.members.contains("ShouQuan5"));

        api.updateGroupName(group, "蔬菜群");
        assertEquals("success", event(IM_GroupUpdateNameEvent.class).state);
        assertEquals("蔬菜群", onServer.name);

        api.delGroupMember(group, api.getSixinContact("ShouQuan5"));
        TestKit.until("kicked", () -> !onServer.members.contains("ShouQuan5"));
    }

    /** C4: a member's delete-and-exit takes them out of the group; the owner's ends the group. */
    @Test
    public void groupExitAndDrop() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            peer.send("{\"operation\":\"newGroup\",\"groupName\":\"批发群\",\"userIds\":[\"" + PEER + "\",\"" + ME + "\"]}");
            int number = peer.await("newGroup").getIntValue("groupId");
            login();
            api.reqGroupDrop("g" + number);
            assertEquals("success", event(IM_GroupDropEvent.class).state);
            assertEquals(Arrays.asList(PEER), ChatServer.group(number).members);
        }
        events.clear();
        String group = createGroup();
        api.reqGroupDrop(group);
        assertEquals("success", event(IM_GroupDropEvent.class).state);
        assertNull(ChatServer.group(Integer.parseInt(group.substring(1))));
    }

    /** C4: group messages go both ways: mine reach the other member, theirs are stored under the group. */
    @Test
    public void groupMessagesBothWays() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            login();
            String group = createGroup();
            SixinMessage mine = SixinMessage.createSendMessage(SixinMessage.Type.TXT, group);
            mine.setMessagebody(new TextMessageBody("大家好").toString());
            api.addMessage2(group, mine);
            api.sendMessage(mine);
            JSONObject record = peer.await("notice").getJSONObject("record");
            assertEquals(Integer.parseInt(group.substring(1)), record.getIntValue("groupId"));

            peer.send("{\"operation\":\"groupChat\",\"groupId\":\"" + group.substring(1) + "\",\"msgId\":\"m2\",\"content\":"
                    + JSON.toJSONString("{\"T\":\"T\",\"C\":\"欢迎\",\"ID\":\"m2\"}") + "}");
            TestKit.until("group message stored", () -> api.getConversation(group).getMsgCount() == 2);
            SixinMessage theirs = api.getLastMessage(group);
            assertEquals("欢迎", text(theirs.getMessagebody()));
            assertEquals(PEER, theirs.getWhosayId());
        }
    }

    /** C4: clearing a chat empties its conversation and its stored history. */
    @Test
    public void clearMessagesEmptiesTheChat() throws Exception {
        try (ChatPeer peer = new ChatPeer(PEER, "王小店")) {
            login();
            peer.send(chatTo(ME, "清单"));
            TestKit.until("message stored", () -> api.getHistoryMessageList(PEER, 0, true).size() == 1);
        }
        api.delMessagesByContactId(PEER);
        assertEquals(0, api.getConversation(PEER).getMsgCount());
        assertEquals(0, (int) api.getConversation(PEER).getUnreadMsgCount());
        assertTrue(api.getHistoryMessageList(PEER, 0, true).isEmpty());
    }

    /** C2: chat partners take their name and avatar from the backend's seller info; phone numbers are checked against its users. */
    @Test
    public void sellerInfoAndPhoneCheckFromTheBackend() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChatHttp.getInstance().fastQuerySellerInfomation("3", screen);
        assertEquals("3", event(FastQuerySellerInfomationEvent.class).QuickBaseResponse.v2NearUserDeatailsBeanList.get(0).id);
        assertEquals("王小店", api.getSixinContact(PEER).getDisplayName());
        assertEquals("http://img.shop.example/img/face.png", api.getSixinContact(PEER).getTouxiangUrl());

        RequestParams phones = new RequestParams();
        phones.add("mobiles", "13800138000");
        phones.add("mobiles", "13000000000");
        ChatHttp.getInstance().checkMobile(phones, screen);
        List<CheckMobileBean> found = event(SibuCheckMobileEvent.class).listmobile;
        assertEquals(Arrays.asList(1001, 0), Arrays.asList(found.get(0).user_center_id, found.get(1).user_center_id));
    }

    /** C2: history pages from the local store, ten at a time, newest first. */
    @Test
    public void historyPagesFromTheLocalStore() {
        login();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.TXT, PEER);
            message.setMessagebody(new TextMessageBody("第" + i + "条").toString());
            message.setMsgTime(1000L + i);
            api.addMessage2(PEER, message);
            ids.add(0, message.getMsgId());
        }
        List<SixinMessage> first = api.getHistoryMessageList(PEER, 0, true);
        List<SixinMessage> second = api.getHistoryMessageList(PEER, 10, true);
        assertEquals(10, first.size());
        assertEquals(ids.get(0), first.get(0).getMsgId());
        assertEquals(Arrays.asList(ids.get(10), ids.get(11)), Arrays.asList(second.get(0).getMsgId(), second.get(1).getMsgId()));
        assertTrue(api.getHistoryMessageList("ShouQuan9", 0, true).isEmpty());
        assertFalse(first.contains(null));
    }
}
