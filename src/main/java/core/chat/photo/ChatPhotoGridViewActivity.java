/*
 * Lets the user browse the device's photos and videos grouped into albums, pick up to
 * max_selected_num of them and send them to the current chat contact. initData asks AlbumHelper
 * for the album buckets asynchronously. Its Handler fills mAllImgs from the chosen album, and
 * setGridView then binds the grid. Grid position 0 is a camera cell; every other cell opens
 * ChatPhotoViewPagerActivity, which hands the edited selection back through onActivityResult under
 * PREVIEW_PHOTO. selectedItem holds the chosen image ids and is shared by the grid checkboxes, the
 * preview screens and the send button, while switchCatalogViewVisible slides the album list in and
 * out.
 */
package core.chat.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.utils.L;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.ImageMessageBody;
import core.chat.api.message.VideoMessageBody;
import core.chat.ui.ChatWeixinActivity;
import core.chat.utils.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatPhotoGridViewActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Request code for the preview screen; on RESULT_OK, onActivityResult copies selectedItem and
	 * isRawPhoto back from the returned extras.
	 */
	public final static int PREVIEW_PHOTO = 100;
	/**
	 * Extra key set to true only when preview is opened from the preview button rather than from a
	 * grid cell.
	 */
	public static final String PREVIEW = "PREVIEW";
	@ViewInject(R.id.chat_wx_titlebar_title_tv)
	TextView chat_wx_titlebar_tv;

	@ViewInject(R.id.chat_wx_titlebar_right_btn)
	Button btn_send;

	@ViewInject(R.id.rl_button)
	RelativeLayout rl_button;

	@ViewInject(R.id.btn_show)
	Button btn_show;

	@ViewInject(R.id.tv_imagevideo)
	Button tv_imagevideo;

	@ViewInject(R.id.chat_photo_listview_ll)
	ViewGroup chat_photo_listview_ll;

	@ViewInject(R.id.lv_album)
	ListView catalogLv;

	@ViewInject(R.id.container)
	RelativeLayout container;


	private GridAdapter gridAdatper;
	private GridView gridview;
	private ProgressDialog mProgressDialog;

	private List<MediaFile> mAllImgs;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;
	/**
	 * Static, so the value written by jumpChatPhotoGridViewActivity before launch applies to every
	 * instance and stays for later launches; it is the denominator of the send label, e.g. 2
	 * chosen of 5 shows "发送(2/5)".
	 */
	public static int max_selected_num = 5;

	Animation toUp;
	Animation toDown;
	private AlbumHelper helper;
	/**
	 * Album buckets delivered by AlbumHelper's Handler; null until that callback has run.
	 */
	List<ImageBucket> dataList;

	private static String TAG = ChatPhotoGridViewActivity.class.getName();
	/**
	 * Set after a preview result; from then on setupGridHolder takes checkbox state from
	 * selectedItem instead of only each MediaFile's own selected flag.
	 */
	boolean forResult = false;
	/**
	 * Entries are MediaFile image ids, not paths; the send button resolves each one through
	 * helper.getMediaFileFromId.
	 */
	ArrayList<String> selectedItem;//当前选中的图片列表

	//相册中的当前分类
	private int current_album_item = 0;
	//当前图片
	private int current_position;
	//是否发送原图
	private boolean isRawPhoto = false;
	/**
	 * Chosen when the camera cell is tapped and read again in onActivityResult; the path forwarded
	 * to the pager is this field, not anything taken from the result intent.
	 */
	private String tempCameraPath = "";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gridview_photo);
		// Fills the @ViewInject fields and binds the @OnClick handler, so it must run after
		// setContentView and before any injected field is used.
		ViewUtils.inject(this);
		rl_button.setVisibility(View.VISIBLE);
		// Created before initData because the grid's click and checkbox callbacks read it.
		selectedItem = new ArrayList<>();
		initData();
		initTitlebar();
	}

	private void initTitlebar() {
		chat_wx_titlebar_tv.setText("图片与视频");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results leave the current selection untouched, and data is not read at all.
		if (resultCode != RESULT_OK)
		{
			return;
		}

		switch (requestCode)
		{
			case PREVIEW_PHOTO:

				// The pager returns the whole edited selection, which replaces the current list
				// rather than merging with it.
				ArrayList<String> vpselectedItem = (ArrayList<String>) data.getExtras().getSerializable("selectedItem");
				isRawPhoto = data.getExtras().getBoolean("isRawPhoto");
				if(selectedItem == null)
				{
					selectedItem = new ArrayList<>();
				}
				selectedItem.clear();
				selectedItem.addAll(vpselectedItem);
				// onResume runs after this result and calls notifyDataSetChanged, so the
				// checkboxes are rebound from the new selection.
				forResult = true;

				
				btn_send.setText("发送(" + selectedItem.size() + "/" + max_selected_num + ")");
				break;

			case PickPhotoUtil.REQUEST_TAKE_PHOTO:
				File file = new File("");
				// A null result from takeResult ends handling, so nothing is previewed.
				if (PickPhotoUtil.getInstance().takeResult(this, data, file) == null) {//处理返回结果
					break;
				}

				ArrayList<String> camepaths = new ArrayList<String>();

				SL.e("tempCameraPath>>>>" + tempCameraPath);
				// The pager gets only the just-taken photo under "current_pic_paths" and is
				// started without a result, so the selection here is unchanged.
				camepaths.add(tempCameraPath);
				Intent dataIntent = new Intent(ChatPhotoGridViewActivity.this, ChatPhotoViewPagerActivity.class);
				Bundle dataBundle = new Bundle();
				dataBundle.putStringArrayList("current_pic_paths", camepaths);
				dataIntent.putExtras(dataBundle);
				startActivity(dataIntent);
				break;

		}
	}

	/**
	 * Runs from the album Handler in initData, after the progress dialog shown there; it dismisses
	 * that dialog and swaps in the loaded media.
	 */
	public void setGridView()
	{

		mProgressDialog.dismiss();
		gridAdatper.setData(mAllImgs);
		gridview.setAdapter(gridAdatper);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int newposition, long id)
			{
				// Position 0 is the camera cell GridAdapter puts ahead of the media, so grid
				// position n shows media item n-1.
				if (newposition == 0)
				{
					// 调用摄像头拍照
					String CAMERA_PATH = PathUtil.getInstance().getImagePath().getAbsolutePath();
					// Timestamped file name in the image directory, in the form
					// <dir>/<millis>.jpg.
					tempCameraPath = CAMERA_PATH +"/"+ System.currentTimeMillis() +".jpg";
					PickPhotoUtil.getInstance().takePhoto(ChatPhotoGridViewActivity.this,"tempUser",tempCameraPath);
				} else
				{
					// Passes the raw grid position including the camera offset, so the third media
					// item is sent as position 3.
					current_position = newposition;
					Intent dataIntent = new Intent(ChatPhotoGridViewActivity.this, ChatPhotoViewPagerActivity.class);
					Bundle dataBundle = new Bundle();
					dataBundle.putInt("current_position", current_position);
					dataBundle.putInt("current_album_item", current_album_item);
					dataBundle.putSerializable("selectedItem", selectedItem);
					dataBundle.putBoolean("isRawPhoto", isRawPhoto);
					dataIntent.putExtras(dataBundle);
					startActivityForResult(dataIntent, PREVIEW_PHOTO);
				}
			}
		});


	}

	private void initData()
	{
		gridview = (GridView) findViewById(R.id.gridview);
		mImageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk, respect EXIF rotation, and decode as RGB_565,
		// which uses two bytes per pixel instead of four.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		mAllImgs = new ArrayList<MediaFile>();
		toUp = AnimationUtils.loadAnimation(this, R.anim.chat_photogv_bottom_to_top);
		toDown = AnimationUtils.loadAnimation(this, R.anim.chat_photogv_top_to_bottom);

		// Bound to an empty list first so the grid works while albums load; getCount is then 1 and
		// only the camera cell shows.
		gridAdatper = new GridAdapter();
		gridAdatper.setData(mAllImgs);
		gridview.setAdapter(gridAdatper);

		mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
		helper = AlbumHelper.getHelper();
		helper.init(this);

		// The Handler is created on the main thread, so its callback runs there and may touch
		// views.
		helper.getImagesBucketList(true, new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				dataList = (List<ImageBucket>) msg.obj;
				// With fewer buckets than current_album_item, mAllImgs stays the empty list and
				// only the camera cell is shown.
				if (dataList.size() > current_album_item)
					mAllImgs = dataList.get(current_album_item).imageList;
				setGridView();
				helper.getMediaFileFromId("v4628");
			}
		});
		// Image loading pauses only while the grid is flung, not during ordinary scrolling.
		gridview.setOnScrollListener(new PauseOnScrollListener(mImageLoader, false, true));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Rebinding reruns setupGridHolder, so a selection changed in the preview shows on the
		// grid.
		gridAdatper.notifyDataSetChanged();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@OnClick({R.id.chat_wx_titlebar_left_return, R.id.chat_wx_titlebar_right_btn, R.id.catalog_translent1, R.id.catalog_translent2, R.id.btn_show, R.id.tv_imagevideo,R.id.tv_imagevideo})
	public void clickListener(View v)
	{
		switch (v.getId())
		{
			case R.id.chat_wx_titlebar_left_return:
				finish();
				break;
			// Each tap toggles the album panel and rebinds the album list; an empty bucket list
			// gets a placeholder bucket with no images, inserted into dataList itself so it stays,
			// and ListPopupAdapter draws it with the default icon.
			case R.id.tv_imagevideo:
				switchCatalogViewVisible();
				L.e("dataList.size="+dataList.size());
				if(dataList.size()==0) {  //dataList一般会有空，不显示九宫格
					dataList.add(0, new ImageBucket(0, "图片和视频", null));
				}
				ListPopupAdapter adapter = new ListPopupAdapter(dataList);
				catalogLv.setAdapter(adapter);
				catalogLv.setOnItemClickListener(this);
				break;
			// Preview needs at least one chosen item; otherwise only a toast is shown.
			case R.id.btn_show:
				if (selectedItem.size() <= 0)
				{
					Toast.makeText(this, "没有要预览的图片", Toast.LENGTH_SHORT).show();
				} else
				{
					Intent dataIntent = new Intent(this, ChatPhotoViewPagerActivity.class);
					Bundle dataBundle = new Bundle();
					dataBundle.putBoolean(PREVIEW, true);
					dataBundle.putSerializable("selectedItem", selectedItem);
					dataBundle.putSerializable("isRawPhoto", isRawPhoto);
					dataIntent.putExtras(dataBundle);
					startActivityForResult(dataIntent, PREVIEW_PHOTO);
				}
				break;

			case R.id.catalog_translent1:
				L.e("");
				switchCatalogViewVisible();
				break;
			case R.id.catalog_translent2:
				switchCatalogViewVisible();
				break;
			case R.id.chat_wx_titlebar_right_btn://发送图片
				if (selectedItem.size() <= 0)
				{
					Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
					break;
				}
				// Photos go as thumbnails unless raw photo was chosen or the thumbnail path is
				// null; videos always send the full file path with a fixed description.
				for (int i = 0; i < selectedItem.size(); i++)
				{
					String imageId = selectedItem.get(i);
					L.e(TAG, "imageId:" + imageId);
					if (helper.getMediaFileFromId(imageId).isPhoto())//发的是图片的话  建议使用缩略图  或者原图
					{
						//发图片
						if (!isRawPhoto && helper.getMediaFileFromId(imageId).getThumbnailPath() != null)
						{
							ImageMessageBody.sendImageToCurrentContact(helper.getMediaFileFromId(imageId).getThumbnailPath());
						} else
						{
							ImageMessageBody.sendImageToCurrentContact(helper.getMediaFileFromId(imageId).getImagePath());
						}

					} else
					{
						//发送视频
						VideoMessageBody.sendVideo(helper.getMediaFileFromId(imageId).getImagePath(),"用户分享");
					}
				}
				// Cleared before leaving, after which the chat with the current contact opens and
				// this screen finishes.
				selectedItem.clear();
				ChatWeixinActivity.jumpChatActivity(this, SixinChatAPI.getInstance().mCurrentToChatId);
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switchCatalogViewVisible();
		// Updates the album button text, remembers the index for later previews and for the check
		// mark in ListPopupAdapter, and swaps the grid data while keeping the camera cell at
		// position 0.
		tv_imagevideo.setText(dataList.get(position).bucketName);
		List<MediaFile> allPiFiles = dataList.get(position).imageList;
		current_album_item = position;
		gridAdatper.setData(allPiFiles);
		gridAdatper.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed()
	{
		// Back closes an open album panel first and leaves the screen only when the panel is not
		// visible.
		if (chat_photo_listview_ll.getVisibility() == View.VISIBLE)
		{
			switchCatalogViewVisible();
		} else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Slides the album panel down by its height and hides it when visible; otherwise it makes the
	 * panel visible first, then slides it up from its own height to 0 over 300 ms.
	 */
	private void switchCatalogViewVisible()
	{
		// Captured before the else branch sets VISIBLE, so the last step knows which direction
		// ran.
		int beforeVisible = chat_photo_listview_ll.getVisibility();
		TranslateAnimation animation = null;
		L.e("chat_photo_listview_ll.getHeight()=" + chat_photo_listview_ll.getHeight());
		if (chat_photo_listview_ll.getVisibility() == View.VISIBLE)
		{
			// 要使visible-gone,将其布局移向屏幕底端
			L.e("gone.getHeight()=" + chat_photo_listview_ll.getHeight());
			animation = new TranslateAnimation(0, 0, 0, chat_photo_listview_ll.getHeight());
		} else
		{ // 要使gone-visible，将布局上移一整个高度
			chat_photo_listview_ll.setVisibility(View.VISIBLE);
			L.e("vis.getHeight()=" + chat_photo_listview_ll.getHeight());
			animation = new TranslateAnimation(0, 0, chat_photo_listview_ll.getHeight(), 0);
		}
		animation.setDuration(300);//动画持续时间
		chat_photo_listview_ll.startAnimation(animation);
		if (beforeVisible == View.VISIBLE)
		{
			chat_photo_listview_ll.setVisibility(View.INVISIBLE);
			chat_photo_listview_ll.requestDisallowInterceptTouchEvent(false);//允许父布局拦截事件
		} else
		{
			chat_photo_listview_ll.requestDisallowInterceptTouchEvent(true);//禁止父布局拦截事件
		}
	}

	/**
	 * Sets the static limit before starting the activity, so the new screen reads the requested
	 * count.
	 */
	public static void jumpChatPhotoGridViewActivity(Context context, int sendPhotoNum)
	{
		Intent intent = new Intent(context, ChatPhotoGridViewActivity.class);
		max_selected_num = sendPhotoNum;//准备发送的图片数量
		context.startActivity(intent);
	}


	/**
	 * 内部listview的adapter，显示相册分类列表
	 */
	class ListPopupAdapter extends BaseAdapter
	{
		/**
		 * The same list object as the activity's dataList, so the placeholder added in
		 * clickListener appears here too.
		 */
		private List<ImageBucket> dataList;
		private ListPopupHolder holder;

		ListPopupAdapter(List<ImageBucket> dataList)
		{
			this.dataList = dataList;
		}

		@Override
		public int getCount()
		{
			return dataList.size();
		}

		@Override
		public ImageBucket getItem(int position)
		{
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				holder = new ListPopupHolder();
				convertView = LayoutInflater.from(ChatPhotoGridViewActivity.this.getApplicationContext()).inflate(R.layout.chat_photo_listview_album_item, null);
				holder.iv_album_photo = (ImageView) convertView.findViewById(R.id.iv_album_photo);

				holder.iv_album_select = (ImageView) convertView.findViewById(R.id.iv_album_select);
				holder.tv_album_name = (TextView) convertView.findViewById(R.id.tv_album_name);
				holder.tv_album_num = (TextView) convertView.findViewById(R.id.tv_album_num);
				convertView.setTag(holder);
			} else
			{
				holder = (ListPopupHolder) convertView.getTag();
			}

			// String concatenation shows a null bucket name as "null" instead of failing.
			holder.tv_album_name.setText("" + getItem(position).bucketName);
			holder.tv_album_num.setText(getItem(position).count + "张");

			// Only the album currently shown in the grid gets the check mark.
			if (current_album_item == position)
			{
				holder.iv_album_select.setVisibility(View.VISIBLE);
			} else
			{
				holder.iv_album_select.setVisibility(View.GONE);
			}

			// The cover is the first item's thumbnail, or its full image path when the thumbnail
			// is empty; buckets with a null imageList show the default drawable.
			if (getItem(position).imageList != null)
			{
				String path = "";
				if (!TextUtils.isEmpty((getItem(position).imageList.get(0)).getThumbnailPath()))
				{
					path = (getItem(position).imageList.get(0)).getThumbnailPath();
				} else
				{
					path = (getItem(position).imageList.get(0)).getImagePath();
				}
				mImageLoader.displayImage("file://" + path, holder.iv_album_photo, options);
			} else
			{
				holder.iv_album_photo.setImageResource(R.drawable.ic_chat_album_photo_default);
			}

			return convertView;
		}

	}

	class ListPopupHolder
	{
		public ImageView iv_album_photo;
		public ImageView iv_album_select;
		public TextView tv_album_name;
		public TextView tv_album_num;
	}

	//显示图片由九宫格单独显示
	class GridAdapter extends BaseAdapter
	{
		/**
		 * Two view types keep recycled camera cells and media cells from being handed to each
		 * other.
		 */
		final int VIEW_TYPE = 2;//视图的类型
		final int TYPE_1 = 0;
		final int TYPE_2 = 1;


		LayoutInflater inflater;
		private ArrayList<MediaFile> mediaFiles = new ArrayList<>();


		public GridAdapter()
		{
			inflater = LayoutInflater.from(ChatPhotoGridViewActivity.this);
		}

		@Override
		public long getItemId(int position)
		{

			return position;
		}

		/**
		 * Null input keeps the previous contents; otherwise items are copied into the adapter's
		 * own list, so later changes to the caller's list show only after another setData.
		 */
		public void setData(List<MediaFile> allPiFiles)
		{
			if (allPiFiles != null)
			{
				mediaFiles.clear();
				mediaFiles.addAll(allPiFiles);
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount()
		{
			// One extra cell for the camera, so an empty album still reports 1.
			return mediaFiles.size() + 1;
		}

		@Override
		public MediaFile getItem(int position)
		{
			// Positions shift by one for the camera cell; position 0 also maps to the first media
			// file, but getView never binds a media view there.
			if (position == 0)
			{
				return mediaFiles.get(0);
			} else
			{
				return mediaFiles.get(position - 1);
			}

		}

		@Override
		public int getItemViewType(int position)
		{
			return position == 0 ? TYPE_1 : TYPE_2;
		}

		@Override
		public int getViewTypeCount()
		{
			return VIEW_TYPE;
		}

		class PhotoHolder
		{

		}

		class GridHolder
		{
			ImageView grid_image;
			ImageView iv_video;
			CheckBox cb_select;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			int type = getItemViewType(position);
			GridHolder gridHolder = null;
			PhotoHolder photoHodler;

			if (convertView == null)
			{
				switch (type)
				{
					case TYPE_1:
						photoHodler = new PhotoHolder();
						convertView = inflater.inflate(R.layout.chat_photo_take, null);
						convertView.setTag(photoHodler);
						break;
					case TYPE_2:
						convertView = inflater.inflate(R.layout.chat_photo_gridview_item, null);
						gridHolder = new GridHolder();
						gridHolder.grid_image = (ImageView) convertView.findViewById(R.id.grid_image);
						gridHolder.iv_video = (ImageView) convertView.findViewById(R.id.iv_video);
						gridHolder.cb_select = (CheckBox) convertView.findViewById(R.id.cb_select);
						convertView.setTag(gridHolder);
						break;
				}
			} else
			{
				switch (type)
				{
					case TYPE_1:
						photoHodler = (PhotoHolder) convertView.getTag();
						break;
					case TYPE_2:
						gridHolder = (GridHolder) convertView.getTag();
						break;
				}
			}
			// The camera cell carries no per-item data, so only media cells are bound.
			if (type == TYPE_2)
			{
				setupGridHolder(position, gridHolder, convertView);
			}
			return convertView;
		}

		private void setupGridHolder(final int position, GridHolder gridHolder, final View convertView)
		{
			// Both branches load getImagePath into the cell; videos also show the play overlay.
			if (!getItem(position).isPhoto())//视频类型
			{
				gridHolder.iv_video.setVisibility(View.VISIBLE);
				L.e(TAG, "视频路径" + getItem(position).getImagePath());
				mImageLoader.displayImage("file://" + getItem(position).getImagePath(), gridHolder.grid_image, options);
			} else
			{
				L.e(TAG, "显示图片缩略图");
				gridHolder.iv_video.setVisibility(View.GONE);
				mImageLoader.displayImage("file://" + getItem(position).getImagePath(), gridHolder.grid_image, options);
			}
			// The tag carries this cell's image id, so the click listener reads the item the view
			// currently shows, even after recycling.
			gridHolder.cb_select.setTag(getItem(position).getImageId());
			gridHolder.cb_select.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					String select_id = (String)((CheckBox)v).getTag();//被选中的条目图片id
					if (((CheckBox) v).isChecked())
					{
						// With a limit of 5 and 5 already chosen, a sixth tap unchecks the box
						// again and shows a toast instead of adding.
						if ((selectedItem.size() >= max_selected_num))
						{
							Toast.makeText(ChatPhotoGridViewActivity.this, "不能超过" + max_selected_num + "张", Toast.LENGTH_SHORT).show();
							((CheckBox) v).setChecked(false);
						} else
						{
							selectedItem.add(helper.getMediaFileFromId(select_id).getImageId());

							convertView.setAlpha(0.3f);
						}
					} else
					{
						//移除ArrayList中的对象的两种方法：
						//1.list.remove（index）  选中索引中的对象对引用
						//2.list.remove(Object)   选中对象中的对象引用
						selectedItem.remove(helper.getMediaFileFromId(select_id).getImageId());
						convertView.setAlpha(1f);
					}

					//标记用于保存当前修改值
					helper.getMediaFileFromId(select_id).setSelected(((CheckBox) v).isChecked());
					// The send label is refreshed after every toggle, including a rejected one.
					btn_send.setText("发送(" + selectedItem.size() + "/" + max_selected_num + ")");
				}
			});
			// The box starts from the MediaFile's own flag; after a preview result, selectedItem
			// overrides it, since the preview may change the selection without touching those
			// flags.
			gridHolder.cb_select.setChecked(getItem(position).isSelected());
			if (forResult)//保留上次选择的item选择状态
			{
				if (selectedItem.contains(getItem(position).getImageId()))
				{
					gridHolder.cb_select.setChecked(true);
				} else
				{
					gridHolder.cb_select.setChecked(false);
				}
			}

			// Checked cells are dimmed to 0.3 alpha, and all other cells are reset to full alpha
			// because views are recycled.
			if (gridHolder.cb_select.isChecked())
			{
				convertView.setAlpha(0.3f);
			} else
			{
				convertView.setAlpha(1f);
			}
		}
	}
}
