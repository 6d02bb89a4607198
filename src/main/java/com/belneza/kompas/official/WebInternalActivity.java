/*
 * Opens the URL from the intent's link extra in a JavaScript-enabled WebView, with a close button
 * that finishes the activity. It also records a Tag Manager screen view that names that URL. With
 * no extras, or with a link that is null or equal to Global.EMPTY, the WebView stays blank and
 * nothing is tracked.
 */
package com.belneza.kompas.official;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.configs.Global;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

public class WebInternalActivity extends Activity {

    ImageView closeButton;
    ImageView kompasLogo;
    WebView webView;

    /**
     * Keeps its initial value when there are no extras; getString replaces it with null when the
     * link key is absent.
     */
    private String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.web_internal_activity);

        ButterKnife.inject(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        kompasLogo.setImageResource(R.drawable.logo_kompascom);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            url = bundle.getString("link");

            if (url != null && !url.equalsIgnoreCase(Global.EMPTY)) {
                webView.loadUrl(url);

                // track screen view
                TagManager.getInstance(this).getDataLayer().pushEvent(
                        "openScreen", DataLayer.mapOf("screen_name", "Open url "+url+" in internal browser activity"));
            }
        }
    }

}
