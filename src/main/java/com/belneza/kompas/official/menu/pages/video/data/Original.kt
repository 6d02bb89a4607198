/*
 * Holds the file_url string of a video's original media file.
 */
package com.belneza.kompas.official.menu.pages.video.data

import v5.c_2

data class Original(
    @c_2("file_url") val file_url: String
)
