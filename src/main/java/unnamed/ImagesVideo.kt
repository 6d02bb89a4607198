/*
 * Gson-mapped holder keeping a video's thumbnail string from the "thumbnail" field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class ImagesVideo(@field:SerializedName(value = "thumbnail") public val thumbnail: String)
