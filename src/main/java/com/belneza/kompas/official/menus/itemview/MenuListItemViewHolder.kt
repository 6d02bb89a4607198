/*
 * Binds a menu list row: it sets the title, shows the caption only when the caption has non-blank
 * text, and loads the thumbnail with a placeholder. Taps on the row go to onMenuItemClick with the
 * item's type, title and path.
 */
package com.belneza.kompas.official.menus.itemview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.menus.data.MenuItemUiModel
import com.belneza.kompas.official.util.ImageLoader

import d.b.a.p.r.c.g_2

class MenuListItemViewHolder(view: View) : MenuViewHolderNew(view) {

  /**
   * While this is null, taps on the row do nothing.
   */
  var onMenuItemClick: ((type: String, title: String, path: String) -> Unit)? = null

  override fun onBind(data: MenuItemUiModel) {
    // Any other model type leaves the row as it was.
    if (data !is MenuItemUiModel.MenuListItem) return
    itemView.findViewById<TextView>(ViewIds.menuItemTitle)
      .text = data.title
    if (data.caption.isNotBlank()) {
      itemView.findViewById<TextView>(ViewIds.menuItemCaption).visibility = View.VISIBLE
      itemView.findViewById<TextView>(ViewIds.menuItemCaption)
        .text = data.caption
    } else {
      // GONE rather than INVISIBLE, so an empty caption takes no space in the row.
      itemView.findViewById<TextView>(ViewIds.menuItemCaption).visibility = View.GONE
    }

    ImageLoader.with(itemView.context).load(data.thumb)
      .placeholder(R.drawable.big_logo_kompascom)
      .transform(
        g_2())
      .into(itemView.findViewById<ImageView>(ViewIds.menuItemThumb))

    itemView.setOnClickListener {
      onMenuItemClick?.invoke(data.type, data.title, data.path)
    }
  }

}
