/*
 * Binds the views of a MyScoreActivity to its fields and wires up its click handling. inject looks
 * up each view by id in source, casts it to the field's type and stores it on the target. For the
 * four clickable views (title arrow, rule, sign, shop) it also attaches a listener that forwards
 * the click to target.buttonOnClick. reset clears the same eleven fields back to null, so the
 * activity no longer holds the views.
 */
package cn.pritera.sibufastshopping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pritera.sibufastshopping.R;

/**
 * Typed on T so that the target's package-private fields and buttonOnClick can be reached directly
 * from this same package.
 */
public class MyScoreActivity$$ViewInjector<T extends MyScoreActivity> implements ButterKnife.Injector<T>
{
  /**
   * source is where the views are searched: the activity itself, since it calls
   * ButterKnife.inject(this). Each description string only appears in the error raised when a
   * required id is absent from the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_arrow, "field 'titleArrow' and method 'buttonOnClick'");
    target.titleArrow = finder.castView(view, R.id.title_arrow, "field 'titleArrow'");
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // It passes the clicked view on, so buttonOnClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buttonOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.dot, "field 'dot'");
    target.dot = finder.castView(view, R.id.dot, "field 'dot'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // Same pattern as the title arrow: the field is assigned and clicks are forwarded to the
    // shared handler.
    view = finder.findRequiredView(source, R.id.myscore_ruld, "field 'myscoreRuld' and method 'buttonOnClick'");
    target.myscoreRuld = finder.castView(view, R.id.myscore_ruld, "field 'myscoreRuld'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buttonOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.round, "field 'round'");
    target.round = finder.castView(view, R.id.round, "field 'round'");
    view = finder.findRequiredView(source, R.id.myscore_score, "field 'myscoreScore'");
    target.myscoreScore = finder.castView(view, R.id.myscore_score, "field 'myscoreScore'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.myscore_sign, "field 'myscoreSign' and method 'buttonOnClick'");
    target.myscoreSign = finder.castView(view, R.id.myscore_sign, "field 'myscoreSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buttonOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myscore_shop, "field 'myscoreShop' and method 'buttonOnClick'");
    target.myscoreShop = finder.castView(view, R.id.myscore_shop, "field 'myscoreShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buttonOnClick(p0);
        }
      });
    // This is the last binding; the activity's initRecycler relies on this field being set before
    // it runs.
    view = finder.findRequiredView(source, R.id.myscore_history_recylerview, "field 'historyScoreRv'");
    target.historyScoreRv = finder.castView(view, R.id.myscore_history_recylerview, "field 'historyScoreRv'");
  }

  /**
   * Nulls every field that inject set, in the same order. Listeners already attached to the views
   * are left in place.
   */
  @Override public void reset(T target) {
    target.titleArrow = null;
    target.titleText = null;
    target.dot = null;
    target.titleLayout = null;
    target.myscoreRuld = null;
    target.round = null;
    target.myscoreScore = null;
    target.content = null;
    target.myscoreSign = null;
    target.myscoreShop = null;
    target.historyScoreRv = null;
  }
}
