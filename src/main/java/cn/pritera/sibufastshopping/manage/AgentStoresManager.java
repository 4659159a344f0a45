/*
 * A process-wide cache of AgentStoreBean objects keyed by store id, reached through a lazily
 * created synchronized singleton. The first lookup for an id creates and stores a bean, so later
 * calls with the same id return that same object.
 */
package cn.pritera.sibufastshopping.manage;

import android.text.TextUtils;

import core.chat.log.L;

import java.util.Hashtable;

public class AgentStoresManager {
	private static AgentStoresManager instance = null;
	private Hashtable<String, AgentStoreBean> agentStoreMap = new Hashtable<String, AgentStoreBean>();

	public synchronized AgentStoreBean getAgentStoreMap(String storeId) {
		AgentStoreBean bean = null;
		// A null or empty id only logs an error and returns null; nothing is cached.
		if (TextUtils.isEmpty(storeId)) {
			L.e(getClass().getName(), "店铺id不可以为空！！！！！");
		} else {
			bean = agentStoreMap.get(storeId);
			if (null == bean)
				bean = new AgentStoreBean(storeId);
			// put runs on cache hits as well, storing the same bean again under its id.
			agentStoreMap.put(storeId, bean);
		}

		return bean;

	}

	// 单例模式
	public synchronized static AgentStoresManager getInstance() {
		if (instance == null)
			instance = new AgentStoresManager();

		return instance;
	}
}
