package unnamed

import androidx.appcompat.widget.Toolbar
import com.belneza.kompas.official.R
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils

/**
 * Posted to the toolbar so that [badge] is put on (or, when [detach], taken off) the notification
 * center item once the toolbar has laid out its menu.
 */
@OptIn(ExperimentalBadgeUtils::class)
class BadgeAttachRunnable(val toolbar: Toolbar, val badge: BadgeDrawable, val detach: Boolean) : Runnable {
    override fun run() {
        if (detach) BadgeUtils.detachBadgeDrawable(badge, toolbar, R.id.indexToolbarMenuNotificationCenter)
        else BadgeUtils.attachBadgeDrawable(badge, toolbar, R.id.indexToolbarMenuNotificationCenter)
    }
}
