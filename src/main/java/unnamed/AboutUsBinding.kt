package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/**
 * The about screen's views as AboutUsFragment looks them up: the scrolling root (given twice, as
 * the root and as the scroll view), the hidden user info with its texts, the pictures, the version
 * row and the legal links.
 */
class AboutUsBinding(
    val root: NestedScrollView,
    val buildTypeText: TextView,
    val debugLogText: TextView,
    val deviceIdText: TextView,
    val fcmTokenText: TextView,
    val hiddenInfoLayout: LinearLayout,
    val image: ImageView,
    val kompasLogo: ImageView,
    val lastTokenText: TextView,
    val scrollView: NestedScrollView,
    val privacyPolicy: TextView,
    val subsStatusText: TextView,
    val terms: TextView,
    val userIdText: TextView,
    val version: TextView,
    val versionLayout: RelativeLayout
)
