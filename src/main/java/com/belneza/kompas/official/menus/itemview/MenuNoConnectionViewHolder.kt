/*
 * Binds the no-connection row: for an Error model, a tap on the refresh image calls update on the
 * fragment's view model.
 */
package com.belneza.kompas.official.menus.itemview

import android.view.View
import android.widget.ImageView

import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.menus.MenuFragment
import com.belneza.kompas.official.menus.data.MenuItemUiModel

class MenuNoConnectionViewHolder(private val fragment: MenuFragment, view: View) : MenuViewHolderNew(view) {

  override fun onBind(data: MenuItemUiModel) {
    // Other model types leave the row unbound.
    if (data !is MenuItemUiModel.Error) return
    itemView.findViewById<ImageView>(ViewIds.errorRefresh).setOnClickListener {
      fragment.viewModel.update()
    }
  }

}
