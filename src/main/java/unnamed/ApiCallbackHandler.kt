/*
 * Bundles many callback and helper interfaces into one class, and the `kind` chosen at
 * construction decides how `apply`, `createExecutor`, `onFailure`, `onResponse` and `toString`
 * behave. The secondary constructors fix `kind` to 10, 2 and 12. The other methods ignore `kind`
 * and return constants, throw, or do nothing. The companion holds a nullable shared `instance` and
 * `collectAll`, which fails early when any entry has no future.
 */
package unnamed

import android.graphics.Rect
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.belneza.kompas.official.R
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.installations.InstallationTokenResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.NoSuchElementException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import java.util.concurrent.ExecutorService

open class ApiCallbackHandler<T>(@JvmField val kind: Int) : Subscriber, Predicate, Converter, Supplier, Callback<T?>, Decoder, Validator, ExtractorsFactory, RangeIterator, Formatter, Handler, Resolver, Processor {
    companion object {
        @JvmField
        var instance: ApiCallbackHandler<*>? = null

        @JvmStatic
        fun collectAll(futures: List<*>): ResultFuture {
            var i = 0
            val len = futures.size
            while (i < len) {
                val future = futures[i] as FutureEntry
                if (future.future == null) {
                    val e = UnsupportedOperationException()
                    val x: AbstractResultFuture = SettableResultFuture()
                    x.setException(e)
                    return x
                }
                i++
            }
            return ListenableFutureHelper.combine(futures)
        }
    }

    constructor(session: SSLSession): this(10) {
        session.cipherSuite
        val certChain = session.localCertificates
        if (certChain != null) {
            val localPrincipal = certChain[0]
        }
        // `peerCertificates` throws SSLPeerUnverifiedException when the peer was not verified.
        // That case is logged at FINE with the peer host, so construction still succeeds.
        try {
            val peerCertChain = session.peerCertificates
            if (peerCertChain != null) {
                val peerCertificate = peerCertChain[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            SubscriberRegistry.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.peerHost, e)
        }
    }

    constructor(logger: ErrorLogger): this(2)
    constructor(binding: IndexBinding, v: androidx.fragment.app.v): this(12)

    override fun accept(t: Any?) {
        (t as ExecutorService).shutdown()
    }

    /**
     * With kind 2 the argument must be an array of exactly two items, a String then an
     * InstallationTokenResult, which become an InstallationIdResult. Any other size goes to
     * `ArrayErrors.sizeMismatch` and yields null if that call returns. Every other kind returns
     * its input unchanged.
     */
    override fun apply(v: Any?): Any? {
        return when (kind) {
            2 -> {
                val source: Array<Any> = v as Array<Any>
                val result: InstallationIdResult?
                result = if (source.size != 2) {
                    ArrayErrors.sizeMismatch(source.size, "Array of size 2 expected but got ")
                    null
                } else {
                    InstallationIdResult.create(source[0] as String?, source[1] as InstallationTokenResult?)
                }
                result
            }
            else -> v
        }
    }

    override fun createExecutor(): Any {
        return when (kind) {
            // A cached pool adds threads on demand with no upper bound, each made by the named
            // thread factory.
            6 -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"))
            else -> DefaultSuppliedValue()
        }
    }

    override fun encode(m: Any?): ByteArray {
        val i = m as Int?
        throw UnsupportedOperationException()
    }

    /**
     * The input must be a non-null Long, because `!!` throws on null. Negative values go to
     * `Logger2.fail` and give null.
     */
    override fun formatTimeout(m: Any?): String? {
        val timeoutNanos = (m as Long?)!!
        return if (timeoutNanos >= 0) {
            // Picks the finest unit that keeps the value below 100000000, so the number never has
            // more than 8 digits, and integer division drops any remainder. For example,
            // 1500000000 ns is at least 1e8 but below 1e11, so it becomes "1500000u".
            if (timeoutNanos < 100000000L) timeoutNanos.toString() + "n" else if (timeoutNanos < 100000000000L) (timeoutNanos / 1e3.toLong()).toString() + "u" else if (timeoutNanos < 100000000000000L) (timeoutNanos / 1e6.toLong()).toString() + "m" else if (timeoutNanos < 100000000000000000L) (timeoutNanos / 1e9.toLong()).toString() + "S" else if (timeoutNanos < 6000000000000000000L) (timeoutNanos / 6e10.toLong()).toString() + "M" else (timeoutNanos / 3.6e12.toLong()).toString() + "H"
        } else {
            Logger2.fail("Timeout too small")
            null
        }
    }

    override fun getPriority(): Int {
        return 8
    }

    override fun getSummary(preference: Preference?): CharSequence? {
        val listPreference: ListPreference? = preference as ListPreference?
        return if (TextUtils.isEmpty(listPreference!!.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            listPreference.entry
        }
    }

    override fun isAllowed(t: MediaEvent): Boolean {
        val formatter = t.details()
        // The event is allowed when it has no details, or when its details are not blocked.
        return !(formatter != null && formatter.blocked)
    }

    override fun isSupported(gw: ModifierNode): Boolean {
        val target = AmplificationUtils.nodeTarget(gw)
        val resolved = CommonUtils.resolve(target, false)
        return AmplificationUtils.isResolved(resolved)
    }

    /**
     * Any argument that is not a TrackedItem makes the cast throw; otherwise the result is always
     * true.
     */
    override fun isValid(t: Any?): Boolean {
        t as TrackedItem
        return true
    }

    /**
     * Together with `nextLong` and `previousLong`, this behaves as an empty range: `next` says
     * there is nothing left, and both accessors throw NoSuchElementException.
     */
    override fun next(): Boolean {
        return false
    }

    override fun nextLong(): Long {
        throw NoSuchElementException()
    }

    override fun onEvent(t: MediaEvent?,
                         request: Long,
                         efficiency: TouchHitResult,
                         errorValue: Int,
                         flag: Boolean) {
        // `t` must be non-null, and its chain's `outer` must be a LayerCoordinator. The request
        // position is converted in that coordinator before the hit is dispatched with
        // `pointerSource`.
        val bitmapData = t!!.chain
        val bitmapData1 = bitmapData.outer as LayerCoordinator
        val yd = LayerCoordinator.defaultSource
        val requestUpdate = bitmapData1.convertPosition(request)
        (bitmapData.outer as LayerCoordinator).dispatchHit(LayerCoordinator.pointerSource, requestUpdate, efficiency, 1, flag)
    }

    /**
     * Kinds 11 and 15 log through `Logger4.log`, and kind 16 logs through `Logger4.logError`. Any
     * other kind writes the throwable's message to the debug log, which prints "null" when there
     * is no message.
     */
    override fun onFailure(call: Call<T?>, t: Throwable) {
        when (kind) {
            11 -> {
                val a = ErrorLogger2.tree
                val message = t.message
                val os: Array<Any> = arrayOf()
                Logger4.log(*os)
            }
            15 -> run {
                val x16 = ErrorLogger2.tree
                val os: Array<Any> = arrayOf()
                Logger4.log(*os)
            }
            16 -> {
                val a = ErrorLogger2.tree
                val url = call.request().url().toString()
                val os: Array<Any> = arrayOf()
                Logger4.logError(*os)
            }
            else -> Log.d(OvalTracker.logTag, t.message.toString())
        }
    }

    override fun onResponse(call: Call<T?>, response: Response<T?>) {
        when (kind) {
            // On success, notifications are switched off and the current wall-clock time in
            // milliseconds is saved as the last notification date, before logging.
            11 -> if (StringHelpers.isSuccessful(call, response)) {
                AppPreferences.setNotificationEnabled(false)
                AppPreferences.setLastNotificationDate(System.currentTimeMillis())
                val a = ErrorLogger2.tree
                val os: Array<Any> = arrayOf()
                Logger4.log(*os)
            } else {
                val a = ErrorLogger2.tree
                val message = response.code().toString()
                val os: Array<Any> = arrayOf()
                Logger4.log(*os)
            }
            15 -> run {
                val x16 = ErrorLogger2.tree
                val os: Array<Any> = arrayOf()
                Logger4.log(*os)
            }
            // The auth token is stored only when the body's "status" field is boolean true. The
            // "t" string is UTF-8 encoded, then Base64 encoded with NO_WRAP so the result has no
            // line breaks. Any exception, such as a body that is not an AdsResponse, is caught,
            // logged and printed, so it never leaves the callback.
            16 -> try {
                val tempResponse: AdsResponse? = response.body() as AdsResponse?
                if (tempResponse?.asObject()?.get("status")?.asBoolean() == true) {
                    val t = tempResponse.asObject().get("t")
                    val tStr = t?.asString()
                    AppPreferences.setUserAuthToken(Base64.encodeToString(tStr?.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP))
                }
            } catch (e: Exception) {
                val x16 = ErrorLogger2.tree
                val message = e.toString()
                val os: Array<Any> = arrayOf()
                Logger4.logError(*os)
                e.printStackTrace()
            }
            else -> {
                val body = response.body() as AdsResponse?
                val tag = OvalTracker.logTag
                Log.d(tag, response.code().toString())
                Log.d(tag, body.toString())
            }
        }
    }

    /**
     * Fewer than three bytes throws NumberFormatException, with the bytes decoded through
     * `CharsetHolder.charset` in the message.
     */
    override fun parseStatusCode(status: ByteArray): Any {
        if (status.size < 3) {
            throw NumberFormatException("Malformed status code ".plus(String(status, CharsetHolder.charset)))
        } else {
            // Subtracting 0x30 turns each ASCII digit into its value, so "404" gives 4*100 + 0*10
            // + 4 = 404. Bytes after the third are ignored.
            val ch0 = status[0] - 0x30
            val ch1 = status[1] - 0x30
            val ch2 = status[2] - 0x30
            return ch0 * 100 + 10 * ch1 + ch2
        }
    }

    /**
     * The expected format is a decimal count followed by one unit letter, matching what
     * `formatTimeout` produces. The length limit of 9 leaves room for at most 8 digits.
     */
    override fun parseTimeout(s: String): Any? {
        AmplificationUtils.checkArgument(s.length > 0, "empty timeout")
        AmplificationUtils.checkArgument(s.length <= 9, "bad timeout format")
        // A lone unit letter such as "S" leaves an empty string, and `toLong` throws
        // NumberFormatException on it. For example, "1500000u" parses to 1500000 microseconds,
        // which is 1500000000 ns.
        val longValue = s.substring(0, s.length - 1).toLong()
        return when (val unit = s[s.length - 1]) {
            'H' -> TimeUnit.HOURS.toNanos(longValue)
            'M' -> TimeUnit.MINUTES.toNanos(longValue)
            'S' -> TimeUnit.SECONDS.toNanos(longValue)
            'm' -> TimeUnit.MILLISECONDS.toNanos(longValue)
            'n' -> longValue
            'u' -> TimeUnit.MICROSECONDS.toNanos(longValue)
            else -> {
                // An unknown unit letter is reported through `Logger3.fail`, and the result is
                // null.
                Logger3.fail(unit, "Invalid timeout unit: ")
                null
            }
        }
    }

    override fun previousLong(): Long {
        throw NoSuchElementException()
    }

    override fun rethrowWrapped(throwable: WrappedError): Any? {
        throw throwable
    }

    override fun update(
        bs: ByteArray?,
        o: Any?,
        digest: MessageDigest?
    ) {
    }

    override fun shouldUpdate(gw: ModifierNode): Boolean {
        return false
    }

    override fun size(unsetProps: Any?): Int {
        unsetProps as TrackedItem
        return 5
    }

    /**
     * Kinds other than 3 and 6 fall back to the default `toString` of class name and hash.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> "IdentityFunction"
            6 -> "grpc-default-executor"
            else -> super.toString()
        }
    }

    fun onStateChanged(wu: ViewState, i: Int, i1: Int) {
    }

    fun getDisplayBounds(view: View, rect: Rect):Unit {
        // The rectangle always starts at 0,0 and covers the full display size, whatever the view's
        // own position or size.
        val metrics = view.resources.displayMetrics
        rect.set(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    override fun canHandle(g: TouchHitResult, ev: MediaEvent): Boolean {
        return false
    }
}
