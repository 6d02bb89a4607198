package com.belneza.kompas.official.events.index

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.databinding.EventPagerItemBinding
import com.belneza.kompas.official.events.index.data.EventItemUiModel

/**
 * ViewPager adapter for banner items. A null list behaves as an empty pager.
 */
class EventImageAdapter(
    val fragment: EventFragment,
    private val context: Context,
    private val listImage: List<EventItemUiModel.BannerEventItem>?,
) :
    PagerAdapter() {

    var onClick: (() -> Unit)? = null

    override fun getCount(): Int {
        return listImage?.size ?: 0
    }

    /**
     * The page key is the root LinearLayout returned by instantiateItem, so both casts assume that
     * root type.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === (`object` as LinearLayout)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated detached because PagerAdapter requires instantiateItem to add the page to the
        // container itself.
        val binding = EventPagerItemBinding.inflate(LayoutInflater.from(context), container, false)
        val view = binding.root
        Glide
            .with(context)
            .load(listImage?.get(position)?.image)
            .downsample(DownsampleStrategy.CENTER_OUTSIDE)
            .transform(CenterCrop(), RoundedCorners(10))
            .into(binding.eventImageView)
        container.addView(view)
        view.setOnClickListener {
            val bundle = Bundle()
            // A null item value is stored as a null id.
            bundle.putString("id", listImage?.get(position)?.value)
            bundle.putString("clickedFrom", "headline")
            fragment.navigateTo("event_detail", bundle)
        }
        return view
    }

}
