/*
 * Shows the home map. It tracks the device position through the AMap location service, takes a
 * long-press point as the search center, and asks the server for nearby agents. Their markers are
 * drawn after a radar animation, followed by an AMap POI search of the same area. Server and AMap
 * results are merged into shared AgentStoreBean entries keyed by store or POI id. The bottom area
 * switches between a search button, a result list, an agent detail panel and a POI panel, and
 * resetBottom hides all four before one is shown. Server replies arrive as EventBus events handled
 * on the main thread.
 */
package cn.pritera.sibufastshopping.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.HomeStoreAdapter;
import cn.pritera.sibufastshopping.adapter.HomeStoreDetailAdapter;
import cn.pritera.sibufastshopping.bean.FastQueryBuyInfoEvent;
import cn.pritera.sibufastshopping.bean.FastQueryNearAgentEvent;
import cn.pritera.sibufastshopping.bean.FastQuerySellerInfomationEvent;
import cn.pritera.sibufastshopping.bean.QueryGoodsDetailEvent;
import cn.pritera.sibufastshopping.bean.SellerStoreEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.diolog.SearchDialog;
import cn.pritera.sibufastshopping.manage.AgentStoreBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;
import cn.pritera.sibufastshopping.manage.StorePoiOverlay;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.uitl.RadarAnimaiton;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chat.utils.BaseActivity;
import com.chat.utils.ProgressDialogUtil;
import com.chat.utils.image.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinContact;
import core.chat.log.L;
import core.chat.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;
import core.chat.utils.ABAppUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the map's location source and receives location, POI search, map click, long-press and
 * marker callbacks, so all of them work on this one instance's state.
 */
public class GaoDeActivity extends BaseActivity implements
		LocationSource, AMapLocationListener,PoiSearch.OnPoiSearchListener
	,AMap.OnMapClickListener,AMap.OnMapLongClickListener,AMap.OnMarkerClickListener{
	private AMap aMap;
	private MapView mapView;
	/**
	 * Set by activate and cleared by deactivate. Passing a fix to it moves the map's blue location
	 * dot.
	 */
	private OnLocationChangedListener mListener;
	/**
	 * Created in activate only when absent and destroyed in deactivate, so at most one location
	 * request runs at a time.
	 */
	private LocationManagerProxy mAMapLocationManager;
	/**
	 * Overlay for the latest matching AMap POI search; onPoiSearched removes it before drawing a
	 * new one.
	 */
	private StorePoiOverlay poiOverlay;
    /**
     * Overlay for the agent markers of the latest agent reply. Its marker indexes match positions
     * in resultBeanList, which onMarkerClick relies on.
     */
    private StorePoiOverlay agentPoiOverlay;//代办

	private PoiResult poiResult;
    /**
     * Built on the first doSearchPoi and reused afterwards. onPoiSearched ignores any result whose
     * query differs from this one.
     */
    private PoiSearch.Query query;
	private PoiSearch poiSearch;
	@InjectView(R.id.gaodemap_title_myTouxiang_iv)
    ImageView gaodemap_myTouxiangIv;
    @InjectView(R.id.gaodemap_home_mylocation_marker_iv)
    ImageView gaodemapLocationMarkerIv;
    @InjectView(R.id.gaodemap_home_location_tv)
    TextView locationTv;
    @InjectView(R.id.gaodemap_home_searchview)
    View searchPoi;

    @InjectView(R.id.include_home_bottom_poisearch_result_rl)
    View resultRl;
    //搜索结果最底部
    @InjectView(R.id.include_index_bottom_poisearch_result_root)
    View resultRoot;
    @InjectView(R.id.include_index_bottom_poisearch_result_storenum_tv)
    TextView resultStorenumTv;//搜索结果
    @InjectView(R.id.include_index_bottom_poisearch_result_search_btn)
    Button resultSearchBtn;
    @InjectView(R.id.include_index_bottom_poisearch_result_recyclerview)
    RecyclerView resultRecyclerView;


    //底部商家信息展开
    @InjectView(R.id.include_home_bottom_store_detail_ll)
    View detailLL;
    @InjectView(R.id.home_bottom_store_detail_storeface)
    ImageView detailStoreFaceIv;
    @InjectView(R.id.home_bottom_store_detail_goshop_root)
    View detailGoShopRoot;
    @InjectView(R.id.home_bottom_store_detail_storename)
    TextView detailStorename;
    @InjectView(R.id.home_bottom_store_detail_storeowner_age)
    TextView detailStoreAge;
    @InjectView(R.id.home_bottom_store_detail_storeintro)
    TextView detailStoreIntro;
    @InjectView(R.id.home_bottom_store_detail_recyclerview)
    RecyclerView detailRecyclerView;

    @InjectView(R.id.include_home_bottom_gaodestore_ll)
    View gaodestoreLL;//高德本身的

    @InjectView(R.id.home_bottom_store_gaodestore_storename)
    TextView gaodeStoreName;//高德本身的
    @InjectView(R.id.home_bottom_result_gaodestore_tel_tv)
    TextView gaodeStoreTel;

	private AMapLocation myAmapLocation;
    /**
     * Ids the result list currently shows, in display order. The list adapter is built over this
     * list.
     */
    List<String> storeIdList = new ArrayList<>();
    /**
     * Every id found for the current search: agent users first, then POI ids. The list shows a
     * growing prefix of it, extended ten ids at a time by bottom scrolling.
     */
    List<String> storeSumList = new ArrayList<>();

	/**
	 * Agents of the latest successful agent response; cleared by searchPoi and again before each
	 * response adds its agents.
	 */
	List<PoiItem> storeAgentList = new ArrayList<>();
	private String deepType="餐饮";
	private int searchType = 0;
	private int tsearchType = 0;
	private int currentPage = 0;// 当前页面，从0开始计数
	/**
	 * POIs of the latest matching search. Marker indexes from poiOverlay are positions in this
	 * list.
	 */
	private List<PoiItem> poiItems = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaodemap);
		// mapView.onCreate must receive the saved state before initAMap calls getMap. setUpMap and
		// initIntent both need aMap afterwards.
		mapView = (MapView) findViewById(R.id.gaode_home_mapview);
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		// Registering before any request is sent lets the replies to initBuyInfo and later
		// searches reach the onEventMainThread handlers.
		EventBus.getDefault().register(this);

		initAMap();

		setUpMap();

		initIntent();
		Display d = this.getWindowManager().getDefaultDisplay();
		MyContext.width = d.getWidth();
		MyContext.height = d.getHeight();

        // Injection must come before changeSearchPoiView and initRecycle, which use the injected
        // views. Passing false keeps the search button disabled until the first location fix.
        ButterKnife.inject(this);

		changeSearchPoiView(false);

		initRecycle();
		initBuyInfo();

	}

	/**
	 * Asks for the logged-in user's profile; the reply sets the avatar in
	 * onEventMainThread(FastQueryBuyInfoEvent). Nothing is requested when logged out.
	 */
	private void initBuyInfo() {
		if (LoginControl.isLogin()) {
			FastHttp.getInstance().fastQueryBuyInfo(LoginControl.getUserBid(), LoginControl.getToken(), this);
		}
	}
    @OnClick(R.id.gaodemap_home_location_tv)
    public void goSearchActivity(){
    	SearchActivity.jump(this);
    }
	private void initRecycle() {
		// Configure the recyclerview.
        resultRecyclerView.setHasFixedSize(true);
        final ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(this);
		layoutManager.setOnRecyclerViewScrollLocationListener(resultRecyclerView,
				new OnRecyclerViewScrollLocationListener() {
                    @Override
                    public void onTopWhenScrollIdle(RecyclerView recyclerView) {
                        L.e(TAG,"onTopWhenScrollIdle...");
						}

                    @Override
                    public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                        L.e(TAG,"onBottomWhenScrollIdle..."+storeIdList.size());
                        // Appends up to the next ten ids from storeSumList after those already
                        // shown. Example: with 10 shown and 23 found, indexes 10 to 19 are added
                        // (20 shown). The next scroll adds 20 to 22, and later scrolls add
                        // nothing.
                        int shown = storeIdList.size();
                        for(int i=0;i<10;i++){
							int index = shown + i ;
							if(index <storeSumList.size()) {
								storeIdList.add(storeSumList.get(index));
							}
                        }
                        homeStoreAdapter.notifyDataSetChanged();
                        L.e(TAG,"onBottomWhenScrollIdle..."+storeIdList.size());
                    }
                });

        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        resultRecyclerView.setLayoutManager(layoutManager);
		// The adapter is built over storeIdList. Code that changes that list calls a notify method
		// afterwards so the rows follow.
		homeStoreAdapter = new HomeStoreAdapter(this, storeIdList, null, null);
        resultRecyclerView.setAdapter(homeStoreAdapter);
	}

    /**
     * Called with false in onCreate and with true on each successful fix. Red and enabled after a
     * fix, grey and disabled before.
     */
    private void changeSearchPoiView(boolean isLocationSuccess) {
        if(searchPoi != null){
            if(isLocationSuccess){
                searchPoi.setBackgroundColor(Color.parseColor("#fc3052"));
                searchPoi.setEnabled(true);
            }else{
                searchPoi.setBackgroundColor(Color.parseColor("#969696"));
                searchPoi.setEnabled(false);
            }
        }
    }

	/**
	 * Set by the cancel button in showSearchResult and cleared by each new searchPoi, so an agent
	 * reply that arrives after a cancel is dropped.
	 */
	private boolean isSearchCancle;
    /**
     * Handles the nearby-agent reply. Each agent becomes a PoiItem with id "agent0", "agent1" and
     * so on, its index as title and its count as snippet. The agents are drawn by a fresh overlay
     * once the radar drop animation ends.
     */
    public void onEventMainThread(FastQueryNearAgentEvent fastQueryNearAgentEvent) {
    	if(!isSearchCancle) {
            RadarAnimaiton.animationEnd();
            if (fastQueryNearAgentEvent.QuickBaseResponse != null) {
                // Only code "0" counts as success; any other code only closes the radar dialog.
                if ("0".equals(fastQueryNearAgentEvent.QuickBaseResponse.code)) {
                    /**显示搜到的代办点*/
                    resultBeanList = fastQueryNearAgentEvent.QuickBaseResponse.resultBeanList;
                    // storeNum keeps the reported count, so onMapClick and onMarkerClick can show
                    // the result panel again later.
                    storeNum = fastQueryNearAgentEvent.QuickBaseResponse.count;
                    if (resultBeanList == null || resultBeanList.size() < 1) {
                        RadarAnimaiton.closeDialog();
                        // When no agents are returned, the radar dialog closes and a SearchDialog
                        // is shown instead of a result list.
                        new SearchDialog(this, null);
                    } else {
                        if (agentPoiOverlay != null) {
                            agentPoiOverlay.removeFromMap();
                        }
                        storeAgentList.clear();
                        for (int i = 0; i < resultBeanList.size(); i++) {
                            FastQueryNearAgentEvent.ResultBeanListEntity resultBeanListEntity = resultBeanList.get(i);
                            // Latitude and longitude arrive as strings and are parsed here outside
                            // any try, so a value that does not parse throws NumberFormatException
                            // out of this handler.
                            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(resultBeanListEntity.latitude), Double.parseDouble(resultBeanListEntity.longitude));
                            PoiItem poiItem = new PoiItem("agent" + i, latLonPoint, String.valueOf(i), resultBeanListEntity.count);
                            storeAgentList.add(poiItem);
                        }
                        agentPoiOverlay = new StorePoiOverlay(this, aMap, storeAgentList);
                        agentPoiOverlay.removeFromMap();
                        // zoomToSpan moves the camera to fit all agents. The projection is read
                        // 500 ms later, inside the posted runnable.
                        agentPoiOverlay.zoomToSpan();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // plist holds each agent's screen position for the drop animation,
                                // in the same order as resultBeanList.
                                List<Point> plist = new ArrayList<>();
                                /**根据经纬度算出屏幕中显示的那个实际位置*/
                                Projection projection = aMap.getProjection();
								/**agent 地址的显示*/
                                for (int i = 0; i < resultBeanList.size(); i++) {
                                    FastQueryNearAgentEvent.ResultBeanListEntity resultBeanListEntity = resultBeanList.get
                                            (i);
                                    /**根据经纬度算出屏幕中显示的那个实际位置*/
                                    Point point = projection.toScreenLocation(new LatLng(Double.parseDouble
                                            (resultBeanListEntity.latitude), Double.parseDouble(resultBeanListEntity
                                            .longitude)));
                                    plist.add(point);
                                    /**agent 地址附近人的显示*/
                                    List<FastQueryNearAgentEvent.UserInfoEntity> userInfo = resultBeanListEntity
                                            .userInfo;
                                    if (userInfo != null) {
                                        for (FastQueryNearAgentEvent.UserInfoEntity userInfoEntity : userInfo) {
                                            /**获取店主的id*/
                                            String storeId = userInfoEntity.id;
                                            if (!TextUtils.isEmpty(storeId)) {
                                                /**把附近的人的信息保存到ageant中*/
                                                AgentStoreBean agentStoreBean = AgentStoresManager.getInstance()
                                                        .getAgentStoreMap(storeId);
                                                /**保存这个agent的经纬度*/
                                                agentStoreBean.storeLatitude = userInfoEntity.latitude;
                                                agentStoreBean.storeLongitude = userInfoEntity.longitude;
                                                try {
                                                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                                                    double mDistance = Double.parseDouble(userInfoEntity
                                                            .distance);
                                                    SL.e("agentStoreBean=mDistance= " + mDistance);
                                                    // Distance arrives in metres and is stored in
                                                    // kilometres with two decimals: "1234" becomes
                                                    // "1.23". If it does not parse, the bean keeps its
                                                    // previous distance.
                                                    agentStoreBean.distance = df.format(mDistance / 1000);
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                SL.e("agentStoreBean=dfDistance= " + agentStoreBean.distance);
                                                //获取附近的10个店主信息
                                                if (storeIdList.size() < 10) {
                                                    // Only the first ten ids across all agents are shown
                                                    // now and have seller details requested. Every id
                                                    // also goes into storeSumList, and bottom scrolling
                                                    // adds the rest ten at a time.
                                                    storeIdList.add(storeId);
                                                    FastHttp.getInstance().fastQuerySellerInfomation(storeId,
                                                            GaoDeActivity.this);
                                                }
                                                storeSumList.add(storeId);
                                            }
                                        }
                                    }
                                }
                                SL.e("list is storeAgentList= " + storeAgentList.size() + "   plist=" + plist
                                        .size());
                                // The markers are added only when the animation ends, so the
                                // overlay, the result count and the follow-up POI search all wait
                                // for it.
                                AnimatorSet animatorSet = RadarAnimaiton.playdown(plist);
                                animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        SL.e("animation结束了");
                                        agentPoiOverlay.addToMap();
                                        aMap.invalidate();//刷新地图

                                        RadarAnimaiton.closeDialog();
                                        showSearchResult(storeNum, true);
                                        // The POI search uses the same poiSearchLp center, and its
                                        // ids are appended to storeSumList after the agent ids.
                                        doSearchPoi();
                                    }
                                });
                                // Shows the first page of ids right away; seller details fill in
                                // later through onEventMainThread(FastQuerySellerInfomationEvent).
                                if (homeStoreAdapter != null) {
                                    homeStoreAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 500);

                    }
                } else {
                    // A non-zero code, like a missing response below, only closes the radar
                    // dialog. The bottom panel keeps the cancel button that searchPoi showed.
                    RadarAnimaiton.closeDialog();
                }
            } else {
                RadarAnimaiton.closeDialog();
            }
        }
	}

	/**注册aMap的各种监听事件*/
	private void registAMapListener() {
		aMap.setOnMapClickListener(this);//点击
		aMap.setOnMapLongClickListener(this);//长按
		aMap.setOnMarkerClickListener(this);//标记
	}
	/**
	 * 往地图上添加一个店铺Marker
	 */
	private Marker addAgentStoreMarker(LatLng latLng,String storeName,String snippet) {
		MarkerOptions markerOption = new MarkerOptions();
		markerOption.position(latLng);
		markerOption.title(storeName).snippet(snippet);
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_home_btn_location_agentstore);
		SL.e("mAK W", bitmapDescriptor.getWidth()+"   "+bitmapDescriptor.getHeight());
		markerOption.icon(bitmapDescriptor);

		// Returns the added marker so the caller can move or remove it.
		Marker marker = aMap.addMarker(markerOption);
		return marker;
	}

	/** 对单击地图事件回调 */
	@Override
	public void onMapClick(LatLng latng) {
		L.e(getClass().getName(), "你点击了latng=" + latng);
		// Once a search has reported a count, tapping the map brings the result panel back. It
		// also shows the footer again after onMarkerClick hid it.
		if(!TextUtils.isEmpty(storeNum)){
			showSearchResult(storeNum,true);
		}
		if(resultRoot != null){
			resultRoot.setVisibility(View.VISIBLE);
		}
	}
	/** 对长按地图事件回调 */
	private Marker poiSearchMarker;

	@Override
	public void onMapLongClick(LatLng latLng) {
		L.e(getClass().getName(), "你onMapLongClick了latng=" + latLng);
		// One marker is created on the first long press and moved on later ones, so only one
		// search pin exists.
		if(poiSearchMarker == null) {
			poiSearchMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.ic_home_mylocation_marker_mine))
					.position(latLng).title("坐标:lon" + latLng.longitude + " lat"+latLng.latitude));
		}
		poiSearchMarker.setPosition(latLng);
		poiSearchMarker.setVisible(true);
		// The pressed point replaces the first location fix as the center of the next agent and
		// POI search.
		poiSearchLp = new LatLonPoint(poiSearchMarker.getPosition().latitude,poiSearchMarker.getPosition().longitude);
		aMap.invalidate();
		// The search button is shown and the camera pans to the pressed point.
		showSearchPoiRl();
		changeCamera(latLng);
	}

	/**显示搜索view*/
	private void showSearchPoiRl(){
		// resetBottom hides every bottom panel first. The listener is set again here because
		// searchPoi() removes it while a search runs.
		resetBottom();
		if(searchPoi != null){
			searchPoi.setVisibility(View.VISIBLE);
			searchPoi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					searchPoi();
				}
			});
		}
	}


	@OnClick(R.id.gaodemap_home_searchview)
	public void searchPoi(){
		// Clearing the listener stops a second tap from starting another search until
		// showSearchPoiRl restores it.
		searchPoi.setOnClickListener(null);
		isSearchCancle = false;//每次点击,重新给false
		// All id lists are emptied and the list is refreshed, so the new search starts from zero
		// rows.
		storeAgentList.clear();
		storeIdList.clear();
		storeSumList.clear();
		if(homeStoreAdapter != null){
			homeStoreAdapter.notifyDataSetChanged();
		}
		L.e(getClass().getName(),"doSearchPoi--poiSearchLp="+poiSearchLp);
		// Both the device position and the search center are required. The request sends each one
		// as longitude, then latitude.
		if (myAmapLocation != null && poiSearchLp != null) {
			FastHttp.getInstance().fastQueryNearAgent(
					String.valueOf(myAmapLocation.getLongitude()),
					String.valueOf(myAmapLocation.getLatitude()),
					String.valueOf(poiSearchLp.getLongitude()),
					String.valueOf(poiSearchLp.getLatitude()),
					"5",
					this
			);
			// Until the reply arrives, the panel shows "00" with a cancel button and the radar
			// plays on locationTv.
			showSearchResult("00", false);
			RadarAnimaiton.animationPlay(locationTv, -1);
		} else {
			Toast.makeText(this, "正在定位中...", Toast.LENGTH_LONG).show();
		}
	}

    @OnClick(R.id.gaodemap_title_menu)
    public void myBoxActivity() {
        Intent intent = new Intent(this,OrderBoxActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.gaodemap_title_myTouxiang_iv)
    public void myNews(){
    	Intent intent = new Intent(this,MyNewsActivity.class);
    	startActivity(intent);
    }


    /**
     * @param storeNum
     * @param isSearchAnimEnd 搜索动画是否结束
     */
    public void showSearchResult(String storeNum, boolean isSearchAnimEnd) {
        // resetBottom runs first so the result panel is the only bottom panel shown.
        resetBottom();
        if (resultRl != null) {
            resultRl.setVisibility(View.VISIBLE);
            resultStorenumTv.setText(storeNum);

            // When the animation has ended, the button toggles the result list, and the list
            // starts hidden. Otherwise the button cancels: it sets isSearchCancle so the pending
            // reply is dropped, stops the radar and returns to the search button.
            if(isSearchAnimEnd) {
                resultSearchBtn.setBackgroundColor(Color.parseColor("#aaaa0000"));
                resultSearchBtn.setText("展开");
                resultSearchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (resultRecyclerView.getVisibility() == View.VISIBLE) {
                            resultRecyclerView.setVisibility(View.GONE);
                            resultSearchBtn.setText("展开");
                        } else {
                            resultRecyclerView.setVisibility(View.VISIBLE);
                            resultSearchBtn.setText("隐藏");
                        }
                    }
                });
                if(resultRecyclerView != null){
                    resultRecyclerView.setVisibility(View.GONE);
                }
            }else {
                resultSearchBtn.setBackgroundColor(Color.BLUE);
                resultSearchBtn.setText("取消");
                resultSearchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSearchCancle = true;
                        RadarAnimaiton.animationEnd();
                        RadarAnimaiton.closeDialog();

                        showSearchPoiRl();
                    }
                });
            }
        }
    }


	private String storeNum;
	HomeStoreAdapter homeStoreAdapter;
	private void doSearchPoi() {
		// Map taps are ignored while the POI search runs. onPoiSearched calls setUpMap, which
		// registers the listener again.
		aMap.setOnMapClickListener(null);
		currentPage = 0;
		// The query is built only on the first call, so its province comes from the fix held at
		// that moment. myAmapLocation is non-null here because searchPoi requires it before the
		// agent request that leads here.
		if(query ==null) {
			query = new PoiSearch.Query("", deepType, myAmapLocation.getProvince());
			//keyWord表示搜索字符串，第二个参数表示查询类型，第三个参数表示POI搜索区域（空字符串代表全国）
			query.setPageSize(20);// 设置每页最多返回多少条poiitem
			query.setPageNum(currentPage);// 设置查第一页
			query.setLimitDiscount(false);//是否限制POI的数据只返回有团购或优惠信息的结果
			query.setLimitGroupbuy(false);//是否限制POI的数据只返回有团购或优惠信息的结果
		}
		if(poiSearch == null){
			poiSearch = new PoiSearch(this, query);
			poiSearch.setOnPoiSearchListener(this);
		}
		if (poiSearchLp != null) {
			// Searches a 5000 m circle around poiSearchLp. Without a center, no search starts.
			poiSearch.setBound(new PoiSearch.SearchBound(
					poiSearchLp, 5000, true));

			// 设置搜索区域为以lp点为圆心，其周围多少米范围

			poiSearch.searchPOIAsyn();// 异步搜索
		}
	}
	/**定位控件点击监听*/
    @OnClick(R.id.gaodemap_home_mylocation_marker_iv)
    public void myLocationIvListener() {
    	if(myAmapLocation == null){
			Toast.makeText(this,"正在定位中...",Toast.LENGTH_LONG).show();
		}else {
			// Flies to the latest fix at zoom 18, tilt 0 and bearing 30, animated over 2000 ms.
			CameraUpdate myLocationUpdate = CameraUpdateFactory
					.newCameraPosition(new CameraPosition(new LatLng(
							myAmapLocation.getLatitude(),
							myAmapLocation.getLongitude()), 18, 0, 30));
			goLocationCamera(myLocationUpdate, null);
		}
    }


	private void goLocationCamera(CameraUpdate myLocationUpdate,AMap.CancelableCallback cancelableCallback) {
		// setUpMap registers this activity as the location source again. The cached fix is then
		// passed to the blue-dot listener before the camera animation starts.
		setUpMap();
		mListener.onLocationChanged(myAmapLocation);// 显示系统小蓝点
		aMap.animateCamera(myLocationUpdate, 2000,cancelableCallback);
	}
	/**获取地图对象*/
	private void initAMap() {
		if (aMap == null) {
			aMap = mapView.getMap();
		}
	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		// Called from onCreate, goLocationCamera and onPoiSearched. Each call sets the style and
		// location source again and re-registers the map listeners that doSearchPoi removes.
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.ic_home_mylocation_marker_mine));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.BLUE);// 设置圆形的边框颜色
		myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setZoomControlsEnabled(false);// 去掉右下角默认的＋－图标
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位。
		aMap.getUiSettings().setMyLocationButtonEnabled(false);//去除高德默认定位按钮

		registAMapListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// Contact "0" is the one the buy-info reply fills with the user's profile. Its avatar is
		// reloaded each time the screen returns.
		SixinContact me = SixinChatAPI.getInstance().getSixinContact("0");
		if(!TextUtils.isEmpty(me.getTouxiangUrl())){
			le("myTouxiang="+me.getTouxiangUrl());
			ImageLoader.getInstance().displayImage(me.getTouxiangUrl(), gaodemap_myTouxiangIv, ImageLoaderUtil.getNoImgOptions());
		}
		// isMe marks the screen as in the foreground for onEventMainThread(QueryGoodsDetailEvent).
		isMe = true;

	}

	@Override
	protected void onPause() {
		isMe = false;
		super.onPause();
		mapView.onPause();
		// deactivate stops and destroys the location manager while the screen is paused.
		deactivate();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before teardown stops events from reaching the activity after its views
		// are gone.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		mapView.onDestroy();
	}


	/**
	 * The plain android Location callbacks are required by the listener interface. Fixes are used
	 * only through the AMapLocation overload.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}
	private LatLonPoint poiSearchLp;
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// The blue dot follows a fix only while no search center exists. The first good fix sets
		// poiSearchLp below, so later fixes stop moving the dot, while myAmapLocation keeps
		// updating.
		if (mListener != null && aLocation != null&&aLocation.getAMapException().getErrorCode() == 0&&poiSearchLp == null) {
			mListener.onLocationChanged(aLocation);// 显示系统小蓝点
		}
		if (aLocation != null && aLocation.getAMapException().getErrorCode() == 0) {
			myAmapLocation = aLocation;
			Double geoLat = aLocation.getLatitude();
			Double geoLng = aLocation.getLongitude();
			if(poiSearchLp ==null) {
				poiSearchLp = new LatLonPoint(geoLat, geoLng);
			}
			// citycode and desc are read from the fix's extras bundle. Without a bundle, both stay
			// empty.
			String cityCode = "";
			String desc = "";
			Bundle locBundle = aLocation.getExtras();
			if (locBundle != null) {
				cityCode = locBundle.getString("citycode");
				desc = locBundle.getString("desc");
			}
			String str = ("定位成功:(" + geoLng + "," + geoLat + ")"
					+ "\n精    度    :" + aLocation.getAccuracy() + "米"
					+ "\n定位方式:" + aLocation.getProvider() + "\n定位时间:"
					+ convertToTime(aLocation.getTime()) + "\n城市编码:" + cityCode
					+ "\n位置描述:" + desc + "\n省:" + aLocation.getProvince()
					+ "\n市:" + aLocation.getCity() + "\n区(县):"
					+ aLocation.getDistrict()
					+ "\n区域编码:" + aLocation.getAdCode());
			le("定位成功："+str);
			// desc becomes the location label, and the search button is enabled.
			if(locationTv != null){
				locationTv.setText(" "+desc);
				changeSearchPoiView(true);
			}
			/**定位,把自己的坐标放到AgentStoresManager中*/
			AgentStoreBean myAgent = AgentStoresManager.getInstance().getAgentStoreMap("0");
			/**保存这个agent的经纬度*/
			myAgent.storeLongitude = String.valueOf(geoLng);
			// The device's own position is kept under id "0" in AgentStoresManager, alongside
			// agent and POI entries.
			myAgent.storeLatitude = String.valueOf(geoLat);
			myAgent.city = aLocation.getCity();
			myAgent.cityCode = cityCode;
			myAgent.province = aLocation.getProvince();
			myAgent.district = aLocation.getDistrict();
			myAgent.districtCode = aLocation.getAdCode();
		}
	}
	private String convertToTime(long time) {
		// Formats in the device's default time zone, with a new formatter on each call. The text
		// goes only into the logged location summary.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(time);
		return df.format(date);
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// A null listener keeps the previous one. The manager is created only when absent, so
		// repeated activate calls do not add location requests.
		if (listener != null) {
			mListener = listener;
		}
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(this);
			/*
			 * 第一个参数是定位provider，第二个参数是时间间隔，第三个参数距离间隔单位是米，第四个参数是定位监听者
			 */
			mAMapLocationManager.requestLocationData("lbs", -1, 10, this);
		}
	}

	@Override
	public void deactivate() {
		// Nulling the manager lets the next activate create and start a fresh one.
		mListener = null;
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destroy();
		}
		mAMapLocationManager = null;
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// rCode 0 is success, and 27 is logged as a network error. Only a result for the current
		// query is used, so replies to an older query are dropped.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getQuery().equals(query)) {// 是否是同一条
					if(poiOverlay != null) {
						// The previous POI overlay is removed before the new one is drawn.
						poiOverlay.removeFromMap();
					}
					poiResult = result;
					poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，
					// 会返回含有搜索关键字的城市信息
					if (poiItems != null && poiItems.size() > 0) {
						poiOverlay = new StorePoiOverlay(this,aMap, poiItems);
						poiOverlay.removeFromMap();
						poiOverlay.addToMap();
						for(int i=0;i<poiItems.size();i++){
							PoiItem poiItem = poiItems.get(i);
							AgentStoreBean poiStore = AgentStoresManager.getInstance().getAgentStoreMap(poiItem.getPoiId());
						/**保存这个poi的信息*/
							poiStore.district = poiItem.getAdName();
							poiStore.city =poiItem.getCityName();
							poiStore.province = poiItem.getProvinceName();
							poiStore.storeName = poiItem.getTitle();
							// Each POI is cached by its POI id. The address joins city, district
							// and snippet: city "A", district "B" and snippet "C" give "ABC".
							poiStore.address = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
							// POI ids go after the agent ids in storeSumList, so they reach the
							// list only through bottom scrolling.
							storeSumList.add(poiItem.getPoiId());

							if(poiSearch != null){
								// Each POI gets a detail request, whose reply may store its phone
								// number for showGaodeStore.
								poiSearch.searchPOIDetailAsyn(poiItem.getPoiId());
							}
						}
					} else if (suggestionCities != null
							&& suggestionCities.size() > 0) {
						showSuggestCity(suggestionCities);
					} else {
						le("POI周边搜索完成onPoiSearched，什么都没有");
					}
					// Restores the map listeners that doSearchPoi switched off.
					setUpMap();
				}
			} else {
				le("POI周边搜索完成onPoiSearched，什么都没有");//前台不用显示
			}
		} else if (rCode == 27) {
			le("网络错误");
		} else {
			le("其他错误：" + rCode);
		}
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail result, int rCode) {
		if (rCode == 0) {
			if (result != null) {// 搜索poi的结果
					StringBuffer sb = new StringBuffer(result.getSnippet());
					// The phone number is stored only for POIs with neither group-buy nor discount
					// entries. In every branch, the built text is only logged.
					if((result.getGroupbuys()!=null&&result.getGroupbuys().size()>0)|| (result.getDiscounts()!=null&&result.getDiscounts().size()>0)){
						if(result.getGroupbuys()!=null&&result.getGroupbuys().size()>0){
							sb.append("\n团购："+result.getGroupbuys().get(0).getDetail());
						}
						if(result.getDiscounts()!=null&&result.getDiscounts().size()>0){
							sb.append("\n优惠："+result.getDiscounts().get(0).getDetail());
						}
					}else {
						sb = new StringBuffer(result.getPoiId()+"=getPoiId地址："+result.getSnippet()+"\n电话："+result.getTel()+"\n类型："+result.getTypeDes()+" result.getTitle()="+result.getTitle());
						AgentStoreBean poiStore = AgentStoresManager.getInstance().getAgentStoreMap(result.getPoiId());
						/**保存这个poi的信息*/
						poiStore.storeTel = result.getTel();
					}
					if (result.getDeepType() == null) {
						le("此Poi点没有深度信息");
					}
					le("商家详细信息："+sb.toString());
			} else {
				le("POI周边搜索完成onPoiSearched，什么都没有");
			}
		} else if (rCode == 27) {
			le("网络错误");
		} else {
			le("其他错误：" + rCode);
		}

	}
	/**
	 * Only logs the suggested cities; nothing is shown on screen.
	 */
	private void showSuggestCity(List<SuggestionCity> cities) {
		String infomation = "推荐城市\n";
		for (int i = 0; i < cities.size(); i++) {
			infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
					+ cities.get(i).getCityCode() + "城市编码:"
					+ cities.get(i).getAdCode() + "\n";
		}
		le("推荐城市的信息:" + infomation);
	}

	private List<FastQueryNearAgentEvent.ResultBeanListEntity> resultBeanList;
	/**表示展开gaode自带的poi*/

	public void showGaodeStore(String gaodePoiItemId) {

		// Shows the AMap POI panel from the cached bean. A missing phone shows " 暂无", and a null
		// name prints as "null" through String.valueOf.
		resetBottom();
		AgentStoreBean storeBean = AgentStoresManager.getInstance().getAgentStoreMap(gaodePoiItemId);

		if (gaodestoreLL != null) {
			gaodestoreLL.setVisibility(View.VISIBLE);
			if(storeBean!=null) {
				gaodeStoreName.setText(String.valueOf(storeBean.storeName));
				if (TextUtils.isEmpty(storeBean.storeTel)) {
					gaodeStoreTel.setText(String.format(" %s", "暂无"));
				} else {
					gaodeStoreTel.setText(String.format(" %s", storeBean.storeTel));
					gaodeStoreTel.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public boolean onMarkerClick(final Marker marker) {//对点击时间回调
		// A marker is looked up in the POI overlay first and then in the agent overlay. An index
		// of -1 means the marker does not belong to that overlay.
		le("onMarkerClick--marker被点击了="+marker.getTitle());

		if(poiOverlay != null&&poiItems!=null&&poiItems.size()>0){
			if(poiOverlay.getPoiIndex(marker)!=-1) {
				// A POI marker requests fresh details and opens the POI panel at once with
				// whatever is already cached.
				PoiItem detaiPoiItem = poiItems.get(poiOverlay.getPoiIndex(marker));
				le("poiItems.getTitle=" + detaiPoiItem.getTitle());
				le("poiItems.getPoiId=" + detaiPoiItem.getPoiId());
				if (poiSearch != null && detaiPoiItem.getPoiId() != null) {
					poiSearch.searchPOIDetailAsyn(detaiPoiItem.getPoiId());
				}
				showGaodeStore(detaiPoiItem.getPoiId());
			}
		}

		if(agentPoiOverlay!=null){
			int i = agentPoiOverlay.getPoiIndex(marker);
			le("onMarkerClick--agentPoiOverlay.getPoiIndex(marker)="+i+" resultBeanList="+resultBeanList);
			if(resultBeanList!=null){
				if(i!=-1&&i<resultBeanList.size()){
					FastQueryNearAgentEvent.ResultBeanListEntity resultBeanListEntity = resultBeanList.get(i);
					le("onMarkerClick-agentPoiOverlay-entity="+resultBeanListEntity);
					if(resultBeanListEntity!=null&&resultBeanListEntity.userInfo!=null){
						// An agent marker replaces the list with all of that agent's users, with
						// no ten-row cap. It also empties storeSumList, so bottom scrolling adds
						// nothing afterwards.
						storeIdList.clear();
						storeSumList.clear();
						for(int j=0;j<resultBeanListEntity.userInfo.size();j++){
							FastQueryNearAgentEvent.UserInfoEntity userInfoEntity = resultBeanListEntity.userInfo.get(j);
							String storeId = userInfoEntity.id;
							if (!TextUtils.isEmpty(storeId)) {
								/**把附近的人的信息保存到ageant中*/
								AgentStoreBean agentStoreBean = AgentStoresManager.getInstance().getAgentStoreMap(storeId);
								/**保存这个agent的经纬度*/
								agentStoreBean.storeLatitude = userInfoEntity.latitude;
								agentStoreBean.storeLongitude = userInfoEntity.longitude;
								try {
									DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
									double mDistance = Double.parseDouble(userInfoEntity.distance);
									SL.e("agentStoreBean=mDistance= " + mDistance);
									agentStoreBean.distance = df.format(mDistance / 1000);
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}
								SL.e("onMarkerClick-agentPoiOverlay-agentStoreBean= " + agentStoreBean);
								storeIdList.add(storeId);
							}
						}
						homeStoreAdapter.notifyDataSetChanged();
					}
					// showSearchResult hides the list, so the list is made visible again
					// afterwards and the footer is hidden.
					showSearchResult(storeNum,true);
					if (resultRecyclerView != null) {
						resultRecyclerView.setVisibility(View.VISIBLE);
					}
					if(resultRoot != null){
						resultRoot.setVisibility(View.GONE);
					}
				}
			}
		}
		/**镜头移到选中的点*/
        changeCamera(marker.getPosition());
		// Returning true marks the click as handled, after the camera has panned to the marker.
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back sends the app to the home screen instead of finishing this activity.
		ABAppUtil.goHome(this);//home键退出,快速响应
	}
	/**
	 * 往目标地方摇过去
	 */
	private void changeCamera(LatLng latLng) {
		// Pans to latLng and keeps the current zoom.
		CameraUpdate update = CameraUpdateFactory.changeLatLng(latLng);
		aMap.animateCamera(update);
	}

	public static void jump(Context c, ArrayList<PoiItem> currentPoiItems) {
		Intent intent = new Intent(c, GaoDeActivity.class);
		if(currentPoiItems!=null){
			intent.putParcelableArrayListExtra(SearchActivity.FLAG_INTENT_SEARCHRESULT, currentPoiItems);
		}
		// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of this screen.
		// When a POI list is given, initIntent reads it in onCreate.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		c.startActivity(intent);
	}
	private void initIntent() {
		List<PoiItem> resultPoiTems = getIntent().getParcelableArrayListExtra(SearchActivity.FLAG_INTENT_SEARCHRESULT);
		if(resultPoiTems!=null&&resultPoiTems.size()>0){
			// The whole map is cleared before the passed POIs are drawn. With exactly one POI, it
			// also becomes the search center and the camera pans to it.
			aMap.clear();
			StorePoiOverlay overlay = new StorePoiOverlay(this,aMap, resultPoiTems);
			overlay.removeFromMap();
			overlay.addToMap();
			if(resultPoiTems.size() == 1){
				poiSearchLp = resultPoiTems.get(0).getLatLonPoint();
				LatLng latLng = new LatLng(poiSearchLp.getLatitude(),poiSearchLp.getLongitude());
				changeCamera(latLng);
			}
		}
	}

	/**
	 * Runs on the main thread. Seller details are merged into the shared beans, and rows already
	 * in storeIdList are refreshed one by one.
	 */
	public void onEventMainThread(FastQuerySellerInfomationEvent event) {
		if (event.QuickBaseResponse != null) {
			List<FastQuerySellerInfomationEvent.V2NearUserDeatailsBeanListEntity> list = event.QuickBaseResponse.v2NearUserDeatailsBeanList;
			if(list != null) {
				for (FastQuerySellerInfomationEvent.V2NearUserDeatailsBeanListEntity entity : list) {
					/**替换成引用数据*/
					AgentStoreBean bean = AgentStoresManager.getInstance().getAgentStoreMap(entity.id);
					/**查询附近的店主适配器表示*/
					bean.storeOwnerName = entity.realName;
					bean.storeOwnerQianming = entity.qianming;
					bean.storeFaceUrl = entity.icon;
					bean.storeOwnerAge = entity.age;
					bean.storeOwnerSex = entity.sex;
					// Only rows whose id is already shown are refreshed. Ids still waiting in
					// storeSumList just get their bean updated.
					int i = storeIdList.indexOf(entity.id);
					le("entity.id="+entity.id+" index="+i);
					if(i!=-1&&homeStoreAdapter != null) {
						homeStoreAdapter.notifyItemChanged(i);
					}
					le("返回查询的卖家信息bean="+bean);
				}
				/**循环结束之后,将数据更新*/
				handler.postDelayed(homeStoreRunnable,1000);
			}
		}
	}

	/**
	 * Main-thread handler used for the delayed agent drawing and the delayed list refresh.
	 */
	private Handler handler = new Handler();
	private Runnable homeStoreRunnable = new Runnable() {
		@Override
		public void run() {
			// Removing its own pending posts collapses several seller replies within a second into
			// one full refresh. Three posts lead to a single run, which cancels the other two.
			handler.removeCallbacks(homeStoreRunnable);
			homeStoreAdapter.notifyDataSetChanged();
		}
	};

	public void onEventMainThread(SellerStoreEvent event) {
		if(event!=null&&event.quickBaseResponse!=null&&event.quickBaseResponse.goodInfoList!=null){
			// Records which stores have already been cleared in this event, so goods for one store
			// spread through the list are kept together. Example: ten goods for store X in one
			// event leave X's first eight.
			Set<String> refreshedStores = new HashSet<>();
			for (SellerStoreEvent.QuickBaseResponse.GoodInfoList good : event.quickBaseResponse.goodInfoList){
				String storeId = good.uid;
				if(!TextUtils.isEmpty(storeId)){
					AgentStoreBean bean = AgentStoresManager.getInstance().getAgentStoreMap(storeId);
					// Each store keeps at most 8 goods. A repeated response for the same store
					// replaces that store's goods.
					if(refreshedStores.add(storeId)) {
						bean.goodInfoList.clear();
					}
					if(bean.goodInfoList.size()<8) {
						bean.goodInfoList.add(good);
					}
				}
			}
			// detailAdapter is created in changeAgentStoreDetail before this screen asks for goods;
			// goods another screen asked for may arrive before that.
			if (detailAdapter != null) {
				detailAdapter.notifyDataSetChanged();
			}
		}
	}

	HomeStoreDetailAdapter detailAdapter;
	private void initAgentStoreDetailRecycleview(List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> goodInfoList) {
		// A null list becomes an empty one. The horizontal list and its adapter are set up on the
		// first call, and later calls pass the new list to refreshData.
		if(goodInfoList == null){
			goodInfoList = new ArrayList<>();
		}
		if(detailAdapter == null){
			// Configure the recyclerview.
			detailRecyclerView.setHasFixedSize(true);
			final ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(this);
			layoutManager.setOnRecyclerViewScrollLocationListener(detailRecyclerView,
					new OnRecyclerViewScrollLocationListener() {
						@Override
						public void onTopWhenScrollIdle(RecyclerView recyclerView) {
							L.e(TAG,"onTopWhenScrollIdle...");

						}

						@Override
						public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
							L.e(TAG,"onBottomWhenScrollIdle...");
						}
					});

			layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
			detailRecyclerView.setLayoutManager(layoutManager);
			detailAdapter = new HomeStoreDetailAdapter(this, goodInfoList, null,null);
			detailRecyclerView.setAdapter(detailAdapter);
		}else {
			if(goodInfoList!=null) {
				detailAdapter.refreshData(goodInfoList);
			}
		}
	}

	/**展开或收起代办点的详情*/
	public void changeAgentStoreDetail(final String storeId) {
		// Ids made only of digits are treated as agent stores; any other id is treated as an AMap
		// POI id.
		if(!TextUtils.isDigitsOnly(storeId)) {//不是则表明是高德的点...
			showGaodeStore(storeId);
		}else {
			/**agent*/
			if (detailLL != null) {
				// A second call while the panel is open closes it without reading the store.
				if (detailLL.getVisibility() == View.VISIBLE) {
					detailLL.setVisibility(View.GONE);
				} else {
					detailLL.setVisibility(View.VISIBLE);
					final AgentStoreBean bean = AgentStoresManager.getInstance().getAgentStoreMap(storeId);
					/**初始化里面的商品,并且查询接口返回商品信息*/
					initAgentStoreDetailRecycleview(bean.goodInfoList);
					// Cached goods show at once while sellerStore asks for fresh ones, which
					// arrive through onEventMainThread(SellerStoreEvent).
					FastShoppingHttp.getInstance().sellerStore(storeId, this);

					if (detailStoreIntro != null) {
						detailStoreIntro.setText(bean.storeOwnerQianming);
					}
					if (detailStoreAge != null) {
						if (TextUtils.isEmpty(bean.storeOwnerAge)) {
							// INVISIBLE keeps the age view's space when no age is known.
							detailStoreAge.setVisibility(View.INVISIBLE);
						} else {
							detailStoreAge.setVisibility(View.VISIBLE);
							detailStoreAge.setText(bean.storeOwnerAge);
						}
					}
					if (detailStorename != null) {
						detailStorename.setText(bean.storeOwnerName);
					}
					if (!TextUtils.isEmpty(bean.storeFaceUrl)) {
						ImageLoader.getInstance().displayImage(bean.storeFaceUrl, detailStoreFaceIv);
					}
					if (detailGoShopRoot != null) {
						detailGoShopRoot.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								BusinessActivity.jump(GaoDeActivity.this, storeId);
							}
						});
					}
				}

			}
		}
	}

	public void onEventMainThread(QueryGoodsDetailEvent event) {
		// The progress dialog closes for every reply. Only the first good is used, and its detail
		// screen opens only while this screen is in the foreground.
		ProgressDialogUtil.dismiss();
		if(event!=null&&event.quickBaseResponse!=null&&event.quickBaseResponse.shopGoodsDetailsInfoList!=null&&!event.quickBaseResponse.shopGoodsDetailsInfoList.isEmpty()){
			QueryGoodsDetailEvent.ShopGoodsDetailsInfoList good = event.quickBaseResponse.shopGoodsDetailsInfoList.get(0);
			if(good!=null){
				if(isMe) {
					GoodNewsActivity.jump(this, good.uid);
				}
			}
		}

	}

    /**
     * Hides the search button, result panel, agent detail and POI panel. Each show method calls
     * this first, so only one panel is visible.
     */
    public void resetBottom() {
        if(searchPoi != null){
            searchPoi.setVisibility(View.GONE);
        }
        if(resultRl != null){
            resultRl.setVisibility(View.GONE);
        }
        if (detailLL != null) {
            detailLL.setVisibility(View.GONE);
        }
        if(gaodestoreLL != null){
            gaodestoreLL.setVisibility(View.GONE);
        }

    }

    /**刚启动时所调用的*/
	public void onEventMainThread(FastQueryBuyInfoEvent events) {
		// On code "0", the user's profile is written into contact "0". Sex "1" maps to MEN, and
		// any other value maps to WOMEN.
		if(events.QuickBaseResponse != null){
			if(events.QuickBaseResponse.code.equals("0")){
				SixinContact me = SixinChatAPI.getInstance().getSixinContact("0");
				me.setTouxiangUrl(events.QuickBaseResponse.imgUrl);
				me.setUsername(events.QuickBaseResponse.nickName);
				me.setSex(events.QuickBaseResponse.sex.equals("1") ? SixinContact.SEX.MEN.ordinal() : SixinContact.SEX.WOMEN.ordinal());
				if(!TextUtils.isEmpty(events.QuickBaseResponse.imgUrl)){
					le("myTouxiang="+events.QuickBaseResponse.imgUrl);
					ImageLoader.getInstance().displayImage(events.QuickBaseResponse.imgUrl, gaodemap_myTouxiangIv, ImageLoaderUtil.getNoImgOptions());
				}
			}
		}
	}

    //当前页面是否在前台
	private boolean isMe = true;
}
