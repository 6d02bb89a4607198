/*
 * Sealed set of menu row kinds, each reporting a distinct integer viewType from ViewType so rows
 * can be told apart by number.
 */
package com.belneza.kompas.official.menu.data

sealed class MenuItemUiModel {
    abstract val viewType: Int

    /**
     * A group of items; the view model reads id to decide where Dividers go.
     */
    data class MenuType(val id: Int, val type: String, val value: List<MenuListItem>): MenuItemUiModel() {
        override val viewType: Int
            get() = ViewType.MENU_TYPE.intValue
    }

    data class MenuListItem(
        val type: String,
        val thumb: String,
        val title: String,
        val caption: String,
        val path: String,
        val screen_name: String
    ): MenuItemUiModel() {
        override val viewType: Int
            get() = ViewType.MENU_LIST_ITEM.intValue
    }

    /**
     * These rows carry no data; viewType is a constructor parameter with a default, so it can be
     * overridden and takes part in equality.
     */
    data class Divider(override val viewType: Int = ViewType.DIVIDER.intValue): MenuItemUiModel()
    data class LoadingItem(override val viewType: Int = ViewType.LOADING.intValue): MenuItemUiModel()
    data class Error(override val viewType: Int = ViewType.ERROR.intValue): MenuItemUiModel()

    /**
     * Codes run 0 to 4, one per row kind.
     */
    enum class ViewType(val intValue: Int) {
        MENU_TYPE(0),
        MENU_LIST_ITEM(1),
        DIVIDER(2),
        LOADING(3),
        ERROR(4)
    }
}
