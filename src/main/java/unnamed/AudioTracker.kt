/*
 * Holds audio tracking fields under Gson names and flattens them into an ordered string map.
 * Domain, customid, autoplay, volume and accountid have defaults, so callers need only supply ids,
 * page, timing and action.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AudioTracker(
    @SerializedName("ovaluuid")
    private val ovaluuid: String,
    @SerializedName("ovaluuids")
    private val ovaluuids: String,
    @SerializedName("pageurl")
    private val pageUrl: String?,
    @SerializedName("domain")
    private val domain: String = "com.example.newsreader",
    @SerializedName("customid")
    private val customId: String = "mediopods_listenpage",
    @SerializedName("autoplay")
    private val autoplay: String = "always",
    @SerializedName("audioid")
    private val audioId: String,
    @SerializedName("ownerid")
    private val ownerId: String?,
    @SerializedName("duration")
    private val duration: Long?,
    @SerializedName("volume")
    private val volume: Int? = 0,
    @SerializedName("elapsedms")
    private val elapsedTime: Long?,
    @SerializedName("action")
    private val action: String?,
    @SerializedName("accountid")
    private val accountId: String = "YOUR_ACCOUNT_ID",
) {
    /**
     * linkedMapOf returns an insertion-ordered LinkedHashMap, so the keys keep the declared order.
     * Nullable fields go through toString(), so a null pageUrl, ownerId, duration, volume,
     * elapsedTime or action becomes the text "null" and is never omitted.
     */
    fun toMap(): LinkedHashMap<String, String> = linkedMapOf(
        "ovaluuid" to ovaluuid,
        "ovaluuids" to ovaluuids,
        "pageurl" to pageUrl.toString(),
        "domain" to domain,
        "customid" to customId,
        "autoplay" to autoplay,
        "audioid" to audioId,
        "ownerid" to ownerId.toString(),
        "duration" to duration.toString(),
        "volume" to volume.toString(),
        "elapsedms" to elapsedTime.toString(),
        "action" to action.toString(),
        "accountid" to accountId,
    )
}
