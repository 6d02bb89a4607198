/*
 * Adapts one untyped delegate to many unrelated callback, parser and helper interfaces. Each
 * method casts delegate to the type it needs, so only methods that match the object passed in can
 * run, and the others fail with a ClassCastException. The variant chosen at construction tags the
 * wrapper, and the Retrofit callbacks branch on it to decide how a response is handled. Parsing,
 * pointer tracking and analytics helpers keep their state inside the delegate, so repeated calls
 * on one instance build on earlier ones, and the analytics helpers share buildMessage for their
 * message fields.
 */
package unnamed

import android.graphics.Region
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.belneza.kompas.official.reportcomment.ReportCommentFragment
import com.belneza.kompas.official.subscription.status.CheckUserIdResponse
import com.google.android.gms.internal.play_billing.zzca
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class TaggedDelegate(
    val delegate: Any?,
    val variant: Int,
) : Callback<Any>, ResultListener, BiTransform, CueTimeline, BillingStateListener, CueParser,
    Transform, TimestampProvider, SingleResultObserver<Any?>, SplitStrategy, ViewCommand,
    OnCompleteListener<Any>, MenuCallback, AnimationsByIndex {

    /**
     * Builds the delegate from the variant. 16 gives an empty LongKeyedMap for produce, 22 an
     * empty Region for setBounds, and any other value a ParsableBytes reader for parse.
     */
    constructor(variant: Int) : this(
        when (variant) {
            16 -> LongKeyedMap(null)
            22 -> Region()
            else -> ParsableBytes()
        },
        variant,
    )

    /**
     * Variant 23 stores the observer as the delegate, so onSubscribe, onSuccess and onError
     * forward to it.
     */
    constructor(source: DoOnErrorSingle, observer: SingleResultObserver<Any?>) : this(observer, 23)

    /**
     * Variant 18 stores the holder's cues as the delegate, and getItems later returns that same
     * object as the cue list.
     */
    constructor(holder: CueListHolder) : this(holder.cues as zzca<*>, 18)

    /**
     * Variant 29 builds one FloatSpring per threshold, all with the same damping and stiffness.
     * For example, a vector of size 3 gives three springs that get(0) to get(2) return.
     */
    constructor(dampingRatio: Float, stiffness: Float, thresholds: AnimVector) : this(
        Array(thresholds.size()) { FloatSpring(dampingRatio, stiffness, thresholds.get(it)) },
        29,
    )

    /**
     * Each call starts a fresh SplitIterator at index 0 over the whole sequence, with this object
     * as its strategy.
     */
    override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(this, splitter, sequence, 0)
    }

    override fun apply(o: Any?): Any? {
        // The single input is wrapped in a one-element array for the zip source's array function,
        // and a null result is passed to requireNonNull with the zipper message.
        val result = ((delegate as ZipSource).zipper as ArrayFunction).apply(arrayOf(o))
        CommonUtils.requireNonNull(result, "The zipper returned a null value")
        return result
    }

    override fun onSubscribe(d: SubscriptionHandle) {
        (delegate as SingleResultObserver<Any?>).onSubscribe(d)
    }

    override fun nextEventIndex(timeUs: Long): Int {
        // Together with eventTime 0 and eventCount 1, this makes the timeline a single event, and
        // getItems gives the same list for any time.
        return -1
    }

    override fun getItems(timeUs: Long): List<Any?> {
        // The delegate is returned by a plain cast, so callers receive the stored list itself.
        return delegate as List<Any?>
    }

    override fun combine(o: Any?, o1: Any?): Any? {
        // The first argument is ignored; only the second goes through the delegate function.
        return (delegate as ValueFunction).apply(o1)
    }

    override fun eventTime(index: Int): Long {
        return 0L
    }

    override fun get(i: Int): FloatAnimSpec {
        return (delegate as Array<FloatSpring>)[i]
    }

    override fun time(): Long {
        return (delegate as TimedEntry).time
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: CueSink) {
        val reader = delegate as ParsableBytes
        // The reader is reset over data with offset plus length and then moved to offset, so
        // reading starts at the sample's first byte.
        reader.reset(length + offset, data)
        reader.setPosition(offset)
        val cues = ArrayList<Any?>()
        // Each top-level box starts with a 4-byte size that counts its own 8-byte header, followed
        // by a 4-byte type.
        while (reader.bytesLeft() > 0) {
            // The header-length test goes to checkInput before the two ints are read, so fewer
            // than 8 trailing bytes are caught here.
            ParseChecks.checkInput(reader.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            var boxSize = reader.readInt()
            // 'vttc' box
            if (reader.readInt() == 1987343459) {
                // After the header is removed, boxSize counts only child bytes. For example, a
                // 40-byte box leaves 32 bytes of children.
                boxSize -= 8
                var text: CharSequence? = null
                var builder: CueBuilder? = null
                while (boxSize > 0) {
                    // Children use the same 8-byte size and type header as the outer box.
                    ParseChecks.checkInput(boxSize >= 8, "Incomplete vtt cue box header found.")
                    val childSize = reader.readInt()
                    val childType = reader.readInt()
                    boxSize -= 8
                    // The payload excludes the child header. For example, a 20-byte child has 12
                    // payload bytes, decoded as UTF-8 straight from the reader's buffer and then
                    // skipped.
                    val payloadLength = childSize - 8
                    val payload = String(reader.data, reader.position, payloadLength, StandardCharsets.UTF_8)
                    reader.skipBytes(payloadLength)
                    boxSize -= payloadLength
                    // 'sttg' box: cue settings
                    if (childType == 1937011815) {
                        val settings = CueSettings()
                        VttCueParser.parseSettings(payload, settings)
                        builder = settings.toBuilder()
                        // Settings from this child are kept in builder for use after the loop;
                        // continue only moves on to the next child.
                        continue
                    }
                    // 'payl' box: cue text
                    if (childType == 1885436268) {
                        // A later text child overwrites an earlier one. Children of any other type
                        // are consumed and ignored, since their payload was already skipped.
                        text = VttCueParser.parseText(null, payload.trim(), Collections.EMPTY_LIST)
                    }
                }
                if (text == null) {
                    // A box with no text child still yields a cue, with empty text.
                    text = ""
                }
                val cue: TextCue
                // When a settings child was seen, its builder is kept and only text and image are
                // replaced. Otherwise a default CueSettings supplies the layout.
                if (builder != null) {
                    builder.text = text
                    builder.image = null
                    cue = builder.build()
                } else {
                    val settings = CueSettings()
                    settings.text = text
                    cue = settings.toBuilder().build()
                }
                cues.add(cue)
                continue
            }
            boxSize -= 8
            // Any other top-level box is skipped whole. Its header was already read, so only size
            // minus 8 bytes remain.
            reader.skipBytes(boxSize)
        }
        // start and end times left unset
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun eventCount(): Int {
        return 1
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = delegate as Toolbar
        val presenter = toolbar.a.t
        // The MenuPreparer list is walked only when the presenter is null or presenter.m() returns
        // false. After that, the toolbar's callback, if set, is told of the mode change in every
        // case.
        if (presenter == null || !presenter.m()) {
            for (provider in toolbar.G.b as CopyOnWriteArrayList<MenuPreparer>) {
                provider.onPrepareMenu(menu)
            }
        }
        val callback = toolbar.O
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    fun hideKeyboard() {
        // The keyboard is hidden for the delegate view's window token; a null delegate does
        // nothing.
        val focused = delegate as View?
        if (focused != null) {
            val imm = focused.context
                .getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }

    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<View>
        // When behavior.w(view) returns false, nothing moves and false is returned.
        val canSwipe = behavior.w(view)
        var rtl = 0
        if (canSwipe) {
            if (view.layoutDirection == 1) {
                rtl = 1
            }
            val direction = behavior.e
            // Direction 0 in a right-to-left layout, or direction 1 in a left-to-right one, moves
            // left; any other combination moves right. For example, a 300 px view with direction 1
            // and left-to-right layout shifts by -300.
            val offset = if (direction == 0 && rtl != 0 || direction == 1 && rtl == 0) -view.width else view.width
            view.offsetLeftAndRight(offset)
            // The view is moved off by its full width and made fully transparent before the
            // listener, if any, is told of the dismissal.
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.tree.logNotice(arrayOf())
    }

    override fun onBillingSetupFinished(result: BillingOutcome) {
        // Only response code 0 continues: loading is set to true and package data is requested
        // with two PackageDataCallback objects tagged 0 and 1.
        if (result.responseCode == 0) {
            val value = (delegate as ObSubscriptionFragment).viewModelLazy.value as SubscriptionViewModel
            value.loading.update(true)
            value.repository.getPackageData(PackageDataCallback(value, 0), PackageDataCallback(value, 1))
        }
    }

    override fun onComplete(task: Task<Any>) {
        val continuation = delegate as Continuation2
        val exception = task.exception
        // The exception is checked first, so a failed task resumes with Failure even if it is also
        // cancelled. A cancelled task without an exception cancels the continuation; otherwise the
        // result resumes it.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.result)
            return
        }
        continuation.resumeWith(Failure(exception))
    }

    override fun onError(t: Throwable) {
        var t = t
        // If the handler call throws, throwIfFatal sees the new throwable first. A non-fatal one
        // is then combined with the original, so the observer receives a single CombinedException
        // carrying both.
        try {
            InAppMessageStreamManager.t(t)
        } catch (throwable: Throwable) {
            ExceptionUtils.throwIfFatal(throwable)
            t = CombinedException(t, throwable)
        }
        (delegate as SingleResultObserver<Any?>).onError(t)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (variant) {
            1 -> {
                t.message
                AppLogger.tree.logFailure(arrayOf())
            }

            2 -> {
                t.message
                AppLogger.tree.logFailure(arrayOf())
            }

            else -> {
                t.message
                AppLogger.tree.logFailure(arrayOf())
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (variant) {
            1 -> {
                // Variant 1: a successful body has its client_id field stored, and the current
                // time is saved as the initialization time. Each of the two edits is applied
                // asynchronously on its own.
                if (ResponseChecks.isSuccessful(call, response)) {
                    try {
                        val adsResponse = response.body() as AdsResponse?
                        val clientId = adsResponse?.asFields()
                            ?.get("client_id")
                            ?.asText()

                        // Store in SharedPreferences
                        AdsConfig.preferences.edit().apply {
                            putString("jixieClientId", clientId)
                            apply()
                        }
                        val now = System.currentTimeMillis()
                        AdsConfig.preferences.edit().apply {
                            putLong("jixieDateInitialize", now)
                            apply()
                        }
                    } catch (e: Exception) {
                        // A body that cannot be read is only logged, and the splash page event
                        // below still fires.
                        e.printStackTrace()
                        e.toString()
                        AppLogger.tree.logFailure(arrayOf())
                    }
                } else {
                    response.code()
                    AppLogger.tree.logFailure(arrayOf())
                }
                // This runs after both the success and the failure paths, so every response is
                // followed by the splash page event.
                val activity = delegate as MainActivity
                activity.sendPageEvent("SplashScreen", PageArgs(""))
            }

            2 -> {
                // Variant 2: the user id and ad settings change only for a non-empty id. A null
                // body, profile or id leaves them as they were.
                val activity = delegate as UserProfile
                val data = response.body() as CheckUserIdResponse?
                if (!data?.profile?.mykompas_id.isNullOrEmpty()) {
                    activity.setUserId(data?.profile?.mykompas_id)
                    AdsConfig.setUserKompas(activity)
                }
            }

            else -> {
                // Any other variant shows the report-success dialog, and only when the body has a
                // status field that is true.
                val fragment = delegate as ReportCommentFragment
                val adsResponse = response.body() as AdsResponse?
                val kp = adsResponse?.asFields()
                if (kp != null && kp.members.containsKey("status") && kp.get("status").asBoolean()) {
                    val binding = fragment.reportCommentViewBind
                    // A checked hide box adds the 30-day hiding notice to the success text;
                    // otherwise the text gets an empty argument.
                    val message: String = if ((binding.hideCheckBox as CheckBox).isChecked) {
                        fragment.resources.getString(
                            R.string.report_comment_success,
                            "Kami tidak akan menampilkan komentar ini selama 30 hari."
                        )
                    } else {
                        fragment.resources.getString(R.string.report_comment_success, "")
                    }

                    val dpPlus: BaseDialogBuilder = AlertDialogBuilder(
                        fragment.requireContext(),
                        R.style.DialogType2Blue
                    )
                    val params = dpPlus.params
                    params.message = message
                    // The Ok button gets a DialogClickListener bound to the fragment with tag 2.
                    val eventDp = DialogClickListener(fragment, 2)
                    params.positiveText = "Ok"
                    params.positiveListener = eventDp
                    dpPlus.show()
                }
            }
        }
    }

    override fun onSuccess(value: Any?) {
        (delegate as SingleResultObserver<Any?>).onSuccess(value)
    }

    /**
     * Sends a people $add for one numeric property; nothing is sent while the instance is opted
     * out. For example, increment("visits", 1.0) records {"visits":1.0} under $add. A
     * JSONException is logged and ends the call.
     */
    fun increment(name: String, value: Double) {
        val instance = delegate as MixpanelInstance
        if (!instance.isOptedOut()) {
            val stringDoubleMap = HashMap<String, Double>()
            stringDoubleMap[name] = value

            if (!instance.isOptedOut()) {
                val `object` = JSONObject(stringDoubleMap as Map<*, *>)
                try {
                    MixpanelInstance.recordPeople(
                        instance,
                        buildMessage(
                            `object`,
                            "\$add"
                        )
                    )
                    return
                } catch (e: JSONException) {
                    MixLog.error("MixpanelAPI.API", "Exception incrementing properties", e)
                    return
                }
            }
        }
    }

    /**
     * Sends the media id, options and optional item list to the delegate Messenger as what 3 with
     * arg1 2. The children-changed options are always null, and a failed send surfaces as
     * RemoteException.
     */
    @Throws(RemoteException::class)
    fun sendMediaItems(bundle: Bundle?, mediaId: String?, list: List<*>?) {
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        data.putBundle("data_options", bundle)
        data.putBundle("data_notify_children_changed_options", null)
        if (list != null) {
            data.putParcelableArrayList(
                "data_media_item_list",
                ThemeUtils.toParcelableList(list, MediaItem.CREATOR)
            )
        }
        val msg = Message.obtain()
        msg.what = 3
        msg.arg1 = 2
        msg.data = data
        (delegate as Messenger).send(msg)
    }

    /**
     * Builds a PointerChange for every raw pointer in the batch, keyed by pointer id. The delegate
     * map remembers pressed pointers between calls, so batches must arrive in event order on the
     * same instance.
     */
    fun produce(batch: PointerBatch, mapper: PositionMapper): EventPair {
        val previous = delegate as LongKeyedMap
        val pointers = batch.pointers as List<*>
        val changes = LongKeyedMap(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val pointer = pointers[i] as RawPointer
            val id = pointer.pointerId
            val last = previous.get(id) as PreviousPointer?
            val prevUptime: Long
            val prevPosition: Long
            val prevPressed: Boolean
            // A pointer with no stored entry reports its own uptime and position as the previous
            // values, with prevPressed false.
            if (last == null) {
                prevUptime = pointer.uptime
                prevPosition = pointer.position
                prevPressed = false
            } else {
                prevUptime = last.uptime
                prevPressed = last.pressed
                // The stored screen position is passed through screenToLocal before it is used as
                // the previous position.
                prevPosition = mapper.screenToLocal(last.screenPosition)
            }
            val pointerId = pointer.pointerId
            changes.put(
                pointerId,
                PointerChange(
                    pointerId, pointer.uptime, pointer.position, pointer.pressed, pointer.pressure,
                    prevUptime, prevPosition, prevPressed, pointer.pointerType, pointer.activeHover,
                    pointer.historical, pointer.scrollDelta, pointer.originalPosition, pointer.classification
                )
            )
            // Only pressed pointers are remembered. A release removes the entry, so the next press
            // with that id starts again with prevPressed false.
            val pressed = pointer.pressed
            if (pressed) {
                previous.put(id, PreviousPointer(pointer.uptime, pointer.screenPosition, pressed))
            } else {
                previous.remove(id)
            }
        }
        return EventPair(14, changes, batch)
    }

    fun setBounds(th: IntBounds) {
        (delegate as Region).set(th.left, th.top, th.right, th.bottom)
    }

    /**
     * Sends a $set_once for one string property while not opted out. A JSON error while building
     * the property object is logged as an error, and one from buildMessage as a warning.
     */
    fun setOnce(name: String, value: String) {
        val instance = delegate as MixpanelInstance
        if (!instance.isOptedOut()) {
            try {
                val stringObjectMap: JSONObject
                    = JSONObject()
                    .put(name, value)
                if (!instance.isOptedOut()) {
                    try {
                        MixpanelInstance.recordPeople(
                            instance,
                            buildMessage(
                                stringObjectMap,
                                "\$set_once"
                            )
                        )
                    } catch (e: JSONException) {
                        MixLog.warning("MixpanelAPI.API", "Exception setting people properties")
                    }
                }
            } catch (e: JSONException) {
                MixLog.error("MixpanelAPI.API", "set", e)
            }
        }
    }

    fun focusInput() {
        val focused = delegate as View?
        if (focused != null) {
            var targetFocus: View?
            if (focused.isInEditMode || focused.onCheckIsTextEditor()) {
                focused.requestFocus()
                targetFocus = focused
            } else {
                targetFocus = focused.rootView.findFocus()
            }
            if (targetFocus == null) {
                targetFocus = focused.rootView.findViewById<View>(android.R.id.content)
            }
            if (targetFocus != null && targetFocus.hasWindowFocus()) {
                targetFocus.post(KeyboardRunnable(2, targetFocus))
            }
        }
    }

    @Throws(JSONException::class)
    fun buildMessage(value: Any?, key: String): JSONObject {
        val message = JSONObject()
        val identity = (delegate as MixpanelInstance).identity
        val distinctId = synchronized(identity) {
            if (!identity.loaded) {
                identity.load()
            }
            identity.peopleDistinctId
        }
        val instance = delegate as MixpanelInstance
        val deviceId = instance.getDeviceId()
        message.put(key, value)
        message.put("\$token", "YOUR_MIXPANEL_TOKEN")
        message.put("\$time", System.currentTimeMillis())
        val identity2 = instance.identity
        val hadPersisted = synchronized(identity2) {
            if (!identity2.loaded) {
                identity2.load()
            }
            identity2.hadPersistedDistinctId
        }
        message.put("\$had_persisted_distinct_id", hadPersisted)
        if (deviceId != null) {
            message.put("\$device_id", deviceId)
        }
        if (distinctId != null) {
            message.put("\$distinct_id", distinctId)
            message.put("\$user_id", distinctId)
        }
        message.put("\$mp_metadata", instance.sessionMetadata.getMetadata(false))
        return message
    }

    companion object {
        @JvmStatic
        fun identify(wy: TaggedDelegate, distinctId: String?) {
            synchronized((wy.delegate as MixpanelInstance).identity) {
                val synchronizedProperties = (wy.delegate as MixpanelInstance).identity
                synchronized(synchronizedProperties) {
                    if (!synchronizedProperties.loaded) {
                        synchronizedProperties.load()
                    }
                    synchronizedProperties.peopleDistinctId = distinctId
                    synchronizedProperties.save()
                }
            }
            val dispatcher = (wy.delegate as MixpanelInstance).messages
            val identifyMessage = IdentifyMessage(distinctId)
            val message = Message.obtain()
            message.what = 4
            message.obj = identifyMessage
            dispatcher.worker.runMessage(message)
        }

        @JvmStatic
        fun createItem(wy: TaggedDelegate, index: Int): ItemHandle {
            val host = wy.delegate as LazyItemHost
            // read the items state without it being observed by the current snapshot
            val snapshot = CommonUtils.currentSnapshot()
            val observer = snapshot?.readObserver()
            val previous = CommonUtils.makeCurrent(snapshot)
            // The finally block restores the previous snapshot and its read observer even when the
            // read throws.
            val value = try {
                host.itemsState.value as ItemsSnapshot
            } finally {
                CommonUtils.restoreCurrent(snapshot, previous, observer)
            }
            // The index and the read value's keys build an ItemContent, which contentCache.obtain
            // uses with the host's state holder to produce the handle.
            return host.contentCache.obtain(index, value.keys, host.stateHolder, ItemContent(index, value))
        }
    }
}
