package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

import java.util.Objects;

public final class VideoListViewHolder extends IndexItemViewHolder {
    public final IndexFragment fragment;
    public final DispatchWrapper binding;
    public final Analytics loader;

    @Override
    public final void bind(final IndexItemUiModel indexItemUiModel) {
        // Any model other than VideoListItem leaves the view untouched.
        final IndexItemUiModel.VideoListItem videoListItem = (IndexItemUiModel.VideoListItem) ((indexItemUiModel instanceof IndexItemUiModel.VideoListItem) ? indexItemUiModel : null);
        if (videoListItem != null) {
            final WebView webView = (WebView)this.binding.payload;
            if (AppPreferences.isDarkTheme()) {
                // Force dark is applied only when the dark theme is on and the WebView reports the
                // feature.
                if (RoomDatabaseFactory.isFeatureSupported("FORCE_DARK")) {
                    ForceDarkHelper.setForceDark(webView.getSettings(), 2);
                }
            }
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new VideoChromeClient(Objects.requireNonNull(this.fragment.requireActivity())));
            // Cache mode 2 is WebSettings.LOAD_NO_CACHE. With the cleared cache, every bind
            // refetches the page.
            webView.clearCache(true);
            webView.getSettings().setCacheMode(2);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setGeolocationEnabled(false);
            webView.getSettings().setNeedInitialFocus(false);
            webView.setWebViewClient(new WebViewNavigationClient(this, 1));
            String adds;
            // The parameters start with "&", so the video URL must already carry a query, e.g.
            // ".../v?id=9" becomes ".../v?id=9&type=android&ads=off".
            if (AppPreferences.isSubscribed()) {
                adds = "&ads=off";
            }
            else {
                adds = "";
            }
            webView.loadUrl(videoListItem.getVideoUrl() + "&type=android" + adds);
            webView.setOnTouchListener(new TouchDispatcher(webView, 1));
        }
    }

    /**
     * The binding root must be a ConstraintLayout and its payload the WebView.
     */
    public VideoListViewHolder(final IndexFragment fragment, final DispatchWrapper dispatchWrapper) {
        super((ConstraintLayout)dispatchWrapper.delegate);
        this.fragment = fragment;
        this.binding = dispatchWrapper;
        this.loader = Analytics.INSTANCE;
    }
}
