/*
 * A click listener whose integer action, fixed at construction, picks one response on the main
 * activity: sending the nested detail screen to a named route, finishing an update through the
 * billing manager, opening order history or the audio detail screen, closing the media player, or
 * toggling playback. Route changes go to the primary navigation fragment of the primary navigation
 * fragment's child manager, and only when that fragment is a DetailFragment.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.navOptions
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import kotlinx.coroutines.flow.update

/**
 * Actions 0 to 6 each have their own branch; any other value toggles play and pause through the
 * config view model.
 */
class InstallPromptAction(
    val activity: MainActivity, val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.binding
                // If either primary navigation fragment is null or the innermost one is not a
                // DetailFragment, the click does nothing.
                activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.let {
                    if (it is DetailFragment)
                        it.navigateTo("index", hashMapOf())
                }
            }

            1 -> {
                // The appreciation button's checked-change listeners are removed before moving to
                // the "appreciation" route.
                activity.binding.detailToolbar.appreciationButton.clearOnCheckedChangeListeners()
                activity.binding
                activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.let {
                    if (it is DetailFragment)
                        it.navigateTo("appreciation", hashMapOf())
                }
            }

            2 -> {

                // Only an isReady value of exactly false shows the snackbar; any other value opens
                // the comment list.
                if (activity.playerViewModel.isReady.value == false) AppUtils.showSnackbar(
                    activity,
                    R.string.snackbar_comment_unavailable,
                    null,
                    0
                )
                else {
                    activity.binding
                    activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.let {
                        if (it is DetailFragment)
                            it.navigateTo("comment_list", hashMapOf())
                    }
                }

            }

            3 -> {
                activity.billingManager.completeUpdate()
            }

            4 -> {
                activity.navController.navigate(R.id.orderHistoryFragment, Bundle(), null)
            }

            5 -> {
                val bundle = Bundle()
                // The id and isWpai flag come from the current player state holder value at click
                // time.
                bundle.putString("ref_id", activity.configViewModel.playerStateHolder.value.id)
                bundle.putBoolean("wpai", activity.configViewModel.playerStateHolder.value.isWpai)

                try {
                    // With launchSingleTop and popUpTo the same destination inclusive, an existing
                    // audio detail entry is popped before navigating, so repeated clicks do not
                    // stack copies; exit and popEnter of 0 leave the screen underneath unanimated.
                    activity.navController.navigate(R.id.audioDetailFragment, bundle, navOptions {
                        anim {
                            enter = R.anim.bottom_right_diagonal_slide_enter_anim
                            exit = 0
                            popEnter = 0
                            popExit = R.anim.bottom_right_diagonal_slide_exit_anim
                        }
                        launchSingleTop = true
                        popUpTo(R.id.audioDetailFragment) {
                            inclusive = true
                        }
                    })
                } catch (e: Exception) {
                }
            }

            6 -> {
                val configVm = activity.configViewModel

                // The event is sent only when the metadata has extras; a missing string becomes ""
                // and a missing duration or position becomes 0.
                configVm.controller?.mediaMetadata?.extras?.let {
                    OvalTracker.sendMediaEvent(
                        "video",
                        it.getString("pageUrl") ?: "",
                        it.getString("resourceId") ?: "",
                        it.getString("ownerId") ?: "",
                        configVm.controller?.mediaMetadata?.durationMs ?: 0L,
                        configVm.controller?.currentPosition ?: 0L, 0L,
                        "close_audio_player"
                    )
                }
                // The close event above reads duration and position from the live controller, so
                // it has to run before stop and release.
                configVm.controller?.let {
                    it.stop()
                    it.release()
                }

                // Resets the stored position to 0 and marks playback stopped.
                configVm.playerState.update { it.copy(position = 0L, isPlaying = false) }
            }

            else -> activity.configViewModel.togglePlayPause()
        }
    }

}
