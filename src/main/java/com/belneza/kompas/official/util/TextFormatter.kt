package com.belneza.kompas.official.util

import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Text shown in list rows: titles come from the server with HTML markup and entities.
 */
object TextFormatter {

    /** The text without its HTML markup, entities decoded; "" for null. */
    fun stripHtml(text: String?): String =
        HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /** Each word starting with a capital letter, e.g. "budi santoso" gives "Budi Santoso". */
    fun capitalize(text: String): String =
        text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
}

/** The channel name for the first part of an article's host, e.g. "bola" gives "Bola". */
fun chIndexOrigin(origin: String): String = TextFormatter.capitalize(origin)

/** A title from the server without its HTML markup. */
fun parseHtml(text: String): String = TextFormatter.stripHtml(text)

/** The tags of a space-separated tag string. */
fun processTags(tags: String): List<String> = tags.split(" ").filter { it.isNotBlank() }
