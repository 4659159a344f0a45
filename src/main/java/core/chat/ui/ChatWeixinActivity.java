/*
 * Runs a one-to-one or group chat screen. It resolves the peer and conversation from the launching
 * intent and shows the conversation's message ids in a RecyclerView anchored to the bottom. Text,
 * voice and order messages are sent through SixinChatAPI. Pulling the list down loads older
 * history and, if the contact lacks a name or avatar, asks for them; EventBus handlers on the main
 * thread then retitle the screen or redraw the one message whose state changed. Voice recording is
 * driven by PressToSpeakListen together with chatActivityHandler, which replays the held touch
 * each second to enforce the time limit and polls the recorder volume.
 */
package core.chat.ui;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import core.chat.adapter.ChatMessageAdapter4;
import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.imevent.IM_GroupInfoEvent;
import core.chat.api.imevent.IM_GroupTalkEvent;
import core.chat.api.imevent.IM_NoticeEvent;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.api.imevent.IM_TalkEvent;
import core.chat.api.message.OrderMessageBody;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.TextMessageBody;
import core.chat.api.message.VoiceMessageBody;
import core.chat.application.ABaseFragmentActivity;
import core.chat.http.ChatHttp;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.photo.ChatPhotoGridViewActivity;
import core.chat.photo.ChatPictureActvity;
import core.chat.utils.ABAppUtil;
import core.chat.utils.VoiceRecorder;
import core.chat.utils.XQUtils;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;
import core.emoji.EmojiEditText;
import core.emoji.EmojiKeyboard;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChatWeixinActivity extends ABaseFragmentActivity {

    /**
     * Intent extra keys written by both jumpChatActivity helpers and read back in initIntent; the
     * name and avatar extras are optional and only overwrite the stored contact when non-empty.
     */
    public final static String USERID = "userId";
    public final static String USERNAME = "username";
    public final static String USERTOUXIANGURL = "usertouxiangurl";

    /**
     * Contact record for the peer, fetched in initIntent. Its display name feeds the title bar,
     * and a missing name or avatar makes requestContactInfo ask for them on pull-down.
     */
    private SixinContact toChatContact;
    private String toChatUserId;
    private String toChatUserName;
    private String toChatTouxiangUrl;

    /**
     * Message codes for chatActivityHandler: the first drives the once-a-second replay of the held
     * talk-button touch, the second refreshes the microphone volume image.
     */
    private final static int pressSpeakFlag = 51;
    private final static int voiceValueFlag = 52;

    @ViewInject(R.id.chat_wx_titlebar_left_return)
    View tvLeft;
    @ViewInject(R.id.chat_wx_titlebar_title_tv)
    TextView tvTitle;
    @ViewInject(R.id.chat_wx_titlebar_right_tv)
    TextView tvRight;


    @ViewInject(R.id.chat3_mRecyclerView)
    RecyclerView mChatRecyclerView;
    LinearLayoutManager mRecyclerLayoutManager;

    @ViewInject(R.id.weixin_chatting_content_et)
    EmojiEditText emojiEditext;

    @ViewInject(R.id.weixin_chatting_bottom_panel)
    View layoutBottomPanelLL;
    @ViewInject(R.id.weixin_chat_more_emo_container)
    EmojiKeyboard layoutBottomEmojiContainer;
    @ViewInject(R.id.weixin_chat_more_other)
    View layoutBottomMoreOther;
    @ViewInject(R.id.weixin_text_panel_ll)
    View weixinTextPanelLL;

    @ViewInject(R.id.chat2_recording_container)
    View recordingContainer;
    @ViewInject(R.id.chat2_recording_hint)
    TextView recordingHintTv;
    @ViewInject(R.id.chat2_recording_mic_iv)
    ImageView recordingMicIv;
    @ViewInject(R.id.weixin_voice_record_bt)
    Button press2speak;
    @ViewInject(R.id.weixin_chatting_smiley_btn)
    ImageButton weixinEmojiBtn;
    @ViewInject(R.id.weixin_chatting_mode_btn)
    ImageButton weixinVoiceKeybord;
    @ViewInject(R.id.weixin_chatting_send_btn)
    Button weixinSendbtn;
    @ViewInject(R.id.weixin_chatting_attach_btn)
    ImageButton weixinMoreBtn;

    @ViewInject(R.id.chat2_tv_camera)
    TextView moreCameraTv;
    @ViewInject(R.id.chat2_tv_picture)
    TextView morePictureTv;
    @ViewInject(R.id.chat2_tv_video)
    TextView moreVideoTv;

    SixinConversation conversation;

    private PressToSpeakListen pressToSpeakListen;
    /**
     * Copy of the talk-button down event, relabelled ACTION_MOVE. It is non-null only while a
     * recording runs, and chatActivityHandler stops rescheduling the replay as soon as it is null.
     */
    private MotionEvent motionEvent ;
    private VoiceRecorder voiceRecorder;
    private int voiceValue;
    private int time;//录音时长（秒）
    /**
     * Recording limit in seconds. When the whole elapsed seconds reach it, the next touch event is
     * rewritten to ACTION_UP; the red countdown hint appears once 10 or fewer seconds remain.
     */
    private int getPressSpeakTimeLimit = 60;
    /**
     * Start of the current recording in milliseconds since the epoch; 0 means no recording. It
     * gates the elapsed-time check and stops a repeated ACTION_DOWN from starting a second replay
     * loop.
     */
    private long pressSpeakTime = 0L;

    int conversationInitSize;//初始化时会话的消息数量

    /**
     * Text drawn by the pull-to-refresh StoreHouseHeader; only the first entry is used, both at
     * setup and on each reset.
     */
    final String[] mStringList = {
            "LOAD..."
    };

    /**
     * Created in initSetupUI, which runs after initPtr; the auto-refresh in initPtr is posted with
     * a delay, so it can only run after onCreate has returned and this field is set.
     */
    private ChatMessageAdapter4 adapter;
    /**
     * Main-thread loop for voice recording. It is started by ACTION_DOWN in PressToSpeakListen and
     * stopped by that listener's removeMessages calls together with clearing motionEvent.
     */
    public Handler chatActivityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case pressSpeakFlag:
                    // Replaying the stored event runs the listener's elapsed-time check. Once the
                    // limit is hit, that call turns the event into ACTION_UP, which nulls
                    // motionEvent, so the second null check ends the loop instead of scheduling
                    // another tick.
                    if (motionEvent != null) {
                        pressToSpeakListen.onTouch(press2speak, motionEvent);
                        if (motionEvent != null) {
                            chatActivityHandler.sendEmptyMessageDelayed(pressSpeakFlag,
                                    1000);
                            // Each tick also queues a volume refresh, which then keeps reposting
                            // itself.
                            chatActivityHandler.sendEmptyMessage(voiceValueFlag);
                        }
                    }
                    break;
                case voiceValueFlag:
                    setVoiceValue();
                    // Reposts itself every 200 ms; only the removeMessages(voiceValueFlag) calls
                    // in PressToSpeakListen stop it.
                    chatActivityHandler.sendEmptyMessageDelayed(voiceValueFlag,
                            200);
                    break;
                default:
                    break;
            }
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatweixin);
        ViewUtils.inject(this);

        // Order matters: initIntent fills toChatUserId, toChatContact and conversation, which
        // initPtr and initSetupUI read; initSetup needs the views injected just above.
        initIntent();
        initSetup();
        initPtr();
        initSetupUI();

        // Registration follows setup because every event handler uses adapter, conversation or the
        // injected views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no further event can redraw rows while the conversation is
        // being saved.
        EventBus.getDefault().unregister(this);

        checkHistorySession();

        super.onDestroy();
    }

    /**
     * A chat is added to the history session list and saved only if it gained messages while this
     * screen was open. For example, 12 messages at start and 13 now trigger the save; only viewing
     * a chat leaves the list unchanged.
     */
    private void checkHistorySession(){
        SL.e(TAG, conversationInitSize + "检查是否需要添加到历史会话列表="+ conversation.getMsgCount());
        if(conversation.getMsgCount()> conversationInitSize){
            SixinChatAPI.getInstance().addChatId2Conversation(toChatUserId);
            SixinChatAPI.getInstance().updateSixinConversation(conversation);
        }
    }

    /**
     * EventBus calls each onEventMainThread method on the main thread for events of its parameter
     * type, so these handlers can touch views directly. This one only retitles the screen from
     * toChatContact.
     */
    public void onEventMainThread(FastQuerySellerInfomationEvent event){
        le("收到用户信息回调："+event);
        resumeUI();
    }

    /**
     * The send and receive callbacks below each redraw only the row of the message id they carry,
     * located through conversation.
     */
    public void onEventMainThread(final SixinMessage message) {
        le("发送多媒体消息回调：" + message);
        refreshMessageChanged(message.getMsgId());
    }

    public void onEventMainThread(IM_GroupTalkEvent groupTalkEvent) {
        le("发送群聊消息回调：" + groupTalkEvent);
        refreshMessageChanged(groupTalkEvent.msgId);
    }

    public void onEventMainThread(IM_TalkEvent talkEvent) {
        le("发送单聊消息回调：" + talkEvent);
        refreshMessageChanged(talkEvent.msgId);
    }

    public void onEventMainThread(final IM_ServerErroMsgEvent serverErroMsgEvent) {
         // Only the "logged in elsewhere" server error is shown; other error messages are ignored
         // here.
         if (IM_ServerErroMsgEvent.MSG_ANOTHERUSER.equals(serverErroMsgEvent.getErroMsg())) {
             Toast.makeText(ChatWeixinActivity.this,"账号在其他客户端登录！",Toast.LENGTH_LONG).show();
         }
    }

    public void onEventMainThread(IM_NoticeEvent noticeEvent) {
        le("接收消息回调：" + noticeEvent + "  总未读消息数量：" +
                SixinChatAPI.getInstance().getTotalUnreadMessageCount());
        if (IM_NoticeEvent.TYPE_DISCONNECT.equals(noticeEvent.type)) {
            //断线的情况
        }
        // A failed chat notice shows its reason; the row is still redrawn below if the event
        // carries a record.
        if (IM_NoticeEvent.TYPE_CHAT.equals(noticeEvent.type)&&"fail".equals(noticeEvent.state)){
            Toast.makeText(ChatWeixinActivity.this,"消息发送失败！！原因是："+noticeEvent.msg,Toast.LENGTH_LONG).show();
        }
        // Notices without a record change no row.
        if (noticeEvent.record != null) {
            refreshMessageChanged(noticeEvent.record.msgId);
        }
    }

    /**
     * 设置音量动画效果
     */
    private void setVoiceValue() {
        // Volume read from the recorder's MP3 encoder on each 200 ms tick of voiceValueFlag.
        voiceValue = voiceRecorder.getMp3Recorder().getVolume();
        SL.e(TAG, "录制音量：" + voiceValue);
        // Maps the recorder volume to one of 14 mic frames, in bands 4 wide starting at 10. For
        // example, 20 gives frame 04 and 59 gives frame 14. Each band includes its lower edge.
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
     * Must run after ViewUtils.inject, because press2speak is an injected view; the listener holds
     * the recording logic.
     */
    private void initSetup() {
        voiceRecorder = new VoiceRecorder();
        pressToSpeakListen = new PressToSpeakListen();
        press2speak.setOnTouchListener(pressToSpeakListen);
    }

    /**
     * Sets up pull-to-refresh on the chat list: pulling down loads older messages and may request
     * contact info.
     */
    private void initPtr() {
        // normal header, just text
        final PtrFrameLayout frame = (PtrFrameLayout) findViewById(R.id.chat3_root_layout_ptr_frame);
        final StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        header.initWithString(mStringList[0]);

        // Restores the header text each time the pull-to-refresh view resets; the other callbacks
        // do nothing.
        frame.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                header.initWithString(mStringList[0]);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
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
        // The header is registered as a UI handler too, so its drawing follows the pull position.
        frame.addPtrUIHandler(header);
        // An empty conversation refreshes on its own 100 ms after layout, so its history and
        // missing contact info load without a pull.
        if (conversation.getMsgCount() < 1) {
            frame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frame.autoRefresh(false);
                }
            }, 100);
        }

        frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // History load and contact request run in one posted task, and refreshComplete
                // follows at once, so the header closes as soon as getHistoryMessageList returns.
                frame.post(new Runnable() {
                    @Override
                    public void run() {
                        requestContactInfo();
                        loadHistoryMsg();
                        frame.refreshComplete();
                    }
                });
            }
        });
    }

    /**
     * Fetches older messages for this chat, passing the current message count, and prepends their
     * ids to the conversation list that backs the adapter.
     */
    private void loadHistoryMsg(){
        List<SixinMessage> messageList = SixinChatAPI.getInstance().getHistoryMessageList(toChatUserId, conversation.getMsgCount(), true);
        if (messageList != null && messageList.size() >= 1) {
            List<String> messageIdList = new ArrayList<>();
            for (SixinMessage msg : messageList) {
                // Inserting each id at index 0 reverses the returned order: a result of [m5, m4,
                // m3] is prepended as [m3, m4, m5].
                messageIdList.add(0, msg.getMsgId());
            }
            // The id list and the adapter notification must agree in position and size, or the
            // RecyclerView shows the wrong rows.
            conversation.getMessageIdList().addAll(0, messageIdList);
            adapter.notifyItemRangeInserted(0,messageIdList.size());
        }
    }

    /**
     * Asks for the peer's details only when its display name or avatar URL is empty and the
     * contact allows another request. The name reaches the title through the IM_GroupInfoEvent and
     * FastQuerySellerInfomationEvent handlers, which call resumeUI.
     */
    private void requestContactInfo() {
        if (TextUtils.isEmpty(toChatContact.getDisplayName()) || TextUtils.isEmpty(toChatContact.getTouxiangUrl())) {
            if (toChatContact.canRequest()) {
                // Ids starting with "g" are treated as groups here, as in initSetupUI and
                // titleBarListen.
                if (toChatUserId.startsWith("g")) {
                    SixinChatAPI.getInstance().reqGroupGetInfo(toChatUserId);
                } else {
                    // Only the digits of the user id are sent, for example "u12a34" becomes
                    // "1234".
                    StringBuffer userCentId = new StringBuffer();
                    for (char c : toChatContact.getUserid().toCharArray()) {
                        if (Character.isDigit(c)) {
                            userCentId.append(c);
                        }
                    }
                    ChatHttp.getInstance().fastQuerySellerInfomation(userCentId.toString(),this);
                }
            }
        }
    }

   /**
    * A group info event retitles the screen only when it carries a group.
    */
   public  void onEventMainThread(IM_GroupInfoEvent groupInfoEvent) {
        if (groupInfoEvent.group != null) {
            resumeUI();
        }
    }

    /**
     * Chooses the group or single-user icon for the right title button, then wires the list, the
     * input box and the emoji keyboard.
     */
    private void initSetupUI() {
        if (toChatUserId.startsWith("g")){
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_chat_weixin_actionbar_group_icon),null);
        }else{
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_chat_weixin_actionbar_single_icon),null);
        }

        adapter = new ChatMessageAdapter4(this, toChatUserId);
        mChatRecyclerView.setAdapter(adapter);
        mChatRecyclerView.setHasFixedSize(true);
        mRecyclerLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom when the list is shorter
        // than the screen.
        mRecyclerLayoutManager.setStackFromEnd(true);
        mRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChatRecyclerView.setLayoutManager(mRecyclerLayoutManager);

        // Any touch on the list closes the keyboard and the bottom panels; returning false lets
        // the list still scroll.
        mChatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetUI();
                return false;
            }
        });
        // Swaps the more button for the send button while the input holds text; clearing the text,
        // as after sending, swaps them back.
        emojiEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    weixinMoreBtn.setVisibility(View.VISIBLE);
                    weixinSendbtn.setVisibility(View.GONE);
                } else {
                    weixinMoreBtn.setVisibility(View.GONE);
                    weixinSendbtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On touch down the open panels close before the keyboard is shown; returning false lets
        // the EditText still place the cursor.
        emojiEditext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    resetUI();
                    showSoftInputView();
                }
                return false;
            }
        });

        layoutBottomEmojiContainer.setEventListener(faceboardListener);
    }

    /**
     * Routes the emoji keyboard's backspace and emoji picks into emojiEditext.
     */
    private EmojiKeyboard.EventListener faceboardListener = new EmojiKeyboard.EventListener() {
        @Override
        public void onBackspace() {
            EmojiKeyboard.backspace(emojiEditext);
        }

        @Override
        public void onEmojiSelected(String emojiName) {
            EmojiKeyboard.input(emojiEditext, emojiName);
        }
    };

    /**
     * Passes only the id, so the title and avatar come from the stored contact.
     * FLAG_ACTIVITY_CLEAR_TOP makes an open instance of this screen come to the top, closing the
     * activities above it.
     */
    @Deprecated
    public static void jumpChatActivity(Context context, String toChatUserId) {
        Intent intent = new Intent(context, ChatWeixinActivity.class);
        intent.putExtra(USERID,toChatUserId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Also passes the peer's name and avatar URL, which initIntent writes into the stored contact
     * when they are non-empty.
     */
    public static void jumpChatActivity(Context context, String toChatUserId, String toChatUserName, String toChatTouxiangUrl) {
        Intent intent = new Intent(context, ChatWeixinActivity.class);
        intent.putExtra(USERID, toChatUserId);
        intent.putExtra(USERNAME, toChatUserName);
        intent.putExtra(USERTOUXIANGURL, toChatTouxiangUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /************************************************
     *        重要：initIntent方法
     ************************************************/
    private void initIntent() {
        toChatUserId = getIntent().getStringExtra(USERID);
        toChatUserName = getIntent().getStringExtra(USERNAME);
        toChatTouxiangUrl = getIntent().getStringExtra(USERTOUXIANGURL);
        // An empty or missing id is replaced by the literal "null" for the contact lookup below.
        if (TextUtils.isEmpty(toChatUserId)){
            le("toChatUserId是空的！！！设置为默认null");
            toChatUserId = "null";
        }

        toChatContact = SixinChatAPI.getInstance().getSixinContact(toChatUserId);

        // The passed name becomes the nickname, but it is used as the display name only when the
        // contact has none yet.
        if (!TextUtils.isEmpty(toChatUserName)){
            toChatContact.setUserNick(toChatUserName);
        }
        if (TextUtils.isEmpty(toChatContact.getDisplayName())){
            toChatContact.setDisplayName(toChatUserName);
        }
        if (!TextUtils.isEmpty(toChatTouxiangUrl)){
            toChatContact.setTouxiangUrl(toChatTouxiangUrl);
        }

        // The conversation lookup uses the id read again from the intent, with "5" only when the
        // extra is absent.
        toChatUserId = getIntent().getStringExtra(USERID);
        if (toChatUserId == null) {
            toChatUserId = "5";
        }
        conversation =SixinChatAPI.getInstance().getConversation(toChatUserId);

        // Snapshot compared in checkHistorySession when the screen is destroyed.
        conversationInitSize = conversation.getMsgCount();
        SL.e(TAG, toChatUserId + "initIntent=" + conversationInitSize);
        // Records on the shared API instance which chat is currently open.
        SixinChatAPI.getInstance().mCurrentToChatId = toChatUserId;
    }

    @OnClick(2131361884)
    public void moreCamera(View view) {
        ChatPictureActvity.jumpTakeCamera(this);
    }

    /**
     * Builds an order message and appends it the same way sendText does, but refreshes the whole
     * adapter instead of notifying a single insertion before scrolling to the last row.
     */
    @OnClick(2131361887)
    public void moreOrder(View view) {
        SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.ORDER, toChatUserId);
        OrderMessageBody orderMessageBody = new OrderMessageBody("15798");
        orderMessageBody.setDic("这是商品描述");
        orderMessageBody.setNum(String.valueOf(new Random().nextInt(9)));
        orderMessageBody.setPrice(String.valueOf(new Random().nextInt(999)));
        orderMessageBody.setTime(String.valueOf(new Date()));
        orderMessageBody.setTitle("这是商品标题");
        orderMessageBody.setOrderUrl("http://api.example/html5/order/index.html?orderId=15798");
        message.setMessagebody(orderMessageBody.toString());
        SixinChatAPI.getInstance().addMessage2(toChatUserId, message);
        adapter.refresh();
        mChatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
    /**
     * resetUI first hides every panel and restores the normal emoji icon; only then are the bottom
     * panel and emoji keyboard shown with the highlighted icon.
     */
    @OnClick(2131361996)
    public void emojiBtnListen(View view) {
        resetUI();

        layoutBottomPanelLL.setVisibility(View.VISIBLE);
        layoutBottomEmojiContainer.setVisibility(View.VISIBLE);

        weixinEmojiBtn.setImageResource(R.drawable.ic_chat_weixin_chat_bottom_biaoqing_btn_enable);

    }
    /**
     * Same reset-then-show order as the emoji button, but for the more-actions panel.
     */
    @OnClick(2131362000)
    public void moreBtn(View view) {
        resetUI();

        layoutBottomPanelLL.setVisibility(View.VISIBLE);
        layoutBottomMoreOther.setVisibility(View.VISIBLE);

    }
    @OnClick(2131361883)
    public void morePicture(View view) {
        ChatPhotoGridViewActivity.jumpChatPhotoGridViewActivity(this, 9);
    }

    /**
     * Blank input sends nothing. Otherwise the text is split and sent, and clearing the input
     * makes the TextWatcher show the more button again.
     */
    @OnClick(2131362001)
    public void weixinChattingSendBtnListener(View view) {
        String s = emojiEditext.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            sendTextSplied(s);
            emojiEditext.setText("");
        }
    }
    /**
     * Toggles between text mode and voice mode. Going to voice hides the text panel and keyboard;
     * going back to text restores the send or more button according to the current input.
     */
    @OnClick(2131361993)
    public void VoiceOrKeyBordOListen(View view) {
        resetUI();

        if (weixinTextPanelLL.getVisibility() == View.VISIBLE) {
            weixinVoiceKeybord.setImageResource(R.drawable.weixin_chat_bottom_setmode_keyboard_btn);
            weixinTextPanelLL.setVisibility(View.GONE);
            press2speak.setVisibility(View.VISIBLE);
            weixinMoreBtn.setVisibility(View.VISIBLE);
            weixinSendbtn.setVisibility(View.GONE);
            hideSoftInputView();
        } else {
            weixinVoiceKeybord.setImageResource(R.drawable.weixin_chat_bottom_setmode_voice_btn);
            weixinTextPanelLL.setVisibility(View.VISIBLE);
            press2speak.setVisibility(View.GONE);
            String s = emojiEditext.getText().toString();
           if (TextUtils.isEmpty(s)){
               weixinMoreBtn.setVisibility(View.VISIBLE);
               weixinSendbtn.setVisibility(View.GONE);
           }else{
               weixinMoreBtn.setVisibility(View.GONE);
               weixinSendbtn.setVisibility(View.VISIBLE);
           }
            showSoftInputView();
        }
    }

    /**
     * Closes the keyboard and every bottom panel. Each panel opener calls it first, so at most one
     * panel is visible at a time.
     */
    private void resetUI() {
        hideSoftInputView();

        weixinEmojiBtn.setImageResource(R.drawable.ic_chat_weixin_chat_bottom_biaoqing_btn_normal);
        layoutBottomPanelLL.setVisibility(View.GONE);
        layoutBottomEmojiContainer.setVisibility(View.GONE);
        layoutBottomMoreOther.setVisibility(View.GONE);
    }

    /**
     * Handles the talk button and the replayed events from chatActivityHandler: down starts
     * recording, move updates the hint, up sends or discards, and any other action discards.
     */
    class PressToSpeakListen implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 录音时长达到上限时，按松开处理
            if (pressSpeakTime != 0) {
                // Whole seconds since recording began, truncated; for example 60 400 ms gives 60,
                // which reaches the 60-second limit and forces the release path.
                time = (int) ((System.currentTimeMillis() - pressSpeakTime) / 1000);
                SL.i(TAG, "录音时长：" + time);
                if (time >= getPressSpeakTimeLimit) {
                    event.setAction(MotionEvent.ACTION_UP);
                }
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without external storage the touch is refused, and nothing is recorded or
                    // scheduled.
                    if (!XQUtils.isExitsSdcard()) {
                        Toast.makeText(ChatWeixinActivity.this, "发送语音需要sdcard支持！", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    try {
                        // A second ACTION_DOWN during a recording skips this block, so only one
                        // replay loop runs at a time.
                        if (pressSpeakTime == 0) {
                            //当时间为0，说明是最开始的点击事件，才触发这个事件流。
                            pressSpeakTime = System.currentTimeMillis();
                            // The copy is kept as ACTION_MOVE so the replay updates the countdown
                            // hint, and its down-time Y, which lies on the button, is not read as
                            // a cancel.
                            motionEvent = MotionEvent.obtain(event);
                            motionEvent.setAction(MotionEvent.ACTION_MOVE);
                            chatActivityHandler.sendEmptyMessage(pressSpeakFlag);
                        }
                        v.setPressed(true);
                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHintTv.setText(getString(R.string.chat_move_up_to_cancel));
                        recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
                        // Started last, so a failure here lands in the catch, which undoes all the
                        // state set above.
                        voiceRecorder.startRecording(toChatUserId, getApplicationContext());
                    } catch (Exception e) {
                        // Resets every part of the recording state, including the scheduled
                        // messages, so the next press starts fresh.
                        e.printStackTrace();
                        v.setPressed(false);
                        if (voiceRecorder != null)
                            voiceRecorder.discardRecording();
                        recordingContainer.setVisibility(View.INVISIBLE);
                        chatActivityHandler.removeMessages(pressSpeakFlag);
                        chatActivityHandler.removeMessages(voiceValueFlag);
                        motionEvent = null;
                        pressSpeakTime = 0;
                        Toast.makeText(ChatWeixinActivity.this, "录音失败，请重试", Toast.LENGTH_LONG).show();
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A finger moved above the top of the button arms cancel, and the hint
                    // switches to "release to cancel".
                    if (event.getY() < 0) {
                        recordingHintTv.setText(getString(R.string.chat_release_to_cancel));
                        recordingHintTv.setBackgroundResource(R.drawable.chat_voice_recording_cancle_bg);
                    } else {
                        // Seconds left; for example 55 elapsed gives 5, which shows a red
                        // countdown instead of the normal hint.
                        int r = getPressSpeakTimeLimit - time;
                        SL.i(TAG, "录音时长还剩：" + r);
                        //当按下录制音频的时候，设置提示消息，提示还有多长时间
                        if (r > 10) {
                            recordingHintTv.setText(getString(R.string.chat_move_up_to_cancel));
                            recordingHintTv.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            recordingHintTv.setText("录音时长还剩：" + r);
                            recordingHintTv.setBackgroundColor(Color.RED);
                        }
                    }
                    return true;
                // Stops both handler loops and clears the stored event first, so no replay arrives
                // after release.
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    chatActivityHandler.removeMessages(pressSpeakFlag);
                    chatActivityHandler.removeMessages(voiceValueFlag);
                    motionEvent = null;
                    pressSpeakTime = 0;
                    recordingContainer.setVisibility(View.INVISIBLE);
                    // Releasing above the button discards the recording instead of sending it.
                    if (event.getY() < 0) {
                        // discard the recorded audio.
                        voiceRecorder.discardRecording();
                    } else {
                        // stop recording and send voice file
                        try {
                            // A length of 0 or less counts as too short and is not sent; an
                            // exception while stopping or sending shows a send-failure toast.
                            int length = voiceRecorder.stopRecoding();
                            if (length > 0) {
                                sendVoice(voiceRecorder.getVoiceFilePath(), length);
                            } else {
                                Toast.makeText(ChatWeixinActivity.this, "录音时间太短", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ChatWeixinActivity.this, "发送失败，请检测服务器是否连接", Toast.LENGTH_LONG).show();
                        }
                    }
                    pressSpeakTime = 0;
                    return true;
                // Other actions, such as ACTION_CANCEL, discard the recording and reset all state;
                // returning false ends the gesture for this view.
                default:
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (voiceRecorder != null)
                        voiceRecorder.discardRecording();
                    chatActivityHandler.removeMessages(pressSpeakFlag);
                    chatActivityHandler.removeMessages(voiceValueFlag);
                    motionEvent = null;
                    pressSpeakTime = 0;
                    return false;
            }
        }
    }

    /**
     * 这方法中分割文本
     *
     * @param content
     */
    private void sendTextSplied(String content) {
        // Text longer than 250 characters goes out as several messages in order, for example 600
        // characters as 250, 250 and 100.
        String[] ss = autoSplit(content, 250);
        int i = 1;
        for (String s : ss) {
            sendText(s);
            SL.i(TAG, "分割文本：" + i + "=" + s);
        }
        // Clears the input as well, so the send button works even though it also clears it.
        emojiEditext.setText("");
    }

    /**
     * Empty pieces are skipped.
     */
    private void sendText(String content) {
        if (content.length() > 0) {
            SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.TXT, toChatUserId);
            TextMessageBody txtBody = new TextMessageBody(content);
            message.setMessagebody(txtBody.toString());
            SixinChatAPI.getInstance().addMessage2(toChatUserId, message);
            // The inserted position is the last index, so this expects addMessage2 to have
            // appended the message to the end of this conversation.
            adapter.notifyItemInserted(conversation.getMsgCount() - 1);
            mChatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 发送语音消息
     *
     * @param voiceLocalPath
     * @param timeLength
     */
    public void sendVoice(final String voiceLocalPath, final int timeLength) {
        SL.e(this.getClass().getName(), "voiceLocalPath=" + voiceLocalPath + "   " + "timeLength=" + timeLength);
        if (voiceLocalPath != null) {
            VoiceMessageBody vBody = new VoiceMessageBody(voiceLocalPath, null);
            vBody.setVoiceLength(timeLength);
            SixinMessage message = SixinMessage.createSendMessage(SixinMessage.Type.VOICE, toChatUserId);
            message.setMessagebody(vBody.toString());
            SixinChatAPI.getInstance().addMessage2(toChatUserId, message);
            // Same last-index insertion as sendText, followed by a scroll to the newest row.
            adapter.notifyItemInserted(conversation.getMsgCount() - 1);
            mChatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void hideSoftInputView() {
        ABAppUtil.hideSoftInput(this, emojiEditext);
    }

    public void showSoftInputView() {
        emojiEditext.requestFocus();
        ABAppUtil.showSoftInput(this, emojiEditext);
    }

    /**
     * One handler for the title bar views listed by id. Return finishes the screen; the right
     * button opens group details for "g" ids and user settings otherwise.
     */
    @OnClick(value = {2131361979, 2131361980, 2131361981})
    public void titleBarListen(View view) {
        switch (view.getId()) {
            case R.id.chat_wx_titlebar_left_return:
                finish();
                break;
            case R.id.chat_wx_titlebar_right_tv:
                if(toChatUserId.startsWith("g")){
                    GroupDetailActivity.jumpGroupDetailActivity(this,toChatUserId.substring(0));
                }else{
                    ChatUserSetActivity.jump(this,toChatUserId);
                }
                break;
        }
    }

    /**
     * Re-reads the display name each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeUI();
    }

    private void resumeUI(){
        le("toChatContact.getDisplayName()="+toChatContact.getDisplayName());
        tvTitle.setText(toChatContact.getDisplayName());
    }

    @Override
    protected void onPause() {
        // Hides the keyboard so it does not stay open over the next screen.
        super.onPause();
        hideSoftInputView();
    }

    /**
     * 插入
     * @param msgId
     */
    public void refreshMessageInsert(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            SL.e(TAG, "refreshMessageInsert---msgId不能是空的！！！");
        } else {
            // The user is viewing this chat, so its notification is cleared before redrawing.
            SixinChatAPI.getInstance().clearNotification(toChatUserId);
            adapter.notifyItemInserted(conversation.getMessagePostion(msgId));
            mChatRecyclerView.scrollToPosition(adapter.getItemCount()-1 );
        }
    }

    /**
     * 更新
     * @param msgId
     */
    public void refreshMessageChanged(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            SL.e(TAG, "refreshMessageChanged---msgId不能是空的！！！");
        } else {
            SixinChatAPI.getInstance().clearNotification(toChatUserId);

            // Position of msgId in the conversation's id list, which is the order the adapter
            // shows.
            int positon = conversation.getMessagePostion(msgId);
            adapter.notifyItemChanged(positon);
            mChatRecyclerView.scrollToPosition(adapter.getItemCount()-1 );
            le("refreshMessageChanged完成 positon=" + positon + "  conversation.getMsgCount()=" + conversation.getMsgCount());
        }
    }

    /**
     * Cuts content into consecutive pieces of at most width characters. Text no longer than width,
     * including the empty string, comes back as one piece.
     */
    private static String[] autoSplit(String content, int width) {
        int length = content.length();
        String[] lineTexts;
        if (length > width) {
            // Number of pieces, rounded up: 600 characters at width 250 gives ceil(2.4) = 3.
            int size = (int) Math.ceil(((float) length) / width);
            lineTexts = new String[size];
            int index = 0;
            int start = 0;
            int end = width;
            while (start < length) {
                // Full-width pieces are cut while more than width characters remain. For 600 at
                // 250 the loop cuts 0–250 and 250–500, then, with 100 left, end is 750, which
                // passes length, so 500–600 becomes the last piece.
                if (content.subSequence(start, length).length() > width) {
                    lineTexts[index] = (String) content.subSequence(start, end);
                    start = end;
                    index++;
                }
                // An exact multiple also ends here. For 500 characters, 250–500 is stored one step
                // after end first reaches 500, once end has grown to 750.
                if (end > length) {
                    lineTexts[index] = (String) content.subSequence(start, length);
                    break;
                }
                end += width;
            }
        } else {
            lineTexts = new String[1];
            lineTexts[0] = content;
        }

        return lineTexts;
    }


}
