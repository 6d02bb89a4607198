/*
 * Shows the page named by the "url" intent extra in a full-width popup WebView with a close
 * button. onCreate reads the screen width, inflates and injects the views, sizes the window, and
 * loads the page. A WebViewClient keeps navigation inside the WebView. Touches outside the window
 * do not close it; only the close button finishes the activity.
 */
package com.belneza.kompas.official;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.configs.Global;

public class PopupWebviewActivity extends Activity implements View.OnClickListener {

    WebView webView;
    ImageView closeButton;

    private String url = Global.EMPTY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        setContentView(R.layout.popup_webview_activity);
        ButterKnife.inject(this);

        // The window is sized after setContentView, taking the display's pixel width and the full
        // parent height.
        getWindow().setLayout(screenWidth, WindowManager.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        if (intent != null){
            url = intent.getStringExtra("url");

            webView.loadUrl(url);
            // The client is installed right after the first loadUrl, so later link taps and
            // redirects go to it.
            webView.setWebViewClient(new WebViewClient() {

                // Force links and redirects to open in the WebView instead of in a browser
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }

        closeButton.setImageResource(R.drawable.icon_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close button (id button) finishes; clicks from other views are ignored.
        switch(v.getId()){
            case R.id.button:
                finish();
                break;
            default:
                break;
        }
    }
}
