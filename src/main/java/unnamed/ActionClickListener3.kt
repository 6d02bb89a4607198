/*
 * Routes clicks from many screens through one View.OnClickListener. The instance holds a target
 * object and an integer kind, and onClick casts the target to the type that kind expects, then
 * runs that screen's action. Most branches hand off to a static handler or a callback on the
 * target. Others navigate with the Navigation component, change player track selection, toggle
 * password masking, or build and send a comment report. No state is kept between clicks beyond the
 * two fields, so one instance always serves one target with one action, and a target of the wrong
 * type fails with a ClassCastException.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.myticket.itemview.MyTicketEmptyItemViewHolder
import com.belneza.kompas.official.events.paymentdetail.PaymentDetailDialogFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.login.LoginDialogFragment
import com.belneza.kompas.official.menu.itemview.MenuNoConnectionViewHolder
import com.belneza.kompas.official.menu.pages.kolom.KolomListAdapter
import com.belneza.kompas.official.menu.pages.play.PlayQuizFragment
import com.belneza.kompas.official.menu.pages.play.PlayQuizScoreFragment
import com.belneza.kompas.official.notificationcenter.NotificationCenterFragment
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.belneza.kompas.official.register.step5.RegisterStep5Fragment
import com.belneza.kompas.official.reportcomment.ReportCommentFragment
import com.belneza.kompas.official.search.SearchFragment
import com.belneza.kompas.official.search.`SearchFragment$addMenuProvider$1`
import com.belneza.kompas.official.search.itemView.SearchErrorViewHolder
import com.belneza.kompas.official.search.itemView.SearchFilterViewHolder
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import java.util.HashMap
import kotlinx.coroutines.launch

// Shared click listener: [kind] selects which handler runs for the wrapped [target].
class ActionClickListener3(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Always builds a kind-1 listener; the integer argument does not take part in the result.
     */
    constructor(target: ItemHost, i: Int) : this(target as Any, 1)

    override fun onClick(view: View) {
        // Kinds 0 to 28 have their own branch, and any other value falls to the last branch, which
        // treats the target as a ShortFragment and navigates up.
        when (this.kind) {
            0 -> {
                val d = this.target as ClickableViewHolder1
                // The click is tracked before the callback lookup, so it is recorded even when no
                // item callback is set.
                d.clickTracker.track()
                val clickCallback = d.onItemClick
                // The callback receives the holder's position across the whole adapter, which is
                // RecyclerView.NO_POSITION (-1) if the holder is not currently bound.
                clickCallback?.invoke(d.absoluteAdapterPosition)
            }

            1 -> (this.target as ItemHost).delegate.javaClass
            2 -> {
                val c = this.target as BriefCardViewHolder
                c.placeholder.javaClass
                // The event is logged before the null checks below, so a click counts even when
                // nothing can play.
                Analytics.logEvent(
                    "wp_overview",
                    "click_dengarkan",
                    "index",
                    "wpaio"
                )
                // Without a player or a reference id, the click ends here and playState stays as
                // it was.
                val player = c.player ?: return
                val refId = c.refId ?: return
                // IDLE starts a load, LOADING ignores further taps so a second load is not
                // started, and PLAYING toggles pause and resume.
                when (c.playState) {
                    BriefPlayState.IDLE -> {
                        // The state moves to LOADING before loadUrl runs, so a quick second tap
                        // lands in the LOADING branch and is dropped.
                        c.playState = BriefPlayState.LOADING
                        c.showLoadingState()
                        // Every variant except MORNING_BRIEF passes the type string "wpai";
                        // MORNING_BRIEF passes null.
                        var jenis = if (c.variant != IndexItemUiModel.BriefVariant.MORNING_BRIEF) "wpai" else null
                        player.loadUrl(refId, jenis)
                    }

                    BriefPlayState.LOADING ->
                        return

                    BriefPlayState.PLAYING -> player.togglePlayPause()
                }
            }

            3 -> {
                val iaBehaviour = (this.target as InteractionAdapter).typeArgument
                iaBehaviour.attachCallback.javaClass
                // The login view is logged before navigating, so it is recorded even if navigation
                // then throws.
                Analytics.logViewEvent(
                    "view_login",
                    "minat",
                    "Contoso Account",
                    "Login - Contoso Account"
                )
                // Any exception from finding the NavController or navigating is caught and only
                // logged, so a failed click changes nothing on screen.
                try {
                    val navController = iaBehaviour.findNavController()
                    // For an interaction whose name value is "Poll", fromPage becomes "Interaction
                    // Poll page".
                    val fromPage = "Interaction " + iaBehaviour.interactionName.value + " page"
                    val arguments = HashMap<String, Any>()
                    arguments["fromPage"] = fromPage
                    val bundle = Bundle()
                    // The map never holds hideNavbar here, so the bundle always gets hideNavbar =
                    // true; fromPage is always present and is copied as a string.
                    if (arguments.containsKey("hideNavbar")) {
                        bundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
                    } else {
                        bundle.putBoolean("hideNavbar", true)
                    }
                    if (arguments.containsKey("fromPage")) {
                        bundle.putString("fromPage", arguments["fromPage"] as String)
                    }
                    // Passing null NavOptions lets the action use whatever options the navigation
                    // graph defines for it.
                    navController.navigate(R.id.navigateToLogin, bundle, null)
                } catch (e: Exception) {
                    Logger.logError()
                }
            }

            4 -> KolomListAdapter.onItemClick(target as KolomListAdapter, view)
            5 -> (this.target as LoginDialogFragment).findNavController()
                .navigate(
                    R.id.loginFragment,
                    Bundle(),
                    AnimationOptions.create(3)
                )

            6 -> MenuNoConnectionViewHolder.onRetryClick(this.target as MenuNoConnectionViewHolder, view)
            7 -> MyTicketEmptyItemViewHolder.openEventPage(
                this.target as MyTicketEmptyItemViewHolder,
                view
            )

            8 -> {
                // loadNotifications(true) runs in the view model's scope, so it is cancelled only
                // when the view model is cleared, not when the fragment's view goes away.
                val viewModel = (this.target as NotificationCenterFragment).viewModel.value
                viewModel.viewModelScope.launch { viewModel.loadNotifications(true) }
            }

            9 -> {
                val g = this.target as CallbackHolder
                val clickListener = g.callback
                // A null callback makes this click a no-op.
                clickListener?.invoke()
            }

            10 -> {
                // Signed-in users go straight to the purchase route; everyone else is sent to
                // login first.
                if (AppPreferences.isLoggedIn()) {
                    (this.target as Fragment as SubscriptionFragment).navigateTo("purchase")
                } else {
                    (this.target as Fragment as SubscriptionFragment).navigateTo("login")
                }
            }

            11 -> {
                val ob = this.target as Fragment as ObNotificationFragment
                // Nothing happens if the fragment is not attached, because its context is null
                // then.
                ob.context?.let { context ->
                    val manager = NotificationManagerWrapper(context)
                    // If notifications are already enabled, only the token is refreshed. On API 33
                    // and above, the POST_NOTIFICATIONS runtime permission is requested. Below 33
                    // that permission does not exist, so the app opens notification settings
                    // instead.
                    if (manager.notificationManager.areNotificationsEnabled()) {
                        ob.refreshToken()
                    } else if (Build.VERSION.SDK_INT >= 33) ob.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null) else {
                        // Launched in the view lifecycle scope, so the coroutine is cancelled if
                        // the fragment's view is destroyed.
                        ob.viewLifecycleOwner.lifecycleScope.launch { ob.openNotificationSettings() }
                    }
                }
            }

            12 -> {
                // Does nothing unless the hosting activity is an ObActivity.
                val activity = (this.target as Fragment as ObSubscriptionFragment).activity
                val obActivity = activity as? ObActivity
                obActivity?.let {
                    val it2 = it.supportActionBar
                    if (it2 != null) {
                        it2.setDisplayHomeAsUpEnabled(true)
                        it2.show()
                    }
                    // Hides the onboarding pager and container, and shows the app bar, content and
                    // nav host containers, so the subscription screen appears in the activity's
                    // nav host instead of the pager.
                    it.getBinding().viewPager.visibility = View.GONE
                    it.getBinding().onboardingContainer.visibility = View.GONE
                    obActivity.supportActionBar?.hide()
                    obActivity.getBinding().coordinatorLayout.visibility = View.VISIBLE
                    obActivity.getBinding().appBarLayout.visibility = View.VISIBLE
                    obActivity.getBinding().contentContainer.visibility = View.VISIBLE
                    obActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    obActivity.supportActionBar?.show()
                    obActivity.getBinding().navHostContainer.visibility = View.VISIBLE
                    // Requires the activity's fragment manager to hold a NavHostFragment with this
                    // id; otherwise the cast throws.
                    val navHostFragment =
                        obActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_ob) as NavHostFragment
                    val navController = navHostFragment.navController
                    navController.navigate(R.id.subscriptionFragment, null, null)
                }
            }

            13 -> {
                val t = this.target as PasswordToggleDelegate
                t.editText?.let {
                    // The cursor position is saved because swapping the transformation method can
                    // move it. It is put back only if it was valid, since selectionEnd is -1 when
                    // there is no selection.
                    val edit = it.selectionEnd

                    // A currently masked field is unmasked by this tap; an unmasked one gets the
                    // shared PasswordTransformationMethod instance again.
                    val shouldShow = t.editText?.transformationMethod is PasswordTransformationMethod

                    if (shouldShow) t.editText!!.transformationMethod = null else t.editText!!.transformationMethod =
                        PasswordTransformationMethod.getInstance()

                    if (edit >= 0) t.editText!!.setSelection(edit)

                    t.refresh()
                }
            }

            14 -> PaymentDetailDialogFragment.onVoucherClick(
                (this.target as PaymentDetailDialogFragment), view
            )

            15 -> {
                val h = this.target as CallbackHolder2
                // The callback is cast to SwitchFunction0? before being called; null means the
                // click does nothing.
                val clickListener = h.callback as SwitchFunction0?
                clickListener?.invoke()
            }

            16 -> PlayQuizFragment.onOptionClick(target as PlayQuizFragment, view)
            17 -> PlayQuizScoreFragment.onBackToIndexClick(target as PlayQuizScoreFragment, view)
            18 -> {
                val p = this.target as PlayerFragment
                val z = !p.isFullScreen
                p.updateFullScreen(z)
            }

            19 -> {
                val l = this.target as SettingsItem
                val controller = l.owner
                // Returns without changes if there is no player, or if the player reports command
                // 29 as unavailable.
                val trackSelect = controller.player ?: return
                if (!trackSelect.isCommandAvailable(29)) return
                // Clears every override for track type 1 and re-enables that type, so the player
                // returns to automatic selection for it.
                trackSelect.setTrackSelectionParameters(
                    trackSelect.getTrackSelectionParameters().buildUpon().clearOverridesOfType(1)
                        .setTrackTypeDisabled(1, false).build()
                )
                // The row text is updated before the window closes, so the settings list shows the
                // auto label the next time it opens.
                controller.settingsAdapter.descriptions[1] =
                    controller.resources.getString(R.string.exo_track_selection_auto)
                controller.settingsWindow.dismiss()
            }

            20 -> {
                val w = this.target as SettingsViewHolder
                val k = w.owner
                val position = w.bindingAdapterPosition
                // Position 0 opens the speed list and position 1 opens the track list, both
                // anchored to the settings button. Any other row, including NO_POSITION (-1), just
                // closes the window.
                if (position == 0) k.displaySettingsWindow(k.speedAdapter, k.settingsButton)
                else if (position == 1) k.displaySettingsWindow(k.trackAdapter, k.settingsButton)
                else k.settingsWindow.dismiss()
            }

            21 -> {
                val viewHolder = this.target as SettingsItem
                val controller = viewHolder.owner
                val trackSelect = controller.player ?: return
                if (!trackSelect.isCommandAvailable(29)) return
                // Same guard as kind 19, but here the overrides of type 3 are cleared and the text
                // language, role flags and selection flags are reset. Unlike kind 19, no
                // description text is changed.
                trackSelect.setTrackSelectionParameters(
                    trackSelect.getTrackSelectionParameters().buildUpon().clearOverridesOfType(3)
                        .resetTextLanguage().resetTextRoleFlags().resetTextSelectionFlags().build()
                )
                controller.settingsWindow.dismiss()
            }

            22 -> {
                val x = this.target as OverflowController
                // The hide timer restarts on every click, before the code checks which button was
                // pressed.
                x.resetHideTimer()
                // Only the show and hide overflow buttons start an animation; a click on any other
                // view id just restarts the timer.
                if (view.id == R.id.exo_overflow_show) {
                    x.showOverflowAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    x.hideOverflowAnimator.start()
                }
            }

            23 -> {
                val fragment = this.target as RegisterStep5Fragment
                try {
                    val viewModel = fragment.viewModelLazy.value
                    // The cast fails for any other view model type; that failure and any
                    // navigation error are caught below and only logged.
                    val ss = (viewModel as RegisterResult2).origin
                    // An origin of "onboardinglogin" sends fromPage "onboarding", "settings" uses
                    // a separate login route, and every other value, including null, sends
                    // fromPage "login". All three reach a login destination.
                    if (ss == "onboardinglogin") {
                        val navController = fragment.findNavController()
                        val arguments = HashMap<String, Any>()
                        arguments["fromPage"] = "onboarding"
                        val bundle = Bundle()
                        // As in kind 3, hideNavbar is never in the map, so it is always true.
                        if (arguments.containsKey("hideNavbar")) {
                            bundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
                        } else {
                            bundle.putBoolean("hideNavbar", true)
                        }
                        if (arguments.containsKey("fromPage")) {
                            bundle.putString("fromPage", arguments["fromPage"] as String)
                        }
                        navController.navigate(R.id.navigateToLoginClearRegister, bundle, null)
                    } else if (ss == "settings") {
                        fragment.findNavController().navigate(
                            R.id.loginFragment,
                            bundleOf("fromPage" to "settings"),
                            navOptions {
                                // inclusive also removes registerStepOne itself, so Back from
                                // login skips the whole registration flow.
                                popUpTo(R.id.registerStepOne) {
                                    inclusive = true
                                }
                            }
                        )
                    } else {
                        val navController = fragment.findNavController()
                        val arguments = HashMap<String, Any>()
                        arguments["fromPage"] = "login"
                        val bundle = Bundle()
                        if (arguments.containsKey("hideNavbar")) {
                            bundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
                        } else {
                            bundle.putBoolean("hideNavbar", true)
                        }
                        if (arguments.containsKey("fromPage")) {
                            bundle.putString("fromPage", arguments["fromPage"] as String)
                        }
                        navController.navigate(R.id.navigateToLoginClearRegister, bundle, null)
                    }
                } catch (e: Exception) {
                    Logger.logFailure()
                }
            }

            24 -> {
                var userComment: String
                val cl = this.target as ReportCommentFragment
                // fourthOptionLazy supplies the is_parent value, and secondOptionLazy the comment
                // id that is both stored locally and sent.
                val parentLazy: Lazy<String?> = cl.fourthOptionLazy
                val commentLazy: Lazy<String?> = cl.secondOptionLazy
                cl.analytics.javaClass
                Analytics.logAction(
                    "comment_interaction",
                    "click_submit_report_comment",
                    "comment"
                )
                // Reason id 5 sends cl.source as the reason text; every other reason sends
                // cl.comment.
                userComment = if (cl.selectedReasonId == 5) {
                    cl.source
                } else {
                    cl.comment
                }
                val summaryError = cl.reportCommentViewBind
                // The hidden comment is recorded locally only when the checkbox is ticked; the
                // report below is sent either way.
                if ((summaryError.hideCommentCheckBox as CheckBox).isChecked) {
                    Analytics.logAction(
                        "comment_interaction",
                        "click_hide_comment",
                        "comment"
                    )
                    val commentId = AppPreferences.getReportedCommentId()
                    // A null stored value skips the local record entirely; an empty string still
                    // allows the first entry.
                    if (commentId != null) {
                        // The id is compared with the id part of each stored entry, so an id already
                        // saved is not added twice.
                        if (commentId.split(",").none { it.trim().substringAfterLast("//") == commentLazy.value.toString() }) {
                            val prev = AppPreferences.getReportedCommentId()
                            // The ", " separator is added only when entries already exist, so the
                            // first entry has no leading separator.
                            if (prev?.isNotEmpty() == true) {
                                AppPreferences.setReportedCommentId(AppPreferences.getReportedCommentId() + ", ")
                            }
                            val kdp = AppPreferences.getUserKompas()
                            // Each entry is profilePicture//firstOption//commentId, and a missing
                            // user gives the text "null" for the first part. For example, stored
                            // "a//b//1" plus a new id 2 becomes "a//b//1, p//f//2".
                            AppPreferences.setReportedCommentId(
                                AppPreferences.getReportedCommentId() + kdp?.getProfilePicture() + "//" + cl.firstOptionLazy.value + "//" + commentLazy.value
                            )
                            val idList = AppPreferences.getReportedCommentId().toString().split(",")

                            // Once there are more than 15 entries, the text of the first entry and
                            // its following comma is replaced, which drops the oldest entry.
                            if (idList.size > 15) {
                                AppPreferences.setReportedCommentId(
                                    AppPreferences.getReportedCommentId().toString()
                                        .replace(idList[0] + ",", " ")
                                )
                            }
                        }
                    }
                }
                val postDataReport = HashMap<String, String>()
                // A missing token or vendor is sent as the text "null", because toString and
                // string templates turn null into "null".
                postDataReport["token"] = AppPreferences.getUserAuthToken().toString()
                val kdp = AppPreferences.getUserKompas()
                postDataReport["loginwith"] = "${kdp?.getLoginVendor()}"

                // acc_type is "kid" only for this one vendor string; every other vendor, including
                // a missing user, gets "sc".
                if ("${AppPreferences.getUserKompas()?.getLoginVendor()}" == "kompasid") {
                    postDataReport["acc_type"] = "kid"
                } else {
                    postDataReport["acc_type"] = "sc"
                }

                postDataReport["alasan_id"] = cl.selectedReasonId.toString()
                postDataReport["alasan_text"] = userComment
                postDataReport["comment_id"] = "${commentLazy.value}"
                postDataReport["comment_text"] = "${cl.thirdOptionLazy.value}"

                // is_parent is left out only when the value is exactly "0"; a null value is not
                // "0", so it is sent as "null".
                if (parentLazy.value != "0") {
                    postDataReport["is_parent"] = "${parentLazy.value}"
                }
                // With no api service, the report is not sent and nothing is logged. Otherwise
                // enqueue sends the request asynchronously and delivers the result to a
                // TaggedDelegate bound to this fragment with tag 20.
                cl.contentState.apiService?.reportComment(
                    postDataReport
                )
                    ?.enqueue(TaggedDelegate(cl, 20))
            }

            25 -> SearchErrorViewHolder.handleButtonClick(
                (this.target as SearchErrorViewHolder), view
            )

            26 -> SearchFilterViewHolder.handleButtonClick(
                (this.target as SearchFilterViewHolder),
                view
            )
            27 -> `SearchFragment$addMenuProvider$1`.onClearButtonClicked((this.target as SearchFragment), view)
            28 -> (this.target as ShortBinding).overlayView.visibility = View.GONE


            else -> (this.target as ShortFragment).findNavController().navigateUp()
        }
    }
}
