/*
 * Renders one chat conversation as a RecyclerView list, with one row layout for each message kind
 * (text, image, voice, order, video) and each direction. getItemViewTypeExcludeExtraView turns a
 * message's type and direction into a view code. getAdapterTypeRenderExcludeExtraView inflates the
 * layout for that code and wraps it in the matching holder. Each holder's fitDatas(position) reads
 * the message from the shared conversation, parses its JSON body and binds it, using the shared
 * helpers setTime, setStatus and showUserInfo. Listeners set in fitEvents read per-row state (a
 * view tag or the held message) at click time, so they follow whatever message the recycled row
 * shows.
 */
package core.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import cn.pritera.sibufastshopping.R;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.OrderMessageBody;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.SixinMessage.DealStatus;
import core.chat.api.message.SixinMessage.Direct;
import core.chat.api.message.SixinMessage.Status;
import core.chat.api.message.SixinMessage.Type;
import core.chat.api.message.TextMessageBody;
import core.chat.api.message.VoiceMessageBody;
import core.chat.http.ChatHttp;
import core.chat.log.L;
import core.chat.onclicklistener.VoicePlayClickListener2;
import core.chat.photo.ChatShowPictureActivity;
import core.chat.support.imageload.ImageLoaderUtil;
import core.chat.support.recyclerview.adapter.ABAdapterTypeRender;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraHolder;
import core.chat.support.recyclerview.adapter.extra.ABRecyclerViewTypeExtraViewAdapter;
import core.chat.time.ABTimeUtil;
import core.chat.ui.ChatWebviewActivity;
import core.chat.utils.UploadMessageTool;
import core.chat.utils.UploadMessageTool.UploadMessageListener;
import core.chat.views.ChatItemDialog;
import core.chat.views.ChatItemDialog.ItemDialogClickListener;
import core.chat.views.imageview.FilterImageView;
import core.chat.views.imageview.SmartImageView;
import core.chat.views.imageview.clipbitmap.ClipOption;
import core.chat.views.imageview.clipbitmap.ClipOption.TriAngleDirection;
import core.emoji.EmojiTextView;

import java.io.File;
import java.sql.Date;

public class ChatMessageAdapter4 extends ABRecyclerViewTypeExtraViewAdapter {
	/**
	 * Log tag for the SL calls, taken from the runtime class name.
	 */
	private final String TAG = getClass().getName();
	/** 文字接收 **/
	private final static int MESSAGE_TYPE_RECV_TXT = 11;
	/** 文字发送 **/
	private final static int MESSAGE_TYPE_SENT_TXT = 12;
	/** 图片发送 **/
	private final static int MESSAGE_TYPE_SENT_IMAGE = 21;
	/** 图片接收 **/
	private final static int MESSAGE_TYPE_RECV_IMAGE = 22;
	/** 订单发送 **/
	private final static int MESSAGE_TYPE_SENT_ORDER = 41;
	/**
	 * Each kind pairs one sent and one received code. The switch in
	 * getAdapterTypeRenderExcludeExtraView needs a case for every code that
	 * getItemViewTypeExcludeExtraView can return, so the values must stay distinct.
	 */
	private final static int MESSAGE_TYPE_RECV_ORDER = 42;
	private final static int MESSAGE_TYPE_SENT_VOICE = 31;
	private final static int MESSAGE_TYPE_RECV_VOICE = 32;

	/** 视频发送 **/
	private final static int MESSAGE_TYPE_SENT_VIDEO = 51;
	private final static int MESSAGE_TYPE_RECV_VIDEO = 52;
	/**
	 * Returned for a message type with no mapping. No switch case matches it, so the default
	 * branch logs and no holder is built.
	 */
	private final static int MESSAGE_TYPE_invalid = -1;

	/**
	 * Used to inflate row layouts, show dialogs, start activities and build voice click listeners.
	 */
	private Context context;
	/**
	 * The only source of rows. It is looked up once, by username, in the constructor, so this
	 * adapter always shows that one conversation, and every bind re-reads the message by position.
	 */
	private SixinConversation conversation;

	public ChatMessageAdapter4(Context mContext, String toChatUsername) {
		super(2131362715, null, null);
		this.context = mContext;
		this.conversation = SixinChatAPI.getInstance().getConversation(
				toChatUsername);
	}

	/**
	 * Picture bubble. A sent image loads from its local file and a received one from its server
	 * URL. Both are clipped with a pointer on the sender's side. A click opens the picture viewer
	 * and a long press opens an item menu.
	 */
	public class ImageMessageHolder extends ABRecyclerViewTypeExtraHolder
			implements ABAdapterTypeRender

	{

		@ViewInject(R.id.chat_msg_userhead_iv)
		public SmartImageView head_iv;
		@ViewInject(R.id.chat_msg_pictureContent_iv)
		public FilterImageView iv_PictureContent;
		@ViewInject(R.id.chat_msg_timestamp)
		public TextView chat_msg_timestamp;

		@ViewInject(R.id.chat_msg_progressbar)
		public ProgressBar pb;
		@ViewInject(R.id.chat_msg_status)
		public ImageView staus_iv;
		@ViewInject(R.id.chat_msg_ack_tv)
		public TextView ackTv;
		@ViewInject(R.id.chat_msg_delivered_tv)
		public TextView deliveredTv;
		@ViewInject(R.id.chat_msg_username_tv)
		public TextView tv_username;
		@ViewInject(R.id.chat_msg_percentage_tv)
		public TextView percentageTv;
		/**
		 * Labels for the long-press dialog, shown in this order.
		 */
		public String arr[] = new String[] { "转发", "收藏", "撤回", "删除", "更多" };
		/**
		 * URI string of the image bound last, set in fitDatas.
		 */
		private String photoPath;

		public ImageMessageHolder(View convertView) {
			super(convertView);
			ViewUtils.inject(this, convertView);
		}

		@Override
		public Object getReusableComponent() {
			return this;
		}

		@Override
		public void fitEvents() {
			// The message id comes from the view tag set in fitDatas, not from a captured message,
			// so a recycled row opens its current picture. A tag that is not a String passes a
			// null id.
			iv_PictureContent.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					String msgId = null;
					Object tag = v.getTag();
					if (tag instanceof String)
						msgId = (String) tag;
					ChatShowPictureActivity.jumpToShowPictureActivity(context,
							conversation.getUserId(), msgId);
				}
			});
			iv_PictureContent.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					ChatItemDialog chatItemDialog = new ChatItemDialog(
							context, arr,
							new ChatItemDialog.ItemDialogClickListener() {

								@Override
								public void OnItemClick(AdapterView<?> parent,
										View view, int position, long id) {
								}
							});
					chatItemDialog.show();
					// Returning true consumes the long press, so the click listener does not also
					// run.
					return true;
				}
			});
		}

		@Override
		public void fitDatas(final int position) {
			// Reads the message fresh by position and parses its body JSON into an
			// ImageMessageBody.
			final SixinMessage message = conversation.getMessage(position);
			ImageMessageBody imgBody = JSON.parseObject(
					message.getMessagebody(), ImageMessageBody.class);

			setTime(chat_msg_timestamp, position);
			showUserInfo(head_iv, tv_username, message);
			// Clears the old bitmap and retags the view before loading, so a recycled row neither
			// flashes the previous picture nor matches the tag check of an older upload.
			iv_PictureContent.setImageBitmap(null);
			iv_PictureContent.setTag(message.getMsgId());
			iv_PictureContent.setBackgroundColor(Color.TRANSPARENT);
			if (message.getDirect().intValue() == Direct.SEND.ordinal()) {
				if (imgBody.getLocalUrl() != null) {
					File file = new File(imgBody.getLocalUrl());
					Uri imageUri = Uri.fromFile(file);
					photoPath = imageUri.toString();

					// The crop options give rounded corners and a triangular pointer on the right
					// for sent images. The received branch uses the same sizes with the pointer on
					// the left.
					ClipOption option = new ClipOption();
					option.setCornerDip(10)
							.setTriangleBottomLength(30)
							.setTriangeHeight(20)
							.setTriangleMaginTop(60)
							.setTriangleMaginLeft(10)
							.setTriAngleDirection(TriAngleDirection.RIGHT);
					ImageLoader.getInstance()
							.displayImage(
									photoPath,
									iv_PictureContent,
									ImageLoaderUtil
											.getCropImgOptions(option));

					// For a failed sent image, the percentage text is shown and
					// UploadMessageTool.uploadMessage is started again on each bind that finds
					// this status.
					if (message.getDealStatus().intValue() == DealStatus.DEALFAIL
							.ordinal()) {// 上传失败
						if (percentageTv != null)
							percentageTv.setVisibility(View.VISIBLE);
						final String msgId = message.getMsgId();
						UploadMessageTool.uploadMessage(msgId,
								new UploadMessageListener() {

									@Override
									public void onSuccess(String fileUrl) {
										// Marking the message DEALOK and notifying rebinds the
										// row, so the next fitDatas takes the DEALOK branch, hides
										// the percentage and runs setStatus.
										message.setDealStatus(DealStatus.DEALOK.ordinal());
										notifyDataSetChanged();
									}

									@Override
									public void onFailure(String failFilePath) {
									}

									@Override
									public void onProgress(int bytesWritten,
											int totalSize) {
										// The tag check skips updates once the holder has been
										// rebound to another message while this upload runs.
										// Integer math: 512 of 2048 bytes gives 512*100/2048 = 25,
										// shown as "25%". Reaching 100 hides the label instead.
										if (percentageTv != null
												&& msgId.equals(iv_PictureContent.getTag())) {
											int percent = bytesWritten * 100 / totalSize;
											if (percent == 100) {
												percentageTv
														.setVisibility(View.GONE);
											} else {
												percentageTv.setText(percent
														+ "%");
											}
										}
									}
								});
					} else if (message.getDealStatus().intValue() == DealStatus.DEALOK
							.ordinal()) {
						if (percentageTv != null)
							percentageTv.setVisibility(View.GONE);
						// The send status indicators are refreshed only after the upload state is
						// DEALOK.
						setStatus(pb, staus_iv, position);
					}
				}
			} else {
				if (imgBody.getServerUrl() != null) {
					SL.e(TAG, "接收的图片的地址" + imgBody.getServerUrl());
					photoPath = imgBody.getServerUrl();
					ClipOption option = new ClipOption();
					option.setCornerDip(10)
							.setTriangleBottomLength(30)
							.setTriangeHeight(20)
							.setTriangleMaginTop(60)
							.setTriangleMaginLeft(10)
							.setTriAngleDirection(TriAngleDirection.LEFT);
					// Passes null for the loading listener and a progress listener that updates
					// the percentage the same way as the upload path, e.g. current 300 of total
					// 1200 gives "25%".
					ImageLoader.getInstance().displayImage(
							imgBody.getServerUrl(),
							iv_PictureContent,
							ImageLoaderUtil.getCropImgOptions(option), null,
							new ImageLoadingProgressListener() {

								@Override
								public void onProgressUpdate(String s,
										View view, int current, int total) {
									SL.e(getClass().getName(),
											"  current=" + current + "  total="
													+ total);
									if (percentageTv != null) {
										int percent = current * 100 / total;
										if (percent == 100) {
											percentageTv
													.setVisibility(View.GONE);
										} else {
											percentageTv.setText(percent + "%");
										}
									}
								}
							});
				}
			}
		}
	}

	public class VideoMessageHolder extends ABRecyclerViewTypeExtraHolder
			implements ABAdapterTypeRender {

		public VideoMessageHolder(View convertView) {
			super(convertView);
			ViewUtils.inject(this, convertView);
		}

		@Override
		public Object getReusableComponent() {
			return this;
		}

		@Override
		public void fitEvents() {

		}

		@Override
		public void fitDatas(int i) {

		}
	}

	/**
	 * 语音消息ViewHolder
	 */
	public class VoiceMessageHolder extends ABRecyclerViewTypeExtraHolder
			implements ABAdapterTypeRender {

		@ViewInject(R.id.chat_msg_userhead_iv)
		public SmartImageView head_iv;
		@ViewInject(R.id.chat_msg_timestamp)
		public TextView chat_msg_timestamp;

		@ViewInject(R.id.chat_msg_progressbar)
		public ProgressBar pb;
		@ViewInject(R.id.chat_msg_status)
		public ImageView staus_iv;
		@ViewInject(R.id.chat_msg_ack_tv)
		public TextView ackTv;
		@ViewInject(R.id.chat_msg_delivered_tv)
		public TextView deliveredTv;
		@ViewInject(R.id.chat_msg_username_tv)
		public TextView tv_username;
		@ViewInject(R.id.chat_msg_voice_iv)
		public ImageView playBtn;
		@ViewInject(R.id.chat_msg_unread_tips_iv)
		public ImageView iv_read_status;
		@ViewInject(R.id.chat_msg_voice_length_tv)
		public TextView timeLength;
		@ViewInject(R.id.chat_msg_voice_contetn_ll)
		public LinearLayout ll_container;

		public VoiceMessageHolder(View convertView) {
			super(convertView);
			ViewUtils.inject(this, convertView);
		}

		@Override
		public Object getReusableComponent() {
			return this;
		}

		@Override
		public void fitEvents() {

		}

		@Override
		public void fitDatas(int position) {
			SixinMessage message = conversation.getMessage(position);
			VoiceMessageBody voiceBody = JSON.parseObject(
					message.getMessagebody(), VoiceMessageBody.class);
			timeLength.setText(voiceBody.getVoiceLengthShow());
			// A new listener is attached on every bind, carrying this message and row's views, so
			// playback always targets the message now shown in the recycled row.
			ll_container.setOnClickListener(new VoicePlayClickListener2(
					message, playBtn, pb, iv_read_status, ChatMessageAdapter4.this ,context));
			setTime(chat_msg_timestamp, position);
			showUserInfo(head_iv, tv_username, message);
			// A received voice message hides its unread marker once acked and shows it while not.
			if (message.getDirect().intValue() == Direct.RECEIVE.ordinal()) {
				if (message.getIsAcked()) {
					// Only hides the marker when it is currently visible, so an acked message
					// bound again does no redundant visibility change.
					if (iv_read_status != null
							&& iv_read_status.getVisibility() == View.VISIBLE) {
						iv_read_status.setVisibility(View.GONE);
					}
				} else if (iv_read_status != null) {
					iv_read_status.setVisibility(View.VISIBLE);
				}
			} else {
				// 发送消息
				if (message.getDealStatus().intValue() == DealStatus.DEALFAIL
						.ordinal()) {// 上传失败
					// A failed sent voice message starts its upload again on each bind that finds
					// it failed, here without a progress listener.
					UploadMessageTool.uploadMessage(message.getMsgId());
				} else if (message.getDealStatus().intValue() == DealStatus.DEALOK
						.ordinal()) {
					setStatus(pb, staus_iv, position);
				}
			}

		}

	}

	/**
	 * 订单消息
	 */
	public class OrderMessageHolder extends ABRecyclerViewTypeExtraHolder
			implements ABAdapterTypeRender {

		@ViewInject(R.id.chat_msg_userhead_iv)
		public SmartImageView head_iv;
		@ViewInject(R.id.chat_msg_timestamp)
		public TextView chat_msg_timestamp;
		@ViewInject(R.id.chat_msg_order_contetn_ll)
		public View orderContetnLL;

		@ViewInject(R.id.chat_msg_ordercontent_tv)
		public TextView tvchatOrderContent;

		@ViewInject(R.id.chat_msg_order_enter_shop_btn)
		public Button btnEnterShop;

		@ViewInject(R.id.chat_msg_progressbar)
		public ProgressBar pb;
		@ViewInject(R.id.chat_msg_status)
		public ImageView staus_iv;
		@ViewInject(R.id.chat_msg_ack_tv)
		public TextView ackTv;
		@ViewInject(R.id.chat_msg_delivered_tv)
		public TextView deliveredTv;
		@ViewInject(R.id.chat_msg_username_tv)
		public TextView tv_username;
		/**
		 * Set by fitDatas and read by the click listeners at click time. It stays null until the
		 * first bind, which the listeners check before parsing.
		 */
		SixinMessage orderMessage = null;

		public OrderMessageHolder(View convertView) {
			super(convertView);
			ViewUtils.inject(this, convertView);
		}

		@Override
		public Object getReusableComponent() {
			return this;
		}

		@Override
		public void fitEvents() {
			// The button and the content container both parse the order body and open the order
			// URL in the in-app web view.
			btnEnterShop.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (orderMessage != null) {
						OrderMessageBody orderMessageBody = JSON.parseObject(
								orderMessage.getMessagebody(),
								OrderMessageBody.class);
						if (orderMessageBody != null) {
							ChatWebviewActivity
									.jumpChatWebviewActivity(context,
											orderMessageBody.getOrderUrl());
						}
					}
				}
			});
			orderContetnLL.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (orderMessage != null) {
						OrderMessageBody orderMessageBody = JSON.parseObject(
								orderMessage.getMessagebody(),
								OrderMessageBody.class);
						if (orderMessageBody != null) {
							ChatWebviewActivity
									.jumpChatWebviewActivity(context,
											orderMessageBody.getOrderUrl());
						}
					}
				}
			});
			// A click on the content text opens a two-item dialog. Since this view has its own
			// click listener, it handles taps on the text rather than the container's listener.
			tvchatOrderContent.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					SL.e(TAG, "tvchatOrderContent--onClick.." + v);
					ChatItemDialog itemDialog = new ChatItemDialog(context,
							new String[] { "删除", "重发" },
							new ItemDialogClickListener() {
								@Override
								public void OnItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									SL.e(TAG,
											"ChatItemDialog--position.."
													+ position);
									// Dialog positions follow the label array: 1 resends the held
									// orderMessage through SixinChatAPI.sendMessage.
									switch (position) {
									case 0:
										SL.e(TAG,
												"ChatItemDialog--del..删除......."
														+ view);
										break;
									case 1:

										SL.e(TAG, "ChatItemDialog....重发....."
												+ id);
										SixinChatAPI.getInstance().sendMessage(
												orderMessage);
										break;
									default:
										break;

									}
								}
							});
					itemDialog.show();
				}
			});
		}

		@Override
		public void fitDatas(int position) {
			orderMessage =

			conversation.getMessage(position);
			SL.e(TAG, "订单消息=" + orderMessage);
			if (orderMessage.getDirect().intValue() == Direct.SEND.ordinal()) {
				orderContetnLL
						.setBackgroundResource(R.drawable.weixin_chatto_bg_selector);
				OrderMessageBody orderMessageBody = JSON.parseObject(
						orderMessage.getMessagebody(), OrderMessageBody.class);
				// Layout is title, then a new line with description and "*" quantity, then "Rmb"
				// price. For example, title "Tea", dic "green", num 2, price 9.9 gives "Tea\n
				// green  *2 \n Rmb 9.9".
				String orderText = String.format("%s\n %s  *%s \n Rmb %s",
						orderMessageBody.getTitle(),
						orderMessageBody.getDic(), orderMessageBody.getNum(),
						orderMessageBody.getPrice());
				tvchatOrderContent.setText(orderText);
				// A sent order is marked DEALOK on each bind, before setStatus runs.
				orderMessage.setDealStatus(DealStatus.DEALOK.ordinal());
			} else {
				// 收到的订单消息
				tvchatOrderContent.setVisibility(View.GONE);
				btnEnterShop.setVisibility(View.GONE);
				// Received orders show only the paid-order background image, with the text and
				// shop button hidden.
				orderContetnLL
						.setBackgroundResource(R.mipmap.ic_chat_kuaigou_order_payed);
			}
			setTime(chat_msg_timestamp, position);
			setStatus(pb, staus_iv, position);
			showUserInfo(head_iv, tv_username, orderMessage);
		}
	}

	/**
	 * 文字消息
	 */
	public class TextMessageViewHolder extends ABRecyclerViewTypeExtraHolder
			implements ABAdapterTypeRender {

		@ViewInject(R.id.chat_msg_userhead_iv)
		public SmartImageView head_iv;
		@ViewInject(R.id.chat_msg_chatcontent_etv)
		public EmojiTextView tv;

		@ViewInject(R.id.chat_msg_progressbar)
		public ProgressBar pb;
		@ViewInject(R.id.chat_msg_status)
		public ImageView staus_iv;
		@ViewInject(R.id.chat_msg_ack_tv)
		public TextView ackTv;
		@ViewInject(R.id.chat_msg_delivered_tv)
		public TextView deliveredTv;
		@ViewInject(R.id.chat_msg_username_tv)
		public TextView tv_username;
		@ViewInject(R.id.chat_msg_timestamp)
		public TextView chat_msg_timestamp;

		public TextMessageViewHolder(View convertView) {
			super(convertView);
			ViewUtils.inject(this, convertView);
		}

		@Override
		public Object getReusableComponent() {

			return this;
		}

		@Override
		public void fitEvents() {
		}

		@Override
		public void fitDatas(int position) {
			SixinMessage message = conversation.getMessage(position);
			TextMessageBody tBody = JSON.parseObject(
					message.getMessagebody(), TextMessageBody.class);
			// BufferType.SPANNABLE makes the view keep the text as a Spannable, so spans can be
			// applied to it afterwards.
			tv.setText(tBody.getMessage(), BufferType.SPANNABLE);
			setTime(chat_msg_timestamp, position);
			setStatus(pb, staus_iv, position);
			showUserInfo(head_iv, tv_username, message);
		}
	}

	/**
	 * The row id is the message object's hashCode, widened to long.
	 */
	@Override
	public long getItemId(int position) {
		SixinMessage message = conversation.getMessage(position);
		return message.hashCode();
	}

	@Override
	public int getItemCountExcludeExtraView() {
		L.e(getClass().getName(),
				"conversation.getMsgCount()=" + conversation.getMsgCount());
		return conversation.getMsgCount();
	}

	@Override
	public ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder> getAdapterTypeRenderExcludeExtraView(
			int viewtype) {

		// Each case inflates the sent or received layout for its code with no parent view. Video
		// codes reuse the picture layouts. An unknown code logs and returns null.
		ABAdapterTypeRender<ABRecyclerViewTypeExtraHolder> holer = null;
		switch (viewtype) {

		case MESSAGE_TYPE_RECV_TXT:
			View rView = LayoutInflater.from(context).inflate(
					R.layout.chat_received_message, null);
			holer = new TextMessageViewHolder(rView);
			break;
		case MESSAGE_TYPE_SENT_TXT:
			View tSendView = LayoutInflater.from(context).inflate(
					R.layout.chat_send_message, null);
			holer = new TextMessageViewHolder(tSendView);
			break;

		case MESSAGE_TYPE_RECV_VIDEO:
			View vRecv = LayoutInflater.from(context).inflate(
					R.layout.chat_received_picture, null);
			holer = new VideoMessageHolder(vRecv);
			break;
		case MESSAGE_TYPE_SENT_VIDEO:
			View v_sendView = LayoutInflater.from(context).inflate(
					R.layout.chat_send_picture, null);
			holer = new VideoMessageHolder(v_sendView);
			break;

		case MESSAGE_TYPE_SENT_VOICE:
			View vSendView = LayoutInflater.from(context).inflate(
					R.layout.chat_send_voice, null);
			holer = new VoiceMessageHolder(vSendView);
			break;
		case MESSAGE_TYPE_RECV_VOICE:
			View vRecView = LayoutInflater.from(context).inflate(
					R.layout.chat_received_voice, null);
			holer = new VoiceMessageHolder(vRecView);
			break;

		case MESSAGE_TYPE_RECV_ORDER:
			View orderView2 = LayoutInflater.from(context).inflate(
					R.layout.chat_received_order, null);
			holer = new OrderMessageHolder(orderView2);
			break;
		case MESSAGE_TYPE_SENT_ORDER:
			View orderView1 = LayoutInflater.from(context).inflate(
					R.layout.chat_send_order, null);
			holer = new OrderMessageHolder(orderView1);
			break;

		case MESSAGE_TYPE_SENT_IMAGE:
			View iSendView = LayoutInflater.from(context).inflate(
					R.layout.chat_send_picture, null);
			holer = new ImageMessageHolder(iSendView);
			break;
		case MESSAGE_TYPE_RECV_IMAGE:
			View irRecView = LayoutInflater.from(context).inflate(
					R.layout.chat_received_picture, null);
			holer = new ImageMessageHolder(irRecView);
			break;

		default:
			SL.e(TAG, "不支持的类型viewtype=" + viewtype);
			break;
		}
		return holer;
	}

	@Override
	public int getItemViewTypeExcludeExtraView(int position) {
		SixinMessage message = conversation.getMessage(position);
		if (message.getType().intValue() == Type.TXT.ordinal()) {// 文本类信息
			return message.getDirect().intValue() == Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_TXT
					: MESSAGE_TYPE_SENT_TXT;
		} else if (message.getType().intValue() == Type.IMAGE.ordinal()) {// 图片信息
			return message.getDirect().intValue() == Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_IMAGE
					: MESSAGE_TYPE_SENT_IMAGE;
		} else if (message.getType().intValue() == Type.VOICE.ordinal()) {// 声音类信息
			return message.getDirect().intValue() == Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_VOICE
					: MESSAGE_TYPE_SENT_VOICE;
		} else if (message.getType().intValue() == Type.ORDER.ordinal()) {// 订单信息
			return message.getDirect().intValue() == Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_ORDER
					: MESSAGE_TYPE_SENT_ORDER;
		} else if (message.getType().intValue() == Type.VIDEO.ordinal()) {// 视频类型信息
			return message.getDirect().intValue() == Direct.RECEIVE.ordinal() ? MESSAGE_TYPE_RECV_VIDEO
					: MESSAGE_TYPE_SENT_VIDEO;
		}
		return MESSAGE_TYPE_invalid;
	}

	/**
	 * Sets the avatar and, for group messages, the speaker's name. Sent messages use the contact
	 * stored under id "0". Received ones use the speaker (for a sender id starting with "g") or
	 * the sender.
	 */
	private void showUserInfo(SmartImageView head_iv, TextView tv_username,
			SixinMessage message) {
		if (message.getDirect().intValue() == Direct.SEND.ordinal()) {// 发送

			SixinContact contact = SixinChatAPI.getInstance().getSixinContact(
					"0");
			if (!TextUtils.isEmpty(contact.getTouxiangUrl())) {
				ImageLoader.getInstance().displayImage(
						contact.getTouxiangUrl(), head_iv,
						ImageLoaderUtil.getNoImgOptions());
			}
		} else {// 接收

			SixinContact contact;
			// A sender id starting with "g" marks a group message. The speaker is then found
			// through getWhosayId and their display name is shown above the bubble.
			if (message.getFrom_id().startsWith("g")) {// 推送群组
				contact = SixinChatAPI.getInstance().getSixinContact(
						message.getWhosayId());
				if (tv_username != null) {
					tv_username.setVisibility(View.VISIBLE);
					tv_username.setText(contact.getDisplayName());
				}
			} else {// 普通
				contact = SixinChatAPI.getInstance().getSixinContact(
						message.getFrom_id());
			}
			if (!TextUtils.isEmpty(contact.getTouxiangUrl())) {
				ImageLoader.getInstance().displayImage(
						contact.getTouxiangUrl(), head_iv,
						ImageLoaderUtil.getNoImgOptions());
			} else {// 在联系人列表中若没找到联系人 ，去服务器获取
				// With no avatar URL and canRequest true, the user id is reduced to its digits
				// before the server query: "u12a34" becomes "1234". The avatar is not set in this
				// pass.
				if (TextUtils.isEmpty(contact.getTouxiangUrl())
						&& contact.canRequest()) {
					StringBuffer userCentId = new StringBuffer();
					for (char c : contact.getUserid().toCharArray()) {
						if (Character.isDigit(c)) {
							userCentId.append(c);
						}
					}
					ChatHttp.getInstance().fastQuerySellerInfomation(
							userCentId.toString(), context);
				}
			}
		}
	}

	/** 设置时间 **/
	private void setTime(TextView chat_msg_timestamp, int position) {
		// Shows a timestamp above the first row and above any message not close enough in time to
		// the one before it, so bursts of messages share one header.
		SixinMessage message = conversation.getMessage(position);

		// Position 0 has no previous message to compare, so its time is always shown.
		if (position == 0) {
			chat_msg_timestamp.setText(ABTimeUtil.getTimestampString(new Date(
					message.getMsgTime())));
			chat_msg_timestamp.setVisibility(View.VISIBLE);
		} else {
			SixinMessage preMessage = conversation.getMessage(position - 1);
			if (ABTimeUtil.isCloseEnough(message.getMsgTime(),
					preMessage.getMsgTime())) {
				chat_msg_timestamp.setVisibility(View.GONE);
			} else {
				chat_msg_timestamp.setText(ABTimeUtil
						.getTimestampString(new Date(message.getMsgTime())));
				chat_msg_timestamp.setVisibility(View.VISIBLE);
			}
		}
	}

	/** 设置状态 */
	private void setStatus(ProgressBar pb, ImageView staus_iv, int position) {

		// Every call first stores DEALOK on the message, whatever its direction or status. Only
		// sent messages then change the progress bar and status icon; received rows keep whatever
		// visibility their layout gives.
		SixinMessage message = conversation.getMessage(position);
		SL.e(getClass().getName(), "position=" + position + "   message="
				+ message);
		message.setDealStatus(DealStatus.DEALOK.ordinal());
		if (message.getDirect().intValue() == Direct.SEND.ordinal()) {// 发送类消息

			int status = message.getStatus();
			if (status == Status.SUCCESS.ordinal()) {// 成功
				if (pb != null)
					pb.setVisibility(View.GONE);
				if (staus_iv != null)
					staus_iv.setVisibility(View.GONE);
			} else if (status == Status.FAIL.ordinal()) {// 失败
				if (pb != null)
					pb.setVisibility(View.GONE);
				if (staus_iv != null)
					staus_iv.setVisibility(View.VISIBLE);
			} else if (status == Status.INPROGRESS.ordinal()) {// 发送中

				if (pb != null)
					pb.setVisibility(View.VISIBLE);
				if (staus_iv != null)
					staus_iv.setVisibility(View.GONE);
				// A message still in progress more than 5000 ms after its msgTime is stored as
				// FAIL. This bind still shows the spinner, so the failed icon appears on the next
				// bind. E.g. msgTime 8000 ms ago gives time 8000 > 5000. A msgTime of 0 skips the
				// check.
				if (message.getMsgTime() != 0L) {
					long time = System.currentTimeMillis()
							- message.getMsgTime();
					SL.e("发送超时time=" + time);
					if (time > 5000)
					{
						message.setStatus(Status.FAIL.ordinal());
					}
				}
			} else {
				// Any other status shows the spinner and hands the message to
				// SixinChatAPI.sendMessage, so each such bind sends it again.
				if (pb != null)
					pb.setVisibility(View.VISIBLE);
				if (staus_iv != null)
					staus_iv.setVisibility(View.GONE);
				if (message.getDirect().intValue() == Direct.SEND.ordinal()) {
					SixinChatAPI.getInstance().sendMessage(message);
				}
			}
		}

	}

	/**
	 * Rebinds every row, which reruns the per-row status, timestamp and avatar logic above.
	 */
	public void refresh() {
		SL.e(getClass().getName(),
				"conversation=" + conversation.getMsgCount());
		notifyDataSetChanged();
	}
}
