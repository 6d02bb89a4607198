package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's light/dark setting: 0 follows the system, 1 is light, 2 is dark.
 */
object ThemeHelper {
    fun applyTheme(activity: Activity) {
        AppCompatDelegate.setDefaultNightMode(
            when (AppPreferences.darkModeStatus) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
