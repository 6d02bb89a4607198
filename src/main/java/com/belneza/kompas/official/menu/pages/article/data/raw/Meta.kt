/*
 * Paging metadata read by Gson, where next holds the JSON "next" number.
 */
package com.belneza.kompas.official.menu.pages.article.data.raw

import com.google.gson.annotations.SerializedName


data class Meta(
    @SerializedName("next")
    val next: Int
)
