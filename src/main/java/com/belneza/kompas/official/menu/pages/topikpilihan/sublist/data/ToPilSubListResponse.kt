package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListItemUiModel

import f3.i_2

import v7.c_2

data class ToPilSubListResponse(

	@field:c_2("xml")
	val result: Xml?
) {
    /**
     * Items missing any field are dropped. Null is returned only when result or its item list is
     * null.
     */
    fun toToPilListUiModel(): List<ToPilSubListItemUiModel.ArticleListItem>? =
        result?.item?.mapNotNull { responseItem ->
            val title = responseItem.title
            val thumb = responseItem.thumb
            val image = responseItem.photo
            val pubDate = responseItem.pubDate?.let { i_2.e(it) }
            val url = responseItem.guid

            if (title != null && thumb != null && image != null && pubDate != null && url != null)
                ToPilSubListItemUiModel.ArticleListItem(title = title, image = image, thumb = thumb, pubDate = pubDate, url = url)
            else null
        }

}
