/*
 * Shows the user's orders in a five-page swipe view whose middle pages list unpaid, all and paid
 * orders and whose two outer pages are blank. Each page gets its own recycler list, card adapter,
 * pull-to-refresh frame and footer spinner, kept in parallel lists indexed by page number. A pull
 * on the header, a scroll to the bottom, a page change or onCreate calls updataMessage, which
 * queues the page and sends one order query at a time. Each query reply fills the page at the head
 * of that queue, and the next queued query is sent before the reply is drawn. Confirm and cancel
 * replies reload the shown page on success; their failures and any non-zero payment reply bring up
 * the login dialog.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.AccessPayTreasureEvent;
import cn.pritera.sibufastshopping.bean.BuyerComfimGoodsEvent;
import cn.pritera.sibufastshopping.bean.CancelOrderEvent;
import cn.pritera.sibufastshopping.bean.FastQueryOrderEvent;
import cn.pritera.sibufastshopping.bean.SubMode.WeiXinPay;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.view.recyclerview.CardViewAdapter;

import core.chat.api.SL;
import core.chat.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollListener;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;
import core.chat.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrCLog;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBoxActivity extends XuchengyeActivity {
    List<FastQueryOrderEvent.QuickV2OrderListEntity> list;
    /**
     * Stays 1 in this class; more orders are reached by raising pageCount, so each load fetches
     * the list again from the first order.
     */
    int pageNo = 1;
    /**
     * Orders asked for per query, shared by every page: each scroll to any page's bottom adds 10,
     * so after two such loads every query asks for 30.
     */
    int pageCount = 10;
    /**
     * Page last selected, starting at 1; updataMessage() with no argument queries this page.
     */
    int index = 1;
    /**
     * Order list per page, keyed by the page number as a string from "0" to "4"; onCreate puts
     * each entry in before that page's adapter is built.
     */
    Map<String, List> map = new HashMap<String, List>();
    ViewPager pager = null;
    PagerTabStrip tabStrip = null;
    /**
     * The five inflated page views in pager order; their positions are the page numbers every
     * per-page list uses.
     */
    ArrayList<View> viewContainter = new ArrayList<View>();
    /**
     * Tab titles parallel to viewContainter; the blank outer pages get a single space.
     */
    ArrayList<String> titleContainer = new ArrayList<String>();

    public String TAG = "tag";
    FastShoppingHttp http = FastShoppingHttp.getInstance();
    /**
     * Title text size in pixels, read by getPageTitle's AbsoluteSizeSpan.
     */
    int fontssize = 48;
    private Handler handler = new Handler() {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_order);
        // Must follow setContentView, since the injector looks up title_arrow and dot in the
        // inflated layout and fails if either is missing.
        ButterKnife.inject(this);
        // Fills viewContainter, which the loop below walks, so it has to run first.
        initUI();
        // Walks every page in order, the blank ones included, because initList appends to the
        // per-page lists and reads them back by the same index; updataMessage then skips pages 0
        // and 4.
        for (int i = 0; i < viewContainter.size(); i++) {
            List<FastQueryOrderEvent.QuickV2OrderListEntity> list = new ArrayList<FastQueryOrderEvent.QuickV2OrderListEntity>();
            // The empty list must be in map before initList, because initRecyclerView hands map's
            // list to the new adapter.
            map.put("" + i, list);
            initList(viewContainter.get(i), i);
            // Each content page asks for its own order type.
            updataMessage(i);
        }
    }

    /*
     *   初始化页面
     */
    List<View> footerList = new ArrayList<View>();
    /**
     * These per-page lists are appended in page order, so index i always means page i.
     */
    List<RecyclerView> recyList = new ArrayList<RecyclerView>();
    List<CardViewAdapter> adapterList = new ArrayList<CardViewAdapter>();
    List<PtrFrameLayout> framelist = new ArrayList<PtrFrameLayout>();
    /**
     * Gathers page i's footer, recycler and refresh frame, then reads them back with get(i), so it
     * must be called for pages 0, 1, 2 and so on in that order, as onCreate does.
     */
    private void initList(View view, final int i) {
        View mFooterRotateView = viewContainter.get(i).findViewById(R.id.ptr_classic_header_rotate_view);
        View mFooterProgressBar = viewContainter.get(i).findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        View mTitleTextView = viewContainter.get(i).findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        PtrFrameLayout frame = (PtrFrameLayout) viewContainter.get(i).findViewById(R.id.ptrframelayout2);
        View footerView2 = viewContainter.get(i).findViewById(R.id.footview2);
        // The footer reuses the classic header's view ids inside the page layout; hiding the arrow
        // and title and showing the progress bar leaves only a spinner.
        mFooterRotateView.setVisibility(View.GONE);
        mFooterProgressBar.setVisibility(View.VISIBLE);
        mTitleTextView.setVisibility(View.GONE);
        RecyclerView recyclerview = (RecyclerView) viewContainter.get(i).findViewById(R.id.recyclerview2);
        footerList.add(footerView2);
        recyList.add(recyclerview);
        framelist.add(frame);
        initRecyclerView(recyList.get(i), this, i);
    }

    /*
     *   初始化recyclerview
     */
    private void initRecyclerView(RecyclerView recyclerView, Context context, final int i) {
        recyclerView.setHasFixedSize(true);
        ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(context);
        // Reaching the top only logs; reaching the bottom loads more orders.
        linearLayoutManager.setOnRecyclerViewScrollLocationListener(recyclerView, new OnRecyclerViewScrollLocationListener() {
            @Override
            public void onTopWhenScrollIdle(RecyclerView recyclerView) {
                PtrCLog.e(TAG, "onTopWhenScrollIdle...");
            }

            @Override
            public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                // upDataList2 hides this page's footer unless the page is in a pull refresh.
                footerList.get(i).setVisibility(View.VISIBLE);
                // Grows the shared size instead of the page number, so the next query asks again
                // from page 1 for pageCount orders and upDataList2 replaces the whole list with
                // the reply.
                pageCount += 10;
                updataMessage(i);
            }
        });
        linearLayoutManager.setOrientation(ABaseLinearLayoutManager.VERTICAL);
        // These scroll listeners only log.
        linearLayoutManager.getRecyclerViewScrollManager().addScrollListener(recyclerView, new OnRecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                PtrCLog.e(TAG, "onScrollStateChanged..." + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                PtrCLog.e(TAG, "onScrolled...dx=" + dx + "  dxy" + dy);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        // Lands at position i because pages are set up in order; the adapter starts with the empty
        // list onCreate put in map.
        adapterList.add(new CardViewAdapter(map.get("" + i), this));
        recyList.get(i).setAdapter(adapterList.get(i));
        // Must run after initList has added this page's frame to framelist.
        initPtrClassic(i);
    }

    /*
     *   ListView上下刷新都的初始化设置。
     */
    private void initPtrClassic(final int i) {

        // Each page inflates its own header, since a view can have only one parent.
        View headerll = LayoutInflater.from(this).inflate(R.layout.ptr_classic_default, null);
        View mRotateView = headerll.findViewById(R.id.ptr_classic_header_rotate_view);
        TextView mTitleTextView = (TextView) headerll.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        TextView mLastUpdateTextView = (TextView) headerll.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        View mProgressBar = headerll.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this, headerll, mRotateView, mTitleTextView, mLastUpdateTextView, mProgressBar);
        // 15 dp of top padding, converted to pixels for the screen's density.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        framelist.get(i).setBackgroundColor(Color.parseColor("#fcfcfc"));
        header.setLastUpdateTimeRelateObject(this);
        framelist.get(i).setHeaderView(header);
        framelist.get(i).addPtrUIHandler(header);
        framelist.get(i).setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the library's default check, which allows a pull only while the page's
                // content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // upDataList2 ends this page's header animation with refreshComplete while it is
                // refreshing.
                updataMessage(i);
            }
        });

    }

    @OnClick({R.id.title_arrow, R.id.dot})
    public void boxOnClick(View view) {
        // The back arrow closes the screen; the dot opens the message box and closes this one.
        switch (view.getId()) {
            case R.id.title_arrow:
                finish();
                break;
            case R.id.dot:
                Intent intent = new Intent(this, MessageBoxActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces page i's list with a reply: the old list is emptied, then both the map entry and
     * the adapter point at orderList2 before the list is redrawn.
     */
    public void upDataList2(List<FastQueryOrderEvent.QuickV2OrderListEntity> orderList2, int i) {
        map.get("" + i).clear();
        map.put("" + i, orderList2);
        adapterList.get(i).setList(map.get("" + i));
        adapterList.get(i).notifyDataSetChanged();
        // The page's own refresh state decides which loading indicator to stop: the pull header
        // while it is refreshing, otherwise the footer.
        if (framelist.get(i).isRefreshing()) {
            framelist.get(i).refreshComplete();
        } else {
            footerList.get(i).setVisibility(View.GONE);
        }
    }


    /**
     * Builds the five pages and their titles, installs the pager adapter and the page listener,
     * then shows page 2.
     */
    private void initUI() {
        ((ImageView) findViewById(R.id.dot)).setVisibility(View.GONE);
        pager = (ViewPager) findViewById(R.id.order_box_viewpager);
        tabStrip = (PagerTabStrip) findViewById(R.id.order_box_tabstrip);
        tabStrip.setDrawFullUnderline(true);
        // 设置背景颜色
        tabStrip.setBackgroundColor(getResources().getColor(R.color.black));
        tabStrip.setTabIndicatorColor(getResources().getColor(R.color.black));

        tabStrip.setTextSpacing(20);
        // 为每一页设置不同不同布局
        LayoutInflater mLi = LayoutInflater.from(this);
        // All five pages share one layout, so each has the same view ids that initList looks up.
        View view0 = mLi.inflate(R.layout.activity_orderbox_recycler, null);
        View view1 = mLi.inflate(R.layout.activity_orderbox_recycler, null);
        View view2 = mLi.inflate(R.layout.activity_orderbox_recycler, null);
        View view3 = mLi.inflate(R.layout.activity_orderbox_recycler, null);
        View view4 = mLi.inflate(R.layout.activity_orderbox_recycler, null);
        viewContainter.add(view0);
        viewContainter.add(view1);
        viewContainter.add(view2);
        viewContainter.add(view3);
        viewContainter.add(view4);

        // 每个页面的Title
        titleContainer.add(" ");
        titleContainer.add("未付款");
        titleContainer.add("全部订单");
        titleContainer.add("已付款");
        titleContainer.add(" ");
        // 填充ViewPager的数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            // instantiateItem returns the page view itself, so a key matches only its own view.
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return viewContainter.size();
            }

            // Detaches the page view but keeps it in viewContainter, so instantiateItem can later
            // add the same view, with its list and adapter, back.
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                ((ViewPager) container).removeView(viewContainter
                        .get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container,
                                          int position) {
                ((ViewPager) container).addView(viewContainter.get(position));
                return viewContainter.get(position);

            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Prefixes two spaces and styles from index 1, so the first space stays plain; for
                // "未付款" the text is 5 chars long and the white 48-pixel spans cover 1 to 5.
                SpannableStringBuilder ssb = new SpannableStringBuilder("  " + titleContainer.get(position));
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.WHITE);
                ssb.setSpan(fcs, 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体前景色
                ssb.setSpan(new AbsoluteSizeSpan(fontssize), 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ssb;
            }

        };
        // 绑定
        pager.setAdapter(mPagerAdapter);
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
                SL.e(TAG, "--------changed:  " + arg0);

                // index is the page shown, which updataMessage() queries.
                index = arg0;
                // 首尾两页为空白页，选中时跳回到有内容的页面
                if (arg0 == 0) {
                    // Swiping left of the unpaid page goes to the paid page, and swiping right of
                    // it goes to the unpaid page, so the three lists wrap around.
                    pager.setCurrentItem(3);
                } else if (arg0 == 4) {
                    pager.setCurrentItem(1);
                }
                // If index still holds 0 or 4 here, no query is sent, since those pages have type
                // -1.
                updataMessage();
            }
        });
        // Opens on page 2, all orders.
        pager.setCurrentItem(2);
    }

    /**
     * Order type each page asks for: pages 1 to 3 hold unpaid (0), all (2) and paid (1) orders;
     * pages 0 and 4 are blank.
     */
    private static final int[] PAGE_TYPES = {-1, 0, 2, 1, -1};
    /**
     * Pages whose query is out, oldest first. One query is out at a time, so each reply belongs to
     * the first of them.
     */
    private List<Integer> askingPages = new ArrayList<Integer>();

    /**
     * Queries the page in index, the one shown.
     */
    public void updataMessage() {
        updataMessage(index);
    }

    /**
     * Queries one page's orders with that page's type; blank pages ask nothing.
     */
    public void updataMessage(int page) {
        // Pages 0 and 4 have type -1 and stop here; page must be 0 to 4, or the array lookup
        // throws.
        if (PAGE_TYPES[page] < 0) {
            return;
        }
        // Without a login only the dialog is shown and the page is not queued.
        if (!LoginControl.isLogin()) {
            LoginControl.showLoginDialog(OrderBoxActivity.this);
        } else {
            // Only a page added to an empty queue is asked at once; the reply handler sends the
            // rest in turn. Example: onCreate queues pages 1, 2 and 3, so page 1's query (type 0)
            // goes out, and page 2's (type 2) follows the first reply. A page queued twice is
            // asked once per entry.
            askingPages.add(page);
            if (askingPages.size() == 1) {
                askOrders();
            }
        }
    }

    private void askOrders() {
        // Asks for the head of askingPages, whose type picks the kind of order; both callers
        // ensure the queue is non-empty. pageCount is read at send time, so a later change also
        // applies to queries still waiting.
        FastHttp.getInstance().fastQueryOrder(LoginControl.getUserBid(), "" + pageNo, "" + pageCount,
                "" + PAGE_TYPES[askingPages.get(0)], LoginControl.getToken(), this);
    }

    /**
     * 支付信息回调
     */
    public void onEventMainThread(AccessPayTreasureEvent events) {
        Log.e(getClass().getName(), "   支付信息回调  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            // Code "0" does nothing here; every other code, 1, 918 and 919 included, brings up the
            // login dialog.
            if (events.quickBaseResponse.code.equals("0")) {
            } else if (events.quickBaseResponse.code.equals("1") | events.quickBaseResponse.code.equals("918") | events.quickBaseResponse.code.equals("919")) {
                LoginControl.showLoginDialog(OrderBoxActivity.this);
            } else {
                LoginControl.showLoginDialog(OrderBoxActivity.this);
            }
        } else {
            // With no response only the connection toast is shown.
            Toast.makeText(OrderBoxActivity.this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 确认收货回调
     */
    public void onEventMainThread(BuyerComfimGoodsEvent events) {
        Log.e(getClass().getName(), "   确认收货  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
                // A confirmed receipt reloads the orders of the page being shown.
                updataMessage();
            } else if (events.quickBaseResponse.code.equals("1") | events.quickBaseResponse.code.equals("918") | events.quickBaseResponse.code.equals("919")) {
                LoginControl.showLoginDialog(OrderBoxActivity.this);
            } else {
                LoginControl.showLoginDialog(OrderBoxActivity.this);
            }
        } else {
            Toast.makeText(OrderBoxActivity.this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 微信支付回调
     */
    public void onEventMainThread(WeiXinPay events) {
    }

    /**
     * 取消订单回调
     */
    public void onEventMainThread(CancelOrderEvent events) {
        Log.e(getClass().getName(), "   取消收货  " + events.quickBaseResponse);
        if (events.quickBaseResponse != null) {
            if (events.quickBaseResponse.code.equals("0")) {
                // A cancelled order likewise reloads the shown page.
                updataMessage();
            } else if (events.quickBaseResponse.code.equals("1") | events.quickBaseResponse.code.equals("918") | events.quickBaseResponse.code.equals("919")) {
                LoginControl.showLoginDialog(OrderBoxActivity.this);
            } else {
                LoginControl.showLoginDialog(OrderBoxActivity.this);
            }
        } else {
            Toast.makeText(OrderBoxActivity.this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 订单查询回调
     */
    public void onEventMainThread(FastQueryOrderEvent events) {
        // A reply with no page waiting is ignored.
        if (askingPages.isEmpty()) {
            return;
        }
        // The reply is the first asking page's; the next page's query goes out now.
        int page = askingPages.remove(0);
        if (!askingPages.isEmpty()) {
            askOrders();
        }
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                // Success puts the reply's orders on the page that asked.
                upDataList2(events.QuickBaseResponse.quickV2OrderList, page);
            } else if (events.QuickBaseResponse.code.equals("1") | events.QuickBaseResponse.code.equals("918") | events.QuickBaseResponse.code.equals("919")) {
                LoginActivity.jumpLoginActivity(OrderBoxActivity.this);
                // On any failure code the page is emptied, which also stops its pull header or
                // footer spinner, and the login screen opens.
                upDataList2(new ArrayList<FastQueryOrderEvent.QuickV2OrderListEntity>(), page);
            } else {
                LoginActivity.jumpLoginActivity(OrderBoxActivity.this);
                upDataList2(new ArrayList<FastQueryOrderEvent.QuickV2OrderListEntity>(), page);
            }
        } else {
            Toast.makeText(OrderBoxActivity.this, "连接失败,服务器错误或手机网络连接失败", Toast.LENGTH_LONG).show();
            // The page is emptied here too, so its loading indicator still stops.
            upDataList2(new ArrayList<FastQueryOrderEvent.QuickV2OrderListEntity>(), page);
        }

    }

}
