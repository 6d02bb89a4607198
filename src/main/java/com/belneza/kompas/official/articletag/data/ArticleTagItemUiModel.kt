package com.belneza.kompas.official.articletag.data

/**
 * The rows of the tag page: the tag's header, then its articles, newest first.
 */
sealed class ArticleTagItemUiModel {

    abstract val viewType: Int

    data class Header(val tag: String) : ArticleTagItemUiModel() {
        override val viewType: Int = ViewType.HEADER.value
    }

    data class Article(
        val guid: String,
        val channel: String,
        val title: String,
        val date: String,
        val thumbnail: String,
        val link: String
    ) : ArticleTagItemUiModel() {
        override val viewType: Int = ViewType.ARTICLE_LIST_ITEM.value
    }

    enum class ViewType(val value: Int) {
        HEADER(0),
        ARTICLE_LIST_ITEM(1),
        LOADING(2)
    }
}
