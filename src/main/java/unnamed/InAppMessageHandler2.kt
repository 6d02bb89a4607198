/*
 * Serves the main activity for four callback sources: Firebase in-app message display, completion
 * of a String task that carries the messaging token, AppsFlyer deep links, and a flag listener.
 * Each callback acts only on activity members or AppPreferences. An image-only message is shown in
 * the activity's fiam_container. A changed token is stored and may be sent on. A deep link
 * containing "subscription" navigates to the subscription screen. A true flag calls subscribeAll
 * on the messaging service.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.firebase.FiamImageTypeFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.MessageType
import java.util.Objects
import timber.log.Timber

class InAppMessageHandler2(private val activity: MainActivity) :
    FirebaseInAppMessagingDisplay, OnCompleteListener<String>, DeepLinkListener, FlagListener {

    override fun onFlagChanged(value: Any?) {
        // The cast throws if value is null or not a Boolean, and only true triggers subscribeAll.
        if (value as Boolean) activity.firebaseMessagingService.subscribeAll()
    }

    override fun displayMessage(
        inAppMessage: InAppMessage,
        displayCallbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        // Callbacks and message are saved on the activity before the type check, so they are
        // replaced even for messages that are never shown.
        activity.fiamCallback = displayCallbacks
        activity.fiamData = inAppMessage
        when (inAppMessage.messageType) {
            MessageType.IMAGE_ONLY -> {
                // Only image-only messages shown to unsubscribed users with ads allowed reach the
                // screen; all other types fall through to the empty branch.
                if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                    val imageOnlyFragment = FiamImageTypeFragment()
                    val arguments = Bundle()
                    // imageUrl or actionUrl is stored as null when the message has no image data
                    // or no action.
                    arguments.putString(
                        "imageUrl",
                        inAppMessage.imageData?.imageUrl
                    )
                    arguments.putString(
                        "actionUrl",
                        inAppMessage.action?.actionUrl
                    )
                    imageOnlyFragment.arguments = arguments
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.fiam_container, imageOnlyFragment, null)
                    transaction.commit()
                    // The container becomes visible right after the commit is queued, not after
                    // the fragment is attached.
                    activity.binding.fiamContainer.visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }
    }

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.tag("MainActivity").d("token fetch failed")
            return
        }
        Timber.tag("MainActivity").d(Objects.toString(task.result))
        // Only a token that differs from the stored one is saved, and it is sent to the server
        // only when notifications are enabled.
        if (task.result != AppPreferences.firebaseToken) {
            AppPreferences.firebaseToken = task.result
            if (AppPreferences.isNotificationEnabled) activity.firebaseMessagingService.sendTokenToServer()
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        try {
            val deeplink = deepLinkResult.deepLink
            val value = deeplink.deepLinkValue
            // The match is case-sensitive; a null deep link or value throws and is swallowed
            // below, so no navigation happens.
            if (value!!.contains("subscription", ignoreCase = false)) {
                activity.navController.navigate(R.id.subscriptionFragment, null, activity.navOptions)
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }

}
