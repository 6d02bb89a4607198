package com.belneza.kompas.official.contributor.data

/**
 * The author page's rows: the author's name card, the author's articles, or an error row.
 * a() is the row's view type.
 */
sealed class b_2 {

    abstract fun a(): Int

    /** The author's name and job title. */
    data class b_3(val authorName: String, val authorJobTitle: String) : b_2() {
        override fun a() = d_2.AUTHOR_NAME.b()
        fun c() = authorName
        fun b() = authorJobTitle
    }

    /** One article: b() channel, c() date, d() guid, e() thumbnail, f() title, g() link. */
    data class a_2(
        val guid: String,
        val channel: String,
        val title: String,
        val date: String,
        val thumbnail: String?,
        val link: String
    ) : b_2() {
        override fun a() = d_2.ARTICLE_LIST_ITEM.b()
        fun b() = channel
        fun c() = date
        fun d() = guid
        fun e() = thumbnail
        fun f() = title
        fun g() = link
    }

    /** The page could not be loaded. */
    class c_2 : b_2() {
        override fun a() = d_2.ERROR.b()
    }

    enum class d_2(private val value: Int) {
        AUTHOR_NAME(0),
        ARTICLE_LIST_ITEM(1),
        ERROR(2);

        fun b() = value
    }
}
