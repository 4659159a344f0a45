/*
 * Shows the list of chat sessions and fills it from the server's message box. onCreate binds the
 * views, registers with EventBus and requests the message box list when the user is logged in. The
 * QueryMsgBoxListInfoEvent handler turns each entry into a received message, stores it through
 * SixinChatAPI and adds or refreshes its session. refresh() then shows either the list or an
 * empty-state logo, based on SixinChatAPI's history contact list. The list is also refreshed on
 * every resume, and the EventBus registration is removed in onDestroy.
 */
package com.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.QueryMsgBoxListInfoEvent;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.chat.adapter.ChatHistoryAdapter2;
import com.chat.utils.BaseActivity;
import com.chat.utils.xlist.PinnedSectionListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.MessageEncoder;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinMessage;
import core.chat.bean.PinnedItem;

import de.greenrobot.event.EventBus;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天会话历史列表
 */
public class ChatHistroyActivity extends BaseActivity{
    /**
     * Session list with pinned section headers; tapping an item opens a chat unless the item's
     * type is 1.
     */
    private PinnedSectionListView listView;
    private ChatHistoryAdapter2 adapter;

    private ImageView conversationBg;// 无消息时,显示的logo
    /**
     * The touch listener sets this to true on ACTION_DOWN and back to false on ACTION_UP, and
     * refresh() reads it.
     */
    private boolean listviewIsTouch = false;// 标志是否有点击屏幕

    private InputMethodManager inputMethodManager;
    private String TAG = this.getClass().getName();

    /**
     * 标题栏绑定
     */
    @ViewInject(R.id.chat2_tv_title)
    TextView tvTitle;

    @ViewInject(R.id.chat2_tv_letf)
    TextView tvLeft;

    @ViewInject(R.id.chat2_tv_right)
    TextView tvRight;

    public RelativeLayout errorItem;// 没有网络的错误提示layout
    public TextView errorText;// 没有网络的错误提示内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_conversation_history);
        // Must run after setContentView, so the @ViewInject fields resolve against the inflated
        // layout; setupUI relies on them being non-null.
        ViewUtils.inject(this);

        // Registered before initMessage issues its request, and unregistered in onDestroy, so
        // events are only handled while this activity is alive.
        EventBus.getDefault().register(this);
        // Order matters: initView creates the adapter and the logo view that refresh() uses, and
        // setupUI needs the injected title views.
        initView();
        setupUI();
        initMessage();
    }

    /**
     * xUtils routes clicks on all three title views here, but only the left one acts (it closes
     * the screen); the others fall through to default.
     */
    @OnClick(value = {R.id.chat2_tv_letf, R.id.chat2_tv_right, R.id.chat2_tv_title})
    private void titleBarListen(View view) {
        switch (view.getId()) {
            case R.id.chat2_tv_letf:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. A null
     * response is ignored, code "0" means success, and any other code shows the login dialog.
     */
    public void onEventMainThread(QueryMsgBoxListInfoEvent event) {
        if (event.quickBaseResponse != null) {
            if (event.quickBaseResponse.code.equals("0")) {
                if (event.quickBaseResponse.msgBoxInfoList != null) {
                    try {
                        // Each entry has its own try, so one bad entry is skipped and the rest are
                        // still processed and refreshed.
                        for (int i = 0; i < event.quickBaseResponse.msgBoxInfoList.size(); i++) {
                            try {
                                SixinMessage message = SixinMessage.createReceiveMessage(SixinMessage.Type.TXT);
                                //2消息时间
                                QueryMsgBoxListInfoEvent.MsgBoxInfoList info =  event.quickBaseResponse.msgBoxInfoList.get(i);
                                // info.time must be a numeric string; a value such as "abc" throws
                                // NumberFormatException, and the inner catch skips that entry.
                                message.setMsgTime(Long.parseLong(info.time));
                                //3id处理
                                String toChatId  = SixinChatConfig.appName_ShouQuan + info.uid;
                                //设置头像用户名
                                SixinContact contact =  SixinChatAPI.getInstance().getSixinContact(toChatId);
                                // Writes the entry's display name and avatar URL onto the contact
                                // that SixinChatAPI returns for this chat id.
                                contact.setUsername(info.msgUserName);
                                contact.setTouxiangUrl(info.imgUrl);

                                //5 拿到内容
                                message = MessageEncoder.getMsgFromJSON(info.lastMsg, message);

                                //6 在做参数赋值
                                message.setFrom_id(toChatId);
                                // Box entries are stored as read messages addressed to "0".
                                message.setTo_id("0");
                                message.setUnread(false);

                                // An entry whose decoded body is null is not stored and adds no
                                // session.
                                if (message.getMessagebody() != null) {
                                    SixinChatAPI.getInstance().addMessage2(toChatId, message);
                                    SixinChatAPI.getInstance().queryAndAddHistorySession(toChatId);// 增加或刷新会话的列表

                                    le("成功处理一条消息盒子：" + message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Redraws once after the whole batch instead of once per entry.
                        refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                LoginControl.showLoginDialog(this);
            }
        }
    }

    /**
     * 消息盒子请求
     */
    private void initMessage() {
        // Sends the request with the logged-in user's bid and token; when not logged in, only the
        // login dialog is shown and no request is made.
        if (LoginControl.isLogin()) {
            FastShoppingHttp.getInstance().queryMsgBoxListInfo(LoginControl.getUserBid(), LoginControl.getToken(), this);
        } else {
            LoginControl.showLoginDialog(this);
        }
    }

    /**
     * 设置UI
     */
    private void setupUI() {
        tvTitle.setText("");
        tvLeft.setText("Sibu快购");
        // Only the left title text is shown; the title is blank and the right view is removed from
        // the layout.
        tvRight.setVisibility(View.GONE);
    }

    /**
     * 初始化view
     */
    private void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        errorItem = (RelativeLayout) findViewById(R.id.rl_error_item);
        // errorText is looked up inside errorItem, so rl_error_item must be present in the layout
        // or this line throws.
        errorText = (TextView) errorItem.findViewById(R.id.tv_connect_errormsg);
        listView = (PinnedSectionListView) findViewById(R.id.list);
        conversationBg = (ImageView) findViewById(R.id.fragment_conversation_bg_iv);
        adapter = new ChatHistoryAdapter2(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PinnedItem historyItem = adapter.getItem(position);
                // The position is passed straight to adapter.getItem.
                if (historyItem.type != 1) {
                    // 类型为1的条目不进入聊天
                    String toChatUserId = historyItem.userId;
                    ChatActivity3.jumpChatActivity(ChatHistroyActivity.this, toChatUserId);
                }
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On touch down, hides the keyboard unless the window's soft input mode is
                        // already the hidden state. The window token comes from the focused view,
                        // so nothing is done when no view has focus.
                        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                            if (getCurrentFocus() != null) {
                                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        listviewIsTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        listviewIsTouch = false;
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the list still scrolls and
                // delivers item clicks.
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the screen matches the
        // current history contact list.
        refresh();
    }

    /**
     * 刷新当前activity中的数据
     */
    public synchronized void refresh() {
        if (!listviewIsTouch) {
        }
        CopyOnWriteArrayList<String> historyList = SixinChatAPI.getInstance().getHistoryContactList();
        SL.i(TAG, "---refresh----!!!!!!historyList.size()=" + historyList.size());
        if (historyList.size() > 0) {
            conversationBg.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            conversationBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the history screen with a plain intent that carries no extras.
     */
    public static void jump(Context mContext){
        Intent intent = new Intent(mContext, ChatHistroyActivity.class);
        mContext.startActivity(intent);
    }
}
