/*
 * Defines the closed set of row models for an index feed, each subtype carrying the data for one
 * kind of row plus an integer viewType taken from the ViewType enum. Container rows such as
 * ShortList, HorizontalWidgetList, DynamicMenuList, TrendingTagList, ArticleListHorizontal,
 * TopikPilihanList and LivingAssistanceList nest their children, some of which are themselves
 * IndexItemUiModel subtypes with their own view types. Subtypes either accept viewType as a
 * defaulted constructor parameter or fix it in the class body. LivingAssistanceItem is the one
 * Parcelable, Gson-annotated type, and its Type enum maps stored integers back to enum values.
 */
package com.belneza.kompas.official.index.data

import android.os.Parcelable
import android.view.View
import com.belneza.kompas.official.index.data.raw.NewsItem
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.parcelize.Parcelize
import unnamed.DynamicMenuParams
import com.google.gson.annotations.SerializedName

/**
 * Being sealed, every subtype is declared here, so a when over IndexItemUiModel can be exhaustive
 * without an else branch.
 */
sealed class IndexItemUiModel {
    /**
     * Where viewType is a constructor parameter, a caller may pass any Int instead of the default,
     * and that value then takes part in equals, hashCode and copy.
     */
    abstract val viewType: Int

    data class ExtraSpace(
        val height: Float,
        val grayBackground: Boolean = false
    ) : IndexItemUiModel() {
        /**
         * Declared in the body rather than the constructor, so it cannot be overridden per
         * instance and is excluded from the generated equals, hashCode, toString and copy.
         */
        override val viewType: Int = ViewType.EXTRA_SPACE.intValue
    }

    /**
     * With viewType as its only property, every default instance equals every other.
     */
    data class NotificationPrompt(
        override val viewType: Int = ViewType.NOTIFICATION_PROMPT.intValue
    ) : IndexItemUiModel()

    /**
     * Because nativeAd follows a defaulted parameter, callers must pass it by name, as
     * GoogleNativeAd(nativeAd = ad), to keep the default viewType.
     */
    data class GoogleNativeAd(
        override val viewType: Int = ViewType.GOOGLE_NATIVE_AD.intValue,
        val nativeAd: NativeAd
    ) : IndexItemUiModel()

    /**
     * Only refId and wpaioArticles are required; the remaining text fields fall back to the
     * defaults below when omitted.
     */
    data class WPAIO(
        val refId: String,
        val wpaioArticles: List<WPAIO_ARTICLE>,
        val variant: BriefVariant = BriefVariant.MORNING_BRIEF,
        val title: String = "Brief Update",
        val description: String = "oleh KARIN,<br>newsportal.example Artificial Intelligence",
        val btnTitle: String = "Dengarkan",
        val thumb: String = ""
    ) : IndexItemUiModel() {
        override val viewType: Int = ViewType.WP_AIO.intValue
    }

    /**
     * Also an IndexItemUiModel with its own view type, so the same class serves both as an entry
     * in WPAIO.wpaioArticles and as a standalone row.
     */
    data class WPAIO_ARTICLE(
        val title: String,
        val guid: String
    ) : IndexItemUiModel() {
        override val viewType: Int = ViewType.WP_AIO_ARTICLE.intValue
    }

    /**
     * Nested here but not a subtype, so it has no viewType and never appears as a row.
     */
    enum class BriefVariant {
        BRIEF_UPDATE, MORNING_BRIEF
    }

    /**
     * view may be null, and tag defaults to "extra_margin" unless a caller passes another string
     * or null.
     */
    data class GoogleBannerAd(
        override val viewType: Int = ViewType.GOOGLE_BANNER_AD.intValue,
        val view: View?,
        val tag: String? = "extra_margin"
    ) :
        IndexItemUiModel()

    data class Ticker(
        override val viewType: Int = ViewType.TICKER.intValue,
        val id: String,
        val title: String,
        val url: String
    ) : IndexItemUiModel()

    /**
     * The wrapped item keeps its own ARTICLE_LIST_ITEM viewType; only this wrapper reports
     * HEADLINE_BIG.
     */
    data class HeadlineBig(
        override val viewType: Int = ViewType.HEADLINE_BIG.intValue,
        val item: ArticleListItem
    ) : IndexItemUiModel()

    /**
     * Same shape as HeadlineBig, differing only in the view type it reports.
     */
    data class HeadlineMedium(
        override val viewType: Int = ViewType.HEADLINE_MEDIUM.intValue,
        val item: ArticleListItem
    ) : IndexItemUiModel()

    data class HighlightImage(
        override val viewType: Int = ViewType.HIGHLIGHT_IMAGE.intValue,
        val imageUrl: String,
        val url: String
    ) : IndexItemUiModel()

    data class HighlightWebview(
        override val viewType: Int = ViewType.HIGHLIGHT_WEBVIEW.intValue,
        val url: String
    ) : IndexItemUiModel()

    data class Header(
        override val viewType: Int = ViewType.HEADER.intValue,
        val title: String,
        val subtitle: String?,
    ) : IndexItemUiModel()

    /**
     * position is the only var in these models; since it is a constructor property, changing it
     * changes equals and hashCode of an instance already stored elsewhere.
     */
    data class ArticleListItem(
        override val viewType: Int = ViewType.ARTICLE_LIST_ITEM.intValue,
        val type: String,
        val guid: String,
        val channel: String,
        val title: String,
        val date: String,
        val thumbnailUrl: String,
        val url: String,
        var position: Int = 0
    ) : IndexItemUiModel()

    /**
     * index is held apart from position-like state and is immutable, unlike
     * ArticleListItem.position.
     */
    data class NumberedArticleItem(
        override val viewType: Int = ViewType.NUMBERED_ARTICLE.intValue,
        val type: String,
        val index: Int,
        val guid: String,
        val channel: String,
        val title: String,
        val date: String,
        val thumbnailUrl: String,
        val url: String
    ) : IndexItemUiModel()

    /**
     * short_list may be null as well as empty, so readers must handle both.
     */
    data class ShortList(
        override val viewType: Int = ViewType.SHORT_LIST.intValue,
        val short_list: List<Short>?
    ) : IndexItemUiModel()

    data class Widget(
        override val viewType: Int = ViewType.WIDGET.intValue,
        val title: String?,
        val image: String?,
        val caption: String?,
        val url: String?,
        val expired_date: String?,
        val category: String?,
        val brand: String?,
    ) : IndexItemUiModel()

    /**
     * The nested Widget entries keep their own WIDGET view type while this container reports
     * WIDGET_LIST.
     */
    data class HorizontalWidgetList(
        override val viewType: Int = ViewType.WIDGET_LIST.intValue,
        val widgetList: List<Widget>?
    ) : IndexItemUiModel()

    data class Short(
        override val viewType: Int = ViewType.SHORT.intValue,
        val title: String,
        val videoId: String,
        val url: String,
        val thumb: String
    ) : IndexItemUiModel()

    /**
     * viewType is fixed in the body, so equality depends on items alone.
     */
    data class ArticleListHorizontal(
        val items: List<HorizontalArticleItem>
    ) : IndexItemUiModel() {
        override val viewType: Int = ViewType.ARTICLE_LIST_HORIZONTAL.intValue

        // A plain data class, not a subtype, so it has no viewType.
        data class HorizontalArticleItem(
            val guid: String,
            val channel: String,
            val title: String,
            val date: String,
            val thumbnailUrl: String,
            val url: String,
        )
    }

    data class VideoListItem(
        override val viewType: Int = ViewType.VIDEO_LIST_ITEM.intValue,
        val title: String,
        val image: String,
        val videoUrl: String
    ) : IndexItemUiModel()

    data class DynamicMenuList(
        val dynamicMenuList: List<DynamicMenuItem>?
    ) : IndexItemUiModel() {
        override val viewType: Int = ViewType.DYNAMIC_MENU_LIST.intValue
    }

    /**
     * params is nullable, and allowedVersion is stored as given with no range check here.
     */
    data class DynamicMenuItem(
        val icon: String,
        val title: String,
        val pageRoute: String,
        val allowedVersion: Int,
        val params: DynamicMenuParams?
    ) : IndexItemUiModel() {
        override val viewType: Int = ViewType.DYNAMIC_MENU_ITEM.intValue
    }

    data class WebviewWidget(
        override val viewType: Int = ViewType.WEBVIEW_WIDGET.intValue,
        val url: String,
    ) : IndexItemUiModel()

    data class TopikPilihanList(
        val items: List<TopikPilihanItem>
    ) : IndexItemUiModel() {
        override val viewType: Int = ViewType.TOPIK_PILIHAN_LIST.intValue

        /**
         * A plain data class with nullable content fields; only id is required.
         */
        data class TopikPilihanItem(
            val id: Int,
            val title: String?,
            val description: String?,
            val path: String?,
            val photo: String?,
            val newsItems: List<NewsItem>?
        )
    }

    data class TrendingTagList(
        override val viewType: Int = ViewType.TRENDING_TAG_LIST.intValue,
        val trendingTagList: List<TrendingTag>?
    ) : IndexItemUiModel()

    data class TrendingTag(
        override val viewType: Int = ViewType.TRENDING_TAG.intValue,
        val tag: String,
    ) : IndexItemUiModel()

    data class LoadingItem(
        override val viewType: Int = ViewType.LOADING.intValue,
    ) : IndexItemUiModel()

    /**
     * Reports the ERROR view type although the class is named for a missing connection.
     */
    data class NoConnectionItem(
        override val viewType: Int = ViewType.ERROR.intValue
    ) : IndexItemUiModel()

    data class LivingAssistanceList(
        val items: List<LivingAssistanceItem>
    ) : IndexItemUiModel() {
        override val viewType: Int = ViewType.LIVING_ASSISTANCE.intValue

        /**
         * Parcelize generates the Parcelable implementation from the constructor properties; each
         * SerializedName repeats the property name, keeping the JSON keys fixed if the properties
         * are renamed or shrunk.
         */
        @Parcelize
        data class LivingAssistanceItem(
            @SerializedName("type") val type: Type,
            @SerializedName("id") val id: String,
            @SerializedName("title") val title: String,
            @SerializedName("icon") val icon: String?,
            @SerializedName("value1") val value1: String?,
            @SerializedName("value2") val value2: String?,
            @SerializedName("value3") val value3: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("location") val location: String?,
            @SerializedName("divId") val divId: String?,
            @SerializedName("clickable") val clickable: Boolean = false,
            @SerializedName("showInIndex") val showInIndex: Boolean = false,
            @SerializedName("pin") val pin: Boolean = false,
        ) : Parcelable

        /**
         * intValue runs 0 to 4 and is the integer that getType maps back to an enum value.
         */
        enum class Type(val intValue: Int) {
            SHORTCUT(0),
            GOLD(1),
            WEATHER(2),
            AQI(3),
            PRAYER_TIMES(4);

            companion object {
                /**
                 * Built once from values(), keyed by intValue; for example, 3 maps to AQI and 7
                 * has no entry.
                 */
                private val map = values().associateBy(Type::intValue)

                // Unknown values fall back to SHORTCUT.
                fun getType(typeInt: Int) = map.getOrElse(typeInt) { SHORTCUT }
            }
        }
    }

    /**
     * Codes run 0 to 28 with no gaps or repeats; a new row kind needs an unused integer so it does
     * not collide with an existing one.
     */
    enum class ViewType(val intValue: Int) {
        GOOGLE_BANNER_AD(0),
        TICKER(1),
        HEADLINE_BIG(2),
        HEADLINE_MEDIUM(3),
        HEADER(4),
        ARTICLE_LIST_ITEM(5),
        VIDEO_LIST_ITEM(6),
        WEBVIEW_WIDGET(7),
        LOADING(8),
        ERROR(9),
        ARTICLE_LIST_HORIZONTAL(10),
        NOTIFICATION_PROMPT(11),
        WIDGET(12),
        WIDGET_LIST(13),
        SHORT_LIST(14),
        SHORT(15),
        NUMBERED_ARTICLE(16),
        TRENDING_TAG(17),
        TRENDING_TAG_LIST(18),
        GOOGLE_NATIVE_AD(19),
        HIGHLIGHT_IMAGE(20),
        HIGHLIGHT_WEBVIEW(21),
        TOPIK_PILIHAN_LIST(22),
        EXTRA_SPACE(23),
        DYNAMIC_MENU_LIST(24),
        DYNAMIC_MENU_ITEM(25),
        LIVING_ASSISTANCE(26),
        WP_AIO(27),
        WP_AIO_ARTICLE(28)
    }
}
