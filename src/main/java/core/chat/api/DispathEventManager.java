/*
 * Turns each JSON packet pushed by the chat server into a typed event. dispatchEvent reads the
 * "operation" field, parses the whole text with fastjson into the matching event class, applies
 * local side effects, and posts the event on the default EventBus. Successful chat and group-chat
 * sends mark the stored outgoing message as SUCCESS. Incoming messages, whether live notices or
 * offline records, go through dealSixinMessage or dealSixinGroupMessage, which store the message,
 * update the sender's contact and run the notification check. Server failures go to
 * dealServerMessage. A successful login requests offline messages, and the reply comes back
 * through this same dispatcher.
 */
package core.chat.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import core.chat.api.imevent.IMBean_Notice;
import core.chat.api.imevent.IM_GetOfflineMsgEvent;
import core.chat.api.imevent.IM_GroupCreateEvent;
import core.chat.api.imevent.IM_GroupDelMemberEvent;
import core.chat.api.imevent.IM_GroupDropEvent;
import core.chat.api.imevent.IM_GroupGetMembersEvent;
import core.chat.api.imevent.IM_GroupInfoEvent;
import core.chat.api.imevent.IM_GroupInvite2GEvent;
import core.chat.api.imevent.IM_GroupJoinEvent;
import core.chat.api.imevent.IM_GroupOutEvent;
import core.chat.api.imevent.IM_GroupTalkEvent;
import core.chat.api.imevent.IM_GroupUpdateNameEvent;
import core.chat.api.imevent.IM_LoginEvent;
import core.chat.api.imevent.IM_LogoutEvent;
import core.chat.api.imevent.IM_NoticeEvent;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.api.imevent.IM_TalkEvent;
import core.chat.api.message.MessageEncoder;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinMessage;
import core.chat.utils.NotifyManager;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 分发服务器下发的消息事件
 */
public class DispathEventManager {
	private static String TAG=DispathEventManager.class.getName();
	/**
	 * Logs at error level through SL under this class's name.
	 */
	private static void le(String msg){
		SL.e(TAG, msg);
	}

	/**
	 * 分发消息事件
	 * @param msg
	 */
	public static void dispatchEvent(Object msg){
		// The text is parsed twice: org.json only reads the operation name, then fastjson maps the
		// full text onto the event class. Any exception, including a missing "operation" key, is
		// caught at the end and logged, so nothing after the failing step runs.
		try {
			JSONObject object = new JSONObject(msg.toString());
			String operation = object.getString("operation");
			// Each operation has its own if rather than else-if, but the operation values all
			// differ, so at most one branch runs per packet.
			if("alterGroup".equals(operation)){//群更名
				IM_GroupUpdateNameEvent groupUpdateName = JSON.parseObject(msg.toString(), IM_GroupUpdateNameEvent.class);
				// A null parse result is replaced by an empty event so subscribers still receive
				// one.
				if(groupUpdateName==null)
					groupUpdateName=new IM_GroupUpdateNameEvent();
				EventBus.getDefault().post(groupUpdateName);
			}
			if("kickout".equals(operation)){//踢出成员
				IM_GroupDelMemberEvent delMember = JSON.parseObject(msg.toString(), IM_GroupDelMemberEvent.class);
				if(delMember==null)
					delMember=new IM_GroupDelMemberEvent();
				EventBus.getDefault().post(delMember);
			}
			if("exitGroup".equals(operation)){//退群
				EventBus.getDefault().post(JSON.parseObject(msg.toString(), IM_GroupOutEvent.class));
			}
			if("dropGroup".equals(operation)){//解散群
				EventBus.getDefault().post(JSON.parseObject(msg.toString(), IM_GroupDropEvent.class));
			}
			if("inviteToG".equals(operation)){//邀人入群
				IM_GroupInvite2GEvent item = JSON.parseObject(msg.toString(), IM_GroupInvite2GEvent.class);
				EventBus.getDefault().post(item);
			}
			if("joinGroup".equals(operation)){//加入群
				IM_GroupJoinEvent item = JSON.parseObject(msg.toString(), IM_GroupJoinEvent.class);
				EventBus.getDefault().post(item);
			}
			if("groupChat".equals(operation)){//群聊
				IM_GroupTalkEvent item = JSON.parseObject(msg.toString(), IM_GroupTalkEvent.class);
				if(item==null)
					item = new IM_GroupTalkEvent();
				// On "fail" the server's errMsg is reported. On "success" with a msgId, the stored
				// outgoing message is looked up and marked SUCCESS. The event is posted in either
				// case.
				if("fail".equals(item.state)){
					dealServerMessage(item.errMsg);
				}
				if("success".equals(item.state)){
					if(!TextUtils.isEmpty(item.msgId)){
						SixinMessage mm = SixinChatAPI.getInstance().getMessage(item.msgId);
						mm.setStatus(SixinMessage.Status.SUCCESS.ordinal());
						SixinChatAPI.getInstance().updateSixinMessage(mm);
					}
				}
				EventBus.getDefault().post(item);
			}
			
			if("getGById".equals(operation)){//获取群组信息
				IM_GroupInfoEvent item = JSON.parseObject(msg.toString(), IM_GroupInfoEvent.class);
				if(item==null){
					item = new IM_GroupInfoEvent();
				}else if(item.group!=null){
					// Group conversations are keyed by "g" plus the group id (group 42 gives
					// "g42"), the same key dealSixinGroupMessage builds. Only a non-empty name or
					// icon overwrites the stored contact.
					String chatId="g"+item.group.groupId;
					SixinContact sc = SixinChatAPI.getInstance().getSixinContact(chatId);
					if(!TextUtils.isEmpty(item.group.groupName)){
						sc.setDisplayName(item.group.groupName);
					}
					if(!TextUtils.isEmpty(item.group.icon)){
						sc.setTouxiangUrl(item.group.icon);
					}
					SixinChatAPI.getInstance().saveSixinContact(sc);
				}
				
				EventBus.getDefault().post(item);
			}
			
			if("getGUsers".equals(operation)){//获取群成员列表
				IM_GroupGetMembersEvent item = JSON.parseObject(msg.toString(), IM_GroupGetMembersEvent.class);
				if(item==null)
					item=new IM_GroupGetMembersEvent();
				EventBus.getDefault().post(item);
			}
			if("newGroup".equals(operation)){//添加群
				IM_GroupCreateEvent item = JSON.parseObject(msg.toString(), IM_GroupCreateEvent.class);
				if(item==null)
					item=new IM_GroupCreateEvent();
				EventBus.getDefault().post(item);
			}
			if("getOfflineMsg".equals(operation)){//读离线消息
				IM_GetOfflineMsgEvent item = JSON.parseObject(msg.toString(), IM_GetOfflineMsgEvent.class);
				// Each offline record goes through the same path as a live chat or groupChat notice.
				// No event is posted for this operation.
				if(item!=null && item.one2oneRecords!=null){
					// A failure in one record is caught inside the handler, so the remaining
					// records are still processed.
					for(IMBean_Notice emt:item.one2oneRecords){
						le("进入未读单聊消息处理。。。。。");
						dealSixinMessage(emt);
					}
				}
				if(item!=null && item.groupRecords!=null){
					for(IMBean_Notice emt:item.groupRecords){
						dealSixinGroupMessage(emt);
					}
				}
			}
			if("login".equals(operation)){//登录
				IM_LoginEvent item = JSON.parseObject(msg.toString(), IM_LoginEvent.class);
				
				// On success, offline messages are requested at once and the event gets the login
				// name held by SixinChatAPI. On failure, the client disconnects and reports
				// errMsg. The event is posted sticky, so later subscribers can still read the
				// latest login state.
				if("success".equals(item.state)){
					//获取离线消息
					new IM_GetOfflineMsgEvent().send();
					item.name=SixinChatAPI.getInstance().loginName;
				}else{
					SixinChatAPI.getInstance().disConnect();
					dealServerMessage(item.errMsg);
				}
				EventBus.getDefault().postSticky(item);
			}
			if("logout".equals(operation)){//退出登录
				IM_LogoutEvent item = JSON.parseObject(msg.toString(), IM_LogoutEvent.class);
				if("success".equals(item.state)){
					le("退出成功！");
				}else{
					SixinChatAPI.getInstance().disConnect();
				}
				// Posted sticky like the login event, so the last logout result stays readable.
				EventBus.getDefault().postSticky(item);
			}
			
			if("chat".equals(operation)){
				IM_TalkEvent item = JSON.parseObject(msg.toString(), IM_TalkEvent.class);
				// A failed chat send also sets the sticky login event to "fail" and re-posts it,
				// so later readers of the login state see a failure.
				if("fail".equals(item.state)){
					IM_LoginEvent loginit=EventBus.getDefault().getStickyEvent(IM_LoginEvent.class);
					if(loginit!=null){
						loginit.state="fail";
						EventBus.getDefault().postSticky(loginit);
					}
					dealServerMessage(item.errMsg);
				}
				if("success".equals(item.state)){
					if(!TextUtils.isEmpty(item.msgId)){
						SixinMessage mm = SixinChatAPI.getInstance().getMessage(item.msgId);
						mm.setStatus(SixinMessage.Status.SUCCESS.ordinal());
						SixinChatAPI.getInstance().updateSixinMessage(mm);
					}
				}
				EventBus.getDefault().post(item);
			}
			if("notice".equals(operation)){
				IM_NoticeEvent item = JSON.parseObject(msg.toString(), IM_NoticeEvent.class);
				if(item==null)
					item=new IM_NoticeEvent();
				else{
					if(item.record!=null){
						// record carries a message only for the chat and groupChat types. A
						// disconnect notice instead carries its text in msg, which is reported as
						// a server error.
						if(IM_NoticeEvent.TYPE_GROUPCHAT.equals(item.type)){
							//收到群聊消息处理
							dealSixinGroupMessage(item.record);
						}
						if(IM_NoticeEvent.TYPE_CHAT.equals(item.type)){
							//收到单聊消息处理
							dealSixinMessage(item.record);
						}
					}
					if(IM_NoticeEvent.TYPE_DISCONNECT.equals(item.type)){//收到被迫下线消息
						dealServerMessage(item.msg);
					}
				}
				EventBus.getDefault().post(item);
			}
		} catch (Exception e) {
			le("处理服务器数据发生异常！！！！！！！！");
			e.printStackTrace();
		}
	}
	/**
	 * 处理服务器返回的错误消息
	 * @param erroMsg
	 */
	public static void dealServerMessage(String erroMsg){
		// The error text is posted to subscribers first. Only the MSG_ANOTHERUSER value also stops
		// keep-alive through SixinChatAPI.
		IM_ServerErroMsgEvent item = new IM_ServerErroMsgEvent(erroMsg);
		EventBus.getDefault().post(item);
		if(IM_ServerErroMsgEvent.MSG_ANOTHERUSER.equals(erroMsg)){
			SixinChatAPI.getInstance().stopKeepAlive();
		}
	}
	
	/**
	 * 添加一条 群聊 消息到会话和数据库中
	 * @param nw
	 */
	public static void dealSixinGroupMessage(IMBean_Notice nw){
		try {
			// The content is decoded into a new received TXT message before any check. If talkerId
			// is empty, nothing is stored or notified and only the log line runs.
			SixinMessage mm = MessageEncoder.getMsgFromJSON(nw.content, SixinMessage.createReceiveMessage(SixinMessage.Type.TXT));
			if(!TextUtils.isEmpty(nw.talkerId)){//校验必须要有的参数不能为空
				String chatId= "g"+nw.groupId;
				SixinContact sc = SixinChatAPI.getInstance().getSixinContact(chatId);//得到当前的临时会话
				//请求发起时间差不得小于10秒
				long time=System.currentTimeMillis()-sc.getLastrequestTime();
				// Group info is requested only while the group has no display name, and at most
				// once per 10 seconds per contact. For example, with a last request at t=0, a
				// message at 4000 ms gives time=4000 and is only logged, while one at 12000 ms
				// sends reqGroupGetInfo and resets the stamp. The getGById reply then fills in the
				// name.
				if(TextUtils.isEmpty(sc.getDisplayName())){
					if(time>10000){
						sc.setLastrequestTime(System.currentTimeMillis());
						SixinChatAPI.getInstance().reqGroupGetInfo(chatId);
					}else{
						le("请求时间差不够，time="+time);
					}
				}
				
				// The generated message id is written back into the notice. The message is filed
				// under the group chat id, with the speaker recorded separately through
				// setWhosayId.
				nw.msgId=mm.getMsgId();
				mm.setFrom_id(chatId);
				mm.setWhosayId(nw.talkerId);
				mm.setTo_id(nw.listenerId);
				
				// sc is reused for the speaker's own contact. The nickname is set on every
				// message, but saveSixinContact runs only when the contact had no display name
				// yet.
				sc = SixinChatAPI.getInstance().getSixinContact(nw.talkerId);
				sc.setUserNick(nw.talkerName);
				if(TextUtils.isEmpty(sc.getDisplayName())){
					sc.setDisplayName(nw.talkerName);
					SixinChatAPI.getInstance().saveSixinContact(sc);
				}
				
				// All three steps use the same group chat id: register the conversation, add the
				// message, then check for a notification.
				SixinChatAPI.getInstance().addChatId2Conversation(chatId);
				SixinChatAPI.getInstance().addMessage2(chatId, mm);
				NotifyManager.getInstance().check2Notify(chatId, mm);
			}
			SL.i(TAG,"成功处理一条群聊消息："+mm);
		} catch (Exception e) {
			le("处理接收到的群聊消息发生异常！！！");
			e.printStackTrace();
		}
		  
	}
	/**
	 * 添加一条单聊消息到会话和数据库中
	 * @param nw
	 */
	public static void dealSixinMessage(IMBean_Notice nw){
		try {
			// Same flow as the group handler, except the talker's id is both the contact and the
			// conversation key, and no info request is made.
			SixinMessage mm = MessageEncoder.getMsgFromJSON(nw.content, SixinMessage.createReceiveMessage(SixinMessage.Type.TXT));
			if(!TextUtils.isEmpty(nw.talkerId)){//校验必须要有的参数不能为空
				SixinContact sc = SixinChatAPI.getInstance().getSixinContact(nw.talkerId);//由于是单聊所以直接走这里
				nw.msgId=mm.getMsgId();
				mm.setFrom_id(nw.talkerId);
				mm.setTo_id(nw.listenerId);
				sc.setUserNick(nw.talkerName);
				if(TextUtils.isEmpty(sc.getDisplayName())){
					sc.setDisplayName(nw.talkerName);
					SixinChatAPI.getInstance().saveSixinContact(sc);
				}
				
				SixinChatAPI.getInstance().addChatId2Conversation(nw.talkerId);
				SixinChatAPI.getInstance().addMessage2(nw.talkerId, mm);
				NotifyManager.getInstance().check2Notify(nw.talkerId, mm);
			}
			SL.i(TAG,"成功处理一条单聊消息："+mm);
		} catch (Exception e) {
			le("处理接收到的消息发生异常！！！");
			e.printStackTrace();
		}
	}
	
}
