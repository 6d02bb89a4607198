package unnamed

import com.google.gson.annotations.SerializedName as FieldName

/**
 * JSON key "thumbnail" maps to this field.
 */
public data class ImagesVideo(@field:FieldName(value = "thumbnail") public val thumbnail: String)
