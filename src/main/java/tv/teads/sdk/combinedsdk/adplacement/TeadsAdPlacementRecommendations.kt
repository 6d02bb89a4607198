package tv.teads.sdk.combinedsdk.adplacement

import android.view.ViewGroup
import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import com.outbrain.OBSDK.Viewability.OBFrameLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import tv.teads.sdk.combinedsdk.TeadsAdPlacementEventName
import tv.teads.sdk.combinedsdk.adplacement.config.TeadsAdPlacementRecommendationsConfig
import tv.teads.sdk.combinedsdk.adplacement.interfaces.TeadsAdPlacementEventsDelegate
import tv.teads.sdk.combinedsdk.adplacement.interfaces.core.TeadsAdPlacementObservable
import tv.teads.sdk.combinedsdk.adplacement.interfaces.core.TeadsAdPlacementSuspendable
import tv.teads.sdk.internal.ApiService
import tv.teads.sdk.internal.RecommendationsHelper
import tv.teads.sdk.internal.RecommendationsListener

/**
 * Represents a Teads ad placement for recommendations.
 * This class handles the loading and observation of recommendations based on the provided configuration.
 *
 * @param config The configuration for the recommendations ad placement.
 * @param delegate The delegate to forward ad placement events to.
 */
class TeadsAdPlacementRecommendations(
    val config: TeadsAdPlacementRecommendationsConfig,
    val delegate: TeadsAdPlacementEventsDelegate?
) : TeadsAdPlacementSuspendable<TeadsAdPlacementRecommendationsConfig, TeadsAdPlacementObservable<OBRecommendationsResponse>, OBRecommendationsResponse> {

    /**
     * Observable that holds the recommendations response.
     */
    private val observable = TeadsAdPlacementObservable<OBRecommendationsResponse>()

    /**
     * Loads the recommendations based on the configuration.
     *
     * @return The observable containing the recommendations response.
     */
    override fun loadAd(): TeadsAdPlacementObservable<OBRecommendationsResponse> {
        // LOADED is sent before the request is made; READY or FAILED follows from the listener
        // callbacks.
        delegate?.onPlacementEvent(this, TeadsAdPlacementEventName.LOADED, null)

        // A new ApiService is built for each load, so repeated loads share no request state.
        val apiService = ApiService().apply {
            setArticleUrl(config.articleUrl.toString())
            setWidgetId(config.widgetId)
            setWidgetIndex(config.widgetIndex)
        }

        RecommendationsHelper.loadRecommendations(
            apiService,
            createRecommendationsListener(
                onSuccess = { response ->
                    // Posts the result to the observable, or reports a failure when there is no response
                    if (response != null) {
                        logOnSuccess()
                        // The same observable is reused across calls, so a second load posts to
                        // the same instance.
                        observable.postResult(response)
                    } else {
                        // The observable gets no result here; observers only learn of the failure
                        // through the delegate's FAILED event.
                        logOnFailure(RESPONSE_IS_NULL_EXCEPTION)
                    }
                },
                onFailure = { exception ->
                    logOnFailure(exception)
                }
            )
        )

        // Returned at once; the result is posted later from the listener callback, and never when
        // the load fails.
        return observable
    }

    /**
     * Loads the recommendations in a suspending manner.
     * Handles the coroutine cancellation by marking the coroutine as resumed if it is cancelled,
     * so that a late response is ignored.
     *
     * @return The recommendations response retrieved from the server.
     */
    override suspend fun loadAdSuspend(): OBRecommendationsResponse =
        suspendCancellableCoroutine { cont ->
            delegate?.onPlacementEvent(this, TeadsAdPlacementEventName.LOADED, null)

            val apiService = ApiService().apply {
                setArticleUrl(config.articleUrl.toString())
                setWidgetId(config.widgetId)
                setWidgetIndex(config.widgetIndex)
            }

            // Set once the continuation is resumed or cancelled. A CancellableContinuation must be
            // resumed at most once, so every callback checks this first, and a response arriving
            // after cancellation neither resumes nor reports READY/FAILED.
            var flagCoroutineResumed = false

            RecommendationsHelper.loadRecommendations(
                apiService,
                createRecommendationsListener(
                    onSuccess = { recommendations ->
                        if (recommendations != null) {
                            if (!flagCoroutineResumed) {
                                flagCoroutineResumed = true
                                logOnSuccess()
                                cont.resume(recommendations)
                            }
                        } else {
                            if (!flagCoroutineResumed) {
                                flagCoroutineResumed = true
                                logOnFailure(RESPONSE_IS_NULL_EXCEPTION)
                                // A null response fails the suspending call with the shared
                                // null-response exception, after FAILED has been reported.
                                cont.resumeWithException(RESPONSE_IS_NULL_EXCEPTION)
                            }
                        }
                    },
                    onFailure = { exception ->
                        if (!flagCoroutineResumed) {
                            flagCoroutineResumed = true
                            logOnFailure(exception)
                            // The listener's error lambda takes a nullable Exception, but
                            // resumeWithException needs a non-null Throwable, so a generic
                            // exception stands in.
                            cont.resumeWithException(exception ?: Exception("Unknown error"))
                        }
                    }
                ),
            )

            // Registered after the request starts; it marks the coroutine as done so a later
            // success or error callback is ignored.
            cont.invokeOnCancellation {
                flagCoroutineResumed = true
            }
        }

    /**
     * Creates a [RecommendationsListener] that handles the response and error events.
     *
     * @param onSuccess  A lambda function that is propagated if the service is called successfully.
     * @param onFailure  A lambda function that is propagated if the service returned an error or failed.
     *
     * @return An instance of [RecommendationsListener] for handling events.
     */
    private fun createRecommendationsListener(
        onSuccess: (OBRecommendationsResponse?) -> Unit,
        onFailure: (Exception?) -> Unit
    ) = object : RecommendationsListener {
        // The listener's parameter is non-null but is passed to a nullable lambda, so callers
        // still handle null.
        override fun onResponse(recommendations: OBRecommendationsResponse) {
            onSuccess.invoke(recommendations)
        }

        override fun onError(ex: Exception) {
            onFailure.invoke(ex)
        }
    }

    /**
     * Logs the success event to the delegate.
     */
    private fun logOnSuccess() = delegate?.onPlacementEvent(
        adPlacement = this, 
        name = TeadsAdPlacementEventName.READY, 
        meta = null
    )

    /**
     * Logs the failure event to the delegate.
     *
     * @param exception The exception that caused the failure.
     */
    private fun logOnFailure(exception: Exception?) = delegate?.onPlacementEvent(
        adPlacement = this,
        name = TeadsAdPlacementEventName.FAILED,
        meta = mapOf("error" to (exception?.message ?: "Unknown error"))
    )

    companion object {
        // One instance is shared by every placement and every null-response failure.
        private val RESPONSE_IS_NULL_EXCEPTION = IllegalStateException("Recommendations response is null")

        /**
         * Sets whether the test RTB mode is used.
         *
         * @param isTestRTB True to use the test RTB mode.
         */
        @JvmStatic
        fun setTestRTB(isTestRTB: Boolean) {
            // This goes through the shared RecommendationsHelper, so it applies to every placement
            // rather than this instance.
            RecommendationsHelper.setTestRtb(isTestRTB)
        }

        /**
         * Configures viewability tracking for the given recommendation inside the given container.
         *
         * @param outbrainRecContainer An OBFrameLayout object representing the container for Outbrain recommendation content to be tracked in viewability.
         * @param rec An OBRecommendation object representing the Outbrain recommendation to be tracked in viewability.
         * */
        @JvmStatic
        fun configureViewabilityPerListingFor(
            outbrainRecContainer: OBFrameLayout,
            rec: OBRecommendation
        ) {
            // Delegates to RecommendationsHelper; this overload takes the OBFrameLayout container.
            RecommendationsHelper.configureViewabilityPerListing(outbrainRecContainer, rec)
        }

        /**
         * Configures viewability tracking for the given recommendation inside the given container.
         *
         * @param viewGroup A ViewGroup object representing the container for Outbrain recommendation content to be tracked in viewability.
         * @param rec An OBRecommendation object representing the Outbrain recommendation to be tracked in viewability.
         * */
        @JvmStatic
        fun configureViewabilityPerListingFor(
            viewGroup: ViewGroup,
            rec: OBRecommendation
        ) {
            // Overload for a plain ViewGroup container; the call also goes to
            // RecommendationsHelper.
            RecommendationsHelper.configureViewabilityPerListing(viewGroup, rec)
        }

        /**
         * Gets the URL of the specified recommendation.
         *
         * @param rec The Outbrain recommendation for which to retrieve the URL.
         * @return The URL of the recommendation.
         */
        @JvmStatic
        fun getUrl(rec: OBRecommendation): String {
            return RecommendationsHelper.getUrl(rec)
        }

        /**
         * Gets the URL to Outbrain's AdChoices privacy opt-out page.
         *
         * @return The URL of Outbrain's AdChoices privacy opt-out page.
         */
        @JvmStatic
        fun getAdChoicesURL(): String {
            return RecommendationsHelper.getAdChoicesUrl()
        }

    }
}
