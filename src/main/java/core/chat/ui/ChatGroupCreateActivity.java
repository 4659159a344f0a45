/*
 * Lets the user pick phone contacts for a new group chat or for inviting into an existing group,
 * chosen by the chat id in the launching intent. onCreate injects views, registers on the
 * EventBus, reads the intent, then wires the side bar, list and pull-to-refresh frame. An
 * automatic refresh rebuilds the shared static list of contacts, marking some preselected, and the
 * adapter shows it. The title button then collects the selected ids and either opens the
 * group-create dialog or asks the API to invite them, and the result-handler methods toast the
 * outcome and close the screen.
 */
package core.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import core.chat.adapter.ChatGroupCreateAdapter;
import core.chat.api.SixinChatAPI;
import core.chat.api.imevent.IM_GroupCreateEvent;
import core.chat.api.imevent.IM_GroupInvite2GEvent;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinMobileContact;
import core.chat.application.ABaseFragmentActivity;
import core.chat.bean.ChatGroupCreateSortBean;
import core.chat.bean.ChatMobileListSortBean;
import core.chat.control.LoginControl;
import core.chat.log.T;
import core.chat.views.GroupCreatDialog;
import core.chat.views.navi.SideBar;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatGroupCreateActivity extends ABaseFragmentActivity {
    public static final long serialVersionUID = 0L;
    /**
     * Chat id passed by the caller; it may name a single user, a group (prefix "g") or be empty.
     */
    private String toChatId;

    @ViewInject(R.id.chat_wx_titlebar_title_tv)
    public TextView titlebarTitle;
    @ViewInject(R.id.chat_wx_titlebar_right_btn)
    public Button titlebarBtn;
    @ViewInject(R.id.chat_wx_titlebar_left_return)
    public View titlebarReturn;
    /**
     * Extra key shared by jump(Context, String) and initIntent.
     */
    public static final String INTENT_TOCHATID = "chatid";
    @ViewInject(R.id.activity_group_create_letterdialog) public TextView dialog;
    @ViewInject(R.id.activity_group_create_sidebar) public SideBar sideBar;
    @ViewInject(R.id.activity_group_create_layout_ptr_frame) public PtrFrameLayout frame;
    @ViewInject(R.id.activity_group_create_mRecyclerView)public RecyclerView mSortRecyclerView;

    /**
     * Static, so one list is shared by every instance; the adapter holds this same object, so it
     * is only ever cleared and refilled in place, never reassigned.
     */
    static List<ChatGroupCreateSortBean> mSortList = new ArrayList<>();
    ChatGroupCreateAdapter adapter;
    public LinearLayoutManager mRecyclerLayoutManager;
    public StoreHouseHeader header;
    /**
     * Header texts: index 0 is shown while loading, index 1 after a refresh completes.
     */
    public final String[] mStringList = new String[] {"LOAD...", "OK"};
    private SixinContact groupContact;// 有值赞明是群邀请动作，否则是建群。

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_create);
        ViewUtils.inject(this);
        // Registered before any request can be sent so the group result handlers can be reached;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initIntent();
        setupUI();
        initRecyclerView();
        initPtr();
    }

    @Override
    public void onDestroy() {
        // Unregistered first so no event reaches this activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initIntent() {
        Intent intent = getIntent();
        toChatId = intent.getStringExtra(INTENT_TOCHATID);
        le("联系人chatId=" + toChatId);
        // Only a non-empty id starting with "g" switches the screen into invite mode; a user id or
        // no id leaves groupContact null, meaning create mode.
        if(!TextUtils.isEmpty(toChatId)){
            if (toChatId.startsWith("g")) {
                groupContact = SixinChatAPI.getInstance().getSixinContact(toChatId);
            }
        }

    }

    private void setupUI() {
        titlebarTitle.setText("发起群聊");
        titlebarBtn.setText("确定");
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used to find its section in
                // the adapter.
                int position = adapter.getPositionForSection(s.charAt(0));
                // A negative position means no entry for that letter, so the list is not scrolled.
                if (position >= 0) {
                    mSortRecyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        });
    }


    private void initRecyclerView() {
        // The adapter wraps the static list directly, so later changes to mSortList appear after
        // notifyDataSetChanged.
        adapter = new ChatGroupCreateAdapter(mSortList);
        mSortRecyclerView.setAdapter(adapter);
        mSortRecyclerView.setHasFixedSize(true);
        mRecyclerLayoutManager = new LinearLayoutManager(this);
        mRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSortRecyclerView.setLayoutManager(mRecyclerLayoutManager);
    }

    private void initPtr() {
        header = new StoreHouseHeader(this);
        header.setPadding(0,  PtrLocalDisplay.dp2px(15), 0, 0);
        // The header starts with the loading text; onUIRefreshComplete swaps it to the finished
        // text.
        header.initWithString(mStringList[0]);
        frame.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
                // Runs once per completed refresh, so after the first refresh the header keeps
                // showing "OK".
                header.initWithString(mStringList[1]);
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean b, byte b1, PtrIndicator ptrIndicator) {
                header.onUIPositionChange(ptrFrameLayout, b, b1, ptrIndicator);
            }
        });
        // The header is both the visible header view and a UI handler, so it also receives the
        // frame's position and state callbacks.
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        // The first load is triggered by this automatic refresh 300 ms after setup rather than
        // directly in onCreate, so the list starts empty until it runs.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                frame.autoRefresh(true, 1000);
            }
        }, 300);

        frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull is only allowed when the recycler view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSortRecyclerView, view1);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
                // The list rebuild runs on the UI thread after a 900 ms delay, then the adapter
                // and side bar are refreshed before the frame is told the refresh is done.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            getfriendContactList();
                            adapter.notifyDataSetChanged();
                        sideBar.setExistLetters();
                        //刷新完成
                        ptrFrameLayout.refreshComplete();
                    }
                }, 900);
            }
        });

    }

    final void getfriendContactList() {
        // Cleared first so repeated refreshes do not duplicate entries.
        mSortList.clear();
        List<String> sortList = SixinChatAPI.getInstance().getMobileContactList();
        Iterator<String> iterator = sortList.iterator();
        while (iterator.hasNext()) {
            String userId = iterator.next();
            // Null ids from the API list are skipped.
            if(userId != null){
                SixinMobileContact sixinMobileContact = SixinChatAPI.getInstance()
                        .getMobileContact(userId);
                // Contacts without a mobile number are left out of the list.
                if (null != sixinMobileContact.getMobileNumber()) {
                    ChatGroupCreateSortBean bean = new ChatGroupCreateSortBean(ChatMobileListSortBean.TYPE_NORMALCONTACT);
                    bean.displayName = sixinMobileContact.getMobileName();
                    bean.userMobile = sixinMobileContact.getMobileNumber();
                    bean.sortLetters = sixinMobileContact.getSortLetters();
                    bean.userCenterId = sixinMobileContact.getUserCenterId();
                    bean.userId = sixinMobileContact.getUserId();
                    // The avatar comes from the chat contact looked up by the same user id, not
                    // from the mobile contact.
                    bean.touxiangUrl = SixinChatAPI.getInstance().getSixinContact(sixinMobileContact.getUserId()).getTouxiangUrl();
                    // A contact whose id equals the launching chat id starts selected, so opening
                    // from a one-to-one chat preselects that person.
                    if(!TextUtils.isEmpty(toChatId)){
                        if(toChatId.equals(bean.userId)){
                            bean.iSelected = true;
                        }
                    }
                    // In invite mode each contact already in the group's member list is also
                    // preselected.
                    if(groupContact != null){
                        List<String> groupMemberlist = groupContact.getGroupMemeberList();
                        if(groupMemberlist != null){
                            if(groupMemberlist.contains(bean.userId)){
                                bean.iSelected = true;
                            }
                        }
                    }
                    mSortList.add(bean);
                }
            }
        }
le("getfriendContactList--mSortList="+mSortList);
    }


    private void addStart(List<ChatGroupCreateSortBean> mSortList) {
        // 增加星标的cmd项。
        ChatGroupCreateSortBean bean1 = new ChatGroupCreateSortBean(ChatMobileListSortBean.TYPE_CMD);
        ChatGroupCreateSortBean bean2 = new ChatGroupCreateSortBean(ChatMobileListSortBean.TYPE_CMD);
        ChatGroupCreateSortBean bean3 = new ChatGroupCreateSortBean(ChatMobileListSortBean.TYPE_CMD);
        bean1.displayName = "新的朋友";
        bean1.sortLetters = SideBar.sections[0];
        bean2.displayName = "群聊";
        bean2.sortLetters = SideBar.sections[0];
        mSortList.add(bean1);
        mSortList.add(bean2);
        bean3.displayName = "我是星标朋友";
        bean3.sortLetters = SideBar.sections[1];
        mSortList.add(bean3);
    }


    public static void jump(Context context) {
        Intent intent = new Intent(context, ChatGroupCreateActivity.class);
        // With CLEAR_TOP, an existing instance of this activity in the task has the activities
        // above it cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * @param context
     *            上下文
     * @param chatIdTo
     *            接受方的聊天Id
     */
    public static void jump(Context context,String chatIdTo) {
        Intent intent = new Intent(context, ChatGroupCreateActivity.class);
        intent.putExtra(INTENT_TOCHATID,chatIdTo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /*
     * 发起新群的回调处理
     */
    public void EventMainThread(IM_GroupCreateEvent event) {
        // An empty group id is treated as failure: a toast is shown and the screen stays open.
        if (!TextUtils.isEmpty(event.groupId)) {
            le("建群成功！" + event.groupId);
            // The id is prefixed with "g" to form the group chat id, e.g. "42" becomes "g42", the
            // same prefix initIntent tests for.
            String groupid = "g"+event.groupId;
            ChatWeixinActivity.jumpChatActivity(ChatGroupCreateActivity.this, groupid);
            finish();
        } else {
            T.s(ChatGroupCreateActivity.this, "建群失败!请稍后重试...");
            T.ds(ChatGroupCreateActivity.this, "开发提示\n：" + event);
        }
    }

    /*
     * 邀请进群的回调处理
     */
    public void onEventMainThread(IM_GroupInvite2GEvent event) {
        // Only the exact state "success" closes the screen; any other state shows the server's
        // error message, or a generic one when that is empty.
        if("success".equals(event.state)){
            T.s(ChatGroupCreateActivity.this, "发送邀请成功！");
            finish();
        }else{
            if(!TextUtils.isEmpty(event.errMsg)){
                T.s(ChatGroupCreateActivity.this, event.errMsg);
            }else{
                T.s(ChatGroupCreateActivity.this, "操作失败！请稍后重试！");
            }
        }
    }


    @OnClick({2131361979, 2131361980, 2131361982})
    public void titleBarListen(View titlebarbtn) {
        // The right button's action depends on the mode set in initIntent: a null groupContact
        // means create, otherwise invite.
        switch (titlebarbtn.getId()) {
            case R.id.chat_wx_titlebar_right_btn: // 右上角按钮的点击处理
                if(groupContact == null){
                    groupCreate();
                }else{
                    groupInvite2G();
                }
                break;
            case R.id.chat_wx_titlebar_left_return: // 左上角返回按钮的点击处理
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 群邀请。
     * */
    private void groupInvite2G() {
        ArrayList<String> groupmemberList = new ArrayList<String>();
        // Every selected entry is sent, including members preselected because they are already in
        // the group.
        for(ChatGroupCreateSortBean bean: mSortList){
            le("goCreatGroup="+bean);
            if(bean.iSelected){
                groupmemberList.add(bean.userId);
            }
        }
        T.ds(this, "共选中："+groupmemberList.size());
        // Nothing is requested when no contact is selected.
        if(groupmemberList.size() > 0){
            SixinChatAPI.getInstance().reqGroupInviteUser2G(toChatId, groupmemberList);
        }
    }

    /**
     * 组装被建群成员list<userId>
     * */
    private void groupCreate() {
        ArrayList<String> groupmemberList = new ArrayList<String>();
        for(ChatGroupCreateSortBean bean: mSortList){
            le("goCreatGroup="+bean);
            // Entries whose user-center id, in string form, equals the logged-in user id are
            // excluded, so the current user is never added as a member of the new group.
            if(bean.iSelected && !String.valueOf(bean.userCenterId).equals(LoginControl.getUserId())){
                groupmemberList.add(bean.userId);
            }
        }
       T.ds(this, "共选中："+groupmemberList.size());
       // The dialog receives the member list and is shown only when at least one other contact is
       // selected.
       if(groupmemberList.size() > 0){
           GroupCreatDialog groupDialog = new GroupCreatDialog();
           groupDialog.groupmemberList = groupmemberList;
           groupDialog.show(getFragmentManager(),"groupcreate");
        }
    }
}
