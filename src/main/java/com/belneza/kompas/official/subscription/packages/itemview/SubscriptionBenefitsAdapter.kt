/*
 * Shows benefit strings, one TextView row each, through ListAdapter diffing that treats two
 * strings as the same item only when they are equal.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.SubscriptionBenefitBinding

class SubscriptionBenefitsAdapter : ListAdapter<String, SubscriptionBenefitsAdapter.SubscriptionBenefitViewHolder>(
    DiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionBenefitViewHolder =
        SubscriptionBenefitViewHolder(
            SubscriptionBenefitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            )
        )

    /**
     * The row text is read from currentList, the list most recently submitted, at the bound
     * position.
     */
    override fun onBindViewHolder(holder: SubscriptionBenefitViewHolder, position: Int): Unit =
        currentList.let { benefits -> holder.benefit.text = benefits[position] }

    /**
     * The count follows currentList, so it changes only after submitList has delivered a new list.
     */
    override fun getItemCount(): Int = currentList.let { it.size }

    /**
     * Both checks compare whole strings, so a benefit whose text changed is handled as a removal
     * plus an insertion, not as an update.
     */
    class DiffCallback : ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = newItem == oldItem
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = newItem == oldItem
    }

    class SubscriptionBenefitViewHolder(viewBinding: SubscriptionBenefitBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        var benefit: TextView = viewBinding.benefit
    }
}
