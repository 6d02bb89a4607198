/*
 * Lists a topic's articles from the rows passed to update and picks a holder by view type:
 * article, ad, error, or loading for any other type. The ad row's view is built by
 * TopikPilihanItemDfpAd with a medium rectangle size when its holder is created. An article tap
 * opens detail by guid. Retry calls the view model's update with the command given to the adapter.
 * When a loading row is attached it calls the setOnReachEnd listener.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.databinding.LoadingBinding
import com.belneza.kompas.official.menu.pages.topikpilihan.itemview.TopikPilihanItemDfpAd
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import unnamed.AppUtils
import unnamed.ArticleListItemBinding
import unnamed.TextFormats

/**
 * A topic's articles: an ad row first (when the view model adds one), a row for each article, a
 * loading row at the end that reveals the next ten when it comes into view, and a retry row after a
 * failed load.
 */
class ToPilSubListAdapter(private val fragment: ToPilSubListFragment, private val command: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ToPilSubListItemUiModel> = emptyList()
    private var onReachEnd: (() -> Unit)? = null

    fun setOnReachEnd(listener: () -> Unit) {
        onReachEnd = listener
    }

    fun update(data: List<ToPilSubListItemUiModel>?) {
        // A null list empties the adapter instead of failing.
        items = data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ToPilSubListItemUiModel.ViewType.ARTICLE_LIST_ITEM.intValue -> ArticleViewHolder(ArticleListItemBinding.inflate(inflater, parent))
            // The ad view comes from invoking the TopikPilihanItemDfpAd object. As an anonymous
            // holder it matches no case in onBindViewHolder, so it keeps the view it was built
            // with.
            ToPilSubListItemUiModel.ViewType.DFP_AD.intValue ->
                object : RecyclerView.ViewHolder(TopikPilihanItemDfpAd("YOUR_DFP_AD_UNIT_ID_ZONE_1", AdSize.MEDIUM_RECTANGLE, fragment, parent)()) {}
            ToPilSubListItemUiModel.ViewType.ERROR.intValue -> ErrorViewHolder(ErrorLayoutBinding.inflate(inflater, parent))
            else -> LoadingViewHolder(LoadingBinding.inflate(inflater, parent))
        }
    }

    /**
     * Ad and loading rows are skipped here; only article and error rows are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ArticleViewHolder -> if (item is ToPilSubListItemUiModel.ArticleListItem) holder.bind(item)
            is ErrorViewHolder -> holder.binding.retryButton.setOnClickListener { fragment.viewModel.update(command) }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Runs on every attach, so a recycled loading row coming back into view asks for more
        // again.
        if (holder is LoadingViewHolder) onReachEnd?.invoke()
    }

    inner class ArticleViewHolder(private val binding: ArticleListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ToPilSubListItemUiModel.ArticleListItem) {
            binding.titleView.text = TextFormats.formatTitle(item.title)
            // The time comes from pubDate's epoch milliseconds, not from a date string as in the
            // columns list.
            binding.dateView.text = AppUtils.formatTimeAgo(item.pubDate.time, fragment.resources)
            Glide.with(fragment.requireContext()).load(item.thumb)
                .placeholder(R.drawable.big_logo_kompascom)
                .into(binding.thumbnailView)
            // A tap opens the article by its guid.
            binding.container.setOnClickListener { fragment.openDetail(item.guid) }
        }
    }

    class ErrorViewHolder(val binding: ErrorLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(binding: LoadingBinding) : RecyclerView.ViewHolder(binding.root)
}
