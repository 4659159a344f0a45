/*
 * Shows the image messages of one conversation as full-screen, zoomable, swipeable pages, opening
 * on a chosen message. setSixinMessageList refills one shared list from the conversation and finds
 * the start index from the current message id. onCreate gives that same list object to the pager
 * adapter, so later refills in onResume appear after notifyDataSetChanged, and the screen closes
 * when no image messages remain. On each page, the menu icon opens the thumbnail grid, a tap
 * closes the viewer and a long press opens a dialog whose save entry reports where the image file
 * is.
 */
package core.chat.photo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.L;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.log.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 
 * 显示大图
 * 
 */
public class ChatShowPictureActivity extends Activity {
	
	static final String TOCHATUSERID = "toChatUserId";

	/**
	 * The adapter holds this same instance, so it is cleared and refilled in place, never
	 * replaced.
	 */
	List<SixinMessage> sixinMessageList = new ArrayList<SixinMessage>();

	private static final String CURRENT_MSGID = "currentMsgId";

	/**
	 * Index of the current message in sixinMessageList; if the id is not found it keeps its
	 * earlier value, which starts at 0.
	 */
	private int currentPosition;

	private String currentMsgId = null;

	private ImageLoader mImageLoader;

	@ViewInject(R.id.show_picture_viewPager)
	ViewPager show_picture_viewPager;

	private ShowPictureAdapter adapter;

	List<String> messageIds;

	SixinConversation conversation;

	private String toChatUserId;
	
	/**
	 * The list is built before the adapter so the pager can jump straight to currentPosition
	 * without a scroll animation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_showpicture);
		ViewUtils.inject(this);
		setSixinMessageList();
		
		L.e("currentMsgId=" + currentMsgId);
		mImageLoader = ImageLoader.getInstance();
		adapter = new ShowPictureAdapter(this, sixinMessageList);
		show_picture_viewPager.setAdapter(adapter);
		L.e("currentPosition=" + currentPosition);
		show_picture_viewPager.setCurrentItem(currentPosition, false);

	}

	@Override
	protected void onResume() {
		setSixinMessageList();
		if (sixinMessageList.size() == 0) {
			this.finish();// 如果消息全部删除 就关闭当前界面
		} else {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	Dialog mLoadingDialog;
	
	/**
	 * Opens the viewer for the given conversation, starting at the given message id.
	 */
	public static void jumpToShowPictureActivity(Context context, String toChatUserId, String currentMsgId) {
		Intent intent = new Intent(context, ChatShowPictureActivity.class);
		intent.putExtra(TOCHATUSERID, toChatUserId);
		intent.putExtra(CURRENT_MSGID, currentMsgId);
		context.startActivity(intent);
	}
	
	/**
	 * Rereads both extras on each call. For ids [a text, b image, c image] with current message c,
	 * the list becomes [b, c] and currentPosition is 1.
	 */
	private void setSixinMessageList(){
		sixinMessageList.clear();
		currentMsgId = getIntent().getStringExtra(CURRENT_MSGID);
		toChatUserId = getIntent().getStringExtra(TOCHATUSERID);
		conversation = SixinChatAPI.getInstance().getConversation(toChatUserId);
		messageIds = conversation.getMessageIdList();
		for (String messageId : messageIds) {
			SixinMessage message = SixinChatAPI.getInstance().getMessage(messageId);
			if(message.getType().intValue() == SixinMessage.Type.IMAGE.ordinal()){
				sixinMessageList.add(message);
				L.e("messageId="+message.getMsgId());
				if(currentMsgId!=null&&currentMsgId.equals(message.getMsgId())){
					currentPosition=  sixinMessageList.size()-1;
				}
				
			}
		}
		
		L.e("size=" + sixinMessageList.size());
	}

	private class ShowPictureAdapter extends PagerAdapter {

		private Context context;
		List<SixinMessage> sixinMessageList;

		public ShowPictureAdapter(Context context, List<SixinMessage> sixinMessageList) {
			this.context = context;
			this.sixinMessageList = sixinMessageList;
		}

		@Override
		public int getCount() {

			return sixinMessageList == null ? 0 : sixinMessageList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
		 * removed messages disappear.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final SixinMessage sixinMessage = sixinMessageList.get(position);
			
			View view = LayoutInflater.from(context).inflate(R.layout.chat_showpicture_item, null);
			PhotoView imageView = (PhotoView) view.findViewById(R.id.chat_showpicture_iv);
			ImageView iv_menu = (ImageView) view.findViewById(R.id.show_picture_iv_menu);
			ImageView video_play = (ImageView) view.findViewById(R.id.show_picture_iv_video_play);
			TextView video_time = (TextView) view.findViewById(R.id.show_picture_tv_video_time);

			iv_menu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the thumbnail grid for the same conversation.
					ChatShowPhotoGridViewActivity.jumpToShowPictureActivity(context, toChatUserId);
				}
			});

			imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y) {
					// 单击关闭当前界面
					ChatShowPictureActivity.this.finish();
				}
			});
			
			imageView.setOnLongClickListener(new View.OnLongClickListener(){
				@Override
				public boolean onLongClick(View v) {
					showDialog(context, position);
					// Returns false, so the long press is not marked as consumed.
					return false;
				}
			});
			
			if (sixinMessage.getType().intValue() == SixinMessage.Type.IMAGE.ordinal()) {
				video_time.setVisibility(View.GONE);
				video_play.setVisibility(View.GONE);
				
				imageView.setZoomable(true);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageMessageBody imageMessageBody = JSON.parseObject(sixinMessage.getMessagebody(),
						ImageMessageBody.class);

				if (sixinMessage.getDirect().intValue() == SixinMessage.Direct.SEND.ordinal()) {
					mImageLoader.displayImage("file://" + imageMessageBody.getLocalUrl(), imageView);
				} else {
					mImageLoader.displayImage(imageMessageBody.getServerUrl(), imageView);
				}
				// Only image messages get their page added to the container.
				container.addView(view);
			}else{
				view = null;
			}
			return view;
		}
	}

	/*
	 * 长按弹出的popmenu
	 */
	public void showDialog(final Context context,final int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_showpicture, null);
		View tv_zhuanfa = view.findViewById(R.id.dialog_showpic_tv_zhuanfa);
		
		View tv_save = view.findViewById(R.id.dialog_showpic_tv_save);
		
		tv_zhuanfa.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				T.ds(context,"转发");
				mLoadingDialog.dismiss();
			}
		});
		
		tv_save.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Same path lookup as the grid's save: the local path, or else the disk-cache file
				// for the server URL. Here the full file path is reported, not its folder, and the
				// dialog closes only for image messages.
				if (sixinMessageList.get(position).getType().intValue() == SixinMessage.Type.IMAGE.ordinal()) {
					ImageMessageBody imageMessageBody = JSON.parseObject(sixinMessageList.get(position).getMessagebody(),
							ImageMessageBody.class);
					String localPath = imageMessageBody.getLocalUrl();
					if(TextUtils.isEmpty(localPath)){
						//获取本地缓存图片地址
						File file = ImageLoader.getInstance().getDiskCache().get(imageMessageBody.getServerUrl());
						if(file!=null){
							localPath = file.getAbsolutePath();
						}
						
					}
					if(TextUtils.isEmpty(localPath)){
						T.ds(context,"保存失败！");
					}else{
						T.ds(context, "保存在"+":"+localPath);
					}
					
					mLoadingDialog.dismiss();
				}
			}
		});
			

		mLoadingDialog = new Dialog(context, R.style.chat_showpicture_dialog_show_style);
		mLoadingDialog.getWindow().setTitle(null);
		mLoadingDialog.setCancelable(true);
		mLoadingDialog.setContentView(view);
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}

		// The back key closes the dialog on key-down; returning false lets the dialog's default
		// key handling run as well.
		mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					mLoadingDialog.dismiss();
				}
				return false;
			}
		});
	}

	
}
