/*
 * Shows one seller's store. The seller id arrives as the "uid" intent extra, which jump sets, and
 * it is copied into MyContext.UID. That id drives a store request whose result fills three
 * ViewPager pages, each holding an ObservableListView under a seller header. Each page has its own
 * BusinessAdapter, and every adapter ends up on the same goods list, which the SellerStoreEvent
 * handler swaps in before replaying a fade-in. A goods request from upDataGoodDetail ends in the
 * QueryGoodsDetailEvent handler, where the type flag picks GoodNewsActivity or a BusinessDialog;
 * scroll callbacks slide the current page's header up at half speed.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.BusinessAdapter;
import cn.pritera.sibufastshopping.bean.LookNearUserInfoEvent;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.SellerInfoQueryEvent;
import cn.pritera.sibufastshopping.bean.SellerStoreEvent;
import cn.pritera.sibufastshopping.bean.ShareDataEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.diolog.BusinessDialog;
import cn.pritera.sibufastshopping.manage.AgentStoreBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.uitl.ShareUtils;
import cn.pritera.sibufastshopping.view.LoadingView;
import cn.pritera.sibufastshopping.view.ObservableList.ObservableScrollViewCallbacks;
import cn.pritera.sibufastshopping.view.ObservableList.ScrollState;
import cn.pritera.sibufastshopping.view.ObservableListView;

import com.chat.ui.ChatActivity3;
import com.chat.utils.ProgressDialogUtil;
import com.chat.utils.image.ImageLoaderUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.SixinChatConfig;
import core.chat.api.message.SixinContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家店铺页面，实现滑动回调以支持滑动动画
 *
 */
public class BusinessActivity extends XuchengyeActivity implements ObservableScrollViewCallbacks {
    /**
     * Copy of the "position" extra, published to MyContext.icoPosition.
     */
    int positions;

    /**
     * The order matters: initIntent must run before MyContext.UID is set, because initSeller
     * inside initUI reads MyContext.UID. initUI must also precede initData, because the store
     * result calls upDataListView, which indexes the adapters initUI creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_layout);
        ViewUtils.inject(this);
        // jump never sets "position", so an activity started through it gets 0 here.
        positions = getIntent().getIntExtra("position", 0);
        initIntent();
        MyContext.UID = uid;
        MyContext.icoPosition = positions;

        SL.e("  Uid  " + MyContext.UID);
        initUI();
        initView();
        initData();


    }
    /**
     * Intent extra key under which jump stores the seller id and initIntent reads it back.
     */
    public static String SELLERUID = "uid";

    /**
     * Entry point: logged-in users open the store for the given seller uid; anyone else is sent to
     * the login screen instead.
     */
    public static void jump(Context context, String uid) {
        if (LoginControl.isLogin()) {
            // 需要跳转的目标
            Intent intent = new Intent(context, BusinessActivity.class);
            // 传递的内容
            intent.putExtra(SELLERUID, uid);
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // removed rather than stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            LoginActivity.jumpLoginActivity(context);
        }
    }

    LookNearUserInfoEvent lookNearUserInfoEvent;

    public void initIntent() {
        // Replaces the value uid got from MyContext.UID at construction; a missing extra yields
        // null here.
        uid = getIntent().getStringExtra(SELLERUID);
    }


    /**
     * Singleton client; the store and goods-detail requests made through it are answered in the
     * onEventMainThread overloads below.
     */
    private FastShoppingHttp http = FastShoppingHttp.getInstance();
    private String uid = MyContext.UID;

    /**
     * Sets a layout animation that makes each list child fade from transparent to opaque over 800
     * ms at a linear rate the next time the list lays out its children.
     */
    private void initListAnimation(ObservableListView listView) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(800);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(anim);
        LayoutAnimationController controller = new LayoutAnimationController(set);
        controller.setInterpolator(new LinearInterpolator());
        controller.start();
        listView.setLayoutAnimation(controller);
    }

    /**
     * Bound by ViewUtils.inject in onCreate; one handler serves all four title-bar ids.
     */
    @OnClick({R.id.busniess_share, R.id.business_gochat, R.id.title_arrow, R.id.dot})
    private void titleBarListen(View view) {
        switch (view.getId()) {
            case R.id.busniess_share:
                share();
                break;
            case R.id.business_gochat:
                // The store bean supplies the owner name given to the chat contact.
                AgentStoreBean bean = AgentStoresManager.getInstance().
                        getAgentStoreMap(uid);
                // The chat id is the appName_ShouQuan prefix followed by the seller uid, and the
                // contact's username is set to the owner name before the chat opens.
                String toChatId = SixinChatConfig.appName_ShouQuan+uid;
                final SixinContact contact = SixinChatAPI.getInstance().getSixinContact(toChatId);
                contact.setUsername(bean.storeOwnerName);
                ChatActivity3.jumpChatActivity(this,toChatId);
                // The store page closes once chat is launched, so back from chat does not return
                // here.
                BusinessActivity.this.finish();
                break;
            case R.id.title_arrow:
                finish();
                break;
            case R.id.dot:
                initBoxDialog(view);
                break;


        }

    }

    /**
     * Builds a share payload whose text embeds the store owner name. The link, title link, site
     * and site URL all get the same shop URL, built from MyContext.UID.
     */
    public void share() {
        AgentStoreBean bean = AgentStoresManager.getInstance().
                getAgentStoreMap(uid);

        ShareDataEvent shareDataEvent = new ShareDataEvent();
        shareDataEvent.resouceId = R.drawable.ic_launcher;
        shareDataEvent.text = "这是勤快的快购小店 " + bean.storeOwnerName + " ,与您的就的距离只差一点点";
        String url;
        if (LoginControl.isLogin()) {
            url = FastHttp.getInstance().shopBusiness(MyContext.UID);
        } else{
            url = FastHttp.getInstance().shopBusiness(MyContext.UID);
        }
        shareDataEvent.titleUrl = url;// 标题的超链接
        shareDataEvent.title = "示例商城";// 标题
        shareDataEvent.url = url;
        shareDataEvent.comment = "开始评论";// 我对此分享内容的评论
        shareDataEvent.site = url;
        shareDataEvent.siteUrl = url;
        ShareUtils.oneKeyShareByResourceId(this, this, shareDataEvent, null);
    }

    /**
     * 请求商品详情数据在回调里面跳转商品详情activity
     * */
    public void upDataGoodDetail(String goodId) {
        // A loading dialog shows while the request runs; the QueryGoodsDetailEvent handler closes
        // it.
        initLoadingDialog();
        http.queryGoodsDetail(goodId, uid, this);
        Log.e("http", "goodid=" + goodId + "    uid" + uid);
        // Clears any earlier detail result; the handler stores the new one only when the response
        // code is "0".
        MyContext.queryGoodsDetailEvent = null;
    }

    /**
     * 点击非菜单商品跳转由type判断跳转的方式=1为非dialog进入
     * 点击加载更多并且开打GoodNewActivity
     * */
    public void opendGoodAcitvity(String goodid) {
        // type 1 makes the detail handler open GoodNewsActivity instead of a dialog; the handler
        // resets it to 0 afterwards.
        type = 1;
        upDataGoodDetail(goodid);
    }

    /**
     * Requests the seller's goods; the progress shown here is dismissed by the SellerStoreEvent
     * handler.
     */
    private void initData() {
        http.sellerStore(uid, BusinessActivity.this);
        ProgressDialogUtil.showProgress(this, "");
    }


    ViewPager pager = null;

    PagerTabStrip tabStrip = null;

    ArrayList<View> viewContainter = new ArrayList<View>();
    ArrayList<String> titleContainer = new ArrayList<String>();

    /**
     * Builds three pages from the same layout, titled 最新, 全部 and 推荐, and wires their adapter and
     * page listener.
     */
    private void initUI() {
        pager = (ViewPager) findViewById(R.id.order_box_viewpager);
        tabStrip = (PagerTabStrip) findViewById(R.id.order_box_tabstrip);
        tabStrip.setDrawFullUnderline(true);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.black));
        tabStrip.setTabIndicatorColor(getResources().getColor(R.color.black));
        tabStrip.setTextSpacing(20);
        //获取xml对应的View
        list = new ArrayList<>();
        // An empty list exists before the pages are built, so every adapter starts with a non-null
        // list; makeList points toList and newList at it.
        makeList(list);
        // Inflated separately so each page owns its own list view and header.
        view1 = LayoutInflater.from(this).inflate(R.layout.view_business_listlayout, null);
        view2 = LayoutInflater.from(this).inflate(R.layout.view_business_listlayout, null);
        view3 = LayoutInflater.from(this).inflate(R.layout.view_business_listlayout, null);
        viewContainter.add(view1);
        viewContainter.add(view2);
        viewContainter.add(view3);

        titleContainer.add("最新");
        titleContainer.add("全部");
        titleContainer.add("推荐");
        // Call order fixes the adapter index for each page: 0, 1 and 2 match the pager positions
        // that upDataListView receives.
        setListView(view1, 0);
        setListView(view2, 1);
        setListView(view3, 2);

        //填充ViewPager的数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return viewContainter.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((ViewPager) container).removeView(viewContainter.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) container).addView(viewContainter.get(position));
                return viewContainter.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // For "全部" the text is two spaces plus two characters, length 4. The spans cover
                // indices 1 to 4, so only the first space is left unstyled.
                SpannableStringBuilder ssb = new SpannableStringBuilder("  " + titleContainer.get(position)); // space added before text for convenience

                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.WHITE);

                ssb.setSpan(fcs, 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // White text at an absolute size of 48 pixels.
                ssb.setSpan(new AbsoluteSizeSpan(48), 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ssb;
            }

        };
        //绑定adapter
        pager.setAdapter(mPagerAdapter);

        // Each page change re-pushes the shared goods list into that page's adapter.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                Log.d(TAG, "-------scrolled arg0:" + arg0);
                Log.d(TAG, "-------scrolled arg1:" + arg1);
                Log.d(TAG, "-------scrolled arg2:" + arg2);
            }

            @Override
            public void onPageSelected(int arg0) {
                Log.d(TAG, "------selected:" + arg0);
                SL.e(TAG, "--------changed:  " + arg0 + "   type  " + stuate);
                upDataListView(arg0);
            }

        });
        // 默认选定第二个视图
        pager.setCurrentItem(1);
    }

    /**
     * 更新指定下标数据
     *
     * @param position 更新下标
     */
    public void upDataListView(int position) {
        // position must be 0 to 2, matching the order of the setListView calls. The adapter gets
        // newList, which is the same list object as list.
        listAdapter.get(position).setList(newList);
        listAdapter.get(position).notifyDataSetChanged();
    }

    /**
     * Sets up one page: it attaches the scroll callbacks, adds a header spacer as tall as
     * business_layout_height, and creates the page's adapter. The list and adapter are recorded at
     * the same index in listViewlist and listAdapter, and the page's seller header is filled.
     */
    public void setListView(View view, int positions) {
        ObservableListView listView = (ObservableListView) view.findViewById(R.id.lv_business_listview);
        // Overwritten on every call, so after initUI it holds the third page's header.
        mImageView = view.findViewById(R.id.view_businessnews_layout);
        mToolbarView = findViewById(R.id.title_layout);
        listView.setScrollViewCallbacks(this);
        // Replaces the default of 120 with the dimension resource; onScrollChanged uses the
        // result.
        mParallaxImageHeight = getResources().getDimensionPixelSize(
                R.dimen.business_layout_height);
        View paddingView = new View(this);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mParallaxImageHeight);
        paddingView.setLayoutParams(lp);

        // This is required to disable header's list selector effect
        paddingView.setClickable(true);
        // The clickable spacer keeps the first rows below the overlaid seller header.
        listView.addHeaderView(paddingView);

        // Shares the current list, which is still the empty list from initUI at this point.
        BusinessAdapter adapter = new BusinessAdapter(BusinessActivity.this, BusinessActivity.this, list);
        listAdapter.add(adapter);
        listView.setAdapter(adapter);
        listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listViewlist.add(listView);
        initSeller(view);
    }

    /**
     * Fills one page's header from the AgentStoreBean for MyContext.UID, which onCreate set to
     * this seller's uid. The header shows name, distance and signature, and loads the face image
     * only when storeFaceUrl is not an empty string.
     */
    public void initSeller(View view) {
        TextView sellerName = (TextView) view.findViewById(R.id.view_businessnews_sellername);
        TextView sellerDistance = (TextView) view.findViewById(R.id.view_businessnews_distance);
        TextView sellerDic = (TextView) view.findViewById(R.id.view_businessnews_sellerdic);
        ImageView sellerIco = (ImageView) view.findViewById(R.id.view_businessnews_sellerico);
        TextView view1 = (TextView) view.findViewById(R.id.view_businessnews_km);
        AgentStoreBean sellBean = AgentStoresManager.getInstance().
                getAgentStoreMap(MyContext.UID);
            sellerName.setText(sellBean.storeOwnerName);
            sellerDistance.setText(sellBean.distance);
            sellerDic.setText(sellBean.storeOwnerQianming);
            if (!sellBean.storeFaceUrl.equals("")) {
                ImageLoader.getInstance().displayImage(sellBean.storeFaceUrl, sellerIco, ImageLoaderUtil.getNormalImgOptions());
            }
        }


    List<ObservableListView> listViewlist = new ArrayList<ObservableListView>();
    List<BusinessAdapter> listAdapter = new ArrayList<BusinessAdapter>();
    View view1;
    View view2;
    View view3;
    FrameLayout layout;
    BusinessDialog businessDialog;

    public void initView() {

        layout = (FrameLayout) findViewById(R.id.business_layou_background);


    }

    /**
     * 点击商品后回调
     */
    public void onEventMainThread(QueryGoodsDetailEvent events) {
        SL.e("onclik onEvent");
        // Runs on the main thread after upDataGoodDetail's request. A null response means no
        // server answer and gives the network toast. Code "0" with at least one goods entry either
        // opens GoodNewsActivity or shows a BusinessDialog, depending on type; an empty entry list
        // gives a toast. Any other code triggers reLogin.
        closeLoadingDialog();
        Log.e(this.getClass().getName(), "   商品信息回调  " + events.quickBaseResponse);

        if (events.quickBaseResponse != null) {

            if (events.quickBaseResponse.code.equals("0")) {
                // Kept globally so the next screen can read the details.
                MyContext.queryGoodsDetailEvent = events;
                if (events.quickBaseResponse.shopGoodsDetailsInfoList.size() >= 1) {
                    if (type == 1) {
                        SL.e("onclik good");
                        GoodNewsActivity.jump(this, MyContext.UID);
                    } else {
                        SL.e("onclik busniss");
                        BusinessDialog businessDialog = new BusinessDialog(this, R.style.Dialog_NoTitle, d.getWidth() - 150);
                        businessDialog.initBuyDialog(events.quickBaseResponse.shopGoodsDetailsInfoList);

                    }

                } else {
                    Toast.makeText(this, "订单列表为空", Toast.LENGTH_LONG).show();
                }
            } else {
                SFManager.getInstance().reLogin(this);
            }

        } else {
            Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
        // Runs on every outcome, so a later request defaults to the dialog path unless
        // opendGoodAcitvity sets type again.
        type = 0;
    }

    SellerStoreEvent sellerStoreEvent;

    /**
     * Handles the store request from initData. Only code "0" with a non-empty goodInfoList changes
     * anything: the list is replaced, all three adapters receive it, and each list replays its
     * fade-in. Any other code or an empty list leaves the pages as they were.
     */
    public void onEventMainThread(SellerStoreEvent events) {
        ProgressDialogUtil.dismiss();
        Log.e(this.getClass().getName(), "   卖家商品列表信息回调  " + events.toString());

        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
                if (events.quickBaseResponse.goodInfoList.size() > 0) {
                    list = events.quickBaseResponse.goodInfoList;
                    makeList(list);
                    upDataListView(0);
                    upDataListView(1);
                    upDataListView(2);
                    // listViewlist has one entry per page, added in setListView, so indices 0 to 2
                    // exist.
                    initListAnimation(listViewlist.get(0));
                    initListAnimation(listViewlist.get(1));
                    initListAnimation(listViewlist.get(2));
                }
            }
        } else {
            Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
    }

    List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> list;
    List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> toList;
    List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> newList;
    DisplayImageOptions options;

    int type = 0;
    int stuate = 0;

    /**
     * Points both toList and newList at the given list without copying, so all three names refer
     * to one object.
     */
    private void makeList(List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> list) {
        toList = list;
        newList = list;

    }

    LoadingView progressBase;
    Dialog dialog;

    /**
     * Stops the loading animation if one exists. A non-"0" code triggers reLogin; a null response
     * gives the network toast.
     */
    public void onEventMainThread(SellerInfoQueryEvent events) {
        if (progressBase != null) {
            progressBase.stopAnimation();
        }
        Log.e(this.getClass().getName(), "   卖家信息回调  " + events.toString());

        if (events.quickBaseResponse != null) {

            if (!events.quickBaseResponse.code.equals("0")) {
                SFManager.getInstance().reLogin(BusinessActivity.this);
            }
        } else {
            Toast.makeText(this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
    }


    ImageView businessIco;

    TextView businessname;
    ImageView share;

    /**
     * 恢复保存的数据
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reapplies the header offset from each list's current scroll. onScrollChanged always
        // moves the header of the page the pager currently shows, so all three calls affect that
        // one page.
        super.onRestoreInstanceState(savedInstanceState);
        onScrollChanged(listViewlist.get(0).getCurrentScrollY(), false, false);
        onScrollChanged(listViewlist.get(1).getCurrentScrollY(), false, false);
        onScrollChanged(listViewlist.get(2).getCurrentScrollY(), false, false);
    }

    /**
     * Placeholder until setListView loads business_layout_height.
     */
    private int mParallaxImageHeight = 120;
    private View mImageView;
    private View mListBackgroundView;
    private View mToolbarView;

    /**
     * Called by the observable lists as they scroll.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.ripple_material_dark);
        // translationY之间的变换
        float alpha = Math.min(1, (float) scrollY / mParallaxImageHeight);
        // Moves the current page's header up by half the scroll, giving a parallax effect. For
        // example, scrollY 300 gives translationY -150, and scrollY 101 gives -50 because of
        // integer division.
        viewContainter.get(pager.getCurrentItem()).findViewById(R.id.view_businessnews_layout).setTranslationY(-scrollY / 2);
    }

    /**
     * Required by ObservableScrollViewCallbacks; down events need no handling here.
     */
    @Override
    public void onDownMotionEvent() {

    }


    /**
     * Required by the interface; the end of a touch is not acted on.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
}
