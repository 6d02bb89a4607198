package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.belneza.kompas.official.settings.SettingsFragment
import com.belneza.kompas.official.settings.SettingsFragmentDirections

/**
 * A link inside a screen's text, by kind: 5 is the settings screen's subscription warning, which
 * opens the subscription packages; 0 is the font size preview's sample link, which only looks
 * like a link.
 */
class LinkSpan(val host: Any?, val kind: Int) : ClickableSpan() {

    constructor(kind: Int) : this(null, kind)

    override fun onClick(widget: View) {
        if (kind == 5) {
            try {
                NavigationHelper.findNavController(host as SettingsFragment)
                    .navigate(SettingsFragmentDirections.navigateToSubscriptionPackage("settings"))
            } catch (e: Exception) {
                ErrorLogger2.logger.log()
            }
        }
    }
}
