/*
 * Binds a web view list item. Given a web view widget model, it configures the `WebView`, installs
 * a chrome client and a client tied to this holder, sets login cookies if the user is signed in,
 * and loads the widget's URL. Models of any other type leave the view untouched. The cookies are
 * written before `loadUrl`, so the first request can carry them.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.belneza.kompas.official.databinding.IndexItemWebviewBinding;
import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

import java.nio.charset.Charset;

import kotlin.text.StringsKt;

public final class WebviewWidgetViewHolder extends IndexItemViewHolder {
    public final IndexFragment fragment;
    public final IndexItemWebviewBinding binding;

    public WebviewWidgetViewHolder(IndexFragment fragment, IndexItemWebviewBinding binding) {
        super(binding.getRoot());
        this.fragment = fragment;
        this.binding = binding;
    }

    public ItemClickHandler navigationListener;
    public IndexNavigationLambda interactionListener;

    @Override
    public final void bind(IndexItemUiModel uiModel) {
        // Calling `getClass()` throws `NullPointerException` for a null model, so null fails at
        // once instead of being skipped like other types.
        uiModel.getClass();
        IndexItemUiModel.WebviewWidget data = null;
        if (uiModel instanceof IndexItemUiModel.WebviewWidget) {
            data = (IndexItemUiModel.WebviewWidget) uiModel;
        }
        if (data != null) {
            final WebviewWidgetViewHolder holder = this;
            IndexItemUiModel.WebviewWidget widget = data;
            WebView webview = (WebView) holder.binding.webView;
            String url = widget.getUrl();
            int backgroundColor = Color.TRANSPARENT;
            webview.setBackgroundColor(backgroundColor);
            if(AppPreferences.INSTANCE.getDarkTheme() && WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                // Value 2 is `FORCE_DARK_ON`; it is applied only when the app uses the dark theme
                // and the `WebView` supports the feature.
                WebSettingsCompat.setForceDark(webview.getSettings(), 2);
            }
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            // Cache mode 2 is `LOAD_NO_CACHE`, so the widget page is fetched from the network on
            // every bind.
            webview.getSettings().setCacheMode(2);
            webview.getSettings().setLoadsImagesAutomatically(true);
            webview.getSettings().setGeolocationEnabled(false);
            webview.getSettings().setNeedInitialFocus(false);
            webview.getSettings().setSaveFormData(false);
            Bundle extraParams = new Bundle();
            webview.setWebChromeClient(new WebChromeClient());
            // The client receives this holder and a new, empty `Bundle` on each bind.
            webview.setWebViewClient(new WidgetWebViewClient(holder, extraParams));
            if(AppPreferences.INSTANCE.isLoggedIn()) {
                // Cookies are set only when the user is logged in and the stored session cookie is
                // not blank.
                if(!StringsKt.isBlank(AppPreferences.INSTANCE.getSessionCookie())) {
                    final String separator = " ";
                    UserProfile firstUser = AppPreferences.INSTANCE.getUser();
                    String firstName = firstUser != null ? firstUser.getFirstName() : null;
                    UserProfile lastUser = AppPreferences.INSTANCE.getUser();
                    // If no user is stored, both name parts are concatenated as null, giving the
                    // literal text "null null".
                    String fullName = firstName + separator + (lastUser != null ? lastUser.getLastName() : null);
                    Charset charset = Charset.forName("UTF-8");
                    charset.getClass();
                    // Flag 2 is `NO_WRAP`, so the Base64 text has no line breaks that would split
                    // the cookie value.
                    String base64FormatedName = Base64.encodeToString((fullName).getBytes(charset), 2);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    // Every cookie below gets this same Domain attribute appended to its value.
                    final String domain = "; Domain=.portal.example";
                    cookieManager.setCookie("", "" + AppPreferences.INSTANCE.getSessionCookie() + domain);
                    cookieManager.setCookie("", "kmp_lgn=portal" + domain);
                    cookieManager.setCookie("", "" + base64FormatedName + domain);
                    cookieManager.setCookie("", "" + AppPreferences.INSTANCE.getUserAuthToken() + domain);
                    UserProfile pkg = AppPreferences.INSTANCE.getUser();
                    cookieManager.setCookie("", "" + (pkg != null ? pkg.getUserId() : null) + domain);
                    pkg = (AppPreferences.INSTANCE.getUser());
                    cookieManager.setCookie("", "" + (pkg != null ? pkg.getLoginVendor() : null) + domain);
                    pkg = AppPreferences.INSTANCE.getUser();
                    cookieManager.setCookie("", "ukid=" + (pkg != null ? pkg.getUserId() : null) + domain);
                    // Third-party cookies are enabled for this `WebView` only, on top of the
                    // cookies just set.
                    cookieManager.setAcceptThirdPartyCookies(webview, true);
                }
            }
            webview.loadUrl(url);
        }
    }
}
