/*
 * Shows every image message of one conversation as a grid of thumbnails. A title-bar button
 * switches between a browsing mode and a select mode, and select mode shows a checkbox on each
 * cell plus a bottom action bar. onCreate injects the views, then initData builds the image
 * options and the adapter, fills the grid through setAllImgs and applies the mode through
 * setOptionType. Checkbox clicks in the adapter collect message ids in selectedItem, and the
 * preview, delete and save branches of clickListener act on those ids. Tapping a cell opens the
 * full-size pager at that message.
 */
package core.chat.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.L;

import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.VideoMessageBody;
import core.chat.log.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示聊天中的图片
 *
 */
public class ChatShowPhotoGridViewActivity extends Activity{


	private static String TAG = ChatShowPhotoGridViewActivity.class.getName();
	
	/**
	 * Intent extra key for the conversation id; jumpToShowPictureActivity writes it and setAllImgs
	 * reads it.
	 */
	static final String TOCHATUSERID = "toChatUserId";
	
	@ViewInject(R.id.chat_wx_titlebar_left_return)
	View rl_return;

	@ViewInject(R.id.chat_wx_titlebar_right_tv)
	TextView btn_option;
	
	private GridView gridview;

	private ProgressDialog mProgressDialog;

	private List<MediaFile> mAllImgs;
	/**
	 * Ids of the messages whose checkboxes are ticked; setOptionType empties it on every mode
	 * change, so a selection never outlives a switch of mode.
	 */
	ArrayList<String> selectedItem;

	boolean forResult = false;
	
	@ViewInject(R.id.chat_wx_titlebar_title_tv)
	TextView tv_select_num_hint;

	
	@ViewInject(R.id.iv_showPhoto_gridview_delete)
	ImageView iv_showPhoto_gridview_delete;
	@ViewInject(R.id.iv_showPhoto_gridview_zhuanfa)
	ImageView iv_showPhoto_gridview_zhuanfa;
	@ViewInject(R.id.iv_showPhoto_gridview_save)
	ImageView iv_showPhoto_gridview_save;
	
	
	@ViewInject(R.id.bottom_option_ll)
	View bottom_option_ll;
	
	private GridAdapter gridAdatper;// 显示的adapter
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;

	
	public static final String PREVIEW = "PREVIEW";

	/**
	 * Request code passed to startActivityForResult when the selection is previewed.
	 */
	public static final int PREVIEW_PHOTO = 100;

	private boolean isRawPhoto = false;
	
	/**
	 * Normal mode hides the checkboxes and the bottom bar, and select mode shows them; the value
	 * lives in currentOptionType.
	 */
	static final int OPTION_TYPE_NOMAL = 0;
	static final int OPTION_TYPE_SELECT = 1;
	
	/**
	 * selectedItem must exist before initData runs, because initData ends in setOptionType, which
	 * clears it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gridview_show_photo);
		ViewUtils.inject(this);
		selectedItem = new ArrayList<String>();

		initData();

	}
	
	/**
	 * 显示所有图片
	 */
	private void setAllImgs() {
		// Rebuilds the list from scratch on each call, so messages removed by the delete branch
		// drop out. Message ids are walked in conversation order and only IMAGE-type messages are
		// kept.
		mAllImgs  = new ArrayList<MediaFile>();
		toChatUserId = getIntent().getStringExtra(TOCHATUSERID);
		SixinConversation conversation = SixinChatAPI.getInstance().getConversation(toChatUserId);
		List<String> messageIds = conversation.getMessageIdList();
		for(String messageId : messageIds){
			SixinMessage message = SixinChatAPI.getInstance().getMessage(messageId);
			if(message.getType().intValue()==SixinMessage.Type.IMAGE.ordinal()){
				ImageMessageBody imageMessageBody = JSON.parseObject(message.getMessagebody(), ImageMessageBody.class);
				String localUrl;
				if(TextUtils.isEmpty(imageMessageBody.getLocalUrl())){
					localUrl = imageMessageBody.getServerUrl();
				}else{
					File file = new File(imageMessageBody.getLocalUrl());
					Uri imageUri = Uri.fromFile(file);
					localUrl = imageUri.toString();
				}
				
				// The message id becomes the item's image id; the grid click and the checkboxes
				// use it to find the message again.
				MediaFile mediaFile = new MediaFile(localUrl, message.getDate().getDate(), false, true, null, message.getMsgId());
				mAllImgs.add(mediaFile);
			}
		}
		// The adapter copies the items into its own list in the same order; the click and checkbox
		// listeners index mAllImgs by adapter position and rely on that order.
		gridAdatper.setData(mAllImgs);
		L.e("mAllImgs.size="+mAllImgs.size());
	}

	/**
	 * The annotation binds this one handler to the five listed views, and it switches on the
	 * clicked view's id.
	 */
	@OnClick({R.id.iv_showPhoto_gridview_delete,R.id.iv_showPhoto_gridview_save,
		R.id.btn_show,R.id.chat_wx_titlebar_left_return,R.id.chat_wx_titlebar_right_tv})
	public void clickListener(View v){
		switch(v.getId()){
		case R.id.btn_show:
			// An empty selection shows a message and opens nothing.
			if(selectedItem.size()<=0){
				Toast.makeText(this, "没有要预览的图片", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent dataIntent = new Intent(this, ChatPhotoViewPagerActivity.class);
			Bundle dataBundle = new Bundle();
			dataBundle.putBoolean(PREVIEW, true);
			// The pager receives the selected message ids and the raw-photo flag.
			dataBundle.putSerializable("selectedItem", selectedItem);
			dataBundle.putSerializable("isRawPhoto", isRawPhoto);
			dataIntent.putExtras(dataBundle);
			startActivityForResult(dataIntent, PREVIEW_PHOTO);
			break;
		case R.id.iv_showPhoto_gridview_delete:
			if(selectedItem!=null && selectedItem.size()>0){
				for(String msgId : selectedItem){
					SixinChatAPI.getInstance().removeMessage(msgId);
				}
				// The grid is reloaded after the removals; going back to normal mode then clears
				// the selection and resets the count in the title.
				setAllImgs();
				currentOptionType = OPTION_TYPE_NOMAL;
				setOptionType();
			}else{
				T.s(ChatShowPhotoGridViewActivity.this, "请先选择！");
			}
			break;
		case R.id.iv_showPhoto_gridview_save:
			
			if(selectedItem!=null && selectedItem.size()>0){
				// Only the first selected message is used, however many are ticked.
				String msgId = selectedItem.get(0);
				SixinMessage message = SixinChatAPI.getInstance().getMessage(msgId);
				String localUrl = null;
				if(message.getType().intValue()==SixinMessage.Type.IMAGE.ordinal()){
					ImageMessageBody imageMessageBody = JSON.parseObject(message.getMessagebody(), ImageMessageBody.class);
					localUrl = imageMessageBody.getLocalUrl();
					// A received image with no local file falls back to the image loader's
					// disk-cache file for its server URL, if one is cached.
					if(TextUtils.isEmpty(localUrl)){
						//获取本地缓存图片地址
						File file = ImageLoader.getInstance().getDiskCache().get(imageMessageBody.getServerUrl());
						if(file!=null){
							localUrl = file.getAbsolutePath();
						}
					}
					
				}else if(message.getType().intValue()==SixinMessage.Type.VIDEO.ordinal()){
					VideoMessageBody videoMessageBody = JSON.parseObject(message.getMessagebody(), VideoMessageBody.class);
					localUrl = videoMessageBody.getLocalUrl();
				}
				
				// Cuts the path down to its folder, so /sdcard/chat/img1.jpg becomes /sdcard/chat.
				// A path whose only slash is at index 0, such as /a.jpg, is left whole.
				if(!TextUtils.isEmpty(localUrl)){
					int endPosition = localUrl.lastIndexOf("/");
					if(endPosition > 0){
						localUrl = localUrl.substring(0,endPosition);
					}
				}
				// Nothing is copied here; the message names the folder where the file already is.
				if(TextUtils.isEmpty(localUrl)){
					T.s(this, "保存失败！");
				}else{
					T.s(this, "保存在"+localUrl+"目录下");
				}
			}else{
				T.s(ChatShowPhotoGridViewActivity.this, "请先选择！");
			}
			
			break;
		case R.id.chat_wx_titlebar_left_return:
			this.finish();
			break;
		// Flips between the two modes; setOptionType then updates the bar, the label and the
		// cells.
		case R.id.chat_wx_titlebar_right_tv:
			if(currentOptionType == OPTION_TYPE_NOMAL){
				currentOptionType = OPTION_TYPE_SELECT;
			}else{
				currentOptionType = OPTION_TYPE_NOMAL;
			}
			setOptionType();
			break;
			
		default:
			break;
		}
	}
	
	private int currentOptionType = OPTION_TYPE_NOMAL;
	/**
	 * The grid is refreshed so that getView shows or hides each checkbox for the new mode. Then
	 * the selection is cleared and the title count reset to zero.
	 */
	private void setOptionType(){
		if(currentOptionType == OPTION_TYPE_NOMAL){
			bottom_option_ll.setVisibility(View.GONE);
			btn_option.setText("选择");
		}else{
			bottom_option_ll.setVisibility(View.VISIBLE);
			btn_option.setText("取消");
		}
		gridAdatper.notifyDataSetChanged();
		selectedItem.clear();
		tv_select_num_hint.setText("已选择" + selectedItem.size() + "张图片");
	}

	private String toChatUserId;
	/**
	 * Image options cache in memory and on disk, follow EXIF orientation, scale exactly to the
	 * view and decode as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888).
	 */
	private void initData() {

		gridview = (GridView) findViewById(R.id.gridview);
		mImageLoader = ImageLoader.getInstance();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		options = builder
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		gridAdatper = new GridAdapter();
		gridview.setAdapter(gridAdatper);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int newposition, long id) {
				// The position indexes mAllImgs, which has the same order as the adapter's copy.
				String msgId = mAllImgs.get(newposition).getImageId();
				ChatShowPictureActivity.jumpToShowPictureActivity(ChatShowPhotoGridViewActivity.this, toChatUserId, msgId);
			}
		});

		// Must run after the adapter is created, because setAllImgs pushes its list into the
		// adapter.
		setAllImgs();
		
		setOptionType();
		

	}

	/**
	 * Grid adapter that reuses cell views and caches their child views in a holder kept in each
	 * view's tag.
	 */
	class GridAdapter extends BaseAdapter{

		LayoutInflater inflater;

		public GridAdapter() {
			inflater = LayoutInflater.from(ChatShowPhotoGridViewActivity.this);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}

		private ArrayList<MediaFile> mediaFiles = new ArrayList<MediaFile>();
		/**
		 * A null list keeps the current items but still notifies the grid.
		 */
		public void setData(List<MediaFile> allPiFiles) {
			if (allPiFiles != null) {
				mediaFiles.clear();
				mediaFiles.addAll(allPiFiles);
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mediaFiles.size();
		}

		@Override
		public MediaFile getItem(int position) {
			return mediaFiles.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			GridHolder gridHolder = null;
			// Inflates a cell only when there is no recycled view; otherwise the cached holder is
			// read from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.chat_photo_gridview_item, null);
				gridHolder = new GridHolder();
				gridHolder.grid_image = (ImageView) convertView.findViewById(R.id.grid_image);
				gridHolder.iv_video = (ImageView) convertView.findViewById(R.id.iv_video);
				gridHolder.cb_select = (CheckBox) convertView.findViewById(R.id.cb_select);
				convertView.setTag(gridHolder);
			} else {
				gridHolder = (GridHolder) convertView.getTag();
			}
			setupGridHolder(position, gridHolder, convertView);
			return convertView;
		}

		private void setupGridHolder(final int position, GridHolder gridHolder, View convertView) {
			
			L.e("显示图片缩略图:"+getItem(position).getImagePath());
			// Videos and photos load the same way; only the play icon's visibility differs.
			if (!getItem(position).isPhoto()) {
				gridHolder.iv_video.setVisibility(View.VISIBLE);
				L.e(TAG,"视频路径"+getItem(position).getImagePath());
				mImageLoader.displayImage(getItem(position).getImagePath(),gridHolder.grid_image,options);
			} else {
				L.e(TAG,"显示图片缩略图:"+getItem(position).getImagePath());
				gridHolder.iv_video.setVisibility(View.GONE);
				mImageLoader.displayImage(getItem(position).getImagePath(),gridHolder.grid_image, options);
			}
			gridHolder.cb_select.setTag(getItem(position).getImageId());
			// A new listener is attached on every bind because a recycled checkbox now stands for
			// a different position. Checking adds that item's message id and unchecking removes
			// it.
			gridHolder.cb_select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String tag = (String) ((CheckBox) v).getTag();
					if (((CheckBox) v).isChecked()) {
						selectedItem.add(mAllImgs.get(position).getImageId());
					} else {
						selectedItem.remove(mAllImgs.get(position).getImageId());
					}
					tv_select_num_hint.setText("已选择" + selectedItem.size() + "张图片");
				}
			});
			// The checked state is set after the listener is attached. setChecked does not fire an
			// OnClickListener, so rebinding never changes selectedItem.
			gridHolder.cb_select.setChecked(getItem(position).isSelected());
			if (forResult) {
				if (selectedItem.contains(getItem(position).getImageId())) {
					gridHolder.cb_select.setChecked(true);
				} else {
					gridHolder.cb_select.setChecked(false);
				}
			}
			
			// Checkbox visibility follows the current mode on every bind, which is why
			// setOptionType refreshes the grid.
			if(currentOptionType == OPTION_TYPE_NOMAL){
				gridHolder.cb_select.setVisibility(View.GONE);
			}else{
				gridHolder.cb_select.setVisibility(View.VISIBLE);
			}
		}

		class GridHolder {
			ImageView grid_image,iv_video;
			CheckBox cb_select;
		}
	}

	/**
	 * Opens the grid for the given conversation id.
	 */
	public static void jumpToShowPictureActivity(Context context, String toChatUserId) {
		Intent intent = new Intent(context, ChatShowPhotoGridViewActivity.class);
		intent.putExtra(TOCHATUSERID, toChatUserId);
		context.startActivity(intent);
	}
}
