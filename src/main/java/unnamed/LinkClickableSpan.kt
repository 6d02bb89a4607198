/*
 * Routes taps on styled link text to a screen-specific action and paints the link. onClick reads
 * the tapped label from linkTextsList at linkTextWidgetIndex, then picks a branch by the hosting
 * fragment's runtime type. Some branches match on the label and others ignore it, and a fragment
 * of any other type makes the tap do nothing. updateDrawState uses the linkText field instead, so
 * the drawn style and the click action can depend on different strings.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.Fragment

import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.events.detailorder.DetailOrderFragment
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.login.LoginDialogFragment
import com.belneza.kompas.official.login.LoginFragment
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment
import com.belneza.kompas.official.reportcomment.ReportCommentFragment
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import timber.log.Timber

import java.util.Locale

class LinkClickableSpan(
    val fragment: Fragment,
    val linkTextsList: ArrayList<String>,
    val linkTextWidgetIndex: Int,
    val linkText: String,
) : ClickableSpan() {
    /**
     * Only the first matching type check runs. linkTextWidgetIndex must be a valid index into
     * linkTextsList, or the lookup throws.
     */
    override fun onClick(view: View) {
        if (fragment is IndexFragment) {
            // A label without this marker text makes the tap do nothing on this screen.
            if (linkTextsList[linkTextWidgetIndex].contains("Gabung Warta.example+"))
            {
                fragment.navigateTo("subscription", Bundle())
            }
        } else if (fragment is DetailFragment) {
            if (linkTextsList[linkTextWidgetIndex].contains("Gabung Warta.example+"))
            {
                fragment.navigateTo("subscription", HashMap<String, String>())
            } else {
                // Any other label is passed to the webview route under clicked_text.
                val params = HashMap<String, String>().apply {
                    this["clicked_text"] = linkTextsList[linkTextWidgetIndex]
                }
                fragment.navigateTo("webview", params)
            }


        } else if (fragment is ReportCommentFragment) {
            val clickedText = linkTextsList[linkTextWidgetIndex]
            // Navigation errors are caught and logged with Timber rather than propagated out of
            // onClick.
            try {
                // The comparison ignores case through Locale.ROOT, so "KETENTUAN LAYANAN" also
                // opens the terms page. Every other label falls through to the privacy page.
                if (clickedText.lowercase(Locale.ROOT) == "ketentuan layanan") {
                    NavigationHelper.findNavController(fragment)
                        .navigate(WebViewAction("https://inside.warta.example/term-of-use", "termofuse"))
                } else
                    NavigationHelper.findNavController(fragment).navigate(
                        WebViewAction("https://www.nusa.example/legal-privacy-id", "privacypolicy")
                    )
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else if (fragment is LoginFragment) {
            // This local shadows the linkText field, so the click uses the list entry, not the
            // constructor argument.
            val linkText = linkTextsList[linkTextWidgetIndex]
            fragment.handleLinkClick(linkText)
        } else if (fragment is EditProfileFragment) {
            // Every link on this screen opens the privacy page, whatever its label.
            NavigationHelper.findNavController(fragment).navigate(
                WebViewAction("https://www.nusa.example/legal-privacy-id", "privacypolicy")
            )
        } else if (fragment is SubscriptionFragment) {
            if (linkTextsList[linkTextWidgetIndex].contains("di sini."))
                fragment.navigateTo("webview")
            else
                fragment.navigateTo("report")
        } else if (fragment is DetailOrderFragment) {
            val params = Bundle().apply {
                putString("clicked_text", linkTextsList[linkTextWidgetIndex])
            }
            fragment.navigateTo("webview", params)
        } else if (fragment is LoginDialogFragment) {
            val linkText = linkTextsList[linkTextWidgetIndex]

            val direction = Bundle()


            // Matching is exact and case-sensitive, so a label such as "Lupa Password?" matches no
            // branch and the tap does nothing.
            when (linkText) {
                "Kebijakan Data Pribadi" -> {
                    direction.putString("url", "https://www.nusa.example/legal-privacy-id")
                    direction.putString("channel", "privacypolicy")
                    NavigationHelper.findNavController(fragment)
                        .navigate(R.id.webviewFragment, direction, AnimationOptions.of(3))
                }

                "Daftar Nusa ID?" -> {
                    direction.putString("fromPage", "login_dialog")
                    NavigationHelper.findNavController(fragment)
                        .navigate(R.id.registerStepOne, direction, AnimationOptions.of(3))
                }

                "lupa Password?" -> {
                    direction.putString("url", "https://account.warta.example/forgot-password")
                    direction.putString("channel", "forgotpassword")
                    // The screen view is logged before navigation, so it is recorded even if the
                    // navigate call then throws.
                    fragment.tracker.logScreenView(
                        "view_forgotpassword",
                        "login_dialog",
                        "Nusa ID", "Lupa Password - Nusa ID"
                    )
                    NavigationHelper.findNavController(fragment)
                        .navigate(R.id.webviewFragment, direction, AnimationOptions.of(3))
                }
            }
        }


    }

    override fun updateDrawState(paint: TextPaint) {
        // Only the consent sentence inside LoginDialogFragment is drawn dark and underlined, and
        // its typeface is left as the paint already has it. Every other link is bold, blue and not
        // underlined.
        if (fragment is LoginDialogFragment && linkText == "Dengan login, kamu menyetujui Kebijakan Data Pribadi") {
            paint.color = Color.parseColor("#2B3947")
            paint.isUnderlineText = true
        } else {
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.color = Color.parseColor("#0F79C6")
            paint.isUnderlineText = false
        }

    }

}
