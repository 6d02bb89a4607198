/*
 * Declares a callback fetch of video categories, reporting either a list or a k_2 error.
 */
package com.belneza.kompas.official.menu.pages.video.data

import A3.k_2

interface VideoCategoryDataSource {
    fun getData(
        onSuccess: ((data: List<VideoCategoryList>) -> Unit),
        onFailure: ((err: k_2) -> Unit)
    )
}
