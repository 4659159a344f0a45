/*
 * Binds the views of HongBaoDialog's layout to its fields and routes clicks to its handler. inject
 * looks up each required view by id in source, casts it into the matching field of target, and for
 * the three clickable views attaches a listener that forwards the clicked view to target.onClicks.
 * reset sets the same seven fields back to null so the dialog stops holding those views. inject
 * has to run after the layout has been set, since every lookup is a required one.
 */
package cn.pritera.sibufastshopping.diolog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pritera.sibufastshopping.R;

public class HongBaoDialog$$ViewInjector<T extends HongBaoDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method; findRequiredView uses it in the
    // error it throws when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.hongbao_hongbao, "field 'hongbaoHongbao' and method 'onClicks'");
    target.hongbaoHongbao = finder.castView(view, R.id.hongbao_hongbao, "field 'hongbaoHongbao'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // quick repeated taps on the image reach onClicks once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hongbao_cat, "field 'hongbaoCat' and method 'onClicks'");
    target.hongbaoCat = finder.castView(view, R.id.hongbao_cat, "field 'hongbaoCat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hongbao_code, "field 'hongbaoCode' and method 'onClicks'");
    target.hongbaoCode = finder.castView(view, R.id.hongbao_code, "field 'hongbaoCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    // The other four views are bound only as fields and get no click listener.
    view = finder.findRequiredView(source, R.id.hongbao_cound, "field 'cound'");
    target.cound = finder.castView(view, R.id.hongbao_cound, "field 'cound'");
    view = finder.findRequiredView(source, R.id.hongbao_round, "field 'hongbaoRound'");
    target.hongbaoRound = finder.castView(view, R.id.hongbao_round, "field 'hongbaoRound'");
    view = finder.findRequiredView(source, R.id.hongbao_countlayout, "field 'hongbaoCountlayout'");
    target.hongbaoCountlayout = finder.castView(view, R.id.hongbao_countlayout, "field 'hongbaoCountlayout'");
    view = finder.findRequiredView(source, R.id.hongbao_background2, "field 'hongbaoBackground2'");
    target.hongbaoBackground2 = finder.castView(view, R.id.hongbao_background2, "field 'hongbaoBackground2'");
  }

  /**
   * Clears exactly the fields that inject filled, so the views can be released.
   */
  @Override public void reset(T target) {
    target.hongbaoHongbao = null;
    target.hongbaoCat = null;
    target.hongbaoCode = null;
    target.cound = null;
    target.hongbaoRound = null;
    target.hongbaoCountlayout = null;
    target.hongbaoBackground2 = null;
  }
}
