/*
 * Shows a letter-grouped contact list for choosing group members, with a checkbox bound to each
 * bean's iSelected flag. Header logic expects the list to be sorted by sortLetters: a row shows
 * its letter only if it is the first row with that section. Tapping a row flips the flag on the
 * bean itself, so whoever owns the list can read the selection. refreshList swaps in a new list
 * and redraws all rows.
 */
package core.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;
import core.chat.bean.ChatGroupCreateSortBean;

import java.util.List;

/**
 * 聊天联系人适配器
 * 展示联系人，分组展示
 *
 */
public class ChatGroupCreateAdapter extends RecyclerView.Adapter<ChatGroupCreateAdapter.GroupCreateViewHolder> implements SectionIndexer {

	/**
	 * Holds the caller's list reference, so changes made to beans here are visible to the caller.
	 */
	List<ChatGroupCreateSortBean> list;

	public ChatGroupCreateAdapter(List<ChatGroupCreateSortBean> mSortList) {
		this.list = mSortList;
	}

    @Override
    public GroupCreateViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_group_create_contact_item, null);
        GroupCreateViewHolder viewHolder = new GroupCreateViewHolder(itemLayoutView);
        return viewHolder;
    }
    
    @Override
	public void onBindViewHolder(GroupCreateViewHolder holder, int position) {
    	ChatGroupCreateSortBean bean = list.get(position);
        int section = getSectionForPosition(position);
        // Example with sortLetters B, B, C: row 1 has section 'B', whose first row is 0, so its
        // header stays hidden.
        if(position == getPositionForSection(section)){
        	holder.tvLetter.setVisibility(View.VISIBLE);
        	holder.tvLetter.setText(bean.sortLetters);
        }else{
        	holder.tvLetter.setVisibility(View.GONE);
        }
        
        if(bean.displayName == null){
        	// A null name is replaced on the bean itself, so later binds see an empty string.
        	bean.displayName = "";
        }
        
        holder.tvTitle.setText(bean.displayName);
        
        if(!TextUtils.isEmpty(bean.touxiangUrl)){
          ImageLoader.getInstance().displayImage(bean.touxiangUrl, holder.touxiangIv);
        }else{
          // Any pending load is cancelled so a recycled view does not receive a late image for an
          // earlier row.
          ImageLoader.getInstance().cancelDisplayTask(holder.touxiangIv);
          holder.touxiangIv.setImageDrawable(null);
        }
        
        // The checkbox always mirrors the bean, since views are reused across rows.
        holder.checkBox.setChecked(bean.iSelected);
	}
    
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
	public int getSectionForPosition(int position) {
		// The section is the char code of the first sort letter, for example "A" gives 65.
		return list.get(position).sortLetters.charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan for the first row whose upper-cased first letter equals the section, or -1
		// if none; it runs once per bind.
		for (int i = 0; i < getItemCount(); i++) {
			ChatGroupCreateSortBean bean = list.get(i);
			String sortStr = bean.sortLetters;
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 *
	 * @param str
	 * @return
	 */
	private String getAlpha(String str) {
		// Takes the first non-space character in upper case; anything outside A-Z becomes "#", for
		// example " zhang" gives "Z" and a digit gives "#". An empty string after trimming throws.
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (!sortStr.matches("[A-Z]")) {
			sortStr = "#";
		}
		return sortStr;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

    
	public class GroupCreateViewHolder extends RecyclerView.ViewHolder {

		@ViewInject(R.id.chat_group_contact_item_touxiang)
		public ImageView touxiangIv;
		@ViewInject(R.id.chat_group_contact_item_catalog)
		public TextView tvLetter;
		@ViewInject(R.id.chat_group_contact_item_username)
		public TextView tvTitle;
		@ViewInject(R.id.chat_group_contact_item_checkbox)
		public CheckBox checkBox;

		public GroupCreateViewHolder(View itemLayoutView) {
			super(itemLayoutView);
			ViewUtils.inject(this, itemLayoutView);
		}

		@OnClick(R.id.chat_group_contact_item_rl)
		public void rootlistener(View v) {
			// Toggles the tapped bean's selection in place.
			ChatGroupCreateSortBean bean = list.get(getPosition());
			if(bean.iSelected){
				bean.iSelected = false;
			} else {
				bean.iSelected = true;
			}
			SL.e(getClass().getName(), "bean.userId=" + bean.userId + "bean.iSelected=" + bean.iSelected);
			// Rebinding the row updates the checkbox to the new flag.
			notifyItemChanged(getPosition());
		}

	}

	public void refreshList(List<ChatGroupCreateSortBean> list){
		// Replaces the reference rather than copying, so the new list is shared with the caller.
		this.list = list;
		notifyDataSetChanged();
	}


}
