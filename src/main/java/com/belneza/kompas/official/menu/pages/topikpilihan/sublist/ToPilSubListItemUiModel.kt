/*
 * Defines the row models for the topic sublist as a sealed hierarchy. Each subclass defaults its
 * viewType to the matching ViewType integer, which lets an adapter choose a layout per row.
 * ArticleListItem carries the displayed fields and the guid used to open the article.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist

import java.util.Date

sealed class ToPilSubListItemUiModel {
    abstract val viewType: Int

    /**
     * These integers become row view types, so each value must stay distinct.
     */
    enum class ViewType(val intValue: Int) {
        DFP_AD(0),
        ARTICLE_LIST_ITEM(2),
        LOADING(3),
        ERROR(4)
    }

    data class DfpAd(
        override val viewType: Int = ViewType.DFP_AD.intValue
    ) : ToPilSubListItemUiModel()

    data class ArticleListItem(
        override val viewType: Int = ViewType.ARTICLE_LIST_ITEM.intValue,
        val title: String,
        val photo: String,
        val thumb: String,
        val pubDate: Date,
        val guid: String
    ) : ToPilSubListItemUiModel()

    data class LoadingItem(
        override val viewType: Int = ViewType.LOADING.intValue
    ) : ToPilSubListItemUiModel()

    data class NoConnectionItem(
        override val viewType: Int = ViewType.ERROR.intValue
    ) : ToPilSubListItemUiModel()
}
