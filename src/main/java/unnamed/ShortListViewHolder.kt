/*
 * Shows the home index's horizontal row of short-video thumbnails. It shares a view pool with the
 * other rows. Each bind builds a fresh inner adapter over that model's shorts, and a tap on a
 * thumbnail opens the short player. The player gets the ids of every short in the row plus the
 * tapped position.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.IndexItemHorizontalShortBinding
import com.belneza.kompas.official.databinding.IndexRecyclerviewWidgetBinding
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.bumptech.glide.Glide

/**
 * The row of short videos; a short opens the player at it, with the row's shorts to swipe through.
 */
internal class ShortListViewHolder(
    val fragment: IndexFragment,
    pool: RecyclerView.RecycledViewPool,
    val binding: IndexRecyclerviewWidgetBinding
) : IndexItemViewHolder(binding.root) {

    init {
        binding.rvWidget.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The pool passed in is shared with other holders, so the thumbnail views of one row can
        // be reused by another.
        binding.rvWidget.setRecycledViewPool(pool)
    }

    override fun bind(model: IndexItemUiModel) {
        // A model of any other type returns early and leaves whatever adapter the row already had.
        val list = model as? IndexItemUiModel.ShortList ?: return
        // A null list gives an empty row with no thumbnails.
        val shorts = list.short_list.orEmpty()
        binding.rvWidget.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = shorts.size

            // Every item uses the same view type, so any thumbnail view can take any position.
            override fun getItemViewType(position: Int) = IndexItemUiModel.ViewType.SHORT.intValue

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    IndexItemHorizontalShortBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The holder is bare, so its views are looked up again from itemView on each bind.
                val item = IndexItemHorizontalShortBinding.bind(holder.itemView)
                Glide.with(item.ivShort).load(shorts[position].thumb).into(item.ivShort)
                item.root.setOnClickListener {
                    try {
                        NavigationHelper.findNavController(fragment).navigate(R.id.navigateToShort, Bundle().apply {
                            // For example, with shorts a, b and c, tapping b sends ["a","b","c"]
                            // and index 1, so the player can swipe through the whole row.
                            putStringArray("listVideoId", shorts.map { it.videoId }.toTypedArray())
                            putInt("selectedVideoIndex", position)
                        })
                    } catch (e: Exception) {
                        // A navigation that fails, for example because the controller is missing
                        // or the destination is not reachable from here, is logged with its stack
                        // trace instead of crashing.
                        ErrorLogger2.logger.log(e.stackTraceToString())
                    }
                }
            }
        }
    }
}
