/*
 * Full-screen pager that previews local photos and videos before they are sent in chat. It opens
 * in one of three ways: with a single camera shot ("current_pic_paths"), with only the chosen
 * items ("PREVIEW"), or with a whole album at a 1-based position. initView reads the intent
 * extras, and AlbumHelper then delivers the album buckets to a Handler, which builds allPicFiles,
 * hands it to ViewPagerAdapter and calls initData. allPicFiles backs both the adapter and
 * getcurrentItem, while selectedPic holds the ids that the checkbox toggles. Send posts each
 * selected item as a message; system back and title taps return the selection to the grid screen.
 */
package core.chat.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.VideoMessageBody;
import core.chat.ui.ChatWeixinActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ChatPhotoViewPagerActivity extends Activity implements View.OnClickListener {

	// 标题
	@ViewInject(R.id.chat_wx_titlebar_title_tv)
	TextView tv_position;

	// 发送
	@ViewInject(R.id.chat_wx_titlebar_right_btn)
	Button btn_send;

	/**
	 * Original-photo toggle; onClick reads its selected state, not its checked state, to decide
	 * which way to switch.
	 */
	@ViewInject(R.id.rb_image)
	RadioButton rb_image;

	// viewpage
	@ViewInject(R.id.viewpager)
	ViewPager viewPager;

	@ViewInject(R.id.tv_selected)
	TextView tv_selected;

	/**
	 * Label showing "原图" plus the summed size of the selection while the original-photo mode is
	 * on.
	 */
	@ViewInject(R.id.tv_rawimage)
	TextView tv_rawimage;

	@ViewInject(R.id.cb_select)
	CheckBox cb_select;

	protected static final int SCAN_OK = 0;
	public static final int VIEWPAGER_SUCCESS_RESULTCODE = 10;

	private String TAG = getClass().getName();

	List<MediaFile> mPicList = new ArrayList<MediaFile>();
	/**
	 * Indexed by pager position; it must be the same list the current adapter holds, or
	 * getcurrentItem returns the wrong file.
	 */
	private List<MediaFile> allPicFiles = new ArrayList<MediaFile>();
	private List<MediaFile> sysallPicFiles;
	/**
	 * Image ids in the order they were chosen; sent in this order and returned to the grid screen.
	 */
	ArrayList<String> selectedPic = new ArrayList<String>();

	/**
	 * Cap read once when the activity is created, from the grid screen's static value.
	 */
	int MAX_SELECTED_NUM = ChatPhotoGridViewActivity.max_selected_num; // 限制最大选中数目
	int success = 0;

	private ImageLoader mImageLoader;

	private AlbumHelper helper;

	List<ImageBucket> dataList;

	private DisplayImageOptions options;

	/**
	 * 1-based index of the page to open on; initData subtracts one before paging.
	 */
	private int current_position; // 当前位置
	private int current_album_item; // 当前相册项
	private boolean preview_selected = false; // 是否是预览
	private boolean fromCamera; // 是否从相机过来

	private boolean isRawPhoto = false; // 是否是原图
	ViewPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_viewpager);
		initImageLoader();
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);

		// The camera path is signalled by this extra being present, and only its first path is
		// used.
		ArrayList<String> current_pic_file = getIntent().getExtras().getStringArrayList("current_pic_paths");
		preview_selected = getIntent().getExtras().getBoolean("PREVIEW");

		if (current_pic_file != null) {
			// The camera shot gets the fixed id "t01", which is also placed in selectedPic so the
			// selection count stays consistent.
			mPicList.add(new MediaFile(current_pic_file.get(0), 0, true, true, null, "t01"));
			fromCamera = true;
			selectedPic.add("t01");
			adapter = new ViewPagerAdapter(mPicList);
			allPicFiles = mPicList;
			viewPager.setAdapter(adapter);
			initData();

		} else {
			// Album and preview modes take the selection, position, album index and original-photo
			// flag from the grid screen; this replaces the empty initial list.
			selectedPic = (ArrayList<String>) getIntent().getExtras().getSerializable("selectedItem");
			current_position = getIntent().getExtras().getInt("current_position");
			current_album_item = getIntent().getExtras().getInt("current_album_item");
			isRawPhoto = getIntent().getExtras().getBoolean("isRawPhoto");
		}

		helper = AlbumHelper.getHelper();
		helper.init(this);
		
		// The Handler is created on the UI thread, so handleMessage can touch views directly;
		// msg.obj is cast to the bucket list.
		helper.getImagesBucketList(true, new Handler(){
			@Override
			public void handleMessage(Message msg) {
				dataList = (List<ImageBucket>) msg.obj;
				if (dataList.size() > current_album_item) {
					sysallPicFiles = dataList.get(current_album_item).imageList;
				}

				// In camera mode nothing below runs, because the adapter was already set before
				// the loader returned.
				if (preview_selected || fromCamera) {
					// 预览选中的图片
					if (!fromCamera) {
						SL.e(getClass().getName(), "preview_selected");

						ArrayList<MediaFile> selectedPicFiles = new ArrayList<MediaFile>();

						// Builds the preview list in selection order and marks each entry
						// selected; both branches of the isPhoto test do the same thing.
						for (int i = 0; i < selectedPic.size(); i++) {
							String id = selectedPic.get(i);
							if (helper.getMediaFileFromId(id).isPhoto()) {
								MediaFile mf = helper.getMediaFileFromId(id);
								mf.setSelected(true);
								selectedPicFiles.add(mf);
							} else {
								MediaFile mf = helper.getMediaFileFromId(id);
								mf.setSelected(true);
								selectedPicFiles.add(mf);
							}

						}

						allPicFiles = selectedPicFiles;
						adapter = new ViewPagerAdapter(selectedPicFiles);
						viewPager.setAdapter(adapter);
						initData();
					}

				} else {
					// The list is cleared and refilled in place rather than replaced; an album
					// index beyond the bucket count leaves it empty, which returns the selection
					// and closes the screen.
					allPicFiles.clear();

					if (dataList.size() > current_album_item) {
						allPicFiles.addAll(dataList.get(current_album_item).imageList);
					}

					if (allPicFiles.isEmpty()) {
						backPreassedDeal();
						return;
					}

					// Marks the helper's entries for the incoming ids as selected, since the
					// checkbox state is read back from these flags.
					for (int i = 0; i < selectedPic.size(); i++) {
						String id = selectedPic.get(i);
						helper.getMediaFileFromId(id).setSelected(true);
					}

					// 设置选中效果
					adapter = new ViewPagerAdapter(allPicFiles);
					viewPager.setAdapter(adapter);
					initData();
				}

			}
		});

		rb_image.setOnClickListener(this);
		cb_select.setOnClickListener(ChatPhotoViewPagerActivity.this);
		btn_send.setOnClickListener(ChatPhotoViewPagerActivity.this);
	}

	private void initImageLoader() {

		mImageLoader = ImageLoader.getInstance();

		// These options apply only to video thumbnails; RGB_565 uses two bytes per pixel instead
		// of four.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 得到当前View
	 * 
	 * @return
	 */
	private MediaFile getcurrentItem() {
		int position = viewPager.getCurrentItem();
		return allPicFiles.get(position);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// 刚照相返回
		if (fromCamera) {
			// The camera title is always "1/N" with a single item, and selection controls are
			// hidden because that item is preselected.
			tv_position.setText("1" + "/" + allPicFiles.size());
			viewPager.setCurrentItem(current_position);

			cb_select.setVisibility(View.GONE);
			tv_selected.setVisibility(View.GONE);
		} else {
			if (isRawPhoto) {
				rb_image.setSelected(true);
				rb_image.setChecked(true);
				setRawPhotoSize();
			}

			// Example: current_position 3 opens page index 2 and titles it "3/N"; a position of 0
			// is shown as "1".
			viewPager.setCurrentItem(current_position - 1);
			tv_position.setText((current_position == 0 ? 1 : current_position) + "/" + allPicFiles.size());
			// Example: 2 selected with a cap of 9 reads "2/9发送".
			btn_send.setText(selectedPic.size() + "/" + MAX_SELECTED_NUM + "发送");
			if (getcurrentItem().isSelected()) {
				cb_select.setChecked(true);
			} else {
				cb_select.setChecked(false);
			}

		}

		// 页面变化后,取当前PIC的初始值
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Pager positions are 0-based, so the first page reads "1/N".
				tv_position.setText((position + 1) + "/" + allPicFiles.size());
				if (getcurrentItem().isSelected()) {
					cb_select.setChecked(true);
				} else {
					cb_select.setChecked(false);
					getcurrentItem().setSelected(false);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				// During a drag, position is the leftmost visible page, so the original-photo
				// controls follow that page and hide for videos.
				if (allPicFiles.get(position).isPhoto()) {
					rb_image.setVisibility(View.VISIBLE);
					tv_rawimage.setVisibility(View.VISIBLE);
				} else {
					rb_image.setVisibility(View.GONE);
					tv_rawimage.setVisibility(View.GONE);
				}

			}

			@Override
			public void onPageScrollStateChanged(int position) {

			}
		});

		tv_position.setOnClickListener(this);

	}

	/**
	 * 点击事件
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.rb_image:
			// A RadioButton cannot uncheck itself on click, so the selected flag tracks the toggle
			// and the checked state is reset by hand.
			boolean flag = rb_image.isSelected();
			if (flag) {
				rb_image.setChecked(false);
				rb_image.setSelected(false);
				tv_rawimage.setText("原图");
				isRawPhoto = false;
			} else {
				rb_image.setSelected(true);
				isRawPhoto = true;
				if (!fromCamera) {
					setRawPhotoSize();
				}
			}
			break;
		case R.id.cb_select:

			// The CheckBox has already toggled itself when this runs; at the cap the add is
			// refused and the box is forced back to unchecked.
			if (!getcurrentItem().isSelected()) {

				if (selectedPic.size() < MAX_SELECTED_NUM) {
					selectedPic.add(getcurrentItem().getImageId());
					getcurrentItem().setSelected(true);
				} else {
					cb_select.setChecked(false);
				}

			} else {
				// 取消当前选中项
				selectedPic.remove(getcurrentItem().getImageId());
				getcurrentItem().setSelected(false);
				SL.i(TAG, "currentItem:不选中:" + getcurrentItem().getImageId());
			}

			if (!fromCamera)
				btn_send.setText(selectedPic.size() + "/" + MAX_SELECTED_NUM + "发送");
			// Recomputes the size label for the new selection; it has no effect unless
			// original-photo mode is on.
			setRawPhotoSize();
			break;
		// 返回后预览状态改成正常状态
		case R.id.chat_wx_titlebar_title_tv:
			backPreassedDeal();
			break;
		// 发送图片,视频
		case R.id.chat_wx_titlebar_right_btn:

			if (fromCamera) {
				// The camera shot is always sent by its full path, whatever the original-photo
				// toggle says.
				ImageMessageBody.sendImageToCurrentContact(allPicFiles.get(0).getImagePath());
				
				ChatWeixinActivity.jumpChatActivity(ChatPhotoViewPagerActivity.this,SixinChatAPI.getInstance().mCurrentToChatId);

				finish();
			} else {

				if (selectedPic.size() > 0) {

					// 图片
					for (int i = 0; i < selectedPic.size(); i++) {

						String id = selectedPic.get(i);

						if (helper.getMediaFileFromId(id).isPhoto()) {
							// A photo is sent as its thumbnail only when original mode is off and
							// a thumbnail path exists; otherwise the full image is sent.
							if (!isRawPhoto && helper.getMediaFileFromId(id).getThumbnailPath() != null) {// 缩略图
								SL.e(TAG, "发送缩略图");
								ImageMessageBody.sendImageToCurrentContact(helper.getMediaFileFromId(id)
										.getThumbnailPath());
							} else {// 原图
								SL.e(TAG, "发送原图");
								ImageMessageBody.sendImageToCurrentContact(helper.getMediaFileFromId(id)
										.getImagePath());
							}
						} else {
							// Videos are always sent by their file path with a fixed caption.
							VideoMessageBody.sendVideo(helper.getMediaFileFromId(id).getImagePath(), "用户分享");
						}

					}
					// Opens the chat with the current contact, then closes this screen after all
					// items are queued.
					ChatWeixinActivity.jumpChatActivity(ChatPhotoViewPagerActivity.this,SixinChatAPI.getInstance().mCurrentToChatId);

					finish();
				} else {
					Toast.makeText(ChatPhotoViewPagerActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
				}

			}

			break;
		}

	}

	/**
	 * 设置原图得显示
	 */
	private void setRawPhotoSize() {
		if (isRawPhoto) {
			
			// Sizes are parsed from strings and summed; the 1024 and 1048576 thresholds treat them
			// as bytes.
			float allSize = 0;
			String size = "";
			
			for (int i = 0; i < selectedPic.size(); i++) {

				String id = selectedPic.get(i);
				allSize += (Float.valueOf(helper.getMediaFileFromId(id).getSize()));

			}

			if(allSize >= 1048576){
				// Example: 1572864 bytes divides to 1.5, times 100 rounds to 150, back to 1.5,
				// giving "(1.5M)"; totals under 1024 get no suffix.
				allSize = Math.round((allSize / 1048576) * 100) / 100.0F;
				size = "(" + allSize + "M)";
			}else if(allSize >= 1024){
				allSize = Math.round((allSize / 1024) * 100) / 100.0F;
				size = "(" + allSize + "K)";
			}
				
			tv_rawimage.setText("原图" + size);
		}

	}
	
	// 播放视频
	private void playVideo(String videoPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(videoPath), "video/*");
		startActivity(intent);
	}

	// 将系统返回改掉,用户记得清空其它状态
	@Override
	public void onBackPressed() {
		// The result is set before the superclass runs, so the grid screen receives the selection
		// on a system back.
		backPreassedDeal();
		super.onBackPressed();
	}

	private void backPreassedDeal() {
		preview_selected = false; // 还原

		Intent dataIntent = new Intent(ChatPhotoViewPagerActivity.this, ChatPhotoGridViewActivity.class);

		Bundle dataBundle = new Bundle();

		// These keys match the ones initView reads, so the grid screen can pass them straight back
		// on the next preview.
		dataBundle.putSerializable("selectedItem", selectedPic);
		dataBundle.putBoolean("isRawPhoto", isRawPhoto);
		SL.e(TAG, "selectedPic:"+selectedPic);
		dataIntent.putExtras(dataBundle);

		setResult(RESULT_OK, dataIntent);

		finish();
	}


	@OnClick(R.id.chat_wx_titlebar_back_ibtn)
	public void back(View view) {
		// The toolbar back button finishes without setting a result here.
		finish();
	}
	
	/**
	 * viewpagerAdapter
	 *
	 */
	class ViewPagerAdapter extends PagerAdapter {

		/**
		 * Overwritten on every instantiateItem call; the video click handler copies it to a final
		 * local so later pages cannot change its target.
		 */
		private MediaFile mf;
		private List<MediaFile> allPicFiles;

		public ViewPagerAdapter(List<MediaFile> sysallPicFiles) {
			// Keeps the caller's list reference, so in-place changes to it show up in getCount.
			allPicFiles = sysallPicFiles;
		}

		@Override
		public int getCount() {
			return allPicFiles.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page view itself serves as the key that instantiateItem returns.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View holder;
			mf = allPicFiles.get(position);

			if (mf.isPhoto()) {

				holder = LayoutInflater.from(ChatPhotoViewPagerActivity.this).inflate(
						R.layout.chat_photo_viewpager_item, null);

				PhotoView imageView = (PhotoView) holder.findViewById(R.id.chat_photo_viewpager_iv);

				imageView.setZoomable(true); // 设置是否可以缩放
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER); // 设置缩放类型
				mImageLoader.displayImage("file://" + mf.getImagePath(), imageView);

				((ViewPager) container).addView(holder);
			} else {
				// 视频
				holder = View.inflate(getApplicationContext(), R.layout.activity_photo_viewpager_video_item, null);
				ImageView iv_vedio = (ImageView) holder.findViewById(R.id.iv_vedio);
				Button btn_play = (Button) holder.findViewById(R.id.btn_play);

				mImageLoader.displayImage("file:///" + mf.getImagePath(), iv_vedio, options);
				final MediaFile video = mf;
				btn_play.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SL.i(getClass().getName(), "播放视频");
						playVideo("file:///" + video.getImagePath());
					}
				});

				((ViewPager) container).addView(holder);
			}
			// Returning the inflated view matches isViewFromObject and lets destroyItem remove it
			// directly.
			return holder;
		}
	}

}
