/*
 * Shows and sends one peer's chat. The conversation comes from SixinChatAPI and is listed through
 * ChatMessageAdapter3; text, voice and order messages go through addMessage2, followed by a list
 * refresh. The input bar switches between text entry, with emoji and extra-action panels, and a
 * press-to-speak button. Recording is driven by a touch listener plus a Handler that replays a
 * stored touch event every second to enforce a 60-second cap. EventBus main-thread callbacks
 * refresh and scroll the list on send and receive events. On leaving, messages added since entry
 * register the peer in the history session list and may post a summary to the server.
 */
package com.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.SubMode.MessageBox;
import cn.pritera.sibufastshopping.bean.SubMode.MsgBoxData;
import cn.pritera.sibufastshopping.bean.SubmitMsgListInformationEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.alibaba.fastjson.JSON;
import com.chat.adapter.ChatMessageAdapter3;
import com.chat.utils.BaseActivity;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.imevent.IM_NoticeEvent;
import core.chat.api.imevent.IM_TalkEvent;
import core.chat.api.message.MessageEncoder;
import core.chat.api.message.OrderMessageBody;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.api.message.VoiceMessageBody;
import core.chat.photo.ChatPhotoGridViewActivity;
import core.chat.photo.ChatPictureActvity;
import core.chat.utils.NotifyManager;
import core.chat.utils.VoiceRecorder;
import core.chat.utils.XQUtils;
import core.emoji.EmojiEditText;
import core.emoji.EmojiKeyboard;

import de.greenrobot.event.EventBus;

/**
 * State is split three ways. View fields are injected by ViewUtils in onCreate, and initIntent
 * sets the conversation and peer id. The recording state (pressSpeakTime, motionEvent, time) is
 * read and written by both the touch listener and chatActivityHandler on the main thread.
 */
public class ChatActivity3 extends BaseActivity {

	/**
	 * Intent extra key under which jumpChatActivity stores the peer id and initIntent reads it
	 * back.
	 */
	public static final String USERID = "userId";
	private String TAG = getClass().getName();

	@ViewInject(R.id.chat3_mRecyclerView)
	RecyclerView mChatRecyclerView;
	@ViewInject(R.id.chat2_emoji_editext)
	EmojiEditText emojiEditext;
	@ViewInject(R.id.chat2_tv_letf)
	TextView tvLeft;
	@ViewInject(R.id.chat2_tv_title)
	TextView tvTitle;
	@ViewInject(R.id.chat2_tv_right)
	TextView tvRight;
	@ViewInject(R.id.chat2_voice_keybord_sendmsg)
	Button voiceKeybordsendmsg;
	@ViewInject(R.id.chat2_press2speak)
	Button press2speak;
	@ViewInject(R.id.chat2_more_emo_container)
	EmojiKeyboard emojiContainer;
	@ViewInject(R.id.chat2_layout_more)
	View layoutMore;
	@ViewInject(R.id.chat2_emoji_btn)
	Button emojiBtn;
	@ViewInject(R.id.chat2_more_btn)
	Button moreBtn;
	@ViewInject(R.id.chat2_recording_container)
	View recordingContainer;
	@ViewInject(R.id.chat2_recording_hint)
	TextView recordingHintTv;
	@ViewInject(R.id.chat2_recording_mic_iv)
	ImageView recordingMicIv;
	@ViewInject(R.id.chat2_more_other)
	View layoutMoreOther;
	@ViewInject(R.id.chat2_tv_camera)
	TextView moreCameraTv;
	@ViewInject(R.id.chat2_tv_picture)
	TextView morePictureTv;
	@ViewInject(R.id.chat2_tv_video)
	TextView moreVideoTv;

	/**
	 * The open peer's conversation, fetched once in initIntent; checkHistorySession and
	 * sumitMessage read its message count and last message.
	 */
	SixinConversation conversation;
	/**
	 * True while the text field is shown, false while the press-to-speak button replaces it; the
	 * input-bar click handlers flip it and choose their branch from it.
	 */
	boolean isKeyBord = true;

	//进入页面时会话中的消息数量
	int conversationInitSize;

	private String toChatUserId;

	private ChatMessageAdapter3 adapter;
	LinearLayoutManager mRecyclerLayoutManager;
	private VoiceRecorder voiceRecorder;
	private PressToSpeakListen pressToSpeakListen;
	/**
	 * Whole seconds elapsed since pressSpeakTime, recomputed at the top of each touch; the
	 * ACTION_MOVE branch derives the remaining countdown from it.
	 */
	private int time;
	/**
	 * Stored copy of the press event that chatActivityHandler replays; null means no further
	 * replay is scheduled, which is how the handler loop stops.
	 */
	private MotionEvent motionEvent;
	private int voiceValue;

	/**
	 * Handler message codes: pressSpeakFlag drives the one-second touch replay and voiceValueFlag
	 * the 200 ms volume poll; both are removed whenever a recording ends.
	 */
	private static final int pressSpeakFlag = 51;
	private static final int voiceValueFlag = 52;

	/**
	 * Order matters here. Views must be injected before any init step touches them, and initIntent
	 * must set toChatUserId before the UI uses it. EventBus registration comes last so no callback
	 * reaches chatActivityRefresh before the adapter exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat3);
		ViewUtils.inject(this);
		initIntent();
		initSetup();
		initPtr();
		initSetupUI();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters first so no event callback runs while the activity is torn down, then
		// checkHistorySession records any new messages.
		EventBus.getDefault().unregister(this);
		checkHistorySession();
		super.onDestroy();
	}

	/**
	 * Runs only when the conversation's last message was not sent by this user (its direct is not
	 * SEND). It fills one MsgBoxData with the contact name, the avatar URL or an empty string, the
	 * peer id stripped of the app-name prefix, and the message as JSON with its time. It wraps
	 * that in a MessageBox and passes the JSON form to submitMsgListInformation with the user's
	 * bid and token.
	 */
	private void sumitMessage() {
		SixinMessage sixinMessage = conversation.getLastMessage();
		if(sixinMessage.getDirect() != SixinMessage.Direct.SEND.ordinal()){
			MessageBox messageBox = new MessageBox();
			MsgBoxData mbox = new MsgBoxData();
			SixinContact contact = SixinChatAPI.getInstance().getSixinContact(toChatUserId);
			mbox.property = "1";
			mbox.msgUserName = contact.getUsername();
			mbox.imgUrl = "";
			if (!TextUtils.isEmpty(contact.getTouxiangUrl())) {
				mbox.imgUrl = contact.getTouxiangUrl();
			}
			mbox.uid = toChatUserId.replace(SixinChatConfig.appName_ShouQuan, "");
			mbox.lastMsg = MessageEncoder.getJSONMsg(sixinMessage);
			le("上传消息到服务器lastMsg=" + mbox.lastMsg);
			mbox.time = String.valueOf(sixinMessage.getMsgTime());
			messageBox.msgBoxData.add(mbox);
			le("上传消息到服务器mbox=" + JSON.toJSONString(messageBox));
			FastShoppingHttp.getInstance().submitMsgListInformation(LoginControl.getUserBid(), JSON.toJSONString(messageBox), LoginControl.getToken(), this);

		}
	}

	/**
	 * Compares the current message count with the baseline taken on entry. Only when messages were
	 * added does it register the peer as a history session and call sumitMessage. It then raises
	 * the baseline, so the second call from onDestroy after the title-bar path does nothing unless
	 * more messages arrived in between.
	 */
	private void checkHistorySession() {
		//检查是否需要添加到新会话列表
		if (conversation.getMsgCount() > conversationInitSize) {
			SixinChatAPI.getInstance().queryAndAddHistorySession(toChatUserId);
			sumitMessage();
			conversationInitSize = conversation.getMsgCount();
		}
		SL.e(TAG, conversationInitSize + "检查是否需要添加到历史会话列表=" + conversation.toString());
	}

	/**
	 * EventBus delivers to methods named onEventMainThread on the main thread, choosing the method
	 * by parameter type; this one only logs the result event.
	 */
	public void onEventMainThread(SubmitMsgListInformationEvent message) {
		le("发送消息：" + message.toString());
	}

	/**
	 * A SixinMessage posted on the bus triggers a refresh and a scroll to the newest item.
	 */
	public void onEventMainThread(SixinMessage message) {
		le("发送多媒体消息回调：" + message);
		chatActivityRefresh();
	}

	/**
	 * On a "fail" state it shows the error and asks the chat API to log in again; the list is
	 * refreshed in both cases so the message's new status shows.
	 */
	public void onEventMainThread(IM_TalkEvent talkEvent) {
		le("发送消息回调：" + talkEvent);
		if (talkEvent.state.equals("fail")) {
			Toast.makeText(ChatActivity3.this, "消息发送失败！！原因是：" + talkEvent.errMsg, Toast.LENGTH_LONG).show();
			SixinChatAPI.getInstance().reLogin();
		}
		chatActivityRefresh();
	}

	/**
	 * A disconnect notice only shows a toast; chat notices refresh the list, after a toast when
	 * their state is "fail". Other notice types are just logged.
	 */
	public void onEventMainThread(IM_NoticeEvent noticeEvent) {
		le("接收消息回调：" + noticeEvent + "  总未读消息数量：" + SixinChatAPI.getInstance().getTotalUnreadMessageCount());
		if (noticeEvent.type.equals(IM_NoticeEvent.TYPE_DISCONNECT)) {
			Toast.makeText(ChatActivity3.this, "已断开连接！！原因是：" + noticeEvent.msg, Toast.LENGTH_LONG).show();
		}
		if (noticeEvent.type.equals(IM_NoticeEvent.TYPE_CHAT)) {
			if ("fail".equals(noticeEvent.state)) {
				Toast.makeText(ChatActivity3.this, "消息发送失败！！原因是：" + noticeEvent.msg, Toast.LENGTH_LONG).show();
			}
			chatActivityRefresh();
		}
	}

	class PressToSpeakListen implements View.OnTouchListener {
		/**
		 * Before dispatching, an active recording whose elapsed whole seconds reach
		 * getPressSpeakTimeLimit has its event rewritten to ACTION_UP, so the ending path runs
		 * even while the finger is still down. Example: a press started 60400 ms ago gives time
		 * 60, which is not below 60, so the recording stops and is sent. Returning true on a down
		 * is what keeps the rest of the gesture coming to this listener.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			//录音时长达到上限时按抬起处理，结束录音
			if (pressSpeakTime != 0) {
				time = (int) ((System.currentTimeMillis() - pressSpeakTime) / 1000);
				SL.i(TAG, "录音时长：" + time);
				if (time >= getPressSpeakTimeLimit) {
					event.setAction(MotionEvent.ACTION_UP);
				}
			}
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Without external storage the press is refused and false is returned, so the
					// rest of the gesture is not delivered here.
					if (!XQUtils.isExitsSdcard()) {
						Toast.makeText(ChatActivity3.this, "发送语音需要sdcard支持！", Toast.LENGTH_SHORT).show();
						return false;
					}
					try {
						// The start time and the replay loop are set up only when no recording is
						// already running.
						if (pressSpeakTime == 0) {
							pressSpeakTime = System.currentTimeMillis();
							// This keeps a copy of the delivered event, switched to
							// ACTION_MOVE. The handler replays it to onTouch every second, so the
							// time limit and countdown are checked even while the finger stays
							// still.
							motionEvent = MotionEvent.obtain(event);
							motionEvent.setAction(MotionEvent.ACTION_MOVE);
							chatActivityHandler.sendEmptyMessage(pressSpeakFlag);
						}
						v.setPressed(true);
						recordingContainer.setVisibility(View.VISIBLE);
						recordingHintTv.setText(getString(R.string.chat_move_up_to_cancel));
						recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
						// If starting fails, the catch block undoes everything above. It discards
						// the recorder, removes both handler messages and clears pressSpeakTime
						// and motionEvent so the replay loop stops.
						voiceRecorder.startRecording(toChatUserId, getApplicationContext());
					} catch (Exception e) {
						e.printStackTrace();
						v.setPressed(false);
						if (voiceRecorder != null)
							voiceRecorder.discardRecording();
						recordingContainer.setVisibility(View.INVISIBLE);
						chatActivityHandler.removeMessages(pressSpeakFlag);
						chatActivityHandler.removeMessages(voiceValueFlag);
						motionEvent = null;
						pressSpeakTime = 0;
						Toast.makeText(ChatActivity3.this, "录音失败，请重试", Toast.LENGTH_LONG).show();
						return false;
					}
					return true;
				// Reached both from a real release and from the time-limit rewrite. The replay
				// state is cleared first, so chatActivityHandler then sees a null motionEvent and
				// stops rescheduling.
				case MotionEvent.ACTION_UP:
					v.setPressed(false);
					chatActivityHandler.removeMessages(pressSpeakFlag);
					chatActivityHandler.removeMessages(voiceValueFlag);
					motionEvent = null;
					pressSpeakTime = 0;
					recordingContainer.setVisibility(View.INVISIBLE);
					// A release above the button's top edge (negative y in the button's
					// coordinates) cancels the recording. Otherwise the recording is stopped and
					// sent if stopRecoding reports a positive length, or rejected as too short.
					if (event.getY() < 0) {
						voiceRecorder.discardRecording();
					} else {
						try {
							int length = voiceRecorder.stopRecoding();
							if (length > 0) {
								sendVoice(voiceRecorder.getVoiceFilePath(), length);
							} else {
								Toast.makeText(ChatActivity3.this, "录音时间太短", Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							//发送失败
							Toast.makeText(ChatActivity3.this, "发送失败，请检测服务器是否连接", Toast.LENGTH_LONG).show();
						}
					}
					pressSpeakTime = 0;
					return true;
				// Handles both real finger moves and the handler's one-second replays. Above the
				// button it shows the release-to-cancel hint. Otherwise it shows the normal hint
				// until 10 or fewer seconds remain, then a red countdown. Example: time 52 gives
				// lastTime 8, so the hint shows 8.
				case MotionEvent.ACTION_MOVE:
					if (event.getY() < 0) {
						recordingHintTv.setText(getString(R.string.chat_release_to_cancel));
						recordingHintTv.setBackgroundResource(R.drawable.chat_voice_recording_cancle_bg);
					} else {
						int lastTime = getPressSpeakTimeLimit - time;
						SL.i(TAG, "录音时长还剩：" + lastTime);
						if (lastTime > 10) {
							recordingHintTv.setText(getString(R.string.chat_move_up_to_cancel));
							recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
						} else {
							recordingHintTv.setText("录音时长还剩：" + lastTime);
							recordingHintTv.setBackgroundColor(Color.RED);
						}
					}
					return true;
				// Any other action, such as a cancel, discards the recording and resets the same
				// state as a failed start, returning false.
				default:
					recordingContainer.setVisibility(View.INVISIBLE);
					if (voiceRecorder != null) {
						voiceRecorder.discardRecording();
					}
					chatActivityHandler.removeMessages(pressSpeakFlag);
					chatActivityHandler.removeMessages(voiceValueFlag);
					motionEvent = null;
					pressSpeakTime = 0;
					return false;
			}
		}
	}

	/**
	 * Created during activity construction on the main thread, so its messages run there and may
	 * touch views.
	 */
	public Handler chatActivityHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Replays the stored event into the touch listener. If that replay did not end the
				// recording (motionEvent still set), it schedules the next replay in 1000 ms and
				// posts a volume update.
				case pressSpeakFlag:
					if (motionEvent != null) {
						pressToSpeakListen.onTouch(press2speak, motionEvent);
						if (motionEvent != null) {
							chatActivityHandler.sendEmptyMessageDelayed(pressSpeakFlag, 1000);
							chatActivityHandler.sendEmptyMessage(voiceValueFlag);
						}
					}
					break;
				// Updates the mic image and re-posts itself every 200 ms; it stops only when
				// removeMessages clears voiceValueFlag at the end of recording.
				case voiceValueFlag:
					setVoiceValue();
					chatActivityHandler.sendEmptyMessageDelayed(voiceValueFlag, 200);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Maps the recorder's volume to one of 14 mic frames. Below 10 is frame 01, each band of 4
	 * above that steps up one frame, and 58 or more is frame 14. Example: volume 23 falls in the
	 * 22 to 25 band, frame 05.
	 */
	private void setVoiceValue() {
		voiceValue = voiceRecorder.getMp3Recorder().getVolume();
		SL.e(TAG, "录制音量：" + voiceValue);
		if (voiceValue < 10) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_01);
		} else if (voiceValue >= 10 && voiceValue < 14) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_02);
		} else if (voiceValue >= 14 && voiceValue < 18) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_03);
		} else if (voiceValue >= 18 && voiceValue < 22) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_04);
		} else if (voiceValue >= 22 && voiceValue < 26) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_05);
		} else if (voiceValue >= 26 && voiceValue < 30) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_06);
		} else if (voiceValue >= 30 && voiceValue < 34) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_07);
		} else if (voiceValue >= 34 && voiceValue < 38) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_08);
		} else if (voiceValue >= 38 && voiceValue < 42) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_09);
		} else if (voiceValue >= 42 && voiceValue < 46) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_10);
		} else if (voiceValue >= 46 && voiceValue < 50) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_11);
		} else if (voiceValue >= 50 && voiceValue < 54) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_12);
		} else if (voiceValue >= 54 && voiceValue < 58) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_13);
		} else if (voiceValue >= 58) {
			recordingMicIv.setImageResource(R.mipmap.record_animate_14);
		}
	}


	/**
	 * The recorder and touch listener are created once per activity; chatActivityHandler replays
	 * events through this same listener instance. The history button starts hidden.
	 */
	private void initSetup() {
		voiceRecorder = new VoiceRecorder();
		pressToSpeakListen = new PressToSpeakListen();
		press2speak.setOnTouchListener(pressToSpeakListen);
		tvRight.setVisibility(View.INVISIBLE);
	}

	/**
	 * Texts drawn by the pull-down header; initPtr cycles through them.
	 */
	final String[] mStringList = new String[]{"MALL", "SIXIN-IM"};

	/**
	 * Sets up pull-down on the chat list as a visual effect only. The header draws one of
	 * mStringList, and onUIReset advances mLoadTime so successive pulls show "MALL", "SIXIN-IM",
	 * "MALL". onRefreshBegin loads nothing and just completes the refresh after 1000 ms.
	 */
	private void initPtr() {
		final PtrFrameLayout frame = (PtrFrameLayout) findViewById(R.id.chat3_root_layout_ptr_frame);
		final StoreHouseHeader header = new StoreHouseHeader(this);
		header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
		header.initWithString(mStringList[0]);

		frame.addPtrUIHandler(new PtrUIHandler() {

			private int mLoadTime = 0;

			@Override
			public void onUIReset(PtrFrameLayout frame) {
				mLoadTime++;
				String string = mStringList[mLoadTime % mStringList.length];
				header.initWithString(string);
			}

			@Override
			public void onUIRefreshPrepare(PtrFrameLayout frame) {
				String string = mStringList[mLoadTime % mStringList.length];
			}

			@Override
			public void onUIRefreshBegin(PtrFrameLayout frame) {

			}

			@Override
			public void onUIRefreshComplete(PtrFrameLayout frame) {

			}

			@Override
			public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

			}
		});
		frame.setHeaderView(header);
		// The header serves as both the header view and a UI handler, so it animates with the
		// pull.
		frame.addPtrUIHandler(header);
		frame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				frame.postDelayed(new Runnable() {
					@Override
					public void run() {
						frame.refreshComplete();
					}
				}, 1000);
			}
		});
	}


	/**
	 * Must run after initIntent, since both the title lookup and the adapter use toChatUserId. The
	 * title falls back to an empty string when the contact has no name.
	 */
	private void initSetupUI() {

		String toChatName = SixinChatAPI.getInstance().getSixinContact(toChatUserId).getUsername();
		if (TextUtils.isEmpty(toChatName)) {
			tvTitle.setText("");
		} else {
			tvTitle.setText(toChatName);
		}

		adapter = new ChatMessageAdapter3(this, toChatUserId);
		mChatRecyclerView.setAdapter(adapter);
		mChatRecyclerView.setHasFixedSize(true);
		mRecyclerLayoutManager = new LinearLayoutManager(this);
		mRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mChatRecyclerView.setLayoutManager(mRecyclerLayoutManager);

		// Any touch on the list collapses open panels and hides the keyboard; returning false
		// leaves the touch to the list so scrolling still works.
		mChatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if(layoutMore.getVisibility() == View.VISIBLE){
					layoutMore.setVisibility(View.GONE);
					emojiContainer.setVisibility(View.GONE);
					layoutMoreOther.setVisibility(View.GONE);
				}
				hideSoftInputView();
				return false;
			}
		});

		// Only logs scroll positions; nothing is loaded on scroll.
		mChatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int visibleItemCount = mChatRecyclerView.getChildCount();//屏幕上的item数量
				int totalItemCount = mRecyclerLayoutManager.getItemCount();//总item数量
				int firstVisibleItem = mRecyclerLayoutManager.findFirstVisibleItemPosition();//屏幕上第一个可见的item的索引

				SL.i(TAG, "visibleItemCount=" + visibleItemCount + "  totalItemCount=" + totalItemCount + "  firstVisibleItem=" +
						firstVisibleItem);

			}
		});

		emojiEditext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Keeps the shared bottom-right button in step with the text. Empty text shows the
			// voice icon and any text turns it into a send button; VoiceOrKeyBordOrSendmsgListen
			// decides its action from the same text.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (TextUtils.isEmpty(s)) {
					voiceKeybordsendmsg.setBackgroundResource(R.drawable.chat2_btn_voice_selector);
					voiceKeybordsendmsg.setText("");
				} else {
					voiceKeybordsendmsg.setBackgroundResource(R.drawable.chat2_emoji_btn_bg_selector);
					voiceKeybordsendmsg.setText("发送");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		//emojiEditext的onclick事件
		emojiEditext.setOnTouchListener(new View.OnTouchListener() {
			// On press, the emoji and extras panels close so the keyboard can take their place;
			// returning false lets the field still take focus.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					layoutMore.setVisibility(View.GONE);
					emojiContainer.setVisibility(View.GONE);
					layoutMoreOther.setVisibility(View.GONE);
				}
				return false;
			}
		});
		emojiContainer.setEventListener(faceboardListener);
	}

	/**
	 * Forwards emoji-keyboard backspace and selections into emojiEditext through EmojiKeyboard's
	 * static helpers.
	 */
	private EmojiKeyboard.EventListener faceboardListener = new EmojiKeyboard.EventListener() {
		@Override
		public void onBackspace() {
			EmojiKeyboard.backspace(emojiEditext);

		}

		@Override
		public void onEmojiSelected(String res) {
			EmojiKeyboard.input(emojiEditext, res);
		}
	};

	/**
	 * Static entry point. FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in
	 * the task. The chat service is initialized below only while SixinChatAPI has no context. When
	 * called on the main thread, that initialization runs before the new screen's onCreate, since
	 * startActivity only queues the launch.
	 */
	public static void jumpChatActivity(Context context, String userId) {
		Intent intent = new Intent(context, ChatActivity3.class);
		intent.putExtra(USERID, userId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);

		SL.e("jumpChatActivity", "当前与谁聊天toChatUserId=" + userId);

		if (SixinChatAPI.getInstance().context == null) {//聊天服务尚未初始化时先初始化通知和聊天服务
			Bitmap notifyBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
			// Notifications use the launcher icon and open this activity.
			NotifyManager.getInstance().initNotification(notifyBitmap, R.drawable.ic_launcher, ChatActivity3.class);
			SixinChatAPI.getInstance().initSixinChat(context);
			SL.e("jumpChatActivity", "初始化聊天服务完成！！");
		}
	}

	/**
	 * Reads the peer id, falling back to a fixed id when the extra is missing. It then fetches the
	 * conversation, publishes the peer as mCurrentToChatId on the chat API and clears the unread
	 * count.
	 */
	private void initIntent() {
		toChatUserId = getIntent().getStringExtra(USERID);
		if (toChatUserId == null) {
			toChatUserId = "5";
		}
		conversation = SixinChatAPI.getInstance().getConversation(toChatUserId);
		// Message count on entry. checkHistorySession compares against it to tell whether any
		// messages were added since entry or since its last check.
		conversationInitSize = conversation.getMsgCount();
		SL.e(TAG, toChatUserId + "initIntent=" + conversation.toString());
		SixinChatAPI.getInstance().mCurrentToChatId = toChatUserId;
		conversation.setUnreadMsgCount(0);
	}


	/**
	 * Opens the picture activity in camera mode with request code 301.
	 */
	@OnClick(R.id.chat2_tv_camera)
	public void moreCamera(View view) {
		Intent intent = new Intent(ChatActivity3.this, ChatPictureActvity.class);
		intent.putExtra("camera", true);
		startActivityForResult(intent, 301);
	}

	/**
	 * Sends an ORDER message. When MyContext.orderModeList is set, the body copies the first
	 * order's dic, price and title and the num of its first item; otherwise it holds only the peer
	 * id. The list is refreshed but not scrolled.
	 */
	@OnClick(R.id.chat2_tv_order)
	public void moreOrder(View view) {
		SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.ORDER, toChatUserId);
		OrderMessageBody orderMessageBody = new OrderMessageBody(toChatUserId);
		if (MyContext.orderModeList != null) {
			orderMessageBody.setDic(MyContext.orderModeList.get(0).dic);
			orderMessageBody.setNum(String.valueOf(MyContext.orderModeList.get(0).orderItem.get(0).num));
			orderMessageBody.setPrice(MyContext.orderModeList.get(0).price);
			orderMessageBody.setTitle(MyContext.orderModeList.get(0).title);
		}
		message.setMessagebody(orderMessageBody.toString());
		SixinChatAPI.getInstance().addMessage2(toChatUserId, message);
		adapter.refresh();
	}

	/**
	 * Toggles the emoji panel, after hiding the extras panel and the keyboard. Opening it from
	 * voice mode first restores text mode, setting the button look from whether the field holds
	 * text.
	 */
	@OnClick(R.id.chat2_emoji_btn)
	//点击表情
	private void emojiBtnListen(View view) {
		hideSoftInputView();
		layoutMoreOther.setVisibility(View.GONE);
		if (emojiContainer.getVisibility() == View.GONE) {
			if (isKeyBord == false) {//只有在语音状态下点击时才会被改变
				emojiEditext.setVisibility(View.VISIBLE);
				press2speak.setVisibility(View.GONE);
				String s = emojiEditext.getText().toString();
				if (TextUtils.isEmpty(s)) {
					voiceKeybordsendmsg.setBackgroundResource(R.drawable.chat2_btn_voice_selector);
					voiceKeybordsendmsg.setText("");
				} else {
					voiceKeybordsendmsg.setBackgroundResource(R.drawable.chat2_emoji_btn_bg_selector);
					voiceKeybordsendmsg.setText("发送");
				}
				isKeyBord = true;
			}
			layoutMore.setVisibility(View.VISIBLE);
			emojiContainer.setVisibility(View.VISIBLE);
		} else {
			layoutMore.setVisibility(View.GONE);
			emojiContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Toggles the extras panel and closes the emoji panel. Opening the extras panel hides the
	 * keyboard; closing it brings the keyboard back to the text field.
	 */
	@OnClick(R.id.chat2_more_btn)
	//更多按钮
	private void moreBtn(View view) {
		if (emojiContainer.getVisibility() == View.VISIBLE) {
			emojiContainer.setVisibility(View.GONE);
		}
		if (layoutMoreOther.getVisibility() == View.GONE) {
			hideSoftInputView();
			layoutMore.setVisibility(View.VISIBLE);
			layoutMoreOther.setVisibility(View.VISIBLE);
		} else {
			layoutMore.setVisibility(View.GONE);
			layoutMoreOther.setVisibility(View.GONE);
			showSoftInputView();
		}
	}

	/**
	 * Opens the photo grid; no result is requested here.
	 */
	@OnClick(R.id.chat2_tv_picture)
	//图片
	public void morePicture(View view) {
		Intent intentpic = new Intent(ChatActivity3.this, ChatPhotoGridViewActivity.class);
		startActivity(intentpic);
	}

	/**
	 * One button with three roles, chosen by isKeyBord and the text. In text mode with empty text
	 * it switches to voice mode. In text mode with text it sends the text, clears the field and
	 * scrolls to the end. In voice mode it returns to text mode and shows the keyboard.
	 */
	@OnClick(R.id.chat2_voice_keybord_sendmsg)
	private void VoiceOrKeyBordOrSendmsgListen(View view) {
		//隐藏更多表情区域
		if (layoutMore.getVisibility() == View.VISIBLE) {
			layoutMore.setVisibility(View.GONE);
		}
		if (isKeyBord == true) {//当前点击后是语音状态
			String s = emojiEditext.getText().toString();
			if (TextUtils.isEmpty(s)) {
				voiceKeybordsendmsg.setBackgroundResource(R.drawable.chat2_btn_keybord_selector);
				emojiEditext.setText("");
				emojiEditext.setVisibility(View.GONE);
				press2speak.setVisibility(View.VISIBLE);
				isKeyBord = false;
				hideSoftInputView();
			} else {
				sendTextSplied(s);
				emojiEditext.setText("");
				chatActivityRefresh();
				voiceKeybordsendmsg.setBackgroundResource(R.drawable.chat2_btn_voice_selector);
			}
		} else {//当前点击后是键盘状态
			voiceKeybordsendmsg.setBackgroundResource(R.drawable.chat2_btn_voice_selector);
			emojiEditext.setVisibility(View.VISIBLE);
			press2speak.setVisibility(View.GONE);
			isKeyBord = true;
			showSoftInputView();
		}
	}

	/**
	 * Sends long text as several messages in order, each at most 250 characters as cut by
	 * autoSplit; for example, 600 characters become messages of 250, 250 and 100.
	 */
	private void sendTextSplied(String content) {
		String[] ss = autoSplit(content, 250);
		int i = 1;
		for (String s : ss) {
			sendText(s);
			SL.i(TAG, "分割文本：" + i + "=" + s);
		}
		emojiEditext.setText("");
	}

	/**
	 * Empty chunks are skipped. The message is stored through addMessage2 and the adapter
	 * reloaded; scrolling to the newest item is left to chatActivityRefresh.
	 */
	private void sendText(String content) {
		if (content.length() > 0) {
			SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.TXT, toChatUserId);
			TextMessageBody txtBody = new TextMessageBody(content);
			message.setMessagebody(txtBody.toString());
			SixinChatAPI.getInstance().addMessage2(toChatUserId, message);
			adapter.refresh();
		}
	}

	/**
	 * A null path sends nothing. timeLength is the value returned by stopRecoding and is set on
	 * the voice body before the body is serialized into the message.
	 */
	public void sendVoice(String voiceLocalPath, int timeLength) {
		SL.e(getClass().getName(), "voiceLocalPath=" + voiceLocalPath + "   timeLength=" + timeLength);
		if (voiceLocalPath != null) {
			VoiceMessageBody vBody = new VoiceMessageBody(voiceLocalPath, null);
			vBody.setVoiceLength(timeLength);
			SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.VOICE, toChatUserId);
			message.setMessagebody(vBody.toString());
			SixinChatAPI.getInstance().addMessage2(toChatUserId, message);
			adapter.refresh();
		}
	}

	/**
	 * Does nothing when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or when no
	 * view has focus, since hiding needs the focused view's window token.
	 */
	public void hideSoftInputView() {
		InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Focus is requested first so the keyboard opens for emojiEditext and getCurrentFocus is set.
	 */
	public void showSoftInputView() {
		emojiEditext.requestFocus();
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(emojiEditext, 0);
		}
	}

	/**
	 * Back finishes the activity. The right item records new messages in history before opening
	 * ChatHistroyActivity and finishing; a title tap does nothing.
	 */
	@OnClick({R.id.chat2_tv_letf, R.id.chat2_tv_right, R.id.chat2_tv_title})
	private void titleBarListen(View view) {
		switch (view.getId()) {
			case R.id.chat2_tv_letf:
				finish();
				break;
			case R.id.chat2_tv_right:
				checkHistorySession();
				startActivity(new Intent(this, ChatHistroyActivity.class));
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Refreshes on return so messages added while the screen was in the background appear,
	 * scrolled to the end.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			chatActivityRefresh();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideSoftInputView();
	}


	/**
	 * Reloads the adapter and jumps to the last item so the newest message is in view; the event
	 * callbacks, the send button and onResume all use it.
	 */
	public void chatActivityRefresh() {
		SL.e(TAG, "chatActivityRefresh收到TALK---刷新");
		adapter.refresh();

		mChatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);

	}

	/**
	 * Recording cap in seconds, compared with time in the touch listener.
	 */
	private int getPressSpeakTimeLimit = 60;

	/**
	 * Start of the current recording in milliseconds, with 0 meaning none is running; it is
	 * cleared on every path that ends or fails a recording.
	 */
	private long pressSpeakTime = 0;


	/**
	 * Cuts content into pieces of width characters, with the last piece holding the rest. Content
	 * no longer than width comes back as a single element, unchanged, including an empty string.
	 * Example with width 250 and length 500: two pieces, 0 to 250 and 250 to 500.
	 */
	private static String[] autoSplit(String content, int width) {
		String[] lineTexts;
		int length = content.length();
		//如果长度比规定的裁剪宽度大，才自动裁剪成多行内容
		if (length > width) {
			// Example: 600 / 250 = 2.4, rounded up to 3 slots.
			int lineSize = (int) Math.ceil((float) length / width);//计算自动裁剪的行数
			lineTexts = new String[lineSize];
			//定义剪切的起始位置及结束位置
			int startIndex = 0;
			int endIndex = width;
			int index = 0;
			// Each pass cuts a full piece when more than width characters remain, then advances
			// endIndex by width; once endIndex passes the end, the remainder is stored and the
			// array returned. Trace for length 600: pieces 0-250 and 250-500, then endIndex 750
			// exceeds 600 and 500-600 is stored.
			while (startIndex < length) {
				//判断：如果剩余数据的长度比规定的裁剪宽度width长,继续裁剪,然后把裁剪内容放入字符集
				if (content.subSequence(startIndex, length).length() > width) {
					lineTexts[index] = (String) content.subSequence(startIndex, endIndex);
					startIndex = endIndex;
					index++;
				}
				//结束位置超出总长度时,把剩余内容作为最后一行放入字符集
				if (endIndex > length) {
					lineTexts[index] = (String) content.subSequence(startIndex, length);
					return lineTexts;
				}
				endIndex += width;
			}
		} else {
			lineTexts = new String[1];
			lineTexts[0] = content;
		}

		return lineTexts;
	}
}
