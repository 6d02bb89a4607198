package unnamed

import android.app.Activity
import android.content.Context
import android.util.TypedValue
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

    /** The colour [context]'s theme gives the attribute [attr]. */
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
