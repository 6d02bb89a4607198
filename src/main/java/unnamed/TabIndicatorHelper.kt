package unnamed

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.google.ads.interactivemedia.v3.internal.zzfh
import com.google.ads.interactivemedia.v3.internal.zzgc
import com.google.ads.interactivemedia.v3.internal.zzub
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import java.io.InputStream
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * kind changes behaviour only in buildLoader. Every other member behaves the same for all kinds.
 */
open class TabIndicatorHelper(@JvmField val kind: Int) : NumberConverter, Callback<Any>, StreamSeeker,
    StatusMarshaller, LoaderFactory, kotlin.coroutines.f, AnimationTiming, ValueMapper, FrameSpec,
    ResultTransformer, zzub, Continuation<Any?, Any?> {

    /**
     * Builds with kind 24, which buildLoader handles like any kind other than 6.
     */
    constructor(host: LoaderHost) : this(24)

    override fun buildLoader(registry: ReportCommentBinding2): DataLoader =
        when (kind) {
            // Kind 6 loads streams from Uri with mode 0. Every other kind loads from
            // RemoteImageUrl with mode 1.
            6 -> StreamDataLoader(registry.loaderFor(Uri::class.java, InputStream::class.java), 0)
            else -> StreamDataLoader(registry.loaderFor(RemoteImageUrl::class.java, InputStream::class.java), 1)
        }

    override fun zzb(p0: Any?) {
        zzfh.zza("RegisterSourceAsync success")
    }

    override fun zza(p0: Throwable?) {
        zzfh.zzc("RegisterSourceAsync failure", p0)
    }

    override fun then(p0: Task<Any?>): Any? = zzgc.a(p0)

    // Seek map without a known duration
    override fun timeout(): SeekPoints = UnseekablePoints(-9223372036854775807L)

    override fun teardown() {
        // No-op.
    }

    override fun skip(byteCount: Long) {
    }

    override fun map(value: Any?): Any? = null

    override fun durationMillis(): Int = 0

    override fun delayMillis(): Int = 0

    /**
     * This throws NumberFormatException for text that is not a decimal number.
     */
    override fun fromString(text: String): Any = BigDecimal(text)

    override fun fromBoolean(flag: Boolean): Any = BigDecimal(if (flag) 1 else 0)

    /**
     * Going through toString keeps the printed digits, so 0.1 becomes exactly 0.1 rather than the
     * binary expansion of the double.
     */
    override fun fromNumber(number: Number): Any = BigDecimal(number.toString())

    /**
     * Velocity never changes: the given initial velocity is returned for every play time.
     */
    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector = initialVelocity

    override fun read(input: MediaInput): Long = -1L

    // Accepts a one- or two-digit ASCII status code.
    override fun parseAsciiBytes(bytes: ByteArray): Any {
        // A single ASCII '0' returns OK directly. Other inputs are parsed as one digit, or as two
        // digits where the first byte holds the tens.
        if (bytes.size == 1 && bytes[0].toInt() == 48) {
            return CallStatus.OK
        }
        var index = 0
        var tens = -1
        if (bytes.size == 1) {
            tens = 0
        } else if (bytes.size == 2) {
            val first = bytes[0].toInt()
            if (first in 48..57) {
                tens = (first - 48) * 10
                index = 1
            }
        }
        if (tens >= 0) {
            val digit = bytes[index].toInt()
            if (digit in 48..57) {
                // For example, bytes "1","4" give 1*10 + 4 = 14, which is then looked up in
                // BY_CODE.
                val code = digit - 48 + tens
                val statuses = CallStatus.BY_CODE
                // A well-formed code past the end of the table is still reported as UNKNOWN.
                if (code < statuses.size) {
                    return statuses[code] as CallStatus
                }
            }
        }
        // The raw bytes are decoded with TextEncodings.charset only to build the description.
        return CallStatus.UNKNOWN.withDescription("Unknown code " + String(bytes, TextEncodings.charset))
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        // There is no interpolation: any negative time gives the initial value, and time 0 or
        // later gives the target.
        if (playTimeNanos < 0L) return initialValue
        return targetValue
    }

    /**
     * Throws for null or for anything that is not a CallStatus.
     */
    override fun toAsciiBytes(source: Any?): ByteArray = (source as CallStatus).code.asciiBytes

    override fun onResponse(
        p0: Call<Any>,
        p1: Response<Any>,
    ) {
        // Retrofit's body() is null for an unsuccessful response, and in that case nothing is
        // stored.
        val responses = p1.body() as AdsResponse?

        if (responses != null && responses.asObject().members.containsKey("android")) {
            val appVersion = responses.asObject().get("android")
            val latestVersion: Any? = appVersion.asObject().get("latest_version")
            // The value is stored as text under "appsVersion". If get returns null, the stored
            // text is "null".
            CommonUtils.putString(AppPreferences.preferences, "appsVersion", latestVersion.toString())
        }
    }

    override fun onFailure(
        p0: Call<Any>,
        p1: Throwable,
    ) {
        p1.toString()
        ErrorLogger2.logError(arrayOf<Any>())
    }

    open fun updateIndicatorBounds(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        progress: Float,
        drawable: Drawable,
    ) {
        // A null tab yields an empty RectF, so the indicator moves from or to the zero edge.
        val startBounds = getTabIndicatorBounds(tabLayout, startTab)
        val endBounds = getTabIndicatorBounds(tabLayout, endTab)

        // Only the horizontal edges are interpolated, after truncating to Int. Top and bottom keep
        // the drawable's current values.
        drawable.setBounds(
            MathUtils.lerp(progress, startBounds.left.toInt(), endBounds.left.toInt()),
            drawable.bounds.top,
            MathUtils.lerp(progress, startBounds.right.toInt(), endBounds.right.toInt()),
            drawable.bounds.bottom,
        )
    }

    companion object {
        /**
         * Return the bounds of the indicator for the given `tab`.
         */
        @JvmStatic
        fun getTabIndicatorBounds(
            tabLayout: TabLayout,
            tab: View?,
        ): RectF {
            if (tab == null) {
                return RectF()
            }

            // Content-sized bounds are used only when tabLayout.E is false and the tab is a
            // TabItemView. Otherwise the whole view's bounds are used.
            if (!tabLayout.E && tab is TabItemView) {
                return getMaterialTabViewIndicatorBounds(tab)
            }

            return getNonMaterialTabViewIndicatorBounds(tab)
        }

        private fun getMaterialTabViewIndicatorBounds(tabView: TabItemView): RectF {
            val idealIndicatorWidth: Int = tabView.contentWidth
            val idealIndicatorHeight: Int = tabView.contentHeight
            // Width is raised to at least 24dp. At density 2, content 40px wide gives an indicator
            // 48px wide.
            val minIndicatorWidth: Int = CoroutineScopes.dpToPx(24, tabView.context).toInt()
            val indicatorWidth =
                if (idealIndicatorWidth < minIndicatorWidth) minIndicatorWidth else idealIndicatorWidth
            val tabViewCenter = (tabView.left + tabView.right) / 2
            val tabViewCenterY = (tabView.top + tabView.bottom) / 2
            // Integer halving loses odd pixels. A width of 49 gives center-24 to center+24, which
            // is 48 wide.
            val indicatorLeft = tabViewCenter - indicatorWidth / 2
            val indicatorTop = tabViewCenterY - idealIndicatorHeight / 2
            val indicatorRight = tabViewCenter + indicatorWidth / 2
            val indicatorBottom = tabViewCenterY + idealIndicatorHeight / 2

            return RectF(
                indicatorLeft.toFloat(),
                indicatorTop.toFloat(),
                indicatorRight.toFloat(),
                indicatorBottom.toFloat(),
            )
        }

        private fun getNonMaterialTabViewIndicatorBounds(tabView: View): RectF {
            return RectF(
                tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat(),
            )
        }

        @JvmStatic
        fun createEntry(
            alarm: Int,
            title: String,
        ): FixedInsets = FixedInsets(EdgeInsets(0, 0, 0, 0), title)

        @JvmStatic
        fun createKeyedEntry(
            key_type: Int,
            value: String,
        ): TypedInsets = TypedInsets(key_type, value)

        /**
         * Get the shared [ViewInsetsHolder] instance which is related to the given view.
         */
        @JvmStatic
        fun getOrCreateForView(view: View): ViewInsetsHolder {
            val holders = ViewInsetsHolder.holders
            // The lookup and the insert share one lock on the shared map, so concurrent callers
            // for the same view get the same holder.
            synchronized(holders) {
                var holder = holders[view]
                if (holder == null) {
                    holder = ViewInsetsHolder(view)
                    holders[view] = holder
                }
                return holder as ViewInsetsHolder
            }
        }
    }
}
