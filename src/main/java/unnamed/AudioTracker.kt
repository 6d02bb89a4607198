package unnamed

/**
 * Defaults apply only when an argument is omitted, and volume may still be passed as null.
 */
data class AudioTracker(
    @bq6("ovaluuid")
    private val ovaluuid: String,
    @bq6("ovaluuids")
    private val ovaluuids: String,
    @bq6("pageurl")
    private val pageUrl: String?,
    @bq6("domain")
    private val domain: String = "com.example.newsreader",
    @bq6("customid")
    private val customId: String = "mediopods_listenpage",
    @bq6("autoplay")
    private val autoplay: String = "always",
    @bq6("audioid")
    private val audioId: String,
    @bq6("ownerid")
    private val ownerId: String?,
    @bq6("duration")
    private val duration: Long?,
    @bq6("volume")
    private val volume: Int? = 0,
    @bq6("elapsedms")
    private val elapsedTime: Long?,
    @bq6("action")
    private val action: String?,
    @bq6("accountid")
    private val accountId: String = "YOUR_ACCOUNT_ID",
) {
    /**
     * Nullable fields go through toString, so null appears as the string "null" instead of being
     * dropped. Keys keep declaration order.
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
