/*
 * Gson wrapper for an "item" array, nullable so a missing key can leave it null.
 */
package com.belneza.kompas.official.menu.pages.article.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.trending.data.raw.Item

data class ArticlesList(
    @SerializedName("item") val item: List<Item>?
)
