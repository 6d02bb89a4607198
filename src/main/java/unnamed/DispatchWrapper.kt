/*
 * Serves as one object that can fill many roles: stream source, Retrofit callback, install
 * referrer listener, registry operation, listener forwarder and Messenger sender. Its behavior
 * comes from kind plus the two untyped slots delegate and payload. Each constructor fixes kind,
 * either from its argument or as a constant, and fills the slots. Each method then casts the slots
 * to the types it needs, so a caller must use only the methods that match the constructor that
 * built the instance. Only collect, onFailure, onResponse and toString branch on kind, and the
 * other methods depend on the slot types alone.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.belneza.kompas.official.MainActivity

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import kotlin.coroutines.coroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DispatchWrapper : StreamSource, Callback<Any?>, StreamListener, PendingOperation, EntryFilter, KeyComparator,
    InstallReferrerStateListener, ResultObserver {
    /**
     * Read by collect, onFailure, onResponse and toString; the rest of the methods never look at
     * it.
     */
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /**
     * Mutable: clear() nulls both slots, and getSnapshot fills payload lazily.
     */
    @JvmField
    var payload: Any? = null

    /**
     * For kind 0, runs the delegate action against a collector that carries the caller's coroutine
     * context, then collects payload straight into q. For every other kind, payload's values pass
     * through a ForwardingCollector built with the delegate function.
     */
    override suspend fun collect(q: StreamCollector) {
        when (this.kind) {
            0 -> {
                val collector = ContextCheckingCollector(q, coroutineContext)
                try {
                    (this.delegate as CollectorAction).invoke(collector)
                } finally {
                    // Runs even when the action throws; in that case the exception propagates and
                    // payload is never collected.
                    collector.releaseIntercepted()
                }
                (this.payload as StreamSource).collect(q)
            }

            else -> {
                val flag = MatchFlag(0)
                (this.payload as StreamSource).collect(ForwardingCollector(flag, q, this.delegate as Function2<*, *, *>, 2))
            }
        }
    }

    /**
     * Updates the entry only when one is found, but complete(payload) runs either way, so a
     * missing entry still yields a result.
     */
    override fun apply(): OperationResult {
        val registry: EntryRegistry = this.delegate as EntryRegistry
        val entry: RegistryEntry? = findEntry()
        if (entry != null) {
            registry.update(entry, false)
        }
        return registry.complete(this.payload)
    }

    override fun onBind(ls: Disposable2) {
        DisposableSlots.attach(this.payload as DisposableReference, ls)
    }

    fun clear() {
        this.delegate = null
        this.payload = null
    }

    /**
     * Cancels only when the entry exists and has a handler; otherwise it does nothing.
     */
    override fun cancel() {
        if (findEntry()?.handler != null) {
            EntryRegistry.cancel(this.delegate as EntryRegistry, this.payload)
        }
    }

    fun flushQueue() {
        val mediaConnectionBase: MediaConnectionBase = this.payload as MediaConnectionBase
        val iInterface: IInterface? = mediaConnectionBase.sessionBinder
        // The command is sent only to a live session binder, and a RemoteException is logged as a
        // warning instead of being rethrown.
        if (iInterface != null && iInterface.asBinder().isBinderAlive()) {
            try {
                mediaConnectionBase.sessionBinder.flushCommandQueue(mediaConnectionBase.controllerStub)
            } catch (e: RemoteException) {
                LogUtil.warn("MCImplBase", "Error in sending flushCommandQueue", e)
            }
        }
    }

    /**
     * A missing entry or a missing handler both count as finished.
     */
    override fun isFinished(): Boolean {
        val handler: EntryHandler? = findEntry()?.handler
        if (handler != null) {
            return handler.isDone()
        }
        return true
    }

    /**
     * Runs the handler only while it exists and is not done, with the current snapshot made
     * current and then restored in finally even if handle throws; in every other case it returns
     * true.
     */
    override fun dispatch(gk: ModuleSetup): Boolean {
        val handler: EntryHandler? = findEntry()?.handler
        if (handler != null && !handler.isDone()) {
            val snapshot = SnapshotScope.current()
            val observer = snapshot?.readObserver()
            val previous = SnapshotScope.makeCurrent(snapshot)
            try {
                return handler.handle(gk)
            } finally {
                SnapshotScope.restore(snapshot, previous, observer)
            }
        }
        return true
    }

    fun getCurrentState(): EntryState {
        return (this.payload as ObservableValue).value as EntryState
    }

    /**
     * Two lookups: payload gives the key through keyIndex, and that key gives the entry through
     * entries; a miss at either step yields null.
     */
    fun findEntry(): RegistryEntry? {
        val registry = this.delegate as EntryRegistry
        val key = registry.keyIndex.get(this.payload) as EntryKey?
        if (key != null) {
            return registry.entries.get(key) as RegistryEntry?
        }
        return null
    }

    /**
     * Synchronized so concurrent first calls build only one copy. The first call copies the
     * delegate map into an unmodifiable map cached in payload, so later changes to the delegate
     * map do not appear in the snapshot.
     */
    @Synchronized
    fun getSnapshot(): Map<*, *> {
        if (this.payload == null) {
            this.payload = Collections.unmodifiableMap<Any?, Any?>(HashMap<Any?, Any?>(this.delegate as HashMap<*, *>))
        }
        return this.payload as Map<*, *>
    }

    fun hasPermission(to: CallerInfo, str: String): Boolean {
        val pid: Int = to.pid
        val context = this.delegate as Context
        // A negative pid switches to the package-level check by packageName. A result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        return (if (pid < 0) context.packageManager.checkPermission(str, to.packageName) else context.checkPermission(str, pid, to.uid)) == 0
    }

    @Throws(RemoteException::class)
    fun sendMessage(
        what: Int,
        bundle: Bundle?,
        replyTo: Messenger?
    ) {
        val messenger: Messenger = this.delegate as Messenger
        // Sends nothing if the remote binder is dead. A RemoteException from send propagates to
        // the caller.
        if (messenger.binder.isBinderAlive) {
            val obtain: Message = Message.obtain()
            obtain.what = what
            obtain.arg1 = 1
            // Without a bundle the message keeps the default data that Message.obtain() supplies.
            if (bundle != null) {
                obtain.data = bundle
            }
            obtain.replyTo = replyTo
            messenger.send(obtain);
        }
    }

    override fun dispatchEvent(xt: MessageHeaders) {
        (this.delegate as StreamListener).dispatchEvent(xt);
    }

    /**
     * Walks the linked set in insertion order and keeps at most 7 elements per selected key,
     * removing the rest. Counts are cleared first, so each call counts from scratch.
     */
    override fun pruneEntries(m: TrackedSet) {
        val counts = this.payload as KeyCountMap
        counts.clear()
        val storage = m.backing as LinkedSetStorage
        val elements = storage.elements
        val links = storage.links
        var index = storage.head
        // Int.MAX_VALUE marks the end of the chain. next is read before any removal, so removing
        // the current element does not break the walk.
        while (index != Int.MAX_VALUE) {
            // the next index in insertion order is packed into bits 31..61 of the link
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (this.delegate as KeySelector).select(element)
            val slot = counts.findKeyIndex(key)
            var count: Int = if (slot >= 0) counts.values[slot] else 0
            // Example: seven elements with key k raise the count from 1 to 7, and the eighth finds
            // 7 and is removed. The count stays at 7, so every later element with k is removed
            // too.
            if (count == 7) {
                m.remove(element)
            } else {
                count++
                counts.store(count, key)
            }
            index = next
        }
    }

    override fun drain() {
        (this.delegate as StreamListener).drain();
    }

    override fun isEqualKey(
        key: Any?,
        key2: Any?
    ): Boolean {
        val selector = this.delegate as KeySelector
        // Two keys are equal when the selector maps them to values that compare equal with ==.
        return selector.select(key) == selector.select(key2)
    }

    override fun onComplete() {
        (this.delegate as ResultObserver).onComplete()
    }

    override fun onError(e: Throwable?) {
        (this.delegate as ResultObserver).onError(e)
    }

    override fun onFailure(
        call: Call<Any?>,
        th: Throwable
    ) {
        // Kinds 12 and 13 report an ApiCallFailureLogger with code 503 and the throwable's
        // message, which becomes the string "null" when absent. Kind 12 reports through payload
        // and kind 13 through delegate.
        when (this.kind) {
            12 -> {
                Logger4.debug(*arrayOfNulls<Any>(0))
                val function1 = this.payload as Function1<Any?, Any?>
                function1.invoke(
                    ApiCallFailureLogger(
                        503,
                        AnalyticsLogger.requestPath(call),
                        th.message.toString()
                    )
                )
            }

            13 -> {
                Logger4.debug(*arrayOfNulls<Any>(0))
                (this.delegate as Function1<Any?, Any?>).invoke(
                    ApiCallFailureLogger(
                        503,
                        AnalyticsLogger.requestPath(call),
                        th.message.toString()
                    )
                )
            }

            else -> {
                (this.delegate as PendingRequest).inProgress = false
                // For the other kinds, the only lasting effect is clearing inProgress.
                Logger4.debug(*arrayOfNulls<Any>(0))
                call.request().url().toString()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(i: Int) {
        val installReferrerClient: InstallReferrerClient =
            this.delegate as InstallReferrerClient
        // 0 is InstallReferrerClient.InstallReferrerResponse.OK. For any other code nothing
        // happens, and the connection is not ended here.
        if (i == 0) {
            try {
                val details: ReferrerDetails = installReferrerClient.installReferrer
                details.installReferrer
                    .let { referrer ->
                        val mainActivity: MainActivity = this.payload as MainActivity
                        // The referrer is handed to the activity on its main looper, and the
                        // preference flag is then saved with apply, which writes asynchronously.
                        Handler(mainActivity.mainLooper).post(RunnableTask(10, referrer, mainActivity))
                        val preferences: SharedPreferences = AppPreferences.preferences
                        preferences.edit().let { edit ->
                            edit.putBoolean("checkedInstallReferrer", true)
                            edit.apply()
                        }
                    }
                // If reading the referrer throws RemoteException, this call is skipped and the
                // trace is printed.
                installReferrerClient.endConnection()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (this.kind) {
            12 -> {
                // Kind 12: success invokes the delegate with no arguments; otherwise payload gets
                // a failure record whose message is built from the response code.
                if (StringHelpers.isSuccessfulResponse(call, response)) {
                    (this.delegate as Function0<*>).invoke()
                    return
                }

                Logger4.debug(*arrayOfNulls<Any>(0))

                val function1 = this.payload as Function1<Any?, Any?>
                function1.invoke(
                    ApiCallFailureLogger(
                        response.code(),
                        AnalyticsLogger.requestPath(call),
                        HashUtils.concat(response.code(), "Code ")
                    )
                )
            }

            13 -> {
                val function1 = this.delegate as Function1<Any?, Any?>
                // Kind 13: a null body calls neither callback. Exceptions from the cast or from
                // the success callback are reported as failures with e.toString().
                if (StringHelpers.isSuccessfulResponse(call, response)) {
                    try {
                        (response.body() as PairResponse?)?.let { result ->
                            (this.payload as Function2<Any?, Any?, Any?>).invoke(result.primary(), result.secondary())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger4.debug(*arrayOfNulls<Any>(0))
                        function1.invoke(
                            ApiCallFailureLogger(
                                response.code(),
                                AnalyticsLogger.requestPath(call),
                                e.toString()
                            )
                        )
                    }
                } else {
                    Logger4.debug(*arrayOfNulls<Any>(0))
                    function1.invoke(
                        ApiCallFailureLogger(
                            response.code(),
                            AnalyticsLogger.requestPath(call),
                            HashUtils.concat(response.code(), "Code ")
                        )
                    )
                }
            }

            else -> {
                val pendingRequest: PendingRequest = this.delegate as PendingRequest
                if (StringHelpers.isSuccessfulResponse(call, response)) {
                    try {
                        // Other kinds: the consumer runs only when the body contains order_id, and
                        // gets "" if that value yields null. inProgress is cleared on both the
                        // success path and the failure path.
                        val body: AdsResponse? = response.body() as AdsResponse?
                        if (body != null && body.asObject().members.containsKey("order_id")) {
                            val orderId: AdsResponse? = body.asObject().get("order_id")
                            val value: String? = orderId?.asString()
                            (this.payload as StringConsumer).invoke(value ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger4.debug(*arrayOfNulls<Any>(0))
                        response.code()
                        call.request().url().toString()
                        e.toString()
                    }
                    pendingRequest.inProgress = false
                    return
                }

                val errorBody: ResponseBody? = response.errorBody()
                errorBody?.string()
                pendingRequest.inProgress = false
                Logger4.debug(*arrayOfNulls<Any>(0))
                response.code()
                response.message()
                response.code()
                call.request().url().toString()
                response.code()
            }
        }
    }

    override fun onSuccess(t: Any?) {
        (this.delegate as ResultObserver).onSuccess(t)
    }

    override fun onStatus(status: CallStatus, progress: ProgressState, xt: MessageHeaders) {
        // Calls onDispose on the success counter when the status is OK and on the failure counter
        // otherwise, then forwards the call to the delegate listener.
        val counters: StatusCounters = ((this.payload as FragmentIndexBinding2).content as ReportCommentBinding).counters
        if (status.isOk()) {
            (counters.successCounter as Counter).onDispose()
        } else {
            (counters.failureCounter as Counter).onDispose()
        }
        (this.delegate as StreamListener).onStatus(status, progress, xt);
    }

    override fun process(ph: DelegatingHolder2?) {
        (this.delegate as StreamListener).process(ph)
    }

    override fun toString(): String {
        when (this.kind) {
            15 -> {
                // Kind 15 describes the object with its delegate listener labeled "delegate".
                val description = ObjectDescriptions.describe(this)
                description.addObject(
                    this.delegate as StreamListener,
                    "delegate"
                )
                return description.toString()
            }

            20 -> {
                // Kind 20 lists each node after the sentinel head as {key:valueCount}. For
                // example, two nodes give "LinkedMultimap( {a:2}, {b:1} )", and an empty list
                // gives "LinkedMultimap(  )".
                val sb: StringBuilder = StringBuilder("LinkedMultimap( ")
                val head: CircularListNode = this.delegate as CircularListNode
                var node: CircularListNode = head.next
                while (node !== head) {
                    sb.append('{')
                        .append(node.key)
                        .append(':')
                        .append(node.values?.size ?: 0)
                        .append('}')
                    node = node.next
                    if (node !== head) {
                        sb.append(", ")
                    }
                }
                return sb.append(" )").toString()
            }
        }
        return super.toString()
    }

    /**
     * Builds parallel int and float arrays of list's size. list1 must be at least as long, and the
     * elements must be Int and Float, or the loop throws.
     */
    constructor(list: ArrayList<*>, list1: ArrayList<*>) {
        this.kind = 6
        val size = list.size
        this.delegate = IntArray(size)
        this.payload = FloatArray(size)
        for (i in 0 until size) {
            (this.delegate as IntArray)[i] = list[i] as Int
            (this.payload as FloatArray)[i] = list1[i] as Float
        }
    }

    /**
     * This overload stores o in payload and o1 in delegate, the reverse of the (i, o, o1)
     * constructor. The flag z is not used.
     */
    constructor(i: Int, o: Any?, o1: Any?, z: Boolean) {
        this.kind = i
        this.payload = o
        this.delegate = o1
    }

    constructor(i: Int, z: Boolean) {
        this.kind = i
    }

    /**
     * group is not stored; view goes to delegate and view1 to payload.
     */
    constructor(
        group: ViewGroup?,
        view: View?,
        view1: View?,
        i: Int,
    ) {
        this.kind = i
        this.delegate = view
        this.payload = view1
    }

    /**
     * Kind 29 pairs a ComponentWrapper in delegate with an IndexedCache(3) in payload.
     */
    constructor(dg: ComponentConfig?) {
        this.kind = 29
        val wrapper = ComponentWrapper(dg)
        this.payload = IndexedCache(3)
        this.delegate = wrapper
    }

    constructor(c: EntryKey?, ng: EntryState?) {
        this.kind = 16
        this.delegate = c
        this.payload = androidx.compose.runtime.d.h(ng)
    }

    constructor(c: CallStatus?, b: Any?) {
        this.kind = 14
        // A null status is rejected through AmplificationUtils.checkNotNull under the label
        // "status".
        AmplificationUtils.checkNotNull(c, "status")
        this.delegate = c
        this.payload = b
    }

    /**
     * Kind 13: delegate is the failure callback and payload the two-argument success callback used
     * by onResponse. si is not stored.
     */
    constructor(c: Function1<*, *>?, si: ContentRequester?, b: Function2<*, *, *>?) {
        this.kind = 13
        this.delegate = c
        this.payload = b
    }

    /**
     * Kind 20 starts with a self-contained sentinel node for toString's walk; every kind other
     * than 19 and 20 gets an empty HashMap in delegate.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            19 -> this.payload = androidx.compose.runtime.d.h(false)
            20 -> {
                this.delegate = CircularListNode(null)
                this.payload = HashMap<Any?, Any?>()
            }

            else -> this.delegate = HashMap<Any?, Any?>()
        }
    }

    /**
     * Takes the else branches of onResponse and onFailure, with the PendingRequest in delegate and
     * the order-id consumer in payload; n is not stored.
     */
    constructor(c: PendingRequest?, b: StringConsumer?, n: RequestContext?) {
        this.kind = 27
        this.delegate = c
        this.payload = b
    }

    /**
     * Kind 18 is the shape that pruneEntries and isEqualKey expect: a KeySelector in delegate and
     * an empty KeyCountMap in payload.
     */
    constructor(c: KeySelector?) {
        this.kind = 18
        this.delegate = c
        KeyCountMaps.defaultMap
        this.payload = KeyCountMap()
    }

    constructor(i: Int, o: Any?, o1: Any?) {
        this.kind = i
        this.delegate = o
        this.payload = o1
    }

    /**
     * Same kind-6 layout as the list constructor, with fixed evenly spaced fractions: 0 and 1
     * here, and 0, 0.5 and 1 in the three-value overload.
     */
    constructor(i: Int, i1: Int) {
        this.kind = 6
        this.delegate = intArrayOf(i, i1)
        this.payload = floatArrayOf(0.0f, 1.0f)
    }

    constructor(i: Int, i1: Int, i2: Int) {
        this.kind = 6
        this.delegate = intArrayOf(i, i1, i2)
        this.payload = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 24: sendMessage sends through this Messenger.
     */
    constructor(binder: IBinder?, b: Bundle?) {
        this.kind = 24
        this.delegate = Messenger(binder)
        this.payload = b
    }

    constructor(b: MediaConnectionBase?, looper: Looper) {
        this.kind = 25
        this.payload = b
        // The handler runs on the given looper and passes messages to a MessageHandler built with
        // this instance.
        this.delegate = Handler(looper, MessageHandler(this, 2))
    }
}
