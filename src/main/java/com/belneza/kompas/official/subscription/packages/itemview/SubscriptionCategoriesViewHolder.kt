/*
 * Binds a ListCategory item into a grid with one column per category, so all categories sit in a
 * single row. It tints the container by theme and relays category clicks to onClick.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.belneza.kompas.official.subscription.packages.SubscriptionCategoriesAdapter
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.SubscriptionListCategoryBinding

class SubscriptionCategoriesViewHolder(
    private val viewBind: SubscriptionListCategoryBinding
) : SubscriptionItemViewHolder(viewBind.container) {

    /**
     * Receives the Int that the category adapter passes on a click. When it is null, clicks do
     * nothing.
     */
    var onClick: ((Int) -> Unit)? = null

    private val subscriptionCategoriesAdapter: SubscriptionCategoriesAdapter by lazy { SubscriptionCategoriesAdapter() }

    override fun onBind(data: SubscriptionItemUiModel) {
        (data as SubscriptionItemUiModel.ListCategory).let { item ->
            val layoutManager = GridLayoutManager(itemView.context, item.listCategory.size).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = 1
                }
            }
            // The theme preference is read at bind time, so a theme change shows only after the
            // item is bound again.
            if(AppPreferences.darkTheme) {
                viewBind.container.setBackgroundColor(Color.parseColor("#1E1E1E"))
            } else {
                viewBind.container.setBackgroundColor(Color.parseColor("#F9F9F9"))
            }

            viewBind.list.apply {
                adapter = subscriptionCategoriesAdapter
                this.layoutManager = layoutManager
                subscriptionCategoriesAdapter.submitList(item.listCategory)
            }

            // The listener is replaced on every bind, so it always forwards to this holder's
            // current onClick.
            subscriptionCategoriesAdapter.onClickCategory = {
                onClick?.invoke(it)
            }
        }
    }
}
