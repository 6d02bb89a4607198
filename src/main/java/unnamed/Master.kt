package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each field maps to the JSON key named in its annotation.
 */
data class Master(
    @JsonKey("title") val title: String,
    @JsonKey("description") val description: String,
    @JsonKey("thumbnail_square") val thumbnailSquare: String
)
