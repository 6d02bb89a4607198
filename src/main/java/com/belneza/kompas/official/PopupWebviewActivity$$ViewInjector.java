/*
 * Binds the popup's WebView and close image from the layout into PopupWebviewActivity through
 * required lookups; reset clears both again.
 */
package com.belneza.kompas.official;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class PopupWebviewActivity$$ViewInjector<T extends PopupWebviewActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webView = (WebView) finder.castView(view,
            R.id.webview, "field 'webview'");
        // The close button's id is R.id.button, which is the id the activity's onClick matches.
        view = (View) finder.findRequiredView(source, R.id.button, "field 'button'");
        target.closeButton = (ImageView) finder.castView(view,
            R.id.button, "field 'button'");
    }

    @Override public void reset(T target) {
        target.webView = null;
        target.closeButton = null;
    }
}
