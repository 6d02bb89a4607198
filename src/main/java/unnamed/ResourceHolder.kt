/*
 * Multi-purpose holder whose behaviour is set by an integer type fixed in each constructor, with
 * four untyped slots that each type reads in its own way. Disk cache editors (types 1 and 2) mark
 * dirty files and finish edits under the cache lock. Type 4 posts DRM license requests, type 11
 * wraps a stream source and caches wrapped track sinks, and type 7 subscribes to a second source
 * when the first completes empty. Type 6 builds a linked list of key-value nodes that toString
 * prints, and type 9 supplies a Glide registry while guarding against reentrant setup. Methods
 * cast the slots without checking type, so callers must use only the methods that match their
 * constructor.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.opengl.Matrix
import android.os.Looper
import android.os.Trace
import android.text.TextUtils
import android.util.SparseArray
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sqrt

class ResourceHolder : ReactiveSubscriber, ValueSupplier, StreamSource {
	/**
	 * Records which constructor built the holder; only toString reads it.
	 */
	val type: Int
	val primary: Any?
	var secondary: Any? = null
	var tertiary: Any? = null
	/**
	 * Flag whose meaning depends on type: closed for disk editors, resubscribe-pending for type 7,
	 * the reentrancy guard for type 9, the forced default URL for type 4, non-wrapped tracks
	 * opened for type 11, null filtering for type 6, and the post-pending flag in dispatchPending.
	 */
	var quaternary: Boolean = false

	constructor(type: Int) {
		this.type = type
		// Type 5 gets a lock object, two lists and a set flag; every other type given to this
		// constructor gets two 16-float arrays, each the size of a 4x4 matrix, and a
		// TimestampQueue built with 1.
		when (type) {
			5 -> {
				primary = Object()
				secondary = ArrayList<Any?>()
				tertiary = ArrayList<Any?>()
				quaternary = true
			}

			else -> {
				primary = FloatArray(16)
				secondary = FloatArray(16)
				tertiary = TimestampQueue(1)
				quaternary = false
			}
		}
	}

	/**
	 * The flag starts true, so the first completion subscribes to the source instead of completing
	 * the subscriber, and tertiary becomes the atomic slot that onSubscribe uses.
	 */
	constructor(subscriber: ReactiveSubscriber, source: StreamPublisher) {
		this.type = 7
		this.primary = subscriber
		this.secondary = source
		this.quaternary = true
		this.tertiary = DisposableSlot(2)
	}

	constructor(context: StreamSource, decoder: DecoderFactory) {
		this.type = 11
		this.primary = context
		this.secondary = decoder
		this.tertiary = SparseArray<Any?>()
	}

	/**
	 * The handler on the event looper stays in tertiary for dispatchPending, and the listener
	 * bridge gets its own handler on the engine looper.
	 */
	constructor(
		context: Context,
		eventQueue: Looper,
		engineThread: Looper,
		playerManager: PlayerSession,
		clock: HandlerFactory,
	) {
		this.type = 0
		this.primary = context.applicationContext
		this.tertiary = clock.createHandler(eventQueue, null)
		this.secondary = ListenerBridge(this, clock.createHandler(engineThread, null), playerManager)
	}

	constructor(region: String, cache: Boolean, dataSource: SourceFactory) {
		this.type = 4
		// An empty region is rejected only when cache is true, because that flag makes
		// requestLicense always use the region as the license URL.
		AmplificationUtils.checkArgument(!cache || !TextUtils.isEmpty(region))
		this.primary = dataSource
		this.secondary = region
		this.quaternary = cache
		this.tertiary = HashMap<Any, Any>()
	}

	constructor(glide: Glide, modules: List<*>, appModule: InteractivePushHelper) {
		this.type = 9
		this.primary = glide
		this.secondary = modules
		this.tertiary = appModule
	}

	/**
	 * The same head node goes into both secondary and tertiary, so secondary stays the list head
	 * while tertiary moves to each newly appended tail.
	 */
	constructor(playback: String) {
		this.type = 6
		val holder = MultiModeHolder(6)
		this.tertiary = holder
		this.secondary = holder
		this.quaternary = false
		this.primary = playback
	}

	constructor(context: HostContext, player: PlayerComponent) {
		this.type = 10
		this.tertiary = HolderCallback(this, 3)
		this.secondary = context
		this.primary = player
	}

	constructor(context: Context, dispatcher: String, executor: TaskExecutor, preload: Boolean) {
		this.type = 12
		this.primary = context
		this.secondary = dispatcher
		this.tertiary = executor
		this.quaternary = preload
	}

	constructor(loader: LoadStep, decoder: DecodeStep, fetcher: FetchStep) {
		this.type = 8
		this.primary = loader
		this.secondary = decoder
		this.tertiary = fetcher
		this.quaternary = true
	}

	constructor(editor: DiskCache, entry: DiskLruEntry) {
		this.type = 2
		this.tertiary = editor
		this.primary = entry
		this.secondary = BooleanArray(2)
	}

	/**
	 * An entry that is not yet readable gets one written flag per value, while a readable entry
	 * gets null, which is why getCleanFile writes the flag only when the entry is not readable.
	 */
	constructor(editor: DiskLruCache2, entry: DiskLruCacheEntry) {
		this.type = 1
		this.tertiary = editor
		this.primary = entry
		this.secondary = if (entry.readable) null else BooleanArray(editor.valueCount)
	}

	/**
	 * Completes the edit on the type 1 cache with success set to true.
	 */
	@Throws(IOException::class)
	fun commit() {
		DiskLruCache2.completeEdit(this.tertiary as DiskLruCache2, this, true)
	}

	/**
	 * Installs the new disposable in the atomic slot and disposes the one it replaces; if the slot
	 * already holds DISPOSED, the incoming one is disposed instead. The inner loop retries the
	 * compare-and-set while the slot still holds the value that was read, and goes back to the
	 * outer read once another thread changes it.
	 */
	override fun onSubscribe(disposable: Disposable?) {
		@Suppress("UNCHECKED_CAST")
		val slot = tertiary as AtomicReference<Any?>
		while (true) {
			val current = slot.get() as Disposable?
			if (current === DisposalState.DISPOSED) {
				disposable?.dispose()
				return
			}
			do {
				if (slot.compareAndSet(current, disposable)) {
					current?.dispose()
					return
				}
			} while (slot.get() === current)
		}
	}

	/**
	 * The flag is set before initialization, so a nested get() from a module takes the failure
	 * branch; finally clears the flag and ends the trace section even when initialization throws.
	 */
	override fun get(): Any? {
		if (!quaternary) {
			Delay.beginSection("Glide registry")
			this.quaternary = true
			try {
				return ComposeLambdas.initializeRegistry(
					primary as Glide,
					secondary as List<*>,
					tertiary as InteractivePushHelper
				)
			} finally {
				quaternary = false
				Trace.endSection()
			}
		} else {
			Logger2.fail("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
			return null
		}
	}

	@Throws(DataSpecIOException::class)
	fun requestLicense(uuid: UUID, request: LicenseRequest): LicenseResponse {
		var licenseServerUrl = request.licenseServerUrl
		// The stored default URL replaces the request's URL when the force flag is set or the
		// request has no URL.
		if (quaternary || TextUtils.isEmpty(licenseServerUrl)) {
			licenseServerUrl = secondary as String
		}
		if (!TextUtils.isEmpty(licenseServerUrl)) {
			val requestProperties = HashMap<String, String>()
			val contentType = if (DrmSchemes.PLAYREADY_UUID == uuid) {
				"text/xml"
			} else if (DrmSchemes.CLEARKEY_UUID == uuid) {
				"application/json"
			} else {
				"application/octet-stream"
			}
			requestProperties["Content-Type"] = contentType
			if (DrmSchemes.PLAYREADY_UUID == uuid) {
				requestProperties["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
			}
			// Key request properties are copied under their own map's lock after the defaults, so
			// a caller-set Content-Type or SOAPAction overrides them.
			@Suppress("UNCHECKED_CAST")
			val keyRequestProperties = this.tertiary as HashMap<String, String>
			synchronized(keyRequestProperties) { requestProperties.putAll(keyRequestProperties) }
			return ComposeLambdas.executePost(
				(this.primary as SourceFactory).createSource(), licenseServerUrl, request.data,
				requestProperties
			)
		} else {
			// With no usable URL, no request is sent; an IOException carrying an empty request
			// spec and an IllegalStateException cause is thrown instead.
			val headers = Collections.emptyMap<String, String>()
			val uri = Uri.EMPTY
			AmplificationUtils.checkStateNotNull(uri, "The uri must be set.")
			val dataSpec = RequestSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 0)
			throw DataSpecIOException(dataSpec, uri, FixedMap.EMPTY, 0L, IllegalStateException("No license URL"))
		}
	}

	@Throws(DataSpecIOException::class)
	fun requestSignedLicense(request: ProvisionRequest): LicenseResponse {
		val prefix = "{\"signedRequest\":\"".toByteArray(StandardCharsets.UTF_8)
		val suffix = "\"}".toByteArray(StandardCharsets.UTF_8)
		// The data bytes are framed as a JSON object {"signedRequest":"<data>"}; for example, an
		// 18-byte prefix, 100 data bytes and a 2-byte suffix make a 120-byte body.
		val parts = arrayOf(prefix, request.data, suffix)
		var totalLength = 0L

		for (index in 0..2) {
			totalLength += parts[index].size.toLong()
		}

		// The sum is kept as a Long so that the check can reject a total above Int.MAX_VALUE,
		// which the Int conversion would truncate.
		val length = totalLength.toInt()
		AmplificationUtils.checkArgumentFormat(totalLength == length.toLong(), "the total number of elements (%s) in the arrays must fit in an int", totalLength)
		val body = ByteArray(length)
		var offset = 0

		for (index in 0..2) {
			val part = parts[index]
			System.arraycopy(part, 0, body, offset, part.size)
			offset += part.size
		}

		val source = (this.primary as SourceFactory).createSource()
		val url = request.defaultUrl
		// Headers are passed as alternating name and value entries for two pairs, so
		// Content-Length is the body size, 120 in the example above.
		val headers = arrayOfNulls<Any>(4)
		headers[0] = "Content-Type"
		headers[1] = MediaTypes.JSON.toString()
		headers[2] = "Content-Length"
		val contentLength = length.toString()
		headers[3] = contentLength
		EntryChecks.checkEntryNotNull("Content-Length", contentLength)
		return ComposeLambdas.executePost(source, url, body, FixedMap.create(2, headers, null))
	}

	/**
	 * Under the cache lock, marks the index as written and creates an empty file at the dirty path
	 * if none exists, so the caller always gets a path that exists; it throws "editor is closed"
	 * after finishEdit.
	 */
	fun getFileSource(index: Int): FsPath {
		val cache = this.tertiary as DiskCache
		synchronized(cache) {
			check(!this.quaternary) { "editor is closed" }
			(this.secondary as BooleanArray)[index] = true
			val file = (this.primary as DiskLruEntry).dirtyFiles[index]
			val fileSystem = cache.fileSystem
			val path = file as FsPath
			if (!fileSystem.exists(path)) {
				ImageUtils.closeQuietly(fileSystem.sink(path))
			}
			return path
		}
	}

	fun getCleanFile(): File {
		val cache = this.tertiary as DiskLruCache2
		// Only the entry's current editor may get the file; the cache directory is created before
		// dirty file 0 is returned, so that writing to it can succeed.
		synchronized(cache) {
			val entry = this.primary as DiskLruCacheEntry
			if (entry.currentEditor !== this) {
				throw IllegalStateException()
			} else {
				if (!entry.readable) {
					(this.secondary as BooleanArray)[0] = true
				}

				val file = entry.dirtyFiles[0]
				cache.directory.mkdirs()
				return file
			}
		}
	}

	/**
	 * Delegates first, then marks every cached wrapped sink as ended only if a track of some mode
	 * other than 3 or 5 was opened.
	 */
	override fun finishTracks() {
		@Suppress("UNCHECKED_CAST")
		val outputs = this.tertiary as SparseArray<Any?>
		(this.primary as StreamSource).finishTracks()

		if (this.quaternary) {
			for (i in 0 until outputs.size()) {
				val output = outputs.valueAt(i) as WrappedTrackSink
				output.tracksEnded = true
			}
		}
	}

	/**
	 * Mode 3 tracks are wrapped with the decoder factory and cached by key, so reopening a key
	 * returns the same wrapper; mode 5 passes straight through, and any other mode passes through
	 * and sets the flag that finishTracks checks.
	 */
	override fun openTrack(key: Int, mode: Int): TrackSink {
		@Suppress("UNCHECKED_CAST")
		val outputs = this.tertiary as SparseArray<Any?>
		val source = this.primary as StreamSource

		if (mode != 3 && mode != 5) {
			this.quaternary = true
		}

		return if (mode == 3) {
			val cached = outputs.get(key) as WrappedTrackSink?
			cached ?: run {
				val created = WrappedTrackSink(source.openTrack(key, mode), this.secondary as DecoderFactory)
				outputs.put(key, created)
				created
			}
		} else {
			source.openTrack(key, mode)
		}
	}

	override fun onError(e: Throwable) {
		(this.primary as ReactiveSubscriber).onError(e)
	}

	/**
	 * Clears the flag after posting, so repeated calls post one DeferredTask until something sets
	 * the flag again.
	 */
	fun dispatchPending() {
		if (this.quaternary) {
			(this.tertiary as LooperHandler).post(DeferredTask(this, 11))
			this.quaternary = false
		}
	}

	/**
	 * The first item clears the flag, so a later completion goes downstream; the switch to the
	 * second source happens only when the first source completes without items.
	 */
	override fun onNext(value: Any?) {
		if (quaternary) {
			quaternary = false
		}
		(primary as ReactiveSubscriber).onNext(value)
	}

	/**
	 * Only the first completion without items subscribes this same holder to the second source;
	 * any other completion goes downstream.
	 */
	override fun onComplete() {
		if (quaternary) {
			quaternary = false
			(secondary as StreamPublisher).subscribe(this)
		} else {
			(primary as ReactiveSubscriber).onComplete()
		}
	}

	override fun applyIndex(cn: StreamIndex) {
		(primary as StreamSource).applyIndex(cn)
	}

	/**
	 * Links a new AlwaysShownHolder node after the current tail and makes it the tail; toString
	 * prints these nodes even when null filtering is on.
	 */
	fun addString(key: String?, value: String) {
		val q = AlwaysShownHolder(6)
		(tertiary as MultiModeHolder).tertiary = q
		tertiary = q
		q.secondary = value
		q.primary = key
	}

	fun addBoolean(key: String?, value: Boolean) {
		addString(key, value.toString())
	}

	fun addLong(value: Long, key: String?) {
		addString(key, value.toString())
	}

	/**
	 * Plain nodes added here are skipped by toString when their value is null and the flag is set.
	 */
	fun addObject(value: Any?, key: String?) {
		val q = MultiModeHolder(6)
		(tertiary as MultiModeHolder).tertiary = q
		tertiary = q
		q.secondary = value
		q.primary = key
	}

	/**
	 * Completes the edit only while this holder is still the entry's current editor, then marks it
	 * closed, so a second call fails the check.
	 */
	fun finishEdit(success: Boolean) {
		val cache = tertiary as DiskCache
		synchronized(cache) {
			check(!quaternary) { "editor is closed" }
			if ((primary as DiskLruEntry).currentEditor == this) {
				DiskCache.completeEdit(cache, this, success)
			}
			quaternary = true
		}
	}

	override fun toString(): String {
		// Walks the nodes after the head; for example, label "Foo" with addString("a", "1") and
		// addObject(null, "b") prints Foo{a=1, b=null}, or Foo{a=1} when the flag is set.
		return when (type) {
			6 -> {
				val filterNulls = quaternary
				val builder = StringBuilder(32)
				builder.append(primary as String)
				builder.append('{')
				var pair = (secondary as MultiModeHolder).tertiary as MultiModeHolder?
				var separator = ""
				while (pair != null) {
					val value = pair.secondary
					if (pair is AlwaysShownHolder || value != null || !filterNulls) {
						builder.append(separator)
						val name = pair.primary as String?
						if (name != null) {
							builder.append(name)
							builder.append('=')
						}
						// An array is passed to deepToString inside a one-element wrapper and the
						// outer brackets are trimmed, so nested arrays print in full; for example,
						// IntArray of 1 and 2 prints [1, 2].
						if (value != null && value.javaClass.isArray) {
							val start = Arrays.deepToString(arrayOf(value))
							builder.append(start, 1, start.length - 1)
						} else {
							builder.append(value)
						}
						separator = ", "
					}
					pair = pair.tertiary as MultiModeHolder?
				}
				builder.append('}').toString()
			}

			else -> super.toString()
		}
	}

	companion object {
		// Resets the matrix to a rotation about the Y axis taken from the input's third column.
		@JvmStatic
		fun setRotationMatrix(matrix: FloatArray, input: FloatArray) {
			Matrix.setIdentityM(matrix, 0)
			val f = input[10]
			val f1 = input[8]
			// Normalizes the pair (input[10], input[8]); for example, 3 and 4 give a length of 5,
			// so 0.6 goes to [0] and [10], 0.8 goes to [2] and -0.8 goes to [8]. If both values
			// are 0, these entries become NaN.
			val f2 = sqrt((f * f + f1 * f1).toDouble()).toFloat()
			matrix[0] = input[10] / f2
			val f3 = matrix[0]
			val f4 = input[8]
			matrix[2] = f4 / f2
			matrix[8] = -f4 / f2
			matrix[10] = f3
		}
	}
}
