/*
 * Holds one untyped state object and offers helpers that each cast it to the type they need, so an
 * instance supports only the helpers that match how it was built. Subclasses supply the abstract
 * storage, session and lifecycle members. The open helpers cover memoized item measurement, a
 * bounded pool, timeline navigation queries and stack-trace frames built from source info groups.
 * A helper whose cast does not match the state fails with ClassCastException.
 */
package unnamed

import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Collections
import kotlin.jvm.functions.Function1

abstract class BaseBuffer(val state: Any?) : TimelinePlayer, PlayerFactory {

    /**
     * Maps bufferType to the state: 2 gives a TimelineSnapshot, 3 an ArrayList, 6 a Cache keyed by
     * Int, 7 a plain Any, and any other value, such as 0, an ArrayDeque sized for 20 entries.
     */
    constructor(
        bufferType: Int
    ) : this(
        when (bufferType) {
            2 -> TimelineSnapshot()
            3 -> ArrayList<Any>()
            6 -> {
                // Reads the shared default before a fresh cache is created.
                CacheDefaults.EMPTY
                val iconBuffer = Cache<Int, Any>()
                iconBuffer
            }
            7 -> Any()
            else -> ArrayDeque<Any>(20)
        }
    )

    abstract fun attach(component: SyncChannel)

    abstract fun release()

    abstract fun putBoolean(source: Any?, color: Long, value: Boolean)

    abstract fun getBoolean(source: Any?, color: Long): Boolean

    abstract fun putByte(source: Any?, color: Long, value: Byte)

    abstract fun getDouble(source: Any?, color: Long): Double

    abstract fun putDouble(source: Any?, color: Long, value: Double)

    abstract fun getFloat(source: Any?, color: Long): Float

    abstract fun putFloat(source: Any?, color: Long, value: Float)

    abstract fun createConverter(parser: SyncChannel): Function1<*, *>?

    @Throws(InvalidAlgorithmParameterException::class)
    abstract fun prepareSession(builder: ProtoMessage)

    abstract fun wrapSession(session: ProtoMessage): ProtoMessage?

    @Throws(ProtoParseException::class)
    abstract fun readSession(decoder: CodedInput): ProtoMessage?

    abstract fun reset()

    abstract fun bindSource(source: BindableSource)

    /**
     * Computes each item's results once. A cache hit returns the stored list. A miss measures
     * every measurable from the provider with orientation and stores the new list under item. This
     * needs the Cache from bufferType 6, and an empty list stored here still counts as a later
     * hit.
     */
    open fun fetchItems(offset: ItemMeasurablesProvider, item: Int, orientation: Long): List<*> {
        val metadataCache = state as Cache<Int, Any>

        val cachedMetadata = metadataCache.get(item) as List<*>?
        return if (cachedMetadata != null) {
            cachedMetadata
        } else {
            val textExtents = offset.getMeasurables(item)
            val optimizedMetrics = ArrayList<Any>(textExtents.size)
            for (i in 0 until textExtents.size) {
                val textPaints = textExtents[i] as MeasurableItem
                optimizedMetrics.add(textPaints.measure(orientation))
            }
            metadataCache.put(item, optimizedMetrics)
            optimizedMetrics
        }
    }

    open fun addIfMatch(position: Int, anyChild: Any?, child: SourceInfoGroup?, parent: Any?) {
        // Only the EMPTY sentinel records a frame, and child is handed on as the parent argument.
        // Any other anyChild returns at once.
        if (anyChild != ComposerEmptySentinel.EMPTY) {
            return
        }
        addNode(position, child, null)
    }

    open fun getEmptyMap(): Map<*, *> {
        return Collections.EMPTY_MAP
    }

    /**
     * Needs state to be a FileEncoder passed through the primary constructor, since no bufferType
     * branch builds one.
     */
    override fun createPlayer(builder: PlayerRegistry): PlayerHandle {
        return EncodingPlayerHandle(state as FileEncoder, 2)
    }

    open fun addToPool(command: PooledItem) {
        val stack = state as ArrayDeque<Any>
        // Caps the pool at 20, so commands offered to a full deque are dropped.
        if (stack.size < 20) {
            stack.offer(command)
        }
    }

    open fun hasPrevious(): Boolean {
        val emptyMap = this.getTimeline()
        val neighbors = if (emptyMap.isEmpty()) {
            -1
        } else {
            val mForceRepaint = this.getCurrentWindowIndex()
            // Both values are passed to the lookup; repeat-one navigates as repeat-off.
            emptyMap.getPreviousWindowIndex(mForceRepaint, this.getRepeatMode().let { if (it == 1) 0 else it }, this.getShuffleModeEnabled())
        }
        return neighbors != -1
    }

    open fun isCurrentWindowDynamic(): Boolean {
        val emptyMap = this.getTimeline()
        if (emptyMap.isEmpty()) {
            return false
        }
        val mForceRepaint = this.getCurrentWindowIndex()
        // The bufferType 2 snapshot is reused as the window that getWindow fills, and isDynamic is
        // read from it straight after.
        val mHoverViews: TimelineSnapshot = state as TimelineSnapshot
        return emptyMap.getWindow(mForceRepaint, mHoverViews, 0L).isDynamic
    }

    open fun addNode(position: Int, parent: SourceInfoGroup?, anyChild: Any?) {
        // Records only position and ignores parent and anyChild. State must be the ArrayList from
        // bufferType 3.
        val stackTraceFrame = ComposeStackTraceFrame(position, null, null)
        (state as ArrayList<Any>).add(stackTraceFrame)
    }

    open fun hasNext(): Boolean {
        val snapshot = this.getTimeline()
        val next = if (snapshot.isEmpty()) {
            -1
        } else {
            val mForceRepaint = this.getCurrentWindowIndex()
            // Both values are passed to the lookup; repeat-one navigates as repeat-off.
            snapshot.getNextWindowIndex(mForceRepaint, this.getRepeatMode().let { if (it == 1) 0 else it }, this.getShuffleModeEnabled())
        }
        return next != -1
    }

    /**
     * Searches depth first for the node identical to parent and records frames innermost first on
     * the way back. For group A holding group B holding that node, B adds a frame at 0, then A
     * adds one at 0, and the call returns true.
     */
    open fun addMatchingChild(position: Int, info: SourceInfoGroup, parent: Any?): Boolean {
        val children = info.children
        // A childless group counts as a match, so the search stops at the first one it reaches and
        // records it with the given position.
        if (children == null) {
            this.addNode(position, info, null)
            return true
        }
        for (child in children) {
            when {
                child is SourceInfoNode -> {
                    if (child === parent) {
                        this.addNode(0, info, child)
                        return true
                    }
                }
                child is SourceInfoGroup -> {
                    if (this.addMatchingChild(position, child, parent)) {
                        this.addNode(0, info, child)
                        return true
                    }
                }
                else -> {
                    RuntimeChecks.throwIllegalState(child, "Unexpected child source info ")
                    return false
                }
            }
        }
        return false
    }
}
