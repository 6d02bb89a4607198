/*
 * Converts the parsed response into UI article items, keeping only entries whose title, thumb,
 * photo, parsed pubDate and guid are all non-null.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListItemUiModel

import com.google.gson.annotations.SerializedName
import unnamed.parseDate


data class ToPilSubListResponse(

	@field:SerializedName("xml")
	val result: Xml?
) {
    /**
     * Returns null when result or its item list is null, which the repository treats as failure.
     */
    fun toToPilListUiModel(): List<ToPilSubListItemUiModel.ArticleListItem>? =
        result?.item?.mapNotNull { responseItem ->
            val title = responseItem.title
            val thumb = responseItem.thumb
            val image = responseItem.photo
            // A missing or unparseable date leaves pubDate null, so the entry is skipped.
            val pubDate = responseItem.pubDate?.parseDate()
            val url = responseItem.guid

            if (title != null && thumb != null && image != null && pubDate != null && url != null)
                ToPilSubListItemUiModel.ArticleListItem(title = title, photo = image, thumb = thumb, pubDate = pubDate, guid = url)
            else null
        }

}
