/*
 * Holds a video item's origin and thumbnail image strings, both non-null.
 */
package com.belneza.kompas.official.menu.pages.video.data

import v5.c_2

data class Images(
    @c_2("origin")val origin: String,
    @c_2("thumbnail")val thumbnail: String
)
