/*
 * Shows an ad link inside the activity's own web view, with back, forward, refresh and close
 * buttons. onCreate reads the "link" extra and loads it into the detail web view with cookies
 * accepted, then hands page callbacks to a CustomAdsInternalWebViewClient built with this
 * activity. The buttons act on that view's history. The back and forward icons start disabled and
 * change only when updateNavigationButtons is called. The cookie sync manager is created in
 * onStart, then started in onResume and stopped in onPause.
 */
package com.belneza.kompas.official;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.belneza.kompas.official.components.CustomAdsInternalWebViewClient;

public class AdsInternalBrowserActivity extends MasterAdsDetailActivity {

    /**
     * Set from the "link" extra; it stays null when the intent has no extras or no such key, and
     * then no page is loaded.
     */
    private String linkUrl = null;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton refreshButton;
    private ImageButton closeButton;
    private final int requestCode = 123;
    private WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras the web view is never looked up and stays null, so the back, forward and
        // refresh handlers fall through their null checks and only close does anything.
        if(bundle != null) {
            linkUrl = bundle.getString("link");
            webView = (WebView)findViewById(R.id.detail_webview);

            if(linkUrl != null) {
                if(webView != null) {
                    webView.loadUrl(linkUrl);
                    CookieManager.getInstance().setAcceptCookie(true);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setCacheMode(WebSettings.LOAD_NORMAL);

                    CustomAdsInternalWebViewClient v = new CustomAdsInternalWebViewClient(this);
                    webView.setWebViewClient(v);
                }
            }
        }

        backButton = (ImageButton)this.findViewById(R.id.internal_web_browser_back_button);
        // Starts with the disabled icon whatever the history holds; the icon is only a visual
        // state, and the click handler checks canGoBack itself, so a tap with no history does
        // nothing.
        backButton.setImageResource(R.drawable.inappbrowser_disabledbackicon);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(webView != null) {
                    if(webView.canGoBack())
                        webView.goBack();
                }
            }
        });

        forwardButton = (ImageButton)this.findViewById(R.id.internal_web_browser_forward_button);
        // Same pattern as back: the disabled icon is shown at first, and canGoForward guards the
        // actual navigation.
        forwardButton.setImageResource(R.drawable.inappbrowser_disabledforwardicon);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(webView != null) {
                    if(webView.canGoForward())
                        webView.goForward();
                }
            }
        });

        refreshButton = (ImageButton)this.findViewById(R.id.internal_web_browser_refresh_button);
        refreshButton.setImageResource(R.drawable.inappbrowser_refreshicon);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(webView != null)
                    webView.reload();
            }
        });

        closeButton = (ImageButton)this.findViewById(R.id.internal_web_browser_close_button);
        closeButton.setImageResource(R.drawable.inappbrowser_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onStart() {
        super.onStart();
        // createInstance must run before the getInstance calls in onResume and onPause. Without it
        // those calls have no instance to return, and onStart always precedes onResume in the
        // activity lifecycle.
        CookieSyncManager.createInstance(this);
    }

    public void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    public void onPause() {
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
    }

    /**
     * Sets each arrow to its enabled or disabled icon from the web view's current history; a null
     * button or web view leaves that icon unchanged. Nothing in this class calls it, so the icons
     * keep their initial disabled look until some other caller runs it.
     */
    public void updateNavigationButtons() {
        if(backButton != null) {
            if(webView != null) {
                if (webView.canGoBack())
                    backButton.setImageDrawable(this.getResources().getDrawable(R.drawable.inappbrowser_backicon));
                else
                    backButton.setImageDrawable(this.getResources().getDrawable(R.drawable.inappbrowser_disabledbackicon));
            }
        }

        if(forwardButton != null) {
            if(webView != null) {
                if(webView.canGoForward())
                    forwardButton.setImageDrawable(this.getResources().getDrawable(R.drawable.inappbrowser_forwardicon));
                else
                    forwardButton.setImageDrawable(this.getResources().getDrawable(R.drawable.inappbrowser_disabledforwardicon));
            }
        }
    }
}
