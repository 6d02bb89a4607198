/*
 * Dispatches one-argument callbacks for the main activity. A case number fixed at construction
 * picks which reaction runs on each invoke. Cases 0 and 1 mirror a checked state onto the header
 * toggles, case 2 drives the header badge, case 3 wipes stored session data and asks the server to
 * log out, and case 4 shows a blocking device-limit dialog. Case 5 hands a flag to an ActivityTask
 * on the UI thread, and any other case treats the argument as Play Core update info. Each branch
 * casts the untyped argument to the type its case expects and reads or changes state held by the
 * passed activity.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.AppUpdateInfo
import org.prebid.mobile.TargetingParams

/**
 * One instance serves one reaction. The argument's runtime type must match what that case casts it
 * to, or the cast throws ClassCastException.
 */
class MainActivityCallback(
    private val activity: MainActivity,
    private val caseId: Int
): (Any?) -> Any? {
    /**
     * Returns Unit after every branch that completes, but returns null when case 4 stops on a
     * missing view.
     */
    override fun invoke(p: Any?): Any? {
        when(this.caseId) {
            0 -> {
                var checked = p as Boolean?
                val i = MainActivity.defaultFlag
                // A null state counts as unchecked, so the toggle always ends up with a definite
                // value.
                if (checked != null) {
                    val booleanValue: Boolean = checked
                    ((activity.binding.headerBar as CardViewHolder).primaryToggle as MaterialButton).setChecked(booleanValue)
                } else {

                    ((activity.binding.headerBar as CardViewHolder).primaryToggle as MaterialButton).setChecked(false)
                }
                // The bottom bar is rebuilt only while the player view model is not enabled; with
                // it enabled, only the toggle changes.
                if (!activity.playerViewModel.enabled) {
                    activity.bindDetailBottomBar()
                }
            }
            1 -> {
                // Same handling as case 0, applied to the secondary toggle instead of the primary
                // one.
                val checked = p as Boolean?
                val i = MainActivity.defaultFlag
                if (checked != null) {
                    val booleanValue: Boolean = checked
                    ((activity.binding.headerBar as CardViewHolder).secondaryToggle as MaterialButton).setChecked(booleanValue)
                } else {
                    ((activity.binding.headerBar as CardViewHolder).secondaryToggle as MaterialButton).setChecked(false)
                }
                if (!activity.playerViewModel.enabled) {
                    activity.bindDetailBottomBar()
                }
            }
            2 -> {
                val count = p as Int?
                val i = MainActivity.defaultFlag
                // Only an exact zero hides the badge; any other count, null included, makes it
                // visible. For example, a count of 3 shows "3".
                if ((count == null) || (count != 0)) {
                    val textView = (activity.binding.headerBar as CardViewHolder).badgeText as TextView
                    // 0 and 8 are View.VISIBLE and View.GONE, so a hidden badge takes no layout
                    // space.
                    textView.setVisibility(0)
                    textView.setText(java.lang.String.valueOf(count))
                } else {
                    ((activity.binding.headerBar as CardViewHolder).badgeText as TextView).setVisibility(8)
                }
            }
            3 -> {
                // The argument must be a non-null Boolean here. True leaves everything unchanged,
                // and only false clears the session.
                val loggedIn = p as Boolean
                val i = MainActivity.defaultFlag
                if (loggedIn) {
                } else {
                    // Read first so its session repository can still issue the logout after the
                    // local data is cleared.
                    val viewModel = activity.userViewModel.value;
                    // Local state is cleared before any network call, so the device ends logged
                    // out even when no session service or call is available, or the request fails.
                    AppPreferences.isLoggedIn = false
                    AppPreferences.isSubscribed = false
                    AppPreferences.isRenewal = false
                    AppPreferences.userBDfromLegacy = ""
                    AppPreferences.refreshDataAfterLogin = ""
                    CommonUtils.putStringPreference(AppPreferences.preferences, "userId", "")
                    CommonUtils.putStringPreference(AppPreferences.preferences, "userName", "")
                    CommonUtils.putStringPreference(AppPreferences.preferences, "userEmail", "")
                    // The vendor key is set to a fixed marker instead of blank, unlike the other
                    // user keys cleared here.
                    val editor = AppPreferences.preferences.edit();
                    editor.putString("userVendor", "no login");
                    editor.apply()
                    AppPreferences.clearUserPpak()
                    AppPreferences.userAuthToken = ""
                    val editor1 = AppPreferences.preferences.edit();
                    editor1.putString("userBirthDateV2", "");
                    editor1.apply()
                    AppPreferences.xkmpss = ""
                    AppPreferences.fjw = ""
                    AppPreferences.deviceId = ""
                    AppPreferences.setArticleReadCount()
                    AppPreferences.submissionTime = 360.toLong()
                    AppPreferences.user = null
                    AppPreferences.pendingPaymentList = emptyList()
                    // Prebid's user targeting data is dropped as well, so later ad requests no
                    // longer carry this user's data.
                    TargetingParams.clearUserData()
                    val repository = viewModel.sessionRepository;
                    // As the profile's logout (UserSessionHandler kind 2): the answer is not waited for.
                    val successHandler = { _: Any -> }
                    // Failures are only logged through ApiCallFailureLogger; nothing is retried or
                    // shown to the user.
                    val failureHandler = { failure: Any -> (failure as ApiCallFailureLogger).logFailure() }
                    val apiClient = repository.apiClient.sessionService
                    // A missing service or a null call skips the logout request without any error.
                    if (apiClient != null) {
                        val call = apiClient.logout()
                        if (call != null) {
                            call.enqueue(SwitchCallback(1, successHandler, failureHandler))
                        }
                    }
                }
            }
            4 -> {
                val showDialog = p as Boolean
                val i = MainActivity.defaultFlag;
                if (showDialog) {
                    // create() returns the dialog itself, which is configured and shown once all
                    // its views are found.
                    val dialogBuilder: AlertDialog = AlertDialog.Builder(activity, R.style.CustomDialog).create();
                    val layoutInflater =
                        activity.layoutInflater.inflate(R.layout.alertdialog_max_devices, null, false);
                    val view: View = layoutInflater
                    // missingId tracks which view is being looked up, so the error message names
                    // the one that was absent.
                    var missingId = R.id.dialog_body
                    val bodyView = ViewFinder.findChildViewById(R.id.dialog_body, view) as TextView?
                    if (bodyView == null) {
                    // Each required view is checked in turn. The first missing one is reported,
                    // and the callback returns null without showing anything.
                    ErrorReporter.fail(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(missingId)
                        ).toString()
                    );
                    return null
                    } else {
                        missingId = R.id.dialog_negative_button
                        val negativeButton = ViewFinder.findChildViewById(R.id.dialog_negative_button, view) as Button?
                            if (negativeButton == null) {
                                ErrorReporter.fail(
                                    "Missing required view with ID: ".plus(
                                        view.getResources().getResourceName(missingId)
                                    ).toString()
                                );
                                return null
                            } else {
                                missingId = R.id.dialog_positive_button
                                val positiveButton = ViewFinder.findChildViewById(R.id.dialog_positive_button, view) as Button?
                                    if (positiveButton == null) {
                                        ErrorReporter.fail(
                                            "Missing required view with ID: ".plus(
                                                view.getResources().getResourceName(missingId)
                                            ).toString()
                                        );
                                        return null
                                    } else {
                                        missingId = R.id.dialog_title
                                        val titleView = ViewFinder.findChildViewById(R.id.dialog_title, view) as TextView?
                                            if (titleView == null) {
                                                ErrorReporter.fail(
                                                    "Missing required view with ID: ".plus(
                                                        view.getResources().getResourceName(missingId)
                                                    ).toString()
                                                );
                                                return null
                                            } else {
                                                // The inflated root is cast to LinearLayout, so the
                                                // layout's root element must be one.
                                                val layoutInflater1 = view as LinearLayout;
                                                dialogBuilder.setView(layoutInflater1);
                                                titleView.setText("Akses Warta+ mencapai batas 10 perangkat");
                                                bodyView.setText("Nonaktifkan Warta+ di perangkat lainnya");
                                                positiveButton.setText("Atur Perangkat");
                                                // "Atur Perangkat" opens the device list.
                                                positiveButton.setOnClickListener {
                                                    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.devicesListFragment)
                                                    dialogBuilder.dismiss()
                                                }
                                                negativeButton.setText("Lanjutkan tanpa Warta+");
                                                negativeButton.setOnClickListener { dialogBuilder.dismiss() };
                                                // Not cancelable, so back presses and outside taps
                                                // do nothing, and only the two buttons can close it.
                                                dialogBuilder.setCancelable(false);
                                                dialogBuilder.show();
                                            }
                                    }
                            }
                    }
                }
            }
            5 -> {
                val booleanValue = p as Boolean
                val i = MainActivity.defaultFlag
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // to the UI thread otherwise.
                activity.runOnUiThread(ActivityTask(activity, booleanValue, 2))
            }
            else -> {
                val appUpdateInfo = p as AppUpdateInfo
                val i = MainActivity.defaultFlag
                // 3 is Play Core's UpdateAvailability value for a developer-triggered update
                // already in progress; only in that state is the update flow started again.
                if (appUpdateInfo.updateAvailability() == 3) {
                    val appUpdateManager = activity.billingManager
                    val i1 = activity.requestCode
                    // Type 1 is AppUpdateType.IMMEDIATE. The activity's requestCode lets its
                    // result handling recognise this flow's outcome.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, i1)
                }
            }
        }
        return Unit
    }
}
