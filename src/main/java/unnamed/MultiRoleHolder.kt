package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.work.impl.WorkDatabase_Impl
import coil.memory.MemoryCache
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.EnumMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.min
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Multi-purpose holder: [kind] decides what [target] and [state] hold and which of the
 * implemented roles is in use.
 */
class MultiRoleHolder : Cancelable, TimestampSearcher, CueTimeline, StreamListener,
    SingleResultObserver<Any?>, InsetsApplier, SectionConsumer, Callback<Any>, BitmapMemoryCache,
    Refreshable {

    /**
     * Set once by each constructor; methods that serve several roles (the timeline lookups, size2,
     * the Retrofit callbacks, toString) branch on it, while every other method assumes the
     * constructor already matched its role.
     */
    @JvmField
    val kind: Int

    /**
     * Second slot whose type depends on kind, for example a Level in the logging role, a TreeMap
     * of size counts for kind 13, or a RetryingStream in the substream listener callbacks.
     */
    @JvmField
    var state: Any? = null

    /**
     * Primary slot whose type depends on kind; methods cast it without checks, so a mismatched
     * kind throws ClassCastException, and a slot left null throws NullPointerException on a
     * non-null cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds the roles that need no outside object; any kind not listed falls back to the frame
     * logging role at FINE on the FrameHandler logger.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                // Kind 10 backs hashKey: an LRU of computed digests created with 1000L, and a
                // thread-safe pool of digest holders built with 10.
                target = SimpleLruCache<Any?, Any?>(1000L)
                state = Pools.threadSafe(10, DigestFactory(0))
            }
            13 -> {
                // Kind 13 backs the bitmap pool: bitmaps grouped by byte size in target, and in
                // state how many pooled bitmaps share each size, kept sorted so getBitmap can ask
                // for the next larger size.
                target = GroupedBitmapMap(20)
                state = TreeMap<Int, Int>()
            }
            21 -> {
                // Kind 21 backs the view-holder record methods: records keyed by holder in target,
                // and the long-keyed holder map in state that removeHolder scans.
                target = ArrayMapCompat<Any?, Any?>(0)
                state = LongArrayMap<Any?>(null)
            }
            23 -> {
                // Kind 23 pairs a reference array of 16 slots with a fresh ReferenceQueue.
                target = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                state = ReferenceQueue<Any?>()
            }
            26 -> {
                // Kind 26 shares one StateStore between target and the accessor kept in state.
                val store = StateStore()
                target = store
                state = StoreAccessor(store, 4)
            }
            else -> {
                // Level and logger are null-checked before being stored so a failure names the
                // argument; the log methods read them back from state and target.
                val level = Level.FINE
                val logger = Logger.getLogger(FrameHandler::class.java.name)
                Checks.checkNotNull(level, "level")
                state = level
                Checks.checkNotNull(logger, "logger")
                target = logger
            }
        }
    }

    /**
     * First goes to state and second to target, the reverse of the three-argument (kind, first,
     * second) constructor; flag is not stored.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        state = first
        target = second
    }

    /**
     * Leaves both slots null, so only methods that touch neither target nor state fit an object
     * built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fixes kind 27 and keeps only stage, in target; state stays null.
     */
    constructor(source: PipelineStage?, stage: PipelineStage?) {
        kind = 27
        target = stage
    }

    /**
     * Both branches keep the database in target for the Room queries below; they differ only in
     * the variant number passed to the EntityInserter that insert uses inside a transaction.
     */
    constructor(database: WorkDatabase_Impl, kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                target = database
                state = EntityInserter(database, 6)
            }
            else -> {
                target = database
                state = EntityInserter(database, 1)
            }
        }
    }

    /**
     * Kind 11 pairs a context in target with a bitmap in state.
     */
    constructor(context: Context, bitmap: Bitmap) {
        kind = 11
        target = context
        state = bitmap
    }

    /**
     * Kind 8 keeps the request URL in target, which toString prints, and wraps the header list in
     * ImmutableHeaders in state.
     */
    constructor(spec: RequestSpec) {
        kind = 8
        target = spec.url as RequestUrl?
        val headers = spec.headers as HeaderList
        state = ImmutableHeaders(headers)
    }

    /**
     * Kind 3 keeps the loader config in target and the options in state; extras are not stored.
     */
    constructor(loader: LoaderConfig?, options: LoaderOptions?, extras: LoaderExtras?) {
        kind = 3
        target = loader
        state = options
    }

    /**
     * Generic form: target gets first and state gets second with no type checks, so whether the
     * pair fits is only decided by the casts of whichever method is called later.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        target = first
        state = second
    }

    /**
     * Kind 2 backs cancel: the action to run and a flag created with 0.
     */
    constructor(action: CancelAction?) {
        kind = 2
        target = action
        state = AtomicFlag(0)
    }

    /**
     * Kind 5 stores the system in state only; target stays null, which toString checks before
     * printing weights.
     */
    constructor(system: SolverSystem?) {
        kind = 5
        state = system
    }

    /**
     * Kind 7 backs set, execute and trimMemory: bitmaps within maxSize live in the strong cache in
     * state, larger ones go to the weak cache in target.
     */
    constructor(maxSize: Int, weakCache: WeakBitmapCache?) {
        kind = 7
        target = weakCache
        state = CoilMemoryCache(maxSize, this)
    }

    /**
     * Kind 20 is the items callback role: repository in target, handler in state; options are not
     * kept.
     */
    constructor(repository: ListRepository?, options: QueryOptions?, handler: ItemsHandler?) {
        kind = 20
        target = repository
        state = handler
    }

    /**
     * Kind 6 backs the timestamp search: the converter in target and a reusable ScanBuffer in
     * state, which resetSearch empties.
     */
    constructor(converter: TimestampConverter?) {
        kind = 6
        target = converter
        state = ScanBuffer()
    }

    /**
     * Kind 24 splits the animation bounds into lower (target) and upper (state) inset values,
     * printed by toString.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 24
        target = InsetsAnimationWrapper.lowerBound(bounds)
        state = InsetsAnimationWrapper.upperBound(bounds)
    }

    /**
     * Kind 18 backs consume: a BitReader over a 4-byte scratch array, exactly one table entry
     * long.
     */
    constructor(extractor: StreamExtractor?) {
        kind = 18
        state = extractor
        target = BitReader(ByteArray(4), 4, 2, 0.toByte())
    }

    /**
     * Needs the logging role; every log method checks this first, so the message string and byte
     * previews are only built when the level is enabled.
     */
    fun isLoggable2(): Boolean {
        return (target as Logger).isLoggable(state as Level)
    }

    /**
     * Logs a data frame with a hex preview of at most 64 bytes taken by bytePreview.
     */
    fun logData(direction: Int, streamId: Int, buffer: DataBuffer, length: Int, endStream: Boolean) {
        if (isLoggable2()) {
            (target as Logger).log(
                state as Level,
                FormatHelpers.directionName(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream +
                    " length=" + length + " bytes=" + bytePreview(buffer)
            )
        }
    }

    /**
     * debugData is copied into a fresh DataBuffer only because bytePreview takes a buffer, and the
     * copy is made only when the level is enabled.
     */
    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: StreamErrorCode?, debugData: Bytes) {
        if (isLoggable2()) {
            val logger = target as Logger
            val level = state as Level
            val prefix = FormatHelpers.directionName(direction)
            val code = errorCode.toString()
            val length = debugData.size()
            val buffer = DataBuffer()
            buffer.write(debugData)
            logger.log(
                level,
                prefix + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + code + " length=" + length +
                    " bytes=" + bytePreview(buffer)
            )
        }
    }

    /**
     * The ping payload is logged as its long value rather than as hex, and ack is always reported
     * as false.
     */
    fun logPing(direction: Int, data: Long) {
        if (isLoggable2()) {
            (target as Logger).log(state as Level, FormatHelpers.directionName(direction) + " PING: ack=false bytes=" + data)
        }
    }

    /**
     * The error code text comes from string concatenation, so a null code prints as null.
     */
    fun logRstStream(direction: Int, streamId: Int, errorCode: StreamErrorCode?) {
        if (isLoggable2()) {
            (target as Logger).log(
                state as Level,
                FormatHelpers.directionName(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode
            )
        }
    }

    /**
     * Only settings reported as set are collected; EnumMap prints them in SettingId declaration
     * order, so with two of them set the text reads like {FIRST=1, THIRD=5} whatever order they
     * were set in.
     */
    fun logSettings(direction: Int, settings: PeerSettings) {
        if (isLoggable2()) {
            val logger = target as Logger
            val level = state as Level
            val builder = StringBuilder().append(FormatHelpers.directionName(direction)).append(" SETTINGS: ack=false settings=")
            val map = EnumMap<SettingId, Int>(SettingId::class.java)
            for (setting in SettingId.values()) {
                if (settings.isSet(setting.id)) {
                    val index = setting.id
                    map[setting] = settings.values[index]
                }
            }
            logger.log(level, builder.append(map.toString()).toString())
        }
    }

    /**
     * The increment is logged as given, with no range check.
     */
    fun logWindowUpdate(direction: Int, streamId: Int, increment: Long) {
        if (isLoggable2()) {
            (target as Logger).log(
                state as Level,
                FormatHelpers.directionName(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment
            )
        }
    }

    /** Takes the info stored under [flag] (4 or 8) for [holder], dropping the record once no flag is left. */
    fun popInfo(holder: androidx.recyclerview.widget.l, flag: Int): HolderInfo? {
        // Records belong to the kind 21 role; a holder without a record, or a null record, returns
        // null.
        val records = target as ArrayMapCompat<Any?, Any?>
        val index = records.indexOfKey(holder)
        if (index >= 0) {
            val record = records.valueAt(index) as HolderRecord?
            if (record != null) {
                // Only a flag that is currently set yields info; asking for one already cleared
                // returns null and changes nothing.
                val flags = record.flags
                if ((flags and flag) != 0) {
                    // Clearing the bit first means a second pop for the same flag returns null.
                    record.flags = flags and flag.inv()
                    val remaining = record.flags
                    val info: HolderInfo?
                    if (flag == 4) {
                        info = record.preInfo
                    } else {
                        // Flag 4 maps to preInfo and 8 to postInfo; any other flag reports an
                        // illegal argument here and returns null.
                        if (flag != 8) {
                            Errors.illegalArgument("Must provide flag PRE or POST")
                            return null
                        }
                        info = record.postInfo
                    }
                    // 0xc is 4 and 8 together: once neither remains the record is dropped, wiped
                    // and returned to the pool, even if other bits such as 1 are still set; e.g.
                    // flags 12 popping 4 leaves 8 and keeps it, then popping 8 leaves 0 and
                    // recycles it.
                    if ((remaining and 0xc) == 0) {
                        records.removeAt(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        HolderRecord.POOL.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Pools a bitmap under its allocation size: a new size group is linked right after the head
     * sentinel, the bitmap is appended to that group's list, and the count for that size in state
     * goes up by one.
     */
    fun addBitmap(bitmap: Bitmap) {
        val sizes = state as TreeMap<Int, Int>
        val size = ImageUtils.allocationSize(bitmap)
        val map = target as GroupedBitmapMap
        val key: Int = size
        val groups = map.groups as HashMap<Any?, Any?>
        var entry = groups[key]
        if (entry == null) {
            val node = CircularListNode(key)
            entry = node
            node.next = node
            // Splices the new group between the head sentinel and head.next, fixing both
            // neighbours' links.
            val head = map.head as CircularListNode
            node.next = head.next
            node.prev = head
            head.next = node
            node.next.prev = node
            groups[key] = entry
        }
        val node = entry as CircularListNode
        var values = node.values
        if (values == null) {
            values = ArrayList<Any?>()
            node.values = values
        }
        (values as ArrayList<Any?>).add(bitmap)
        // Example: two bitmaps of 4096 bytes added in a row leave sizes[4096] = 2.
        val count = sizes[size]
        sizes[size] = if (count != null) 1 + count else 1
    }

    /**
     * Clears only bit 1 of the record's flags; a holder with no record is ignored, and the record
     * stays in the map even when no flags remain.
     */
    fun clearLowestFlag(holder: androidx.recyclerview.widget.l) {
        val record = (target as ArrayMapCompat<Any?, Any?>).get(holder) as HolderRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Walks groups from head.next toward the head sentinel and takes the last bitmap of the first
     * non-empty group; empty groups met on the way are unlinked and removed from the map. Returns
     * null after a full pass with nothing found.
     */
    fun removeLastBitmap(): Bitmap? {
        val map = target as GroupedBitmapMap
        val head = map.head as CircularListNode
        var node = head.next
        var value: Any?
        while (true) {
            value = null
            if (node === head) {
                break
            }
            val values = node.values
            value = if (values == null) {
                null
            } else {
                ListUtils.removeLastOrNull(values)
            }
            if (value != null) {
                break
            }
            val next = node.next
            next.prev = node.prev
            node.prev.next = next
            (map.groups as MutableMap<Any?, Any?>).remove(node.key)
            // Unlinking did not change node.next, so the walk continues from the group that
            // followed the removed one.
            node = node.next
        }
        val bitmap = value as Bitmap?
        if (bitmap != null) {
            // Keeps the per-size counts in step with the bitmap just taken from the pool.
            decrementCount(bitmap.allocationByteCount)
        }
        return bitmap
    }

    /**
     * Removes holder from both structures: its slot in the long-keyed map is marked DELETED and
     * the garbage flag set rather than shifting entries, then its record is removed and recycled.
     */
    fun removeHolder(holder: androidx.recyclerview.widget.l) {
        val holders = state as LongArrayMap<Any?>
        var index = holders.count() - 1
        // Scans from the end and stops at the first identity match, so only one slot is cleared
        // even if the holder appears twice.
        while (index >= 0) {
            if (holder !== holders.valueAt(index)) {
                index--
                continue
            }
            val values = holders.values
            val current = values[index]
            val deleted = SharedUtils.DELETED
            // A slot already marked DELETED is left alone and garbage is not set again.
            if (current !== deleted) {
                values[index] = deleted
                holders.garbage = true
            }
            break
        }
        val record = (target as ArrayMapCompat<Any?, Any?>).remove(holder) as HolderRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            HolderRecord.POOL.release(record)
        }
    }

    /**
     * Level 40 or above drops every entry; levels 10 through 19 halve the current size, e.g. 8 MB
     * in use trims to 4 MB; levels below 10 and from 20 to 39 change nothing.
     */
    override fun trimMemory(level: Int) {
        val cache = state as CoilMemoryCache
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Runs the wrapped task if there is one; an Exception goes to the coordinator instead of
     * propagating, and the finally block releases the semaphore on every path, including the early
     * return and any Error thrown.
     */
    override fun refresh() {
        val coordinator = state as RefreshCoordinator
        val semaphore = coordinator.semaphore
        try {
            val task = target as Refreshable?
            task?.refresh()
        } catch (e: Exception) {
            coordinator.reportError(e)
            return
        } finally {
            semaphore.release()
        }
    }

    /**
     * Kind 15 returns the index of the first time strictly after timeUs, or -1 when none is; other
     * kinds use ceilIndex on the LongArray and also map an index equal to the array size to -1.
     */
    override fun indexOfTimestamp(timeUs: Long): Int {
        val role = this.kind
        val notFound = -1
        when (role) {
            15 -> {
                val times = state as ArrayList<Long>
                val key: Long = timeUs
                ExoUtil.sdkInt
                // Example with times [0, 10, 10, 20]: timeUs 10 hits one of the 10s and the loop
                // steps past equal entries to 3; timeUs 15 misses with -4, whose inv() is
                // insertion point 3; timeUs 25 gives 4, past the end, so -1.
                var index = Collections.binarySearch(times, key)
                if (index < 0) {
                    index = index.inv()
                } else {
                    val size = times.size
                    while (++index < size && times[index].compareTo(key) == 0) {
                    }
                }
                return if (index < times.size) index else notFound
            }
            else -> {
                val times = state as LongArray
                val index = ExoUtil.ceilIndex(times, timeUs, false)
                return if (index < times.size) index else notFound
            }
        }
    }

    /**
     * compareAndSet(1, 1) succeeds only when the flag already holds 1 and leaves it unchanged, so
     * the action runs on each call made while the flag is not 1.
     */
    override fun cancel() {
        if (!(state as AtomicFlag).compareAndSet(1, 1)) {
            (target as CancelAction).invoke()
        }
    }

    override fun prepare(adjuster: ClockAdjuster, output: TrackOutputs, idGenerator: TrackIdSource) {
        // Nothing to set up for this reader.
    }

    /**
     * Kind 15 returns the entry list stored in target at the index of the last time not after
     * timeUs, target holding lists parallel to the times; other kinds return the single cue at
     * floorIndex unless it is the EMPTY marker.
     */
    override fun getEntriesForTime(timeUs: Long): List<*> {
        when (this.kind) {
            15 -> {
                val times = state as ArrayList<Long>
                val key: Long = timeUs
                ExoUtil.sdkInt
                var index = Collections.binarySearch(times, key)
                if (index >= 0) {
                    // On an exact hit, steps back to the first of the equal times so all
                    // duplicates map to one list.
                    while (true) {
                        val previous = index - 1
                        if (previous < 0 || times[previous].compareTo(key) != 0) {
                            break
                        }
                        index = previous
                    }
                } else {
                    // On a miss binarySearch returns -(insertion) - 1; adding 2 and negating gives
                    // insertion - 1, the last earlier time. With [0, 10, 20], timeUs 15 returns -3
                    // and gives 1; timeUs -5 returns -1 and gives -1, the empty list.
                    index += 2
                    index = -index
                }
                return if (index == -1) Collections.EMPTY_LIST else (target as ArrayList<*>)[index] as List<*>
            }
            else -> {
                val index = ExoUtil.floorIndex(state as LongArray, timeUs, false)
                if (index != -1) {
                    val cue = (target as Array<CueItem>)[index]
                    if (cue !== CueItem.EMPTY) {
                        return Collections.singletonList(cue)
                    }
                }
                return Collections.EMPTY_LIST
            }
        }
    }

    /**
     * Reads a section laid out as an MPEG-TS program association table: the first byte must be 0
     * and the next must have its top bit set, otherwise the data is ignored.
     */
    override fun consume(data: PacketBuffer) {
        val extractor = state as StreamExtractor
        val readers = extractor.readers as SparseArray<Any?>
        val bits = target as BitReader
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            data.skipBytes(6)
            // The remaining bytes are read as 4-byte entries, so 12 bytes left gives 3 programs
            // and trailing bytes under 4 are not read.
            val programCount = data.bytesLeft() / 4
            for (program in 0 until programCount) {
                // Each entry is copied into the scratch array: 16 bits of program number, 3
                // skipped bits, then 13 bits of PID.
                data.readBytes(0, bits.data, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Program number 0 carries no program map here, so its PID is skipped.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID already registered is neither replaced nor counted again; each new one
                    // gets a section reader and raises remainingPmts by one.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionAssembler(ProgramMapReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // Unless the extractor is in mode 2, the reader at key 0 is removed after the first
            // table.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Both branches check 0 <= index < size before reading; kind 15 unboxes from the list, the
     * others read the LongArray.
     */
    override fun getTimestampAt(index: Int): Long {
        val role = this.kind
        val inRange = true
        return when (role) {
            15 -> {
                val times = state as ArrayList<Long>
                Assertions.checkArgument(index >= 0)
                Assertions.checkArgument(if (index >= times.size) false else inRange)
                times[index]
            }
            else -> {
                val times = state as LongArray
                Assertions.checkArgument(index >= 0)
                Assertions.checkArgument(if (index >= times.size) false else inRange)
                times[index]
            }
        }
    }

    /**
     * Resets the scan buffer with the shared empty byte array and its length, so the next search
     * starts from an empty buffer.
     */
    override fun resetSearch() {
        val buffer = state as ScanBuffer
        val empty = EmptyArrays.BYTES
        buffer.resetWith(empty.size, empty)
    }

    /**
     * Peeks up to 20000 bytes from the current position and scans pack headers whose converted SCR
     * brackets targetTimestamp. Type -1 means the first SCR already passes the target, 0 gives a
     * byte position to seek to, -2 reports the last SCR with the end of its pack, and NO_RESULT
     * means no SCR was found.
     */
    override fun searchForTimestamp(input: SeekableInput, targetTimestamp: Long): SearchResult {
        val position = input.position
        // Example: at position 990000 of a 1000000-byte input, only 10000 bytes are scanned.
        val bytesToSearch = min(20000L, input.length - position).toInt()
        val buffer = state as ScanBuffer
        buffer.reset(bytesToSearch)
        input.peek(0, buffer.data, bytesToSearch)
        var lastPackEnd = -1
        var lastScrPosition = -1
        var lastScr = TIME_UNSET
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            // 0x1BA: pack start code
            if (ByteUtil.readIntAt(buffer.position, data) != 442) {
                // Not a pack start: slides one byte and tries again, so pack headers at any
                // alignment are found.
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scr = ScrParser.readScr(buffer)
            // Packs with no readable SCR do not move the bracket and are only skipped.
            if (scr != TIME_UNSET) {
                val adjusted = (target as TimestampConverter).adjust(scr)
                // Overshoot: with no earlier SCR the target lies before this window; otherwise the
                // previous pack's position is the closest point not after the target.
                if (adjusted > targetTimestamp) {
                    if (lastScr == TIME_UNSET) {
                        return SearchResult(-1, adjusted, position)
                    }
                    return SearchResult(0, TIME_UNSET, position + lastScrPosition)
                }
                lastScr = adjusted
                lastScrPosition = buffer.position
                // Close enough: an SCR less than 100000 before the target returns at once; with
                // target 500000, SCR 450000 stops here while 350000 keeps scanning.
                if (100000L + lastScr > targetTimestamp) {
                    return SearchResult(0, TIME_UNSET, position + lastScrPosition)
                }
            }
            val limit = buffer.limit
            // Skip the rest of the pack: header, optional system header and following PES packets.
            run skipPack@{
                // Under 10 bytes left the pack header cannot be complete, so the scan jumps to the
                // end of the data.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(9)
                    // The low three bits of this byte give the stuffing length, which is skipped
                    // next.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skipBytes(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            val header = buffer.data
                            // 0x1BB: system header start code
                            if (ByteUtil.readIntAt(buffer.position, header) == 443) {
                                buffer.skipBytes(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skipBytes(headerLength)
                            }
                            // Skips following packets by their 16-bit lengths, stopping at the
                            // next pack start, at 441, or at any word whose top 24 bits are not
                            // the 0x000001 prefix.
                            while (buffer.bytesLeft() >= 4) {
                                val packetData = buffer.data
                                val startCode = ByteUtil.readIntAt(buffer.position, packetData)
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // Clamped to limit so a length running past the peeked data ends
                                // the scan instead of overshooting.
                                buffer.setPosition(min(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            // Remembers where this pack ends so a -2 result can point just past the last complete
            // pack.
            lastPackEnd = buffer.position
        }
        if (lastScr != TIME_UNSET) {
            return SearchResult(-2, lastScr, position + lastPackEnd)
        }
        return SearchResult.NO_RESULT
    }

    /**
     * Bitmaps within maxSize go to the strong cache with their size; larger ones never enter it.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>) {
        val size = ImageUtils.sizeOf(bitmap)
        val cache = state as CoilMemoryCache
        if (size <= cache.maxSize()) {
            cache.put(key, MemoryCacheEntry(bitmap, extras, size))
            return
        }
        // Too big for the strong cache: an older strong entry under the same key is removed first
        // so execute cannot return it, then the bitmap goes to the weak cache.
        cache.remove(key)
        (target as WeakBitmapCache).store(key, bitmap, extras, size)
    }

    /**
     * Count of timeline entries, read from the list for kind 15 and from the LongArray otherwise.
     */
    override fun size2(): Int {
        return when (kind) {
            15 -> (state as ArrayList<*>).size
            else -> (state as LongArray).size
        }
    }

    override fun onHeaders(headers: CallHeaders) {
        // A retried substream advertises its earlier attempt count; existing values under the key
        // are discarded first so only one remains.
        if ((target as Substream).attempts > 0) {
            val key = RetryingStream.PREVIOUS_ATTEMPTS_KEY
            headers.discardAll(key)
            headers.put(key, (target as Substream).attempts.toString())
        }
        val stream = state as RetryingStream
        val substream = target as Substream
        RetryingStream.PREVIOUS_ATTEMPTS_KEY
        // Receiving headers commits this substream; the commit task, if any, runs on the call
        // executor.
        val task = stream.commit(substream)
        if (task != null) {
            stream.callExecutor.execute(task)
        }
        if ((state as RetryingStream).streamState.winning === target as Substream) {
            val throttle = (state as RetryingStream).throttle
            if (throttle != null) {
                // Lock-free refill after headers arrive on the winner: adds tokenRatio tokens
                // capped at maxTokens, retrying compareAndSet on contention and stopping once
                // full; e.g. 9 tokens with ratio 2 and max 10 becomes 10.
                val tokens = throttle.tokenCount
                var current: Int
                var max: Int
                do {
                    current = tokens.get()
                    max = throttle.maxTokens
                } while (current != max && !tokens.compareAndSet(current, min(throttle.tokenRatio + current, max)))
            }
            (state as RetryingStream).serialExecutor.execute(ListenerTask(17, this, headers, false))
        }
    }

    /**
     * Returns a result built from the strong cache entry only; entries held in the weak cache are
     * not consulted here.
     */
    override fun execute(key: MemoryCache.Key): BitmapResult? {
        val entry = (state as CoilMemoryCache).get(key) as MemoryCacheEntry?
        if (entry != null) {
            return BitmapResult(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Forwards readiness through the serial executor only when the stream reports ready.
     */
    override fun onReady() {
        val stream = state as RetryingStream
        if (!stream.isReady()) {
            return
        }
        stream.serialExecutor.execute(StreamTask(1, this))
    }

    /**
     * False when no JSONObject is held or the key is absent.
     */
    fun has(key: String?): Boolean {
        val json = target as JSONObject?
        return json != null && json.has(key)
    }

    /**
     * Forwards the error unchanged to the observer held in target.
     */
    override fun onError(e: Throwable) {
        (target as SingleResultObserver<Any?>).onError(e)
    }

    /**
     * Kind 19 reports an ApiError with code 503, the call description and the failure message to
     * the handler in state.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        val role = this.kind
        when (role) {
            19 -> {
                AppLog.tree
                t.message
                val args = arrayOfNulls<Any>(0)
                LogTree.debug(*args)
                (state as ResultHandler).invoke(ApiError(503, CallUtils.describe(call), t.message.toString()))
            }
            else -> {
                AppLog.tree
                t.message
                val args = arrayOfNulls<Any>(0)
                LogTree.debug(*args)
                call.request().url().toString()
                t.message
                target as ListRepository?
            }
        }
    }

    /**
     * Kind 19: a successful body containing a "status" member gives true, anything else false; a
     * body that throws goes to the error handler with the response code, and an unsuccessful
     * response gives false plus an error whose text is the code prefixed with "Code ".
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (this.kind) {
            19 -> {
                val onError = state as ResultHandler
                val onResult = target as ResultHandler
                if (FormatHelpers.isSuccessful(call, response)) {
                    try {
                        val body = response.body() as JsonBody?
                        if (body != null && body.asObject().members.containsKey("status")) {
                            onResult.invoke(true)
                        } else {
                            onResult.invoke(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLog.tree
                        e.toString()
                        val args = arrayOfNulls<Any>(0)
                        LogTree.debug(*args)
                        onError.invoke(ApiError(response.code(), CallUtils.describe(call), e.toString()))
                    }
                } else {
                    onResult.invoke(false)
                    AppLog.tree
                    response.code()
                    val args = arrayOfNulls<Any>(0)
                    LogTree.debug(*args)
                    onError.invoke(
                        ApiError(response.code(), CallUtils.describe(call), Strings.prefixed(response.code(), "Code "))
                    )
                }
            }
            else -> {
                // Other kinds pass items to the handler in state only when both the body and its
                // items are non-null.
                target as ListRepository?
                if (FormatHelpers.isSuccessful(call, response)) {
                    try {
                        val body = response.body() as ItemsResponse?
                        val items = body?.items()
                        if (body != null && items != null) {
                            (state as ItemsHandler).invoke(items)
                        } else {
                            AppLog.tree
                            val args = arrayOfNulls<Any>(0)
                            LogTree.debug(*args)
                            response.code()
                            call.request().url().toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLog.tree
                        e.toString()
                        val args = arrayOfNulls<Any>(0)
                        LogTree.debug(*args)
                        response.code()
                        call.request().url().toString()
                        e.toString()
                    }
                } else {
                    AppLog.tree
                    response.code()
                    val args = arrayOfNulls<Any>(0)
                    LogTree.debug(*args)
                    response.code()
                    call.request().url().toString()
                    response.code()
                }
            }
        }
    }

    /**
     * Runs the hook's consumer first; a fatal throwable is rethrown by throwIfFatal, any other
     * goes to onError, and onSuccess is then skipped.
     */
    override fun onSuccess(value: Any?) {
        val observer = target as SingleResultObserver<Any?>
        try {
            ((state as SuccessHook).consumer as ValueConsumer<Any?>).accept(value)
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            observer.onError(e)
            return
        }
        observer.onSuccess(value)
    }

    /**
     * Decides what follows a substream close: commit and close the listener, retry transparently,
     * hedge, schedule a backoff retry, or wait for another substream to win.
     */
    override fun onClosed(status: CallStatus, progress: CloseProgress, trailers: CallHeaders) {
        var pushback: Int? = -1
        // Under the stream lock, marks this substream closed in the shared state and records the
        // status code in the insight entries.
        synchronized((state as RetryingStream).lock) {
            val stream = state as RetryingStream
            stream.streamState = stream.streamState.withClosed(target as Substream)
            val insight = (state as RetryingStream).insight
            val code = status.code
            insight.entries.add(code.toString())
        }
        val inFlight = (state as RetryingStream).inFlightSubstreams.decrementAndGet()
        var pushbackFlag = 0
        // When the decrement lands exactly on Int.MIN_VALUE, StreamTask 0 runs on the serial
        // executor and the rest is skipped.
        if (inFlight == Int.MIN_VALUE) {
            (state as RetryingStream).serialExecutor.execute(StreamTask(0, this))
            return
        }
        val substream = target as Substream
        // Substream already closed: no retry; commit it and close the listener if it is the
        // winner.
        if (substream.closed) {
            val stream = state as RetryingStream
            val task = stream.commit(substream)
            if (task != null) {
                stream.callExecutor.execute(task)
            }
            if ((state as RetryingStream).streamState.winning === target as Substream) {
                (state as RetryingStream).closeListener(status, progress, trailers)
                return
            }
        } else {
            val miscarried = CloseProgress.MISCARRIED
            // After more than 1000 transparent retries on this stream, a miscarried close is
            // failed with that description instead of retried.
            if (progress == miscarried && (state as RetryingStream).localOnlyTransparentRetries.incrementAndGet() > 1000) {
                val stream = state as RetryingStream
                val task = stream.commit(target as Substream)
                if (task != null) {
                    stream.callExecutor.execute(task)
                }
                if ((state as RetryingStream).streamState.winning === target as Substream) {
                    val failure = CallStatus.FAILURE
                        .withDescription("Too many transparent retries. Might be a bug in gRPC")
                        .withCause(status.cause())
                    (state as RetryingStream).closeListener(failure, progress, trailers)
                    return
                }
            } else {
                // Retries are only considered while no substream has won.
                if ((state as RetryingStream).streamState.winning == null) {
                    // Transparent retry keeps the attempt count: every miscarried close retries,
                    // while a refused close retries only the first time because compareAndSet
                    // flips noMoreTransparentRetry once.
                    if (progress == miscarried ||
                        progress == CloseProgress.REFUSED && (state as RetryingStream).noMoreTransparentRetry.compareAndSet(false, true)
                    ) {
                        val next = (state as RetryingStream).createSubstream((target as Substream).attempts, true) ?: return
                        val stream = state as RetryingStream
                        // With hedging, the new substream takes this one's place in the shared
                        // state.
                        if (stream.isHedging) {
                            val lock = stream.lock
                            synchronized(lock) {
                                val current = state as RetryingStream
                                current.streamState = current.streamState.replaced(target as Substream, next)
                            }
                        }
                        (state as RetryingStream).callExecutor.execute(SubstreamTask(this, next, 1))
                        return
                    }
                    val dropped = CloseProgress.DROPPED
                    val stream = state as RetryingStream
                    // A dropped close starts no retry; with hedging it freezes further hedges.
                    if (progress == dropped) {
                        if (stream.isHedging) {
                            stream.freezeHedging()
                        }
                    } else {
                        // Any other close ends transparent retries for the whole stream.
                        stream.noMoreTransparentRetry.set(true)
                        val current = state as RetryingStream
                        if (current.isHedging) {
                            // Pushback trailer: missing gives null, a number replaces the value,
                            // and an unparsable one keeps the initial -1, which counts as negative
                            // below.
                            val rawPushback = trailers.get(RetryingStream.RETRY_PUSHBACK_KEY) as String?
                            if (rawPushback != null) {
                                try {
                                    pushback = Integer.valueOf(rawPushback)
                                } catch (e: NumberFormatException) {
                                    // an unparsable value keeps the previous one
                                }
                            } else {
                                pushback = null
                            }
                            val hedging = state as RetryingStream
                            val nonFatal = hedging.hedgingPolicy.nonFatalCodes.contains(status.code)
                            // A failure qualifies for the throttle when its code is non-fatal or
                            // pushback is negative; throttled is true when onQualifiedFailure
                            // returns false.
                            val throttled: Boolean =
                                if (hedging.throttle != null && (nonFatal || pushback != null && pushback < 0)) {
                                    !hedging.throttle.onQualifiedFailure()
                                } else {
                                    false
                                }
                            // For a non-fatal, unthrottled, non-OK close a positive pushback is
                            // replaced by 0 before pushbackHedging is called.
                            if (nonFatal && !throttled && !status.isOk() && pushback != null && pushback > 0) {
                                pushback = 0
                            }
                            if (nonFatal && !throttled) {
                                pushbackFlag = 1
                            }
                            if (pushbackFlag != 0) {
                                RetryingStream.pushbackHedging(state as RetryingStream, pushback)
                            }
                            // The substream leaves the state under the lock; if pushback ran and
                            // more hedging is possible or drained is not empty, the method returns
                            // without committing so another substream can still win.
                            val lock = (state as RetryingStream).lock
                            synchronized(lock) {
                                val locked = state as RetryingStream
                                locked.streamState = locked.streamState.withRemoved(target as Substream)
                                if (pushbackFlag != 0) {
                                    val checked = state as RetryingStream
                                    if (checked.hasPotentialHedging(checked.streamState) ||
                                        !(state as RetryingStream).streamState.drained.isEmpty()
                                    ) {
                                        return
                                    }
                                }
                            }
                        } else {
                            // Without a retry policy the decision is never to retry; otherwise it
                            // depends on the attempt limit, throttling, the retryable codes and
                            // pushback.
                            val policy = current.retryPolicy
                            var backoff = 0L
                            val decision: RetryDecision
                            if (policy == null) {
                                decision = RetryDecision(false, 0L)
                            } else {
                                val retryable = policy.retryableCodes.contains(status.code)
                                val rawPushback = trailers.get(RetryingStream.RETRY_PUSHBACK_KEY) as String?
                                if (rawPushback != null) {
                                    try {
                                        pushback = Integer.valueOf(rawPushback)
                                    } catch (e: NumberFormatException) {
                                        // an unparsable value keeps the previous one
                                    }
                                } else {
                                    pushback = null
                                }
                                val throttled =
                                    if (current.throttle != null && (retryable || pushback != null && pushback < 0)) {
                                        !current.throttle.onQualifiedFailure()
                                    } else {
                                        false
                                    }
                                val shouldRetry: Boolean
                                // Example: maxAttempts 3 at attempts 1 gives 1 + 1 = 2 < 3, so one
                                // more retry is allowed; at attempts 2 it is not.
                                if (current.retryPolicy.maxAttempts > (target as Substream).attempts + 1 && !throttled) {
                                    if (pushback == null) {
                                        if (!retryable) {
                                            shouldRetry = false
                                        } else {
                                            // Jittered backoff: a random share of
                                            // nextBackoffNanos, then nextBackoffNanos grows by the
                                            // multiplier up to the maximum; a 1 s start,
                                            // multiplier 2 and 5 s cap gives ceilings of 1, 2, 4,
                                            // 5, 5 s.
                                            val backoffBase = current.nextBackoffNanos.toDouble()
                                            backoff = (RetryingStream.RANDOM.nextDouble() * backoffBase).toLong()
                                            val previousBackoff = current.nextBackoffNanos.toDouble()
                                            val retryPolicy = current.retryPolicy
                                            current.nextBackoffNanos = min(
                                                (previousBackoff * retryPolicy.backoffMultiplier).toLong(),
                                                retryPolicy.maxBackoffNanos
                                            )
                                            shouldRetry = true
                                        }
                                    } else if (pushback < 0) {
                                        shouldRetry = false
                                    } else {
                                        // A non-negative pushback is an exact delay in
                                        // milliseconds and resets the backoff to its initial
                                        // value.
                                        backoff = TimeUnit.MILLISECONDS.toNanos(pushback.toLong())
                                        current.nextBackoffNanos = current.retryPolicy.initialBackoffNanos
                                        shouldRetry = true
                                    }
                                } else {
                                    shouldRetry = false
                                }
                                decision = RetryDecision(shouldRetry, backoff)
                            }
                            if (decision.shouldRetry) {
                                // The retry counts as a new attempt; a null substream from
                                // createSubstream ends handling.
                                val next = (state as RetryingStream).createSubstream((target as Substream).attempts + 1, false)
                                    ?: return
                                val scheduling: RetryingStream
                                val holder: FutureHolder
                                // The holder is published as scheduledRetry under the lock before
                                // scheduling, so the stream state holds the pending retry once its
                                // future is set.
                                synchronized((state as RetryingStream).lock) {
                                    scheduling = state as RetryingStream
                                    holder = FutureHolder(scheduling.lock)
                                    scheduling.scheduledRetry = holder
                                }
                                holder.setFuture(
                                    scheduling.scheduler.schedule(
                                        SubstreamTask(this, next, 0),
                                        decision.backoffNanos,
                                        TimeUnit.NANOSECONDS
                                    )
                                )
                                return
                            }
                        }
                    }
                }
                // Every path without a retry ends here: commit this substream and close the
                // listener only if it is the winner.
                val stream = state as RetryingStream
                val task = stream.commit(target as Substream)
                if (task != null) {
                    stream.callExecutor.execute(task)
                }
                if ((state as RetryingStream).streamState.winning === target as Substream) {
                    (state as RetryingStream).closeListener(status, progress, trailers)
                }
            }
        }
    }

    /**
     * Messages may only follow headers, so a winner must already exist; otherwise checkState
     * fails.
     */
    override fun onMessages(source: MessageSource) {
        val streamState = (state as RetryingStream).streamState
        Checks.checkState(streamState.winning != null, "Headers should be received prior to messages.")
        if (streamState.winning !== target as Substream) {
            StreamUtils.LOGGER
            while (true) {
                // A losing substream's messages are pulled and closed until next() gives null, so
                // none is delivered.
                val stream = source.next() ?: return
                StreamUtils.closeQuietly(stream)
            }
        }
        (state as RetryingStream).serialExecutor.execute(ListenerTask(18, this, source, false))
    }

    /**
     * Creates a pooled record on first use, then stores the post-layout info and sets flag 8,
     * which popInfo later reads.
     */
    fun addPostInfo(holder: androidx.recyclerview.widget.l, info: HolderInfo?) {
        val records = target as ArrayMapCompat<Any?, Any?>
        var record = records.get(holder) as HolderRecord?
        if (record == null) {
            record = HolderRecord.obtain()
            records.put(holder, record)
        }
        record!!.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * The handler gets a new Paddings copied from the initial values, so the stored initial
     * paddings stay as they were whatever the handler does to the copy.
     */
    override fun applyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val handler = target as InsetsHandler
        val initial = state as Paddings
        val copy = Paddings()
        copy.start = initial.start
        copy.top = initial.top
        copy.end = initial.end
        copy.bottom = initial.bottom
        return handler.onApply(view, insets, copy)
    }

    /**
     * A count of 1 removes the size key, so getBitmap's ceilingKey never offers a size with no
     * pooled bitmaps; e.g. {4096=2} becomes {4096=1}, then empty.
     */
    fun decrementCount(size: Int) {
        val sizes: MutableMap<Int, Int> = state as TreeMap<Int, Int>
        val count = (MapUtils.getValue(size, sizes) as Number).toInt()
        if (count == 1) {
            sizes.remove(size)
            return
        }
        sizes[size] = count - 1
    }

    /**
     * Kinds 5, 8, 13 and 24 get a text built from their slots; other kinds fall back to the
     * default.
     */
    override fun toString(): String {
        when (kind) {
            5 -> {
                val variable = target as WeightedVariable?
                var text = "[ "
                if (variable != null) {
                    // Prints the first nine weights when a variable is held, so the weight array
                    // must hold at least nine.
                    for (i in 0 until 9) {
                        text = FormatHelpers.builderWith(text).append((target as WeightedVariable).weights[i]).append(" ").toString()
                    }
                }
                return FormatHelpers.concatBuilder(text, "] ").append(target as WeightedVariable?).toString()
            }
            8 -> return "Request{url=" + (target as RequestUrl?) + "}"
            13 -> return "SizeStrategy: entries=" + (target as GroupedBitmapMap?) + ", sizes=" + (state as TreeMap<*, *>?)
            24 -> return "Bounds{lower=" + (target as InsetsValue?) + " upper=" + (state as InsetsValue?) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Any failure, including a missing key or no JSONObject held, is logged and yields an empty
     * string.
     */
    fun stringOrEmpty(key: String): String {
        return try {
            (target as JSONObject).getString(key)
        } catch (e: Exception) {
            AnalyticsHelper.instance.logException(e)
            ""
        }
    }

    /**
     * Takes a pooled bitmap for the requested size in bytes, or a larger one, and reconfigures it
     * to the requested dimensions; null means none is pooled.
     */
    fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        var size = ImageUtils.bytesPerPixel(config) * (width * height)
        var ceiling: Int? = (state as TreeMap<Int, Int>).ceilingKey(size)
        if (ceiling != null) {
            // A larger size is used only within four times the request; with 4 bytes per pixel at
            // 100 x 100 the request is 40000, a ceiling of 50000 is used, but 200000 exceeds
            // 160000 and is ignored.
            if (ceiling > size * 4) {
                ceiling = null
            }
            if (ceiling != null) {
                size = ceiling
            }
        }
        val map = target as GroupedBitmapMap
        val key: Int = size
        val groups = map.groups as HashMap<Any?, Any?>
        var entry = groups[key]
        // A size with no group gets an empty one so it can be linked; the lookup then yields null.
        if (entry == null) {
            entry = CircularListNode(key)
            groups[key] = entry
        }
        val node = entry as CircularListNode
        // Moves the group to just before the head sentinel, the far end from where
        // removeLastBitmap starts its scan.
        val next = node.next
        next.prev = node.prev
        node.prev.next = next
        node.next = map.head as CircularListNode
        node.prev = node.next.prev
        node.prev.next = node
        node.next.prev = node
        val values = node.values
        val bitmap = (if (values != null) ListUtils.removeLastOrNull(values) else null) as Bitmap?
        if (bitmap != null) {
            // The count is lowered under the looked-up size, the ceiling when one was chosen,
            // before the bitmap is reshaped.
            decrementCount(size)
            bitmap.reconfigure(width, height, config)
        }
        return bitmap
    }

    /**
     * Returns null when no row matches or the stored value is SQL NULL; the cursor and query are
     * released in finally.
     */
    fun getLongPreference(key: String): Long? {
        val database: RoomDatabaseBase = target as WorkDatabase_Impl
        val query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        database.assertNotMainThread()
        val cursor = SharedUtils.query(database, query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Returns the hex digest of [key], caching it. */
    fun hashKey(key: CacheKey): String? {
        var hashed: String?
        synchronized(target as SimpleLruCache<Any?, Any?>) {
            hashed = (target as SimpleLruCache<Any?, Any?>).get(key) as String?
        }
        // Cache miss: a pooled digest holder computes the digest and goes back to the pool in
        // finally, even if writeTo throws.
        if (hashed == null) {
            val holder = (state as ObjectPool<Any?>).acquire() as DigestHolder
            try {
                key.writeTo(holder.digest)
                val bytes = holder.digest.digest()
                val chars = HexChars.BUFFER
                // HexChars.BUFFER is shared, so filling it and building the string happen under
                // its lock; masking with 0xff keeps negative bytes positive, so byte -1 gives
                // digits[15] twice.
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        val offset = i * 2
                        val digits = HexChars.HEX_DIGITS
                        chars[offset] = digits[(value.toInt() and 0xff) ushr 4]
                        chars[offset + 1] = digits[value.toInt() and 0xf]
                    }
                    hashed = String(chars)
                }
            } finally {
                (state as ObjectPool<Any?>).release(holder)
            }
        }
        // Lookup and store are separate locked sections, so two threads missing at once both
        // compute the digest and the later put wins.
        synchronized(target as SimpleLruCache<Any?, Any?>) {
            (target as SimpleLruCache<Any?, Any?>).put(key, hashed)
            return hashed
        }
    }

    /**
     * A null id is bound as SQL NULL, and since = never matches NULL in SQL it yields an empty
     * list.
     */
    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val database: RoomDatabaseBase = target as WorkDatabase_Impl
        val query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        database.assertNotMainThread()
        val cursor = SharedUtils.query(database, query)
        val list: ArrayList<String?>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Runs the insert inside a transaction; if it throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the work back.
     */
    fun insert(entity: DbEntity) {
        val database: RoomDatabaseBase = target as WorkDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (state as EntityInserter).insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Passes the subscription straight to the observer held in target.
     */
    override fun onSubscribe(disposal: Disposal) {
        (target as SingleResultObserver<Any?>).onSubscribe(disposal)
    }

    companion object {
        /**
         * Equals Long.MIN_VALUE + 1 and marks a timestamp that is not set in the search code
         * above.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmField
        var instance: MultiRoleHolder? = null

        /**
         * Buffers of 64 bytes or less print in full as hex; longer ones print their first 64 bytes
         * followed by "...".
         */
        @JvmStatic
        fun bytePreview(buffer: DataBuffer): String {
            val size = buffer.size
            if (size <= 64L) {
                return buffer.snapshot().hex()
            }
            return buffer.snapshot(min(size, 64L).toInt()).hex() + "..."
        }
    }
}
