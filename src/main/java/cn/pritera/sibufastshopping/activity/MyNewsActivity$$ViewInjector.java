/*
 * Binds MyNewsActivity's views for ButterKnife. inject looks up twelve views by resource id in the
 * source, casts each one into the matching field of the target, and attaches debounced click
 * handlers to five of them. reset nulls the same twelve fields. Clicks on the title arrow and the
 * title cat go to titleBarListen. Clicks on the avatar image, the mynews_buttom text and the
 * commit text go to butonOclick. inject must run after the layout is set, because every lookup is
 * required and fails when an id is missing.
 */
package cn.pritera.sibufastshopping.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pritera.sibufastshopping.R;

/**
 * 我的修改个人信息
 */
public class MyNewsActivity$$ViewInjector<T extends MyNewsActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for each lookup. Each listener is attached right after its
   * cast, so it applies to the view just found. The description strings are what findRequiredView
   * and castView put in their error message when an id is missing or the view has the wrong type,
   * so they name the field and, where there is one, the click method.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_arrow, "field 'titleArrow' and method 'titleBarListen'");
    target.titleArrow = finder.castView(view, R.id.title_arrow, "field 'titleArrow'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so rapid taps collapse into one call. p0 is the clicked view, which the handler
    // switches on by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.titleBarListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_disc, "field 'titleDisc'");
    target.titleDisc = finder.castView(view, R.id.title_disc, "field 'titleDisc'");
    view = finder.findRequiredView(source, R.id.title_cat, "field 'titleCat' and method 'titleBarListen'");
    target.titleCat = finder.castView(view, R.id.title_cat, "field 'titleCat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.titleBarListen(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_title_background, "field 'lyTitleBackground'");
    target.lyTitleBackground = finder.castView(view, R.id.ly_title_background, "field 'lyTitleBackground'");
    // The avatar, the mynews_buttom text and the commit text all share butonOclick, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.mynews_iv_image, "field 'mynewsIvImage' and method 'butonOclick'");
    target.mynewsIvImage = finder.castView(view, R.id.mynews_iv_image, "field 'mynewsIvImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.butonOclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mynews_ed_name, "field 'mynewsEdName'");
    target.mynewsEdName = finder.castView(view, R.id.mynews_ed_name, "field 'mynewsEdName'");
    view = finder.findRequiredView(source, R.id.mynews_rb_man, "field 'mynewsRbMan'");
    target.mynewsRbMan = finder.castView(view, R.id.mynews_rb_man, "field 'mynewsRbMan'");
    view = finder.findRequiredView(source, R.id.mynews_rb_laday, "field 'mynewsRbLaday'");
    target.mynewsRbLaday = finder.castView(view, R.id.mynews_rb_laday, "field 'mynewsRbLaday'");
    view = finder.findRequiredView(source, R.id.mynews_rg_radiogroup, "field 'mynewsRgRadiogroup'");
    target.mynewsRgRadiogroup = finder.castView(view, R.id.mynews_rg_radiogroup, "field 'mynewsRgRadiogroup'");
    view = finder.findRequiredView(source, R.id.mynews_buttom, "field 'mynewsButtom' and method 'butonOclick'");
    target.mynewsButtom = finder.castView(view, R.id.mynews_buttom, "field 'mynewsButtom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.butonOclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mynews_commit, "field 'commit' and method 'butonOclick'");
    target.commit = finder.castView(view, R.id.mynews_commit, "field 'commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.butonOclick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, so the target no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.titleArrow = null;
    target.titleText = null;
    target.titleDisc = null;
    target.titleCat = null;
    target.lyTitleBackground = null;
    target.mynewsIvImage = null;
    target.mynewsEdName = null;
    target.mynewsRbMan = null;
    target.mynewsRbLaday = null;
    target.mynewsRgRadiogroup = null;
    target.mynewsButtom = null;
    target.commit = null;
  }
}
