/*
 * Binds the messages of one chat conversation to a RecyclerView, picking a row layout from each
 * message's kind (text, image, voice, order) and direction (sent or received). getItemViewType
 * turns each message into a numeric view type. onCreateViewHolder inflates the matching layout
 * into one of four holder classes whose fields are filled by annotation injection.
 * onBindViewHolder fills the row through a per-kind handler, then sets the avatar with its click
 * target and the timestamp. Binding also drives sending: sent rows show a progress bar or failure
 * icon from their status, in-progress messages older than 5000 ms are marked FAIL, other statuses
 * are handed to sendMessage, and image or voice messages whose processing failed are re-uploaded
 * through UploadFileTool.
 */
package com.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.BusinessActivity;
import cn.pritera.sibufastshopping.activity.MyNewsActivity;
import cn.pritera.sibufastshopping.activity.OrderInformationActivity;

import com.alibaba.fastjson.JSON;
import com.chat.utils.UploadFileTool;
import com.chat.utils.image.ImageLoaderUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.OrderMessageBody;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.api.message.VoiceMessageBody;
import core.chat.onclicklistener.VoicePlayClickListener2;
import core.chat.time.ABTimeUtil;
import core.chat.views.ChatItemDialog;
import core.chat.views.imageview.SmartImageView;
import core.emoji.EmojiTextView;

import java.io.File;
import java.sql.Date;

/**
 * Every position-based method reads the same conversation with the same index. The view type
 * chosen in getItemViewType therefore matches the message bound in onBindViewHolder, and that
 * match is what makes the holder casts there hold.
 */
public class ChatMessageAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Runtime class name, used as the log tag for SL.e.
     */
    private final String TAG = getClass().getName();

    /**
     * Looked up once in the constructor and never replaced. getItemCount, getItemViewType and
     * onBindViewHolder all index it by adapter position, so when its contents change, refresh must
     * be called for the rows to follow.
     */
    private SixinConversation conversation;
    private Context context;

    public ChatMessageAdapter3(Context context, String toChatId) {
        this.context = context;

        // The conversation is looked up by the peer's chat id through the shared SixinChatAPI
        // instance.
        conversation = SixinChatAPI.getInstance().getConversation(toChatId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        // Each view type pairs one layout with one holder class. The sent and received variants of
        // a kind share a holder because the handlers look up the same ids in both layouts, and
        // they null-check pb and staus_iv, so a layout may leave those out.
        RecyclerView.ViewHolder holer = null;
        View v = null;

        switch (viewtype) {
            case MESSAGE_TYPE_RECV_TXT:
                // Inflating with a null root means the layout_* attributes on the layout's root
                // element get no parent to apply to.
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_received_message, null);
                holer = new TxtHolder(v);
                break;
            case MESSAGE_TYPE_SENT_TXT:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_send_message, null);
                holer = new TxtHolder(v);
                break;
            case MESSAGE_TYPE_SENT_VOICE:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_send_voice, null);
                holer = new VoiceHolder(v);
                break;
            case MESSAGE_TYPE_RECV_VOICE:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_received_voice, null);
                holer = new VoiceHolder(v);
                break;

            case MESSAGE_TYPE_SENT_IMAGE:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_send_picture, null);
                holer = new ImageHolder(v);
                break;
            case MESSAGE_TYPE_RECV_IMAGE:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_received_picture, null);
                holer = new ImageHolder(v);
                break;
            case MESSAGE_TYPE_SENT_ORDER:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_send_order, null);
                holer = new OrderHolder(v);
                break;
            case MESSAGE_TYPE_RECV_ORDER:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_received_order, null);
                holer = new OrderHolder(v);
                break;
            default:
                SL.e(TAG, "不支持的类型viewtype=" + viewtype);
                // Unknown types still get a non-null holder, a bare View with no children, because
                // RecyclerView needs one. onBindViewHolder returns before touching any child of
                // this view.
                holer = new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
                };
                break;
        }
        return holer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // 获取item的类型
        int viewtype = getItemViewType(position);
        // The same position was passed to getItemViewType, so the cast made by each case below
        // matches the holder built for that type.
        SixinMessage message = conversation.getMessage(position);

        // Each pair of sent and received types goes to one handler, which checks the message
        // direction itself.
        switch (viewtype) {
            case MESSAGE_TYPE_RECV_TXT:
                handleTextMessage(message, (TxtHolder) viewHolder);
                break;
            case MESSAGE_TYPE_SENT_TXT:
                handleTextMessage(message, (TxtHolder) viewHolder);
                break;
            case MESSAGE_TYPE_SENT_VOICE:
                handleVoiceMessage(message, (VoiceHolder) viewHolder);
                break;
            case MESSAGE_TYPE_RECV_VOICE:
                handleVoiceMessage(message, (VoiceHolder) viewHolder);
                break;
            case MESSAGE_TYPE_RECV_IMAGE:
                handleImageMessage(message, (ImageHolder) viewHolder);
                break;
            case MESSAGE_TYPE_SENT_IMAGE:
                handleImageMessage(message, (ImageHolder) viewHolder);
                break;
            case MESSAGE_TYPE_RECV_ORDER:
                handleOrderMessage(message, (OrderHolder) viewHolder);
                break;
            case MESSAGE_TYPE_SENT_ORDER:
                handleOrderMessage(message, (OrderHolder) viewHolder);
                break;
            default:
                SL.e(TAG, "onBindViewHolder--未知的类型viewtype=" + viewtype + "  position=" + position);
                // Returning here skips the avatar and timestamp lookups, which the placeholder
                // view cannot satisfy; the timestamp view is used without a null check below.
                return;
        }

        // The avatar is found by id on itemView rather than through a holder field, so this one
        // block serves every holder type. It is null when a layout has no such view, hence the
        // checks.
        SmartImageView headIv = (SmartImageView) viewHolder.itemView.findViewById(R.id.chat_msg_userhead_iv);
        if (message.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
            // Sent rows take their avatar from the contact stored under id "0". The contact is
            // only dereferenced inside the headIv check.
            SixinContact myContact = SixinChatAPI.getInstance().getSixinContact("0");
            if (headIv != null) {
                // A new listener is set on every bind, so a recycled row never keeps the click
                // target of the message it showed before.
                headIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MyNewsActivity.class);
                        context.startActivity(intent);
                    }
                });
                // 进行显示
                if (!TextUtils.isEmpty(myContact.getTouxiangUrl())) {
                    ImageLoader.getInstance().displayImage(myContact.getTouxiangUrl(), headIv, ImageLoaderUtil.getNoImgOptions());
                }
            }
        } else {
            // Received rows look up the sender's contact by the message's from id.
            SixinContact from_contact = SixinChatAPI.getInstance().getSixinContact(message.getFrom_id());
            if (headIv != null) {
                headIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // String.replace removes every occurrence of appName_ShouQuan from the
                        // from id, and the rest is passed to BusinessActivity.jump as the seller
                        // id.
                        String sellerId = message.getFrom_id().replace(SixinChatConfig.appName_ShouQuan, "");
                        SL.e(TAG, "sellerId=" + sellerId + "  message.getFrom_id()=" + message.getFrom_id());
                        BusinessActivity.jump(context, sellerId);
                    }
                });
                // 进行显示
                if (!TextUtils.isEmpty(from_contact.getTouxiangUrl())) {
                    ImageLoader.getInstance().displayImage(from_contact.getTouxiangUrl(), headIv, ImageLoaderUtil.getNoImgOptions());
                }
            }
        }

        // Every handled layout is expected to contain this view; there is no null check before
        // setText or setVisibility.
        TextView timestamp = ((TextView) viewHolder.itemView.findViewById(R.id.chat_msg_timestamp));

        // The first row always shows its time. Later rows show it only when
        // ABTimeUtil.isCloseEnough finds the gap to the previous message too large.
        if (position == 0) {
            // java.sql.Date extends java.util.Date, so this wraps the message's epoch milliseconds
            // as a Date for formatting.
            timestamp.setText(ABTimeUtil.getTimestampString(new Date(message.getMsgTime())));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // 判断与上一条message消息的时间是否相近
            SixinMessage prevMessage = conversation.getMessage(position - 1);

            if (ABTimeUtil.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(ABTimeUtil.getTimestampString(new Date(message.getMsgTime())));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Parses the order body from the message's JSON, shows it as text, and gives the text a resend
     * dialog and the button a link to order details. It then marks the message processed and, for
     * sent messages, shows the send status.
     */
    private void handleOrderMessage(final SixinMessage message, OrderHolder holder) {
        SL.e(TAG, "订单消息=" + message);
        final OrderMessageBody orderMessageBody = JSON.parseObject(message.getMessagebody(), OrderMessageBody.class);
        // Builds three lines from title, dic, num and price. For title "Tea", dic "Green", num 2
        // and price 9.90 the text is "Tea\n Green  *2 \n Rmb 9.90", with the newlines taking
        // effect.
        String orderText = String.format("%s\n %s  *%s \n Rmb %s", orderMessageBody.getTitle(), orderMessageBody.getDic(), orderMessageBody.getNum(), orderMessageBody.getPrice());
        holder.tvchatOrderContent.setText(orderText);
        holder.tvchatOrderContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog has one entry, and position 0 resends this same message object. The
                // row is not redrawn here; its views change only on the next bind.
                ChatItemDialog itemDialog = new ChatItemDialog(context, new String[] { "重发" }, new ChatItemDialog.ItemDialogClickListener() {
                    @Override
                    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                SL.e(TAG, "ChatItemDialog....重发....." + id);
                                SixinChatAPI.getInstance().sendMessage(message);
                                break;
                            default:
                                break;
                        }
                    }
                });
                itemDialog.show();
            }
        });
        holder.btnEnterShop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderInformationActivity.class);
                // The order id is passed to OrderInformationActivity under the extra key
                // "orderid".
                intent.putExtra("orderid", orderMessageBody.getOrderId());
                context.startActivity(intent);
            }
        });

        // Image and voice rows reach their status switch only when dealStatus is already DEALOK.
        // Order and text rows set DEALOK themselves on every bind, so they always go on to the
        // status switch.
        message.setDealStatus(SixinMessage.DealStatus.DEALOK.ordinal());

        if (message.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
            // The stored status is an enum ordinal. A value outside the Status range makes the
            // array index throw ArrayIndexOutOfBoundsException.
            switch (SixinMessage.Status.values()[message.getStatus()]) {
                case SUCCESS:
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.GONE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.GONE);
                    }
                    break;
                case FAIL:
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.GONE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.VISIBLE);
                    }
                    break;
                case INPROGRESS:
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.VISIBLE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.GONE);
                    }

                    // Checks for a send timeout. A msgTime of 0 skips it, so a message without a
                    // time never fails here. With msgTime 10000 and a current time of 16000, the
                    // gap is 6000, which exceeds 5000, so the status becomes FAIL.
                    if (message.getMsgTime() != 0) {
                        long time = System.currentTimeMillis() - message.getMsgTime();
                        SL.e("发送超时time=" + time);
                        if (time > 5000) {
                            // Only the model changes here: the progress bar set just above stays
                            // visible until the row is bound again.
                            message.setStatus(SixinMessage.Status.FAIL.ordinal());
                        }
                    }

                    break;
                // Any status other than SUCCESS, FAIL or INPROGRESS triggers a send. As long as
                // the status stays outside those three, each rebind, including scrolling back to
                // the row or refresh, calls sendMessage again.
                default:
                    // 发送消息
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.VISIBLE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.GONE);
                    }
                    SixinChatAPI.getInstance().sendMessage(message);
                    break;
            }
        }
    }

    /**
     * Sent images are shown from their local file, and received ones from the server URL. For sent
     * images with a local path, a DEALFAIL processing state triggers a re-upload and DEALOK runs
     * the status switch; any other processing state does nothing further.
     */
    private void handleImageMessage(final SixinMessage message, ImageHolder holder) {
        ImageMessageBody imgBody = JSON.parseObject(message.getMessagebody(), ImageMessageBody.class);
        if (message.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
            // With no local path, a sent image row shows no new image and its progress and status
            // views are left as the recycled row had them.
            if (imgBody.getLocalUrl() != null) {
                File file = new File(imgBody.getLocalUrl());
                Uri imageUri = Uri.fromFile(file);

                ImageLoader.getInstance().displayImage(imageUri.toString(), holder.iv_PictureContent, ImageLoaderUtil.getNormalImgOptions());

                if (message.getDealStatus() == SixinMessage.DealStatus.DEALFAIL.ordinal()) {
                    // Re-upload is keyed by message id. In this branch the progress and status
                    // views are not updated.
                    UploadFileTool.uploadMessage(message.getMsgId());
                } else if (message.getDealStatus() == SixinMessage.DealStatus.DEALOK.ordinal() && message.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
                    switch (SixinMessage.Status.values()[message.getStatus()]) {
                        case SUCCESS:
                            if (holder.pb != null) {
                                holder.pb.setVisibility(View.GONE);
                            }
                            if (holder.staus_iv != null) {
                                holder.staus_iv.setVisibility(View.GONE);
                            }
                            break;
                        case FAIL:
                            if (holder.pb != null) {
                                holder.pb.setVisibility(View.GONE);
                            }
                            if (holder.staus_iv != null) {
                                holder.staus_iv.setVisibility(View.VISIBLE);
                            }
                            break;
                        case INPROGRESS:
                            if (holder.pb != null) {
                                holder.pb.setVisibility(View.VISIBLE);
                            }
                            if (holder.staus_iv != null) {
                                holder.staus_iv.setVisibility(View.GONE);
                            }

                            // Applies the same 5000 ms timeout as the order and text rows,
                            // measured from msgTime.
                            if (message.getMsgTime() != 0) {
                                long time = System.currentTimeMillis() - message.getMsgTime();
                                SL.e("发送超时time=" + time);
                                if (time > 5000) {
                                    message.setStatus(SixinMessage.Status.FAIL.ordinal());
                                }
                            }

                            break;
                        default:
                            // 发送消息
                            if (holder.pb != null) {
                                holder.pb.setVisibility(View.VISIBLE);
                            }
                            if (holder.staus_iv != null) {
                                holder.staus_iv.setVisibility(View.GONE);
                            }
                            SixinChatAPI.getInstance().sendMessage(message);
                            break;
                    }
                }
            }

        } else {
            // With a null server URL nothing is displayed, so the view keeps whatever image it
            // last showed.
            if (imgBody.getServerUrl() != null) {
                ImageLoader.getInstance().displayImage(imgBody.getServerUrl(), holder.iv_PictureContent, ImageLoaderUtil.getNormalImgOptions());
                SL.e(TAG, "接收的图片的地址" + imgBody.getServerUrl());
            }
        }

        holder.iv_PictureContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        holder.iv_PictureContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Shows the voice length and attaches the playback listener to the container. For received
     * messages it shows the unread marker; for sent ones it re-uploads on DEALFAIL or, on DEALOK,
     * runs the status switch. Unlike text and order rows, it never sets dealStatus itself.
     */
    private void handleVoiceMessage(final SixinMessage message, VoiceHolder holder) {
        VoiceMessageBody voiceBody = JSON.parseObject(message.getMessagebody(), VoiceMessageBody.class);
        holder.timeLength.setText(voiceBody.getVoiceLengthShow());

        // A new listener is built on every bind, so a recycled row always plays the message it
        // currently shows. It also gets this adapter and the row's play icon, progress bar and
        // unread marker.
        holder.ll_container.setOnClickListener(new VoicePlayClickListener2(message, holder.playBtn, holder.pb, holder.iv_read_status, this, context));

        if (message.getDirect() == SixinMessage.Direct.RECEIVE.ordinal()) {
            // The unread marker is hidden once the message is acked and shown while it is not.
            if (holder.iv_read_status != null) {
                holder.iv_read_status.setVisibility(message.getIsAcked() ? View.GONE : View.VISIBLE);
            }
        } else {
            if (message.getDealStatus() == SixinMessage.DealStatus.DEALFAIL.ordinal()) {
                // The same re-upload path as images, keyed by message id, with no change to the
                // progress or status views.
                UploadFileTool.uploadMessage(message.getMsgId());
            } else if (message.getDealStatus() == SixinMessage.DealStatus.DEALOK.ordinal() && message.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
                switch (SixinMessage.Status.values()[message.getStatus()]) {
                    case SUCCESS:
                        if (holder.pb != null) {
                            holder.pb.setVisibility(View.GONE);
                        }
                        if (holder.staus_iv != null) {
                            holder.staus_iv.setVisibility(View.GONE);
                        }
                        break;
                    case FAIL:
                        if (holder.pb != null) {
                            holder.pb.setVisibility(View.GONE);
                        }
                        if (holder.staus_iv != null) {
                            holder.staus_iv.setVisibility(View.VISIBLE);
                        }
                        break;
                    case INPROGRESS:
                        if (holder.pb != null) {
                            holder.pb.setVisibility(View.VISIBLE);
                        }
                        if (holder.staus_iv != null) {
                            holder.staus_iv.setVisibility(View.GONE);
                        }

                        // Applies the same 5000 ms send timeout, skipped when msgTime is 0.
                        if (message.getMsgTime() != 0) {
                            long time = System.currentTimeMillis() - message.getMsgTime();
                            SL.e("发送超时time=" + time);
                            if (time > 5000) {
                                message.setStatus(SixinMessage.Status.FAIL.ordinal());
                            }
                        }

                        break;
                    default:
                        // 发送消息
                        if (holder.pb != null) {
                            holder.pb.setVisibility(View.VISIBLE);
                        }
                        if (holder.staus_iv != null) {
                            holder.staus_iv.setVisibility(View.GONE);
                        }
                        SixinChatAPI.getInstance().sendMessage(message);
                        break;
                }
            }
        }
    }

    private void handleTextMessage(final SixinMessage message, TxtHolder holder) {
        // The body is parsed from JSON and its text is stored with BufferType.SPANNABLE, which
        // lets spans be attached to the stored text afterwards.
        holder.tv.setText(JSON.parseObject(message.getMessagebody(), TextMessageBody.class).getMessage(), TextView.BufferType.SPANNABLE);
        message.setDealStatus(SixinMessage.DealStatus.DEALOK.ordinal());

        // Only sent messages have progress and status views to drive; received text needs nothing
        // more.
        if (message.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
            switch (SixinMessage.Status.values()[message.getStatus()]) {
                case SUCCESS:
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.GONE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.GONE);
                    }
                    break;
                case FAIL:
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.GONE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.VISIBLE);
                    }
                    break;
                case INPROGRESS:
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.VISIBLE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.GONE);
                    }

                    if (message.getMsgTime() != 0) {
                        long time = System.currentTimeMillis() - message.getMsgTime();
                        SL.e("发送超时time=" + time);
                        if (time > 5000) {
                            message.setStatus(SixinMessage.Status.FAIL.ordinal());
                        }
                    }

                    break;
                default:
                    // 发送消息
                    if (holder.pb != null) {
                        holder.pb.setVisibility(View.VISIBLE);
                    }
                    if (holder.staus_iv != null) {
                        holder.staus_iv.setVisibility(View.GONE);
                    }
                    SixinChatAPI.getInstance().sendMessage(message);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the same conversation the other methods index, so positions
        // stay within its messages.
        return conversation.getMsgCount();
    }

    /**
     * Only distinctness matters: each value selects one case in both switches. The pairs are not
     * ordered the same way; text has received 11 and sent 12, while the other kinds put sent
     * first.
     */
    private static final int MESSAGE_TYPE_RECV_TXT = 11;
    private static final int MESSAGE_TYPE_SENT_TXT = 12;

    private static final int MESSAGE_TYPE_RECV_IMAGE = 22;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 21;

    private static final int MESSAGE_TYPE_RECV_VOICE = 32;
    private static final int MESSAGE_TYPE_SENT_VOICE = 31;

    private static final int MESSAGE_TYPE_RECV_ORDER = 42;
    private static final int MESSAGE_TYPE_SENT_ORDER = 41;

    /**
     * No case in either switch matches -1, so such rows fall to the default branches.
     */
    private static final int MESSAGE_TYPE_invalid = -1;

    @Override
    public int getItemViewType(int position) {
        // Within each kind, only Direct.RECEIVE picks the received layout; every other direction
        // value picks the sent layout.
        SixinMessage message = conversation.getMessage(position);

        if (message.getType() == SixinMessage.Type.TXT.ordinal()) { // 文本消息
            return message.getDirect() == SixinMessage.Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
        } else if (message.getType() == SixinMessage.Type.IMAGE.ordinal()) { // 图片消息
            return message.getDirect() == SixinMessage.Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;
        } else if (message.getType() == SixinMessage.Type.VOICE.ordinal()) {
            return message.getDirect() == SixinMessage.Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
        } else if (message.getType() == SixinMessage.Type.ORDER.ordinal()) {
            return message.getDirect() == SixinMessage.Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_ORDER : MESSAGE_TYPE_SENT_ORDER;
        }
        // Types other than TXT, IMAGE, VOICE and ORDER map here. onCreateViewHolder gives them an
        // empty placeholder view and onBindViewHolder only logs them.
        return MESSAGE_TYPE_invalid;

    }

    /**
     * Rebinds every row. This also reruns the send, timeout and re-upload logic for each row that
     * gets bound, not just the visuals.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public static class TxtHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.chat_msg_userhead_iv)
        public SmartImageView head_iv;

        @ViewInject(R.id.chat_msg_chatcontent_etv)
        public EmojiTextView tv;

        public TextView tv_delivered;
        @ViewInject(R.id.chat_msg_ack_tv)
        public TextView tv_ack;

        @ViewInject(R.id.chat_msg_progressbar)
        public ProgressBar pb;
        @ViewInject(R.id.chat_msg_status)
        public ImageView staus_iv;
        @ViewInject(R.id.chat_msg_username_tv)
        public TextView tv_username;

        public TxtHolder(View itemView) {
            super(itemView);
            // Injection runs after super so the holder already wraps itemView; the handlers read
            // these fields only after construction.
            ViewUtils.inject(this, itemView);
        }
    }

    /**
     * Holds the image views. iv_PictureContent receives the local or server image and the
     * do-nothing click listeners.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.chat_msg_userhead_iv)
        public SmartImageView head_iv;

        @ViewInject(R.id.chat_msg_pictureContent_iv)
        public SmartImageView iv_PictureContent;

        public TextView tv_delivered;
        @ViewInject(R.id.chat_msg_ack_tv)
        public TextView tv_ack;
        @ViewInject(R.id.chat_msg_progressbar)
        public ProgressBar pb;
        @ViewInject(R.id.chat_msg_status)
        public ImageView staus_iv;
        @ViewInject(R.id.chat_msg_username_tv)
        public TextView tv_username;

        public ImageHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }

    /**
     * Holds the voice views. ll_container is the click target that starts playback, and playBtn,
     * pb and iv_read_status are handed to that listener.
     */
    public static class VoiceHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.chat_msg_userhead_iv)
        public SmartImageView head_iv;

        @ViewInject(R.id.chat_msg_voice_length_tv)
        public TextView timeLength;
        @ViewInject(R.id.chat_msg_voice_iv)
        public ImageView playBtn;

        /**
         * Shown while a received voice message is not acked and hidden once it is; the playback
         * listener also receives it.
         */
        @ViewInject(R.id.chat_msg_unread_tips_iv)
        public ImageView iv_read_status;

        public TextView tv_delivered;
        @ViewInject(R.id.chat_msg_ack_tv)
        public TextView tv_ack;
        @ViewInject(R.id.chat_msg_progressbar)
        public ProgressBar pb;
        @ViewInject(R.id.chat_msg_status)
        public ImageView staus_iv;
        @ViewInject(R.id.chat_msg_username_tv)
        public TextView tv_username;
        @ViewInject(R.id.chat_msg_voice_contetn_ll)
        public LinearLayout ll_container;

        public VoiceHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }

    /**
     * Holds the order views. tvchatOrderContent shows the formatted order and opens the resend
     * dialog, and btnEnterShop opens the order details.
     */
    public static class OrderHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.chat_msg_userhead_iv)
        public SmartImageView head_iv;

        @ViewInject(R.id.chat_msg_ordercontent_tv)
        public TextView tvchatOrderContent;
        @ViewInject(R.id.chat_msg_order_enter_shop_btn)
        public Button btnEnterShop;

        public TextView tv_delivered;
        @ViewInject(R.id.chat_msg_ack_tv)
        public TextView tv_ack;
        @ViewInject(R.id.chat_msg_progressbar)
        public ProgressBar pb;
        @ViewInject(R.id.chat_msg_status)
        public ImageView staus_iv;
        @ViewInject(R.id.chat_msg_username_tv)
        public TextView tv_username;

        public OrderHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }
    }

}
