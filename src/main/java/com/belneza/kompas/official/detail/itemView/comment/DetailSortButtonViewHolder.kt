package com.belneza.kompas.official.detail.itemView.comment

import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton
import unnamed.ButtonHolder

/**
 * The root view is the MaterialButton from ButtonHolder, and sortButton is looked up by id from
 * that root.
 */
class DetailSortButtonViewHolder(viewBinding: ButtonHolder) : RecyclerView.ViewHolder(viewBinding.button) {
    val sortButton = itemView.findViewById<MaterialButton>(R.id.sortButton)
}
