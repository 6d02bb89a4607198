package unnamed

/**
 * Short texts the repositories report failures with.
 */
object TextFormatter {
    /** [prefix] then the number, e.g. (404, "Code ") gives "Code 404". */
    fun formatWithPrefix(value: Int, prefix: String): String = prefix + value
}
