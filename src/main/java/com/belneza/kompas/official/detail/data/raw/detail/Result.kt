/*
 * Holds the detail payload as Gson reads it from JSON. Each property is filled from the key named
 * in its @SerializedName annotation, so the Kotlin name can differ from the key, as with
 * lipsus_id, parent_name, total_like and lestari. Nested objects and arrays, such as Embed,
 * Author, Photoblock, Related, Source and VideoBlock, map onto their own types in the same way.
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName


/**
 * Nearly every property is nullable, so a missing or null key can come through as null;
 * lestariList and topic are the only ones declared as non-null lists. Author and editor share the
 * Author type. As a data class, it compares by value and supports copy.
 */
data class Result(

    @SerializedName("allowcomment")
    val allowcomment: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("kanal")
    val kanal: String?,

    @SerializedName("keyword")
    val keyword: String?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("evergreen")
    val evergreen: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("embed")
    val embed: List<Embed>?,

    @SerializedName("author")
    val author: Author?,

    @SerializedName("editor")
    val editor: Author?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("lipsus_id")
    val lipsusId: String?,

    @SerializedName("lipsus")
    val lipsus: String?,

    @SerializedName("parent_name")
    val parentName: String?,

    @SerializedName("photoblock")
    val photoblock: List<Photoblock>?,

    @SerializedName("publishedby")
    val publishedby: String?,

    @SerializedName("related")
    val related: List<Related>?,

    @SerializedName("source")
    val source: Source?,

    @SerializedName("subcategory")
    val subcategory: String?,

    @SerializedName("suptitle")
    val suptitle: String?,

    @SerializedName("tag")
    val tag: String?,

    @SerializedName("tags")
    val tags: List<String>?,

    @SerializedName("urlpage")
    val urlpage: String?,

    @SerializedName("urlshort")
    val urlshort: String?,

    @SerializedName("videoblock")
    val videoblock: List<VideoBlock>?,

    @SerializedName("total_like")
    val totalLike: Int?,

    @SerializedName("content")
    val content: List<String>?,

    @SerializedName("lestari")
    val lestariList: List<Lestari>,

    @SerializedName("partner")
    val partner: Partner?,

    @SerializedName("sponsor")
    val sponsor: Sponsor?,

    @SerializedName("topic")
    val topic: List<Topic>
)
