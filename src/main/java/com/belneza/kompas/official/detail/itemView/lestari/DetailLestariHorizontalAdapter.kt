/*
 * Adapter for the horizontal strip of Lestari channels. It shows only the selected list and uses
 * each item's viewType to choose between a channel tile and an empty placeholder. A tap on any
 * tile hands the full list, not the selected one, to the callback.
 */
package com.belneza.kompas.official.detail.itemView.lestari

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.databinding.BlankViewBinding
import com.belneza.kompas.official.databinding.DetailLestariChannelBinding

class DetailLestariHorizontalAdapter(
    private val selectedData: List<DetailItemUiModel.Lestari>?,
    private val allData: List<DetailItemUiModel.Lestari>?,
    private val onClickChannelLestari: ((list: List<DetailItemUiModel.Lestari>?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class DetailLestariChannelItemViewHolder(viewBinding: DetailLestariChannelBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val lestariChannelImage: ImageView = viewBinding.root.requireViewById(R.id.detailLestariChannelBg)
        val lestariChannelId: TextView = viewBinding.root.requireViewById(R.id.detailLestariChannelId)
        val lestariChannelParent: ConstraintLayout = viewBinding.root.requireViewById(R.id.detailLestariChannelParent)
    }

    class DetailBlankItemViewHolder(private val viewBinding: BlankViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Count and view types both come from selectedData: a null list gives zero items, and an item
     * with a null viewType falls back to 0.
     */
    override fun getItemCount() = selectedData?.size ?: 0
    override fun getItemViewType(position: Int): Int {
        return selectedData?.get(position)?.viewType ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Blank placeholders need no binding, so only channel tiles are filled in.
        if (holder is DetailLestariChannelItemViewHolder) {
            val lestariTitle = selectedData?.get(position)?.lestariTitle
            // A title of exactly "more" marks the overflow tile: it gets a grey tint, the more
            // icon and no ID text.
            if (lestariTitle == "more") {
                holder.lestariChannelImage.background.setTint(Color.parseColor("#EDEDED"))
                holder.lestariChannelImage.setImageResource(R.drawable.ic_more_horiz_grey_28dp)
                holder.lestariChannelId.text = ""
            } else {
                // The icon is cleared because a recycled holder may still carry the overflow
                // tile's image. The tile color is parsed from the item's lestariColor string.
                holder.lestariChannelImage.setImageDrawable(null)
                holder.lestariChannelId.text = selectedData?.get(position)?.lestariId.toString()
                holder.lestariChannelImage.background.setTint(Color.parseColor(selectedData?.get(position)?.lestariColor))
            }
            // Every tile, the overflow one included, passes allData rather than the selected
            // subset.
            holder.lestariChannelParent.setOnClickListener {
                onClickChannelLestari?.invoke(allData)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than the LESTARI value gets a blank placeholder view.
        return if (viewType == DetailItemUiModel.ViewType.LESTARI.intValue) {
            val view =
                DetailLestariChannelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
            DetailLestariChannelItemViewHolder(view)
        } else {
            val view = BlankViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DetailBlankItemViewHolder(view)
        }
    }
}
