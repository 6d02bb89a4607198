package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.MainActivity
import com.google.android.material.badge.BadgeDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The toolbar menu's prepare step (IndexMenuProvider, for the home and the video index): while the
 * notification center has unread notifications, the badge goes on its toolbar item.
 */
class IndexMenuPrepareBlock(val fragment: Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One snapshot: the badge follows the flag only when the menu is prepared. A missing key
        // counts as no unread notification.
        val data = fragment.requireContext().appDataStore.data.first()
        if (data[booleanPreferencesKey("newUnreadNotification")] != true) return
        val badge = BadgeDrawable.create(fragment.requireContext())
        val toolbar = (fragment.requireActivity() as MainActivity).binding.mainToolbar.kompascomToolbar
        // Posted so the badge is attached once the toolbar has laid out its menu.
        toolbar.post(BadgeAttachRunnable(toolbar, badge, false))
    }
}
