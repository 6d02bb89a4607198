/*
 * Contract for fetching video list items by parameter map, answered through two callbacks.
 */
package com.belneza.kompas.official.menu.pages.video.data

import A3.k_2

interface VideoListDataSource {

    fun getData(
        parameter: Map<String, String>,
        onSuccess: (List<VideoListItemUiModel.VideoListItem>) -> Unit,
        onFailure: (k_2) -> Unit
    )
}
