/*
 * Fills one article row from an Article item: the channel, the title with HTML stripped, a date
 * formatted against the fragment's resources, the description and a Glide-loaded image. Tapping
 * the row or its view-detail control calls the fragment's openDetail with the article's url.
 */
package com.belneza.kompas.official.dailytopstories.itemView

import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.R
import com.belneza.kompas.official.dailytopstories.DailyTopStoriesFragment
import com.belneza.kompas.official.databinding.DailyTopStoriesArticleItemBinding
import com.belneza.kompas.official.util.DateFormatter
import com.belneza.kompas.official.util.TextFormatter

class DailyTopStoriesArticleViewHolder(
    private val fragment: DailyTopStoriesFragment,
    private val binding: DailyTopStoriesArticleItemBinding
    ) : DailyTopStoriesItemViewHolder(binding.root) {

    var onArticleClick: ((url: String) -> Unit)? = null
    var onOverflowClick: ((id: String, title: String, thumbnail: String, count: Long, author: String, url: String) -> Unit)? = null

    /**
     * One formatter per holder, reused on every bind.
     */
    private var utils: DateFormatter = DateFormatter()

    override fun onBind(data: DailyTopStoriesItem) {
        // Any other item type leaves the row as it was last bound.
        if (data is DailyTopStoriesItem.Article) {
            binding.apply {
                dailyTopStoriesBigChannel.text = data.channelName
                dailyTopStoriesBigTitle.text = TextFormatter.stripHtml(data.title)
                dailyTopStoriesDate.text = utils.format(fragment.resources, data.createdAt)
                dailyTopStoriesDescription.text = data.description

                // Cropping runs before rounding so the 10-pixel corners are cut on the cropped
                // image; the placeholder shows until the load finishes.
                Glide.with(root.context)
                    .load(data.imageUrl)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(dailyTopStoriesBigImage)

                // Listeners are set again on each bind so a recycled row opens the url of the item
                // now bound, not an earlier one.
                itemView.setOnClickListener {
                    fragment.openDetail(data.url)
                }
                dailyTopStoriesViewDetail.setOnClickListener {
                    fragment.openDetail(data.url)
                }
            }
        }
    }
}
