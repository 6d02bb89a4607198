/*
 * Reacts to in-app update install state changes by pushing a DataLayer event that carries the user
 * id, login vendor and the version read from task's result. After status 4, it also removes the
 * activity's update listener from the registry. After status 11, installMode decides between a
 * snackbar prompt and an immediate completeUpdate. task must already hold an UpdateInfo result
 * when any state arrives.
 */
package unnamed

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tasks.Task
import unnamed.Snackbar
import com.google.android.play.core.install.InstallState

class InAppUpdateStateHandler(

    val task: Task<Any?>,
    val activity: MainActivity,
    val installMode: Long

) {

    fun onInstallStateUpdate(state: InstallState) {

        // This is built before the status check, so getResult and the UpdateInfo cast run even for
        // statuses that push no event.
        val logMap = DataLayer.mapOf(

            "kmp_uid",
            AppPreferences.userKompas?.userId,
            "kmp_lgn",
            AppPreferences.userKompas?.loginVendor,
            "info_update_app_version",
            (task.getResult() as UpdateInfo).version

        )

        val status = state.installStatus()

        // Statuses other than 4, 5, 6 and 11 do nothing.
        when (status) {

            4 -> {

                activity.dataLayer.pushEvent("InAppUpdateInstalled", logMap)

                // stop receiving install state updates
                val updateManager = activity.billingManager
                val listener = activity.updateListener

                // Both locks are held, billingManager first and then its registry, while the
                // listener set changes.
                synchronized(updateManager) {

                    val registry = updateManager.listenerRegistry

                    synchronized(registry) {

                        registry.logger.debug("unregisterListener")
                        registry.listeners.remove(listener)
                        registry.updateReceiver()

                    }

                }

            }

            5 -> {

                activity.dataLayer.pushEvent("InAppUpdateFailed", logMap)

            }

            6 -> {

                activity.dataLayer.pushEvent("InAppUpdateCanceled", logMap)

            }

            11 -> {

                activity.dataLayer.pushEvent("InAppUpdateDownloaded", logMap)

                // mode 1 lets the user start the install from a snackbar
                if (installMode == 1L) {

                    val message = activity.resources.getString(R.string.snackbar_install_prompt)
                    val snackbar = AppUtils.makeSnackbar(activity, message, Snackbar.LENGTH_INDEFINITE)

                    snackbar.setAction(

                        "INSTALL",
                        InstallPromptAction(activity, 3)

                    )
                    snackbar.show()

                    // Returning here skips completeUpdate, so the install waits for the snackbar's
                    // INSTALL action.
                    return

                }

                // Status 11 reaches this line with any installMode other than 1, for example 0 or
                // 2, and it completes the update without a prompt.
                activity.billingManager.completeUpdate()

            }

        }

    }

}
