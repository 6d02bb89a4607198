package unnamed

import java.util.Locale

/**
 * Turns a channel code as the API sends it ("sajian_sedap", "money") into its display name
 * ("Sajian Sedap", "Money").
 */
fun String.formatChannelName(): String =
    split('_', '-', ' ').filter { it.isNotEmpty() }
        .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } }
