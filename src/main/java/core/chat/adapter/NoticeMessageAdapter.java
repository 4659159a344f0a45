/*
 * Feeds a list of conversation summaries, where each string is a key looked up through the chat
 * API. Each row shows that conversation's avatar, a preview of its last message and its unread
 * count. Rows are recycled through convertView, and child views come from the view holder helper.
 */
package core.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.support.imageload.ImageLoaderUtil;
import core.chat.utils.XQUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeMessageAdapter extends BaseAdapter{

	private Context context;
	private List<String> list;

	public NoticeMessageAdapter(Context context , List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the list size yield null instead of throwing.
		return (list != null && list.size() > position) ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.chat_notice_message_item_layout, parent, false);
		}
		ImageView headIcon = XQUtils.ViewHolder.get(convertView, R.id.notice_head_icon);
		TextView messageContent = XQUtils.ViewHolder.get(convertView, R.id.notice_message_content);
		TextView messageNum = XQUtils.ViewHolder.get(convertView, R.id.notice_message_num_item);

		// The conversation for this key and its last message must exist, because both are used
		// without null checks.
		SixinConversation conversaton = SixinChatAPI.getInstance().getConversation(list.get(position));


		ImageLoader.getInstance().displayImage(conversaton.getTouxiangUrl(), headIcon, ImageLoaderUtil.getNoImgOptions());
		try {
			// The body is parsed before the type is checked. A body that is not JSON skips every
			// setText below and leaves the recycled row's previous preview text in place.
			JSONObject json = new JSONObject(conversaton.getLastMessage().getMessagebody());
			SixinMessage msg = conversaton.getLastMessage();
			// Types are compared by enum ordinal. Image, voice and video messages show a bracketed
			// label. Other types show the body's message field, or an empty string if that field
			// is absent.
			if(msg.getType().intValue() == SixinMessage.Type.IMAGE.ordinal()){
				messageContent.setText ("[图片]");
			}else if(msg.getType().intValue() == SixinMessage.Type.VOICE.ordinal()){
				messageContent.setText ("[语音]");
			}else if(msg.getType().intValue() == SixinMessage.Type.VIDEO.ordinal()){
				messageContent.setText ("[视频]");
			}else{
				messageContent.setText(json.optString("message"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The unread count is set even when parsing fails; for example, 3 becomes the text "3".
		messageNum.setText("" + conversaton.getUnreadMsgCount());
		return convertView;
	}

}
