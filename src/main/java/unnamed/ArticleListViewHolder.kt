/*
 * Shows a horizontal strip of article cards inside the index list: the holder sets up the inner
 * RecyclerView once, then each bind gives it a fresh adapter over that model's articles. Taps go
 * to clickListener as a code with a Bundle, 1 to open an article and 5 for its menu.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.databinding.ForYouItemBinding
import com.belneza.kompas.official.databinding.IndexItemHeadlineMediumBinding
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.bumptech.glide.Glide

/**
 * A horizontal list of articles; each opens the article with origin "sorotan", its overflow button
 * the article's menu.
 */
internal class ArticleListViewHolder(
    val fragment: IndexFragment,
    pool: RecyclerView.RecycledViewPool,
    val binding: ForYouItemBinding
) : IndexItemViewHolder(binding.root) {
    @JvmField
    var clickListener: ItemClickHandler? = null

    init {
        binding.foryouRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The pool is passed in, so card holders can be reused across every strip that shares it.
        binding.foryouRecyclerView.setRecycledViewPool(pool)
    }

    override fun bind(model: IndexItemUiModel) {
        // Models of another kind leave the strip as it was.
        val list = model as? IndexItemUiModel.ArticleListHorizontal ?: return
        val articles = list.items
        binding.foryouRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = articles.size

            // Every card reports one view type, the one the pool files its holders under.
            override fun getItemViewType(position: Int) = IndexItemUiModel.ViewType.ARTICLE_LIST_HORIZONTAL.intValue

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    IndexItemHeadlineMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val article = articles[position]
                // Looks the views up on the holder's itemView at each bind, since the anonymous
                // holder keeps no references of its own.
                val item = IndexItemHeadlineMediumBinding.bind(holder.itemView)
                item.headlineMediumChannel.text = article.channel
                item.headlineMediumTitle.text = article.title
                Glide.with(item.headlineMediumImage).load(article.thumbnailUrl).into(item.headlineMediumImage)
                item.root.setOnClickListener {
                    // Code 1 opens the article; the Bundle carries its guid and "sorotan" as
                    // origin.
                    clickListener?.invoke(1, Bundle().apply {
                        putString("guid", article.guid)
                        putString("origin", "sorotan")
                    })
                }
                item.headlineMediumOverflow.setOnClickListener {
                    // Code 5 passes what ArticleRows.dialogArgs builds from the article's fields
                    // for the menu.
                    clickListener?.invoke(5, ArticleRows.dialogArgs(
                        article.guid, article.channel, article.title, article.date, article.thumbnailUrl, article.url
                    ))
                }
            }
        }
    }
}
