package unnamed

/**
 * Property names differ from their bq6 keys; for example, rollsDescription reads longDesc.
 * Renaming a property keeps its key.
 */
data class RollsItem(
    @bq6("id") val rollsId: String,
    @bq6("title") val rollsTitle: String,
    @bq6("longDesc") val rollsDescription: String,
    @bq6("url") val rollsUrl: String,
    @bq6("img") val rollsThumb: String,
    @bq6("profileName") val rollsChannel: String,
    @bq6("avatar") val rollsAvatar: String
)
