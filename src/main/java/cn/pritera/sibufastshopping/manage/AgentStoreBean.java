/*
 * Data holder for one agent store: location, contact, face images, owner profile, goods list and
 * address fields. Every String field defaults to an empty string, goodInfoList starts as an empty
 * list, and lastRequestTime is the creation time.
 */
package cn.pritera.sibufastshopping.manage;

import cn.pritera.sibufastshopping.bean.SellerStoreEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商Bean
 */
public class AgentStoreBean {
	// 最后一次请求的时间
	public long lastRequestTime = System.currentTimeMillis();
	public String distance = "";
	public String storeLatitude = "";
	/**
	 * Private with no accessor in this class, so the only way to set it is the one-argument
	 * constructor.
	 */
	private String storeId = "";
	public String storeTel = "";
	public String storeLongitude = "";

	public String storeFaceUrl = "";
	public String storeName = "";
	public String storeIntro = "";

	public String storeOwnerName = "";
	public String storeOwnerTel = "";
	public String storeOwnerQianming = "";
	public String storeOwnerFaceUrl = "";
	public String storeOwnerAge = "";
	public String storeOwnerSex = "";

	public List<SellerStoreEvent.QuickBaseResponse.GoodInfoList> goodInfoList = new ArrayList<SellerStoreEvent.QuickBaseResponse.GoodInfoList>();
	public String getGoodPhone = "";
	
	public String city = "";
	public String cityCode = "";

	public String province = "";
	public String district = "";
	public String districtCode = "";
	
	public String address = "";
	
	public AgentStoreBean() {
	}

	/**
	 * Used by AgentStoresManager when it creates a cache entry for an id it has not seen before.
	 */
	public AgentStoreBean(String agentStoreId) {
		this.storeId = agentStoreId;
	}
}
