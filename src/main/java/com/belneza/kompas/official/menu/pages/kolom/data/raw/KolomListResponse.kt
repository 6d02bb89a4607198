/*
 * Wraps the parsed item list and converts it into UI list items for the repository's success path.
 */
package com.belneza.kompas.official.menu.pages.kolom.data.raw

import com.belneza.kompas.official.menu.pages.kolom.KolomListItemUiModel

data class KolomListResponse(
    val item: List<Item>?
) {
    fun toKolomListUiModel(): List<KolomListItemUiModel.KolomListItem>? {
        // A missing item list returns null, which the repository treats as no result.
        val item = item ?: return null
        val result = item.mapNotNull {
            val path = it.attribute?.path
            val xmlpath = it.attribute?.xmlpath
            val suptitle = it.suptitle
            val title = it.title
            val teaser = it.teaser
            val photo = it.photo
            val date = it.date

            // An item missing any of these seven values is dropped, while the author profile is
            // not required. Twelve items with one lacking a photo yield eleven.
            if (path != null && xmlpath != null && suptitle != null && title != null && teaser != null && photo != null && date != null)
                KolomListItemUiModel.KolomListItem(
                    path = path,
                    xmlpath = xmlpath,
                    suptitle = suptitle,
                    title = title,
                    teaser = teaser,
                    date = date,
                    thumb = photo
                )
            else
                null
        }
        return result.map { it }
    }
}
