/*
 * Shows subscription categories as a list of cards, rendering each Category from currentList. Each
 * holder's layout is inflated and checked once. Every bind then sets the margins from the item's
 * position field, the title, the badge visibility, and a stroke and badge tint chosen by selection
 * and the dark-theme preference. Taps on an unselected card go through onClickCategoryItem, which
 * onCreateViewHolder points at onClickCategory, so a host only needs to set onClickCategory. The
 * adapter never changes isSelected, so cards restyle only when their items are bound again, for
 * example after a new list is submitted.
 */
package com.belneza.kompas.official.subscription.packages

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.SubscriptionCategoryItemBinding
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.google.android.material.card.MaterialCardView

import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.ErrorReporter
import unnamed.ViewFinder

class SubscriptionCategoriesAdapter : ListAdapter<SubscriptionItemUiModel.Category, SubscriptionCategoryViewHolder>(DiffCallback()) {
    private var utils: AppUtils = AppUtils
    /**
     * One LayoutParams instance whose margins are rewritten on every bind before a copy of it is
     * assigned to the bound card.
     */
    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    /**
     * Set by the host; it receives the adapter position of a tapped card that is not selected.
     */
    var onClickCategory: ((position: Int)->Unit)? = null
    /**
     * Replaced in every onCreateViewHolder call by a lambda that forwards to whatever
     * onClickCategory holds at click time, so any value set here earlier is discarded.
     */
    var onClickCategoryItem: ((position: Int)->Unit)? = null
    /**
     * The model's viewType is returned, but onCreateViewHolder inflates the same layout for every
     * type.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    /**
     * The checks run in a fixed order, and missingId is set before each one, so the error names
     * the first required child that is absent. On failure the error is reported and thrown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_category_item, parent, false)
        // bind the item layout, remembering which required child view was not found
        var missingId = R.id.bestValueBadge
        if (ViewFinder.findChildViewById(R.id.bestValueBadge, view) as ImageView? != null) {
            missingId = R.id.bestValueBadgeRL
            if (ViewFinder.findChildViewById(R.id.bestValueBadgeRL, view) as RelativeLayout? != null) {
                missingId = R.id.cardViewCategory
                if (ViewFinder.findChildViewById(R.id.cardViewCategory, view) as MaterialCardView? != null) {
                    val layout = view as LinearLayout
                    if (ViewFinder.findChildViewById(R.id.title, view) as TextView? != null) {
                        val holder = SubscriptionCategoryViewHolder(SubscriptionCategoryItemBinding(layout))
                        onClickCategoryItem = { position ->
                            onClickCategory?.invoke(position)
                        }
                        return holder
                    }
                    missingId = R.id.title
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: SubscriptionCategoryViewHolder, position: Int) {
        // Margins follow the item's own position field, not the adapter position: 0 gets only a
        // right margin, a value equal to size minus one gets only a left margin, and any other
        // value gets both, each being 4f passed through dpToPx. With a single item, position 0
        // matches the first branch, so the lone card gets a right margin.
        when (currentList[position].position) {
            0 -> {
                params.setMargins(0,0,utils.dpToPx(holder.itemView.context, 4f),0)
            }
            currentList.size-1 -> {
                params.setMargins(utils.dpToPx(holder.itemView.context, 4f),0,0,0)
            }
            else -> {
                params.setMargins(utils.dpToPx(holder.itemView.context, 4f),0,utils.dpToPx(holder.itemView.context, 4f),0)
            }
        }
        // Without the copy every card would hold the same params object and pick up margins
        // written by later binds.
        holder.categoryRootView.layoutParams = LinearLayout.LayoutParams(params)

        holder.title.text = currentList[position].title

        //show the best value badge only when the category has a background
        when(currentList[position].background) {
            "" -> {
                holder.bestValueBadgeRL.visibility = View.GONE
            }
            else -> {
                holder.bestValueBadgeRL.visibility = View.VISIBLE
            }
        }

        // A selected card gets a 2f stroke and an untinted badge, and an unselected card gets a 1f
        // stroke and a fixed tint; in both cases the stroke color is picked by the theme
        // preference.
        when (currentList[position].isSelected) {
            true -> {
                when (AppPreferences.darkTheme) {
                    false -> {
                        holder.cardViewCategory.strokeColor = holder.itemView.context.getColor(R.color.colorOnyxHearth)
                    }
                    else -> {
                        holder.cardViewCategory.strokeColor = holder.itemView.context.getColor(R.color.colorLetItRain)
                    }
                }
                holder.cardViewCategory.strokeWidth = utils.dpToPx(holder.itemView.context,2f)
                holder.bestValueBadge.backgroundTintList = null
            }
            else -> {
                when (AppPreferences.darkTheme) {
                    false -> {
                        holder.cardViewCategory.strokeColor = holder.itemView.context.getColor(R.color.colorTagsStroke)
                    }
                    else -> {
                        holder.cardViewCategory.strokeColor = holder.itemView.context.getColor(R.color.colorOnyxHearth)
                    }
                }
                holder.cardViewCategory.strokeWidth = utils.dpToPx(holder.itemView.context,1f)
                holder.bestValueBadge.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#888888"))
            }
        }

        // The position is read at click time through bindingAdapterPosition, because the bound
        // position may have shifted since this bind. getOrNull yields null for NO_POSITION or an
        // out-of-range index, and null or a selected item falls to the no-op branch, so tapping
        // the selected card does nothing.
        holder.categoryRootView.setOnClickListener {
            when (currentList.getOrNull(holder.bindingAdapterPosition)?.isSelected) {
                false -> {
                    onClickCategoryItem?.invoke(holder.bindingAdapterPosition)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Both checks compare with ==, so an item with any changed field counts as a different item,
     * and DiffUtil removes and inserts it rather than reporting a change.
     */
    class DiffCallback : ItemCallback<SubscriptionItemUiModel.Category>() {
        override fun areItemsTheSame(
            oldItem: SubscriptionItemUiModel.Category,
            newItem: SubscriptionItemUiModel.Category,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SubscriptionItemUiModel.Category,
            newItem: SubscriptionItemUiModel.Category,
        ): Boolean = oldItem == newItem
    }
}
