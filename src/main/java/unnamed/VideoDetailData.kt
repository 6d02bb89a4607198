/*
 * Holds one video's details read from JSON, with each property tied by @JsonName to its key. Some
 * keys fill properties with different names, such as org_id filling ownerId.
 */
package unnamed

/**
 * Private properties are still filled from JSON but cannot be read from outside the class. The
 * generated equals, hashCode, toString and copy still include them.
 */
data class VideoDetailData(
    @JsonName("profile_id")
    private val profileId: String,
    @JsonName("profile")
    val profile: String,
    @JsonName("channel_owner")
    private val channelOwner: String,
    @JsonName("org_id")
    val ownerId: String,
    @JsonName("huaweicloud_id")
    val videoId: String,
    @JsonName("title")
    val title: String,
    @JsonName("teaser")
    private val teaser: String,
    @JsonName("description")
    val description: String,
    @JsonName("tags")
    val tags: List<String>,
    @JsonName("images")
    val images: ImageSet,
    @JsonName("date_publish")
    val datePublish: String,
    @JsonName("ltime")
    val ltime: Long,
    @JsonName("link")
    private val link: String,
    @JsonName("streams")
    val stream: StreamInfo,
    @JsonName("source_download")
    private val sourceDownload: String,
    @JsonName("author")
    val author: String,
    @JsonName("editor")
    val editor: String,
    @JsonName("categories")
    val categories: String

)
