/*
 * Adapter for a horizontal grid of article cards backed by a fixed list of HorizontalArticleItem.
 * onCreateViewHolder inflates one binding per card, and onBindViewHolder fills the channel, the
 * title and a thumbnail with 10px rounded corners. A tap forwards the item's guid, with slashes
 * turned into dots, plus the fixed strings "detail" and "rekomendasi" to clickListener. The
 * listener and the list are fixed at construction, so changing either needs a new adapter.
 */
package com.belneza.kompas.official.detail.itemView.articleList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.databinding.HorizontalArticleItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.formatChannelName

class DetailArticleListHorizontalAdapter(
    private val clickListener: ((String, String, String) -> Unit)?,
    val data: List<DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looks up the four card views by id through requireViewById, which throws if the inflated
     * layout lacks any of them.
     */
    class HorizontalArticleListItemViewHolder(viewBinding: HorizontalArticleItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val articleRoot: ConstraintLayout = viewBinding.root.requireViewById(R.id.articleListItemRoot)
        val articleChannel: TextView = viewBinding.root.requireViewById(R.id.articleListItemChannel)
        val articleTitle: TextView = viewBinding.root.requireViewById(R.id.articleListItemTitle)
        val articleThumbnail: ImageView =
            viewBinding.root.requireViewById(R.id.articleListItemThumbnail)
    }

    /**
     * Each entry in data is one card, with no extra header or footer positions.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val genericViewHolder = holder as HorizontalArticleListItemViewHolder
        val item = data[position]

        genericViewHolder.articleChannel.text = item.channel.formatChannelName()
        genericViewHolder.articleTitle.text = item.title
        Glide.with(holder.itemView.context)
            .load(item.thumbnailUrl)
            .placeholder(R.drawable.big_logo_kompascom)
            .transform(CenterCrop(), RoundedCorners(10))
            .into(genericViewHolder.articleThumbnail)

        genericViewHolder.articleRoot.setOnClickListener {
            // For an empty guid the listener does nothing, so tapping that card opens nothing.
            // Otherwise, for example, guid "news/2/abc" is sent as "news.2.abc".
            if (item.guid != "") {
                clickListener?.let {
                    it.invoke(
                        item.guid.replace("/", "."),
                        "detail",
                        "rekomendasi"
                    )
                }
            }
        }
    }

    /**
     * viewType is ignored, so every position gets the same card layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HorizontalArticleListItemViewHolder(
            HorizontalArticleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent

            )
        )

    }
}
