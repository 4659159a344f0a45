/*
 * Shows a pull-to-refresh list of chat conversations that reloads whenever the fragment becomes
 * visible and updates as chat events arrive. onCreateViewLazy inflates the layout, injects the
 * annotated views, wires the refresh header and handler, builds the adapter and only then
 * registers with EventBus. Each refresh, whether the user pulls or onFragmentStartLazy triggers
 * it, calls adapter.refreshList. onDestroyViewLazy undoes the EventBus registration and saves the
 * conversation list.
 */
package core.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import core.chat.adapter.ChatConversationAdapter;
import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.imevent.IM_NoticeEvent;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.log.L;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import de.greenrobot.event.EventBus;

/**
 * 用来显示某一个会话列表
 */
public class ChatConversationFragment extends LazyFragment {
	/**
	 * Built from the runtime class, so a subclass logs under its own name.
	 */
	private final String TAG = getClass().getName();

	@ViewInject(R.id.chat_history_recyclerView) public RecyclerView recyclerView;
	/**
	 * 使用LinearLayoutManager
	 */
	public LinearLayoutManager layoutManager;

	public ChatConversationAdapter adapter;

	@ViewInject(R.id.chat_history_ptr_frame)
	public PtrFrameLayout frame;
	/**要显示的字集合*/
	public final String[] mStringList = {
			"LOAD...",
	};


	/**
	 * 获取到用户信息
	 * @param event
	 */
	public void onEventMainThread(FastQuerySellerInfomationEvent event) {
		// The adapter gets no new data here, only a redraw so rows can show the newly fetched
		// information.
		le("收到用户信息回调："+event);
		adapter.notifyDataSetChanged();
	}


	public  void onEventMainThread(IM_NoticeEvent noticeEvent) {
		SL.e(getClass().getName(), "接收消息noticeEvent=" + noticeEvent);
		// Notices without a record are ignored. Otherwise the talker id is handed to the adapter,
		// which adds or refreshes that conversation.
		if (noticeEvent.record != null) {
			String toChatId = noticeEvent.record.talkerId;
			adapter.addAndRefresh(toChatId);
		}
	}


	/**
	 * 初始化ChatRecyclerView
	 */
	private void initRecyclerView() {
		adapter = new ChatConversationAdapter();
		recyclerView.setAdapter(adapter);
		// Tells RecyclerView that content changes never resize the view itself, so item updates
		// skip a full relayout.
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
	}


	private  void initPtr() {

		// header
		final StoreHouseHeader header = new StoreHouseHeader(getActivity());
		header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
		header.initWithString(mStringList[0]);

		frame.addPtrUIHandler(new PtrUIHandler() {
			@Override
			public void onUIReset(PtrFrameLayout frame) {
				// Re-initialising on reset makes the header draw its text again after each
				// finished refresh.
				header.initWithString(mStringList[0]);
			}

			@Override
			public void onUIRefreshPrepare(PtrFrameLayout frame) {
			}

			@Override
			public void onUIRefreshBegin(PtrFrameLayout frame) {
			}

			@Override
			public void onUIRefreshComplete(PtrFrameLayout frame) {
			}

			@Override
			public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

			}
		});
		frame.setHeaderView(header);
		// Registering the header as a UI handler lets it animate with the pull progress.
		frame.addPtrUIHandler(header);

		frame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pulling is allowed only when the list is already scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(final PtrFrameLayout frame) {
				// Posting runs the reload on a later turn of the UI thread instead of inside the
				// callback. Because refreshComplete follows straight after, the header closes as
				// soon as refreshList returns.
				frame.post(new Runnable() {
					@Override
					public void run() {
						adapter.refreshList();
						frame.refreshComplete();
					}
				});
			}
		});
	}

	@Override
	public void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.chat_fragment_conversation);
		ViewUtils.inject(this, getContentView());

		initPtr();
		initRecyclerView();

		// Registration comes after initRecyclerView because both event handlers use adapter and
		// would fail if it were still null.
		EventBus.getDefault().register(this);
	}


	@Override
	public void onResumeLazy() {
		super.onResumeLazy();

	}

	/**
	 * 当Fragmennt变成用户可见时
	 */
	@Override
	public void onFragmentStartLazy() {
		super.onFragmentStartLazy();
		L.e(TAG, "Fragment 显示 " + ChatConversationFragment.this);

		// The null check covers a start callback that arrives before the view has been injected.
		// The 100 ms delay then starts a refresh that reloads the list each time the fragment is
		// shown.
		if(frame!=null){
			frame.postDelayed(new Runnable() {
				@Override
				public void run() {

					frame.autoRefresh(false);
				}
			}, 100);
		}
	}
	
	/**
	 * 当Fragmennt变得用户不可见时
	 */
	@Override
	public void onFragmentStopLazy() {
		super.onFragmentStopLazy();
		L.e(TAG, "Fragment 掩藏 " + ChatConversationFragment.this);
	}

	@Override
	public void onPauseLazy() {
		super.onPauseLazy();
		L.e(TAG, "Fragment所在的Activity onPause, onPauseLazy " + ChatConversationFragment.this);
	}
	
	@Override
	public void onDestroyViewLazy() {
		super.onDestroyViewLazy();
		L.e(TAG, "Fragment View将被销毁 " + ChatConversationFragment.this);
		// This pairs with the registration in onCreateViewLazy, so events stop reaching a fragment
		// whose views are gone.
		EventBus.getDefault().unregister(this);

		SixinChatAPI.getInstance().saveConversationList();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		L.e(TAG, "Fragment 所在的Activity onDestroy " + ChatConversationFragment.this);
	}
}
