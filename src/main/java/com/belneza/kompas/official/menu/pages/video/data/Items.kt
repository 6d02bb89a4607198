/*
 * Describes one video entry with its images, media, YouTube data and text metadata.
 */
package com.belneza.kompas.official.menu.pages.video.data

import v5.c_2

/**
 * Only data_youtube is non-null; description, date and url_page take the c_2 keys long_desc,
 * date_publish and publish_url.
 */
data class Items(
    @c_2("ref_id")val ref_id: String?,
    @c_2("images")val images: Images?,
    @c_2("media")val media: Media?,
    @c_2("data_youtube")val data_youtube: List<Youtube>,
    @c_2("title")val title: String?,
    @c_2("editor")val editor: String?,
    @c_2("long_desc")val description: String?,
    @c_2("date_publish")val date: String?,
    @c_2("category")val category: String?,
    @c_2("author")val author: String?,
    @c_2("tags")val tags: List<String>?,
    @c_2("publish_url")val url_page: String?
)
