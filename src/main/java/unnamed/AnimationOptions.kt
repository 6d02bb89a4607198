package unnamed

import androidx.navigation.NavOptions
import com.belneza.kompas.official.R

/**
 * Navigation options the screens pass to navigate(): the sideways slide of the app's screens, in
 * and out, forward and back.
 */
object AnimationOptions {

    fun of(kind: Int): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_slide_enter_anim)
        .setExitAnim(R.anim.nav_slide_exit_anim)
        .setPopEnterAnim(R.anim.nav_slide_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_slide_pop_exit_anim)
        .build()

    /**
     * The same slide; given [popUpTo], the back stack is first popped to that screen, and past it
     * when [inclusive].
     */
    fun navOptions(inclusive: Boolean = false, popUpTo: Int? = null): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_slide_enter_anim)
        .setExitAnim(R.anim.nav_slide_exit_anim)
        .setPopEnterAnim(R.anim.nav_slide_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_slide_pop_exit_anim)
        .apply { if (popUpTo != null) setPopUpTo(popUpTo, inclusive) }
        .build()
}
