/*
 * Wraps one of three static WebviewFragment readers as a no-argument Function0. functionId 0 calls
 * readUrl, 1 calls readChannel, and any other value calls readLivingAssistance, each applied to
 * the stored fragment at call time.
 */
package unnamed;

import com.belneza.kompas.official.webview.WebviewFragment;

import kotlin.jvm.functions.Function0;

public final class WebviewFragmentFunction implements Function0 {
    public final int functionId;
    public final WebviewFragment fragment;

    public WebviewFragmentFunction(WebviewFragment fragment, int i) {
        this.functionId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object objInvoke;
        int i = this.functionId;
        WebviewFragment webviewFragment = this.fragment;
        switch (i) {
            case 0:
                objInvoke = WebviewFragment.readUrl(webviewFragment);
                break;
            case 1:
                objInvoke = WebviewFragment.readChannel(webviewFragment);
                break;
            // Every id other than 0 or 1, negatives included, ends up here.
            default:
                objInvoke = WebviewFragment.readLivingAssistance(webviewFragment);
                break;
        }
        return objInvoke;
    }
}
