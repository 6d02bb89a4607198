/*
 * Models each row the kolom list can show as a sealed subtype. Its viewType integer, which
 * defaults from ViewType, tells the adapter which layout to use.
 */
package com.belneza.kompas.official.menu.pages.kolom

sealed class KolomListItemUiModel {

    enum class ViewType(val intValue: Int) {
        DFP_AD(0),
        KOLOM_LIST_ITEM(1),
        LOADING(2),
        ERROR(3)
    }

    /**
     * Each subclass defaults this to its own ViewType value. Because it is a constructor
     * parameter, a caller can still pass another value.
     */
    abstract val viewType: Int

    data class KolomListItem(
        override val viewType: Int = ViewType.KOLOM_LIST_ITEM.intValue,
        val path: String,
        val xmlpath: String,
        val suptitle: String,
        val title: String,
        val teaser: String,
        val date: String,
        val thumb: String,
    ) : KolomListItemUiModel()

    data class DfpAd(
        override val viewType: Int = ViewType.DFP_AD.intValue,
        val unitId: String
    ) : KolomListItemUiModel()

    data class LoadingItem(
        override val viewType: Int = ViewType.LOADING.intValue
    ) : KolomListItemUiModel()

    data class NoConnectionItem(
        override val viewType: Int = ViewType.ERROR.intValue
    ) : KolomListItemUiModel()

}
