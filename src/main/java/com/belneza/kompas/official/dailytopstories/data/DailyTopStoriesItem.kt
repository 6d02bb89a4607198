package com.belneza.kompas.official.dailytopstories.data

import android.view.View

/**
 * One row of the daily top stories list. The adapter picks a holder from [viewType], which is the
 * [ViewType] code of the row's kind.
 */
sealed class DailyTopStoriesItem {

    enum class ViewType {
        HEADER, ARTICLE_LIST_ITEM, DFP_AD, NO_CONNECTION;

        fun code(): Int = ordinal
    }

    abstract fun viewType(): Int

    /** The greeting above the stories. */
    class Header : DailyTopStoriesItem() {
        override fun viewType() = ViewType.HEADER.code()
    }

    /** One story; a tap opens [url]. */
    data class Article(
        val channelName: String?,
        val title: String?,
        val createdAt: String?,
        val description: String?,
        val imageUrl: String?,
        val url: String
    ) : DailyTopStoriesItem() {
        override fun viewType() = ViewType.ARTICLE_LIST_ITEM.code()
    }

    /** A banner ad shown between the stories. */
    class DfpAd(val adView: View) : DailyTopStoriesItem() {
        override fun viewType() = ViewType.DFP_AD.code()
    }

    /** Shown alone when the stories could not be loaded; its button retries. */
    class NoConnection : DailyTopStoriesItem() {
        override fun viewType() = ViewType.NO_CONNECTION.code()
    }
}
