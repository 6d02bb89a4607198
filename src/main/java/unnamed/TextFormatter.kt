package unnamed

/** How an invoice row writes its transaction's date ("2025-06-11 10:00:00" as "11 Jun 2025"). */
object TextFormatter {
    @JvmStatic
    fun formatDate(date: String): String = date.parseDateMillis()?.formatDate("dd MMM yyyy") ?: date
}
