/*
 * Defines the sealed set of row models for an article detail list. Each row carries only its own
 * data plus an integer viewType taken from the nested ViewType enum, so code that draws the list
 * can pick a layout per row by that number. Most subclasses fix viewType in their body. A few take
 * it as a constructor parameter with a default, so a caller may pass another value. Two rows are
 * Parcelable through kotlinx.parcelize, and several rows hold var fields that can be changed in
 * place after creation.
 */
package com.belneza.kompas.official.detail.data

import android.os.Parcelable
import android.view.View
import com.belneza.kompas.official.detail.data.raw.detail.Author
import com.belneza.kompas.official.menu.pages.play.data.Campaign
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.ArticleInteractionStatus
import java.util.Date

sealed class DetailItemUiModel {

    /**
     * Every subclass supplies this from ViewType.intValue, which keeps one number per row kind.
     * Rows built with default arguments never share a number with a different kind.
     */
    abstract val viewType: Int

    @Parcelize
    data class DetailImage(val imageUrl: String?, val description: String?) :
        DetailItemUiModel(), Parcelable {
        /**
         * viewType is a body property, so parcelize does not write it into the parcel. After
         * unparcelling, the initializer runs again and the value is always DETAIL_IMAGE.
         */
        @IgnoredOnParcel
        override val viewType: Int = ViewType.DETAIL_IMAGE.intValue
    }

    data class StickerPack(val image: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.STICKER_PACK.intValue
    }

    data class StickerGroup(val title: String, val image: String, val code: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.STICKER_GROUP.intValue
    }

    data class PlayBanner(val campaign: Campaign) : DetailItemUiModel() {
        override val viewType: Int = ViewType.PLAY_BANNER.intValue
    }

    /**
     * The View is held directly in the model. Because viewType is a constructor property, it takes
     * part in equals, hashCode and copy, unlike rows that set it in the body.
     */
    data class GoogleBannerAd(override val viewType: Int = ViewType.GOOGLE_BANNER_AD.intValue, val view: View?) : DetailItemUiModel()

    data class SponsoredBannerType1(override val viewType: Int = ViewType.SPONSORED_BANNER_TYPE_1.intValue, val remark: String) :
        DetailItemUiModel()

    data class SponsoredBannerType2(override val viewType: Int = ViewType.SPONSORED_BANNER_TYPE_2.intValue, val type: String, val remark: String) :
        DetailItemUiModel()

    data class Header(val title: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.HEADER.intValue
    }

    data class Tags(val tag: List<String>) : DetailItemUiModel() {
        override val viewType: Int = ViewType.TAGS.intValue
    }

    /**
     * viewType sits in the constructor, so unlike DetailImage it is written to the parcel and
     * restored with whatever value was passed. icon defaults to 0 when omitted.
     */
    @Parcelize
    data class BigArticle(override val viewType: Int = ViewType.ARTICLE_BIG_ITEM.intValue, val title: String, val url: String, val thumb: String, val channel: String, val date: String, val icon: Int = 0) :
        DetailItemUiModel(), Parcelable

    /**
     * The interaction fields, totalLike, url and newlyUpdated are var. Changing one in place also
     * changes what equals and hashCode return for this instance, since all constructor properties
     * feed them.
     */
    data class TopInfo(
        val channel: String?,
        val lipsusId: String?,
        val imageUrl: String?,
        val imageAuthor: String?,
        val imageDescription: String?,
        val title: String?,
        val contributor: Pair<Author?, Author?>,
        val date: Date?,
        val description: String?,
        var cloudArticleInteractionStatus: ArticleInteractionStatus?,
        var localInteractionStatus: Boolean?,
        var totalLike: Int,
        var url: String,
        var newlyUpdated: Boolean = false
    ) : DetailItemUiModel() {
        override val viewType: Int = ViewType.TOP_INFO.intValue
    }

    data class Paragraph(val lipsusId: String?, val content: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.PARAGRAPH.intValue
    }

    data class Creator(
        val writer: String?,
        val editor: String?,
        val sourceName: String?,
        val sourceWebsite: String?
    ) : DetailItemUiModel() {
        override val viewType: Int = ViewType.CREATOR.intValue
    }

    data class Image(val lipsusId: String?, val imageUrl: String, val author: String, val caption: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.IMAGE.intValue
    }

    data class ArticleListSmallItem(val title: String, val guid: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.ARTICLE_SMALL_ITEM.intValue
    }

    data class ArticleListLargeItem(
        val guid: String,
        val thumbnailUrl: String,
        val channel: String,
        val title: String,
        val date: String,
        val url: String
    ) : DetailItemUiModel() {
        override val viewType: Int = ViewType.ARTICLE_LIST_LARGE_ITEM.intValue
    }

    /**
     * One row that carries a whole list of items, rather than one row per item.
     */
    data class ArticleListHorizontal(val items: List<HorizontalArticleItem>) : DetailItemUiModel() {

        /**
         * Plain data held inside ArticleListHorizontal. It is not a DetailItemUiModel and has no
         * viewType of its own.
         */
        data class HorizontalArticleItem(val guid: String, val thumbnailUrl: String, val channel: String, val title: String)

        override val viewType: Int = ViewType.ARTICLE_LIST_HORIZONTAL.intValue
    }

    /**
     * Has no data besides viewType, so all instances built with the default are equal.
     */
    data class CommentEmpty(override val viewType: Int = ViewType.COMMENT_EMPTY.intValue) : DetailItemUiModel()
    data class CommentLoadMore(val last: Boolean?) : DetailItemUiModel() {
        override val viewType: Int = ViewType.COMMENT_LOAD_MORE.intValue
    }

    /**
     * Uses the ERROR view type, not a type named after the class.
     */
    data class NoConnectionItem(override val viewType: Int = ViewType.ERROR.intValue) : DetailItemUiModel()

    data class Video(val url: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.VIDEO.intValue
    }

    data class Embed(val type: String, val block: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.EMBED.intValue
    }

    data class Table(val tabletag: String?) : DetailItemUiModel() {
        override val viewType: Int = ViewType.TABLE.intValue
    }

    /**
     * adUnit is var and may be set after the row is built. The other fields stay fixed.
     */
    data class AdsBlock(val page: String?, val type: String?, var adUnit: String?, val position: Int?) : DetailItemUiModel() {
        override val viewType: Int = ViewType.ADS_BLOCK.intValue
    }

    data class TeadsAd(val url: String) : DetailItemUiModel() {
        override val viewType: Int = ViewType.TEADS_AD.intValue
    }

    data class SpecialArticleAuthorInfo(
        val name: String?,
        val jobtitle: String?,
        val profile: String?,
        val teaser: String?,
        val thumb: String?,
        val suptitle: String?
    ) : DetailItemUiModel() {
        override val viewType: Int = ViewType.AUTHOR_INFO.intValue
    }

    /**
     * commentId is Int? here but String? in CommentReply. Flags such as isReported, isBanned and
     * isFlagged are Int? rather than Boolean. replyCount and amount default to 0, and pin defaults
     * to false.
     */
    data class Comment(
        val commentId: Int?,
        val userId: String?,
        val urlPage: String?,
        var commentText: String?,
        val commentTime: Long?,
        val isReported: Int?,
        val numLike: Int?,
        val isBanned: Int?,
        val userFullName: String?,
        val numDislike: Int?,
        val isFlagged: Int?,
        val isParent: Int?,
        val editedAt: Long?,
        val deletedAt: Long?,
        var given: String?,
        var reply: List<CommentReply>?,
        var replyCount: Int? = 0,
        val avatar: String?,
        val mine: Boolean?,
        var hideComment: Boolean?,
        var totalHiddenComment: Int?,

        val amount: Int? = 0,
        var pin: Boolean? = false
    ) : DetailItemUiModel() {
        override val viewType: Int = ViewType.COMMENT_LIST.intValue
    }

    /**
     * This is itself a row type with COMMENT_REPLY, so a reply can appear as its own row in the
     * list as well as inside Comment.reply.
     */
    data class CommentReply(
        val commentId: String?,
        val userId: String?,
        val urlPage: String?,
        var commentText: String?,
        val commentTime: Long?,
        val isReported: Int?,
        val numLike: Int?,
        val isBanned: Int?,
        val userFullName: String?,
        val numDislike: Int?,
        val isFlagged: Int?,
        val isParent: Int?,
        val editedAt: Long?,
        val deletedAt: Long?,
        var given: String?,
        val avatar: String?,
        val mine: Boolean?,
        var hideComment: Boolean?,

        ) : DetailItemUiModel() {
        override val viewType: Int = ViewType.COMMENT_REPLY.intValue
    }

    /**
     * allowComment is an Int? that defaults to 0. lastComment and lastCommentUserName start as
     * null and are var, so they can be filled in later.
     */
    data class CommentBox(
        val url: String?,
        val sortButtonList: List<String>,
        val allowComment: Int? = 0,
        var lastComment: String? = null,
        var lastCommentUserName: String? = null
    ) : DetailItemUiModel() {
        override val viewType: Int = ViewType.COMMENT_BOX.intValue
    }

    /**
     * Both lists hold Lestari items, which are also row types with their own LESTARI view type.
     */
    data class LestariList(val selectedLestariList: List<Lestari>?, val lestariList: List<Lestari>?, val partnerLogo: String?) : DetailItemUiModel() {
        override val viewType: Int = ViewType.LESTARI_LIST.intValue
    }

    data class Lestari(val lestariId: Int?, val lestariColor: String?, val lestariTitle: String?) : DetailItemUiModel() {
        override val viewType: Int = ViewType.LESTARI.intValue
    }

    data class CommentArticleHint(val guid: String?, val channel: String?, val title: String?, val date: String?, val thumbnailUrl: String?, val link: String?) : DetailItemUiModel() {
        override val viewType: Int = ViewType.COMMENT_ARTICLE_HINT.intValue
    }

    /**
     * The intValue numbers, not the ordinals, are what rows report. Each number must stay unique,
     * or two row kinds would be treated as one. A new entry needs an unused number.
     */
    enum class ViewType(val intValue: Int) {
        GOOGLE_BANNER_AD(0),
        TOP_INFO(1),
        PARAGRAPH(2),
        CREATOR(3),
        IMAGE(4),
        HEADER(5),
        ARTICLE_SMALL_ITEM(6),
        ARTICLE_LIST_LARGE_ITEM(7),
        VIDEO(8),
        EMBED(9),
        AUTHOR_INFO(10),
        COMMENT_LIST(11),
        COMMENT_BOX(12),
        COMMENT_LOAD_MORE(13),
        COMMENT_EMPTY(14),
        TEADS_AD(15),
        ERROR(16),
        ARTICLE_LIST_HORIZONTAL(17),
        TAGS(18),
        TABLE(19),
        COMMENT_ARTICLE_HINT(20),
        PLAY_BANNER(21),
        LESTARI_LIST(22),
        LESTARI(23),
        COMMENT_REPLY(24),
        /**
         * The numbering jumps from 24 to 26, and no entry uses 25.
         */
        SPONSORED_BANNER_TYPE_1(26),
        SPONSORED_BANNER_TYPE_2(27),
        ADS_BLOCK(28),
        ARTICLE_BIG_ITEM(29),
        DETAIL_IMAGE(30),
        STICKER_PACK(31),
        /**
         * The semicolon ends the entry list. STICKER_GROUP, at 32, is the highest number in use.
         */
        STICKER_GROUP(32);
    }
}
