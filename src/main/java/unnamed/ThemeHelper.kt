package unnamed

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's light/dark setting: 0 follows the system, 1 is light, 2 is dark.
 */
object ThemeHelper {
    /** Gives [activity] the chosen theme; called before its onCreate, so it starts in that theme. */
    fun applyTheme(activity: Activity) {
        (activity as? AppCompatActivity)?.delegate?.localNightMode =
            when (AppPreferences.darkModeStatus) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
    }

    /** The colour [context]'s theme gives the attribute [attr]. */
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
