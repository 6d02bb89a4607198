/*
 * Gson maps the "xml" payload into this class. toToPilListUiModel turns its items into article UI
 * models and silently drops incomplete entries. A null result or item list gives null, which the
 * repository treats as a failure.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.sublist.data

import com.belneza.kompas.official.menus.pages.topikpilihan.sublist.ToPilSubListItemUiModel
import com.belneza.kompas.official.util.ads.TextFormatter
import com.google.gson.annotations.SerializedName

data class ToPilSubListResponse(

	@SerializedName("xml")
	val result: Xml?

) {
	fun toToPilListUiModel(): List<ToPilSubListItemUiModel.ArticleListItem>? {
		return result?.item?.map {

			val title = it.title
			val photo = it.photo
			val thumb = it.thumb
			val pubDate = it.pubDate

			// An item is dropped if any of title, photo, thumb or pubDate is null.
			if (title != null && photo != null && thumb != null && pubDate != null) {
				val publishDate = TextFormatter.parseDate(pubDate)
				val url = it.guid
				// An item is also dropped if parseDate returns null or if guid, used as the url,
				// is null.
				if (publishDate != null && url != null) {
					ToPilSubListItemUiModel.ArticleListItem(
							title = title,
							photo = photo,
							thumb = thumb,
							publishDate = publishDate,
							url = url
					)
				} else {
					null
				}
			} else {
				null
			}
		}?.filterNotNull()
	}
}
