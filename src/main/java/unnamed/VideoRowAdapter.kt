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

/**
 * The video rows of the index and list screens: the video row role of the merged VideoListAdapter
 * (its other rows are the search screen's), written here while that class can't compile. A tap
 * hands [onItemClick] the video's id and category, the extras the watch page reads.
 */
class VideoRowAdapter(private val onItemClick: (Bundle) -> Unit) :
    ListAdapter<VideoDetailItem, VideoRowAdapter.VideoRowHolder>(object : DiffUtil.ItemCallback<VideoDetailItem>() {
        override fun areItemsTheSame(oldItem: VideoDetailItem, newItem: VideoDetailItem) = oldItem.code == newItem.code
        override fun areContentsTheSame(oldItem: VideoDetailItem, newItem: VideoDetailItem) = oldItem == newItem
    }) {

    class VideoRowHolder(val binding: VideoListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoRowHolder(VideoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VideoRowHolder, position: Int) {
        val item = getItem(position)
        holder.binding.videoListItemTitle.text = item.title
        holder.binding.videoListItemDescription.text = item.author
        Glide.with(holder.binding.videoListItemThumbnail).load(item.thumbnail).placeholder(R.drawable.big_logo_kompascom)
            .into(holder.binding.videoListItemThumbnail)
        holder.binding.videoListItemRoot.setOnClickListener {
            onItemClick(Bundle().apply {
                putString("video_id", item.code)
                putString("category", item.category)
            })
        }
    }
}
