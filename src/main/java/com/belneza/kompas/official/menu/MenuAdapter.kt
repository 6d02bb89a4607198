/*
 * Holds the menu rows, which update replaces as a whole, and picks each row's holder from the
 * row's viewType: a menu card, an error row, or a divider for any other type. Binding sends a
 * card's tap to the fragment's openListArticle. The error row's retry goes to the fragment's view
 * model with the fragment's destination. The view type and the bound item are both read by
 * position from the same list, so the type must match the item's class.
 */
package com.belneza.kompas.official.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.CardviewMenuItemBinding
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.menu.data.MenuItemUiModel
import com.bumptech.glide.Glide

/**
 * The section menu's grid: a card for each menu entry, which opens through
 * [MenuFragment.openListArticle], a divider between groups, and a retry row when the menu could
 * not be read.
 */
class MenuAdapter(private val fragment: MenuFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MenuItemUiModel> = emptyList()

    fun update(data: List<MenuItemUiModel>) {
        items = data
        // With no diff computed, every row is redrawn on each update. An empty list leaves a blank
        // grid.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any type other than the card and error values falls to the divider, which
            // onBindViewHolder leaves unbound.
            MenuItemUiModel.ViewType.MENU_LIST_ITEM.intValue ->
                MenuListItemViewHolder(CardviewMenuItemBinding.inflate(inflater, parent, false))
            MenuItemUiModel.ViewType.ERROR.intValue ->
                MenuErrorViewHolder(ErrorLayoutBinding.inflate(inflater, parent))
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.divider, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MenuListItemViewHolder -> if (item is MenuItemUiModel.MenuListItem) holder.bind(item)
            is MenuErrorViewHolder -> holder.binding.retryButton.setOnClickListener {
                // Retry reloads the menu for the fragment's destination, passed in its string
                // form.
                fragment.viewModel.update(fragment.destination.toString())
            }
        }
    }

    inner class MenuListItemViewHolder(private val binding: CardviewMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MenuItemUiModel.MenuListItem) {
            binding.menuItemTitle.text = item.title
            binding.menuItemCaption.text = item.caption
            // A blank caption is hidden so the card keeps no empty line. The visibility is set on
            // every bind because recycled cards keep their last state.
            binding.menuItemCaption.visibility = if (item.caption.isNotBlank()) View.VISIBLE else View.GONE
            Glide.with(itemView.context).load(item.thumb)
                .placeholder(R.drawable.big_logo_kompascom)
                .into(binding.menuItemThumb)
            itemView.setOnClickListener {
                fragment.openListArticle(item.type, item.title, item.path, item.screen_name)
            }
        }
    }

    class MenuErrorViewHolder(val binding: ErrorLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
