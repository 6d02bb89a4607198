package unnamed

/**
 * Short texts the repositories report failures with, and the invoice row's date.
 */
object TextFormatter {
    /** [prefix] then the number, e.g. (404, "Code ") gives "Code 404". */
    fun formatWithPrefix(value: Int, prefix: String): String = prefix + value

    /** How an invoice row writes its transaction's date ("2025-06-11 10:00:00" as "11 Jun 2025"). */
    @JvmStatic
    fun formatDate(date: String): String = date.parseDateMillis()?.formatDate("dd MMM yyyy") ?: date
}
