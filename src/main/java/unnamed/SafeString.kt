package unnamed

/**
 * A value that went through toString() while null reads "null"; it is sent as an empty string.
 */
fun String.toSafeString(): String = if (this == "null") "" else this
