/*
 * Wraps the required list of Youtube entries under the youtube key.
 */
package com.belneza.kompas.official.menu.pages.video.data

import v5.c_2

data class Rendition (

    @c_2("youtube")
    val youtube: List<Youtube>

)
