/*
 * Creates a chat group in stages: it builds a composite avatar from the members' avatar URLs,
 * uploads that image, then requests group creation and waits for the result on EventBus.
 * groupmemberList must be set before the view is created, because onCreateView calls showWxGroup,
 * which reads it. The upload's success callback stores groupTouxiangUrl and trims groupName, and
 * onEventMainThread later reads both to save the group contact. A failed image load, failed upload
 * or empty group id shows a toast and dismisses, while success opens the group chat and finishes
 * the host activity.
 */
package core.chat.views;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.imevent.IM_GroupCreateEvent;
import core.chat.api.message.SixinContact;
import core.chat.log.T;
import core.chat.support.imageload.ImageLoaderUtil;
import core.chat.ui.ChatWeixinActivity;
import core.chat.utils.UploadMessageTool;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class GroupCreatDialog extends android.app.DialogFragment {
	public static final long serialVersionUID = 0L;
	public String TAG = getClass().getName();
	@ViewInject(R.id.dialogframent_group_create_group_iv)
	public ImageView groupImageview;
	@ViewInject(R.id.dialogframent_group_create_tips_tv)
	public TextView tipsTv;
	@ViewInject(R.id.dialogframent_group_create_upload_percent_tv)
	public TextView percentageTv;
	@ViewInject(R.id.dialogframent_group_create_upload_percent_pb)
	public ProgressBar progressBar;
	public ArrayList<String> groupmemberList;
	public String groupTouxiangUrl;
	/**
	 * Holds the members' display names joined with no separator, and is cut to 20 characters only
	 * after the avatar upload succeeds.
	 */
	public StringBuffer groupName = new StringBuffer();

	public GroupCreatDialog() {
		super();
	}

	public void le(String msg) {
		SL.e(TAG, msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers so that onEventMainThread receives the group-creation result; onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
		// Only the end of creation, or a failed step, dismisses the dialog, so the user cannot close
		// it while creation is in progress.
		setCancelable(false);// 设置点击屏幕Dialog不消失

		setStyle(STYLE_NO_INPUT, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialogfragment_groupcreate,
				container);
		ViewUtils.inject(this, view);
		showWxGroup();
		getDialog().setTitle("这是title码？");
		return view;
	}

	private void showWxGroup() {
		groupImageview.setVisibility(View.VISIBLE);
		tipsTv.setText("正在生成群头像...");
		// 群图标
		ArrayList<String> pathList = new ArrayList<String>();
		// A null avatar URL is stored as an empty string, so pathList keeps one entry per member
		// in member order.
		for (int i = 0; i < groupmemberList.size(); i++) {
			SixinContact contact = SixinChatAPI.getInstance().getSixinContact(
					groupmemberList.get(i));
			le("userId=" + groupmemberList.get(i) + "  "
					+ contact.getTouxiangUrl());
			if (contact.getTouxiangUrl() == null) {
				pathList.add("");
			} else {
				pathList.add(contact.getTouxiangUrl());
			}
			groupName.append(contact.getDisplayName());
		}
		T.ds(getActivity(), "groupName=" + groupName);
		ImageLoaderUtil.showWXGroupBitmap(pathList,
				groupImageview,
				new SimpleImageLoadingListener() {

					@Override
					public void onLoadingComplete(String imageUri, View view,
												  Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						tipsTv.setText("正在上传群头像...");
						// Uploads the composite image found at the URI the image loader reports,
						// and only a successful upload moves on to the create request.
						UploadMessageTool.uploadFile(imageUri,
								new UploadMessageTool.UploadMessageListener() {
									@Override
									public void onSuccess(String fileUrl) {
										groupTouxiangUrl = fileUrl;
										tipsTv.setText("正在创建群...");
										// For example, three 8-character names give 24 characters,
										// which become the first 20 before the request is sent.
										if (groupName.length() > 20) {
											groupName.setLength(20);
										}
										T.ds(getActivity(),
												"groupName=" + groupName);
										SixinChatAPI.getInstance()
												.reqGroupCreate(
														groupmemberList,
														groupName.toString(),
														fileUrl);
									}

									@Override
									public void onProgress(int curLength,
														   int totalLength) {
										if (percentageTv != null) {
											// 已上传 总长度
											int pro = curLength * 100
													/ totalLength;
											// At 100% the bar and the label are hidden, but the
											// label text is still set.
											if (pro == 100) {
												progressBar
														.setVisibility(View.GONE);
												percentageTv
														.setVisibility(View.GONE);
											}
											percentageTv.setText(pro + "%");
										}
									}

									@Override
									public void onFailure(String errorText) {
										T.s(getActivity(), "建群失败!请稍后重试...");
										dismiss();
									}
								});
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
												FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
						T.s(getActivity(), "建群失败!请稍后重试...");
						dismiss();
					}

				});

	}

	/**
	 * EventBus delivers this on the main thread, and an empty groupId is treated as a failed
	 * creation.
	 */
	public void onEventMainThread(IM_GroupCreateEvent event) {
		if (!TextUtils.isEmpty(event.groupId)) {
			T.ds(getActivity(), "建群成功！"+event.groupId);
			// The contact key is the returned id with a "g" prefix, so id 123 is stored and opened
			// as g123.
			String groupId= "g"+event.groupId;
			SixinContact groupContact = SixinChatAPI.getInstance()
					.getSixinContact(groupId);
			// 顺便保存群信息
			groupContact.setDisplayName(groupName.toString());
			groupContact.setTouxiangUrl(groupTouxiangUrl);
			groupContact.setGroupMemeberList(groupmemberList);
			SixinChatAPI.getInstance().saveSixinContact(groupContact);
			// The chat is opened before the host activity is finished, so the user ends up in the
			// new group's conversation.
			ChatWeixinActivity.jumpChatActivity(getActivity(), groupId);
			dismiss();
			getActivity().finish();// 关闭Activity
		} else {
			T.s(getActivity(), "建群失败!请稍后重试...");
			T.ds(getActivity(), "开发提示\n：" + event);
			dismiss();
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering here stops a destroyed dialog from receiving later group-creation events.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
