/*
 * Binds each conversation to an item_message_box row: name, a short text for the last message, the
 * time as month-day hour:minute, and the face image. setList replaces the list, and a null list
 * shows no rows. Rows are reused, so every view in a row is set on each bind, including the face,
 * which is cleared when there is no image URL.
 */
package cn.pritera.sibufastshopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.QueryMsgBoxListInfoEvent;
import cn.pritera.sibufastshopping.bean.SubMode.MsgBoxData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息盒子列表: one row per conversation the server keeps (face, name, last message, time).
 */
public class MessageBoxListAdapter extends BaseAdapter {
    /**
     * A null list counts as empty in getCount.
     */
    List<QueryMsgBoxListInfoEvent.MsgBoxInfoList> list;
    private LayoutInflater mInflater;
    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public MessageBoxListAdapter(Context context, List<QueryMsgBoxListInfoEvent.MsgBoxInfoList> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Only swaps the reference; the caller must still call notifyDataSetChanged before the rows
     * change.
     */
    public void setList(List<QueryMsgBoxListInfoEvent.MsgBoxInfoList> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_message_box, parent, false);
        }
        QueryMsgBoxListInfoEvent.MsgBoxInfoList info = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_messagebox_item_name)).setText(info.msgUserName);
        ((TextView) convertView.findViewById(R.id.tv_messagebox_item_msg)).setText(lastMsgText(info.lastMsg));
        TextView time = (TextView) convertView.findViewById(R.id.tv_messagebox_item_time);
        // info.time is read as epoch milliseconds and formatted in the device's time zone. Text
        // that is not a whole number, or null, is shown as it came.
        try {
            time.setText(format.format(new Date(Long.parseLong(info.time))));
        } catch (NumberFormatException e) {
            time.setText(info.time);
        }
        ImageView face = (ImageView) convertView.findViewById(R.id.iv_messagebox_item_face);
        if (!TextUtils.isEmpty(info.imgUrl)) {
            ImageLoader.getInstance().displayImage(info.imgUrl, face);
        } else {
            // Cancels any load still pending for this reused view, so an earlier row's image
            // cannot land in it after clearing.
            ImageLoader.getInstance().cancelDisplayTask(face);
            face.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * lastMsg is the chat message as MessageEncoder writes it ("T" type, "C" content): text shows
     * itself, other kinds their MsgBoxData label.
     */
    private String lastMsgText(String lastMsg) {
        // Any failure to parse or read the JSON falls back to the raw text.
        try {
            JSONObject msg = JSON.parseObject(lastMsg);
            String type = msg.getString("T");
            if ("T".equals(type)) {
                return msg.getString("C");
            }
            return "I".equals(type) ? MsgBoxData.LASTMSG_IMAGE : "S".equals(type) ? MsgBoxData.LASTMSG_VOICE
                    : "O".equals(type) ? MsgBoxData.LASTMSG_ORDER : MsgBoxData.LASTMSG_FILE;
        } catch (RuntimeException notJson) {
            return lastMsg;
        }
    }
}
