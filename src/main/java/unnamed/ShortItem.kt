package unnamed

/**
 * A row of the short-video list: the header, one video, a banner ad or the no-connection row.
 * viewType is the [ItemType] code the adapters switch on.
 */
sealed class ShortItem {

    abstract val viewType: Int

    data class Header(
        override val viewType: Int = ItemType.HEADER.code
    ) : ShortItem()

    data class NoConnection(
        override val viewType: Int = ItemType.NO_CONNECTION.code
    ) : ShortItem()

    /**
     * Each subclass defaults viewType to one of these codes; keep the values distinct.
     */
    enum class ItemType(val code: Int) {
        HEADER(0),
        SHORT(1),
        GOOGLE_BANNER_AD(2),
        NO_CONNECTION(3)
    }
}

/**
 * One short video. videoId is the id the player screen is opened with; slug ends the share link.
 */
data class VideoShortItem(
    override val viewType: Int = ShortItem.ItemType.SHORT.code,
    val videoId: String,
    val title: String,
    val description: String,
    val videoUrl: String,
    val imageUrl: String,
    val channel: String,
    val avatar: String,
    val slug: String
) : ShortItem()

/**
 * The video row of a short from the API; the id doubles as the slug of its share link.
 */
fun RollsItem.toVideoShortItem() = VideoShortItem(
    videoId = rollsId, title = rollsTitle, description = rollsDescription, videoUrl = rollsUrl,
    imageUrl = rollsThumb, channel = rollsChannel, avatar = rollsAvatar, slug = rollsId
)
