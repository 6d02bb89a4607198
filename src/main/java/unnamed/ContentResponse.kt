/*
 * Maps a playlist response, made of one master record and a list of video details, into app
 * models. toVideoItems builds one Video per detail entry, keeping the same order, and toSummary
 * builds the playlist header.
 */
package unnamed

data class ContentResponse(
    @SerializedName("master") private val master: Master,
    @SerializedName("detail") private val detail: List<VideoDetail>
){
    fun toVideoItems() : ArrayList<Video> {
        // Fields with no source here are filled with empty strings, and contentType is always
        // "Video". The URL slug lowercases the name, turns spaces into hyphens and drops commas:
        // "Berita Hari, Ini" becomes "berita hari, ini", then "berita-hari,-ini", then
        // "berita-hari-ini".
        return ArrayList(detail.map { video ->
            Video(
                id = video.videoId,
                newsTypeCode = "",
                title = video.videoName,
                parentTag = "",
                topicTag = "",
                image_m = video.videoThumbnail,
                time = video.videoDatePublish.toDate(),
                contentType = "Video",
                sectionCode = "",
                kontenId = "",
                url = "https://video.news.example/watch/${video.videoId}/${video.videoName.lowercase().replace(" ", "-").replace(",", "")}",
                video_duration = video.videoDuration
            )
        })
    }

    fun toSummary(): PlaylistMaster {
        // The notification field is always the string "0", whatever the master record contains.
        return PlaylistMaster(
            title = master.title,
            description = master.description,
            coverImageId = master.thumbnailSquare,
            notification = "0"
        )
    }

    /**
     * The printed label is "Items", not the class name.
     */
    override fun toString(): String = "Items(master=$master, detail=$detail)"
}
