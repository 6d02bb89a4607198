package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.belneza.kompas.official.R
import com.belneza.kompas.official.settings.SettingsFragment
import com.belneza.kompas.official.settings.SettingsFragmentDirections

/**
 * The settings screen's rows, by kind: 0 app theme, 1 user box, 2 update box, 3 email us,
 * 4 account, 5 my ticket, 6 order history, 7 bookmarks, 8 likes, 9 about us, 10 interests,
 * 11 devices, 12 create account, 13 font size, 14 notification. A row whose screen is not in the
 * graph logs the failed navigation and does nothing.
 */
class SettingsClickListener(val fragment: SettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> openStore()
            3 -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf("cs@support.example"))
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ErrorLogger2.logger.log()
                }
            }
            else -> try {
                val navController = NavigationHelper.findNavController(fragment)
                when (kind) {
                    0 -> navController.navigate(SettingsFragmentDirections.navigateToAppThemeDialog())
                    1 -> navController.navigate(SettingsFragmentDirections.navigateToProfile())
                    // A reader who is not logged in is sent to log in first.
                    4 -> if (AppPreferences.isLoggedIn) navController.navigate(SettingsFragmentDirections.navigateToProfile())
                        else navController.navigate(SettingsFragmentDirections.navigateToLogin("settings"))
                    5 -> navController.navigate(R.id.myTicketFragment, null, NavOptionsFactory.create(3))
                    6 -> navController.navigate(R.id.orderHistoryFragment, null, NavOptionsFactory.create(3))
                    7 -> navController.navigate(SettingsFragmentDirections.navigateToInteraction("bookmark"))
                    8 -> navController.navigate(SettingsFragmentDirections.navigateToInteraction("like"))
                    9 -> navController.navigate(SettingsFragmentDirections.navigateToAboutUs())
                    10 -> navController.navigate(SettingsFragmentDirections.navigateToInterest("settings"))
                    11 -> navController.navigate(SettingsFragmentDirections.navigateToDevicesList())
                    12 -> navController.navigate(SettingsFragmentDirections.navigateToRegister("settings"))
                    13 -> navController.navigate(SettingsFragmentDirections.navigateToAdjustReadFontSize())
                    14 -> navController.navigate(SettingsFragmentDirections.navigateToNotification())
                }
            } catch (e: Exception) {
                ErrorLogger2.logger.log()
            }
        }
    }

    /** The app's page in the store, where a newer version is offered. */
    private fun openStore() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireContext().packageName))
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorLogger2.logger.log()
        }
    }
}
