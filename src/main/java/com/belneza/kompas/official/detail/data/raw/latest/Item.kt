/*
 * One feed entry parsed by Gson, with every field nullable; DetailLatestReponse's conversion drops
 * entries lacking guid, thumb, title, pubDate or link and does not read description, photo or
 * suptitle.
 */
package com.belneza.kompas.official.detail.data.raw.latest

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("description")
    val description: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("pubDate")
    val pubDate: String?,
    @SerializedName("suptitle")
    val suptitle: String?,
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("title")
    val title: String?
)
