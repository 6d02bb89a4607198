/*
 * Handles the back key for two webview fragments, chosen by kind. Kind 0 serves ObWebviewFragment,
 * and any other kind passes everything to WebviewFragment.handleBackKey.
 */
package unnamed

import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import com.belneza.kompas.official.onboarding.pages.webview.ObWebviewFragment
import com.belneza.kompas.official.webview.WebviewFragment

class WebviewKeyListener(val fragment: Fragment, val kind: Int) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event : KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = this.fragment as ObWebviewFragment
                // Reacts only when the back key is released. The web view goes back a page if it
                // has history; otherwise the activity's back handling runs. Both cases return true
                // and consume the event, while key down and other keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
                    if (fragment.fragmentWebViewBinding.webView.canGoBack()) {
                        fragment.fragmentWebViewBinding.webView.goBack()
                        return true
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP ) {
                    if (!fragment.fragmentWebViewBinding.webView.canGoBack()) {
                        fragment.requireActivity().onBackPressed()
                        return true
                    }
                }
                return false
            }
            else -> {
                return WebviewFragment.handleBackKey(fragment as WebviewFragment, v, keyCode, event)
            }
        }

    }
}
