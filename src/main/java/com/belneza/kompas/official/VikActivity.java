package com.belneza.kompas.official;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import com.belneza.kompas.official.components.api.RestClient;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

public class VikActivity extends Activity {

    ImageView closeButton;
    ImageView kompasLogo;
    WebView webView;

    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vik);

        // closeButton, kompasLogo and webView are dereferenced right after this call, so they must
        // be bound by then or onCreate fails with a NullPointerException.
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

        // display progress dialog
        loadingDialog = ProgressDialog.show(this, "VIK", "Loading...");

        // hand whatsapp links to the app and dismiss the dialog once loaded
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                boolean retval = false;
                if(url!=null && url.startsWith("whatsapp://"))
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT, url.replace("whatsapp://send?text=", ""));

                    try {
                        view.getContext().startActivity(intent);
                    }catch(ActivityNotFoundException ex){
                        Toast.makeText(view.getContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                    retval = true;
                }

                return retval;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " + url);
                // The callback runs for every finished page, so only the first one dismisses the
                // dialog.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

        // loading vik page
        webView.loadUrl(RestClient.baseUrl("http://vik.kompas.com/"));

        // track screen view
        TagManager.getInstance(this).getDataLayer().pushEvent(
                "openScreen", DataLayer.mapOf("screen_name", "VIK Page"));
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed is reported by Android as a leaked
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

}
