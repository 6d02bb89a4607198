package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.VideoListItemBinding
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import android.widget.TextView

/**
 * The watch page's list, which stands in no file and is written from its callers (the watch page,
 * MultiClickListener's kinds 11 and 12): the video's own row first, its title, author and tags with
 * like, dislike, share and bookmark buttons (handed to [onActionClick] as "reaction" with its status,
 * "share" and "bookmark"; a tag as "tags", the videos tagged with it), then the videos
 * recommended beside it, a tap on one handed to [onItemClick] with its id and category.
 */
class VideoDetailAdapter(var onItemClick: ((Bundle) -> Unit)?) :
    ListAdapter<VideoDetailItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<VideoDetailItem>() {
        override fun areItemsTheSame(oldItem: VideoDetailItem, newItem: VideoDetailItem) = oldItem.code == newItem.code
        override fun areContentsTheSame(oldItem: VideoDetailItem, newItem: VideoDetailItem) = oldItem == newItem
    }) {

    var onActionClick: ((String, Bundle) -> Unit)? = null

    /** Whether the video shown is bookmarked: its bookmark button reads "Tersimpan". */
    var saved = false

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) object : RecyclerView.ViewHolder(inflater.inflate(R.layout.video_detail_top_item, parent, false)) {}
        else VideoRowAdapter.VideoRowHolder(VideoListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is VideoRowAdapter.VideoRowHolder) {
            holder.binding.videoListItemTitle.text = item.title
            holder.binding.videoListItemDescription.text = item.author
            Glide.with(holder.binding.videoListItemThumbnail).load(item.thumbnail).placeholder(R.drawable.big_logo_kompascom)
                .into(holder.binding.videoListItemThumbnail)
            holder.binding.videoListItemRoot.setOnClickListener {
                onItemClick?.invoke(Bundle().apply {
                    putString("video_id", item.code)
                    putString("category", item.category)
                })
            }
            return
        }
        val view = holder.itemView
        view.findViewById<TextView>(R.id.video_detail_title)!!.text = item.title
        view.findViewById<TextView>(R.id.video_detail_author)!!.text = item.author
        view.findViewById<ChipGroup>(R.id.video_detail_tags)!!.apply {
            removeAllViews()
            item.tags.forEach { tag ->
                addView(Chip(context).apply {
                    text = "#$tag"
                    // Type 1 marks a tag-based list.
                    setOnClickListener { onActionClick?.invoke("tags", Bundle().apply { putString("tags", tag); putInt("video_list_type", 1) }) }
                })
            }
        }
        // A like sends status true, a dislike false.
        view.findViewById<MaterialButton>(R.id.video_detail_like)!!.setOnClickListener { onActionClick?.invoke("reaction", Bundle().apply { putBoolean("status", true) }) }
        view.findViewById<MaterialButton>(R.id.video_detail_dislike)!!.setOnClickListener { onActionClick?.invoke("reaction", Bundle().apply { putBoolean("status", false) }) }
        view.findViewById<MaterialButton>(R.id.video_detail_share)!!.setOnClickListener { onActionClick?.invoke("share", Bundle()) }
        view.findViewById<MaterialButton>(R.id.video_detail_bookmark)!!.apply {
            setText(if (saved) R.string.video_detail_saved else R.string.video_detail_save)
            setOnClickListener { onActionClick?.invoke("bookmark", Bundle()) }
        }
    }
}
