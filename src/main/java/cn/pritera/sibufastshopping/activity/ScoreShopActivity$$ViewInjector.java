/*
 * Binds ScoreShopActivity's annotated views and click method for ButterKnife. findRequiredView
 * fetches the dot, the title layout and the web view from the source, and castView assigns each to
 * target. The dot and back-arrow views get DebouncingOnClickListener instances that call
 * target.titleBarListen. reset clears the three fields but leaves the listeners on the views.
 */
package cn.pritera.sibufastshopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pritera.sibufastshopping.R;

import core.chat.views.webview.ProgressWebView;

public class ScoreShopActivity$$ViewInjector<T extends cn.pritera.sibufastshopping.activity.ScoreShopActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method and is used in ButterKnife's error
        // message when the view id is not found.
        view = finder.findRequiredView(source, R.id.dot, "field 'dot' and method 'titleBarListen'");
        target.dot = finder.castView(view, R.id.dot, "field 'dot'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.titleBarListen(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.webview, "field 'progressWebView'");
        target.progressWebView = finder.castView(view, R.id.webview, "field 'progressWebView'");
        view = finder.findRequiredView(source, R.id.title_arrow, "method 'titleBarListen'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.titleBarListen(p0);
                    }
                }
        );
    }

    @Override
    public void reset(T target) {
        target.dot = null;
        target.titleLayout = null;
        target.progressWebView = null;
    }
}
