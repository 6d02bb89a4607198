/*
 * Holds one class that answers many unrelated callback interfaces, where most methods ignore the
 * call or return a constant. The methods that do real work are: encoder registration for log
 * records, window bounds read through reflection, sequential arrangement, system-inset padding,
 * preferences conversion to and from a proto map, and metadata decoder choice by MIME type. The
 * companion keeps one shared instance per kind and two mutable static holders that every caller
 * sees. The instances differ only in kind, which toString reads.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.View
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import tv.teads.coil.memory.MemoryCache

/** Shared stateless implementation of several callbacks; [kind] tells the instances apart. */
open class LifecycleOwnerDefault(@JvmField val kind: Int) :
    Configurator,
    WindowBoundsCalculator,
    BitmapMemoryCache,
    BitmapReferenceCounter,
    kotlin.coroutines.f,
    DataStoreSerializer,
    HorizontalArrangement,
    VerticalArrangement,
    EquivalencePolicy,
    InsetsPaddingListener,
    PlaybackEventListener,
    ReadyRequest,
    TimestampAdjuster,
    FlushTarget,
    ExtensionRegistrant {

    /**
     * An empty override. The cache-style members behave the same way: set discards its bitmap, get
     * returns null and decrement returns false.
     */
    override fun trimMemory(level: Int) {}

    /**
     * Returns the timestamp unchanged, e.g. 5000 stays 5000.
     */
    override fun adjustTimestamp(timestamp: Long): Long {
        return timestamp
    }

    override fun onUpdate(update: StateUpdate) {}

    /**
     * Maps each of seven record classes to its encoder singleton. A record class not listed here
     * gets no encoder from this configurator.
     */
    override fun configure(config: EncoderConfig<*>) {
        config.registerEncoder(LogRequestBatch::class.java, LogRequestBatchEncoder.INSTANCE)
        config.registerEncoder(ClientInfoRecord::class.java, ClientInfoRecordEncoder.INSTANCE)
        config.registerEncoder(NetworkInfoRecord::class.java, NetworkInfoRecordEncoder.INSTANCE)
        config.registerEncoder(LogRequestRecord::class.java, LogRequestRecordEncoder.INSTANCE)
        config.registerEncoder(LogEventRecord::class.java, LogEventRecordEncoder.INSTANCE)
        config.registerEncoder(AndroidClientRecord::class.java, AndroidClientRecordEncoder.INSTANCE)
        config.registerEncoder(PrivacyContextRecord::class.java, PrivacyContextRecordEncoder.INSTANCE)
    }

    override fun onStateChanged(state: Int) {}

    override fun decrement(bitmap: Bitmap): Boolean {
        return false
    }

    /**
     * Zero spacing, so arranged children sit with no gap between them.
     */
    override fun spacing(): Float {
        return 0.0f
    }

    override fun flush() {}

    override fun get(key: MemoryCache.Key): CachedBitmap? {
        return null
    }

    /**
     * A new MutablePreferences is built on every read, so callers never share one default
     * instance.
     */
    override val defaultValue: Any
        get() = MutablePreferences(true)

    override fun onSelection(selection: SelectionEvent) {}

    override fun onTimeline(timeline: TimelineEvent) {}

    override fun isReady(): Boolean {
        return false
    }

    /**
     * Reads Configuration's windowConfiguration field through reflection and calls its getBounds
     * method. The four reflection failures are caught below: they log a warning and fall back to
     * FallbackBoundsCalculator.
     */
    override fun computeBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        try {
            val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
            // Makes the field readable through reflection even if it is not public.
            declaredField.isAccessible = true
            val windowConfiguration = declaredField.get(configuration)
            val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
            val rect = bounds as Rect
            // Returns a copy, so the caller can change the Rect without touching the one held by
            // the window configuration.
            return Rect(rect)
        } catch (e: Exception) {
            // Only these four reflection exceptions lead to the fallback. Any other exception is
            // thrown again, such as a ClassCastException from the Rect cast.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException
                && e !is IllegalAccessException && e !is InvocationTargetException
            ) {
                throw e
            }
            Log.w(WindowBoundsLogging.TAG, e)
            return FallbackBoundsCalculator.INSTANCE.computeBounds(activity)
        }
    }

    override fun arrangeHorizontally(
        density: LayoutDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        // Both directions place the children one after another. Only right-to-left passes true as
        // the last argument to ArrangementPlacement.placeSequentially.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementPlacement.placeSequentially(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementPlacement.placeSequentially(totalSize, sizes, outPositions, true)
    }

    override fun onModeChanged(mode: Int) {}

    /**
     * Adds the bottom system inset to the bottom padding. The left and right insets go to start
     * and end by direction, since layoutDirection 1 is right-to-left. Example with insets left 10
     * and right 20, and start and end both 8: left-to-right gives start 18 and end 28;
     * right-to-left gives start 28 and end 18. The padding object is changed in place, and the
     * insets are returned as they came in.
     */
    override fun onApplyInsets(view: View, insets: InsetsCompat, padding: RelativePadding): InsetsCompat {
        val bottom = padding.bottom
        padding.bottom = insets.systemWindowInsetBottom() + bottom
        val layoutDirection = view.layoutDirection
        var isRtl = 1
        if (layoutDirection != 1) {
            isRtl = 0
        }
        val left = insets.systemWindowInsetLeft()
        val right = insets.systemWindowInsetRight()
        padding.start += if (isRtl != 0) right else left
        val start = padding.start
        padding.end += if (isRtl == 0) right else left
        val end = padding.end
        view.setPaddingRelative(start, padding.top, end, padding.bottom)
        return insets
    }

    override fun onStart() {}

    override fun onError(error: ErrorEvent) {}

    override fun onData(data: DataEvent) {}

    override fun onStop() {}

    /**
     * Structural equality through ==, which treats two nulls as equal.
     */
    override fun equivalent(first: Any?, second: Any?): Boolean {
        return first == second
    }

    /**
     * Parses the stream as a preferences proto. A parse failure is wrapped in
     * StoreCorruptionException. The input must be a FileInputStream, or the cast throws.
     */
    override suspend fun readFrom(input: InputStream): Any? {
        val preferencesProto: PreferenceMapProto
        try {
            preferencesProto = PreferenceMapProto.parseFrom(input as FileInputStream)
        } catch (exception: ProtoParseException) {
            throw StoreCorruptionException("Unable to parse preferences proto.", exception)
        }
        val pairs = arrayOfNulls<PreferencePair>(0)
        val mutablePreferences = MutablePreferences(false)
        val pairsCopy = Arrays.copyOf(pairs, 0)
        mutablePreferences.checkNotFrozen()
        if (pairsCopy.size > 0) {
            val pair = pairsCopy[0]
            throw NullPointerException()
        }
        // Turn the proto into mutable preferences.
        val preferencesMap: Map<*, *> = preferencesProto.preferencesMap()
        for (entry in preferencesMap.entries) {
            val name = entry.key as String
            val value = entry.value as PreferenceValue
            val valueCase = value.valueCase()
            // A value case of 0 becomes -1. Any other case is mapped through
            // ValueCaseMapping.CASES by its ordinal. Mapped numbers 1 to 8 each store one value
            // type under a PreferencesKey named after the entry; -1 and 9 reject the whole store
            // as corrupt.
            when (if (valueCase == 0) -1 else ValueCaseMapping.CASES[EnumOrdinals.ordinal(valueCase)]) {
                -1 -> throw StoreCorruptionException("Value case is null.", null)
                1 -> mutablePreferences.setUnchecked(PreferencesKey(name), value.booleanValue())
                2 -> mutablePreferences.setUnchecked(PreferencesKey(name), value.floatValue())
                3 -> mutablePreferences.setUnchecked(PreferencesKey(name), value.doubleValue())
                4 -> mutablePreferences.setUnchecked(PreferencesKey(name), value.intValue())
                5 -> mutablePreferences.setUnchecked(PreferencesKey(name), value.longValue())
                6 -> mutablePreferences.setUnchecked(PreferencesKey(name), value.stringValue())
                7 -> {
                    val key = PreferencesKey(name)
                    val strings = value.stringSetValue().strings()
                    // Converting the string list to a Set collapses duplicate strings.
                    mutablePreferences.setUnchecked(key, strings.toSet())
                }
                8 -> {
                    val key = PreferencesKey(name)
                    val bytes = value.bytesValue()
                    val size = bytes.size()
                    val copy: ByteArray
                    // Empty bytes reuse the shared empty array. Otherwise a new array of exactly
                    // that length is filled from the proto bytes.
                    if (size == 0) {
                        copy = ProtoInternal.EMPTY_BYTE_ARRAY
                    } else {
                        copy = ByteArray(size)
                        bytes.copyInto(size, copy)
                    }
                    mutablePreferences.setUnchecked(key, copy)
                }
                9 -> throw StoreCorruptionException("Value not set.", null)
                else -> {
                    // Any other mapped number goes to BranchErrors.noBranchMatched. If that call
                    // returns, readFrom yields null.
                    BranchErrors.noBranchMatched()
                    return null
                }
            }
        }
        // The result is a new MutablePreferences over a LinkedHashMap copy of the collected
        // entries, so the copy keeps their order.
        val asMap = mutablePreferences.asMap()
        val contents = LinkedHashMap(asMap)
        return MutablePreferences(contents, true)
    }

    override fun request() {}

    override fun onLoad(load: LoadEvent) {}

    /**
     * Each call adds another "noop" entry to the registry.
     */
    override fun register(registry: ExtensionRegistry) {
        registry.entries.add("noop")
    }

    /**
     * Only kinds 12, 17 and 26 have their own names. Every other kind falls back to the default
     * Object toString.
     */
    override fun toString(): String {
        return when (kind) {
            12 -> "NoDeclaredBrand"
            17 -> "StructuralEqualityPolicy"
            26 -> "Arrangement#SpaceBetween"
            else -> super.toString()
        }
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int) {}

    /**
     * Vertical arrangement ignores the scope and always places the children in order, passing
     * false.
     */
    override fun arrangeVertically(totalSize: Int, scope: ArrangeScope, sizes: IntArray, outPositions: IntArray) {
        ArrangementPlacement.placeSequentially(totalSize, sizes, outPositions, false)
    }

    /**
     * Five MIME types each get a new decoder of their own type. A null or any other MIME type goes
     * to Failures.illegalArgument with the type in the message, and the method returns null if
     * that call returns.
     */
    fun createDecoder(format: TrackFormat): MetadataDecoder? {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return AitDecoder()
                "application/x-icy" -> return IcyDecoder()
                "application/id3" -> return Id3Decoder(null)
                "application/x-emsg" -> return EmsgDecoder()
                "application/x-scte35" -> return Scte35Decoder()
                else -> {}
            }
        }
        Failures.illegalArgument(StringConcat.concat("Attempted to create decoder for unsupported MIME type: ", mimeType))
        return null
    }

    /**
     * Builds one PreferenceValue per entry, checking the value's runtime type in this order:
     * Boolean, Float, Double, Int, Long, String, Set, ByteArray. Each value is stored under the
     * key's name. Any other type goes to Failures.illegalState and makes writeTo return null. A
     * null value stops at value!! before that message is built.
     */
    override suspend fun writeTo(t: Any?, output: OutputStream): Any? {
        val map = (t as Preferences).asMap()
        val builder = PreferenceMapProto.newBuilder()
        for (entry in map.entries) {
            val key = entry.key as PreferencesKey
            val value = entry.value
            val name = key.name
            val protoValue: PreferenceValue
            if (value is Boolean) {
                val valueBuilder = PreferenceValue.newBuilder()
                val booleanValue: Boolean = value
                valueBuilder.copyOnWrite()
                PreferenceValue.setBoolean(valueBuilder.instance as PreferenceValue, booleanValue)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Float) {
                val valueBuilder = PreferenceValue.newBuilder()
                val floatValue = value.toFloat()
                valueBuilder.copyOnWrite()
                PreferenceValue.setFloat(valueBuilder.instance as PreferenceValue, floatValue)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Double) {
                val valueBuilder = PreferenceValue.newBuilder()
                val doubleValue = value.toDouble()
                valueBuilder.copyOnWrite()
                PreferenceValue.setDouble(valueBuilder.instance as PreferenceValue, doubleValue)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Int) {
                val valueBuilder = PreferenceValue.newBuilder()
                val intValue = value.toInt()
                valueBuilder.copyOnWrite()
                PreferenceValue.setInteger(valueBuilder.instance as PreferenceValue, intValue)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Long) {
                val valueBuilder = PreferenceValue.newBuilder()
                val longValue = value.toLong()
                valueBuilder.copyOnWrite()
                PreferenceValue.setLong(valueBuilder.instance as PreferenceValue, longValue)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is String) {
                val valueBuilder = PreferenceValue.newBuilder()
                val stringValue: String = value
                valueBuilder.copyOnWrite()
                PreferenceValue.setString(valueBuilder.instance as PreferenceValue, stringValue)
                protoValue = valueBuilder.build() as PreferenceValue
            } else if (value is Set<*>) {
                val valueBuilder = PreferenceValue.newBuilder()
                val setBuilder = StringSetProto.newBuilder()
                val iterable = value as Iterable<*>
                setBuilder.copyOnWrite()
                StringSetProto.addAllStrings(setBuilder.instance as StringSetProto, iterable)
                valueBuilder.copyOnWrite()
                PreferenceValue.setStringSet(valueBuilder.instance as PreferenceValue, setBuilder.build() as StringSetProto)
                protoValue = valueBuilder.build() as PreferenceValue
            } else {
                if (value !is ByteArray) {
                    Failures.illegalState("PreferencesSerializer does not support type: " + value!!.javaClass.name)
                    return null
                }
                val valueBuilder = PreferenceValue.newBuilder()
                val bytes: ByteArray = value
                // Copies the whole array, from offset 0 through its full length, into the proto
                // byte string.
                val byteString = ProtoBytes.copyOf(0, bytes, bytes.size)
                valueBuilder.copyOnWrite()
                PreferenceValue.setBytes(valueBuilder.instance as PreferenceValue, byteString)
                protoValue = valueBuilder.build() as PreferenceValue
            }
            builder.copyOnWrite()
            PreferenceMapProto.mutablePreferencesMap(builder.instance as PreferenceMapProto).put(name, protoValue)
        }
        val message: ProtoMessage = builder.build() as PreferenceMapProto
        val size = message.serializedSize(null)
        val logger: Logger = ProtoOutputEncoder.logger
        // The output buffer is the message size capped at 4096 bytes: a 100-byte message gets a
        // 100-byte buffer, and a 10000-byte message gets 4096. The output must be a ProtoSink, or
        // the cast throws.
        val bufferSize = if (size > 4096) 4096 else size
        val encoder = ProtoOutputEncoder(output as ProtoSink, bufferSize)
        message.writeTo(encoder)
        // Bytes still held in the encoder's buffer are written out only when the buffer holds
        // some.
        if (encoder.position > 0) {
            encoder.flushBuffer()
        }
        return Unit
    }

    /**
     * The wall clock is read in milliseconds and converted, so 1500 ms becomes 1500000000 ns. The
     * result has millisecond resolution.
     */
    fun nowNanos(): Long {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    /**
     * Lists the same five MIME types as createDecoder, so a true result means createDecoder
     * returns a decoder for that format.
     */
    fun supportsFormat(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    /**
     * One shared instance per kind, from 1 to 21. Kinds 12 and 17 carry the names that toString
     * gives them. stateHolder and sourceHolder are mutable static fields shared across all
     * instances.
     */
    companion object {
        @JvmField var stateHolder: StateHolder? = null
        @JvmField var sourceHolder: SourceHolder? = null
        @JvmField val KIND_1 = LifecycleOwnerDefault(1)
        @JvmField val KIND_2 = LifecycleOwnerDefault(2)
        @JvmField val KIND_3 = LifecycleOwnerDefault(3)
        @JvmField val KIND_4 = LifecycleOwnerDefault(4)
        @JvmField val KIND_5 = LifecycleOwnerDefault(5)
        @JvmField val KIND_6 = LifecycleOwnerDefault(6)
        @JvmField val KIND_7 = LifecycleOwnerDefault(7)
        @JvmField val KIND_8 = LifecycleOwnerDefault(8)
        @JvmField val KIND_9 = LifecycleOwnerDefault(9)
        @JvmField val KIND_10 = LifecycleOwnerDefault(10)
        @JvmField val KIND_11 = LifecycleOwnerDefault(11)
        @JvmField val NO_DECLARED_BRAND = LifecycleOwnerDefault(12)
        @JvmField val KIND_13 = LifecycleOwnerDefault(13)
        @JvmField val KIND_14 = LifecycleOwnerDefault(14)
        @JvmField val KIND_15 = LifecycleOwnerDefault(15)
        @JvmField val KIND_16 = LifecycleOwnerDefault(16)
        @JvmField val STRUCTURAL_EQUALITY_POLICY = LifecycleOwnerDefault(17)
        @JvmField val KIND_18 = LifecycleOwnerDefault(18)
        @JvmField val KIND_19 = LifecycleOwnerDefault(19)
        @JvmField val KIND_20 = LifecycleOwnerDefault(20)
        @JvmField val KIND_21 = LifecycleOwnerDefault(21)
        @JvmField val DEFAULT_SPEC = DefaultSpec()
    }
}
