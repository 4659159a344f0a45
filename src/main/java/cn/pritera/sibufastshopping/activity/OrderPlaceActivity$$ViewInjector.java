/*
 * Binds the order-place screen's views into an OrderPlaceActivity and clears them again. inject
 * finds each view by id, casts it to its field type and stores it on the target. The back arrow,
 * cart icon, locate text and confirm text also get a debouncing click listener that forwards to
 * titleBarListen, which dispatches on view id. reset nulls all nine fields that inject assigned.
 */
package cn.pritera.sibufastshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.pritera.sibufastshopping.R;

public class OrderPlaceActivity$$ViewInjector<T extends cn.pritera.sibufastshopping.activity.OrderPlaceActivity>
        implements ButterKnife.Injector<T> {
    /**
     * target is final so the anonymous click listeners below can capture it.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id makes findRequiredView fail at once with an error quoting the
        // description string, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.title_arrow, "field 'titleArrow' and method 'titleBarListen'");
        target.titleArrow = finder.castView(view, R.id.title_arrow, "field 'titleArrow'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.titleBarListen(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.title_disc, "field 'titleDisc'");
        target.titleDisc = finder.castView(view, R.id.title_disc, "field 'titleDisc'");
        view = finder.findRequiredView(source, R.id.title_cat, "field 'titleCat' and method 'titleBarListen'");
        target.titleCat = finder.castView(view, R.id.title_cat, "field 'titleCat'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.titleBarListen(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.ly_title_background, "field 'lyTitleBackground'");
        target.lyTitleBackground = finder.castView(view, R.id.ly_title_background, "field 'lyTitleBackground'");
        view = finder.findRequiredView(source, R.id.et_orderplace_address, "field 'etOrderplaceAddress'");
        target.etOrderplaceAddress = finder.castView(view, R.id.et_orderplace_address, "field 'etOrderplaceAddress'");
        view = finder.findRequiredView(source, R.id.tv_orderplace_city, "field 'tvOrderplaceCity'");
        target.tvOrderplaceCity = finder.castView(view, R.id.tv_orderplace_city, "field 'tvOrderplaceCity'");
        // Taps on the locate text reach titleBarListen, which starts a network location request
        // with a 12-second timeout.
        view = finder.findRequiredView(source, R.id.tv_orderplace_flash, "field 'tvOrderplaceFlash' and method 'titleBarListen'");
        target.tvOrderplaceFlash = finder.castView(view, R.id.tv_orderplace_flash, "field 'tvOrderplaceFlash'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.titleBarListen(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tv_orderplace_enter, "field 'tvOrderplaceEnter' and method 'titleBarListen'");
        target.tvOrderplaceEnter = finder.castView(view, R.id.tv_orderplace_enter, "field 'tvOrderplaceEnter'");
        // Setting this listener also marks the confirm view clickable, so the activity must
        // disable it after inject returns.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {

                target.titleBarListen(p0);
            }

        });
    }

    @Override
    public void reset(T target) {
        target.titleArrow = null;
        target.titleText = null;
        target.titleDisc = null;
        target.titleCat = null;
        target.lyTitleBackground = null;
        target.etOrderplaceAddress = null;
        target.tvOrderplaceCity = null;
        target.tvOrderplaceFlash = null;
        target.tvOrderplaceEnter = null;
    }
}
