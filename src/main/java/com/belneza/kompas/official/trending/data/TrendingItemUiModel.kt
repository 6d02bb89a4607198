/*
 * Models the rows of the trending list: articles, ad views, a loading row and a no-connection row.
 * Each row carries an integer view type so that one list can mix them.
 */
package com.belneza.kompas.official.trending.data

import android.view.View

sealed class TrendingItemUiModel {

    /**
     * Each subclass defaults this to its own ViewType's intValue.
     */
    abstract val viewType: Int

    data class ArticleListItem(
        override val viewType: Int = ViewType.ARTICLE_LIST_ITEM.intValue,
        val guid: String,
        val thumbnailUrl: String,
        val channel: String,
        val title: String,
        val date: String,
        val url: String
    ) : TrendingItemUiModel()

    data class DfpAd(
        override val viewType: Int = ViewType.DFP_AD.intValue,
        val view: View
    ) : TrendingItemUiModel()

    data class LoadingItem(
        override val viewType: Int = ViewType.LOADING_ITEM.intValue
    ) : TrendingItemUiModel()

    /**
     * This row uses the ERROR view type.
     */
    data class NoConnectionItem(
        override val viewType: Int = ViewType.ERROR.intValue
    ) : TrendingItemUiModel()

    /**
     * These are the integer codes for the rows, and each subclass's default must match its entry
     * here.
     */
    enum class ViewType(val intValue: Int) {
        DFP_AD(0),
        ARTICLE_LIST_ITEM(1),
        LOADING_ITEM(2),
        ERROR(3)
    }

}
