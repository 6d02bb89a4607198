/*
 * Implements many single-method callback interfaces in one class, with the constructor's kind
 * choosing the behaviour where one method serves several cases. accept, mapToInt and invoke branch
 * on kind, while the other callbacks ignore it. Prebid start-up, deep-link results and consent
 * failures read from or write to AppPreferences and the logger, and the insets callback adjusts
 * view padding. The companion object holds static helpers that cast a value, or build a message
 * and throw.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.media.MediaCodecInfo
import android.os.Build
import android.os.Looper
import android.view.View

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager

import java.security.GeneralSecurityException
import java.util.Objects
import java.util.concurrent.ExecutorService

import org.prebid.mobile.TargetingParams
import org.prebid.mobile.api.data.InitializationStatus

class CallbackDispatcher(val kind: Int) : CallbackC, Subscriber, DeepLinkListener, InsetsCallback, ItemConsumer, ControllerCallback, ItemFunction, OnCompleteListener<Any?>, ValueCallback, ToIntMapper, CallbackB, ValueProvider4 {
    override fun checkController(controller: MediaConnectionBase) {
        // Does nothing for a disconnected controller. Once connected, the state check fails unless
        // the calling thread's looper is the handler's looper, and the !! throws if the owner is
        // null.
        if (!controller.isConnected) {
            return
        }
        val impl = controller.impl
        Checks.checkState(Looper.myLooper() == impl.handler.looper)
        impl.owner!!
    }

    fun onPrebidInitialized(initializationStatus: InitializationStatus) {
        when (initializationStatus.ordinal) {
            0 -> {
                ErrorLogger2.logger.tag("PrebidSDK")
                Logger4.logSuccess()

                // Runs only on ordinal 0. The email and the phone number are each skipped when
                // there is no user or the value is blank. Otherwise the value is hashed and given
                // a prefix, so an email becomes esha_ followed by its hash and a phone number
                // becomes psha_ followed by its hash.
                AppPreferences.getUserKompas()?.email
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        val hashedEmail = HashUtils.hashValue(it)
                        val shaEmail = "esha_$hashedEmail"
                        TargetingParams.a(shaEmail) // Email
                    }

                AppPreferences.getUserKompas()?.phoneNumber
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        val hashedPhone = HashUtils.hashValue(it)
                        val shaPhone = "psha_$hashedPhone"
                        TargetingParams.a(shaPhone) // Phone Number
                    }
            }

            // Ordinal 1 and every other status take the same path: the status is turned into text
            // and a failure is logged.
            1 -> {
                ErrorLogger2.logger.tag("PrebidSDK")
                initializationStatus.toString()
                Logger4.logFailure()
            }

            else -> {
                ErrorLogger2.logger.tag("PrebidSDK")
                initializationStatus.toString()
                Logger4.logFailure()
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
    }

    override val fallback: Boolean
        get() = false

    override fun onApplyInsets(
        v: View,
        insets: InsetsCompat
    ): InsetsCompat {
        // Only the bottom inset of the requested types is used. It replaces the bottom padding,
        // the other three sides are kept, and the insets are returned as received.
        val innerInsets = insets.impl.getInsets(519)
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, innerInsets.bottom)
        return insets
    }

    override fun accept(obj: Any?) {
        when (kind) {
            // The cast fixes the argument type for each kind, so passing the wrong object throws
            // ClassCastException. Any kind other than 0 or 1 treats the argument as an executor
            // and shuts it down.
            0 -> InAppMessageStreamManager.h(obj as CampaignFetchResult)
            1 -> InAppMessageStreamManager.n(obj as Throwable)
            else -> (obj as ExecutorService).shutdown()
        }
    }

    override fun apply(obj: Any?): Any? = InAppMessageStreamManager.b(obj as StreamEvent)

    override fun mapToInt(obj: Any?): Int {
        when (kind) {
            24 -> {
                val name = (obj as ConditionEvaluator).name
                // Scores a codec by name: 1 for names starting with OMX.google or c2.android, -1
                // for the raw MTK audio decoder only below Android O, and 0 otherwise. For
                // example, c2.android.aac.decoder gives 1. Kind 25 checks only the OMX.google
                // prefix, so a c2.android name scores 0 there.
                return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 else if (PlatformUtil.sdkInt < Build.VERSION_CODES.O && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            }
            25 -> {
                return if ((obj as ConditionEvaluator).name.startsWith("OMX.google")) 1 else 0
            }
            else -> {
                val name = (obj as CodecInfo).name
                // Applies the same rule as kind 24, but reads the platform SDK level directly
                // instead of PlatformUtil.sdkInt.
                return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            }
        }
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        try {
            // Any exception, including one from reading the deep link, is swallowed, and the
            // stored appsflyerUDL value is left as it was.
            val dl = result.deepLink
            val value = dl.toString()
            val editor = AppPreferences.preferences.edit()
            editor.putString("appsflyerUDL", value)
            editor.apply()
        } catch (_: Exception) {
        }
    }

    override fun onConsentInfoUpdateFailure(error: ConsentFormError) {
        // A failed consent update still enables ads, and this happens before the error is logged.
        AppPreferences.setAllowAds(true)
        Objects.toString(error)
        Logger4.logFailure()
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            // Kind 27 reports playback state 1 to the listener; every other kind reports volume 0.
            27 -> {
                (obj as PlayerListener).onPlaybackStateChanged(1)
            }

            else -> {
                (obj as PlayerListener).onVolumeChanged(0f)
            }
        }
    }

    companion object {
        @JvmStatic
        fun castToMeasurementManager(obj: Any?): MeasurementManager? = obj as MeasurementManager?

        @JvmStatic
        fun castToPerformancePoint(obj: Any?): MediaCodecInfo.VideoCapabilities.PerformancePoint? =
            obj as MediaCodecInfo.VideoCapabilities.PerformancePoint?

        @JvmStatic
        fun measurementManagerClass(): Class<*> = MeasurementManager::class.java

        @JvmStatic
        fun throwOutOfMemory() {
            throw OutOfMemoryError()
        }

        @JvmStatic
        fun throwStateError(obj: Any?, prefix: String) {
            throw IllegalStateException(StringBuilder(prefix).append(obj).toString())
        }

        @JvmStatic
        fun throwPathError(obj: Any?, prefix: String, path: Any?) {
            // The message is the prefix, then the value, then the path. For example, prefix "Bad
            // value ", value 5 and path $.a give "Bad value 5 at path $.a".
            val message = StringBuilder(prefix).append(obj).append(" at path ").append(path).toString()
            throw DataPathException(message, 8)
        }

        @JvmStatic
        fun throwSecurityError(message: String) {
            throw GeneralSecurityException(message)
        }

        @JvmStatic
        fun throwInvalidNumber(prefix: String, value: Double) {
            throw IllegalArgumentException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwStateErrorWithParts(prefix: String, first: Any?, second: Any?, third: Any?, fourth: Any?) {
            val message = StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString()
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwFormattedArgumentError(format: String, args: Array<Any?>) {
            // Formatting uses the default locale. A format that does not match the arguments
            // throws from String.format before the intended exception is built.
            val message = String.format(format, *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwBuiltPathError(builder: StringBuilder, first: Any?, second: Any?) {
            // Appends to the caller's builder, so the builder passed in is changed as well as read
            // for the message.
            builder.append(first)
            builder.append(second)
            val message = builder.toString()
            throw DataPathException(message, 8)
        }

        @JvmStatic
        fun throwAbort() {
            throw AbortException(0)
        }

        @JvmStatic
        fun throwIllegalState(obj: Any?, prefix: String) {
            throw IllegalStateException(StringBuilder(prefix).append(obj).toString())
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun throwSecurityErrorWithValue(obj: Any?, prefix: String) {
            throw GeneralSecurityException(StringBuilder(prefix).append(obj).toString())
        }
    }
}
