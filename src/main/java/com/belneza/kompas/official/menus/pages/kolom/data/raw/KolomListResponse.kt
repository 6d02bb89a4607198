/*
 * Maps a column list response into UI list items, keeping only entries whose article fields and
 * author profile fields are all present; entries that fail these checks are left out instead of
 * being passed on with nulls.
 */
package com.belneza.kompas.official.menus.pages.kolom.data.raw

import com.belneza.kompas.official.menus.pages.kolom.KolomListItemUiModel

data class KolomListResponse(
    val item: kotlin.collections.List<Item>?) {
    /**
     * Returns null when item is null; otherwise returns one UI item per fully populated entry, so
     * the list can be shorter than the input or empty.
     */
    fun toKolomListUiModel(): List<KolomListItemUiModel.KolomListItem>? {
        return item?.mapNotNull {
            val path = it.attribute?.path
            val xmlpath = it.attribute?.xmlpath
            val suptitle = it.suptitle
            val title = it.title
            val teaser = it.teaser
            val photo = it.photo
            val date = it.date
            // If any article field is missing, the lambda yields null and mapNotNull skips the
            // entry; an entry lacking only date is dropped.
            if(path != null && xmlpath != null && suptitle != null && title != null && teaser != null && photo != null && date != null) {
                val name = it.authorprofile?.name
                val thumb = it.authorprofile?.thumb
                val profile = it.authorprofile?.profile
                val jobtitle = it.authorprofile?.jobtitle
                // A null authorprofile makes all four values null, so such an entry is dropped
                // just like one with a missing field.
                if(name != null && thumb != null && profile != null && jobtitle != null) {
                    KolomListItemUiModel.KolomListItem(
                        path = path,
                        xmlpath = xmlpath,
                        suptitle = suptitle,
                        title = title,
                        teaser = teaser,
                        photo = photo,
                        date = date,
                        name = name,
                        thumb = thumb,
                        profile = profile,
                        jobtitle = jobtitle
                    )
                } else null
            } else null
        }
    }
}
