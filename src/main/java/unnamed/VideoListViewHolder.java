/*
 * Binds a video list entry on the index page by setting up the row's WebView and loading the
 * item's video url into it. Dark mode is forced when the app preference asks for it and the
 * WebView supports it. Caching is cleared and turned off, and JavaScript and DOM storage are on.
 * Link taps are intercepted so the WebView never navigates itself: links outside the portal go to
 * an external viewer.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.belneza.kompas.official.databinding.IndexItemVideoListItemBinding;
import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

import java.util.Objects;

public final class VideoListViewHolder extends IndexItemViewHolder {
    public final IndexFragment fragment;
    public final IndexItemVideoListItemBinding binding;
    /**
     * Shared Analytics instance used to log some external link taps.
     */
    public final Analytics loader;

    @Override
    public final void bind(final IndexItemUiModel indexItemUiModel) {
        // Items of any other type are ignored, leaving the WebView as it was.
        final IndexItemUiModel.VideoListItem videoListItem = (IndexItemUiModel.VideoListItem) ((indexItemUiModel instanceof IndexItemUiModel.VideoListItem) ? indexItemUiModel : null);
        if (videoListItem != null) {
            final WebView webView = (WebView)this.binding.webViewIndex;
            if (AppPreferences.INSTANCE.getDarkTheme()) {
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    // 2 is WebSettingsCompat.FORCE_DARK_ON.
                    WebSettingsCompat.setForceDark(webView.getSettings(), 2);
                }
            }
            webView.setWebViewClient(new WebViewClient());
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // bind fails before any page is loaded.
            Objects.requireNonNull(this.fragment.requireActivity());
            webView.setWebChromeClient(new WebChromeClient());
            // The cache is cleared and cache mode 2, LOAD_NO_CACHE, is set, so each bind fetches
            // the page from the network.
            webView.clearCache(true);
            webView.getSettings().setCacheMode(2);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setGeolocationEnabled(false);
            webView.getSettings().setNeedInitialFocus(false);
            webView.setWebViewClient(new WebViewClient() {
                // Every link is consumed. Only links outside the portal open in an external
                // viewer, and kgnow links are logged first.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = String.valueOf(request != null ? request.getUrl() : null);
                    if (!url.contains("kompas.com")) {
                        if (url.contains("kgnow")) {
                            loader.logEvent2("kgnow", "play", "latest", "video");
                        }
                        try {
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this link, so it is not opened.
                        }
                    }
                    // Returning true for every url means portal links are neither opened outside
                    // nor loaded in this WebView.
                    return true;
                }
            });
            String adds;
            // Subscribers get '&ads=off' after '&type=android', e.g. 'v?id=7' becomes
            // 'v?id=7&type=android&ads=off'. Others get only '&type=android'.
            if (AppPreferences.INSTANCE.isSubscribed()) {
                adds = "&ads=off";
            }
            else {
                adds = "";
            }
            webView.loadUrl(videoListItem.getVideoUrl() + "&type=android" + adds);
            // Returning false lets the WebView still handle the touch after performClick runs.
            webView.setOnTouchListener((v, event) -> {
                webView.performClick();
                return false;
            });
        }
    }

    public VideoListViewHolder(final IndexFragment fragment, final IndexItemVideoListItemBinding dispatchWrapper) {
        super((ConstraintLayout)dispatchWrapper.getRoot());
        this.fragment = fragment;
        this.binding = dispatchWrapper;
        this.loader = Analytics.INSTANCE;
    }
}
