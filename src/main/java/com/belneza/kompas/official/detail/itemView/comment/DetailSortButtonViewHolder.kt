package com.belneza.kompas.official.detail.itemView.comment

import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton
import com.belneza.kompas.official.databinding.DetailItemCommentSortButtonBinding

/**
 * The root view is the binding's MaterialButton, and sortButton is looked up by id from
 * that root.
 */
class DetailSortButtonViewHolder(viewBinding: DetailItemCommentSortButtonBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val sortButton: MaterialButton = itemView.findViewById<MaterialButton>(R.id.sortButton)!!
}
