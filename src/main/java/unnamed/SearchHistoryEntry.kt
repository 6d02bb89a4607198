package unnamed

/**
 * One keyword the user searched for, kept in the search history.
 */
data class SearchHistoryEntry(
    val keyword: String
)
