/*
 * Reads the phone's address book, asks the server which numbers belong to registered users, and
 * shows the results in a letter-indexed list with pull-to-refresh. A refresh, whether pulled or
 * started automatically, runs getLocalContactMap on ThreadPool. That method stores each name in
 * the shared SixinChatAPI contact store and posts a ChatHttp.checkMobile request. The
 * SibuCheckMobileEvent reply marks matched contacts with an id, sort letter and user id, then asks
 * for seller information; the FastQuerySellerInfomationEvent reply only redraws the list. Views
 * must be injected before the init methods run, and the EventBus registration made at view
 * creation is dropped when the view is destroyed.
 */
package core.chat.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;

import core.chat.adapter.ChatMobileListAdapter;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinMobileContact;
import core.chat.bean.ChatMobileListSortBean;
import core.chat.http.ChatHttp;
import core.chat.http.bean.CheckMobileBean;
import core.chat.http.bean.FastQuerySellerInfomationEvent;
import core.chat.http.bean.SibuCheckMobileEvent;
import core.chat.log.L;
import core.chat.log.T;
import core.chat.support.ping4jar.PinyinToolkit;
import core.chat.thread.ThreadPool;
import core.chat.time.ABTimeUtil;
import core.chat.views.navi.SideBar;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChatMobileFragment extends LazyFragment {

    /**
     * Holds the runtime class name and is used as the tag for the lifecycle log lines.
     */
    private final String TAG = getClass().getName();
    //选择需要读取的通讯录字段内容
    private final static String[] CONTACTOR_ION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,// 联系人名称
            ContactsContract.CommonDataKinds.Phone.NUMBER// 电话号码
    };
    @ViewInject(R.id.activity_mobile_mRecyclerView)
    public RecyclerView mSortRecyclerView;

    /**
     * Besides hosting the refresh header, this view is used to post work back to the main thread
     * from background callbacks.
     */
    @ViewInject(R.id.activity_mobile_layout_ptr_frame)
    public PtrFrameLayout mobileFrame;

    /**
     * Created in initRecyclerView; the event handlers check it for null before redrawing.
     */
    ChatMobileListAdapter adapter;

    @ViewInject(R.id.activity_mobile_sidebar)
    public SideBar sideBar;
    /**
     * Pull-to-refresh header created in initPtr; its text is swapped between the two mStringList
     * entries.
     */
    public StoreHouseHeader header;

    /**
     * Index 0 is shown while idle or pulling, and index 1 once a refresh completes.
     */
    public final String[] mStringList = new String[]{"LOAD...", "OK"};

    @ViewInject(R.id.activity_mobile_letterdialog)
    public TextView dialog;

    public LinearLayoutManager mRecyclerLayoutManager;

    /**
     * Runs the contact read on ThreadPool so that the ContentResolver query stays off the main
     * thread.
     */
    Runnable loaclContactMapRunable = new Runnable() {
        public void run() {
            getLocalContactMap(getActivity());
        }
    };


    /**
     * Links the side bar to the letter dialog and scrolls the list to the first entry of the
     * touched letter.
     */
    private void setupUI() {
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A position of -1 is treated as no entry for that letter, so the list is left
                // where it is.
                if (position != -1) {
                    mSortRecyclerView.scrollToPosition(position);
                }
            }
        });
    }


    private void initRecyclerView() {
        adapter = new ChatMobileListAdapter();
        /*设置适配器*/
        mSortRecyclerView.setAdapter(adapter);
        // Declares that adapter changes do not resize the RecyclerView, which lets it skip
        // relayout of the view itself.
        mSortRecyclerView.setHasFixedSize(true);
        //设置布局管理器
        mRecyclerLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSortRecyclerView.setLayoutManager(mRecyclerLayoutManager);
    }


    private void initPtr() {
        header = new StoreHouseHeader(getActivity());
        // Adds 15dp of top padding so the header text is not drawn flush against the top edge.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        header.initWithString(mStringList[0]);

        // Resets the header to "LOAD..." when the UI resets and switches it to "OK" on completion.
        mobileFrame.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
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
                header.initWithString(mStringList[1]);
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            }
        });
        mobileFrame.setHeaderView(header);
        // The header is also added as a UI handler so that it reacts to the pull position.
        mobileFrame.addPtrUIHandler(header);
        // With an empty contact store, a refresh is started 300 ms after setup without user
        // action, which leads to onRefreshBegin.
        if (SixinChatAPI.getInstance().getMobileContactList().size() <= 0) {
            mobileFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mobileFrame.autoRefresh(false);
                }
            }, 300);
        }

        mobileFrame.setPtrHandler(new PtrHandler() {
                                      @Override
                                      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                                          // Uses the default rule: pulling starts a refresh only
                                          // when the content cannot scroll further up.
                                          return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                                      }

                                      @Override
                                      public void onRefreshBegin(PtrFrameLayout frame) {
                                          // Only starts the work; refreshComplete is called later
                                          // from onEventAsync once the server reply arrives.
                                          ThreadPool.go(loaclContactMapRunable);
                                      }
                                  }
        );
    }

    /**
     * Called by EventBus on a background thread. It skips null beans and beans with id 0, and
     * updates each matched contact that has a mobile number. The ids are joined with commas for
     * the seller query: ids 12 and 34 give "12,34,", which becomes "12,34" after the trailing
     * comma is removed.
     */
    public void onEventAsync(SibuCheckMobileEvent checkMobileEvent) {
        L.e(ChatMobileFragment.this.getClass().getName(), "请求完成：checkMobileEvent=" + checkMobileEvent);
        List<CheckMobileBean> listmobile = checkMobileEvent.listmobile;

        // Final so that the runnable posted below can read the ids after the loop.
        final StringBuffer requsetIds = new StringBuffer();
        if (listmobile != null) {
            if (listmobile.size() > 0) {
                for (CheckMobileBean bean : listmobile) {
                    if (bean == null) {
                        continue;
                    }
                    // An id of 0 is treated as a number with no registered user.
                    if (bean.user_center_id == 0) {
                        continue;
                    }
                    le("好友：" + bean);
                    if (!TextUtils.isEmpty(bean.mobile)) {
                        requsetIds.append(bean.user_center_id).append(",");
                        SixinMobileContact mobileContact = SixinChatAPI.getInstance().getMobileContact(bean.mobile);
                        mobileContact.setUserCenterId(bean.user_center_id);
                        // Contacts with no name get "#" so that the pinyin step below has text to
                        // work on.
                        if (TextUtils.isEmpty(mobileContact.getMobileName())) {
                            mobileContact.setMobileName("#");
                        }

                        String sortString = PinyinToolkit.cn2FirstSpell(mobileContact.getMobileName());
                        // The whole result must be exactly one uppercase letter: "Z" is kept,
                        // while "z", "ZH" or "#" all fall into the "#" group.
                        if (sortString.matches("[A-Z]")) {
                            mobileContact.setSortLetters(sortString.toUpperCase());
                        } else {
                            mobileContact.setSortLetters("#");
                        }
                        // The user id is the configured app name with the numeric id appended,
                        // such as appName followed by 12.
                        String userId = SixinChatConfig.appName + bean.user_center_id;
                        mobileContact.setUserId(userId);
                        le("好友：" + mobileContact);
                        SixinChatAPI.getInstance().updateMobileContact(mobileContact);
                        SixinChatAPI.getInstance().queryAndAddMobileContactList(bean.mobile);
                    }

                }
                // Posted so that the HTTP call and the toasts run on the main thread.
                mobileFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        if(requsetIds.length()>0) {
                            // Deletes the trailing comma left by the append loop.
                            String userCentIds = requsetIds.deleteCharAt(requsetIds.length() - 1).toString();
                            ChatHttp.getInstance().fastQuerySellerInfomation(userCentIds, getActivity());
                            T.ds(getActivity(), "开发提示\n" + "手机联系人好友有：" + userCentIds);
                        }else{
                            T.s(getActivity(), "您的手机通讯录中没有好友!");
                        }
                    }
                });
            }else{
                T.s(getActivity(), "您的手机通讯录中没有好友!");
            }
        }
        // Runs for every reply, including a null list. It redraws the list and ends the refresh so
        // the header can show "OK" and another pull is possible.
        mobileFrame.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mobileFrame.refreshComplete();
            }
        });
    }

    /*查询结果时更新适配器UI*/
    public void onEventMainThread(FastQuerySellerInfomationEvent fastQuerySellerInfomationEvent) {
        // Delivered on the main thread; the seller data is expected in the shared store, so only a
        // redraw is needed.
        L.e(ChatMobileFragment.this.getClass().getName(), "查询成功：" + fastQuerySellerInfomationEvent);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 读取本地通讯录，并请求服务器检查其中的好友
     *
     * @param context
     */
    public void getLocalContactMap(final Context context) {
        // The numbered timestamp logs mark the phases of the read: start, columns resolved, rows
        // read, and cursor closed.
        L.e("getLocalContactMap--0--" + ABTimeUtil.millisToStringDate(System.currentTimeMillis()));
        // Collects one "mobiles" entry per number to check; it is final because the posted
        // runnable sends it.
        final RequestParams params = new RequestParams();
        ContentResolver cr = context.getContentResolver();
        Cursor phones = null;
        try {
            // Reads only name and number from every phone row, ordered by the "sort_key" column.
            phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    CONTACTOR_ION, null, null, "sort_key");
            if (phones != null) {
                int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                final int phoneIndex = phones
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                L.e("getLocalContactMap--1--" + ABTimeUtil.millisToStringDate(System.currentTimeMillis()));
                String aphone = null;
                while (phones.moveToNext()) {
                    aphone = phones.getString(phoneIndex);
                    String name = phones.getString(nameIndex);
                    // Each row updates the stored contact's name, whether or not its number is
                    // sent to the server.
                    SixinMobileContact mobileContact = SixinChatAPI.getInstance().getMobileContact(aphone);
                    mobileContact.setMobileName(name);
                    // Only numbers for which addPhone2MobileMap returns true are added to the
                    // request.
                    if (SixinChatAPI.getInstance().addPhone2MobileMap(aphone, name)) {
                        params.add("mobiles", aphone);
                    }
                    SixinChatAPI.getInstance().updateMobileContact(mobileContact);
                }
                L.e("getLocalContactMap--2--" + ABTimeUtil.millisToStringDate(System.currentTimeMillis()));
                T.ds(getActivity(), "开发提示\n：" + "本地联系人读取完毕,正在请求服务器");
            }
        } catch (Exception e) {
            L.e(this.getClass().getName(), e.getMessage());
             T.ds(getActivity(), "开发提示\n：" + "本地联系人读取发生异常!请查看日志!");
        } finally {
            // Closes the cursor in every case, including after an exception.
            if (phones != null) {
                phones.close();
            }
        }
        L.e("getLocalContactMap--3--" + ABTimeUtil.millisToStringDate(System.currentTimeMillis()));
        //检查是否是好友
        mobileFrame.post(new Runnable() {
            @Override
            public void run() {
                // The request's reply arrives as SibuCheckMobileEvent and is handled in
                // onEventAsync.
                ChatHttp.getInstance().checkMobile(params, context);
            }
        });
    }

    /**
     * 添加新的朋友、群聊、星标朋友等固定条目
     *
     * @param mSortList
     */
    private void addStart(List<ChatMobileListSortBean> mSortList) {
        // Fixed entries placed ahead of the contacts. The first two share index 0 of SideBar.sections;
        // the star entry uses index 1.
        ChatMobileListSortBean newFriend = new ChatMobileListSortBean(ChatMobileListSortBean.TYPE_CMD);
        newFriend.title = "新的朋友";
        newFriend.sortLetters = SideBar.sections[0];

        ChatMobileListSortBean group = new ChatMobileListSortBean(ChatMobileListSortBean.TYPE_CMD);
        group.title = "群聊";
        group.sortLetters = SideBar.sections[0];

        // The fixed entries are added in a set order: new friends, then group chat, then the star
        // entry.
        mSortList.add(newFriend);
        mSortList.add(group);

        ChatMobileListSortBean star = new ChatMobileListSortBean(ChatMobileListSortBean.TYPE_CMD);
        star.title = "我是星标朋友";
        star.sortLetters = SideBar.sections[1];
        mSortList.add(star);

    }


    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_chat_contact);
        // Injection must run before the init calls, because each of them dereferences the injected
        // views.
        ViewUtils.inject(this, getContentView());

        // Runs before initRecyclerView. The automatic refresh is delayed by 300 ms, and
        // onEventAsync checks the adapter for null before using it.
        initPtr();
        initRecyclerView();
        setupUI();
        //注册
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    public void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        L.e(TAG, "Fragment 显示 " + ChatMobileFragment.this);
    }

    @Override
    public void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        L.e(TAG, "Fragment 掩藏 " + ChatMobileFragment.this);
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
        L.e(TAG, "Fragment所在的Activity onPause, onPauseLazy " + ChatMobileFragment.this);
    }


    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        L.e(TAG, "Fragment View将被销毁 " + ChatMobileFragment.this);
        // Unregistering here matches the registration in onCreateViewLazy, so no events reach a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // Persists the contact store that was updated during the refreshes.
        SixinChatAPI.getInstance().saveMobileContactList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        L.e(TAG, "Fragment 所在的Activity onDestroy " + ChatMobileFragment.this);
    }


}
