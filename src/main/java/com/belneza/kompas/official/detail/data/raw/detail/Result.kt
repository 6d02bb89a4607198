package com.belneza.kompas.official.detail.data.raw.detail

import unnamed.bq6

/**
 * Every field except lestariList and topic is nullable, so readers must handle each one being
 * absent; those two are typed as non-null lists. Some property names differ from their annotation
 * keys, such as lipsusId, parentName, totalLike and lestariList. Being a data class, equality
 * compares every field.
 */
data class Result(

    @bq6("allowcomment")
    val allowcomment: Int?,

    @bq6("title")
    val title: String?,

    @bq6("kanal")
    val kanal: String?,

    @bq6("keyword")
    val keyword: String?,

    @bq6("date")
    val date: String?,

    @bq6("evergreen")
    val evergreen: String?,

    @bq6("description")
    val description: String?,

    @bq6("embed")
    val embed: List<Embed>?,

    @bq6("author")
    val author: Author?,

    @bq6("editor")
    val editor: Author?,

    @bq6("link")
    val link: String?,

    @bq6("lipsus_id")
    val lipsusId: String?,

    @bq6("lipsus")
    val lipsus: String?,

    @bq6("parent_name")
    val parentName: String?,

    @bq6("photoblock")
    val photoblock: List<Photoblock>?,

    @bq6("publishedby")
    val publishedby: String?,

    @bq6("related")
    val related: List<Related>?,

    @bq6("source")
    val source: Source?,

    @bq6("subcategory")
    val subcategory: String?,

    @bq6("suptitle")
    val suptitle: String?,

    @bq6("tag")
    val tag: String?,

    @bq6("tags")
    val tags: List<String>?,

    @bq6("urlpage")
    val urlpage: String?,

    @bq6("urlshort")
    val urlshort: String?,

    @bq6("videoblock")
    val videoblock: List<VideoBlock>?,

    @bq6("total_like")
    val totalLike: Int?,

    @bq6("content")
    val content: List<String>?,

    @bq6("lestari")
    val lestariList: List<Lestari>,

    @bq6("partner")
    val partner: Partner?,

    @bq6("sponsor")
    val sponsor: Sponsor?,

    @bq6("topic")
    val topic: List<Topic>
)
