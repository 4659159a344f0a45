/*
 * Keyword searches go through an asynchronous AMap PoiSearch in the city of agent store "0".
 * onPoiSearched lists the results, and goMap tells history rows from result rows by which list
 * object it receives. Searching a history row again sets pendingTitle, so the answer opens the
 * matching place directly instead of listing it. Opening a place records it in the history, kept
 * as JSON in the "search" preferences, then hands it to GaoDeActivity and finishes.
 */
package cn.pritera.sibufastshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.adapter.SearchHistoryAdapter;
import cn.pritera.sibufastshopping.bean.SearchHistoryBean;
import cn.pritera.sibufastshopping.manage.AgentStoresManager;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chat.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search of the home map: a keyword search of places in the user's city. With no keyword the
 * list shows the places chosen before (newest first); a history row searches its place again. The
 * chosen place goes back to GaoDeActivity, which shows it and makes it the search centre.
 */
public class SearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /** Extra of GaoDeActivity's intent: the chosen places, an ArrayList of PoiItem. */
    public static final String FLAG_INTENT_SEARCHRESULT = "searchresult";
    /**
     * At most this many places are kept; remember drops the oldest beyond it.
     */
    private static final int HISTORY_SIZE = 10;

    private EditText input;
    private TextView listTitle;
    private SearchHistoryAdapter adapter;
    private List<SearchHistoryBean> history;
    /**
     * Places of the last accepted search. Result row positions index into it, so it must stay in
     * step with the rows shown.
     */
    private ArrayList<PoiItem> results = new ArrayList<>();
    /**
     * The query sent last; replies to any earlier query are dropped in onPoiSearched.
     */
    private PoiSearch.Query query;
    /** Title of the history row being searched again; its place is opened when the search finds it. */
    private String pendingTitle;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        input = (EditText) findViewById(R.id.activity_search_input);
        listTitle = (TextView) findViewById(R.id.activity_search_list_title);
        // Read once per screen; a missing key gives an empty list through the "[]" default.
        history = JSON.parseArray(getSharedPreferences("search", MODE_PRIVATE).getString("history", "[]"),
                SearchHistoryBean.class);
        RecyclerView list = (RecyclerView) findViewById(R.id.activity_search_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the history list object itself, and goMap relies on getting that
        // same object back to recognise a history row.
        adapter = new SearchHistoryAdapter(this, history, null, null);
        list.setAdapter(adapter);
        showHistory();
        findViewById(R.id.activity_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed search clears any pending history title, so its results are listed
                // rather than opened.
                pendingTitle = null;
                search(input.getText().toString().trim());
            }
        });
    }

    private void showHistory() {
        listTitle.setText("搜索历史");
        adapter.refreshList(history);
    }

    private void search(String keyword) {
        // An empty keyword, after trimming, shows the history instead of searching.
        if (keyword.isEmpty()) {
            showHistory();
            return;
        }
        // The empty category leaves the kind of place open, and the city comes from agent store
        // "0".
        query = new PoiSearch.Query(keyword, "", AgentStoresManager.getInstance().getAgentStoreMap("0").city);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // rCode 0 counts as success. A reply whose query is not the latest belongs to an earlier
        // search and is dropped, so a slow reply cannot overwrite newer rows.
        if (rCode != 0 || result == null || result.getQuery() != query) {
            le("地点搜索失败：" + rCode);
            return;
        }
        results = result.getPois();
        // After a history row was searched again, the first result with the same title opens
        // directly. A null pendingTitle never equals a title.
        for (PoiItem item : results) {
            if (item.getTitle().equals(pendingTitle)) {
                openOnMap(item);
                return;
            }
        }
        // Rows are built in the same order as results, so row i is results.get(i).
        List<SearchHistoryBean> found = new ArrayList<>();
        for (PoiItem item : results) {
            found.add(bean(item.getTitle(), item.getSnippet()));
        }
        listTitle.setText(found.isEmpty() ? "没有找到相关地点" : "搜索结果");
        adapter.refreshList(found);
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
    }

    /** A row was tapped: a history row searches its place again, a result row opens its place. */
    public void goMap(List<SearchHistoryBean> list, int position) {
        SearchHistoryBean chosen = list.get(position);
        // Reference comparison: only the history list object counts as history, never a result
        // list with equal contents.
        if (list == history) {
            // If the search does not find this title, its results are listed like those of a typed
            // search.
            pendingTitle = chosen.title;
            input.setText(chosen.title);
            search(chosen.title);
        } else {
            openOnMap(results.get(position));
        }
    }

    private void openOnMap(PoiItem item) {
        // Recorded before leaving, so the place heads the history next time.
        remember(bean(item.getTitle(), item.getSnippet()));
        ArrayList<PoiItem> chosen = new ArrayList<>();
        chosen.add(item);
        GaoDeActivity.jump(this, chosen);
        // Finishing means Back from the map does not return to this screen.
        finish();
    }

    private void remember(SearchHistoryBean chosen) {
        // Walks backwards, so removing a duplicate title does not shift entries still to be
        // checked. Example: a full history of 10 with the title at index 4 drops to 9, the place
        // goes first, and 10 remain.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (chosen.title.equals(history.get(i).title)) {
                history.remove(i);
            }
        }
        history.add(0, chosen);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        // apply writes to disk asynchronously; the in-memory list is already updated.
        getSharedPreferences("search", MODE_PRIVATE).edit().putString("history", JSON.toJSONString(history)).apply();
    }

    private static SearchHistoryBean bean(String title, String subTitle) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.title = title;
        bean.subTitle = subTitle;
        return bean;
    }
}
