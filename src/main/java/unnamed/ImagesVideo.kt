package unnamed

/**
 * JSON key "thumbnail" maps to this field.
 */
public data class ImagesVideo(@field:FieldName(value = "thumbnail") public val thumbnail: String)
