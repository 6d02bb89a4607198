/*
 * Holds the fields of a video playback tracking event, named for Gson through SerializedName, and
 * turns them into an ordered string map with toMap. Nine values come from the constructor and five
 * are fixed per instance; all fourteen take part in toMap, equals, hashCode and toString. Every
 * field is a private val, so an instance cannot change after construction.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class VideoTracker(
    @SerializedName("ovaluuid") private val ovalUuid: String,
    @SerializedName("ovaluuids") private val ovalUuids: String,
    @SerializedName("pageurl") private val pageUrl: String?,
    @SerializedName("videoid") private val videoId: String,
    @SerializedName("ownerid") private val ownerId: String?,
    @SerializedName("duration") private val duration: Long?,
    @SerializedName("playhead") private val playhead: Long?,
    @SerializedName("elapsedms") private val elapsedMs: Long?,
    @SerializedName("action") private val action: String?,
) {
    /**
     * Initialized constant fields are still written by Gson under their SerializedName keys, so
     * every instance carries the same domain, customId, autoplay, volume and accountId.
     */
    @SerializedName("domain")
    private val domain = "com.example.news.official"

    @SerializedName("customid")
    private val customId = "video_newsapp"

    @SerializedName("autoplay")
    private val autoplay = "always"

    @SerializedName("volume")
    private val volume = 0

    @SerializedName("accountid")
    private val accountId = "00000000-0000-0000-0000-000000000000"

    /**
     * Keys mirror the SerializedName names and keep the listed order. Nullable values pass through
     * toString, so a null becomes the text "null": a tracker with playhead null maps "playhead" to
     * "null", and volume 0 maps to "0".
     */
    fun toMap(): LinkedHashMap<String, String> {
        return linkedMapOf(
            "ovaluuid" to ovalUuid,
            "ovaluuids" to ovalUuids,
            "pageurl" to pageUrl.toString(),
            "domain" to domain,
            "customid" to customId,
            "autoplay" to autoplay,
            "videoid" to videoId,
            "ownerid" to ownerId.toString(),
            "duration" to duration.toString(),
            "playhead" to playhead.toString(),
            "volume" to volume.toString(),
            "elapsedms" to elapsedMs.toString(),
            "action" to action.toString(),
            "accountid" to accountId
        )
    }

    /**
     * All fourteen fields are compared, but the five constants always match, so equality rests on
     * the nine constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTracker) return false
        return ovalUuid == other.ovalUuid &&
                ovalUuids == other.ovalUuids &&
                pageUrl == other.pageUrl &&
                domain == other.domain &&
                customId == other.customId &&
                autoplay == other.autoplay &&
                videoId == other.videoId &&
                ownerId == other.ownerId &&
                duration == other.duration &&
                playhead == other.playhead &&
                volume == other.volume &&
                elapsedMs == other.elapsedMs &&
                action == other.action &&
                accountId == other.accountId
    }

    /**
     * Folds the same fields in the same order as equals with multiplier 31; a null field
     * contributes 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = ovalUuid.hashCode()
        result = 31 * result + ovalUuids.hashCode()
        result = 31 * result + pageUrl.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + customId.hashCode()
        result = 31 * result + autoplay.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + playhead.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + elapsedMs.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    /**
     * Labels differ from the map keys in places, such as elapsedTime for elapsedms and pageUrl for
     * pageurl.
     */
    override fun toString(): String = "VideoTracker(" +
            "ovaluuid=$ovalUuid, " +
            "ovaluuids=$ovalUuids, " +
            "pageUrl=$pageUrl, " +
            "domain=$domain, " +
            "customId=$customId, " +
            "autoplay=$autoplay, " +
            "videoId=$videoId, " +
            "ownerId=$ownerId, " +
            "duration=$duration, " +
            "playhead=$playhead, " +
            "volume=$volume, " +
            "elapsedTime=$elapsedMs, " +
            "action=$action, " +
            "accountId=$accountId)"
}
