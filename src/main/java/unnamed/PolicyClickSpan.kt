package unnamed

import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The register steps' policy link (kind 2, 3, 4: steps one to three): opens the privacy policy in
 * the in-app web view, as the login screen's policy link does.
 */
class PolicyClickSpan(private val fragment: Fragment, val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        NavigationHelper.findNavController(fragment)
            .navigate(WebViewAction("https://www.group.example/legal-privacy-id", "privacypolicy"))
    }
}
