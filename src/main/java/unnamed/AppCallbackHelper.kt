/*
 * Gathers the behaviour of many small callback and factory interfaces into one class, using the
 * integer kind to choose what checkCompatible, getSdkLevel, onFailure, onResponse and toString do.
 * The companion object holds static helpers that need no instance: table interpolation, buffer
 * sizing, typeface creation and path parsing, which createNamed and createDefault also use. The
 * Retrofit callbacks write their outcome into AppPreferences. For kind 10 that is the token update
 * status or the time of failure. For kind 14 the splash and logo ad fields are kept when the
 * current time falls inside their date windows and set to empty strings otherwise.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sign
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// One implementation shared by several callbacks; kind selects the behaviour where it differs.
open class AppCallbackHelper(@JvmField val kind: Int) :
    ResourceFactory,
    UserCallback<Any?>,
    ItemPredicate<Any?>,
    DataDecoder<Any?>,
    DataEncoder<Any?>,
    Callback<Any?>,
    TypefaceProvider,
    ProfileProvider,
    FileEncoder<Any?>,
    TransitionProvider,
    CompatibilityChecker<Any?> {

    companion object {
        /**
         * Maps the magnitude of value through the table xp to fp by linear interpolation between
         * neighbouring points, then restores the sign. xp must be sorted ascending for
         * binarySearch, and fp must be at least as long. Example: xp=[1,2], fp=[10,30], value=-1.5
         * gives abs 1.5, a search miss of -2, index 1 and prevIndex 0, so t=0.5, the result 20,
         * and -20 after the sign.
         */
        @JvmStatic
        fun interpolate(value: Float, xp: FloatArray, fp: FloatArray): Float {
            val absValue = abs(value.toDouble()).toFloat()
            val signum = sign(value.toDouble()).toFloat()
            var searchIndex = Arrays.binarySearch(xp, absValue)
            if (searchIndex >= 0) {
                // An exact hit on a table point returns its mapped value with no interpolation.
                return fp[searchIndex] * signum
            }
            // A miss returns -(insertion point)-1, so adding one and negating gives index, the
            // first position whose xp is larger than absValue.
            searchIndex++
            val index = -searchIndex
            val prevIndex = index - 1
            // absValue lies past the last point, so it extrapolates along the line from the origin
            // through the last point, e.g. xp=[1,2], fp=[10,30], value=4 gives 30/2*4=60. The
            // signed value is used here, so no sign fix is needed, and a last x of zero yields 0
            // instead of dividing by zero.
            if (prevIndex >= xp.size - 1) {
                val last = xp.get(xp.size - 1)
                val lastFp = fp[xp.size - 1]
                return if (last == 0f) 0f else lastFp / last * value
            }

            val xa: Float
            val xb: Float
            val ya: Float
            val yb: Float
            // Below the first point, interpolation runs from the origin (0,0) to the first table
            // entry.
            if (prevIndex == -1) {
                xa = 0f
                ya = 0f
                xb = xp.get(0)
                yb = fp[0]
            } else {
                xa = xp.get(prevIndex)
                xb = xp.get(index)
                ya = fp[prevIndex]
                yb = fp[index]
            }

            val xRange = xb - xa
            val yRange = yb - ya
            // Duplicate points give a zero range, and t falls back to 0, which returns ya.
            val t = if (xRange == 0f) 0f else (absValue - xa) / xRange
            // The clamp keeps the result inside the segment between ya and yb.
            val interpolated = ya + (t.coerceAtLeast(0f).coerceAtMost(1f)) * yRange
            return interpolated * signum
        }

        // Capacity is kept between 4 KiB and 1 MiB.
        @JvmStatic
        fun createSizedBuffer(size: Int): SizedBuffer {
            // For example, a size of 100 becomes 4096, and 2000000 becomes 1048576.
            val capacity = Math.min(1048576, Math.max(4096, size))
            return SizedBuffer(capacity, DataBuffer())
        }

        /**
         * Builds a typeface from an optional family, a weight and a style, where null and empty
         * family names count as the same. A call with style 0, normal weight and no family returns
         * the shared Typeface.DEFAULT.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeightSpec, style: Int): Typeface {
            if (style == 0 && weight == FontWeightSpec.Normal && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val androidStyle = TypefaceStyleUtil.toStyle(style, weight)
            if (!familyName.isNullOrEmpty()) {
                return Typeface.create(familyName, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }

        /**
         * Writes the text into a fresh DataBuffer and hands that buffer to PathParser to build the
         * FilePath.
         */
        @JvmStatic
        fun toFilePath(value: String): FilePath {
            val buffer = DataBuffer()
            buffer.writeText(value)
            return PathParser.parse(buffer, false)
        }

        /**
         * Both the File and the Path overloads go through their string form and parse it the same
         * way.
         */
        @JvmStatic
        fun toFilePath(file: File): FilePath {
            return toFilePath(file.toString())
        }

        @JvmStatic
        fun toFilePath(path: Path): FilePath {
            return toFilePath(path.toString())
        }
    }

    /**
     * Unpacks the holder's fields by casting, so a holder carrying other types throws
     * ClassCastException.
     */
    override fun createFetcher(nx1: ResourceHolder): Fetcher {
        return FontFetcher(nx1.owner as Context, nx1.data as String, nx1.state as FetchRequest, nx1.flag)
    }

    /**
     * Ignores its argument and has no effect.
     */
    override fun accept(o: Any?) { }

    /**
     * The cast throws ClassCastException for anything but a ByteArray, and it is the counterpart
     * of fromBytes.
     */
    override fun toBytes(o: Any?): ByteArray {
        return o as ByteArray
    }

    // Appends a suffix for the weight range; falls back to the plain family when no such typeface exists.
    override fun createNamed(family: NamedFontFamily, weight: FontWeightSpec, style: Int): Typeface {
        var name = family.name
        // Integer division groups weights by hundreds, so 0–199 becomes thin, 200–399 light,
        // 400–499 no suffix, 500–599 medium, 600–799 no suffix and 800–1099 black; 700, for
        // example, keeps the plain name.
        val weightGroup = weight.weight / 100
        if (weightGroup in 0..1) {
            name = name + "-thin"
        } else if (weightGroup in 2..3) {
            name = name + "-light"
        } else if (weightGroup != 4) {
            if (weightGroup == 5) {
                name = name + "-medium"
            } else if (weightGroup in 8..10) {
                name = name + "-black"
            }
        }
        var typeface: Typeface? = null
        if (name.length != 0) {
            val candidate = createTypeface(name, weight, style)
            // Typeface.create gives back a fallback instead of failing for an unknown family, so
            // the candidate counts as found only when it differs from both the default for this
            // style and the family-less typeface.
            if (candidate != Typeface.create(Typeface.DEFAULT, TypefaceStyleUtil.toStyle(style, weight)) &&
                candidate != createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        if (typeface == null) {
            return createTypeface(family.name, weight, style)
        }
        return typeface
    }

    override fun createDefault(style: Int, weight: FontWeightSpec): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun logResultCode(resultCode: Int, extraArg: Any?) {
        // Code 9 and any unlisted code map to an empty message.
        val message: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6–8 log as errors, with extraArg cast to a nullable Throwable. All other
        // codes log at debug level and ignore extraArg.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, extraArg as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * Returns the same priority for all options.
     */
    override fun getPriority(og: EncodeOptions): Int {
        return 1
    }

    override fun getEmptyResult(nc: LoadSource): ImageTransition {
        return EmptyTransitions.noTransition
    }

    override fun checkCompatible(o: Any?): Boolean {
        // The casts only check the argument's type, and a mismatch throws ClassCastException; any
        // argument that passes returns true.
        when (kind) {
            13 -> o as ResourceDescriptor
            else -> o as ResourceSource
        }
        return true
    }

    override fun getSdkLevel(o: Any?): Int {
        when (kind) {
            // Kind 13 returns a fixed level after checking the type.
            13 -> {
                o as ResourceDescriptor
                return 5
            }
            else -> {
                o as ResourceLoader
                var sdkint = 3
                try {
                    // Passing false loads the class without initialising it. Finding
                    // android.app.Application through ResourceLoader's class loader gives 8, and
                    // any exception leaves 3.
                    Class.forName("android.app.Application", false, ResourceLoader::class.java.classLoader)
                    sdkint = 8
                } catch (_: Exception) {
                }
                return sdkint
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Kind 10 records the failure time as the last notification date so the preference
        // reflects the failed attempt; kind 14 logs an error, kind 15 logs info, and other kinds
        // log the message at debug level, where a missing message prints as "null".
        when (kind) {
            10 -> {
                t.message
                AppLogger.tree.logInfo()
                AppPreferences.setLastNotificationDate(System.currentTimeMillis())
            }
            14 -> {
                t.message
                AppLogger.tree.logError()
            }
            15 -> AppLogger.tree.logInfo()
            else -> Log.d(OvalTracker.logTag, t.message.toString())
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            10 -> {
                // A response that BundleFactory rejects is handled like a failure: logged, with
                // the current time stored as the last notification date.
                if (BundleFactory.isSuccessfulResponse(
                        call,
                        response
                    )
                ) {
                    try {
                        // Get the response body
                        val data: AdsResponse? = response.body() as AdsResponse?
                        val content: ResponseData? = data?.asObject()
                        val status: String? = content?.get("status")?.asString()

                        // The nullable equals treats a null body, content or status as a mismatch,
                        // so those cases take the else branch.
                        if (status.equals("1", ignoreCase = true)) {
                            AppLogger.tree.logInfo()
                            AppPreferences.setNotificationEnabled(true)

                            // Save timestamp when token was successfully updated
                            val currentTime = System.currentTimeMillis()
                            // The separate token-update timestamp is written only on a "1" status.
                            var editor = AppPreferences.preferences.edit();
                            editor.putLong("lastFirebaseTokenUpdate", currentTime)
                            editor.apply()
                        } else {
                            content?.get("message")?.asString()
                            AppLogger.tree.logInfo()
                            AppPreferences.setLastNotificationDate(System.currentTimeMillis())
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.toString()
                        AppLogger.tree.logInfo()
                        // Any exception while reading the body is treated the same as a non-"1"
                        // status.
                        AppPreferences.setLastNotificationDate(System.currentTimeMillis())
                    }
                } else {
                    response.code()
                    AppLogger.tree.logInfo()
                    AppPreferences.setLastNotificationDate(System.currentTimeMillis())
                }
            }
            14 -> {
                if (BundleFactory.isSuccessfulResponse(
                        call,
                        response
                    )
                ) {
                    try {
                        // Get the response body
                        val data = response.body() as SplashEventResponse?

                        // Get current date
                        val currentDate = Date()
                        // Dates are parsed with the device's default time zone, in this fixed
                        // pattern with English locale.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

                        // Handle top splash
                        if (dateFormat.parse(data?.topSplash?.startDate!!).compareTo(currentDate) <= 0 &&
                            dateFormat.parse(data?.topSplash?.endDate!!).compareTo(currentDate) >= 0
                        ) {
                            val startDate: String? = data?.topSplash?.startDate
                            var editor = AppPreferences.preferences.edit();
                            editor.putString("topSplashStartDate", startDate)
                            editor.apply()
                            val endDate: String? = data?.topSplash?.endDate
                            var editor2 = AppPreferences.preferences.edit();
                            editor2.putString("topSplashEndDate", endDate)
                            editor2.apply()
                            val topSplashImage: String? = data?.topSplash?.imageUrl
                            var editor3 = AppPreferences.preferences.edit();
                            editor3.putString("topSplashImage", topSplashImage)
                            editor3.apply()
                        } else {
                            // Outside the window, all three top splash keys are set to empty
                            // strings rather than removed.
                            var editor = AppPreferences.preferences.edit();
                            editor.putString("topSplashStartDate", "")
                            editor.apply()
                            var editor2 = AppPreferences.preferences.edit();
                            editor2.putString("topSplashEndDate", "")
                            editor2.apply()
                            var editor3 = AppPreferences.preferences.edit();
                            editor3.putString("topSplashImage", "")
                            editor3.apply()
                        }

                        // Handle bottom splash
                        if (dateFormat.parse(data?.bottomSplash?.startDate!!).compareTo(currentDate) <= 0 &&
                            dateFormat.parse(data?.bottomSplash?.endDate!!).compareTo(currentDate) >= 0
                        ) {
                            val startDate: String? = data?.bottomSplash?.startDate
                            var editor = AppPreferences.preferences.edit();
                            editor.putString("bottomSplashStartDate", startDate)
                            editor.apply()
                            val endDate: String? = data?.bottomSplash?.endDate
                            var editor2 = AppPreferences.preferences.edit();
                            editor2.putString("bottomSplashEndDate", endDate)
                            editor2.apply()
                            val bottomSplashImage: String? = data?.bottomSplash?.imageUrl
                            var editor3 = AppPreferences.preferences.edit();
                            editor3.putString("bottomSplashImage", bottomSplashImage)
                            editor3.apply()
                        } else {
                            var editor = AppPreferences.preferences.edit();
                            editor.putString("bottomSplashStartDate", "")
                            editor.apply()
                            var editor2 = AppPreferences.preferences.edit();
                            editor2.putString("bottomSplashEndDate", "")
                            editor2.apply()
                            var editor3 = AppPreferences.preferences.edit();
                            editor3.putString("bottomSplashImage", "")
                            editor3.apply()
                        }

                        // Handle ads logo: shown when it started before now and has not yet ended
                        if (dateFormat.parse(data?.logoVendor?.startDate!!).compareTo(currentDate) < 0 &&
                            (dateFormat.parse(data?.logoVendor?.endDate!!).compareTo(currentDate) > 0 ||
                                    dateFormat.parse(data?.logoVendor?.endDate!!).compareTo(currentDate) == 0)
                        ) {
                            // toString turns a null URL into the text "null", which is stored
                            // as-is.
                            val logoUrl: String = data?.logoVendor?.webviewUrl.toString()
                            var editor = AppPreferences.preferences.edit();
                            editor.putString("urlAdsWebview", logoUrl)
                            editor.apply()
                            val logoAds: String = data?.logoVendor?.imageUrl.toString()
                            var editor2 = AppPreferences.preferences.edit();
                            editor2.putString("logoAds", logoAds)
                            editor2.apply()
                        } else {
                            var editor = AppPreferences.preferences.edit();
                            editor.putString("urlAdsWebview", "")
                            editor.apply()
                            var editor2 = AppPreferences.preferences.edit();
                            editor2.putString("logoAds", "")
                            editor2.apply()
                        }

                    } catch (e: Exception) {
                        // A ParseException or NullPointerException lands here and only logs,
                        // leaving the keys not yet written unchanged.
                        e.printStackTrace()
                        e.toString()
                        AppLogger.tree.logError()
                    }
                } else {
                    response.code()
                    AppLogger.tree.logError()
                }
            }
            15 -> AppLogger.tree.logInfo()
            else -> {
                // Other kinds just log the status code and the body's string form at debug level.
                var data = response.body() as AdsResponse?
                Log.d(OvalTracker.logTag, response.code().toString())
                Log.d(OvalTracker.logTag, data.toString())
            }
        }
    }

    /**
     * Expects a ResourceHandle whose value is an AnimatedDrawable decoded by a FrameDecoder, and
     * writes the decoder's raw source bytes straight to the file. The read-only view has its own
     * position, so writing does not move the source buffer's position. An IOException yields
     * false, with a warning only when the tag is loggable.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as ResourceHandle<*>).get() as AnimatedDrawable
        return try {
            BufferFiles.writeToFile(
                (drawable.state.decoder as FrameDecoder).source.rawData.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    fun mapValue(f: Float): Float {
        // Returns 1 for every input.
        return 1.0f
    }

    override fun fromBytes(bs: ByteArray): Any? {
        // Returns the same array, which is the inverse of toBytes.
        return bs
    }

    override fun test(o: Any?): Boolean {
        // Accepts every item.
        return true
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2 has a custom name; other kinds use the default Object string.
            2 -> "EmptyConsumer"
            else -> super.toString()
        }
    }
}
