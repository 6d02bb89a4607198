/*
 * Runs one image request through a memory cache and then a full load. execute passes the request
 * data through the registered mappers and builds a cache key, and returns the cached value if it
 * finds one. Otherwise it switches to the request's work dispatcher, where fetchAndDecode runs
 * fetchers, decodes any source on the decode dispatcher and applies transformations.
 * memoryCacheResolver then stores the result. Any failure other than cancellation becomes an error
 * result instead of being thrown.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import coil.memory.MemoryCache.Key

import java.util.concurrent.CancellationException

import kotlinx.coroutines.withContext

class ImageEngine(
    val context: SessionRepository,
    val settings: EngineSettings,
    val requestFactory: TaggedHolder
) {
    /**
     * One instance is shared by every execute call, for building keys, looking up the cache,
     * building results and storing them.
     */
    val memoryCacheResolver = ResultHolder(8, context, requestFactory)

    suspend fun execute(chain: RequestChain): Any? {
        try {
            val request = chain.request
            var mappedData: Any = request.data
            val size = chain.size
            val eventListener = chain.eventListener
            // The options are computed once from the request and the resolved size, then reused
            // for mapping, caching and loading.
            val options = requestFactory.createOptions(request, size)
            val scale = options.scale
            // Let every matching mapper convert the request data in turn.
            val mappers = context.components.mappers
            for (i in 0 until mappers.size) {
                val pair = mappers[i]
                val mapper = pair.first
                // A mapper runs only when its registered class is a supertype of the current
                // data's class. Because mappedData is replaced as the loop goes, each later mapper
                // is tested against the output of the earlier ones. A null return leaves the data
                // unchanged.
                if (pair.second.isAssignableFrom(mappedData.javaClass)) {
                    val mapped = mapper.map(mappedData, options)
                    if (mapped != null) {
                        mappedData = mapped
                    }
                }
            }
            // A null key skips the memory lookup, and storeResult later receives that same null
            // key.
            val cacheKey: Key? = memoryCacheResolver.newCacheKey(request, mappedData, options, eventListener)
            if (cacheKey != null) {
                val cacheValue = memoryCacheResolver.getCacheValue(request, cacheKey, size, scale)
                if (cacheValue != null) {
                    // On a cache hit the result is built without fetching and without changing
                    // dispatcher.
                    return memoryCacheResolver.newResult(chain, request, cacheKey, cacheValue)
                }
            }
            return withContext(request.workDispatcher) {
                val result = fetchAndDecode(this@ImageEngine, request, mappedData, options, eventListener)
                memoryCacheResolver.storeResult(chain, request, cacheKey, result)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine can stop. Every other failure becomes the
            // request's error result, including the NullPointerException raised when no decoder
            // succeeds.
            if (e is CancellationException) {
                throw e
            }
            return requestFactory.errorResult(chain.request, e)
        }
    }

    suspend fun runFetchers(
        components: ComponentSet,
        request: SessionRequest,
        data: Any,
        options: ImageOptions,
        eventListener: EventCallbacks,
    ): FetchResult? {
        var fetchResult: FetchResult? = null
        try {
            var index = 0
            while (true) {
                // Find the next factory that accepts the data and creates a fetcher.
                val factories = components.fetcherFactories
                var pair: Pair<Fetcher, Int>? = null
                // index is kept between passes of the outer loop, so the search resumes after the
                // last factory used instead of starting again at zero.
                while (index < factories.size) {
                    val entry = factories[index]
                    if (entry.second.isAssignableFrom(data.javaClass)) {
                        val fetcher = entry.first.create(data, options)
                        if (fetcher != null) {
                            pair = Pair(fetcher, index)
                            break
                        }
                    }
                    index++
                }
                if (pair == null) {
                    // No remaining factory produced a fetcher, so after Checks.failUnsupported the
                    // method returns null.
                    Checks.failUnsupported(data, "Unable to create a fetcher that supports: ")
                    return null
                }
                val fetcher = pair.first
                // Example: with three factories, where factory 0 creates no fetcher and factory
                // 1's fetcher returns null, index becomes 2 and only factory 2 is tried next.
                index = pair.second + 1
                fetchResult = fetcher.fetch()
                if (fetchResult != null) {
                    return fetchResult
                }
            }
        } catch (e: Throwable) {
            val sourceResult = fetchResult as? SourceResult
            if (sourceResult != null) ImageUtils.closeQuietly(sourceResult.source)
            throw e
        }
    }

    companion object {
        suspend fun runDecoders(
            engine: ImageEngine,
            sourceResult: SourceResult,
            components: ComponentSet,
            request: SessionRequest,
            data: Any,
            options: ImageOptions,
            eventListener: EventCallbacks,
        ): LoadResult? {
            var index = 0
            while (true) {
                // Decoder factories are tried in order with no type check. Each one gets a new
                // SourceDecoder over the same source, using that factory's limiter and policy.
                val pair = if (index < components.decoderFactories.size) {
                    val factory = components.decoderFactories[index]
                    val decoder = SourceDecoder(sourceResult.source, options, factory.limiter, factory.policy)
                    Pair(decoder, index)
                } else {
                    null
                }
                if (pair == null) {
                    Checks.failUnsupported(data, "Unable to create a decoder that supports: ")
                    return null
                }
                val decoder: Decoder = pair.first
                // If decode returns null the loop moves on to the next factory. Once the list is
                // used up, the null return reaches the !! in fetchAndDecode.
                index = pair.second + 1
                val decodeResult = decoder.decode()
                if (decodeResult != null) {
                    val source = sourceResult.source
                    // The disk cache key is passed on only when the source is a FileSourceData;
                    // otherwise it is null.
                    return LoadResult(
                        decodeResult.drawable,
                        decodeResult.isSampled,
                        sourceResult.dataSource,
                        (source as? FileSourceData)?.diskCacheKey
                    )
                }
            }
        }

        suspend fun fetchAndDecode(
            engine: ImageEngine,
            request: SessionRequest,
            data: Any,
            options: ImageOptions,
            eventListener: EventCallbacks,
        ): LoadResult {
            var currentOptions = options
            val components = engine.context.components
            var fetchResult: FetchResult? = null
            val result: LoadResult = try {
                // The bitmap config is adjusted before fetching, so fetchers, decoders and later
                // transformations all see the same options.
                currentOptions = engine.requestFactory.adjustBitmapConfig(currentOptions)
                fetchResult = engine.runFetchers(components, request, data, currentOptions, eventListener)
                when (val fetched = fetchResult) {
                    is SourceResult -> withContext(request.decodeDispatcher) {
                        runDecoders(engine, fetched, components, request, data, currentOptions, eventListener)!!
                    }
                    is DrawableResult -> LoadResult(fetched.drawable, fetched.isSampled, fetched.dataSource, null)
                    else -> throw NoWhenBranchMatchedException()
                }
            } finally {
                // The source is no longer needed once decoding has finished or failed.
                val sourceResult = fetchResult as? SourceResult
                if (sourceResult != null) ImageUtils.closeQuietly(sourceResult.source)
            }

            val transformations = request.transformations
            // Transformations run only when there are some and the drawable is a BitmapDrawable,
            // unless the request allows transforming any drawable.
            val transformed = if (transformations.isNotEmpty() &&
                (result.drawable is BitmapDrawable || request.transformAnyDrawable)
            ) {
                withContext(request.transformDispatcher) {
                    DrawableTransforms.transform(engine, result, currentOptions, transformations, eventListener, request)
                }
            } else {
                result
            }

            val drawable: Drawable = transformed.drawable
            val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap
            // prepareToDraw lets Android build the bitmap's drawing caches now, on the background
            // dispatcher, instead of at the first draw.
            bitmap?.prepareToDraw()
            return transformed
        }
    }
}
