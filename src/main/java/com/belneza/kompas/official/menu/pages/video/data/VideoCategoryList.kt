package com.belneza.kompas.official.menu.pages.video.data

import v5.c_2

/**
 * Video category: its title and tag.
 **/
data class VideoCategoryList(
    @c_2("title") val title: String,
    @c_2("tag") val tag: String
)
