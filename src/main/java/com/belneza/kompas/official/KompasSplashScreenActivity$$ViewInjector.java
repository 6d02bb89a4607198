/*
 * Binds six views from the splash layout to the matching fields of a KompasSplashScreenActivity
 * and clears them again. ButterKnife.inject in that activity's onCreate drives inject, and reset
 * undoes it. Each lookup passes a description naming the field, which ButterKnife uses in its
 * error message when the view is absent or has the wrong type.
 */
package com.belneza.kompas.official;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class KompasSplashScreenActivity$$ViewInjector<T extends KompasSplashScreenActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Looks up each view by id, casts it to the field's type and assigns it to the target. A
     * missing or wrongly typed view stops injection with an error instead of leaving a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutEvent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_event, "field 'layoutEvent'"), R.id.layout_event, "field 'layoutEvent'");
        target.bgSplash = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bg_splash, "field 'bgSplash'"), R.id.bg_splash, "field 'bgSplash'");
        target.thanksText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.thanks_text, "field 'thanksText'"), R.id.thanks_text, "field 'thanksText'");
        target.imgSplashEvent = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_splash_event, "field 'imgSplashEvent'"), R.id.img_splash_event, "field 'imgSplashEvent'");
        target.imgSplashOriginal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_splash_original, "field 'imgSplashOriginal'"), R.id.img_splash_original, "field 'imgSplashOriginal'");
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    }

    /**
     * Sets all six view fields back to null.
     */
    @Override public void reset(T target) {
        target.layoutEvent = null;
        target.bgSplash = null;
        target.thanksText = null;
        target.imgSplashEvent = null;
        target.imgSplashOriginal = null;
        target.webview = null;
    }
}
