/*
 * Gson-mapped record holding a title, a description and a square thumbnail string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Master(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("thumbnail_square") val thumbnailSquare: String
)
