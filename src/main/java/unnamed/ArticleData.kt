/*
 * Holds one article as parsed by Gson, which fills the eight private nullable string fields from
 * the JSON keys named in each @SerializedName, so they are read only inside the class. Two
 * converters build the list-item model and ArticleModel from the same six fields, and each yields
 * null if any of those six is missing. equals and hashCode cover all eight fields, so records that
 * differ only in suptitle or thumb still count as different.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel

class ArticleData {
    @SerializedName("channel")
    private var channel: String? = null

    @SerializedName("date")
    private var date: String? = null

    @SerializedName("guid")
    private var guid: String? = null

    @SerializedName("image")
    private var image: String? = null

    @SerializedName("suptitle")
    private var suptitle: String? = null

    @SerializedName("thumb")
    private var thumb: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("url")
    private var url: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleData) return false

        if (channel != other.channel) return false
        if (date != other.date) return false
        if (guid != other.guid) return false
        if (image != other.image) return false
        if (suptitle != other.suptitle) return false
        if (thumb != other.thumb) return false
        if (title != other.title) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Returns null as soon as any of date, guid, image, channel, title or url is null; suptitle
     * and thumb are never checked or copied. The image URL fills thumbnailUrl, so a record with
     * thumb set but image null yields null.
     */
    fun toSmallArticle(): ArticleListItemUiModel.SmallArticle? {
        val d = date ?: return null
        val g = guid ?: return null
        val i = image ?: return null
        val c = channel ?: return null
        val t = title ?: return null
        val u = url ?: return null
        return ArticleListItemUiModel.SmallArticle(
            guid = g,
            thumbnailUrl = i,
            channel = c,
            title = t,
            date = d,
            url = u,
        )
    }

    /**
     * Checks the same six fields as toSmallArticle, so for any record both converters either
     * succeed together or both return null.
     */
    fun toArticleModel(): ArticleModel? {
        val d = date ?: return null
        val g = guid ?: return null
        val i = image ?: return null
        val c = channel ?: return null
        val t = title ?: return null
        val u = url ?: return null
        return ArticleModel(
            guid = g,
            image = i,
            channel = c,
            title = t,
            date = d,
            url = u,
        )
    }

    override fun hashCode(): Int {
        // Fields are folded in the order equals checks them, with 0 for a null field, so equal
        // records always hash alike.
        var result = channel?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (guid?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (suptitle?.hashCode() ?: 0)
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Article(" +
                "channel=$channel, " +
                "date=$date, " +
                "guid=$guid, " +
                "image=$image, " +
                "suptitle=$suptitle, " +
                "thumb=$thumb, " +
                "title=$title, " +
                "url=$url)"
    }
}
