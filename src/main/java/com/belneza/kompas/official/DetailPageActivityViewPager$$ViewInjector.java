/*
 * Binds the detail screen's view fields to views looked up by id in the given source, and nulls
 * them again in reset. The view pager and the bottom ad layout are required lookups, which make
 * ButterKnife fail the inject with an error naming the field when the id is absent. The toolbar,
 * title and two logo lookups are optional, so those four fields can stay null.
 */
package com.belneza.kompas.official;

import android.view.View;

import butterknife.ButterKnife;

public class DetailPageActivityViewPager$$ViewInjector<T extends DetailPageActivityViewPager> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.toolbar = finder.castView((View) finder.findOptionalView(source, R.id.toolbar, null), R.id.toolbar, "field 'toolbar'");
        target.titleView = finder.castView((View) finder.findOptionalView(source, R.id.ivTitle, null), R.id.ivTitle, "field 'ivTitle'");
        target.logoImage = finder.castView((View) finder.findOptionalView(source, R.id.ivLogo, null), R.id.ivLogo, "field 'ivLogo'");
        target.kLogoImage = finder.castView((View) finder.findOptionalView(source, R.id.ivKLogo, null), R.id.ivKLogo, "field 'ivKLogo'");
        target.adBottomLayout = finder.castView((View) finder.findRequiredView(source, R.id.stick_ads_bottom_layout, "field 'adBottomLayout'"), R.id.stick_ads_bottom_layout, "field 'adBottomLayout'");
    }

    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.toolbar = null;
        target.titleView = null;
        target.logoImage = null;
        target.kLogoImage = null;
        target.adBottomLayout = null;
    }
}
