/*
 * Keeps the MainActivity toolbar in step with the screen selected by kind: 0 to 8 name fixed
 * fragment classes, and every other value is treated as a VideoListFragment. onCreateMenu inflates
 * a menu resource only for kinds 0 and 8, and for every kind sets the toolbar title through
 * updateToolbar. onMenuItemSelected acts only on items from those two menus. Each branch casts
 * fragment to its own class, so kind and fragment must agree or the cast throws
 * ClassCastException.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.appreciation.AppreciationFragment
import com.belneza.kompas.official.foryou.ForYouFragment
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.interaction.InteractionFragment
import com.belneza.kompas.official.livingassistanceindex.LivingAssistanceIndexFragment
import com.belneza.kompas.official.login.LoginFragment
import com.belneza.kompas.official.onboarding.pages.interest.ObInterestFragment
import com.belneza.kompas.official.orderhistory.OrderHistoryFragment
import com.belneza.kompas.official.topikpilihan.TopikPilihanFragment
import com.belneza.kompas.official.video.list.VideoListFragment

/** Toolbar menu handling shared by several screens; [kind] selects which screen [fragment] is. */
class FragmentMenuProvider(
    val fragment: Fragment,
    val kind: Int
) : ls4 {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            0 -> {
                // appreciation_toolbar supplies toolbarInformation, which onMenuItemSelected
                // handles for kind 0.
                menuInflater.inflate(R.menu.appreciation_toolbar, menu)
                // Casting activity throws when the fragment is detached or hosted by another
                // activity. Branches using requireActivity throw IllegalStateException when
                // detached.
                val activity = (fragment as AppreciationFragment).activity as MainActivity
                activity.updateToolbar("Apresiasi Spesial", false, false)
                return
            }

            1 -> {
                val forYou = fragment as ForYouFragment
                val activity = forYou.activity as MainActivity
                val title = forYou.resources.getString(R.string.title_foryou)
                activity.updateToolbar(title, false, false)
                return
            }

            2 -> {
                val interaction = fragment as InteractionFragment
                // A null or unrecognised interaction type yields a single space as the title.
                val title = when (interaction.interactionType.value) {
                    "bookmark" -> "Baca Nanti"
                    "like" -> "Disukai"
                    else -> " "
                }

                val activity = interaction.requireActivity() as MainActivity
                activity.updateToolbar(title, false, false)
                return
            }

            3 -> {
                // Before the title is set, the support action bar, when present, gets p(false) and
                // v("").
                val interest = fragment as InterestArticleListFragment
                (interest.activity as MainActivity).supportActionBar?.p(false)
                (interest.activity as MainActivity).supportActionBar?.v("")

                val activity = interest.activity as MainActivity
                // interestName is turned into text before formatTitle shapes it into the toolbar
                // title.
                val title = Utils.formatTitle(interest.interestName.value.toString())
                activity.updateToolbar(title, false, false)
                return
            }

            4 -> {
                val activity = (fragment as LivingAssistanceIndexFragment).requireActivity() as MainActivity
                activity.updateToolbar("", false, false)
                return
            }

            5 -> {
                val login = fragment as LoginFragment
                // A LoginFragment hosted by any other activity leaves the toolbar untouched.
                if (login.activity is MainActivity) {
                    val activity = login.activity as MainActivity
                    activity.updateToolbar("", false, false)
                }
                return
            }

            6 -> {
                val activity = (fragment as ObInterestFragment).requireActivity() as MainActivity
                activity.updateToolbar("", false, false)
                return
            }

            7 -> {
                val activity = (fragment as OrderHistoryFragment).activity as MainActivity
                activity.updateToolbar("Transaksi", false, false)
                return
            }

            8 -> {
                // Inflating detail_toolbar supplies detailToolbarMenuShare, the only item handled
                // for kind 8. Unlike the other kinds, updateToolbar gets true as its second
                // argument here.
                menuInflater.inflate(R.menu.detail_toolbar, menu)
                val activity = (fragment as TopikPilihanFragment).requireActivity() as MainActivity
                activity.updateToolbar("", true, false)
                return
            }

            else -> {
                val videoList = fragment as VideoListFragment
                // listTitle is read by every listType branch except 1, which ignores it.
                val listTitle = videoList.listTitle

                // List type 0 shows the formatted title, 1 a fixed "Tag" title, others the raw title
                when (videoList.listType.value) {
                    0 -> {
                        val activity = videoList.requireActivity() as MainActivity
                        val value = listTitle.value
                        val title = (if (value != null) Utils.formatTitle(value) else null).toString()
                        activity.updateToolbar(title, false, false)
                    }

                    1 -> {
                        val activity = videoList.requireActivity() as MainActivity
                        activity.updateToolbar("Tag", false, false)
                    }

                    else -> {
                        val activity = videoList.requireActivity() as MainActivity
                        val title = listTitle.value.toString()
                        activity.updateToolbar(title, false, false)
                    }
                }
                return
            }
        }
    }

    /**
     * Returns true only when the item is consumed: toolbarInformation for kind 0 or the share item
     * for kind 8. Every other kind and item returns false, leaving it to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                if (menuItem.itemId == R.id.toolbarInformation) {
                    (fragment as AppreciationFragment).navigateTo("message_dialog", Bundle())
                    return true
                }
                return false
            }

            8 -> {
                val topic = fragment as TopikPilihanFragment

                if (menuItem.itemId == R.id.detailToolbarMenuShare) {
                    val actionShare = Intent()
                    actionShare.action = "android.intent.action.SEND"
                    actionShare.type = "text/plain"
                    // For a shareTitle of "Banjir" and a shareUrl of "u", the shared text is
                    // "Banjir\n\nKlik untuk baca:\nu".
                    actionShare.putExtra(
                        "android.intent.extra.TEXT",
                        "${topic.shareTitle.value}\n\nKlik untuk baca:\n${topic.shareUrl.value}"
                    )

                    val context = topic.context
                    // With no context no chooser opens, yet the item still counts as handled.
                    context?.startActivity(Intent.createChooser(actionShare, "Share With"))
                    return true
                }
                return false
            }

            else -> return false
        }
    }
}
