/*
 * Binds the views of a GaoDeActivity layout into the activity's fields and wires five click
 * handlers to its methods, then clears those fields again in reset. inject looks up each id
 * through the ButterKnife Finder against the given source, casts the view to the field's declared
 * type and assigns it. The description strings name the field or method, so a failed lookup or
 * cast reports which binding broke. After reset, every bound field is null, so reset belongs after
 * the views are no longer used.
 */
package cn.pritera.sibufastshopping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pritera.sibufastshopping.R;

/**
 * Injector for cn.pritera.sibufastshopping.activity.GaoDeActivity
 */
public class GaoDeActivity$$ViewInjector<T extends cn.pritera.sibufastshopping.activity.GaoDeActivity> implements ButterKnife.Injector<T> {

    /**
     * Each required lookup throws if its id is absent from the source, so the layout must contain
     * all twenty ids used here. The local view is reused for each lookup, so each listener is
     * attached to the view found just before it.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gaodemap_title_myTouxiang_iv, "field 'gaodemap_myTouxiangIv' and method 'myNews'");
        // castView checks the found view against ImageView and uses the id and field description
        // in its error message.
        target.gaodemap_myTouxiangIv = (ImageView) finder.castView(view, R.id.gaodemap_title_myTouxiang_iv, "field 'gaodemap_myTouxiangIv'");
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
        // double tap calls myNews once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View view
                    ) {
                        target.myNews();
                    }
                });
        view = finder.findRequiredView(source, R.id.gaodemap_home_mylocation_marker_iv, "field 'gaodemapLocationMarkerIv' and method 'myLocationIvListener'");
        target.gaodemapLocationMarkerIv = (ImageView) finder.castView(view, R.id.gaodemap_home_mylocation_marker_iv, "field 'gaodemapLocationMarkerIv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View view
                    ) {
                        target.myLocationIvListener();
                    }
                });
        view = finder.findRequiredView(source, R.id.gaodemap_home_location_tv, "field 'locationTv' and method 'goSearchActivity'");
        target.locationTv = (TextView) finder.castView(view, R.id.gaodemap_home_location_tv, "field 'locationTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View view
                    ) {
                        target.goSearchActivity();
                    }
                });
        // searchPoi is bound as a plain View and also gets the debounced listener that calls
        // searchPoi(). The activity later clears or replaces this listener itself, so this binding
        // only sets the first one.
        view = finder.findRequiredView(source, R.id.gaodemap_home_searchview, "field 'searchPoi' and method 'searchPoi'");
        target.searchPoi = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View view
                    ) {
                        target.searchPoi();
                    }
                });
        // The bottom-panel views from here on are bound without listeners. The activity sets the
        // listeners they need at run time.
        view = finder.findRequiredView(source, R.id.include_home_bottom_poisearch_result_rl, "field 'resultRl'");
        target.resultRl = view;
        view = finder.findRequiredView(source, R.id.include_index_bottom_poisearch_result_root, "field 'resultRoot'");
        target.resultRoot = view;
        view = finder.findRequiredView(source, R.id.include_index_bottom_poisearch_result_storenum_tv, "field 'resultStorenumTv'");
        target.resultStorenumTv = (TextView) finder.castView(view, R.id.include_index_bottom_poisearch_result_storenum_tv, "field 'resultStorenumTv'");
        view = finder.findRequiredView(source, R.id.include_index_bottom_poisearch_result_search_btn, "field 'resultSearchBtn'");
        target.resultSearchBtn = (Button) finder.castView(view, R.id.include_index_bottom_poisearch_result_search_btn, "field 'resultSearchBtn'");
        view = finder.findRequiredView(source, R.id.include_index_bottom_poisearch_result_recyclerview, "field 'resultRecyclerView'");
        target.resultRecyclerView = (RecyclerView) finder.castView(view, R.id.include_index_bottom_poisearch_result_recyclerview, "field 'resultRecyclerView'");
        view = finder.findRequiredView(source, R.id.include_home_bottom_store_detail_ll, "field 'detailLL'");
        target.detailLL = view;
        view = finder.findRequiredView(source, R.id.home_bottom_store_detail_storeface, "field 'detailStoreFaceIv'");
        target.detailStoreFaceIv = (ImageView) finder.castView(view, R.id.home_bottom_store_detail_storeface, "field 'detailStoreFaceIv'");
        view = finder.findRequiredView(source, R.id.home_bottom_store_detail_goshop_root, "field 'detailGoShopRoot'");
        target.detailGoShopRoot = view;
        view = finder.findRequiredView(source, R.id.home_bottom_store_detail_storename, "field 'detailStorename'");
        target.detailStorename = (TextView) finder.castView(view, R.id.home_bottom_store_detail_storename, "field 'detailStorename'");
        view = finder.findRequiredView(source, R.id.home_bottom_store_detail_storeowner_age, "field 'detailStoreAge'");
        target.detailStoreAge = (TextView) finder.castView(view, R.id.home_bottom_store_detail_storeowner_age, "field 'detailStoreAge'");
        view = finder.findRequiredView(source, R.id.home_bottom_store_detail_storeintro, "field 'detailStoreIntro'");
        target.detailStoreIntro = (TextView) finder.castView(view, R.id.home_bottom_store_detail_storeintro, "field 'detailStoreIntro'");
        view = finder.findRequiredView(source, R.id.home_bottom_store_detail_recyclerview, "field 'detailRecyclerView'");
        target.detailRecyclerView = (RecyclerView) finder.castView(view, R.id.home_bottom_store_detail_recyclerview, "field 'detailRecyclerView'");
        view = finder.findRequiredView(source, R.id.include_home_bottom_gaodestore_ll, "field 'gaodestoreLL'");
        target.gaodestoreLL = view;
        view = finder.findRequiredView(source, R.id.home_bottom_store_gaodestore_storename, "field 'gaodeStoreName'");
        target.gaodeStoreName = (TextView) finder.castView(view, R.id.home_bottom_store_gaodestore_storename, "field 'gaodeStoreName'");
        view = finder.findRequiredView(source, R.id.home_bottom_result_gaodestore_tel_tv, "field 'gaodeStoreTel'");
        target.gaodeStoreTel = (TextView) finder.castView(view, R.id.home_bottom_result_gaodestore_tel_tv, "field 'gaodeStoreTel'");
        // The title menu is bound only for its click, so no field receives it and reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.gaodemap_title_menu, "method 'myBoxActivity'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View view
                    ) {
                        target.myBoxActivity();
                    }
                });
    }

    /**
     * Nulls each of the nineteen bound fields so the target stops referencing its views. Listeners
     * set in inject stay attached to the views themselves.
     */
    public void reset(T target) {
        target.gaodemap_myTouxiangIv = null;
        target.gaodemapLocationMarkerIv = null;
        target.locationTv = null;
        target.searchPoi = null;
        target.resultRl = null;
        target.resultRoot = null;
        target.resultStorenumTv = null;
        target.resultSearchBtn = null;
        target.resultRecyclerView = null;
        target.detailLL = null;
        target.detailStoreFaceIv = null;
        target.detailGoShopRoot = null;
        target.detailStorename = null;
        target.detailStoreAge = null;
        target.detailStoreIntro = null;
        target.detailRecyclerView = null;
        target.gaodestoreLL = null;
        target.gaodeStoreName = null;
        target.gaodeStoreTel = null;
    }

}
