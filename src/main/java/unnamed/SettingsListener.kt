package unnamed

import android.view.View
import com.belneza.kompas.official.R
import com.belneza.kompas.official.settings.SettingsFragment

/**
 * The settings screen's listeners on AppPreferences, by kind: 1 and 4 the subscription state
 * (the package row's label), 2 and 3 the subscription warning (the warning box). Made with the
 * binding first, it is the dark-mode listener: it shows the theme chosen (0 system, 1 light,
 * 2 dark).
 */
class SettingsListener(val fragment: SettingsFragment, val binding: SettingsBinding, val kind: Int) : (Any) -> Unit {

    constructor(binding: SettingsBinding, fragment: SettingsFragment) : this(fragment, binding, 0)

    override fun invoke(value: Any) {
        when (kind) {
            1, 4 -> binding.subscriptionPackage.text = binding.subscriptionPackage.resources.getString(
                if (value == true) R.string.subscription_true_text else R.string.subscription_false_text
            )
            2, 3 -> binding.warningBox.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> binding.currentAppTheme.text = when (value) {
                0 -> "Sistem Perangkat"
                1 -> "Mode Terang"
                else -> "Mode Gelap"
            }
        }
    }
}
