/*
 * Binds the four view fields of HomeStoreDetailAdapter.TextViewHolder to the views with matching
 * ids in a goods row. Each view is looked up as required, then cast to its field's type. reset
 * clears those fields again.
 */
package cn.pritera.sibufastshopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.pritera.sibufastshopping.R;

public class HomeStoreDetailAdapter$TextViewHolder$$ViewInjector<T extends HomeStoreDetailAdapter.TextViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder,
      final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_store_detail_item_goodface_iv, "field 'goodface'");
    target.goodface = finder.castView(view, R.id.home_store_detail_item_goodface_iv, "field 'goodface'");
    view = finder.findRequiredView(source, R.id.home_store_detail_item_goodname_tv, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.home_store_detail_item_goodname_tv, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.home_store_detail_item_price_tv, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.home_store_detail_item_price_tv, "field 'goodPrice'");
    view = finder.findRequiredView(source, R.id.home_store_detail_item_goodface_root, "field 'detaiRoot'");
    // The clickable root stays a plain View, so no cast is needed.
    target.detaiRoot = view;
  }

  @Override public void reset(T target) {
    target.goodface = null;
    target.goodName = null;
    target.goodPrice = null;
    target.detaiRoot = null;
  }
}
