/*
 * Runs one of several suspend bodies for the onboarding notification page, chosen by the variant
 * number given at construction. Variants 0 and 1 collect the view model's uiState flow into a
 * collector tagged with that number. Variant 2 advances onboarding after a pause. Variant 3 opens
 * the system notification settings, falling back to other settings screens. Every other value
 * resets the page state after a pause.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay

// Coroutine bodies run by the onboarding notification page; the variant selects which one.
class ObNotificationSuspendLambda(
    private val fragment: ObNotificationFragment,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            // collect suspends until the flow ends or the coroutine is cancelled, so this variant
            // occupies its coroutine.
            0 -> fragment.viewModelLazy.value.uiState.collect(
                NotificationImageCollector(0, fragment)
            )

            1 -> fragment.viewModelLazy.value.uiState.collect(
                NotificationImageCollector(1, fragment)
            )

            2 -> {
                // After two seconds the next button is clicked programmatically, and only when the
                // host activity is an ObActivity.
                delay(2000L)
                val activity = fragment.activity
                if (activity is ObActivity) {
                    (activity.binding.nextButton as MaterialButton).performClick()
                }
            }

            3 -> {
                delay(1000L)
                val context = fragment.context
                // The fragment may have detached during the one-second delay, so it returns
                // without starting anything.
                if (context == null || !fragment.isAdded) return

                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                    putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                }

                // Tries each screen in turn and starts the first that resolves. Only the last
                // fallback starts without a resolve check.
                if (context.packageManager.resolveActivity(intent, 0) != null) {
                    fragment.startActivity(intent)
                } else {
                    // The action stays the same, and the app_package and app_uid extras are added
                    // alongside the package extra already set.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)

                    if (context.packageManager.resolveActivity(intent, 0) != null) {
                        fragment.startActivity(intent)
                    } else {
                        // The final fallback opens the app details screen through a package URI
                        // and drops the extras added for the second attempt.
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        intent.removeExtra("app_package")
                        intent.removeExtra("app_uid")
                        fragment.startActivity(intent)
                    }
                }
            }

            else -> {
                delay(1000L)
                // After one second the state is reset to IDLE, unless it is already true.
                if (fragment.state.value != true) fragment.updateState(NotificationState.IDLE)
            }
        }
    }
}
