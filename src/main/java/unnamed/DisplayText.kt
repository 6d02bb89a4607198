package unnamed

import java.util.Locale

/**
 * A stored value shown as text: underscores become spaces and each word starts with a capital
 * ("credit_card" shows as "Credit Card").
 */
fun formatDisplay(text: String): String =
    text.replace('_', ' ').split(' ').joinToString(" ") { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
    }
