package core.chat.api;

import android.app.AlarmManager;
import android.content.Context;

import cn.pritera.sibufastshopping.TestKit;

import com.alibaba.fastjson.JSON;

import core.chat.api.apievent.CommandEvent;
import core.chat.api.imevent.IM_GroupDropEvent;
import core.chat.api.imevent.IM_LoginEvent;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.api.message.MessageEncoder;
import core.chat.api.message.OrderMessageBody;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the chat jobs rest on that no screen test reaches: the order card's encoding, failed replies, notices, the unread count. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends ChatTestBase {

    private static String notice(String type, String talker, int groupId, String words) {
        return "{\"operation\":\"notice\",\"type\":\"" + type + "\",\"record\":{\"talkerId\":\"" + talker
                + "\",\"talkerName\":\"张老板\",\"listenerId\":\"" + ME + "\",\"groupId\":" + groupId + ",\"msgId\":\"x\",\"content\":"
                + JSON.toJSONString(ChatPeer.text(words)) + "}}";
    }

    /** An order card travels in its short form and reads back with its order id and page (no screen receives one). */
    @Test
    public void orderCardReadsBack() {
        OrderMessageBody order = new OrderMessageBody("15798");
        order.setOrderUrl("http://api.example/order?id=15798");
        SixinMessage sent = SixinMessage.createSendMessage(SixinMessage.Type.ORDER, PEER);
        sent.setMessagebody(order.toString());
        SixinMessage read = MessageEncoder.getMsgFromJSON(MessageEncoder.getJSONMsg(sent), SixinMessage.createReceiveMessage(SixinMessage.Type.TXT));
        assertEquals(SixinMessage.Type.ORDER.ordinal(), (int) read.getType());
        OrderMessageBody body = JSON.parseObject(read.getMessagebody(), OrderMessageBody.class);
        assertEquals("15798", body.getOrderId());
        assertEquals("http://api.example/order?id=15798", body.getOrderUrl());
    }

    /** Failed replies: a refused chat marks the login lost, a refused group drop and a refused login are told, and the last disconnects. */
    @Test
    public void dispatchOfFailedReplies() {
        DispathEventManager.dispatchEvent("{\"operation\":\"login\",\"state\":\"success\"}");
        DispathEventManager.dispatchEvent("{\"operation\":\"chat\",\"state\":\"fail\",\"errMsg\":\"未登录\"}");
        assertEquals("fail", EventBus.getDefault().getStickyEvent(IM_LoginEvent.class).state);
        assertEquals("未登录", event(IM_ServerErroMsgEvent.class).getErroMsg());

        DispathEventManager.dispatchEvent("{\"operation\":\"dropGroup\",\"state\":\"fail\",\"errMsg\":\"群不存在\"}");
        assertEquals("群不存在", event(IM_GroupDropEvent.class).errMsg);

        events.clear();
        DispathEventManager.dispatchEvent("{\"operation\":\"login\",\"state\":\"fail\",\"errMsg\":\"密码错误\"}");
        assertEquals("密码错误", event(IM_ServerErroMsgEvent.class).getErroMsg());
        TestKit.until("disconnected", () -> !api.isConnected);
    }

    /** Notices: a group chat from a group the client doesn't know asks for its info; "another user" stops the keep-alive. */
    @Test
    public void dispatchOfNotices() {
        DispathEventManager.dispatchEvent(notice("groupChat", PEER, 12, "二"));
        assertEquals(PEER, api.getLastMessage("g12").getWhosayId());
        assertTrue(events.stream().anyMatch(e -> e instanceof CommandEvent && e.toString().contains("\"groupId\":\"12\"")));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TestKit.until("keep-alive alarm", () -> shadowOf(alarms).getNextScheduledAlarm() != null);
        DispathEventManager.dispatchEvent("{\"operation\":\"notice\",\"type\":\"disconnect\",\"msg\":\"another user\"}");
        assertEquals(IM_ServerErroMsgEvent.MSG_ANOTHERUSER, event(IM_ServerErroMsgEvent.class).getErroMsg());
        TestKit.until("keep-alive stopped", () -> shadowOf(alarms).getNextScheduledAlarm() == null);
    }

    /** The unread total counts the received, unread messages of the listed sessions; reading one lowers it. */
    @Test
    public void unreadCount() {
        DispathEventManager.dispatchEvent(notice("chat", PEER, 0, "a"));
        DispathEventManager.dispatchEvent(notice("chat", PEER, 0, "b"));
        DispathEventManager.dispatchEvent(notice("chat", "ShouQuan5", 0, "c"));
        SixinMessage mine = SixinMessage.createSendMessage(SixinMessage.Type.TXT, PEER);
        mine.setMessagebody(new TextMessageBody("d").toString());
        api.addMessage2(PEER, mine);
        api.queryAndAddHistorySession(PEER);
        api.queryAndAddHistorySession(PEER);
        assertEquals(2, api.getTotalUnreadMessageCount());
        api.queryAndAddHistorySession("ShouQuan5");
        assertEquals(3, api.getTotalUnreadMessageCount());
        api.getConversation(PEER).getMessage(0);
        assertEquals(2, api.getTotalUnreadMessageCount());
    }
}
