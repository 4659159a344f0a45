/*
 * Backs a RecyclerView of recent chats with a synchronized list of user ids, one row per
 * conversation. refreshList rebuilds the list from the chat API's conversation set, keeping only
 * conversations that have a last message, and sorts it with ConversationComparator. addAndRefresh
 * updates one id without a full rebuild by inserting it at the top or moving its row there. Rows
 * hold only ids; conversation, contact and last message are looked up again at each bind. Tapping
 * a row opens the chat screen for that id and rebinds the row.
 */
package core.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.http.ChatHttp;
import core.chat.support.imageload.ImageLoaderUtil;
import core.chat.time.ABTimeUtil;
import core.chat.ui.ChatWeixinActivity;
import core.chat.utils.ConversationComparator;
import core.chat.views.drop.WaterDrop;
import core.chat.views.imageview.SmartImageView;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 最近聊天联系人的会话适配器
 * 主要负责显示用户新的聊天信息
 * 
 */
public class ChatConversationAdapter extends RecyclerView.Adapter<ChatConversationAdapter.ConversationViewHolder> {
	/**
	 * Static, so every adapter instance shares one list; each compound change locks on it.
	 */
	static List<String> list = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * 从当前最近聊天列表中把聊天对象从list删掉，重新插在前面显示
	 *
	 * @param toChatUserId  对象id
	 */
	public void addAndRefresh(String toChatUserId) {
		// A true result is treated as a new conversation and inserted at the top. Otherwise an
		// existing row is moved to the top, and an id not in the list (-1) changes nothing.
		boolean addFlag = SixinChatAPI.getInstance().addChatId2Conversation(toChatUserId);
		//增加到聊天头，否则放到重新插入到最上面一个位置
		if (addFlag) {
			insertItem(toChatUserId);
		} else {
			int fromPosition = getPosition(toChatUserId);
			if (fromPosition != -1) {
				moveItem(toChatUserId, fromPosition, 0);
			}
		}
	}
	
	private void insertItem(String toChatUserId) {
		synchronized (list) {
			list.add(0, toChatUserId);
		}
		// Inserting at 0 lets RecyclerView animate the new row instead of redrawing everything.
		notifyItemInserted(0);
	}
	
	private void moveItem(String toChatUserId ,int fromPosition,int toPosition) {
		// The row is rebound before any move so its unread count and last message refresh even
		// when it is already at the top.
		notifyItemChanged(fromPosition);
		if(fromPosition != toPosition){
			SL.e(getClass().getName(), "moveItem=" + fromPosition);
			synchronized (list) {
				// Remove then insert shifts rows down, for example moving 3 to 0 turns [a,b,c,d]
				// into [d,a,b,c].
				list.remove(fromPosition);
				list.add(toPosition, toChatUserId);
			}
			notifyItemMoved(fromPosition, toPosition);
		}
		
	}

	/**
	 * 刷新最近联系人列表
	 */
	public void refreshList() {
		generateList();
		notifyDataSetChanged();
	}

	/**
	 * 获取最近联系人列表，并排序
	 */
	private void generateList() {
		// The lock is held across clear, fill and sort so other locked operations never see a
		// half-built list.
		synchronized (list) {
			list.clear();
			Iterator<String> iterator = SixinChatAPI.getInstance().getConversationSet().iterator();
			while (iterator.hasNext()) {
				String toChatUserId = iterator.next();
				SixinMessage message = SixinChatAPI.getInstance().getConversation(toChatUserId).getLastMessage();
				// Conversations without a last message are left out of the list.
				if (message != null) {
					list.add(toChatUserId);
				}
			}
			// Sorting happens after all ids are gathered, inside the same lock.
			Collections.sort(list, new ConversationComparator());
		}
	}
	
	public int getPosition(String toChatUserId){
		synchronized (list) {
			int index = list.indexOf(toChatUserId);
			return index;
		}
	}

	@Override
	public ConversationViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		View v = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.chat_fragment_conversation_item, viewGroup, false);
		return new ConversationViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ConversationViewHolder viewHolder, int position) {
		String userid = list.get(position);
		SixinConversation conversation = SixinChatAPI
				.getInstance().getConversation(userid);

		SixinContact contact = SixinChatAPI.getInstance()
				.getSixinContact(userid);
		SixinMessage message = conversation.getLastMessage();

		// Contact info is requested on every bind, for whichever contact the row shows.
		ChatHttp.getInstance().requestContactInfo(contact,
				viewHolder.avaterIv.getContext());

		viewHolder.displayNameTv.setText(contact.getDisplayName());
		ImageLoader.getInstance().displayImage(contact.getTouxiangUrl(),
				viewHolder.avaterIv, ImageLoaderUtil.getNoImgOptions());

		// Unread count is compared after unboxing; zero or less hides the badge.
		if (conversation.getUnreadMsgCount() > 0) {
			viewHolder.unreadCount.setText(conversation.getUnreadMsgCount().toString());
			viewHolder.unreadCount.setTextSize(10);
			viewHolder.unreadCount.setVisibility(View.VISIBLE);
		} else {
			viewHolder.unreadCount.setVisibility(View.GONE);
		}

		// 判断消息类型
		String lastMsg = "";
		if (null != message) {
			// Message type is stored as an enum ordinal. Text bodies are parsed from JSON, the
			// other known types show a bracketed label, and an unknown type leaves the preview
			// empty.
			if (message.getType() == SixinMessage.Type.TXT.ordinal()) {
				TextMessageBody textMsgbody = JSON.parseObject(
						message.getMessagebody(), TextMessageBody.class);
				lastMsg = textMsgbody.getMessage();

			} else if (message.getType() == SixinMessage.Type.IMAGE.ordinal()) {
				lastMsg = "[图片]";
			} else if (message.getType() == SixinMessage.Type.VOICE.ordinal()) {
				lastMsg = "[语音]";
			} else if (message.getType() == SixinMessage.Type.VIDEO.ordinal()) {
				lastMsg = "[视频]";
			} else if (message.getType() == SixinMessage.Type.ORDER.ordinal()) {
				lastMsg = "[订单]";
			}

			// The time is written only when a last message exists.
			viewHolder.timeTv.setText((ABTimeUtil.getTimestampString(new Date(
					message.getMsgTime()))));

		}

		viewHolder.lastMsgTv.setText(lastMsg);
		// A vibrate-only notify type shows the no-sound icon; every other type hides it.
		if (contact.getNotifyType() == SixinContact.NOTIFYTYPE.VIBRATE.ordinal()) {
			viewHolder.nosoundIv.setVisibility(View.VISIBLE);
		} else {
			viewHolder.nosoundIv.setVisibility(View.GONE);
		}

	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ConversationViewHolder extends RecyclerView.ViewHolder {

		@ViewInject(R.id.chat_conversation_avatar_iv)
		public SmartImageView avaterIv;
		@ViewInject(R.id.chat_conversation_nickname_tv)
		public TextView displayNameTv;
		@ViewInject(R.id.chat_conversation_notifytype_nosound)
		public ImageView nosoundIv;
		@ViewInject(R.id.chat_conversation_unread_count)
		public WaterDrop unreadCount;
		@ViewInject(R.id.conversation_update_time_tv)
		public TextView timeTv;
		@ViewInject(R.id.chat_converdation_last_msg_tv)
		public TextView lastMsgTv;
		@ViewInject(R.id.chat_conversation_item_ll)
		public View itemRoot;
		@ViewInject(R.id.chat_conversation_talkroom_iv)
		public ImageView talkroomIv;
		@ViewInject(R.id.chat_conversation_location_share_iv)
		public ImageView locationShareIv;

		public ConversationViewHolder(View v) {
			super(v);
			// Fields must be injected before itemRoot is used for the click listener.
			ViewUtils.inject(this, itemView);
			itemRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					rootListerner(v);
				}
			});
		}

		void rootListerner(View view) {
			// The holder's position is read at click time, so the id matches the row's current
			// place in the list.
			String toChatUserId = list.get(getPosition());
			ChatWeixinActivity.jumpChatActivity(view.getContext(), toChatUserId
			);
			notifyItemChanged(getPosition());
		}
	}
}
