/*
 * Groups a video's original file with its YouTube renditions; both are required.
 */
package com.belneza.kompas.official.menu.pages.video.data

import v5.c_2

data class Media(
    @c_2("original")val original: Original,
    @c_2("rendition")val rendition: Rendition
)
