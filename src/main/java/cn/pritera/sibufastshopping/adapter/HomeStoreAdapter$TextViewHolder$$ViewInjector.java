/*
 * Binds the six view fields of HomeStoreAdapter.TextViewHolder to the views with matching ids in a
 * store row, and clears them again. inject looks each id up under source through the finder as a
 * required view, then casts it to the field's type. The quoted text names the field for the
 * finder's error message. reset drops every reference the holder has to those views.
 */
package cn.pritera.sibufastshopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.pritera.sibufastshopping.R;

public class HomeStoreAdapter$TextViewHolder$$ViewInjector<T extends HomeStoreAdapter.TextViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_bottom_result_store_item_root, "field 'storeRoot'");
    // The root is kept as a plain View, so no cast is needed.
    target.storeRoot = view;
    view = finder.findRequiredView(source, R.id.home_bottom_result_store_item_storeface, "field 'storeface'");
    target.storeface = finder.castView(view, R.id.home_bottom_result_store_item_storeface, "field 'storeface'");
    view = finder.findRequiredView(source, R.id.home_bottom_result_store_item_storename, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.home_bottom_result_store_item_storename, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.home_bottom_result_store_item_storeintro, "field 'storeIntro'");
    target.storeIntro = finder.castView(view, R.id.home_bottom_result_store_item_storeintro, "field 'storeIntro'");
    view = finder.findRequiredView(source, R.id.home_bottom_result_store_item_storeowner_age, "field 'storeAge'");
    target.storeAge = finder.castView(view, R.id.home_bottom_result_store_item_storeowner_age, "field 'storeAge'");
    view = finder.findRequiredView(source, R.id.home_bottom_result_store_item_storedistance, "field 'storeDistance'");
    target.storeDistance = finder.castView(view, R.id.home_bottom_result_store_item_storedistance, "field 'storeDistance'");
  }

  /**
   * Nulls all six fields so the holder no longer holds the row's views.
   */
  @Override public void reset(T target) {
    target.storeRoot = null;
    target.storeface = null;
    target.storeName = null;
    target.storeIntro = null;
    target.storeAge = null;
    target.storeDistance = null;
  }
}
