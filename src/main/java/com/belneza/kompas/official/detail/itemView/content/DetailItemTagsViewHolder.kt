/*
 * Shows an article's tags as chips in tagsGroup, one chip per tag in list order. Tapping a chip
 * asks the owning DetailFragment to navigate to "tag" with that chip's text under the "tag" key.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.text.TextUtils
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.google.android.material.chip.Chip
import com.belneza.kompas.official.databinding.DetailItemTagsBinding

class DetailItemTagsViewHolder(val fragment: DetailFragment, private val viewBinding: DetailItemTagsBinding) : DetailViewHolder(viewBinding.root) {
    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.Tags) {
            viewBinding.apply {
                // Chips are built only while tagsGroup is empty; it is cleared first, so a rebound
                // holder shows the new tags. Each chip navigates to "tag" with its own text.
                tagsGroup.removeAllViews()
                if (tagsGroup.childCount == 0) {
                    // map is used only for its side effects and its result is discarded. An empty
                    // tag list leaves the group empty.
                    data.tag.map { text ->
                        val chip = Chip(viewBinding.root.context)
                        chip.text = text
                        // Long tag text is cut at the end with an ellipsis instead of widening the
                        // chip.
                        chip.ellipsize = TextUtils.TruncateAt.END

                        chip.setOnClickListener {
                            val navigationData = hashMapOf<String, String>()
                            navigationData["tag"] = text
                            // Each listener captures its own tag text, so chips built in the same
                            // bind never share a value.
                            fragment.navigateTo("tag", navigationData)
                        }
                        this.tagsGroup.addView(chip)
                    }
                }
            }
        }

    }

    /**
     * Old chips are removed at the start of the next bind, not here.
     */
    override fun onRecycled() {

    }
}
