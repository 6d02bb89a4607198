package unnamed

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.work.OverwritingInputMerger
import com.belneza.kompas.official.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLSocket
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tv.teads.coil.memory.MemoryCache.Key

class MultiModeHolder: Callback<Any?>, LazyValue, NetworkObserver, PayloadReader, LegacyPayloadReader, SuccessFailureCallback, BitmapMemoryCache, LegacyNetworkObserver, MacFunction {

    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val type:Int
    /**
     * The meaning of primary, secondary and tertiary depends on type; methods cast them with as to
     * the types their mode stores, so calling a method on an instance of another mode fails with
     * ClassCastException, except that a cast to a nullable type lets null through.
     */
    @JvmField
    var primary:Any? = null
    @JvmField
    var secondary:Any? = null
    @JvmField
    var tertiary:Any? = null
    /**
     * Mode 22, AES-CMAC: primary keeps the key spec, and the two CMAC subkeys are derived from L,
     * the encryption of one all-zero 16-byte block; secondary holds the doubling of L and tertiary
     * the doubling of that, used for full and padded last blocks.
     */
    constructor(bs:ByteArray):super() {
        this.type = 22

        AesKeyValidator.validateKeySize(bs.size)
        val secretKeySpec = SecretKeySpec(bs, "AES")
        this.primary = secretKeySpec

        // The check runs before any subkey is derived; on failure the error goes through
        // SecurityErrors.raise and the constructor then throws NullPointerException, so no
        // half-built instance is returned.
        if (!SharedUtils.isFipsCompatible(1)) {
            SecurityErrors.raise("Can not use AES-CMAC in FIPS-mode.")
            throw NullPointerException()
        }

        val cipher = EngineFactory.CIPHER.provider.getInstance("AES/ECB/NoPadding") as Cipher
        // Mode 1 is Cipher.ENCRYPT_MODE; ECB without padding on a single block gives the raw block
        // cipher the CMAC construction needs.
        cipher.init(1, secretKeySpec)
        val subkey = CmacSubkeys.doubleBlock(cipher.doFinal(ByteArray(16)))
        this.secondary = subkey
        val subkey2 = CmacSubkeys.doubleBlock(subkey)
        this.tertiary = subkey2
    }
    /**
     * Mode 14, work request builder: primary holds a random UUID, secondary a spec built from that
     * id and the worker class name, and tertiary a tag set that starts with the class name; build
     * reads all three.
     */
    constructor(c:Class<*>):super() {
        this.type = 14

        this.tertiary = HashSet<String>()
        this.primary = UUID.randomUUID()
        val str = (primary as UUID).toString()
        val workSpec = WorkSpecRecord(str, c.name)
        this.secondary = workSpec
        (this.tertiary as HashSet<String>).add(c.name)
        workSpec.inputMergerClassName = OverwritingInputMerger::class.java.name
    }
    constructor():super() {
        this.type = 21
        ArrayDefaults.emptyLongs
        this.primary = PackedLongList()
    }
    /**
     * Mode 7, lazy navigation arguments: primary is the arguments class and secondary a function
     * that supplies the Bundle; getValue fills tertiary on first use.
     */
    constructor(argsClass:TypeReference, c:()-> Any?):super() {
        this.type = 7

        this.primary = argsClass
        this.secondary = c
    }
    /**
     * Mode 17, layout measurements: primary supplies the item count used by getEndOffset;
     * secondary, the layout snapshot, is not set here and must be assigned before any layout
     * method, or getLayoutInfo throws UninitializedPropertyAccessException.
     */
    constructor(ak:ItemCountProvider):super() {
        this.type = 17

        this.primary = ak
    }
    /**
     * Sets only the mode; the three slots stay null until assigned from outside, which the public
     * fields allow.
     */
    constructor(i:Int):super() {
        this.type = i
    }
    /**
     * Mode 10: holds a fresh SparseRegistry, an EntryQueue and a BoundCallback that receives this
     * instance and the given source.
     */
    constructor(x: ComponentSource):super() {
        this.type = 10
        this.primary = SparseRegistry(0)
        this.secondary = EntryQueue()
        this.tertiary = BoundCallback(0, this, x)
    }
    /**
     * Builds the media format for the sample writer from a sample MIME type. Mode 19 builds the
     * androidx.media3.common format with the container fixed to MPEG transport stream and both
     * types normalized, which initTrackOutputCompat and writeSample expect; any other mode builds
     * a LegacyMediaFormat with the type as given, which initTrackOutput and writeSampleCompat
     * expect.
     */
    constructor(k:String, i:Int):super() {
        this.type = i

        when (i) {
            19 -> {

                val kn = MediaFormatBuilder()
                kn.containerMimeType = MimeTypeUtil.normalize("video/mp2t")
                kn.sampleMimeType = MimeTypeUtil.normalize(k)
                this.primary = androidx.media3.common.b(kn)
            }
            else -> {
                val jn = LegacyMediaFormatBuilder()
                jn.sampleMimeType = k
                this.primary = LegacyMediaFormat(jn)
            }
        }
    }
    /**
     * Mode 4: tertiary keeps the scroll target and primary a ScrollCallback bound to this
     * instance.
     */
    constructor(d:ScrollTarget):super() {
        this.type = 4

        this.tertiary = d
        this.primary = ScrollCallback(this)
    }
    /**
     * Mode 3: primary gets a back callback factory for the running API level, checked from 34 down
     * to 33; below 33 it stays null, so any user of primary must handle null.
     */
    constructor(handler: BackEventHandler, view: View) {
        this.type = 3
        val sdkInt = Build.VERSION.SDK_INT
        this.primary = if (sdkInt >= 34) {
            Api34BackCallbackFactory()
        } else {
            if (sdkInt >= 33) {
                Api33BackCallbackFactory()
            } else {
                null
            }
        }

        this.secondary = handler
        this.tertiary = view
    }
    constructor(o:ConcurrentMap<*, *>, c:KeyEntry, d:EntryAnnotations, entryClass:Class<*>):super() {
        this.type = 23
        this.primary = o
        this.secondary = c
        this.tertiary = d

    }
    /**
     * Mode 9: registers a callback for networks with the internet capability as soon as it is
     * built, keeping it in tertiary so shutdown can unregister the same object; secondary is the
     * tracker that refreshNetworkState updates.
     */
    constructor(b:ConnectivityManager, c:ConnectivityTracker):super() {
        this.type = 9
        this.primary = b
        this.secondary = c
        val callback = NetworkStateCallback(this, 0)
        this.tertiary = callback
        b.registerNetworkCallback(NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
    }
    /**
     * Mode 24 mirrors mode 9 with the legacy tracker, which refreshNetworkStateLocked expects in
     * secondary.
     */
    constructor(b:ConnectivityManager, c:LegacyConnectivityTracker):super() {
        this.type = 24
        this.primary = b
        this.secondary = c
        val callback = NetworkStateCallback(this, 2)
        this.tertiary = callback
        b.registerNetworkCallback(NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
    }
    /**
     * Mode 25, bitmap memory cache: primary is the weak cache that takes bitmaps too large for the
     * strong cache, secondary tracks bitmaps stored strongly, and tertiary is a BitmapLruCache
     * sized by i that also receives this instance.
     */
    constructor(b:WeakBitmapCache, c:BitmapRefTracker, i: Int):super() {
        this.type = 25
        this.primary = b
        this.secondary = c
        this.tertiary = BitmapLruCache(this,i)
    }
    /**
     * Mode 20: primary is the placeholder view and secondary its parent; onSuccess swaps the
     * placeholder for the loaded route button.
     */
    constructor(host:RouteButtonHost, placeholder:View, parent:ViewGroup):super() {
        this.type = 20
        this.tertiary = host
        this.primary = placeholder
        this.secondary = parent
    }
    /**
     * Generic constructor for modes whose slots are filled directly, such as the response modes
     * and the deep-link text of mode 8; the caller must pass exactly the objects that mode casts
     * to.
     */
    constructor(primary:Any?, secondary:Any?, tertiary:Any?, i: Int):super() {
        this.type = i
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Handles memory pressure for mode 25. Levels at or above TRIM_MEMORY_BACKGROUND (40) trim to
     * -1, below any possible size, asking the cache to drop everything; TRIM_MEMORY_RUNNING_LOW
     * (10) and TRIM_MEMORY_RUNNING_CRITICAL (15) halve the current size, so 800 becomes 400;
     * RUNNING_MODERATE (5) and UI_HIDDEN (20) leave it as it is.
     */
    override fun onTrimMemory(level: Int) {
        synchronized(this) {
            if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                synchronized(this) {
                    (this.tertiary as BitmapLruCache).trimToSize(-1)
                }
            } else if (ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW <= level && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {

                val d = this.tertiary as BitmapLruCache
                d.trimToSize(d.size() / 2)
            }
        }
    }

    /**
     * Computes the AES-CMAC tag of in and keeps its first n bytes; n above 16 throws, and n = 8
     * returns the first 8 bytes of the 16-byte tag.
     */
    override fun computeCmac(n:Int, `in`:ByteArray):ByteArray? {
        if (n > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (SharedUtils.isFipsCompatible(1)) {
            val cipher = EngineFactory.CIPHER.provider.getInstance("AES/ECB/NoPadding") as Cipher
            cipher.init(1, this.primary as SecretKeySpec?)

            // At least one block, so empty input still yields one padded block: 0 bytes give 1, 16
            // give 1, 20 give 2.
            val blockCount = Math.max(1, Math.ceil((`in`.size.toDouble()) / 16.0).toInt())

            val lastBlock: ByteArray
            // A complete final block is XORed with the first subkey; for 32 bytes blockCount is 2
            // and bytes 16 to 31 are used.
            if (blockCount * 16 == `in`.size) {

                lastBlock = ByteXor.xorRange((blockCount - 1) * 16, 0, 16, `in`, (this.secondary as ByteArray))
            } else {
                // A partial final block is padded with one 0x80 byte and then zeros and XORed with
                // the second subkey. For 20 bytes, bytes 16 to 19 are copied, widened to 16 and
                // byte 4 set to 0x80; empty input gives 0x80 followed by 15 zeros.
                val copyOfRange = Arrays.copyOfRange(`in`, (blockCount - 1) * 16, `in`.size)
                // Guards the padding step, which needs room for the 0x80 byte; the error goes
                // through Failures.illegalArgument and null is returned.
                if (copyOfRange.size >= 16) {
                    Failures.illegalArgument("x must be smaller than a block.")
                    return null
                }
                val copyOf = Arrays.copyOf(copyOfRange, 16)
                copyOf[copyOfRange.size] = Byte.MIN_VALUE


                lastBlock = ByteXor.xor(copyOf, (this.tertiary as ByteArray))
            }
            // CBC chaining from a zero state over every block except the last: each block is XORed
            // into the state and encrypted, so with 2 blocks the loop runs once and with 1 block
            // not at all.
            var state = ByteArray(16)
            var index = 0
            while (index < blockCount - 1) {

                state = cipher.doFinal(ByteXor.xorRange(0, index * 16, 16, state, `in`))
                index += 1
            }
            // The prepared last block is XORed with the chaining state and encrypted to give the
            // full tag before truncation.
            return Arrays.copyOf(cipher.doFinal(ByteXor.xor(lastBlock, state)), n)
        }
        // When the FIPS check fails the error goes through SecurityErrors.raise and null is
        // returned.
        SecurityErrors.raise("Can not use AES-CMAC in FIPS-mode.")
        return null
    }

    /**
     * Writes one sample with the media3 format; initTrackOutputCompat must run first to set the
     * tracker and sink. The time is the tracker's last timestamp plus its offset, or its
     * first-sample timestamp when no last one is set, so last 1000 and offset 500 give 1500.
     */
    override fun writeSample(buffer: SampleBuffer) {
        val tracker = this.secondary as TimestampOffsetTracker
        MediaUtil.deviceName

        val l = synchronized(tracker) {
            val last = tracker.lastTimestampUs
            // -9_223_372_036_854_775_807, which is Long.MIN_VALUE + 1, acts as the no-value marker
            // here and in the checks below.
            if (last != -9_223_372_036_854_775_807) last + tracker.offsetUs else tracker.firstSampleTimestampUs()
        }

        val tracker2 = this.secondary as TimestampOffsetTracker
        val j = synchronized(tracker2) {
            tracker2.offsetUs
        }
        // Nothing is written while either the time or the offset still holds the no-value marker.
        if (l != -9_223_372_036_854_775_807 && j != -9_223_372_036_854_775_807) {
            val format = primary as androidx.media3.common.b
            // When the offset changed, a rebuilt format with the new subsample offset replaces
            // primary and goes to the sink before the data, so the sample is described by the
            // current offset.
            if (j != format.t) {
                val builder = format.a()
                builder.subsampleOffsetUs = j
                val updated = androidx.media3.common.b(builder)
                this.primary = updated
                (this.tertiary as SampleSink).format(updated)
            }

            // All remaining bytes go out as one sample, and its metadata reports time l with that
            // same size.
            val i = buffer.bytesLeft()

            (this.tertiary as SampleSink).sampleData(i, buffer)

            (this.tertiary as SampleSink).sampleMetadata(l, 1, i, 0, null)
        }
    }

    /**
     * Stores the tracker, allocates a track id, creates a track of type 5 on the factory and
     * announces the media3 format from primary; it must run before writeSample, on an instance
     * built with mode 19.
     */
    override fun initTrackOutputCompat(tracker: TimestampOffsetTracker, factory: OutputFactory, idAllocator: TrackIdAllocator) {
        this.secondary = tracker
        idAllocator.generateNewId()
        idAllocator.formatId()
        val output = factory.createTrack(idAllocator.trackId, 5)
        this.tertiary = output
        output.format(this.primary as androidx.media3.common.b)
    }

    /**
     * Same steps with the legacy factory and LegacyMediaFormat, required before writeSampleCompat
     * on an instance built by the string constructor with a mode other than 19.
     */
    override fun initTrackOutput(tracker: LegacyTimestampOffsetTracker, factory: LegacyOutputFactory, idAllocator: TrackIdAllocator) {
        this.secondary = tracker
        idAllocator.generateNewId()
        idAllocator.formatId()
        val output = factory.createTrack(idAllocator.trackId, 5)

        this.tertiary = output
        output.format(this.primary as LegacyMediaFormat)
    }

    /**
     * Legacy counterpart of writeSample with the same time rule, marker checks and format update;
     * the tracker is passed to Checks.checkNotNull first.
     */
    override fun writeSampleCompat(buffer: LegacySampleBuffer) {
        Checks.checkNotNull(this.secondary as LegacyTimestampOffsetTracker)
        LegacyMediaUtil.sdkLevel

        val tracker = secondary as LegacyTimestampOffsetTracker
        val l = synchronized(tracker) {
            val last = tracker.lastTimestampUs
            if (last != -9_223_372_036_854_775_807) last + tracker.offsetUs else tracker.firstSampleTimestampUs()
        }

        val tracker2 = secondary as LegacyTimestampOffsetTracker
        val j = synchronized(tracker2) {
            tracker2.offsetUs
        }
        if (l != -9_223_372_036_854_775_807 && j != -9_223_372_036_854_775_807) {
            val format = primary as LegacyMediaFormat
            if (j != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = j
                val updated = LegacyMediaFormat(builder)
                this.primary = updated
                (this.tertiary as LegacySampleSink).format(updated)
            }

            val i = buffer.bytesLeft()

            (this.tertiary as LegacySampleSink).sampleData(i, buffer)

            (this.tertiary as LegacySampleSink).sampleMetadata(l, 1, i, 0, null)
        }
    }

    /**
     * Dispatches a completed response by mode; in every branch the listeners run first and the
     * request state's loading or submitting flag is then cleared whatever the outcome.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (this.type ) {
            // Mode 0, login: primary is the error listener, secondary the request state and
            // tertiary the success listener. The first argument to the error listener tells cases
            // apart: 0 when the server reports failure, 1 for a null body or an exception, 2 for a
            // rejected response, and 3 from onFailure for a transport error.
            0 -> {
                val onError = this.primary as BiResultListener
                val state = this.secondary as LoginRequestState

                if (ResponseChecks.isValid(call, response)) {
                    try {
                        val body = response.body() as LoginResponse?
                        if (body != null) {
                            val onSuccess = this.tertiary as BiResultListener
                            // On success the session is stored before the listener runs: logged-in
                            // flag, user, access and refresh tokens, and an empty extra value; the
                            // session id goes only to the listener.
                            if (body.isSuccess()) {
                                val user = body.userData("kompasid")
                                val accessToken = body.accessToken()
                                val refreshToken = body.refreshToken()
                                val sessionId = body.sessionId()

                                SessionPrefs.setLoggedIn(true)
                                SessionPrefs.saveUser(user)
                                SessionPrefs.saveAccessToken(accessToken)
                                SessionPrefs.saveRefreshToken(refreshToken)
                                SessionPrefs.saveExtra("")
                                onSuccess.invoke(user, sessionId)
                                state.isLoading = false
                            } else {
                                body.toString()
                                LogForest.debug(arrayOfNulls<Any>(0))

                                onError.invoke(0, ApiError(response.code(), call.request().url().toString(), body.message()))
                                state.isLoading = false
                            }
                        } else {
                            LogForest.debug(arrayOfNulls<Any>(0))

                            onError.invoke(1, ApiError(response.code(), call.request().url().toString(), "Response Body is Null"))
                            state.isLoading = false
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        e2.toString()
                        LogForest.debug(arrayOfNulls<Any>(0))

                        onError.invoke(1, ApiError(response.code(), CallUrls.urlOf(call), e2.toString()))
                        state.isLoading = false
                    }
                } else {
                    response.code()
                    LogForest.debug(arrayOfNulls<Any>(0))

                    onError.invoke(2, ApiError(response.code(), CallUrls.urlOf(call), SharedUtils.withPrefix(response.code(), "Code ")))
                    state.isLoading = false
                }
            }
            // Mode 12, list load: primary is the request state, secondary the success listener and
            // tertiary the error listener. Success here is response.isSuccessful, not
            // ResponseChecks.isValid. A null body passes null to the listener; otherwise items
            // whose toModel gives null are dropped, so three items with one null model yield two.
            12 -> {
                val state = this.primary as ListRequestState
                if (response.isSuccessful) {
                    var items: ArrayList<Any>? = null
                    val body = response.body() as List<*>?
                    if (body != null) {
                        val list = ArrayList<Any>()
                        items = list
                        for (dto in body as Iterable<ItemDto>) {
                            val item = dto.toModel()
                            if (item != null) {
                                list.add(item)
                            }
                        }
                    }
                    (this.secondary as ResultListener).invoke(items)
                } else {
                    response.code()
                    LogForest.debug(arrayOfNulls<Any>(0))

                    (this.tertiary as ResultListener).invoke(ApiError(response.code(), CallUrls.urlOf(call), SharedUtils.withPrefix(response.code(), "Code ")))
                }
                // Cleared for both outcomes, after the listener has run.
                state.isLoading = false
            }
            // The result reports the body's "status" value; a body without that member is treated
            // as an error.
            13 -> {

                // Primary is the error listener, secondary the request state and tertiary the
                // result listener; this mode clears isSubmitting rather than isLoading.
                val onError = this.primary as ResultListener
                val state = this.secondary as ListRequestState

                if (ResponseChecks.isValid(call, response)) {
                    try {
                        val body = response.body() as JsonNode?
                        if (body != null) {
                            val onResult = this.tertiary as ResultListener
                            // A present status is read as a boolean and passed through, so false
                            // is a normal result and not an error.
                            if (body.asObject().members.containsKey("status")) {
                                if (body.asObject().get("status").asBoolean()) {
                                    onResult.invoke(true)
                                } else {
                                    onResult.invoke(false)
                                }
                                state.isSubmitting = false
                            } else {
                                LogForest.debug(arrayOfNulls<Any>(0))
                                onError.invoke(ApiError(response.code(), call.request().url().toString(), "Response Body Doesn't has member 'Status'"))
                                state.isSubmitting = false
                            }
                        } else {
                            LogForest.debug(arrayOfNulls<Any>(0))
                            onError.invoke(ApiError(response.code(), call.request().url().toString(), "Response Body is Null"))
                            state.isSubmitting = false
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        e2.toString()
                        LogForest.debug(arrayOfNulls<Any>(0))
                        onError.invoke(ApiError(response.code(), CallUrls.urlOf(call), e2.toString()))
                        state.isSubmitting = false
                    }
                } else {
                    response.code()
                    LogForest.debug(arrayOfNulls<Any>(0))
                    onError.invoke(ApiError(response.code(), CallUrls.urlOf(call), SharedUtils.withPrefix(response.code(), "Code ")))
                    state.isSubmitting = false
                }
            }
            // Mode 16, data load: primary receives data() of the body, or null when the body is
            // null because the safe call skips data(). After an exception or a rejected response
            // no error is passed on; only the owner's loading state in tertiary is set to false,
            // along with the request state.
            16 -> {

                val state = this.secondary as DataRequestState

                if (ResponseChecks.isValid(call, response)) {
                    try {
                        val result = (response.body() as DataResponse?)?.data()

                        (this.primary as DataResultHandler).invoke(result)
                        state.isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.toString()
                        LogForest.debug(arrayOfNulls<Any>(0))
                        val d = tertiary as DataResultHandler
                        response.code()
                        val url = call.request().url().toString()
                        e.toString()
                        d.owner.loadingState.update(false)
                        state.isLoading = false
                    }
                } else {
                    response.code()
                    LogForest.debug(arrayOfNulls<Any>(0))
                    (tertiary as DataResultHandler).owner.loadingState.update(false)
                    state.isLoading = false
                }
            }
            // Mode 26: primary is called with no arguments on success. The error listener's flag
            // is true when the server answered with a failure or a null body, and false for
            // exceptions and rejected responses; a null body gives the message text "null" through
            // the string template.
            26 -> {

                val state = this.secondary as StatusRequestState
                val d = this.tertiary as ErrorListener

                if (ResponseChecks.isValid(call, response)) {
                    try {
                        val body = response.body() as StatusResponse?

                        if (body != null && body.isSuccess() == true) {
                            (this.primary as ActionListener).invoke()
                            state.isLoading = false
                        } else {
                            LogForest.debug(arrayOfNulls<Any>(0))
                            d.invoke(
                                ApiError(response.code(),
                                    call.request().url().toString(),
                                    "${body?.message()}"),
                                true
                            )
                            state.isLoading = false
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        e2.toString()
                        LogForest.debug(arrayOfNulls<Any>(0))

                        d.invoke(
                            ApiError(response.code(),
                                CallUrls.urlOf(call),
                                e2.toString()),
                            false
                        )
                        state.isLoading = false
                    }
                } else {
                    response.code()
                    LogForest.debug(arrayOfNulls<Any>(0))

                    d.invoke(
                        ApiError(response.code(),
                            CallUrls.urlOf(call),
                            SharedUtils.withPrefix(response.code(), "Code ")),
                        false
                    )
                    state.isLoading = false
                }
            }
            // Mode 27 follows mode 26 but hands the body's value to primary as text, so a null
            // value arrives as the string "null".
            27 -> {

                val state = this.secondary as ValueRequestState
                val d = this.tertiary as ErrorListener

                if (ResponseChecks.isValid(call, response)) {
                    try {
                        val body = response.body() as ValueResponse?

                        if (body != null && body.isSuccess() == true) {
                            (this.primary as ValueListener).invoke("${body.value()}")
                            state.isLoading = false
                        } else {
                            LogForest.debug(arrayOfNulls<Any>(0))
                            d.invoke(
                                ApiError(response.code(),
                                    call.request().url().toString(),
                                    "${body?.message()}"),
                                true
                            )
                            state.isLoading = false
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        e2.toString()
                        LogForest.debug(arrayOfNulls<Any>(0))

                        d.invoke(
                            ApiError(response.code(),
                                CallUrls.urlOf(call),
                                e2.toString()),
                            false
                        )
                        state.isLoading = false
                    }
                } else {
                    response.code()
                    LogForest.debug(arrayOfNulls<Any>(0))

                    d.invoke(
                        ApiError(response.code(),
                            CallUrls.urlOf(call),
                            SharedUtils.withPrefix(response.code(), "Code ")),
                        false
                    )
                    state.isLoading = false
                }
            }
            else -> {

                // Every other mode checks existence: success gives true, and a failed body whose
                // code is 404 gives false rather than an error, so a missing item is a normal
                // answer; any other failure goes to the error listener with flag true.
                val onResult = this.primary as ValueListener
                val d = this.tertiary as ErrorListener
                val state = this.secondary as ExistenceRequestState

                if (ResponseChecks.isValid(call, response)) {
                    try {
                        val body = response.body() as ExistenceResponse?
                        if (body != null && body.isSuccess() == true) {
                            onResult.invoke(true)
                            state.isLoading = false
                        } else {
                            LogForest.debug(arrayOfNulls<Any>(0))
                            val code = body?.code()
                            if (body != null && code != null && code == 404) {
                                onResult.invoke(false)
                            } else {
                                d.invoke(
                                    ApiError(response.code(),
                                        call.request().url().toString(),
                                        "${body?.message()}"),
                                    true
                                )
                            }
                            state.isLoading = false
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        e2.toString()
                        LogForest.debug(arrayOfNulls<Any>(0))
                        d.invoke(
                            ApiError(response.code(),
                                CallUrls.urlOf(call),
                                e2.toString()),
                            false
                        )
                        state.isLoading = false
                    }
                } else {
                    response.code()
                    LogForest.debug(arrayOfNulls<Any>(0))

                    d.invoke(
                        ApiError(response.code(),
                            CallUrls.urlOf(call),
                            SharedUtils.withPrefix(response.code(), "Code ")),
                        false
                    )
                    state.isLoading = false
                }
            }
        }

    }

    /**
     * A transport failure has no response, so each mode reports a made-up status 503 with the
     * throwable's message and clears the same flag as onResponse; a null message becomes the text
     * "null". Mode 16 again only resets the owner's loading state.
     */
    override fun onFailure(call: Call<Any?>, t:Throwable) {
        when (type) {
            0 -> {
                t.message
                LogForest.debug(arrayOfNulls<Any>(0))

                (this.primary as BiResultListener).invoke(3, ApiError(503, CallUrls.urlOf(call), t.message.toString()))
                (this.secondary as LoginRequestState).isLoading = false
            }
            12 -> {
                t.message
                LogForest.debug(arrayOfNulls<Any>(0))

                (this.tertiary as ResultListener).invoke(ApiError(503, CallUrls.urlOf(call), t.message.toString()))
                (this.primary as ListRequestState).isLoading = false
            }
            13 -> {
                t.message
                LogForest.debug(arrayOfNulls<Any>(0))

                (this.primary as ResultListener).invoke(ApiError(503, CallUrls.urlOf(call), t.message.toString()))
                (this.secondary as ListRequestState).isSubmitting = false
            }
            16 -> {
                t.message
                LogForest.debug(arrayOfNulls<Any>(0))
                val d = tertiary as DataResultHandler
                val url = call.request().url().toString()
                t.message
                d.owner.loadingState.update(false)

                (this.secondary as DataRequestState).isLoading = false
            }
            26 -> {
                t.message
                LogForest.debug(arrayOfNulls<Any>(0))
                (this.tertiary as ErrorListener).invoke(ApiError(503, CallUrls.urlOf(call), t.message.toString()), false)
                (this.secondary as StatusRequestState).isLoading = false
            }
            27 -> {
                t.message
                LogForest.debug(arrayOfNulls<Any>(0))
                (this.tertiary as ErrorListener).invoke(ApiError(503, CallUrls.urlOf(call), t.message.toString()), false)
                (this.secondary as ValueRequestState).isLoading = false
            }
            else -> {
                t.message
                LogForest.debug(arrayOfNulls<Any>(0))
                (this.tertiary as ErrorListener).invoke(ApiError(503, CallUrls.urlOf(call), t.message.toString()), false)
                (this.secondary as ExistenceRequestState).isLoading = false
            }
        }
    }

    /**
     * Mode 20: puts the loaded route button in place of the placeholder, giving it the placeholder
     * id resource, the placeholder's layout parameters and the same child index, so it appears
     * where the placeholder was. The index is read before removeView because removal shifts later
     * children. Without layout parameters nothing changes and Failures.illegalState reports it.
     */
    override fun onSuccess(result: Any?) {
        val view = result as View
        val parent = this.secondary as ViewGroup
        val placeholder = this.primary as View
        val layoutParams = placeholder.layoutParams
        if (layoutParams != null) {
            view.id = R.id.exo_media_route_button_placeholder
            view.layoutParams = layoutParams
            val indexOfChild = parent.indexOfChild(placeholder)
            parent.removeView(placeholder)
            parent.addView(view, indexOfChild)
            view.visibility = View.VISIBLE
            (this.tertiary as RouteButtonHost).container.registerView(view, true)
            return
        }
        Failures.illegalState("The media route button placeholder missing layout params.")
    }

    /**
     * A failed load hides the placeholder instead of replacing it.
     */
    override fun onFailure(t: Throwable) {
        (this.primary as View).visibility = View.GONE
    }

    // Lazily reads the navigation arguments through the generated fromBundle method.
    override fun getValue():Any {

        // The fromBundle Method is cached per arguments class in the shared
        // NavArgsSupport.fromBundleMethods map, so reflection runs once per class; the signature
        // is cut to its first parameter type.
        val argsClass = this.primary as TypeReference
        val cached = this.tertiary as NavigationArguments?
        if (cached == null) {
            val bundle = (this.secondary as () -> Any?).invoke() as Bundle?

            val methods = NavArgsSupport.fromBundleMethods
            var method = methods.get(argsClass) as Method?
            if (method == null) {
                method = ClassMapping.javaClassOf(argsClass).getMethod("fromBundle",
                    *Arrays.copyOf(NavArgsSupport.fromBundleSignature, 1)
                )
                methods.put(argsClass, method)
            }

            // Static call with the bundle as the only argument; the result is kept in tertiary, so
            // later calls return it without reading the bundle again.
            val args = method!!.invoke(null, bundle)

            this.tertiary = args as NavigationArguments
            return args
        }
        return cached
    }

    /**
     * Stores a bitmap in mode 25. A bitmap bigger than the strong cache's maximum is not kept
     * strongly: any entry under the key is removed, and the bitmap goes to the weak cache only
     * when no such entry existed. Otherwise it is registered with the tracker and put in the
     * strong cache with its size. Synchronized on this, like get2 and onTrimMemory.
     */
    @Synchronized
    override fun put2(key: Key, bitmap: Bitmap, isSampled: Boolean) {

        val size = BitmapSizes.byteCount(bitmap)

        if (size > (tertiary as BitmapLruCache).maxSize()) {

            if ((tertiary as BitmapLruCache).remove(key) == null) {
                (primary as WeakBitmapCache).put(key, bitmap, isSampled, size)
            }
            return
        }
        (secondary as BitmapRefTracker).register(bitmap)
        (tertiary as BitmapLruCache).put(key, BitmapCacheEntry(bitmap, isSampled, size))
    }

    /**
     * Reads only the strong cache; holding the same lock as put2 keeps a lookup from seeing a
     * store halfway done.
     */
    @Synchronized
    override fun get2(key: Key):CacheEntry? {

        return (this.tertiary as BitmapLruCache).get(key) as CacheEntry?
    }

    /**
     * Modes 9 and 24 both unregister the callback object their constructor registered and kept in
     * tertiary.
     */
    override fun shutdown() {
        when (type) {
            9 -> {
                (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkStateCallback)
            }
            else -> {
                (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkStateCallback)
            }
        }
    }

    /**
     * Finishes a mode 14 builder: the request gets the current id, spec and tag set. An expedited
     * spec is rejected, with null returned, when it needs charging, device idle, battery not low
     * or content URI triggers, or has an initial delay above zero. After a build the builder moves
     * to a new id and spec so later changes do not touch the returned request; the tag set stays
     * shared.
     */
    fun build(): BuiltWorkRequest? {
        val id = this.primary as UUID
        val spec = this.secondary as WorkSpecRecord
        val tags = this.tertiary as HashSet<String>
        val request = BuiltWorkRequest()
        request.id = id
        request.workSpec = spec
        request.tags = tags
        val constraints = spec.constraints
        val hasUnsupportedConstraints = constraints.contentUriTriggers.triggers.size > 0 || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle
        val current = this.secondary as WorkSpecRecord
        if (current.expedited) {
            if (hasUnsupportedConstraints) {
                Failures.illegalArgument("Expedited jobs only support network and storage constraints")
                return null
            }
            if (current.initialDelay > 0L) {
                Failures.illegalArgument("Expedited jobs cannot be delayed")
                return null
            }
        }
        // The next request gets a fresh id and its own copy of the spec.
        this.primary = UUID.randomUUID()
        // The new spec first takes default values and then each field from the source, which
        // overwrites those defaults at once.
        val source = this.secondary as WorkSpecRecord
        val copy = WorkSpecRecord()
        copy.state = 1
        copy.input = WorkData.EMPTY
        copy.output = copy.input
        copy.constraints = WorkConstraints.NONE
        copy.backoffPolicy = 1
        copy.backoffDelayDuration = 30000L
        copy.scheduleRequestedAt = -1L
        copy.outOfQuotaPolicy = 1
        // The source id is copied here and replaced by the new UUID at the end.
        copy.id = source.id
        copy.workerClassName = source.workerClassName
        copy.state = source.state
        copy.inputMergerClassName = source.inputMergerClassName
        val input = source.input
        // Input and output are wrapped in new WorkData objects built from the source values.
        copy.input = WorkData(input)
        val output = source.output
        copy.output = WorkData(output)
        copy.initialDelay = source.initialDelay
        copy.intervalDuration = source.intervalDuration
        copy.flexDuration = source.flexDuration
        val sourceConstraints = source.constraints
        // Constraints are rebuilt field by field, but the content URI trigger set is assigned by
        // reference, so the old and new specs share it.
        val constraintsCopy = WorkConstraints(0)
        constraintsCopy.requiredNetworkType = 1
        constraintsCopy.contentTriggerUpdateDelayMs = -1L
        constraintsCopy.contentTriggerMaxDelayMs = -1L
        constraintsCopy.contentUriTriggers = ContentUriTriggers()
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow
        constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers
        copy.constraints = constraintsCopy
        copy.runAttemptCount = source.runAttemptCount
        copy.backoffPolicy = source.backoffPolicy
        copy.backoffDelayDuration = source.backoffDelayDuration
        copy.lastEnqueueTime = source.lastEnqueueTime
        copy.minimumRetentionDuration = source.minimumRetentionDuration
        copy.scheduleRequestedAt = source.scheduleRequestedAt
        copy.expedited = source.expedited
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy
        this.secondary = copy
        // The new spec takes the new id, matching primary for the next build.
        copy.id = (this.primary as UUID).toString()
        return request
    }

    /**
     * Distance between the end of the last visible item, with trailing padding and item spacing
     * added, and the viewport end: offset 900, padding 20, spacing 10 and viewport end 1000 give
     * 70. Returns 0 when nothing is visible.
     */
    fun computeVisibleSpan():Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0
        }
        return Math.abs((getLayoutInfo().visibleItems.last() as VisibleItem).offset + getLayoutInfo().trailingPadding + getLayoutInfo().itemSpacing - getLayoutInfo().viewportEnd)
    }

    /**
     * How far the first visible item starts before the viewport start; an item starting at or
     * after it gives 0. With viewport start 0, offset -30 gives 30 and offset 10 gives 0.
     */
    fun computeGap():Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return 0
        }
        val gap = (getLayoutInfo().visibleItems.first() as VisibleItem).offset + -getLayoutInfo().viewportStart
        return Math.abs(if (gap <= 0) gap else 0)
    }

    /**
     * First index to keep, extended back by the beyond-bounds count and clamped at 0: first index
     * 2 with count 5 gives 0. -1 means nothing is visible; the Long arithmetic keeps the
     * subtraction from overflowing before the clamp.
     */
    fun getStartOffset():Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1
        }
        val start = (getLayoutInfo().visibleItems.first() as VisibleItem).index.toLong() - getLayoutInfo().beyondBoundsCount
        return (if (start < 0L) 0L else start).toInt()
    }

    /**
     * Last index to keep, extended forward by the beyond-bounds count and clamped to the last
     * item: last index 8, count 2 and 10 items give 9.
     */
    fun getEndOffset():Int {
        if (getLayoutInfo().visibleItems.isEmpty()) {
            return -1
        }
        val end = (getLayoutInfo().visibleItems.last() as VisibleItem).index.toLong() + getLayoutInfo().beyondBoundsCount
        val lastIndex = getCount() - 1L
        return (if (end > lastIndex) lastIndex else end).toInt()
    }

    fun hasItems():Boolean {
        return getLayoutInfo().visibleItems.isEmpty().not()
    }

    /**
     * Asks the provider in primary and narrows any Number result to Int.
     */
    fun getCount():Int {
        val invoke = (this.primary as ItemCountProvider).invoke()
        return (invoke as Number).toInt()
    }

    /**
     * Secondary holds the layout snapshot; while it is null this throws, so every measurement
     * above fails until it is assigned.
     */
    fun getLayoutInfo():LayoutSnapshot {
        return (this.secondary as LayoutSnapshot?) ?: throw UninitializedPropertyAccessException("layoutInfo")
    }

    /**
     * True if any current network reports the internet capability; a network whose capabilities
     * come back null is skipped.
     */
    override fun hasInternet():Boolean {
        val connectivityManager = primary as ConnectivityManager
        val networks = connectivityManager.allNetworks

        for (network in networks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Looks up the method named by secondary with the parameter types in tertiary on the nearest
     * public class; when primary holds a return type the method must return that type or a
     * subtype, otherwise null is returned.
     */
    fun findMatchingMethod(c: Class<*>): Method? {
        val method = MultiModeHolder.findPublicMethod(
            c,
            this.secondary as String?,
            this.tertiary as Array<Class<*>>?
        )
        if (method != null) {
            val returnType = this.primary as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

    /**
     * Mode 8 prints a deep link request listing only non-null parts in the order uri, action, mime
     * type, so an action "VIEW" alone gives "NavDeepLinkRequest{ action=VIEW }"; other modes use
     * the default Object text.
     */
    override fun toString(): String {
        when (type) {
            8 -> {
                val mimeType = this.tertiary as String?
                val action = this.secondary as String?
                val stringBuilder = StringBuilder("NavDeepLinkRequest{")
                val uri = this.primary as Uri?
                if (uri != null) {
                    stringBuilder.append(" uri=")
                    stringBuilder.append(uri.toString())
                }
                if (action != null) {
                    stringBuilder.append(" action=")
                    stringBuilder.append(action)
                }
                if (mimeType != null) {
                    stringBuilder.append(" mimetype=")
                    stringBuilder.append(mimeType)
                }
                return stringBuilder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    fun getCountValue(): Int = getCount()

    /**
     * Calls the matched method on the socket. An IllegalAccessException becomes an AssertionError
     * with the cause attached, while an InvocationTargetException passes through unchanged; with
     * no match null is returned.
     */
    fun callMethod(sslSocket: SSLSocket, vararg args: Any?):Any? {
        val method = findMatchingMethod(sslSocket.javaClass)
        if (method != null) {
            try {
                return method.invoke(sslSocket, *args)
            } catch (e: IllegalAccessException) {
                throw AssertionError("Unexpectedly could not call: $method").apply {
                    initCause(e)
                }
            }
        }
        Texts.concat("Method ", this.secondary as String?, " not supported for object ", sslSocket)
        return null
    }

    /**
     * For calls whose result is ignored: no match returns quietly, and an exception thrown by the
     * method itself is unwrapped, a RuntimeException as it is and anything else inside an
     * AssertionError.
     */
    fun callMethodVoid(sslSocket: SSLSocket, vararg args: Any?) {
        try {
            val method = findMatchingMethod(sslSocket.javaClass) ?: return
            try {
                method.invoke(sslSocket, *args)
            } catch (e: IllegalAccessException) {
                // An inaccessible method is silently skipped.
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            throw AssertionError("Unexpected exception").apply {
                initCause(targetException)
            }
        }
    }

    /**
     * callMethod with its InvocationTargetException unwrapped the same way as in callMethodVoid.
     */
    fun callMethodUnwrapped(sslSocket: SSLSocket, vararg args: Any?): Any? {
        try {
            return callMethod(sslSocket, *args)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            throw AssertionError("Unexpected exception").apply {
                initCause(targetException)
            }
        }
    }

    /**
     * Looks up through a ByteArrayKey wrapper instead of the raw array, since arrays compare by
     * identity as map keys; a miss returns the shared empty list.
     */
    fun getByKey(bytes: ByteArray):List<*> {
        val list = (this.primary as ConcurrentMap<Any, Any?>).get(ByteArrayKey(bytes)) as List<*>?
        if (list != null) {
            return list
        }
        return Collections.EMPTY_LIST
    }

    companion object {

        /**
         * Recomputes online state for mode 9 after a change on network. That network counts as
         * having internet exactly when z is true, whatever its reported capabilities; other
         * networks are queried. With networks A and B, network A and z false, the result is true
         * only if B has internet. If the tracker's target is gone the tracker is shut down instead
         * of updated.
         */
        @JvmStatic
        fun refreshNetworkState(q: MultiModeHolder, network: Network?, z: Boolean) {
            val allNetworks = (q.primary as ConnectivityManager).allNetworks
            var isConnected = false
            for (candidate in allNetworks) {
                val hasInternet = if (candidate == network) {
                    z
                } else {
                    val networkCapabilities = (q.primary as ConnectivityManager).getNetworkCapabilities(candidate)
                    networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    isConnected = true
                    break
                }
            }
            val tracker = q.secondary as ConnectivityTracker
            if (tracker.targetRef.get() == null) {
                tracker.shutdown()
                return
            }
            tracker.isOnline = isConnected
        }

        /**
         * Same computation for mode 24, but the target check and the update happen while holding
         * the tracker's lock.
         */
        @JvmStatic
        fun refreshNetworkStateLocked(q: MultiModeHolder, network: Network?, z: Boolean) {
            val allNetworks = (q.primary as ConnectivityManager).allNetworks
            var isConnected = false
            for (candidate in allNetworks) {
                val hasInternet = if (candidate == network) {
                    z
                } else {
                    val networkCapabilities = (q.primary as ConnectivityManager).getNetworkCapabilities(candidate)
                    networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    isConnected = true
                    break
                }
            }
            val tracker = q.secondary as LegacyConnectivityTracker
            synchronized(tracker) {
                if (tracker.targetRef.get() != null) {
                    tracker.isOnline = isConnected
                } else {
                    tracker.shutdown()
                }
            }
        }

        // Looks the method up on the nearest public class in the hierarchy.
        @JvmStatic
        fun findPublicMethod(cls: Class<*>?, str: String?, clsArr: Array<Class<*>>?): Method? {
            var method: Method? = null
            if (cls != null) {
                var modifiers = 0
                try {
                    // Modifier bit 1 is Modifier.PUBLIC; a non-public class is skipped in favour
                    // of its superclass, so a hidden implementation class is handled through a
                    // public ancestor. Past the top of the hierarchy the class is null and null is
                    // returned.
                    if ((cls.modifiers and 1) == 0) {
                        return findPublicMethod(cls.superclass, str, clsArr)
                    }
                    method = cls.getMethod(str, *(clsArr ?: arrayOf<Class<*>>()))
                    modifiers = method.modifiers
                } catch (e: NoSuchMethodException) {
                    return method
                }
                // Only a public method is returned.
                if ((modifiers and 1) != 0) {
                    return method
                }
            }
            return null
        }
    }
}
