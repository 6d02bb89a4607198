package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import com.belneza.kompas.official.MainActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

// Reports the outcome of loading an in-app message image to the host activity's display callbacks.
class InAppImageListener(@JvmField val fragment: ImageOnlyFragment) : ImageLoadListener {
    override fun onLoadFailed(
        e: ImageLoadException?,
        model: Any?,
        target: ImageTarget,
        isFirstResource: Boolean,
    ): Boolean {
        // The safe casts make both the error report and the banner hiding do nothing when the
        // fragment has no MainActivity host, for example once it is detached.
        val main = fragment.activity as? MainActivity
        main?.fiamCallback?.displayErrorEncountered(
            FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_DISPLAY_ERROR
        )
        // Hide container when failed
        val host = fragment.activity as? MainActivity
        if (host != null) {
            (host.binding.bannerContainer as FrameLayout).visibility = View.GONE
        }
        // Returning false leaves the loader to run its own failure handling after the error is
        // reported.
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any,
        target: ImageTarget?,
        dataSource: ImageDataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val drawable = resource as Drawable?
        (fragment.activity as? MainActivity)?.fiamCallback?.impressionDetected()
        return false // allow the loader to proceed with default behavior
    }
}
