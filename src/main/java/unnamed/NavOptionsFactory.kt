package unnamed

import androidx.navigation.NavOptions

/**
 * Navigation options by kind: 2 fades the screens, any other kind slides the new screen in.
 */
object NavOptionsFactory {
    fun create(kind: Int): NavOptions = when (kind) {
        2 -> NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .setPopEnterAnim(android.R.anim.fade_in)
            .setPopExitAnim(android.R.anim.fade_out)
            .build()
        else -> NavOptions.Builder()
            .setEnterAnim(android.R.anim.slide_in_left)
            .setExitAnim(android.R.anim.slide_out_right)
            .setPopEnterAnim(android.R.anim.slide_in_left)
            .setPopExitAnim(android.R.anim.slide_out_right)
            .build()
    }

    /** Slides the new screen in and pops the back stack up to destinationId (it too if inclusive). */
    fun buildPopUpTo(inclusive: Boolean, destinationId: Int): NavOptions = NavOptions.Builder()
        .setEnterAnim(android.R.anim.slide_in_left)
        .setExitAnim(android.R.anim.slide_out_right)
        .setPopEnterAnim(android.R.anim.slide_in_left)
        .setPopExitAnim(android.R.anim.slide_out_right)
        .setPopUpTo(destinationId, inclusive)
        .build()
}

/** The slide-in options of a screen opened from a list (NavOptionsFactory's default kind). */
fun defaultNavOptions(): NavOptions = NavOptionsFactory.create(3)
