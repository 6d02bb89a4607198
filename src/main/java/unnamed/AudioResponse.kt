package unnamed

/**
 * bq6 supplies the JSON field names, and data is passed on to playEpisode.
 */
data class AudioResponse(
    @bq6("status")
    private var status: Boolean,
    @bq6("data")
    var data: AudioDetailData,
)
