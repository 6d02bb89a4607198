/*
 * Shows the opinion columns passed to update and builds a column, error or loading holder from
 * each row's view type. A column row formats its title and a relative time, loads its picture, and
 * sends taps to the fragment. The overflow button goes to openDialog, and the row body goes to
 * openDetail with the column's xmlpath. When a loading row is attached it calls the setOnReachEnd
 * listener. The retry button calls the view model's update with no argument.
 */
package com.belneza.kompas.official.menu.pages.kolom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.databinding.LoadingBinding
import com.bumptech.glide.Glide
import unnamed.AppUtils
import unnamed.ArticleListItemBinding
import unnamed.TextFormats
import unnamed.parseDate

/**
 * The opinion columns: a row for each column (its rubric, title, time and picture), a loading row at
 * the end that reveals the next ten when it comes into view, and a retry row after a failed load.
 */
class KolomListAdapter(private val fragment: KolomListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<KolomListItemUiModel> = emptyList()
    private var onReachEnd: (() -> Unit)? = null

    fun setOnReachEnd(listener: () -> Unit) {
        onReachEnd = listener
    }

    fun update(data: List<KolomListItemUiModel>?) {
        // A null list empties the adapter instead of failing.
        items = data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            KolomListItemUiModel.ViewType.KOLOM_LIST_ITEM.intValue -> KolomViewHolder(ArticleListItemBinding.inflate(inflater, parent))
            KolomListItemUiModel.ViewType.ERROR.intValue -> ErrorViewHolder(ErrorLayoutBinding.inflate(inflater, parent))
            else -> LoadingViewHolder(LoadingBinding.inflate(inflater, parent))
        }
    }

    /**
     * Loading rows need no binding; only column and error rows are set up here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is KolomViewHolder -> if (item is KolomListItemUiModel.KolomListItem) holder.bind(item)
            is ErrorViewHolder -> holder.binding.retryButton.setOnClickListener { fragment.viewModel.update() }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Runs on every attach of a loading row, so a recycled one scrolling back into view calls
        // the listener again.
        if (holder is LoadingViewHolder) onReachEnd?.invoke()
    }

    inner class KolomViewHolder(private val binding: ArticleListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: KolomListItemUiModel.KolomListItem) {
            binding.channelView.text = item.suptitle
            binding.titleView.text = TextFormats.formatTitle(item.title)
            // The date stays a string here; formatTimeAgoFromString turns it into a relative time
            // using the fragment's resources.
            binding.dateView.text = AppUtils.formatTimeAgoFromString(fragment.resources, item.date)
            Glide.with(fragment.requireContext()).load(item.thumb)
                .placeholder(R.drawable.big_logo_kompascom)
                .into(binding.thumbnailView)
            binding.overflowButton.setOnClickListener {
                // The dialog gets the date as epoch milliseconds, parsed from the same string
                // shown above, and receives both xmlpath and path.
                fragment.openDialog(item.xmlpath, item.suptitle, item.title, item.date.parseDate().time, item.thumb, item.path)
            }
            // A tap on the row body opens the column by its xmlpath, not by path.
            binding.container.setOnClickListener { fragment.openDetail(item.xmlpath) }
        }
    }

    class ErrorViewHolder(val binding: ErrorLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(binding: LoadingBinding) : RecyclerView.ViewHolder(binding.root)
}
