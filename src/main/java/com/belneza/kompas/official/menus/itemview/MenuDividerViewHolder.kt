/*
 * Binds divider rows, which carry no data, so onBind leaves the view unchanged.
 */
package com.belneza.kompas.official.menus.itemview

import android.view.View

import com.belneza.kompas.official.menus.data.MenuItemUiModel

class MenuDividerViewHolder(view: View) : MenuViewHolderNew(view) {
  override fun onBind(data: MenuItemUiModel) {
    // no-op
  }
}
