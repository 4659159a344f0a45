/*
 * Runs a group chat's settings screen: the member grid, the group name, pin and mute switches, and
 * actions to rename the group, set one's own nickname, clear history and dissolve the group.
 * onCreate injects the views, registers with EventBus, builds the UI from the stored conversation
 * and contact, and then either shows the members cached on the contact or asks SixinChatAPI for
 * the member list and group info. Replies come back as events to the onEventMainThread handlers,
 * which update the title, the name and the grid, and write the member list back to the contact.
 * The static groupchatID and groupDetailActivity fields are shared by every instance.
 */
package core.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import core.chat.adapter.GroupUserRecyleViewAdapter;
import core.chat.api.SixinChatAPI;
import core.chat.api.imevent.IM_GroupDelMemberEvent;
import core.chat.api.imevent.IM_GroupDropEvent;
import core.chat.api.imevent.IM_GroupGetMembersEvent;
import core.chat.api.imevent.IM_GroupInfoEvent;
import core.chat.api.imevent.IM_GroupInvite2GEvent;
import core.chat.api.imevent.IM_GroupOutEvent;
import core.chat.api.imevent.IM_GroupUpdateNameEvent;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinConversation;
import core.chat.application.ABaseFragmentActivity;
import core.chat.http.ChatHttp;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.log.L;
import core.chat.log.T;
import core.chat.views.FullyGridLayoutManager;
import core.chat.views.dialog.ConfirmDialog;
import core.chat.views.dialog.GroupChatNameDialog;
import core.chat.views.dialog.GroupChatNickNameDialog;
import core.chat.views.imageview.SmartImageView;
import core.chat.views.switchbutton.SwitchButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click and checked-change listener for the controls wired in initUI and
 * addListener, telling them apart by view id.
 */
public class GroupDetailActivity extends ABaseFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final long serialVersionUID = 0L;
    @ViewInject(R.id.rl_group_find_content)
    private RelativeLayout rl_group_find_content;
    @ViewInject(R.id.rl_group_save_contacts)
    private RelativeLayout rl_group_save_contacts;
    @ViewInject(R.id.rl_group_size)
    private RelativeLayout rl_group_size;
    @ViewInject(R.id.rl_group_tag)
    private RelativeLayout rl_group_tag;
    @ViewInject(R.id.rl_group_tag_img)
    private SmartImageView rl_group_tag_img;
    @ViewInject(R.id.rl_group_top_chat)
    private RelativeLayout rl_group_top_chat;
    @ViewInject(R.id.rl_group_delete_exit)
    private Button rl_group_delete_exit;
    /**
     * Points at the most recently created instance; onDestroy clears it only while it still points
     * at the instance being destroyed.
     */
    public static Activity groupDetailActivity = null;
    @ViewInject(R.id.rl_group_change_chatbg)
    public RelativeLayout rl_group_change_chatbg;
    @ViewInject(R.id.rl_group_no_message)
    private RelativeLayout rl_group_no_message;
    @ViewInject(R.id.tv_group_chat_name)
    private TextView tv_group_chat_name;
    @ViewInject(R.id.activity_group_detail_ll)
    private LinearLayout group_detail_ll;
    private List<String> list = new ArrayList<>();
    @ViewInject(R.id.chat2_tv_title)
    private TextView actionbar_title;
    @ViewInject(R.id.chat2_tv_letf)
    private TextView actionbar_left_title;
    public static String groupchatID;
    /**
     * Only ever the empty string here, so the name view starts blank until IM_GroupInfoEvent
     * supplies a name.
     */
    private String grouchatName = "";
    /**
     * Holds the name typed in the rename dialog; it is shown only once IM_GroupUpdateNameEvent
     * reports success.
     */
    String groupName;
    private SixinConversation conversation;
    private SixinContact group;

    @ViewInject(R.id.activity_group_detail_btn_istop)
    private SwitchButton btnIsTop;
    @ViewInject(R.id.activity_group_detail_btn_isshow)
    private SwitchButton btnShowMemberName;
    @ViewInject(R.id.activity_group_detail_btn_unNotify)
    private SwitchButton btnUnNotify;
    @ViewInject(R.id.rl_group_name)
    private RelativeLayout rl_group_name;
    @ViewInject(R.id.rl_group_chat_clear)
    private RelativeLayout rl_group_chat_clear;
    @ViewInject(R.id.activity_group_member_mRecyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_group_my_name)
    private RelativeLayout rl_group_my_name;
    private GroupUserRecyleViewAdapter mAdapter;
    @ViewInject(R.id.activity_group_detail_rl_report)
    private RelativeLayout rl_report;
    private FullyGridLayoutManager mRecyclerLayoutManager;
    public SixinContact groupContact;
    /**
     * Holds the last member-list reply; requesGroupMembers reads its uids when it persists the
     * list.
     */
    public IM_GroupGetMembersEvent im_groupGetMembersEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ViewUtils.inject(this);
        // Registration comes before the member and info requests below, so their reply events
        // reach the handlers in this class.
        EventBus.getDefault().register(this);
        groupDetailActivity = this;
        // groupchatID is static, so opening a second instance overwrites the id every existing
        // instance reads; onResume reads it back for the screen in front.
        groupchatID = getIntent().getStringExtra("groupId");
        // initUI looks up the conversation and contact by groupchatID, so the id has to be
        // assigned first.
        this.initUI();
        if(!TextUtils.isEmpty(groupchatID)){
            this.groupContact = SixinChatAPI.getInstance().getSixinContact(groupchatID);
        }
        if ((this.groupContact != null)){
            // If the contact needs no request and has a cached member list, that list is shown
            // with an empty admin list, so initList moves no one. Otherwise both the member list
            // and the group info are requested.
            if ((!this.groupContact.canRequest() && this.groupContact.getGroupMemeberList()!= null)) {
                List<IM_GroupGetMembersEvent.Admin> admins = new ArrayList<>();
                this.showMemebers(this.groupContact.getGroupMemeberList(), admins);
            }else {
                SixinChatAPI.getInstance().reqGroupMemberList(groupchatID);
                SixinChatAPI.getInstance().reqGroupGetInfo(groupchatID);
            }
        }
        this.addListener();
    }

    public static void jumpGroupDetailActivity(Context context, String groupchatID) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("groupId", groupchatID);
        context.startActivity(intent);
    }

    /**
     * Reorders uids in place, hands them to the adapter, and sets the title from the count; for
     * example, 5 uids give "聊天信息(5)人".
     */
    public void showMemebers(List<String> uids, List<IM_GroupGetMembersEvent.Admin> admins) {
        this.initList(uids, admins);
        this.mAdapter.initOwner(uids, admins);
        this.le("showMemebers=" + uids.toString());
        this.actionbar_title.setText("聊天信息(" + uids.size() + ")人");
    }

    // Moves the first member flagged as admin to the front of the list.
    public void initList(List<String> uids, List<IM_GroupGetMembersEvent.Admin> admins) {
        boolean isTrue = false;

        // Only the first admin that is found is moved, and the outer loop stops right after the
        // list changes. For example, [a, b, c] with c flagged admin == 1 becomes [c, a, b].
        for (String id : uids) {
            for (IM_GroupGetMembersEvent.Admin admin : admins) {
                if (1 == admin.admin && id.equals(admin.userId)) {
                    uids.remove(admin.userId);
                    uids.add(0, admin.userId);
                    isTrue = true;
                    break;
                }
            }

            if (isTrue) {
                break;
            }
        }
    }

    public void onEventMainThread(IM_GroupInfoEvent im_groupInfoEvent) {
        if (im_groupInfoEvent.group != null && !TextUtils.isEmpty(im_groupInfoEvent.group.groupName))
            this.tv_group_chat_name.setText(im_groupInfoEvent.group.groupName);
    }

    public void requesGroupMembers(List<String> uids) {
        if (uids != null) {
            // Builds a comma-joined list holding only the digits of each id. For example, ["u12",
            // "x", "ab34"] gives "12,,34", because an id with no digits leaves an empty entry.
            StringBuffer requsetIds = new StringBuffer();
            StringBuffer userCentId = new StringBuffer();
            // The iteration holds the list's monitor while it reads every id.
            synchronized (uids) {
                char[] userIds;
                for (String id : uids) {
                    userCentId.setLength(0);
                    userIds = id.toCharArray();

                    for (char userId : userIds) {
                        if (Character.isDigit(userId))
                            userCentId.append(userId);
                    }

                    requsetIds.append(userCentId.toString());
                    requsetIds.append(",");
                }
            }

            // Drops the trailing comma; an empty list gives "".
            String userCentIds = requsetIds.length() > 0 ? requsetIds.deleteCharAt(requsetIds.length() - 1).toString() : "";
            // The profile reply arrives as FastQuerySellerInfomationEvent, and its handler
            // refreshes the grid.
            ChatHttp.getInstance().fastQuerySellerInfomation(userCentIds, this);
            T.ds(this, "开发提示\n正在请求群成员的用户信息：" + userCentIds);
            // Reads the stored member event rather than the uids argument; the handler assigns
            // that event before it calls this method. The list is saved to the contact both as a
            // list and as JSON.
            this.groupContact.setGroupMemeberList(this.im_groupGetMembersEvent.uids);
            this.groupContact.setGroupMembersJson(JSON.toJSONString(this.im_groupGetMembersEvent.uids));
            SixinChatAPI.getInstance().saveSixinContact(this.groupContact);
        }
    }

    private void genGroupHead() {
    }

    /**
     * Redraws the grid so members pick up the profile data that was just fetched.
     */
    public void onEventMainThread(FastQuerySellerInfomationEvent fastQuerySellerInfomationEvent) {
        L.e(this.getClass().getName(), "查询成功：" + fastQuerySellerInfomationEvent);
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Profiles are requested and the list is saved before showMemebers reorders it, so the saved
     * JSON keeps the server's order. The grid is redrawn only when both uids and admins are
     * present.
     */
    public void onEventMainThread(IM_GroupGetMembersEvent _im_groupGetMembersEvent) {
        this.im_groupGetMembersEvent = _im_groupGetMembersEvent;
        this.requesGroupMembers(this.im_groupGetMembersEvent.uids);
        if (this.mAdapter != null && this.im_groupGetMembersEvent.uids != null && this.im_groupGetMembersEvent.admins != null)
            this.showMemebers(this.im_groupGetMembersEvent.uids, this.im_groupGetMembersEvent.admins);
    }

    /**
     * Shows the outcome and closes the screen whether the dissolve succeeded or failed.
     */
    public void onEventMainThread(IM_GroupDropEvent im_groupDropEvent) {
        if ("success".equals(im_groupDropEvent.state)) {
            T.show(this, "该群已解散成功", 500);
        } else {
            T.show(this, "该群解散失败", 500);
        }

        this.finish();
    }

    /**
     * Shows the outcome and closes the screen whether leaving succeeded or failed.
     */
    public void onEventMainThread(IM_GroupOutEvent im_groupOutEvent) {
        if ("success".equals(im_groupOutEvent.state)) {
            T.show(this, "成功退群", 500);
        } else {
            T.show(this, "退群失败", 500);
        }

        this.finish();
    }

    /**
     * On success it requests the member list again, and the IM_GroupGetMembersEvent that comes
     * back redraws the grid without the removed member.
     */
    public void onEventMainThread(IM_GroupDelMemberEvent im_groupDelMemberEvent) {
        if ("success".equals(im_groupDelMemberEvent.state)) {
            T.show(this, "踢除用户成功", 500);
            SixinChatAPI.getInstance().reqGroupMemberList(groupchatID);
        } else {
            T.show(this, "踢除用户失败", 500);
        }
    }

    /**
     * On success it refreshes the members; on failure it prefers the server's error text and
     * otherwise shows a generic retry message.
     */
    public void onEventMainThread(IM_GroupInvite2GEvent invite2GEvent) {
        if ("success".equals(invite2GEvent.state)) {
            SixinChatAPI.getInstance().reqGroupMemberList(groupchatID);
        } else if (!TextUtils.isEmpty(invite2GEvent.errMsg)) {
            T.s(this, invite2GEvent.errMsg);
        } else {
            T.s(this, "操作失败！请稍后重试！");
        }
    }

    /**
     * Shows the name saved by the rename dialog, because the event carries only the outcome.
     */
    public void onEventMainThread(IM_GroupUpdateNameEvent im_groupUpdateNameEvent) {
        if ("success".equals(im_groupUpdateNameEvent.state)) {
            this.tv_group_chat_name.setText(this.groupName);
        } else {
            T.s(this, "修改群昵称失败");
        }
    }

    /**
     * The switches are set from stored state here, before addListener attaches onCheckedChanged,
     * so these first values do not trigger the change handler. Notify type 3 is shown as muted.
     */
    private void initUI() {
        this.actionbar_title.setVisibility(View.VISIBLE);
        this.tv_group_chat_name.setText(grouchatName);
        this.rl_report.setOnClickListener(this);
        this.conversation = SixinChatAPI.getInstance().getConversation(groupchatID);
        this.group = SixinChatAPI.getInstance().getSixinContact(groupchatID);
        if (this.conversation != null && this.conversation.getIsMustTop()) {
            this.btnIsTop.setChecked(true);
        } else {
            this.btnIsTop.setChecked(false);
        }

        if (this.group != null && this.group.getNotifyType() == 3) {
            this.btnUnNotify.setChecked(true);
        } else {
            this.btnUnNotify.setChecked(false);
        }

        this.mAdapter = new GroupUserRecyleViewAdapter();
        this.recyclerView.setAdapter(this.mAdapter);
        this.recyclerView.setHasFixedSize(true);
        // A grid of 4 columns lays out the member avatars.
        this.mRecyclerLayoutManager = new FullyGridLayoutManager(this, 4);
        this.mRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.mRecyclerLayoutManager);
    }

    private void addListener() {
        this.rl_group_name.setOnClickListener(this);
        this.rl_group_chat_clear.setOnClickListener(this);
        this.rl_group_find_content.setOnClickListener(this);
        this.rl_group_save_contacts.setOnClickListener(this);
        this.rl_group_size.setOnClickListener(this);
        this.rl_group_tag.setOnClickListener(this);
        this.rl_group_tag_img.setOnClickListener(this);
        this.rl_group_top_chat.setOnClickListener(this);
        this.rl_group_delete_exit.setOnClickListener(this);
        this.rl_group_my_name.setOnClickListener(this);
        this.actionbar_left_title.setOnClickListener(this);
        this.rl_group_change_chatbg.setOnClickListener(this);
        this.btnIsTop.setOnCheckedChangeListener(this);
        this.btnUnNotify.setOnCheckedChangeListener(this);
        this.btnShowMemberName.setOnCheckedChangeListener(this);
    }

    /**
     * Each dialog case sends its request only from the dialog's callback, so nothing changes until
     * the user confirms.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_group_name:
                GroupChatNameDialog groupDialog = new GroupChatNameDialog(this, R.style.ChatRoundDialogStyle, new GroupChatNameDialog.GroupChatNameDialogListener() {
                    public boolean sure(String name) {
                        // The name is stored before the request so the update-name handler can
                        // show it on success.
                        GroupDetailActivity.this.groupName = name;
                        SixinChatAPI.getInstance().updateGroupName(GroupDetailActivity.this.groupchatID, GroupDetailActivity.this.groupName);
                        return true;
                    }
                });
                groupDialog.setTitle("群昵称");
                groupDialog.setTips("设置群昵称");
                groupDialog.show();
                break;
            case R.id.rl_group_my_name:
                GroupChatNickNameDialog dialog = new GroupChatNickNameDialog(this, R.style.ChatRoundDialogStyle, new GroupChatNickNameDialog.ICallBackListener() {
                    public void callBack(String name) {
                        SixinChatAPI.getInstance().updateGroupMyName(GroupDetailActivity.this.groupchatID, name);
                    }
                });
                dialog.show();
                break;
            case R.id.rl_group_chat_clear:
                ConfirmDialog chatClearDialog = new ConfirmDialog(this, new ConfirmDialog.ICallBackListener() {
                    public void callBack() {
                        SixinChatAPI.getInstance().delMessagesByContactId(GroupDetailActivity.this.groupchatID);
                        T.show(GroupDetailActivity.this, "清空成功", 500);
                    }
                });
                chatClearDialog.show();
                break;
            case R.id.rl_group_delete_exit:
                ConfirmDialog comfirmDialog = new ConfirmDialog(this, new ConfirmDialog.ICallBackListener() {
                    public void callBack() {
                        // Sends the dissolve request and closes the screen straight away, without
                        // waiting for the reply.
                        SixinChatAPI.getInstance().reqGroupDrop(GroupDetailActivity.this.groupchatID);
                        GroupDetailActivity.this.finish();
                    }
                });
                comfirmDialog.setTitle("删除并退出之后，将不再接收此群聊信息");
                comfirmDialog.show();
                break;
            // The back text closes the screen; this is the last case, so it has no break.
            case R.id.chat2_tv_letf:
                this.finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.activity_group_detail_btn_istop:
                if (b) {
                    this.conversation.setIsMustTop(true);
                } else {
                    this.conversation.setIsMustTop(false);
                }
                break;
            case R.id.activity_group_detail_btn_unNotify:
                if (b) {
                    this.group.setNotifyType(3);
                } else {
                    this.group.setNotifyType(0);
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another instance may have replaced the static id, so this screen's id is read again.
        groupchatID = getIntent().getStringExtra("groupId");
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no further events reach a screen that is closing, then clears the
        // static reference only if it still points here.
        EventBus.getDefault().unregister(this);
        if (groupDetailActivity == this) {
            groupDetailActivity = null;
        }
        super.onDestroy();
    }
}
