/*
 * Packs many unrelated roles into one class: each constructor picks an integer kind and fills
 * three untyped slots, and each method casts those slots to the types its role needs. The roles
 * include a MediaCodec adapter, Retrofit callbacks that update subscription and profile state,
 * WorkManager database helpers, styled-attribute readers, a per-thread value store, a
 * content-progress poller, an identity refresh callback and a WebView bridge setup. Each method
 * assumes the slot layout of one constructor, so it must only be called on a holder built that
 * way. The three slots are the only state, and some roles rewrite them after construction.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.work.impl.WorkDatabase_Impl

import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.status.DataSubscription
import com.belneza.kompas.official.subscription.status.SubscriptionStatusResponse
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration
import com.google.ads.interactivemedia.v3.impl.zzcm
import com.google.ads.interactivemedia.v3.impl.zzcn
import com.google.ads.interactivemedia.v3.internal.zzfh
import com.google.ads.interactivemedia.v3.internal.zzfj
import com.google.ads.interactivemedia.v3.internal.zzpg
import com.google.ads.interactivemedia.v3.internal.zzph
import com.google.ads.interactivemedia.v3.internal.zzpm
import com.google.ads.interactivemedia.v3.internal.zzpq
import com.google.ads.interactivemedia.v3.internal.zzqz
import com.google.ads.interactivemedia.v3.internal.zzre
import com.google.ads.interactivemedia.v3.internal.zzub
import com.google.ads.interactivemedia.v3.internal.zzvk
import com.google.android.material.imageview.ShapeableImageView

import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * kind selects the role and the branch taken in onResponse and onFailure, while first, second and
 * third are the role's slots. Some roles rewrite a slot later: the cached codec buffer arrays, the
 * current queued task, the pending lifecycle dispatch and the lazily created TypedValue. One
 * object serves every implemented interface, so which overrides mean anything depends on kind.
 */
class ObjectHolder private constructor(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?
) : Callback<Any?>, ResumeListener,
    MediaCodecAdapter, InappListener, IdentifiersCallback, zzub<Any?>, Factory {

    /**
     * Builds the slot layouts that need no arguments. kind equals i, so any value other than 11,
     * 15 or 16 gets the per-thread store layout of the else branch.
     */
    constructor(i: Int) : this(i, null as Any?, null as Any?, null as Any?) {
        when (i) {
            11 -> {
                // Three independent weak maps, whose entries disappear once their keys are no
                // longer strongly reachable elsewhere.
                this.first = WeakHashMap<Any, Any>()
                this.second = WeakHashMap<Any, Any>()
                this.third = WeakHashMap<Any, Any>()
            }

            15 -> {
                // first and second share the same immutable empty list instance.
                this.first = Collections.EMPTY_LIST
                this.second = this.first
            }

            16 -> {
                // Serial task runner. second queues waiting tasks and third is the running one,
                // with none yet. first is a pool of exactly one thread with an unbounded queue, so
                // work handed to it runs one piece at a time in order.
                this.second = ArrayDeque<Any>()
                this.third = null
                this.first = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
            }

            else -> {
                // Per-thread store used by isNavButtonSelected and getResources. first holds the
                // current ThreadMap snapshot, starting from FontSynthesizer.EMPTY, and second is
                // the lock object for writers. third later holds the main thread's value.
                this.first = AtomicReference(FontSynthesizer.EMPTY)
                this.second = Any()
            }
        }
    }

    /**
     * Raw constructor for layouts filled by callers, such as the Retrofit callbacks and the view
     * binding made by inflate with kind 2. Unlike the primary constructor, kind comes last here.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third) {}

    constructor(mediaCodec: MediaCodec) : this(5, mediaCodec, null as Any?, null as Any?) {
        // Before API 21 MediaCodec has no per-index buffer getters, so the input and output buffer
        // arrays are cached in second and third. From 21 on both stay null and the getters ask the
        // codec directly.
        if (DeviceInfo.SDK_INT < 21) {
            this.second = mediaCodec.inputBuffers
            this.third = mediaCodec.outputBuffers
        }
    }

    /**
     * Lifecycle dispatcher: first is a CookieTable bound to the provider and second a main-thread
     * Handler. third holds the pending DispatchRunnable used by obj.
     */
    constructor(lifecycleProvider: LifecycleProvider) : this(1, CookieTable(lifecycleProvider, true), Handler(Looper.getMainLooper()), null as Any?) {
    }

    /**
     * Progress poller: the Handler runs on the main looper and second starts as an empty listener
     * list. third is the provider that pollContentProgress reads.
     */
    constructor(provider: ContentProgressProvider) : this(19, Handler(Looper.getMainLooper()), ArrayList<Any?>(1), provider) {
    }

    /**
     * Both client-based layouts keep the client in third, which is the slot onRefresh and
     * onInsiderIdRefreshed cast.
     */
    constructor(core: InsiderClient, insiderId: String?, identifierSet: IdentifierSet?) : this(17, identifierSet, insiderId, core) {
    }

    /**
     * Identity refresh callback: first is the attribute JSON to turn into identifiers, and second
     * is the caller's callback that is told the outcome afterwards.
     */
    constructor(core: InsiderClient, attributes: JSONObject, callback: IdentifiersCallback) : this(18, attributes, callback, core) {
    }

    /**
     * WorkManager helper. The adapter and the delete statement are created once against the same
     * database and reused by setCurrentNestedScrollViewY and isSelected.
     */
    constructor(database: WorkDatabase_Impl) : this(6, database, InsertAdapter(database, 2), WorkStatement(database, 0)) {
    }

    /**
     * Captures state.value into third at creation so isChanged can later compare the live value
     * with it. parent links holders into a chain that is checked as well.
     */
    constructor(state: StateSource, parent: ObjectHolder?) : this(
        10, state, parent, state.value
    ) {
    }

    /**
     * third is built before first and receives this holder itself. second is a main-thread
     * Handler, and first wraps the given service for execute2.
     */
    constructor(service: ExecutorService) : this(14, null as Any?, Handler(Looper.getMainLooper()), null as Any?) {
        this.third = MainExecutor(this, 1)
        this.first = QueueExecutor(service)
    }

    /**
     * Styled-attribute reader. second is the TypedArray that recycle must release once all reads
     * are done.
     */
    constructor(context: Context, attributes: TypedArray) : this(7, context, attributes, null as Any?) {
    }

    /**
     * Keeps a fresh DaylightState next to the context and the location manager.
     */
    constructor(context: Context, locationManager: LocationManager) : this(9, context, locationManager, DaylightState()) {
    }

    /**
     * The i argument is not stored; kind is always 8. A null list becomes the shared empty list.
     * Otherwise first is a read-only view that still reflects later changes to the caller's list.
     */
    constructor(i: Int, str: String?, list: ArrayList<*>?, thresholds: ByteArray?) : this(
        8,
        if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list),
        str,
        thresholds
    ) {
    }

    /**
     * After this call the TypedArray may not be read again. normalize, getDrawable,
     * setSelectedIcon and setSelectedSymbol must therefore all run before it.
     */
    fun recycle() {
        (this.second as TypedArray).recycle()
    }

    /**
     * Runs the reused statement in third with workSpecId bound to its only parameter, or SQL NULL
     * when null, inside a transaction. If executeUpdateDelete throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back. The finally block also returns the statement to the
     * WorkStatement so it can be acquired again.
     */
    fun isSelected(workSpecId: String?) {
        val database = this.first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val deleteStatement = this.third as WorkStatement
        val statement = deleteStatement.acquire()
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(statement)
        }
    }

    /**
     * Stores value for the calling thread. The main thread writes the plain third slot without
     * locking, while other threads go through the ThreadMap held in first.
     */
    fun isNavButtonSelected(value: Any?) {
        val threadId = ResultUtils.currentThreadId()
        if (threadId == MainThread.ID) {
            this.third = value
            return
        }
        // Values of other threads live in a copy-on-write map keyed by thread id
        synchronized(this.second!!) {
            val map = (this.first as AtomicReference<Any?>).get() as ThreadMap
            val index = map.indexOf(threadId)
            // A thread already in the map overwrites its slot in place. A thread writing for the
            // first time causes a new map from map.plus to be published, so the old snapshot is
            // never extended in place.
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (this.first as AtomicReference<Any?>).set(map.plus(threadId, value))
        }
    }

    /**
     * Unregisters the function in third from the list stored under the key in second. The list is
     * put back only while it still holds entries, and a missing list means nothing happens.
     */
    fun addView() {
        val registry = this.first as ListenerRegistry
        val key = this.second as String
        val list = registry.get(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(this.third as () -> Any?)
        }
        if (list != null && !list.isEmpty()) {
            registry.put(key, list)
        }
    }

    /**
     * Sends the provider's current progress to every listener in second, then posts itself again
     * on the main Handler 200 ms later. Once started, it repeats roughly five times a second.
     */
    fun pollContentProgress() {
        val listeners = this.second as ArrayList<*>
        var contentProgress = (this.third as ContentProgressProvider).contentProgress
        // A null progress is replaced by VIDEO_TIME_NOT_READY, so listeners never receive null.
        if (contentProgress == null) {
            Log.w("IMASDK", "ContentProgressProvider.getContentProgress() is null. Use VideoProgressUpdate.VIDEO_TIME_NOT_READY instead.")
            contentProgress = VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }

        // size is read once, so a listener appended during this pass is first called on the next
        // poll.
        val size = listeners.size
        var i = 0
        while (i < size) {
            val listener = listeners[i]
            i++
            (listener as VideoProgressListener).onVideoProgressUpdate(contentProgress)
        }

        (this.first as Handler).postDelayed({ this.pollContentProgress() }, 200L)
    }

    /**
     * Runs when the identity request finishes. For a non-empty id it stores the id, builds a new
     * IdentifierSet from the attribute JSON in first and sets custom attributes. In every case it
     * then validates and logs the id and forwards it to the callback in second, so that callback
     * also sees null or empty ids.
     */
    override fun onInsiderIdRefreshed(identifiers: String?) {
        val attributes = this.first as JSONObject
        val core = this.third as InsiderClient
        val user = core.user
        if (identifiers != null && identifiers.isNotEmpty()) {
            // A usable id clears the stored retry_identity_request flag before anything else.
            core.getPreferences().edit().remove("retry_identity_request").apply()
            user.setInsiderId(identifiers)
            var identifierSet: IdentifierSet
            try {
                identifierSet = IdentifierSet(1)
                val values = identifierSet.values as ConcurrentHashMap<String, String>
                val iterator = attributes.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    when (key) {
                        "pn" -> {
                            val phone = attributes.get(key).toString()
                            if (phone.isNotEmpty()) {
                                // A phone number must be a plus, a non-zero digit and 1 to 14 more
                                // digits. "+628123456" is kept, while "08123456" and "+0123" are
                                // dropped silently.
                                if (phone.matches("^\\+[1-9]\\d{1,14}$".toRegex())) {
                                    values["pn"] = phone
                                }
                            }
                        }

                        "em" -> {
                            val email = attributes.get(key).toString()
                            if (email.isNotEmpty()) {
                                // The email check needs a local part, an @, a domain, a dot and a
                                // 2 to 6 letter ending, ignoring case. An ending of 7 letters
                                // fails, and the value is then left out without error.
                                val pattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", 2) // 2 is the flag for Pattern.CASE_INSENSITIVE
                                if (pattern.matcher(email).find()) {
                                    values["em"] = email
                                }
                            }
                        }

                        "uuid" -> identifierSet.addUuid(attributes.get(key).toString())
                        else -> {
                            // replaceFirst removes the first "c_" anywhere in the key, not only at
                            // the start, and the value is stored under "c_" plus the remainder.
                            // Keys "age" and "c_age" both land on "c_age", so one overwrites the
                            // other, and "my_c_id" becomes "c_my_id".
                            val name = key.replaceFirst("c_", "")
                            val value = attributes.get(key).toString()
                            // Empty values and names rejected by StaticUtils.isValidKey are
                            // skipped without error.
                            if (value.isNotEmpty() && StaticUtils.isValidKey(name)) {
                                values["c_$name"] = value
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading the JSON discards the partly filled set, and a fresh
                // IdentifierSet(1) is stored instead.
                core.reportError(e)
                identifierSet = IdentifierSet(1)
            }
            user.setIdentifiers(identifierSet)
            // Custom attributes come from the full JSON through StaticUtils.toAttributeMap,
            // independent of which keys passed the checks above.
            user.setCustomAttributes(StaticUtils.toAttributeMap(attributes))
        }
        // This check also runs for null and empty ids. It reports them through LogHelper without
        // stopping the callback below.
        if (!StaticUtils.isValidInsiderId(identifiers)) {
            LogHelper.report(
                "common", "Received corrupted insider_id from ucd.",
                "{}", "InsiderCore-refreshIdentity"
            )
        }
        CommonUtils.log(AnalyticsEvent.refreshIdentity, 4, "Insider ID: $identifiers")
        (this.second as IdentifiersCallback).onInsiderIdRefreshed(identifiers)
    }

    /**
     * Reorders the arguments into MediaCodec's order. The offset is always 0, so size bytes from
     * the start of the buffer are queued, and flags move to the last place.
     */
    override fun queueInputBuffer2(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.first as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun getOutputFormat2(): MediaFormat? {
        return (this.first as MediaCodec).getOutputFormat()
    }

    override fun setVideoScalingMode2(i: Int) {
        (this.first as MediaCodec).setVideoScalingMode(i)
    }

    fun startNextTask() {
        // Takes the next waiting task, or null when the queue is empty. third always holds the
        // task started last, so an empty poll clears it.
        val task = (this.second as ArrayDeque<*>).poll() as QueuedTask?
        this.third = task
        if (task != null) {
            // The pool in first has a single thread, so a task started here waits behind any task
            // still running on it.
            task.executeOnExecutor(this.first as ThreadPoolExecutor)
        }
    }

    /**
     * From API 21 the codec returns the buffer for the index. Earlier, the array cached by the
     * constructor is indexed instead, so an out-of-range index throws there.
     */
    override fun getInputBuffer2(i: Int): ByteBuffer? {
        if (DeviceInfo.SDK_INT >= 21) {
            return (this.first as MediaCodec).getInputBuffer(i)
        }
        return (this.second as Array<ByteBuffer>)[i]
    }

    override fun flush() {
        (this.first as MediaCodec).flush()
    }

    override fun setOutputSurface2(surface: Surface) {
        (this.first as MediaCodec).setOutputSurface(surface)
    }

    override fun releaseOutputBufferAt(i: Int, j: Long) {
        (this.first as MediaCodec).releaseOutputBuffer(i, j)
    }

    override fun dequeueInputBufferIndex(): Int {
        // A timeout of 0 makes this non-blocking: it returns an index or
        // MediaCodec.INFO_TRY_AGAIN_LATER at once.
        return (this.first as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Polls without blocking and hides INFO_OUTPUT_BUFFERS_CHANGED from the caller. The loop
     * retries until it gets a real index or another status such as INFO_TRY_AGAIN_LATER or
     * INFO_OUTPUT_FORMAT_CHANGED. bufferInfo must not be null.
     */
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo?): Int {
        val codec = this.first as MediaCodec
        var dequeueOutputBuffer: Int
        do {
            dequeueOutputBuffer = codec.dequeueOutputBuffer(bufferInfo!!, 0L)
            // Before API 21 this status means the cached output array in third is stale, so it is
            // fetched again before retrying.
            if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && DeviceInfo.SDK_INT < 21) {
                this.third = codec.outputBuffers
            }
        } while (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return dequeueOutputBuffer
    }

    override fun getOutputBuffer2(i: Int): ByteBuffer? {
        if (DeviceInfo.SDK_INT >= 21) {
            return (this.first as MediaCodec).getOutputBuffer(i)
        }
        // The pre-21 path reads the array that dequeueOutputBufferIndex keeps current.
        return (this.third as Array<ByteBuffer>)[i]
    }

    override fun releaseOutputBufferRender(i: Int, z: Boolean) {
        (this.first as MediaCodec).releaseOutputBuffer(i, z)
    }

    /**
     * Offset and flags are fixed at 0, and the encryption details come from the CryptoBuffer.
     */
    override fun queueSecureInputBuffer2(i: Int, buffer: CryptoBuffer, j: Long) {
        (this.first as MediaCodec).queueSecureInputBuffer(i, 0, buffer.cryptoInfo, j, 0)
    }

    /**
     * The listener is wrapped in an adapter, and the codec delivers its frame-rendered callbacks
     * through the given handler.
     */
    override fun setOnFrameRenderedListener2(listener: FrameRenderedListener, handler: Handler) {
        (this.first as MediaCodec).setOnFrameRenderedListener(FrameListenerAdapter(this, listener, 1), handler)
    }

    /**
     * Only valid on holders from the ExecutorService constructor, where first wraps that service.
     */
    fun execute2(runnable: Runnable) {
        (this.first as QueueExecutor).execute(runnable)
    }

    /**
     * Network failures are reported with a fixed 503 code, the call's endpoint and the throwable's
     * message. A null message becomes the text "null" through toString.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (this.kind) {
            // Kind 3 posts false to the owner's loading state and resets inProgress, the same
            // cleanup onResponse does for an error response.
            3 -> {
                LogTree.error(arrayOf<Any>())
                val handler = this.second as ResultHandler
                handler.owner.loadingState.postValue(false)
                (this.first as RequestState).inProgress = false
            }

            // Kind 12 reports the failure to the StatusCallback held in third.
            12 -> {
                LogTree.error(arrayOf<Any>())
                (this.third as StatusCallback).invoke(ApiResponse(503, CallUtils.endpoint(call), t.message.toString()))
            }

            else -> {
                LogTree.error(arrayOf<Any>())
                (this.second as ProfileSuccessCallback).invoke(ApiResponse(503, CallUtils.endpoint(call), t.message.toString()))
            }
        }
    }

    /**
     * Dispatches on kind in the same way as onFailure. Kind 3 delivers a list, kind 12 updates
     * subscription state, and any other kind checks an ads response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (this.kind) {
            3 -> {
                val state = this.first as RequestState
                // A successful response with a null body delivers nothing, and an error response
                // only clears the loading state. inProgress is reset afterwards in both cases.
                if (response.isSuccessful) {
                    val listResponse = response.body() as ListResponse?
                    if (listResponse != null) {
                        val list = listResponse.items()
                        (this.third as ResultHandler).invoke(list)
                    }
                } else {
                    LogTree.error(arrayOf<Any>())
                    val handler = this.second as ResultHandler
                    handler.owner.loadingState.postValue(false)
                }
                state.inProgress = false
            }

            12 -> {
                val callback = this.first as StatusCallback
                // When this check fails nothing happens at all: no callback, no AdsConfig change
                // and no attribute update.
                if (BundleFactory.isSuccessfulResponse(call, response)) {
                    val response1 = response.body() as SubscriptionStatusResponse?
                    if (response1 != null && response1.status) {
                        val subscriptionList = response1.subscriptionList
                        val form = this.second as EditProfileForm
                        // map is used only for its side effects, and its result list is discarded.
                        // Each subscription is handled on its own, so callback may fire several
                        // times, once for each subscription that reaches an invoke.
                        subscriptionList.map { subscription: DataSubscription ->
                            if (subscription.last_billing_status == "IN GRACE PERIOD") {
                                // A grace period sets the user attribute and reports false,
                                // without touching AdsConfig.
                                InsiderLogger.instance.currentUser().setBooleanAttribute("isInGracePeriod", true)
                                callback.invoke(false)
                                Unit
                            } else if (subscription.last_billing_status == "ON HOLD") {
                                // On hold clears the subscription flag and the product list, sets
                                // on-hold and records the attribute. It then tags a
                                // subscription_fixpayment event with the user id, the login type
                                // and the current isSubscribed value before reporting false.
                                AdsConfig.setSubscriptionStatus(false)
                                AdsConfig.setSubscribedProducts("")
                                AdsConfig.setOnHold(true)
                                val insider = InsiderLogger.instance
                                insider.currentUser().setBooleanAttribute("isOnHold", true)
                                val event = insider.tagEvent("subscription_fixpayment")
                                event.addParameter("kmp_uid", form.userId())
                                event.addParameter("kmp_lgn", form.loginType())
                                event.addParameter("subscription", AdsConfig.isSubscribed().toString())
                                event.build()
                                callback.invoke(false)
                                Unit
                            } else {
                                // Any other status clears on-hold first. A free_ads benefit,
                                // matched case-sensitively, sets the subscription flag to whether
                                // the expiry date is still in the future. An empty expiry string
                                // leaves the flag and callback untouched, while a null one reports
                                // false.
                                AdsConfig.setOnHold(false)
                                val benefit = subscription.benefit
                                if (benefit != null && benefit.contains("free_ads", false)) {
                                    if (subscription.expired_date != "" && subscription.expired_date != null) {
                                        AdsConfig.setSubscriptionStatus(
                                            CommonUtils.parseDate(subscription.expired_date)
                                                .after(Calendar.getInstance().time)
                                        )
                                        callback.invoke(true)
                                    } else if (subscription.expired_date == null) {
                                        AdsConfig.setSubscriptionStatus(false)
                                        callback.invoke(false)
                                    }
                                }
                                val productId = subscription.product_id
                                // Product ids of unexpired subscriptions are added to AdsConfig's
                                // list. Starting from "", ids p1 then p2 give "p1" and then
                                // "p1,p2", and a repeated p1 is only logged. A null expiry clears
                                // the subscription flag even without a free_ads benefit.
                                if (productId != null && productId.length > 0) {
                                    if (subscription.expired_date != "" && subscription.expired_date != null) {
                                        if (CommonUtils.parseDate(subscription.expired_date)
                                                .after(Calendar.getInstance().time)
                                        ) {
                                            // Active products are kept as a comma-separated list
                                            if (AdsConfig.getSubscribedProducts().length > 0
                                                && !AdsConfig.getSubscribedProducts().contains(productId, false)
                                            ) {
                                                AdsConfig.setSubscribedProducts(AdsConfig.getSubscribedProducts() + "," + subscription.product_id)
                                            } else if (AdsConfig.getSubscribedProducts().length == 0) {
                                                AdsConfig.setSubscribedProducts(AdsConfig.getSubscribedProducts() + subscription.product_id)
                                            } else {
                                                LogTree.info(arrayOf<Any>())
                                            }
                                        } else {
                                            LogTree.info(arrayOf<Any>())
                                        }
                                    } else if (subscription.expired_date == null) {
                                        AdsConfig.setSubscriptionStatus(false)
                                    } else {
                                        LogTree.info(arrayOf<Any>())
                                    }
                                } else {
                                    LogTree.info(arrayOf<Any>())
                                }
                                if (subscription.expired_date != "" && subscription.expired_date != null) {
                                    val time = CommonUtils.parseDate(subscription.expired_date).time
                                    // Whole days since expiry; negative while the subscription is still running
                                    val days = ((System.currentTimeMillis() - time) / 86400000L).toString()
                                    // Long division truncates toward zero. An expiry 2.5 days
                                    // ahead gives -2 and sets isChurn2Days, while 1.5 days ahead
                                    // gives -1 and sets nothing. Only exactly -2 and -7 are
                                    // flagged.
                                    if (days == "-2") {
                                        val user = InsiderLogger.instance.currentUser()
                                        user.setBooleanAttribute("isChurn2Days", true)
                                        user
                                    } else if (days == "-7") {
                                        val user = InsiderLogger.instance.currentUser()
                                        user.setBooleanAttribute("isChurn7Days", true)
                                        user
                                    } else {
                                        LogTree.info(arrayOf<Any>())
                                        Unit
                                    }
                                } else {
                                    LogTree.info(arrayOf<Any>())
                                    Unit
                                }
                            }
                        }
                    } else {
                        // A null body or a false status resets products, on-hold and the
                        // subscription flag, and reports false once.
                        AdsConfig.setSubscribedProducts("")
                        AdsConfig.setOnHold(false)
                        AdsConfig.setSubscriptionStatus(false)
                        callback.invoke(false)
                    }
                    // Runs after either branch of a successful response and publishes whatever
                    // isSubscribed now returns.
                    InsiderLogger.instance.currentUser().setBooleanAttribute("kompascomplus", AdsConfig.isSubscribed())
                }
            }

            else -> {
                // For other kinds, first gets true when the body's content fields contain a status
                // key, and false otherwise, including for a null body. second receives an
                // ApiResponse when reading the body throws or the HTTP response failed.
                val profileSuccessCallback = this.second as ProfileSuccessCallback
                val profileSuccessCallback2 = this.first as ProfileSuccessCallback
                if (BundleFactory.isSuccessfulResponse(call, response)) {
                    try {
                        val adsResponse = response.body() as AdsResponse?
                        if (adsResponse != null && adsResponse.content().fields.containsKey("status")) {
                            profileSuccessCallback2.invoke(true)
                        } else {
                            profileSuccessCallback2.invoke(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogTree.error(arrayOf<Any>())
                        profileSuccessCallback.invoke(ApiResponse(response.code(), CallUtils.endpoint(call), e.toString()))
                    }
                } else {
                    LogTree.error(arrayOf<Any>())
                    profileSuccessCallback.invoke(ApiResponse(response.code(), CallUtils.endpoint(call), StringUtils.withPrefix(response.code(), "Code ")))
                }
            }
        }
    }

    /**
     * Reads the calling thread's value stored by isNavButtonSelected, and a thread that never
     * stored one gets null. No lock is taken, so the read sees the map snapshot current at the
     * get.
     */
    fun getResources(): Any? {
        val threadId = ResultUtils.currentThreadId()
        if (threadId == MainThread.ID) {
            return this.third
        }
        val map = (this.first as AtomicReference<*>).get() as ThreadMap
        val index = map.indexOf(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    /**
     * Resolves a color attribute, preferring the resource id so ColorResources can load it with
     * the holder's context. A missing attribute, an id of 0 or a null result falls back to the
     * TypedArray's own value, which may itself be null.
     */
    fun normalize(index: Int): ColorStateList? {
        val attributes = this.second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ColorResources.getColorStateList(resourceId, this.first as Context)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Follows the same order as normalize, except that a non-zero resource id returns
     * BundleBuilder's result directly, with no fallback if it is null.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = this.second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return BundleBuilder.getDrawable(resourceId, this.first as Context)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Drops the cached pre-21 buffer arrays and then releases the codec. Codec calls on this
     * holder fail afterwards.
     */
    override fun release() {
        this.second = null
        this.third = null
        (this.first as MediaCodec).release()
    }

    /**
     * Only resource references are used. Without a value, or with a resource id of 0, the result
     * is null, and inline values are never read. The DrawableManager singleton is locked while
     * loading.
     */
    fun setSelectedIcon(iconRegistry: Int): Drawable? {
        if ((this.second as TypedArray).hasValue(iconRegistry)) {
            val loader: Int = (this.second as TypedArray).getResourceId(iconRegistry, 0)
            if (loader != 0) {
                val manager: DrawableManager = DrawableManager.get()
                val context: Context = this.first as Context
                synchronized(manager) {
                    return manager.resourceManager.getDrawable(context, loader, true)
                }
            }
        }
        return null
    }

    /**
     * Loads a font resource referenced by the attribute. The TypedValue in third is created on
     * first use and reused by later calls. A missing reference or a restricted context gives null.
     */
    fun setSelectedSymbol(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId: Int = (this.second as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (this.third == null) {
                this.third = TypedValue()
            }
            val context = this.first as Context
            val value = this.third as TypedValue
            if (!context.isRestricted) {
                return FontResources.loadFont(context, resourceId, value, style, callback, true, false)
            }
        }
        return null
    }

    /**
     * Looks up the SystemIdInfo row for a work spec id, binding SQL NULL when the id is null. Only
     * the first row is read, and no row gives null. The cursor is closed and the query released
     * even when reading throws.
     */
    fun getVideoMimeType(workSpecId: String?): SystemIdEntry? {
        val database = this.first as WorkDatabase_Impl
        val query = SqlQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        database.assertNotSuspendingTransaction()
        // The getColumnIndexOrThrow calls below fail if the column aliases in the SELECT are
        // changed without updating them.
        val cursor: Cursor = QueryUtils.query(database, query)
        val entry: SystemIdEntry?
        try {
            val workSpecIdIndex: Int = BundleBuilder.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdIndex: Int = BundleBuilder.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                entry = SystemIdEntry(cursor.getString(workSpecIdIndex), cursor.getInt(systemIdIndex))
            } else {
                entry = null
            }
        } finally {
            cursor.close()
            query.release()
        }
        return entry
    }

    /**
     * Inserts the entry through the shared InsertAdapter in its own transaction. An exception from
     * insert skips setTransactionSuccessful, so endTransaction rolls the insert back.
     */
    fun setCurrentNestedScrollViewY(entry: SystemIdEntry) {
        val database = this.first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (this.second as InsertAdapter).insert(entry)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Tells whether this holder's source, or any ancestor's source, now holds a different object
     * from the one captured at construction. The comparison is by identity, so an equal but new
     * object counts as changed. Example: if holder A has parent B and A's value is unchanged,
     * A.isChanged() returns B.isChanged().
     */
    fun isChanged(): Boolean {
        if ((this.first as ValueSource).value === this.third) {
            val parent = this.second as ObjectHolder?
            if (parent == null || !parent.isChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Dispatches a lifecycle event. A runnable still held from the previous call is run directly
     * first. A new one is then stored in third and posted at the front of the main queue, ahead of
     * messages already waiting.
     */
    fun obj(event: LifecycleEvent) {
        val pending = this.third as DispatchRunnable?
        if (pending != null) {
            pending.run()
        }
        val runnable = DispatchRunnable(this.first as CookieTable, event)
        this.third = runnable
        (this.second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Handles a failed WebView creation: it logs the failure, updates the zzcn loader and calls
     * zza on each zzcm in the list taken from it.
     */
    override fun zza(th: Throwable) {
        zzfh.zzc("WebView creation failed", th)
        val loader = this.first as zzcn
        loader.h = true
        val list = zzqz.zzk(loader.g)
        val size = list.size
        for (i in 0 until size) {
            (list[i] as zzcm).zza()
        }
    }

    /**
     * Sets up the created WebView for the ad bridge. It enables JavaScript, DOM storage and
     * playback without a user gesture, accepts first- and third-party cookies, picks a message
     * transport, builds the bridge URL from the BridgeConfiguration and loads it.
     */
    override fun zzb(createWebView: Any?) {
        val view = createWebView as WebView
        val bridgeConfiguration = this.third as BridgeConfiguration
        val loader = this.first as zzcn
        val context = this.second as Context
        view.setBackgroundColor(0)
        view.settings.mixedContentMode = 0
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webChromeClient = WebChromeClient()
        view.setOnTouchListener(loader.f)
        view.settings.mediaPlaybackRequiresUserGesture = false
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(view, true)
        // "4" when the page can talk over a web message listener, "0" for the AFMA fallback
        val messageTransport: String = if (WebFeatures.isSupported("WEB_MESSAGE_LISTENER")) {
            try {
                val uri: Uri = bridgeConfiguration.baseUri()
                val origin = uri.scheme + "://" + uri.host
                val allowedOrigin = if (uri.port != -1) origin + ":" + uri.port else origin
                val listener = BridgeMessageListener(loader, 8)
                WebMessaging.addWebMessageListener(view, "androidWebViewCompatSender", zzre.zzk(allowedOrigin), listener)
                "4"
            } catch (th: Throwable) {
                zzfh.zzc("Failed to add web message listener to the WebView, falling back to use AFMA.", th)
                "0"
            }
        } else {
            "0"
        }
        val controller = loader.e
        // Page navigation callbacks go to a BridgeWebViewClient bound to the same loader.
        view.webViewClient = BridgeWebViewClient(loader, controller)
        val webViewWrapper = zzfj.zza(context, view)
        // The URL carries fixed SDK identifiers plus the language, package name and page
        // correlator from the configuration. mt records which transport was chosen above.
        val builder: Uri.Builder = bridgeConfiguration.baseUri().buildUpon().appendQueryParameter("sdk_version", "a.3.39.0")
            .appendQueryParameter("hl", bridgeConfiguration.language()).appendQueryParameter("omv", "1.5.2-google_20241009")
            .appendQueryParameter("app", bridgeConfiguration.packageName()).appendQueryParameter("sswv_dai", "false")
            .appendQueryParameter("page_correlator", bridgeConfiguration.pageCorrelator().toString())
        builder.appendQueryParameter("mt", messageTransport)
        // When a testing configuration is present, it is serialized into tcnfp. Forced experiment
        // ids are joined with commas into the fragment, so ids 1 and 2 give "#deid=1,2".
        if (bridgeConfiguration.testingConfiguration().zza()) {
            val configuration = bridgeConfiguration.testingConfiguration().zzb() as TestingConfiguration
            val serializerBuilder = zzvk()
            serializerBuilder.zzb(zzph())
            serializerBuilder.zzf(zzpg())
            builder.appendQueryParameter("tcnfp", serializerBuilder.zze().zzd(configuration))
            val experimentIds: zzqz<Int>? = configuration.forceExperimentIds()
            if (experimentIds != null && !experimentIds.isEmpty()) {
                val iterator = experimentIds.iterator()
                val joined = StringBuilder()
                try {
                    zzpm.zzb(joined, iterator, ",")
                } catch (e: IOException) {
                    // If ErrorUtils.rethrow returns, the method still stops here, before loadUrl,
                    // so the page is not loaded.
                    ErrorUtils.rethrow(e)
                    return
                }
                builder.encodedFragment("deid=" + joined.toString())
            }
        }
        // The URL is only loaded at this point. The view and its wrapper are then stored on the
        // loader through zzpq.zzg.
        view.loadUrl(builder.build().toString())
        loader.a = zzpq.zzg(BridgeSession(view, webViewWrapper))
    }

    /**
     * Creates a new ContextBoundService on each call. It asks the factories in first and second
     * for fresh objects and takes the context from the delegate in third.
     */
    override fun createBridge(): Any {
        val dependency = (this.first as Factory).createBridge()
        val config = (this.second as Factory).createBridge() as ServiceConfig
        val context = ((this.third as DelegateHolder).delegate as ContextHolder).context
        return ContextBoundService(dependency as ServiceDependency, config, context)
    }

    /**
     * Hands a RefreshTask bound to this holder to the client in third, passing 2 as runTask's
     * first argument.
     */
    override fun onRefresh() {
        (this.third as InsiderClient).runTask(2, RefreshTask(this, 7))
    }

    override fun setParameters2(bundle: Bundle) {
        (this.first as MediaCodec).setParameters(bundle)
    }

    companion object {

        /**
         * Process-wide holder slot, null until assigned. Nothing here assigns it.
         */
        @JvmField
        var instance: ObjectHolder? = null

        /**
         * Inflates share_platform_item without a parent. It binds the name TextView and the
         * thumbnail image into a kind-2 holder whose first slot is the root LinearLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ObjectHolder? {
            val view: View = inflater.inflate(R.layout.share_platform_item, null, false)
            // id tracks the view being looked up, so the failure message names the first missing
            // one. A missing name reports sharePlatformName, and a missing thumbnail reports
            // sharePlatformThumbnail.
            var id = R.id.sharePlatformName
            val nameView = ViewBindingUtils.findChildViewById(R.id.sharePlatformName, view) as TextView?
            if (nameView != null) {
                id = R.id.sharePlatformThumbnail
                val thumbnailView = ViewBindingUtils.findChildViewById(R.id.sharePlatformThumbnail, view) as ShapeableImageView?
                if (thumbnailView != null) {
                    return ObjectHolder(view as LinearLayout, nameView, thumbnailView, 2)
                }
            }
            // Failures.fail receives the message, and null is returned if it does not throw.
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ObjectHolder {
            // Reads the requested attributes with no default style resource. The caller must call
            // recycle on the result when done.
            return ObjectHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}
