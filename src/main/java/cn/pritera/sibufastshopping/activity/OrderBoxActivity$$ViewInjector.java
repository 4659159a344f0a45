/*
 * Wires the activity's clicks at inject time: it looks up the back arrow and the dot views, which
 * must both exist in the layout, and routes each click through a debouncing listener to the
 * activity's boxOnClick.
 */
package cn.pritera.sibufastshopping.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pritera.sibufastshopping.R;

public class OrderBoxActivity$$ViewInjector<T extends OrderBoxActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_arrow, "method 'boxOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.boxOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dot, "method 'boxOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.boxOnClick(p0);
        }
      });
  }

  /**
   * Left empty because inject stores no views in fields, so there is nothing to clear.
   */
  @Override public void reset(T target) {
  }
}
