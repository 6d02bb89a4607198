package unnamed

import android.view.View

/**
 * A screen's views as its fragment looked them up: the root and three children. kind names the
 * screen (17: the short-video player, with its close button, share button and pager).
 */
class FragmentIndexBinding(
    val root: View,
    val firstView: View,
    val secondView: View,
    val thirdView: View,
    val kind: Int
)
