/*
 * Shows a group's member IDs as RecyclerView items, followed by an "add" control and, in admin
 * mode, a "delete" control, which initOwner appends to its own copy of the list. Until initOwner
 * is called, list is null and getItemCount reports no items. onBindViewHolder treats the last one
 * or two positions as controls and every other position as a member. Member items load their
 * avatar and name through SixinChatAPI, open a chat on tap and, in delete mode, show a delete
 * icon. The delete control and the delete icons change the shared isDelete and isCancle flags,
 * then rebind every item with notifyDataSetChanged.
 */
package core.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SixinChatAPI;
import core.chat.api.imevent.IM_GroupGetMembersEvent;
import core.chat.api.message.SixinContact;
import core.chat.manager.AppManager;
import core.chat.support.imageload.ImageLoaderUtil;
import core.chat.ui.ChatGroupCreateActivity;
import core.chat.ui.ChatWeixinActivity;
import core.chat.ui.GroupDetailActivity;
import core.chat.views.imageview.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupUserRecyleViewAdapter extends RecyclerView.Adapter<GroupUserRecyleViewAdapter.GroupUserRecyleViewViewHolder>{

    /**
     * Member IDs, followed by the literal entries "add" and "delete". onBindViewHolder finds those
     * entries by their position from the end, not by their text.
     */
    public List<String> list;
    IM_GroupGetMembersEvent im_groupGetMembersEvent;

    boolean isAdmin=false;
    /**
     * Every write in this class sets isDelete and isCancle to the same value. isCancle decides
     * whether the next tap on the delete control leaves delete mode or enters it.
     */
    boolean isDelete=false;//是否是删除模式
    boolean isCancle=false;

    /**
     * initOwner decides admin mode from the first entry only.
     */
    public List<IM_GroupGetMembersEvent.Admin> admins;//管理员


    @Override
    public GroupUserRecyleViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // The view is inflated with a null parent, so the RecyclerView does not apply the root
        // layout params from the item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_group_user_item,null);
        GroupUserRecyleViewViewHolder groupUserRecyleViewViewHolder = new GroupUserRecyleViewViewHolder(view);
        return groupUserRecyleViewViewHolder;
    }

    /*
    显示成员,添加和删除
     */
    @Override
    public void onBindViewHolder(final GroupUserRecyleViewViewHolder holder, final int position) {


        // Without admin mode, only the last position is a control. With 3 members the list has
        // size 4, and position 3 is "add".
        if (!isAdmin) {//如果不是管理员
            if (position == list.size() - 1) {//成员add
                // Holders are recycled from member items, which make the name visible and may show
                // the delete icon, so control items have to hide both again.
                holder.delete_icon.setVisibility(View.GONE);
                holder.groupUserName.setVisibility(View.GONE);
                holder.groupUser.setImageResource(R.drawable.chat_wx_groupdetail_add_selector);
                holder.groupUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatGroupCreateActivity.jump(AppManager.getAppManager().currentActivity(),
                                GroupDetailActivity.groupchatID);

                    }
                });

            } else {//成员
                initMember(holder,position);
            }
        } else {
            // In admin mode, the last two positions are controls. With 3 members the size is 5:
            // position 4 is the delete toggle, position 3 is "add", and positions 0 to 2 are
            // members.
            if (position == list.size()-1) {//delete_del del

                holder.delete_icon.setVisibility(View.GONE);
                holder.groupUserName.setVisibility(View.GONE);

                holder.groupUser.setImageResource(R.drawable.chat_wx_groupdetail_del_selector);
                holder.groupUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCancle) {//是取消
                            isCancle=false;
                            isDelete=false;

                        } else {//不是取消
                            isCancle=true;
                            isDelete=true;
                        }
                        // Every item is rebound so that each member item re-reads isDelete and
                        // shows or hides its delete icon.
                        notifyDataSetChanged();
                    }
                });

            } else if (position == list.size()-2) {//delete_user add
                holder.delete_icon.setVisibility(View.GONE);
                holder.groupUserName.setVisibility(View.GONE);
                holder.groupUser.setImageResource(R.drawable.chat_wx_groupdetail_add_selector);
                holder.groupUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatGroupCreateActivity.jump(AppManager.getAppManager().currentActivity(),
                                GroupDetailActivity.groupchatID);

                    }
                });
            } else {//选择性删除成员
               initMember(holder,position);

            }

        }



    }

    /*
      显示成员
     */
    public void initMember(final GroupUserRecyleViewAdapter.GroupUserRecyleViewViewHolder holder, final int position){

        // The lookup can return null, so the avatar and name code below both check for null.
        final SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact(list.get(position));
        // The avatar is loaded only when the contact has a non-empty URL. Without one, any pending
        // load is cancelled and the image cleared.
        if (sixinContact != null && !TextUtils.isEmpty(sixinContact.getTouxiangUrl())) {
            ImageLoader.getInstance().displayImage(sixinContact.getTouxiangUrl(),
                    holder.groupUser,
                    ImageLoaderUtil.getNoImgOptions());
        } else {
            ImageLoader.getInstance().displayImage(null, holder.groupUser,
                    ImageLoaderUtil.getNoImgOptions());
        }

        holder.groupUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member at position 0 never opens a chat. In delete mode it also never shows
                // a delete icon.
                if (position>0) {
                    SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact(list.get(position));
                    ChatWeixinActivity.jumpChatActivity(AppManager.getAppManager().currentActivity(),
                            list.get(position), sixinContact.getDisplayName(), sixinContact.getTouxiangUrl());
                }
            }
        });

        // The name is set on every bind because a recycled holder may still show another member's
        // name.
        holder.groupUserName.setText(sixinContact != null ? sixinContact.getDisplayName() : "");
        holder.groupUserName.setVisibility(View.VISIBLE);

        /**
         * 是否是删除模式
         */
        if (isDelete) {//是删除模式
            if (position == 0) {
                holder.delete_icon.setVisibility(View.GONE);
            } else {
                holder.delete_icon.setVisibility(View.VISIBLE);
            }
        } else {//不是删除模式
            holder.delete_icon.setVisibility(View.GONE);
        }

        // The listener is attached on every bind, but it can only be tapped while the icon is
        // visible, which happens only in delete mode.
        holder.delete_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delete mode ends before the removal request. The local list is not changed here,
                // so the member stays in the grid until initOwner is called again with new data.
                isDelete=false;
                isCancle=false;

                SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact(list.get(position));
                SixinChatAPI.getInstance().delGroupMember(GroupDetailActivity.groupchatID, sixinContact);
                notifyDataSetChanged();


            }
        });
    }

    @Override
    public int getItemCount() {
        // This returns 0 before initOwner has supplied a list, so onBindViewHolder never reads a
        // null list.
        return list==null?0:list.size();
    }


    /**
     * Shows a copy of the list with the "add" and, for the admin, "delete" entries appended; the
     * caller's list (the group contact keeps it) stays as it is. Admin mode requires the first admin
     * entry to have admin == 1. With 3 members, a non-admin list ends with size 4, where position 3
     * is "add".
     */
    public void initOwner(List<String> list,List<IM_GroupGetMembersEvent.Admin> owners){

        this.list = new ArrayList<>(list);
        this.admins=owners;
        // A null or empty admin list turns admin mode off, and only the "add" control is appended.
        if(admins!=null&&admins.size()>0&& 1 == admins.get(0).admin ) {
            isAdmin = true;//群主
            this.list.add("add");
            this.list.add("delete");
        } else {
            isAdmin = false;
            this.list.add("add");
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the avatar, name and delete icon views once for each inflated item, so that binding
     * reuses them.
     */
    class GroupUserRecyleViewViewHolder extends  RecyclerView.ViewHolder{

        public SmartImageView groupUser;
        public TextView groupUserName;
        public ImageView delete_icon;

        public GroupUserRecyleViewViewHolder(View itemView) {
            super(itemView);

            groupUser= (SmartImageView) itemView.findViewById(R.id.group_user);
            groupUserName= (TextView) itemView.findViewById(R.id.group_user_name);
            delete_icon= (ImageView) itemView.findViewById(R.id.delete_icon);
        }
    }

}
