/*
 * Lists phone-book contacts grouped by sort letter. The backing list holds only mobile numbers;
 * each bind resolves the mobile contact by number and then its chat contact by user id through the
 * chat API. A header letter appears only on the first row of each section, found by scanning from
 * the top. Tapping a row opens a chat with that contact's user id and phone-book name.
 * addMobileContact asks the API to query and add a number, then redraws every row.
 */
package core.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinMobileContact;
import core.chat.ui.ChatWeixinActivity;

import java.util.List;

/**
 * 手机联系人适配器
 * 
 */
public class ChatMobileListAdapter extends RecyclerView.Adapter<ChatMobileListAdapter.MobileViewHolder> implements SectionIndexer {

    private List<String> list = null;

    public ChatMobileListAdapter() {
        // The list reference is taken once here; rows are always read from this same object.
        list = SixinChatAPI.getInstance().getMobileContactList();
    }


    @Override
    public MobileViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    	View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_mobile_contact_item, null);
        MobileViewHolder viewHolder = new MobileViewHolder(itemLayoutView);
        return viewHolder;
    }
    
    @Override
	public void onBindViewHolder(MobileViewHolder mobileViewHolder,
			int position) {
    	
    	
    	String mobileNumber = list.get(position);
    	// Two lookups per row: number to mobile contact, then its user id to chat contact.
    	SixinMobileContact mContent =SixinChatAPI.getInstance().getMobileContact(mobileNumber);
    	SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact(mContent.getUserId());
        int section = getSectionForPosition(position);
        
        if(position == getPositionForSection(section)){
        	mobileViewHolder.tvLetter.setVisibility(View.VISIBLE);
        	mobileViewHolder.tvLetter.setText(mContent.getSortLetters());
        }else{
        	mobileViewHolder.tvLetter.setVisibility(View.GONE);
        }
        
        if(mContent.getMobileName() == null){
        	// A null phone-book name is replaced on the contact itself, so later binds see an
        	// empty string.
        	mContent.setMobileName("");
        }
        
        mobileViewHolder.tvTitle.setText(mContent.getMobileName());
        
        if(!TextUtils.isEmpty(sixinContact.getTouxiangUrl())){
        	ImageLoader.getInstance().displayImage(sixinContact.getTouxiangUrl(), mobileViewHolder.touxiangIv);
        }else{
        	// Cancelling the pending load stops a recycled view from showing a previous row's
        	// avatar.
        	ImageLoader.getInstance().cancelDisplayTask(mobileViewHolder.touxiangIv);
        	mobileViewHolder.touxiangIv.setImageDrawable(null);
        }
	}
    
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
	public int getSectionForPosition(int position) {
    	
    	String mobileNumber = list.get(position);
    	SixinMobileContact mContent =SixinChatAPI.getInstance().getMobileContact(mobileNumber);
    	// The section is the char code of the first sort letter, for example "M" gives 77.
    	return mContent.getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// Each step of the scan looks the contact up again; it returns the first row whose
		// upper-cased letter matches, or -1.
		for (int i = 0; i < getItemCount(); i++) {
			String mobileNumber = list.get(i);
			SixinMobileContact mContent =SixinChatAPI.getInstance().getMobileContact(mobileNumber);
			String sortStr = mContent.getSortLetters();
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
		// Takes the first non-space character in upper case and replaces anything outside A-Z with
		// "#"; an empty string after trimming throws.
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (!sortStr.matches("[A-Z]")) {
			sortStr = "#";
		}
		return sortStr;
	}

	@Override
	public Object[] getSections() {
		// No section array is provided.
		return null;
	}

    
	public class MobileViewHolder extends RecyclerView.ViewHolder {

		@ViewInject(R.id.chat_mobile_contact_item_touxiang)
		public ImageView touxiangIv;
		@ViewInject(R.id.chat_mobile_contact_item_catalog)
		public TextView tvLetter;
		@ViewInject(R.id.chat_mobile_contact_item_username)
		public TextView tvTitle;
		

		public MobileViewHolder(View itemLayoutView) {
			super(itemLayoutView);
			ViewUtils.inject(this, itemLayoutView);
		}

        @OnClick(R.id.chat_mobile_contact_rl)
		public void rootListerner(View v) {
            String mobileNumber = list.get(getPosition());
			SixinMobileContact mContent =SixinChatAPI.getInstance().getMobileContact(mobileNumber);
			// The last argument is passed as null.
			ChatWeixinActivity.jumpChatActivity(v.getContext(), mContent.getUserId(),
					mContent.getMobileName(),
					null
					);
		}
	}

    public void addMobileContact(String mobileNumber) {
		// The whole list is redrawn after the API call, not just one row.
		SixinChatAPI.getInstance().queryAndAddMobileContactList(mobileNumber);
		notifyDataSetChanged();
	}

}
