/*
 * Loads a native ad's icon and stores it on the AdHolder. `load` builds a request from the icon
 * URL, ties the current coroutine job to the target view's request manager, and runs the request
 * on the immediate dispatcher. On success the bitmap becomes `mapper.icon`; on error the failure
 * is logged locally and sent to SumoLogger when an instance exists. Either way, AdHolderMainTask
 * then runs on the main dispatcher.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import tv.teads.sdk.utils.CoilLoader
import tv.teads.sdk.utils.SafeDispatcherContexts
import tv.teads.sdk.utils.logger.TeadsLog
import tv.teads.sdk.utils.sumologger.SumoLogger
import java.util.Objects
import kotlin.coroutines.coroutineContext

class NativeAdIconLoader(
    private val mapper: AdHolder
) {
    suspend fun load() {
        val ctx = mapper.context
        val nativeAd = mapper.nativeAd
        val imageLoaderb = CoilLoader.imageLoader(ctx)
        val requestBuilder = ImageRequestBuilder(ctx)
        requestBuilder.data = nativeAd.icon?.url
        val request = requestBuilder.build()
        val realImageLoader = imageLoaderb as DefaultImageLoader
        // Ties the running job to the request manager of a view target
        val target = request.target
        if (target is ViewImageTarget) {
            // The `!!` throws if the calling coroutine context has no job.
            ViewTargetRequests.requestManager(target.view).setCurrentJob(coroutineContext[JobKeyHolder.key]!!)
        }
        val result = CoroutineLauncher.withContext(
            DispatcherHolder.dispatcher.immediate,
            ExecuteImageRequest(realImageLoader, request, null, 1) as suspend Any?.() -> Any?
        ) as ImageResult
        when (result) {
            is ImageSuccess -> {
                // A drawable that is not a BitmapDrawable leaves the bitmap null, and the icon is
                // still built around that null bitmap.
                val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
                mapper.icon = AdIcon(BitmapDrawable(ctx.resources, bitmap), Objects.requireNonNull(Uri.parse(nativeAd.icon?.url)))
            }
            is ImageError -> {
                val throwable = result.throwable
                TeadsLog.e(
                    "TeadsNativeAdMapper",
                    "Failed to get icon ${nativeAd.icon?.url} : ${throwable.message}"
                )
                SumoLogger.latestInstance?.sendError(
                    "TeadsNativeAdMapper.mapNativeAd",
                    "Admob failed to get icon ${nativeAd.icon?.url}",
                    throwable
                )
            }
        }
        CoroutineLauncher.withContext(
            SafeDispatcherContexts.main,
            AdHolderMainTask(mapper, null, 6) as suspend Any?.() -> Any?
        )
    }
}
