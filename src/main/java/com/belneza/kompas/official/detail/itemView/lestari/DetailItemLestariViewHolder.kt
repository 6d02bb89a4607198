/*
 * Binds the row that shows a partner logo and a horizontal strip of Lestari channels. Glide loads
 * the logo, and the outcome of that load decides whether the second divider line shows. The strip
 * gets a fresh horizontal layout manager and a DetailLestariHorizontalAdapter, built from the
 * item's selected list and its full list.
 */
package com.belneza.kompas.official.detail.itemView.lestari

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.bumptech.glide.load.DataSource
import com.belneza.kompas.official.databinding.DetailItemLestariBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException

class DetailItemLestariViewHolder(
    val fragment: DetailFragment,
    private val viewBinding: DetailItemLestariBinding
) : DetailViewHolder(viewBinding.root) {

    /**
     * Callback for taps on a channel. It is read when onBind runs, so it has to be assigned before
     * binding; otherwise the adapter receives null and taps do nothing.
     */
    var onClickChannelLestari: ((list: List<DetailItemUiModel.Lestari>?) -> Unit)? = null

    override fun onBind(data: DetailItemUiModel) {
        if (data !is DetailItemUiModel.LestariList) return
        Glide.with(viewBinding.root.context)
            .load(data.partnerLogo)
            .listener(object : RequestListener<Drawable> {
                // On failure the divider below the logo is hidden. Returning false leaves Glide to
                // apply its usual failure handling to the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    viewBinding.partnerDividedLineTwo.visibility = View.GONE
                    return false
                }

                // Returning false lets Glide put the drawable into the ImageView itself once the
                // divider is shown.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    viewBinding.partnerDividedLineTwo.visibility = View.VISIBLE
                    return false
                }
            })
            .fitCenter()
            .into(viewBinding.partnerLogo)

        viewBinding.lestariRV.run {
            layoutManager =
                LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = DetailLestariHorizontalAdapter(
                data.selectedLestariList,
                data.lestariList,
                onClickChannelLestari
            )
        }
    }

    override fun onRecycled() {
    }

}
