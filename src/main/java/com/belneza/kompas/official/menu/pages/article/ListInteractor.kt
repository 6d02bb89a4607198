/*
 * Maps a channel name case-insensitively: nasional and megapolitan give site "news" and keep
 * themselves as section; other values are their own site with null section.
 */
package com.belneza.kompas.official.menu.pages.article

import java.util.Locale

class ListInteractor {
    fun getSite(value: String) : String{
        return when(value.lowercase(Locale.ROOT)){
            "nasional" -> "news"
            "megapolitan" -> "news"
            else -> value
        }
    }

    fun getSection(value: String) = when (value.lowercase(Locale.ROOT)) {
        "nasional" -> value
        "megapolitan" -> value
        else -> null
    }
}
