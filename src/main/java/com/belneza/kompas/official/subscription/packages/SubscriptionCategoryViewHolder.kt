/*
 * Caches the category card's child views, looked up once by ID in the inflated item, so each
 * adapter bind can set them directly without searching the view tree.
 */
package com.belneza.kompas.official.subscription.packages

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.SubscriptionCategoryItemBinding
import com.google.android.material.card.MaterialCardView


class SubscriptionCategoryViewHolder(val viewBind: SubscriptionCategoryItemBinding) : RecyclerView.ViewHolder(viewBind.rootView) {
    var title: TextView = itemView.findViewById(R.id.title)!!
    var cardViewCategory: MaterialCardView = itemView.findViewById(R.id.cardViewCategory)!!
    /**
     * The adapter's creation checks do not cover categoryRootView, so if the layout lacks it, the
     * !! here throws a NullPointerException while the holder is built.
     */
    var categoryRootView: LinearLayout = itemView.findViewById(R.id.categoryRootView)!!
    var bestValueBadgeRL: RelativeLayout = itemView.findViewById(R.id.bestValueBadgeRL)!!
    var bestValueBadge: ImageView = itemView.findViewById(R.id.bestValueBadge)!!
}
