package com.belneza.kompas.official.contributor.data

/**
 * The author page's rows: the author's name card, the author's articles, or an error row.
 * viewType is the row's view type.
 */
sealed class ContributorItemUiModel {

    abstract val viewType: Int

    /** The author's name and job title. */
    data class AuthorName(val authorName: String, val authorJobTitle: String) : ContributorItemUiModel() {
        override val viewType: Int = ViewType.AUTHOR_NAME.value
    }

    /** One of the author's articles. */
    data class Article(
        val guid: String,
        val channel: String,
        val title: String,
        val date: String,
        val thumbnail: String?,
        val link: String
    ) : ContributorItemUiModel() {
        override val viewType: Int = ViewType.ARTICLE_LIST_ITEM.value
    }

    /** The page could not be loaded. */
    class Error : ContributorItemUiModel() {
        override val viewType: Int = ViewType.ERROR.value
    }

    enum class ViewType(val value: Int) {
        AUTHOR_NAME(0),
        ARTICLE_LIST_ITEM(1),
        ERROR(2)
    }
}
