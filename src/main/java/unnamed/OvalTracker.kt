/*
 * Builds tracking events for screen views and for video or audio playback, then sends them through
 * a tracker client created once, when the object is first used. Both send methods read the ids
 * stored under "uuid" and "uuids" from sharedPreferences, so that property must be assigned before
 * the first send. Requests are enqueued rather than run in place, so the calls return at once and
 * results are handled by ScreenViewCallback.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object OvalTracker {

    /**
     * An OutOfMemoryError thrown by initialize is logged instead of thrown, so the object still
     * loads. Every send goes through api?., so a null api skips the request without an error.
     */
    private val tracker = TrackerHolder().apply {
        try {
            initialize()
        } catch (ex: OutOfMemoryError) {
            AppLogger.logError()
        }
    }

    const val logTag = "OvalTrackerLog"
    private const val enabled = true
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS zz", Locale.ROOT)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so either
     * send method would throw.
     */
    lateinit var sharedPreferences: SharedPreferences

    /** Read by screens that build their own events: whether sending is on, the time format, the tracker service. */
    val isEnabled: Boolean get() = enabled
    val dateFormat: SimpleDateFormat get() = timestampFormat
    val client: TrackerHolder get() = tracker

    /**
     * Each call gets a fresh random UUID and the current time formatted with timestampFormat. The
     * referer goes into the extra block, and partnerId becomes the referral.
     */
    fun sendScreenView(screen: String, clientId: String, referer: String, partnerId: String) {
        val currentAction = "screen_view - $screen"
        val placement = ItemPayload("", "", "", "")
        val userAgent = "Mozilla/5.0 (Linux; ${Build.MODEL})"
        val trackerEvent = TrackerEvent(
            sharedPreferences.getString("uuid", null).toString(),
            sharedPreferences.getString("uuids", null).toString(),
            currentAction,
            UUID.randomUUID().toString(),
            "",
            clientId,
            payload = placement,
            referral = partnerId,
            timestamp = timestampFormat.format(Date()),
            userAgent = userAgent,
            xtra = TrackerExtra(referer)
        )
        if (enabled) {
            tracker.api?.postAppTracker(trackerEvent)?.enqueue(ScreenViewCallback(23))
        }
    }

    fun sendMediaEvent(
        mediaType: String,
        mediaName: String,
        userId: String,
        session: String,
        mediaLength: Long,
        mediaPos: Long,
        stateDuration: Long,
        currentState: String
    ) {

        if (!enabled) return
        // Only "video" and "audio" send anything; any other mediaType returns without a request.
        // For audio, userId is passed as audioId, session as ownerId, mediaLength as duration and
        // mediaPos as elapsedTime.
        when (mediaType) {
            "video" -> {
                val response = tracker.api?.getVideoTracker(
                    VideoTracker(
                        sharedPreferences.getString("uuid", null).toString(),
                        sharedPreferences.getString("uuids", null).toString(),
                        mediaName,
                        userId,
                        session,
                        mediaLength,
                        mediaPos,
                        stateDuration,
                        currentState
                    ).toMap()
                )
                response?.enqueue(ScreenViewCallback(24))
            }

            "audio" -> {
                val response = tracker.api?.getAudioTracker(
                    AudioTracker(
                        sharedPreferences.getString("uuid", null).toString(),
                        sharedPreferences.getString("uuids", null).toString(),
                        mediaName,
                        audioId = userId,
                        ownerId = session,
                        duration = mediaLength,
                        elapsedTime = mediaPos,
                        action = currentState
                    ).toMap()
                )
                response?.enqueue(ScreenViewCallback(23))
            }
        }
    }
}
