/*
 * Models the rows of an article list as a sealed hierarchy, each subtype defaulting its viewType
 * to a code from the nested ViewType enum so rows can be told apart by an Int. Only BigArticle is
 * Parcelable, writing and reading its seven fields in one fixed order.
 */
package com.belneza.kompas.official.menu.pages.article.data

import android.os.Parcel
import android.os.Parcelable
import android.view.View

sealed class ArticleListItemUiModel {
    abstract val viewType: Int

    data class SmallArticle(override val viewType: Int = ViewType.SMALL_ARTICLE.intValue, val guid: String, val thumbnailUrl: String, val channel:String, val title:String, val date: String, val url: String): ArticleListItemUiModel()

    data class BigArticle(override val viewType: Int = ViewType.BIG_ARTICLE.intValue, val title: String, val url: String, val thumb: String, val channel: String, val date: String, val icon: Int = 0): ArticleListItemUiModel(), Parcelable {
        companion object CREATOR : Parcelable.Creator<BigArticle> {
            /**
             * Reads the fields back in the exact order writeToParcel wrote them; the !! makes
             * reading throw if a string comes back null.
             */
            override fun createFromParcel(parcel: Parcel): BigArticle {
                return BigArticle(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BigArticle?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must stay in step with createFromParcel, so a new field has to be added
         * to both at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(viewType)
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeString(thumb)
            parcel.writeString(channel)
            parcel.writeString(date)
            parcel.writeInt(icon)
        }
    }

    data class GoogleBannerAd(override val viewType: Int = ViewType.GOOGLE_BANNER_AD.intValue, val view: View):ArticleListItemUiModel()

    data class Header(override val viewType: Int = ViewType.HEADER.intValue, val title: String, val subtitle: String): ArticleListItemUiModel()

    data class Loading(override val viewType: Int = ViewType.LOADING.intValue): ArticleListItemUiModel()

    data class Error(override val viewType: Int = ViewType.ERROR.intValue): ArticleListItemUiModel()

    /**
     * Codes run 0 and 2 to 6, with 1 unused; each subtype's default viewType takes one of these.
     */
    enum class ViewType(val intValue: Int) {
        GOOGLE_BANNER_AD(0),
        HEADER(2),
        SMALL_ARTICLE(3),
        LOADING(4),
        ERROR(5),
        BIG_ARTICLE(6)
    }
}
