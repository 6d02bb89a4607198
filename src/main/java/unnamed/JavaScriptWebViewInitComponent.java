/*
 * Immutable pair of a WebView and a zzfj, with equals, hashCode and toString built from both
 * fields. The constructor reports and rejects a null webView. omidInitializer is not checked
 * there, yet the other three methods call methods on it, so it must be non-null.
 */
package unnamed;

import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.internal.zzfj;

public final class JavaScriptWebViewInitComponent {
    public final WebView webView;
    public final zzfj omidInitializer;

    public JavaScriptWebViewInitComponent(WebView webView, zzfj omidInitializer) {
        if (webView == null) {
            ErrorReporter.report("Null webView");
            // Throwing null raises a NullPointerException.
            throw null;
        } else {
            this.webView = webView;
            this.omidInitializer = omidInitializer;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JavaScriptWebViewInitComponent) {
            JavaScriptWebViewInitComponent other = (JavaScriptWebViewInitComponent) obj;
            if (this.webView.equals(other.webView) && this.omidInitializer.equals(other.omidInitializer)) {
                return true;
            }
        }

        return false;

    }


    @Override
    public final int hashCode() {
        int hashCode1 = this.webView.hashCode();
        int hashCode2 = omidInitializer.hashCode();
        // Computes (h1 ^ 1000003) * 1000003 ^ h2, with int multiplication wrapping on overflow.
        return (((hashCode1 ^ 1000003) * 1000003) ^ hashCode2);

    }


    @Override
    public final String toString() {
        String webViewText = this.webView.toString();
        String initializerText = this.omidInitializer.toString();

        // 58 is the length of the fixed text: 39 for the class name and "{webView=", 18 for ",
        // omidInitializer=", and 1 for the closing brace.
        return (new StringBuilder(58 + webViewText.length() + initializerText.length())).append("JavaScriptWebViewInitComponent{webView=").append(webViewText).append(", omidInitializer=").append(initializerText).append("}").toString();
    }


}
