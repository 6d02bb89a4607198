/*
 * Holds a fetched category's title and tag; the repository converts each one to VideoCategoryList.
 */
package com.belneza.kompas.official.menu.pages.video.data

import v5.c_2

data class VideoCategoryResponse(
    @c_2("title") val title: String,
    @c_2("tag") val tag: String
) {
    fun toVideoCategory(): VideoCategoryList {
        return VideoCategoryList(
            title = this.title,
            tag = this.tag
        )
    }
}
