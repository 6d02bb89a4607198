/*
 * Shows one horizontal list of widget banners on the index screen. The init block gives the inner
 * RecyclerView a horizontal layout and the view pool passed in by the caller. Each call to bind
 * builds a fresh adapter over the model's widget list. Each banner loads its image with Glide and,
 * when tapped, hands its url to the fragment's handleLink.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.databinding.IndexItemHorizontalWidgetBinding
import com.belneza.kompas.official.databinding.IndexRecyclerviewWidgetBinding
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.bumptech.glide.Glide

/**
 * The row of widget banners (quizzes, campaigns); a banner's link goes through the screen's link
 * handling with origin "widget".
 */
internal class WidgetListViewHolder(
    val fragment: IndexFragment,
    pool: RecyclerView.RecycledViewPool,
    val binding: IndexRecyclerviewWidgetBinding
) : IndexItemViewHolder(binding.root) {

    init {
        binding.rvWidget.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The pool comes from the caller, so banner views can be recycled across every list given
        // the same pool.
        binding.rvWidget.setRecycledViewPool(pool)
    }

    override fun bind(model: IndexItemUiModel) {
        // Models of any other kind return early and leave the previous adapter in place.
        val list = model as? IndexItemUiModel.HorizontalWidgetList ?: return
        // A null widget list gives an adapter with zero items, so no banners show.
        val widgets = list.widgetList.orEmpty()
        binding.rvWidget.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = widgets.size

            // Every banner uses the same view type.
            override fun getItemViewType(position: Int) = IndexItemUiModel.ViewType.WIDGET.intValue

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    IndexItemHorizontalWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val widget = widgets[position]
                // The binding is rebuilt from itemView on each bind rather than being kept in the
                // holder.
                val item = IndexItemHorizontalWidgetBinding.bind(holder.itemView)
                Glide.with(item.ivWidget).load(widget.image).into(item.ivWidget)
                // A missing url is passed to handleLink as an empty string.
                item.root.setOnClickListener { fragment.handleLink("widget", widget.url.orEmpty()) }
            }
        }
    }
}
