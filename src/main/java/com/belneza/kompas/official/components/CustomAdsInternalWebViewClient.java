/*
 * Routes a WebView's link clicks and page events to the hosting browser activity. Links with the
 * market scheme go to an external app through a view intent; if no app can take one, the same
 * WebView loads a Play store web address instead. Page start and finish refresh the activity's
 * navigation buttons unless paused. Page finish also sets a one-shot flag, which the next resource
 * load logs and clears.
 */
package com.belneza.kompas.official.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belneza.kompas.official.AdsInternalBrowserActivity;
import com.belneza.kompas.official.configs.Logging;

/**
 * WebViewClient used by the {@link AdsInternalBrowserActivity}.
 */
public class CustomAdsInternalWebViewClient extends WebViewClient {

	private Context context;
	/**
	 * Set at page finish and cleared by the first resource load after it.
	 */
	private boolean pageFinished = false;
	private boolean pendingLoad = false;
	/**
	 * While true, the page callbacks skip button updates and flag changes.
	 */
	private boolean paused = false;

	public CustomAdsInternalWebViewClient(Context context) {
		super();
		this.context = context;
	}

	public boolean isPaused() {
    	return paused;
    }

	@Override
	 public boolean shouldOverrideUrlLoading(WebView view, String url){
	     // Returning false lets the WebView load the URL itself, and only a successful market
	     // launch returns true.
	     boolean consumed = false;
	     Uri uri = Uri.parse(url);
		 //Handle market links requested by your web page and open them in Android app.
	     if (uri.getScheme().equals("market")) {
	         try {
	        	 // ACTION_VIEW : open URL action.
	        	 Intent intent = new Intent(Intent.ACTION_VIEW);
	        	 // The launch casts the WebView's context to Activity, so the view must be built
	        	 // with an Activity context.
	        	 intent.setData(Uri.parse(url));
	        	 ((Activity) view.getContext()).startActivity(intent);
	        	 consumed = true;
	         } catch (ActivityNotFoundException ex) {
	        	 // If there no application available to open the URL in your device, open with Google Play web store instead in your WebView.
	        	 Uri myuri = Uri.parse(url);
	        	 String id  = myuri.getHost();
	        	 String query = myuri.getQuery();

	        	 String newUrl = "http://play.google.com/store/apps/"+id+"?"+query;
	        	 view.loadUrl(newUrl);
	         }
	     }
	     return consumed;
	 }

    @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // The default implementation cancels the load on certificate errors.
      super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!isPaused()) {
            // The check skips the update when the client was built with any other context, such as
            // an application context.
            if(context instanceof AdsInternalBrowserActivity) {
                ((AdsInternalBrowserActivity) context).updateNavigationButtons();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!isPaused()) {
            if(context instanceof AdsInternalBrowserActivity) {
                ((AdsInternalBrowserActivity) context).updateNavigationButtons();
            }

            pageFinished = true;
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (!isPaused())
        {
            if (pageFinished)
            {
            	// Runs at most once per finished page, because the flag is cleared below.
            	Logging.setLog(Logging.LOG_ERROR, "", "true", null);

                if (context != null)
                {
                }

                pageFinished = false;
            }
            else if (pendingLoad)
            {
            }
        }
    }
}
