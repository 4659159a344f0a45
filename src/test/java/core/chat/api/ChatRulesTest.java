package core.chat.api;

import android.app.AlarmManager;
import android.content.Context;

import cn.pritera.sibufastshopping.TestKit;

import com.alibaba.fastjson.JSON;

import core.chat.api.apievent.CommandEvent;
import core.chat.api.imevent.IM_GroupDropEvent;
import core.chat.api.imevent.IM_GroupOutEvent;
import core.chat.api.imevent.IM_LoginEvent;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.api.imevent.IM_TalkEvent;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.MessageEncoder;
import core.chat.api.message.OrderMessageBody;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.api.message.VoiceMessageBody;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the chat jobs rest on: the message encoding, the handling of each reply and notice, the unread count. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends ChatTestBase {

    private static SixinMessage roundTrip(SixinMessage.Type type, Object body) {
        SixinMessage sent = SixinMessage.createSendMessage(type, PEER);
        sent.setMessagebody(body.toString());
        return MessageEncoder.getMsgFromJSON(MessageEncoder.getJSONMsg(sent), SixinMessage.createReceiveMessage(SixinMessage.Type.TXT));
    }

    private static String notice(String type, String talker, int groupId, String words) {
        return "{\"operation\":\"notice\",\"type\":\"" + type + "\",\"record\":{\"talkerId\":\"" + talker
                + "\",\"talkerName\":\"张老板\",\"listenerId\":\"" + ME + "\",\"groupId\":" + groupId + ",\"msgId\":\"x\",\"content\":"
                + JSON.toJSONString("{\"T\":\"T\",\"C\":\"" + words + "\",\"ID\":\"" + words + "\"}") + "}}";
    }

    /** Each body type travels in its short form and reads back into the same body; video and commands send nothing. */
    @Test
    public void messageEncoderPerBodyType() {
        SixinMessage text = roundTrip(SixinMessage.Type.TXT, new TextMessageBody("你好"));
        assertEquals(SixinMessage.Type.TXT.ordinal(), (int) text.getType());
        assertEquals("你好", JSON.parseObject(text.getMessagebody(), TextMessageBody.class).getMessage());
        assertTrue(text.getMsgId().startsWith("receive_"));

        SixinMessage image = roundTrip(SixinMessage.Type.IMAGE, new ImageMessageBody("/sd/a.jpg", "http://files.example/a.jpg"));
        assertEquals(SixinMessage.Type.IMAGE.ordinal(), (int) image.getType());
        ImageMessageBody imageBody = JSON.parseObject(image.getMessagebody(), ImageMessageBody.class);
        assertEquals("http://files.example/a.jpg", imageBody.getServerUrl());
        assertNull(imageBody.getLocalUrl());

        VoiceMessageBody voice = new VoiceMessageBody("/sd/v.mp3", "http://files.example/v.mp3");
        voice.setVoiceLength(7);
        SixinMessage heard = roundTrip(SixinMessage.Type.VOICE, voice);
        VoiceMessageBody voiceBody = JSON.parseObject(heard.getMessagebody(), VoiceMessageBody.class);
        assertEquals(7, voiceBody.getVoiceLength());
        assertEquals("http://files.example/v.mp3", voiceBody.getServerUrl());
        assertTrue(voiceBody.getLocalUrl().endsWith(".mp3"));
        assertEquals(SixinMessage.Status.FAIL.ordinal(), (int) heard.getStatus());

        OrderMessageBody order = new OrderMessageBody("15798");
        order.setOrderUrl("http://api.example/order?id=15798");
        OrderMessageBody orderBody = JSON.parseObject(roundTrip(SixinMessage.Type.ORDER, order).getMessagebody(), OrderMessageBody.class);
        assertEquals("15798", orderBody.getOrderId());
        assertEquals("http://api.example/order?id=15798", orderBody.getOrderUrl());

        SixinMessage video = SixinMessage.createSendMessage(SixinMessage.Type.VIDEO, PEER);
        assertEquals("", MessageEncoder.getJSONMsg(video));
    }

    /** Replies: login success asks for offline messages, login failure disconnects; acks mark messages sent, a failed chat fails the login; group exit and drop are heard. */
    @Test
    public void dispatchOfReplies() {
        DispathEventManager.dispatchEvent("{\"operation\":\"login\",\"state\":\"success\"}");
        assertTrue(events.stream().anyMatch(e -> e instanceof CommandEvent && e.toString().contains("getOfflineMsg")));

        SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.TXT, PEER);
        message.setMessagebody(new TextMessageBody("hi").toString());
        api.addMessage2(PEER, message);
        DispathEventManager.dispatchEvent("{\"operation\":\"chat\",\"state\":\"success\",\"msgId\":\"" + message.getMsgId() + "\"}");
        assertEquals(SixinMessage.Status.SUCCESS.ordinal(), (int) api.getMessage(message.getMsgId()).getStatus());
        assertEquals(message.getMsgId(), event(IM_TalkEvent.class).msgId);

        DispathEventManager.dispatchEvent("{\"operation\":\"chat\",\"state\":\"fail\",\"errMsg\":\"未登录\"}");
        assertEquals("fail", EventBus.getDefault().getStickyEvent(IM_LoginEvent.class).state);
        assertEquals("未登录", event(IM_ServerErroMsgEvent.class).getErroMsg());

        DispathEventManager.dispatchEvent("{\"operation\":\"exitGroup\",\"state\":\"success\"}");
        DispathEventManager.dispatchEvent("{\"operation\":\"dropGroup\",\"state\":\"fail\",\"errMsg\":\"群不存在\"}");
        assertEquals("success", event(IM_GroupOutEvent.class).state);
        assertEquals("群不存在", event(IM_GroupDropEvent.class).errMsg);

        events.clear();
        DispathEventManager.dispatchEvent("{\"operation\":\"login\",\"state\":\"fail\",\"errMsg\":\"密码错误\"}");
        assertEquals("密码错误", event(IM_ServerErroMsgEvent.class).getErroMsg());
        TestKit.until("disconnected", () -> !api.isConnected);
    }

    /** Notices: a chat is stored under its talker, a group chat under "g" + group with its speaker, and "another user" stops the keep-alive. */
    @Test
    public void dispatchOfNotices() {
        DispathEventManager.dispatchEvent(notice("chat", PEER, 0, "一"));
        assertEquals(1, api.getConversation(PEER).getMsgCount());
        assertEquals("receive_一", api.getConversation(PEER).getMessageIdList().get(0));

        DispathEventManager.dispatchEvent(notice("groupChat", PEER, 12, "二"));
        SixinMessage group = api.getLastMessage("g12");
        assertEquals(PEER, group.getWhosayId());
        assertEquals("g12", group.getFrom_id());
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
