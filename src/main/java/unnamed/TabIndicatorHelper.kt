/*
 * Implements many unrelated callback, loader and animation interfaces in one class, and kind
 * affects only build(). It picks a Glide stream loader, logs the outcome of an async registration,
 * converts values to BigDecimal and parses one- or two-digit ASCII status codes. It also stores
 * the latest Android version from a JSON response in preferences and moves a tab indicator by
 * interpolating between the bounds of two tabs. The companion computes tab indicator rectangles
 * and keeps one ViewInsetsHolder per view in a shared map guarded by a lock.
 */
package unnamed

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.content.Context
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.media3.common.C
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.common.util.concurrent.FutureCallback
import com.google.gson.JsonElement
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import java.io.InputStream
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class TabIndicatorHelper(@JvmField val kind: Int) : NumberConverter, Callback<JsonElement>, StreamSeeker,
    StatusMarshaller, ModelLoaderFactory<Any, InputStream>, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>,
    VectorizedDurationBasedAnimationSpec<AnimationVector>, FutureCallback<Any?>, Continuation<Any?, Any?> {

    /**
     * The Context is not kept; this constructor always uses kind 24.
     */
    constructor(host: Context) : this(24)

    /**
     * StringLoader and UrlLoader convert the incoming model to Uri or GlideUrl and delegate to the
     * loader taken from registry. The result is cast unchecked to an Any-keyed loader.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, InputStream> =
        when (kind) {
            // Kind 6 loads streams from Uri with mode 0. Every other kind loads from
            // GlideUrl with mode 1.
            6 -> StringLoader(registry.build(Uri::class.java, InputStream::class.java))
            else -> UrlLoader(registry.build(GlideUrl::class.java, InputStream::class.java))
        } as ModelLoader<Any, InputStream>

    override fun onSuccess(result: Any?) {
        Log.d("IMASDK", "RegisterSourceAsync success")
    }

    override fun onFailure(t: Throwable) {
        Log.e("IMASDK", "RegisterSourceAsync failure", t)
    }

    /**
     * Task.getResult throws if the task has not completed or has failed.
     */
    override fun then(task: Task<Any?>): Any? = task.result

    // Seek map without a known duration
    override fun timeout(): SeekMap = SeekMap.Unseekable(C.TIME_UNSET)

    override fun teardown() {
        // No-op.
    }

    override fun skip(byteCount: Long) {
    }

    /**
     * Ignores its argument and always returns null.
     */
    fun map(value: Any?): Any? = null

    override val durationMillis: Int get() = 0

    override val delayMillis: Int get() = 0

    /**
     * Throws NumberFormatException for non-numeric text: "1.5" parses, "abc" throws.
     */
    override fun fromString(text: String): Any = BigDecimal(text)

    /**
     * true becomes BigDecimal 1 and false becomes 0.
     */
    override fun fromBoolean(flag: Boolean): Any = BigDecimal(if (flag) 1 else 0)

    /**
     * Going through toString keeps the printed digits: Double 0.1 becomes BigDecimal 0.1 rather
     * than its full binary expansion.
     */
    override fun fromNumber(number: Number): Any = BigDecimal(number.toString())

    /**
     * Returns the initial velocity unchanged at every play time.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector = initialVelocity

    /**
     * Always returns -1 without reading from input.
     */
    override fun read(input: ExtractorInput): Long = -1L

    // Accepts a one- or two-digit ASCII status code.
    override fun parseAsciiBytes(bytes: ByteArray): Any {
        // A single ASCII '0' takes the fast path to CallStatus.OK.
        if (bytes.size == 1 && bytes[0].toInt() == 48) {
            return CallStatus.OK
        }
        // For one byte, tens is 0 and the only byte is the digit. For two bytes, the first must be
        // a digit; it gives the tens and the digit moves to index 1. Empty or longer arrays, or a
        // non-digit first byte, leave tens at -1.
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
                // Bytes "14" give tens 10 and digit 4, so code is 14. That status is returned only
                // if BY_CODE has more than 14 entries.
                val code = digit - 48 + tens
                val statuses = CallStatus.BY_CODE
                if (code < statuses.size) {
                    return statuses[code] as CallStatus
                }
            }
        }
        // Reached for an empty array, more than two bytes, non-digit bytes or a code beyond
        // BY_CODE. The description shows the bytes decoded as US-ASCII.
        return CallStatus.UNKNOWN.withDescription("Unknown code " + String(bytes, Charsets.US_ASCII))
    }

    /**
     * Jumps without interpolating: before time 0 it returns the start value, and from 0 on it
     * returns the target.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        if (playTimeNanos < 0L) return initialValue
        return targetValue
    }

    /**
     * A source that is not a CallStatus throws ClassCastException.
     */
    override fun toAsciiBytes(source: Any?): ByteArray = (source as CallStatus).code.asciiBytes

    override fun onResponse(
        call: Call<JsonElement>,
        response: Response<JsonElement>,
    ) {
        // Retrofit's body() is null for unsuccessful responses, and then nothing is stored.
        val responses = response.body()

        // asJsonObject throws IllegalStateException if the body is not a JSON object.
        if (responses != null && responses.asJsonObject.asMap().containsKey("android")) {
            val appVersion = responses.asJsonObject.get("android")
            // The JsonElement is stored in its JSON form, so the string value 2.1 is saved with
            // its quotes. A missing latest_version gives null, and then the text "null" is stored.
            val latestVersion: Any? = appVersion.asJsonObject.get("latest_version")
            CommonUtils.putStringPreference(AppPreferences.preferences, "appsVersion", latestVersion.toString())
        }
    }

    override fun onFailure(
        call: Call<JsonElement>,
        t: Throwable,
    ) {
        // ErrorLogger2.log() takes no arguments, so neither call nor t reaches it.
        t.toString()
        ErrorLogger2.log()
    }

    /**
     * Only left and right move. For example, a start of 0..100 and an end of 200..300 at progress
     * 0.5 give 100..200. Top and bottom keep the drawable's current values, and float bounds are
     * truncated with toInt before lerp.
     */
    open fun updateIndicatorBounds(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        progress: Float,
        drawable: Drawable,
    ) {
        val startBounds = getTabIndicatorBounds(tabLayout, startTab)
        val endBounds = getTabIndicatorBounds(tabLayout, endTab)

        drawable.setBounds(
            AnimationUtils.lerp(startBounds.left.toInt(), endBounds.left.toInt(), progress),
            drawable.bounds.top,
            AnimationUtils.lerp(startBounds.right.toInt(), endBounds.right.toInt(), progress),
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
            // A null tab gives an empty RectF, so interpolating toward it moves the edge toward x
            // 0.
            if (tab == null) {
                return RectF()
            }

            // Content-sized bounds are used only when tabLayout.isTabIndicatorFullWidth is false and the tab is a
            // TabItemView. Otherwise the whole view's bounds are used.
            if (!tabLayout.isTabIndicatorFullWidth && tab is TabItemView) {
                return getMaterialTabViewIndicatorBounds(tab)
            }

            return getNonMaterialTabViewIndicatorBounds(tab)
        }

        /**
         * Width is the content width but at least 24dp in pixels, while height has no minimum.
         * Integer halving truncates: a center of 150 with a width of 61 gives 120..180.
         * Coordinates are relative to the tab's parent.
         */
        private fun getMaterialTabViewIndicatorBounds(tabView: TabItemView): RectF {
            val idealIndicatorWidth: Int = tabView.contentWidth
            val idealIndicatorHeight: Int = tabView.contentHeight
            val minIndicatorWidth: Int = ViewUtils.dpToPx(tabView.context, 24).toInt()
            val indicatorWidth =
                if (idealIndicatorWidth < minIndicatorWidth) minIndicatorWidth else idealIndicatorWidth
            val tabViewCenter = (tabView.left + tabView.right) / 2
            val tabViewCenterY = (tabView.top + tabView.bottom) / 2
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

        /**
         * alarm is ignored; the entry always has zero insets and the given title.
         */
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
            // Lookup and insertion both run under the lock on the shared map, so concurrent
            // callers for the same view receive a single holder.
            val holders = ViewInsetsHolder.holders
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
