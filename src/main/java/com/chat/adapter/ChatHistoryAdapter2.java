/*
 * Shows the chat history list with no copy of its own. Every call reads SixinChatAPI's history
 * contact list live, so the row count and row contents follow that list. getItem wraps an entry in
 * a NOTPIN PinnedItem. getView uses that item's userId to look up the contact (avatar and name)
 * and the conversation's last message (text and time).
 */
package com.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.alibaba.fastjson.JSON;
import com.chat.utils.image.ImageLoaderUtil;
import core.chat.time.ABTimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.bean.PinnedItem;
import core.chat.utils.XQUtils;

import java.util.Date;

/**
 * The message box list: one row per chat of the history session list, with the partner's avatar
 * and name and the chat's last message and its time.
 */
public class ChatHistoryAdapter2 extends BaseAdapter {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context context;

    public ChatHistoryAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The size is read live. After the history list changes, notifyDataSetChanged is still
        // needed for the ListView to redraw.
        return SixinChatAPI.getInstance().getHistoryContactList().size();
    }

    @Override
    public PinnedItem getItem(int position) {
        // A new PinnedItem is built on every call and is not cached. getView reads only its
        // userId.
        return new PinnedItem(PinnedItem.NOTPIN, SixinChatAPI.getInstance().getHistoryContactList().get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the history list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only inflated when none is given. Every field is set again
        // below, so nothing from a previous row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_activity_history_item_headimg, parent, false);
        }
        String userId = getItem(position).userId;
        SixinContact contact = SixinChatAPI.getInstance().getSixinContact(userId);
        ImageView avatar = XQUtils.ViewHolder.get(convertView, R.id.chat_history_item_avatar_iv);
        ImageLoader.getInstance().displayImage(contact.getTouxiangUrl(), avatar, ImageLoaderUtil.getNoImgOptions());
        XQUtils.ViewHolder.<TextView>get(convertView, R.id.chat_history_item_name_tv).setText(contact.getUsername());
        SixinMessage last = SixinChatAPI.getInstance().getConversation(userId).getLastMessage();
        TextView msg = XQUtils.ViewHolder.get(convertView, R.id.chat_history_item_msg_tv);
        TextView time = XQUtils.ViewHolder.get(convertView, R.id.chat_history_item_time_tv);
        // The stored int type is compared with Type ordinals, so reordering the Type enum changes
        // which label a stored message gets. TXT bodies are parsed from JSON to get their text.
        // IMAGE shows [图片], VOICE shows [语音], and every other type shows [订单]. With no last
        // message the text is empty.
        msg.setText(last == null ? "" : last.getType() == SixinMessage.Type.TXT.ordinal()
                ? JSON.parseObject(last.getMessagebody(), TextMessageBody.class).getMessage()
                : last.getType() == SixinMessage.Type.IMAGE.ordinal() ? "[图片]"
                : last.getType() == SixinMessage.Type.VOICE.ordinal() ? "[语音]" : "[订单]");
        // msgTime is taken as epoch milliseconds. A conversation with no last message shows an
        // empty time.
        time.setText(last == null ? "" : ABTimeUtil.getTimestampString(new Date(last.getMsgTime())));
        return convertView;
    }
}
