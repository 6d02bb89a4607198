package unnamed

/**
 * Turns parsed JSON text, flags and numbers into one number type.
 */
interface NumberConverter {
    fun fromString(text: String): Any

    fun fromBoolean(flag: Boolean): Any

    fun fromNumber(number: Number): Any
}
