/*
 * Packs many unrelated callback and helper roles into one class: the constructor sets the integer
 * kind, and the `primary` and `secondary` slots hold whatever objects that role needs. Each method
 * casts the slots to the types it expects and does its work on them. Calling a method on a holder
 * built for another role therefore fails at the first cast. The roles cover wake-lock switching,
 * position callbacks over a node tree, image-request option building, load and network callbacks,
 * and parsing of transport-stream program tables, WebVTT text and program-stream seek positions.
 * Methods that reuse scratch objects made by a constructor (a bit reader, a rect, a parse buffer,
 * a byte reader and CSS parser) rely on being called on that same holder, one call at a time.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl
import com.belneza.kompas.official.R
import com.belneza.kompas.official.splashscreen.SplashActivity
import com.useinsider.insider.SessionPayloadJobService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong

/**
 * Shared holder whose [kind] selects which of the implemented roles it plays;
 * [primary] and [secondary] hold the state for that role.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : ItemListSource, TimestampSearcher, ResultObserver, SectionReader, BitmapSource, FetchCallback,
    CompletionCallback, TextTrackParser, Callback<Any?>, InsetsListener, BitmapChecker, InstanceFactory {

    /**
     * Fills both slots with default state for the given kind. For example, kind 27 gets the byte
     * reader and CSS parser that parseWebVtt casts `primary` and `secondary` to. Any kind not
     * listed gets two ValueStore objects.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            2 -> primary = NodeVector(arrayOfNulls<TreeNode>(16))
            4 -> {
                primary = AtomicLong()
                secondary = AtomicLong()
            }
            12 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            22 -> {
                primary = ObjectPool(8)
                secondary = GrowableArray(16)
            }
            27 -> {
                primary = ByteReader()
                secondary = CssParser()
            }
            else -> {
                primary = ValueStore()
                secondary = ValueStore()
            }
        }
    }

    // Note the order: the first value goes to secondary, the second to primary.
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?, flag: Boolean) :
        this(kind, primaryValue, secondaryValue)

    /**
     * The flag has no effect here; both slots stay null until the caller sets them.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 29 keeps the context holder in `primary` and the store provider in `secondary`;
     * createSession reads both.
     */
    constructor(holder: ContextHolder, provider: StoreProvider, factory: TaggedFactory) : this(29, holder, provider)

    /**
     * Chooses the hardware-bitmap checker from the SDK level. Below 26, or when hardware is
     * blocked, it uses FixedHardwareChecker(false, 2). On SDK 26 or 27 it uses
     * LimitedHardwareChecker(12), and on later SDKs FixedHardwareChecker(true, 2). For example,
     * SDK 27 with no block gives the limited checker. adjustBitmapConfig and createRequestData
     * consult the checker stored here.
     */
    constructor(settings: LoaderSettings, state: SystemState) : this(10, state, null) {
        val sdk = Build.VERSION.SDK_INT
        secondary = if (sdk >= 26) {
            if (!DeviceQuirks.hardwareBlocked) {
                if (sdk != 26 && sdk != 27) FixedHardwareChecker(true, 2) else LimitedHardwareChecker(12)
            } else {
                FixedHardwareChecker(false, 2)
            }
        } else {
            FixedHardwareChecker(false, 2)
        }
    }

    /**
     * Kind 28 keeps the database in `primary` and an entity adapter built from the same database
     * in `secondary`.
     */
    constructor(database: WorkDatabase_Impl) : this(28, database, EntityAdapter(database, 3))

    /**
     * Kind 6 pairs the time adjuster with a parse buffer; readSeekPosition and reset depend on
     * both.
     */
    constructor(adjuster: TimeAdjuster) : this(6, adjuster, ParseBuffer())

    constructor(context: Context) : this(26, context, null)

    /**
     * The future must be non-null because cancelFuture cancels it without a null check.
     */
    constructor(flag: CancelFlag, future: ScheduledFuture<*>) : this(20, flag, future) {
        Checks.checkNotNull(future, "future")
    }

    /**
     * `secondary` starts as a TaggedAction, and setupSplashScreen later replaces it with the
     * caller's condition.
     */
    constructor(activity: SplashActivity) : this(17, activity, TaggedAction(10))

    /**
     * `primary` holds the wrapped source and `secondary` holds the int array unchanged.
     */
    constructor(source: SourceData, values: IntArray) : this(0, Wrappers.wrap(source), values)

    /**
     * The Rect is scratch space reused by every onApplyWindowInsets call, so insets dispatch
     * allocates no rect per call.
     */
    constructor(pager: ViewPager) : this(25, null, pager) {
        primary = Rect()
    }

    /**
     * The four-byte bit reader is reused by parseProgramTable: each four-byte program entry is
     * copied into it and read as bit fields.
     */
    constructor(host: TsReaderHost) : this(21, null, host) {
        primary = BitReader(ByteArray(4), 4, 3, 0.toByte())
    }

    companion object {
        /**
         * Creates the wake lock lazily on the first request to acquire, then holds it only when
         * both flags are true; any other combination releases it. For example, acquire=true with
         * acquireWhenReady=false creates the lock if needed and then releases it. Synchronizing on
         * the holder keeps two concurrent calls from each creating a lock.
         */
        @JvmStatic
        fun updateWakeLock(holder: TaggedHolder, acquire: Boolean, acquireWhenReady: Boolean) {
            synchronized(holder) {
                if (acquire && holder.secondary as PowerManager.WakeLock? == null) {
                    val context = holder.primary as Context
                    // If the permission check fails, `secondary` stays null, so a later acquire
                    // request tries again.
                    if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        LogUtil.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                        return@synchronized
                    }
                    val powerManager = context.getSystemService("power") as PowerManager?
                    if (powerManager == null) {
                        LogUtil.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return@synchronized
                    }
                    // The lock is stored in `secondary`, which is where every later call finds it.
                    val lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    holder.secondary = lock
                    // With reference counting off, one release undoes any number of earlier
                    // acquire calls.
                    lock.setReferenceCounted(false)
                }
                // A null here means the lock was never requested or could not be made, so the call
                // does nothing.
                val wakeLock = holder.secondary as PowerManager.WakeLock? ?: return@synchronized
                if (acquire && acquireWhenReady) {
                    wakeLock.acquire()
                } else {
                    wakeLock.release()
                }
            }
        }

        /** Notifies position-aware nodes (kind bit 0x100) of this node, then recurses into the children. */
        @JvmStatic
        fun updateTree(node: TreeNode) {
            // A node with no active count is skipped along with its whole subtree, and its dirty
            // flag is left set. Otherwise the node's own modifiers are notified only when it is
            // idle, needs no remeasure or relayout, is not deactivated and is placed.
            if (node.activeCount > 0) {
                if (node.layoutInfo.state == NodeState.Idle && !node.needsRemeasure() && !node.needsRelayout() &&
                    !node.deactivated && node.isPlaced()
                ) {
                    val head = node.chain.head as ChainNode
                    // The head's aggregate mask lets the whole chain be skipped when no node in it
                    // carries the position-aware bit.
                    if ((head.aggregateKindSet and 0x100) != 0) {
                        var chainNode: ChainNode? = head
                        while (chainNode != null) {
                            if ((chainNode.kindSet and 0x100) != 0) {
                                var current: ChainNode? = chainNode
                                var stack: NodeVector? = null
                                // Walks this chain node and its nested delegates depth-first. An
                                // explicit stack is used only when a delegating node has more than
                                // one matching delegate.
                                while (current != null) {
                                    if (current is PositionAwareNode) {
                                        current.onPositioned(Checks.requireCoordinator(current, 256))
                                    } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                        var delegate: ChainNode? = current.delegate
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                // For example, delegates A (match), B (no match) and
                                                // C (match): A becomes `current`; when C matches,
                                                // the stack is created, A and C are pushed and
                                                // `current` is cleared. Because matches is then 2,
                                                // the walk pops C first, then A.
                                                if (++matches == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.next
                                        }
                                        if (matches == 1) continue
                                    }
                                    // Continues with the next stacked node; the walk ends once the
                                    // stack yields null.
                                    current = Checks.popOrNull(stack)
                                }
                            }
                            // The aggregate mask here covers the rest of the chain, so scanning
                            // stops as soon as nothing further on can match.
                            if ((chainNode.aggregateKindSet and 0x100) == 0) break
                            chainNode = chainNode.next
                        }
                    }
                }
                // The flag is cleared even when the node did not qualify for notification, so
                // dispatchPending skips it until it is marked dirty again.
                node.positionDirty = false
                val children = node.childVector()
                val content = children.content
                val size = children.size
                // Children are visited in vector order, each through the same checks and
                // recursion.
                for (index in 0 until size) {
                    updateTree(content[index] as TreeNode)
                }
            }
        }

        /**
         * Builds the error outcome with a null first field, carrying only the request and the
         * throwable.
         */
        @JvmStatic
        fun wrapError(request: SessionRequest, error: Throwable): ErrorOutcome =
            ErrorOutcome(null, request, error)
    }

    /**
     * Stores the condition before attaching the pre-draw handler, because the handler receives
     * this holder and the content view.
     */
    fun setupSplashScreen(condition: TaggedAction) {
        secondary = condition
        val activity = primary as SplashActivity
        val view = activity.findViewById<View>(android.R.id.content)
        view.viewTreeObserver.addOnPreDrawListener(PreDrawHandler(this, view, 0))
    }

    /**
     * Returns the same options object when nothing needs changing and a copy otherwise. A hardware
     * config is downgraded to ARGB_8888 when the checker in `secondary` does not allow it on the
     * main thread. The defaults policy becomes DISABLED when reading is enabled but the system
     * state reports unavailable.
     */
    fun adjustBitmapConfig(rg: ImageOptions): ImageOptions {
        var config: Bitmap.Config? = rg.config
        var policy: AccessPolicy = rg.defaultsPolicy
        var changed = false
        if (ConfigChecks.isHardware(config)) {
            val checker = secondary as HardwareChecker
            if (!checker.isAllowedOnMainThread()) {
                config = Bitmap.Config.ARGB_8888
                changed = true
            }
        }

        if (rg.defaultsPolicy.readEnabled) {
            val state = this.primary as SystemState
            val isEnabled: Boolean
            // Refresh and read happen under the state's lock, so the availability checked is the
            // one that refresh just produced.
            synchronized(state) {
                state.refresh()
                isEnabled = state.available
            }
            if (!isEnabled) {
                policy = AccessPolicy.DISABLED
                changed = true
            }
        }

        return if (changed) {
            ImageOptions(rg.context, config, rg.colorSpace, rg.scale, rg.precision, rg.allowRgb565, rg.premultipliedAlpha, rg.allowHardware, rg.diskCacheKey, rg.headers, rg.parameters, rg.networkCachePolicy, rg.memoryCachePolicy, rg.diskCachePolicy, policy)
        } else rg
    }

    /**
     * Identity comparison with the fetcher's active load drops failures from loads that have since
     * been replaced.
     */
    override fun onLoadFailed(e: Exception) {
        val fetcher = secondary as SourceFetcher
        val load = primary as LoadData
        val active = fetcher.activeLoad
        if (active != null && active === load) {
            fetcher.callback.onFetchFailed(fetcher.originalKey, e, load.fetcher, load.fetcher.dataSource())
        }
    }

    /**
     * Kind-specific: `secondary` must be the job service and `primary` the job parameters handed
     * to it.
     */
    override fun refresh() {
        (secondary as SessionPayloadJobService).b(primary as JobParameters)
    }

    /**
     * Parses a program association table. It proceeds only when the first byte read is zero and
     * the next byte has its top bit set, then skips six header bytes. Every remaining four-byte
     * group is one program entry; trailing bytes that do not fill a group are left unread by the
     * integer division. For example, the bytes 00 01 E1 00 give program 1, three reserved bits,
     * and pid 0x100 (256).
     */
    override fun parseProgramTable(ml: ByteReader) {
        val host = secondary as TsReaderHost
        val readers = host.readers
        val bits = primary as BitReader
        if (ml.readUnsignedByte() == 0 && (ml.readUnsignedByte() and 0x80) != 0) {
            ml.skipBytes(6)
            val programCount = ml.bytesLeft() / 4
            for (i in 0 until programCount) {
                ml.readBytes(0, bits.data, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Entries with program number 0 carry no reader to register, so their 13-bit field
                // is skipped.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A pid that already has a reader keeps it, so a repeated table neither
                    // duplicates readers nor raises the pending count again.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionWrapper(PmtReader(host, pid)))
                        host.pendingPmtCount++
                    }
                }
            }
            // Outside mode 2, the reader at pid 0 is dropped after one table has been parsed.
            if (host.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Accepts the initialization call and keeps no state from it.
     */
    override fun initialize(
        timeBase: TrackTimeBase?,
        sink: OutputSink?,
        idGenerator: TrackIdGenerator?
    ) {
    }

    /**
     * Appends one entry, built for the selected index, to the source's list. A negative index
     * means nothing is selected, and the source list comes back unchanged. `plus` returns a new
     * list, so the source list is not modified.
     */
    override fun getMergedList(integer: Int?): List<*> {
        val allItems: List<*> = (primary as ItemListSource).getMergedList(null)
        val state = secondary as PageState
        val index = state.selectedIndex
        if (index < 0) {
            return allItems
        }
        val entry: Any? = EntryBuilder.build(state, integer, index, state.entryAt(index, state.entries))
        return allItems.plus(entry)
    }

    /**
     * Maps the source's decoded result through TaggedFunction kind 20 over this holder;
     * decodeBytes and load use the same mapping.
     */
    override fun decodeUri(uri: Uri): ResultFuture {
        val source = primary as BitmapSource
        val mapper = TaggedFunction(this, 20)
        return FutureUtils.transform(source.decodeUri(uri), mapper)
    }

    /**
     * Resetting to the empty shared array leaves the buffer with limit 0 until readSeekPosition
     * sizes it again.
     */
    override fun reset() {
        val buffer = secondary as ParseBuffer
        val empty = ArrayConstants.EMPTY_BYTES
        buffer.reset(empty.size, empty)
    }

    /**
     * Reuses the ByteReader in `primary`, bounded to data[offset, offset + length). A header that
     * fails validation is reported, and nothing is emitted. After the header, lines are skipped up
     * to the first blank one. The main loop classifies each block by its first line, then rewinds
     * to the block start so the handler re-reads that line.
     */
    override fun parseWebVtt(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: CueConsumer) {
        val reader = primary as ByteReader
        reader.reset(offset + length, data)
        reader.setPosition(offset)
        val styles = ArrayList<CueStyle>()
        try {
            VttHeader.validate(reader)
        } catch (e: ParseFailure) {
            ParseErrors.report(e)
            return
        }
        while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
        }
        // Collects the cues that are emitted as one group at end of input.
        val cues = ArrayList<CueInfo>()
        while (true) {
            // Block types: 0 = end of input, 1 = NOTE, 2 = STYLE, 3 = cue.
            var blockStart = 0
            // Every branch below assigns a type other than -1, so the classifying loop reads
            // exactly one line.
            var blockType = -1
            while (blockType == -1) {
                blockStart = reader.position
                val line = reader.readLine(StandardCharsets.UTF_8)
                blockType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinding means the type line is consumed by the branch that handles the block, not
            // by the classifier.
            reader.setPosition(blockStart)
            if (blockType == 0) {
                // Reaching end of input emits every cue collected so far as a single group, then
                // stops.
                CueEmitter.emit(CueGroup(1, cues), options, output)
                return
            }
            // NOTE blocks are dropped up to the next blank line.
            if (blockType == 1) {
                while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (blockType == 2) {
                // STYLE blocks are accepted only before the first cue; after one, parsing raises a
                // failure instead.
                if (cues.isEmpty()) {
                    // Consumes the STYLE line itself.
                    reader.readLine(StandardCharsets.UTF_8)
                    val cssParser = secondary as CssParser
                    val input = cssParser.input
                    val builder = cssParser.stringBuilder
                    builder.setLength(0)
                    val styleStart = reader.position
                    // Finds the blank line that ends the style block, so that the CSS input can be
                    // bounded to this block.
                    while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
                    }
                    // The CSS input shares the reader's bytes but is limited to the style block
                    // and starts just after the STYLE line.
                    input.reset(reader.position, reader.data)
                    input.setPosition(styleStart)
                    val rules = ArrayList<CueStyle>()
                    // Each pass parses one rule. The first rule that does not parse ends the loop,
                    // and the rules parsed before it are kept.
                    while (true) {
                        CssParser.skipWhitespaceAndComments(input)
                        var selector: String? = null
                        // A rule must begin with "::cue". If the next token is "{", the selector
                        // is empty and applies to every cue; if it is "(", the selector is the
                        // text inside the parentheses.
                        if (input.bytesLeft() >= 5 && "::cue" == input.readString(5, StandardCharsets.UTF_8)) {
                            val selectorStart = input.position
                            val token = CssParser.nextToken(input, builder)
                            if (token != null) {
                                if ("{" == token) {
                                    input.setPosition(selectorStart)
                                    selector = ""
                                } else {
                                    if ("(" == token) {
                                        // Read up to and including the closing parenthesis.
                                        var position = input.position
                                        // For example, with "::cue(c.red) {", the scan stops just
                                        // past ')', then steps back one, so readString returns
                                        // "c.red" and the next token must be ")".
                                        val limit = input.limit
                                        var closed = false
                                        while (position < limit && !closed) {
                                            closed = input.data[position].toInt().toChar() == ')'
                                            position++
                                        }
                                        position--
                                        selector = input.readString(position - input.position, StandardCharsets.UTF_8).trim { it <= ' ' }
                                    }
                                    // A selector that is not closed by ")" is treated as no
                                    // selector, which ends rule parsing.
                                    if (")" != CssParser.nextToken(input, builder)) {
                                        selector = null
                                    }
                                }
                            }
                        }
                        if (selector == null || "{" != CssParser.nextToken(input, builder)) break
                        // A fresh style per rule: -1 marks each flag or unit as unset, and empty
                        // strings mark target fields as unset.
                        val ua = CueStyle()
                        ua.targetId = ""
                        ua.targetTag = ""
                        ua.targetClasses = Collections.emptySet<String>()
                        ua.targetAttribute = ""
                        ua.fontFamily = null
                        ua.hasFontColor = false
                        ua.hasBackgroundColor = false
                        ua.linethrough = -1
                        ua.underline = -1
                        ua.bold = -1
                        ua.italic = -1
                        ua.fontSizeUnit = -1
                        ua.rubyPosition = -1
                        ua.combineUpright = false
                        // For example, "v#id.a.b" gives tag "v", id "id" and classes {a, b}. Any
                        // "[...]" suffix is matched against the attribute pattern, whose first
                        // group becomes the target attribute, and is cut off before the split.
                        if (!selector.isEmpty()) {
                            val bracket = selector.indexOf('[')
                            if (bracket != -1) {
                                val matcher = CssParser.ATTRIBUTE_PATTERN.matcher(selector.substring(bracket))
                                if (matcher.matches()) {
                                    ua.targetAttribute = matcher.group(1)
                                }
                                selector = selector.substring(0, bracket)
                            }
                            val parts = selector.split(Regex("\\.")).toTypedArray()
                            val head = parts[0]
                            val hash = head.indexOf('#')
                            if (hash != -1) {
                                ua.targetTag = head.substring(0, hash)
                                ua.targetId = head.substring(hash + 1)
                            } else {
                                ua.targetTag = head
                            }
                            if (parts.size > 1) {
                                val count = parts.size
                                Checks.checkArgument(count <= parts.size)
                                ua.targetClasses = HashSet<String>(
                                    Arrays.asList(*Arrays.copyOfRange(parts, 1, count))
                                )
                            }
                        }
                        // Reads declarations until a "}" token or end of input. The last token is
                        // kept so that the rule is stored only when properly closed.
                        var token: String? = null
                        var blockEnd = false
                        while (!blockEnd) {
                            val tokenStart = input.position
                            token = CssParser.nextToken(input, builder)
                            blockEnd = token == null || "}" == token
                            if (!blockEnd) {
                                input.setPosition(tokenStart)
                                CssParser.skipWhitespaceAndComments(input)
                                val property = CssParser.readIdentifier(input, builder)
                                // A declaration needs a non-empty identifier followed by ":";
                                // anything else is skipped token by token through the outer loop.
                                if (!property.isEmpty() && ":" == CssParser.nextToken(input, builder)) {
                                    CssParser.skipWhitespaceAndComments(input)
                                    val sb = StringBuilder()
                                    var value: String? = null
                                    // Joins tokens into the value until ";" or "}". It rewinds
                                    // before the terminator so the check below sees it; if input
                                    // ends first, the value stays null.
                                    while (true) {
                                        val valueStart = input.position
                                        val part = CssParser.nextToken(input, builder) ?: break
                                        if ("}" != part && ";" != part) {
                                            sb.append(part)
                                        } else {
                                            input.setPosition(valueStart)
                                            value = sb.toString()
                                            break
                                        }
                                    }
                                    if (value != null && !value.isEmpty()) {
                                        val endStart = input.position
                                        val end = CssParser.nextToken(input, builder)
                                        // A declaration ends with ';' (consumed) or '}' (left for the block loop).
                                        var complete = true
                                        // A value followed by anything other than ";" or "}" is
                                        // incomplete and is not applied.
                                        if (";" != end) {
                                            if ("}" == end) {
                                                input.setPosition(endStart)
                                            } else {
                                                complete = false
                                            }
                                        }
                                        // Only known properties are applied. Unrecognized values
                                        // leave the field at its unset default; for example,
                                        // "text-decoration: overline" leaves underline at -1.
                                        if (complete) {
                                            if ("color" == property) {
                                                ua.fontColor = ColorParser.parseCssColor(value, true)
                                                ua.hasFontColor = true
                                            } else if ("background-color" == property) {
                                                ua.backgroundColor = ColorParser.parseCssColor(value, true)
                                                ua.hasBackgroundColor = true
                                            } else if ("ruby-position" == property) {
                                                if ("over" == value) {
                                                    ua.rubyPosition = 1
                                                } else if ("under" == value) {
                                                    ua.rubyPosition = 2
                                                }
                                            } else if ("text-combine-upright" == property) {
                                                ua.combineUpright = "all" == value || value.startsWith("digits")
                                            } else if ("text-decoration" == property) {
                                                if ("underline" == value) {
                                                    ua.underline = 1
                                                }
                                            } else if ("font-family" == property) {
                                                ua.fontFamily = TextCase.toLowerInvariant(value)
                                            } else if ("font-weight" == property) {
                                                if ("bold" == value) {
                                                    ua.bold = 1
                                                }
                                            } else if ("font-style" == property) {
                                                if ("italic" == value) {
                                                    ua.italic = 1
                                                }
                                            } else if ("font-size" == property) {
                                                // The font-size pattern gives the number in group 1
                                                // and the unit in group 2; px, em and % are stored
                                                // as unit codes 1, 2 and 3.
                                                val matcher2 = CssParser.FONT_SIZE_PATTERN.matcher(TextCase.toLowerInvariant(value))
                                                if (!matcher2.matches()) {
                                                    LogUtil.warn(
                                                        "WebvttCssParser",
                                                        "Invalid font-size: '$value'."
                                                    )
                                                } else {
                                                    val unit = matcher2.group(2)
                                                    if ("px" == unit) {
                                                        ua.fontSizeUnit = 1
                                                    } else if ("em" == unit) {
                                                        ua.fontSizeUnit = 2
                                                    } else if ("%" == unit) {
                                                        ua.fontSizeUnit = 3
                                                    } else {
                                                        // Any other unit leaves parseWebVtt entirely, and no
                                                        // cues are emitted.
                                                        TaggedAction.throwUnexpected()
                                                        return
                                                    }
                                                    ua.fontSize = java.lang.Float.parseFloat(matcher2.group(1))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Rules cut off by end of input are dropped, because only a closing "}"
                        // adds them.
                        if ("}" == token) {
                            rules.add(ua)
                        }
                    }
                    // Styles build up across STYLE blocks and are passed to every cue parsed
                    // afterwards.
                    styles.addAll(rules)
                    continue
                }
                // Reached only for a STYLE block after cues exist; the call returns without
                // emitting anything.
                Failures.raise("A style block was found after the first cue.")
                return
            }
            // A cue block opens with either a timing line or an identifier followed by a timing
            // line; the identifier is trimmed and passed with the cue.
            if (blockType == 3) {
                val charset = StandardCharsets.UTF_8
                val string: String? = reader.readLine(charset)
                var wa: CueInfo? = null
                if (string != null) {
                    val pattern = CueBlockParser.TIMING_LINE
                    val matcher = pattern.matcher(string)
                    if (matcher.matches()) {
                        wa = CueBlockParser.parseCue(null, matcher, reader, styles)
                    } else {
                        // If the first line is not a timing line, the second one must be;
                        // otherwise both lines are consumed and no cue is added.
                        val nextLine = reader.readLine(charset)
                        if (nextLine != null) {
                            val matcherInner = pattern.matcher(nextLine)
                            if (matcherInner.matches()) {
                                wa = CueBlockParser.parseCue(string.trim { it <= ' ' }, matcherInner, reader, styles)
                            }
                        }
                    }
                }
                if (wa != null) {
                    cues.add(wa)
                }
            }
        }
    }

    /**
     * Readiness is the source's readiness, unchanged.
     */
    override fun isReady(): Boolean {
        val source = primary as ItemListSource
        return source.isReady()
    }

    /**
     * Peeks up to 20000 bytes from the current position without consuming them, and scans them for
     * pack headers whose timestamp, passed through the adjuster, is compared with the target. The
     * first timestamp already past the target gives -1 with that time. A later one past the
     * target, or one within 100000 below it, gives 0 at the last timestamp offset. If the window
     * runs out below the target, the result is -2 with the last time and the end of the last pack.
     * With no timestamp at all, NONE is returned.
     */
    override fun readSeekPosition(input: SeekInput, targetTimestamp: Long): SearchResult {
        val position: Long = input.position
        // The window is 20000 bytes or whatever remains of the input, whichever is smaller.
        val bytesToSearch = Math.min(20000L, input.length - position).toInt()
        val buffer = secondary as ParseBuffer
        buffer.ensureSize(bytesToSearch)
        input.peek(0, buffer.data, bytesToSearch)
        var lastPackEnd = -1
        var lastScrOffset = -1
        var lastScrTime = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            // 442 (0x1BA) is the pack start code.
            if (ByteUtils.peekInt(buffer.position, buffer.data) != 442) {
                // Moves one byte at a time until the pack start code is found again.
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scr = PackTimestamps.readScr(buffer)
            // The long sentinel means no timestamp could be read, so the pack is stepped over
            // without comparing.
            if (scr != -9223372036854775807L) {
                val adjusted = (primary as TimeAdjuster).adjust(scr)
                if (adjusted > targetTimestamp) {
                    // The sentinel in lastScrTime means this is the first timestamp found, so the
                    // target lies before the window.
                    if (lastScrTime == -9223372036854775807L) {
                        return SearchResult(-1, adjusted, position)
                    }
                    // Points at the buffer position just after the previous pack's timestamp,
                    // offset by the input position.
                    return SearchResult(0, -9223372036854775807L, position + lastScrOffset)
                }
                lastScrTime = adjusted
                lastScrOffset = buffer.position
                // For example, with target 1,000,000 and an adjusted time of 950,000, the sum is
                // 1,050,000, which is above the target, so this pack is close enough to return.
                if (100000L + lastScrTime > targetTimestamp) {
                    return SearchResult(0, -9223372036854775807L, position + lastScrOffset)
                }
            }
            // Skip the rest of the pack header, the optional system header (443) and any PES packets.
            val limit: Int = buffer.limit
            // A header cut off by the window ends the scan by jumping to the limit.
            if (buffer.bytesLeft() < 10) {
                buffer.setPosition(limit)
            } else {
                buffer.skipBytes(9)
                // The low three bits of the tenth byte after the timestamp give the stuffing
                // length.
                val stuffingLength = buffer.readUnsignedByte() and 7
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(stuffingLength)
                    if (buffer.bytesLeft() >= 4) {
                        var truncated = false
                        // The system header is stepped over using its two-byte length.
                        if (ByteUtils.peekInt(buffer.position, buffer.data) == 443) {
                            buffer.skipBytes(4)
                            val headerLength = buffer.readUnsignedShort()
                            if (buffer.bytesLeft() < headerLength) {
                                buffer.setPosition(limit)
                                truncated = true
                            } else {
                                buffer.skipBytes(headerLength)
                            }
                        }
                        // Steps over each following packet by its two-byte length until the next
                        // pack start or the end of the window.
                        while (!truncated && buffer.bytesLeft() >= 4) {
                            val startCode = ByteUtils.peekInt(buffer.position, buffer.data)
                            // Stops at the next pack, at 441, or at any four bytes that do not
                            // begin with 00 00 01.
                            if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                break
                            }
                            buffer.skipBytes(4)
                            if (buffer.bytesLeft() < 2) {
                                buffer.setPosition(limit)
                                break
                            }
                            val packetLength = buffer.readUnsignedShort()
                            // The jump is clamped to the limit, so a length that runs past the
                            // window ends the loop.
                            buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                        }
                    } else {
                        buffer.setPosition(limit)
                    }
                }
            }
            // Records the end of the last pack fully walked; the -2 result uses it.
            lastPackEnd = buffer.position
        }
        if (lastScrTime != -9223372036854775807L) {
            return SearchResult(-2, lastScrTime, position + lastPackEnd)
        }
        return SearchResult.NONE
    }

    /**
     * Ignores data from a load that is no longer the fetcher's active one. Data the cache strategy
     * accepts is stored, and the fetcher's callback is re-run with runReason 2. Null or
     * non-cacheable data goes straight to onFetchReady.
     */
    override fun onDataReady(data: Any?) {
        val fetcher = secondary as SourceFetcher
        val load = primary as LoadData
        val active = fetcher.activeLoad
        if (active != null && active === load) {
            val strategy = fetcher.helper.cacheStrategy
            if (data != null && strategy.isDataCacheable(load.fetcher.dataSource())) {
                fetcher.cachedData = data
                val callback = fetcher.callback
                callback.runReason = 2
                val executors = callback.executors
                // The animation executor is used when the executor set requests it; otherwise the
                // source executor.
                val executor = if (executors.useAnimationPool) {
                    executors.animationExecutor
                } else {
                    executors.sourceExecutor
                }
                executor.execute(callback)
            } else {
                val callback = fetcher.callback
                callback.onFetchReady(load.sourceKey, data, load.fetcher, load.fetcher.dataSource(), fetcher.originalKey)
            }
        }
    }

    /**
     * Sets the count to the array length while holding the buffer's lock.
     */
    override fun resetBuffer() {
        val buffer = primary as BoundedBuffer
        synchronized(buffer) { buffer.count = buffer.items.size }
    }

    /**
     * A null future from the source is passed on as null, not mapped.
     */
    override fun load(om: MediaMetadataInfo): ResultFuture? {
        val future = (primary as BitmapSource).load(om)
        if (future == null) {
            return null
        } else {
            val mapper = TaggedFunction(this, 20)
            return FutureUtils.transform(future, mapper)
        }
    }

    override fun onError(e: Throwable) {
        (secondary as ResultObserver).onError(e)
    }

    /**
     * Kind 23 marks the screen state as failed and stops its loading indicator. Every other kind
     * logs an "apiCallFailure" analytics event with code 503, the call URL and the throwable
     * message, then stops the view model's loading indicator.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        when (kind) {
            23 -> {
                TreeLog.log(arrayOfNulls<Any>(0))
                val context = secondary as RequestContext
                val state = context.target as ScreenState
                state.failed = true
                state.loading.post(java.lang.Boolean.FALSE)
            }
            else -> {
                TreeLog.log(arrayOfNulls<Any>(0))
                val client = primary as ApiClient
                val url = CallInfo.urlOf(call)
                val message = throwable.message.toString()
                val viewModel = client.viewModel
                val bundle = Bundle()
                CallInfo.putError(503, "errorCode", "errorUrl", url, bundle)
                bundle.putString("errorMessage", message)
                AnalyticsTracker.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
                viewModel.loading.post(java.lang.Boolean.FALSE)
            }
        }
    }

    /**
     * Responses that fail the validity check return here, without invoking a handler or touching
     * loading state. Kind 23 hands the envelope's header and payload, plus a fresh empty list, to
     * the result handler. Other kinds pass the items and the page number to the list handler,
     * using page 1 when there is no body.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            23 -> {
                if (!ResponseChecks.isValid(call, response)) return
                try {
                    val envelope = response.body() as ResponseEnvelope?
                    if (envelope != null) {
                        val header = envelope.header()
                        val payload = envelope.payload()
                        val extras = ArrayList<Any?>()
                        val handler = primary as ResultHandler
                        handler.invoke(header, payload, extras)
                    }
                } catch (e: Exception) {
                    TreeLog.log(arrayOfNulls<Any>(0))
                    val context = secondary as RequestContext
                    val state = context.target as ScreenState
                    state.failed = true
                    state.loading.post(java.lang.Boolean.FALSE)
                }
            }
            else -> {
                if (!ResponseChecks.isValid(call, response)) return
                try {
                    val body = response.body() as ListResponse?
                    val list = body?.items()
                    val handler = secondary as ListHandler
                    // Reads the body a second time, so that the page number falls back to 1 when
                    // there is no body.
                    val latestBody = response.body() as ListResponse?
                    handler.invoke(list, if (latestBody != null) latestBody.page() else 1)
                } catch (e: Exception) {
                    TreeLog.log(arrayOfNulls<Any>(0))
                    val client = primary as ApiClient
                    val code = response.code()
                    val url = CallInfo.urlOf(call)
                    val message = e.toString()
                    val viewModel = client.viewModel
                    val bundle = Bundle()
                    CallInfo.putError(code, "errorCode", "errorUrl", url, bundle)
                    bundle.putString("errorMessage", message)
                    AnalyticsTracker.mFirebaseAnalytics.logEvent("apiCallFailure", bundle)
                    viewModel.loading.post(java.lang.Boolean.FALSE)
                }
            }
        }
    }

    /**
     * Forwards success unchanged to the observer in `secondary`.
     */
    override fun onSuccess(o1: Any?) {
        val observer = secondary as ResultObserver
        observer.onSuccess(o1)
    }

    /**
     * `secondary` holds the product type and `primary` the product id. The "first_party" type is
     * checked first, then a missing id, then a missing type. A ProductQuery is built only when
     * both are present and the type is not "first_party"; every other path raises and returns
     * null.
     */
    fun buildProduct(): ProductQuery? {
        val str = secondary as String?
        if ("first_party" != str) {
            if (primary as String? != null) {
                if (str != null) {
                    return ProductQuery(this)
                }
                Failures.raise("Product type must be provided.")
            } else {
                Failures.raise("Product id must be provided.")
            }
        } else {
            Failures.raise("Serialized doc id must be provided for first party products.")
        }
        return null
    }

    /**
     * The flag is set before the cancel, so a task that is already running and not interrupted can
     * still see that it was cancelled.
     */
    fun cancelFuture() {
        val flag = primary as CancelFlag
        flag.cancelled = true
        val future = secondary as ScheduledFuture<*>
        future.cancel(false)
    }

    override fun decodeBytes(bs: ByteArray): ResultFuture {
        val source = primary as BitmapSource
        val mapper = TaggedFunction(this, 20)
        return FutureUtils.transform(source.decodeBytes(bs), mapper)
    }

    /**
     * Applies the insets to the pager itself and returns at once if they were consumed. Otherwise
     * it dispatches the same insets to every child and keeps the smallest value per side. For
     * example, a left inset of 24 with children reporting 24 and 0 gives a returned left of 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetValues): WindowInsetValues {
        val pager = secondary as ViewPager
        val applied = InsetsDispatch.applyToView(view, insets)
        val impl = applied.impl
        if (impl.isConsumed()) {
            return applied
        }
        val rect = primary as Rect
        rect.left = applied.left()
        rect.top = applied.top()
        rect.right = applied.right()
        rect.bottom = applied.bottom()
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val childInsets = InsetsDispatch.dispatchToChild(pager.getChildAt(i), applied)
            rect.left = minOf(
                childInsets.left(), rect.left
            )
            rect.top = minOf(
                childInsets.top(), rect.top
            )
            rect.right = minOf(
                childInsets.right(), rect.right
            )
            rect.bottom = minOf(
                childInsets.bottom(), rect.bottom
            )
        }
        // The returned insets carry the per-side minimum over the pager and all its children.
        return applied.replace(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Drains the queued nodes in the order the comparator gives and updates each one that is still
     * dirty. The working array is kept in `secondary` between calls and is grown to at least
     * max(16, count).
     */
    fun dispatchPending() {
        val vector = primary as NodeVector
        val comparator = NodeComparator.INSTANCE
        Arrays.sort(vector.content, 0, vector.size, comparator)
        var count = vector.size
        // Clearing `secondary` during dispatch means that a nested call made by updateTree
        // allocates its own array instead of overwriting this one.
        var pending = secondary as Array<TreeNode?>?
        if (pending == null || pending.size < count) {
            pending = arrayOfNulls(Math.max(16, count))
        }
        secondary = null
        for (i in 0 until count) {
            pending[i] = vector.content[i] as TreeNode?
        }
        // The vector is cleared before dispatch, so nodes queued during updates wait for the next
        // call.
        vector.clear()
        // Walks from the last sorted node down to the first.
        count--
        while (-1 < count) {
            val node = pending[count]!!
            if (node.positionDirty) {
                updateTree(node)
            }
            // Nulling each slot drops the node reference before the array is kept for reuse.
            pending[count] = null
            count--
        }
        secondary = pending
    }

    /**
     * If decoding recorded an exception, the bitmap is returned to the recycler first, so it is
     * not lost when the exception is thrown.
     */
    override fun checkResult(recycler: BitmapRecycler, bitmap: Bitmap?) {
        val exception = (secondary as DecodeState).exception
        if (exception != null) {
            if (bitmap != null) {
                recycler.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Accepts only names and values whose characters are all in the code range 32 to 126. For
     * example, "X-Id\n" fails at index 4 and is reported as 0x0a. A valid header replaces every
     * earlier value for the same name, ignoring case, and is added at the end with its value
     * trimmed; the name is not trimmed.
     */
    fun addHeader(name: String, value: String?) {
        val entries = (secondary as HeaderStore).entries as ArrayList<Any?>
        if (name.isEmpty()) {
            Failures.raise("name is empty")
        } else {
            val nameLength = name.length
            for (index in 0 until nameLength) {
                val charAt = name.get(index)
                if (charAt.code <= 31 || charAt.code >= 127) {
                    Failures.raise(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", *arrayOf(Integer.valueOf(charAt.code), Integer.valueOf(index), name)))
                    return
                }
            }
            if (value == null) {
                Failures.raise("value == null")
            } else {
                val valueLength = value.length
                for (index in 0 until valueLength) {
                    val charAt = value.get(index)
                    if (charAt.code <= 31 || charAt.code >= 127) {
                        Failures.raise(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", *arrayOf(Integer.valueOf(charAt.code), Integer.valueOf(index), value)))
                        return
                    }
                }
                // Entries alternate name, value; drop every earlier value for this name.
                var index = 0
                // Each match removes a name and its value together. Stepping the index back by 2,
                // then forward by 2, re-checks the pair that slid into that slot.
                while (index < entries.size) {
                    if (name.equals(entries.get(index) as String?, true)) {
                        entries.removeAt(index)
                        entries.removeAt(index)
                        index -= 2
                    }
                    index += 2
                }
                entries.add(name)
                entries.add(value.trim { it <= ' ' })
            }
        }
    }

    /**
     * Resolves the splash theme attributes in turn. The visible effects are loading the animated
     * icon drawable when one is set, and switching the activity to the post-splash theme when its
     * resource id is non-zero.
     */
    fun applySplashTheme() {
        val typedValue = TypedValue()
        val activity = primary as SplashActivity
        val theme: Resources.Theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        val hasIcon = theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)
        if (hasIcon) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        val hasPostTheme = theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)
        if (hasPostTheme) {
            val attrValue = typedValue.resourceId
            if (attrValue != 0) {
                activity.setTheme(attrValue)
            }
        }
    }

    /**
     * Builds options from the request and the target size. The config is forced to ARGB_8888 when
     * transformations exist and the config is not one they support, or when a hardware config is
     * either disallowed by the request or rejected by the checker for this size.
     */
    fun createRequestData(request: SessionRequest, size: TargetSize): ImageOptions {
        val transformations = request.transformations
        var config: Bitmap.Config? = request.bitmapConfig
        if (!transformations.isEmpty() && !ArrayChecks.contains(TransformConfigs.SUPPORTED, config) ||
            ConfigChecks.isHardware(config) &&
            (ConfigChecks.isHardware(config) && !request.allowHardware || !(secondary as HardwareChecker).isAllowedForSize(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val undefined = DimensionValue.UNDEFINED
        // Scaling uses the request's mode only when both width and height are defined; otherwise
        // it falls back to FIT.
        val scale = if (size.width != undefined && size.height != undefined) request.scaleMode else FitMode.FIT
        // Conversion is allowed only when the request allows it, has no transformations and is not
        // using ALPHA_8.
        val allowConversion = request.allowConversion && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return ImageOptions(
            request.context, config, null, size, scale, SizeRules.allowInexact(request), allowConversion,
            request.premultiplied, null, request.headers, request.tags, request.parameters,
            request.memoryPolicy, request.diskPolicy, request.networkPolicy
        )
    }

    /**
     * Binds the listener spec to the delegate host in `primary`.
     */
    override fun applyDelegate(ls: ListenerSpec) {
        DelegateBinder.bind(primary as DelegateHost, ls)
    }

    /**
     * Each call returns a new session, with the context from the holder, a backend freshly created
     * by the provider and a new TaggedFactory of kind 23.
     */
    override fun createSession(): Any {
        val context = (primary as ContextHolder).context
        val backend = (secondary as StoreProvider).createSession() as StorageBackend
        val factory = TaggedFactory(23)
        return StorageSession(context, backend, factory)
    }
}
