/*
 * Supplies the tutorial pages to the fragment's ViewPager2, one drawable per page in list order,
 * so the page count comes from imageList. Each page layout holds two ImageViews and a translucent
 * overlay view. Binding decides which ImageView gets the drawable and whether the overlay shows,
 * based only on the position.
 */
package com.belneza.kompas.official.onboarding.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R

class TutorialViewPagerAdapter(val fragment: ObTutorialFragment) : RecyclerView.Adapter<TutorialViewPagerAdapter.InitialViewHolder>() {

    private val imageList = listOf(
        R.drawable.ic_onboarding_tutorial_1,
        R.drawable.ic_onboarding_tutorial_2,
        R.drawable.ic_onboarding_tutorial_3,
        R.drawable.ic_onboarding_tutorial_4
    )

    override fun getItemCount() = imageList.size

    override fun onBindViewHolder(holder: InitialViewHolder, position: Int) {

        // Set visibility of the translucent background view
        if (position != 0 && position != imageList.size - 1) {
            holder.translucentBackground.visibility = View.VISIBLE
        } else {
            holder.translucentBackground.visibility = View.INVISIBLE
        }

        // Set image resource for the ViewHolder
        if (position == 0) {
            holder.firstOnboardingImage.visibility = View.VISIBLE
            holder.onboardingImage.visibility = View.GONE

            Glide.t(holder.itemView.context)
                .k(imageList[position])
                .H0(holder.firstOnboardingImage)
        } else {
            holder.firstOnboardingImage.visibility = View.GONE
            holder.onboardingImage.visibility = View.VISIBLE

            Glide.t(holder.itemView.context)
                .k(imageList[position])
                .H0(holder.onboardingImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InitialViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_item_tutorial, parent, false)
        return InitialViewHolder(view)
    }

    /**
     * Looks up the three views once per holder so that binding does no view searches.
     */
    class InitialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstOnboardingImage: ImageView = itemView.findViewById(R.id.firstOnboardingImage)
        val onboardingImage: ImageView = itemView.findViewById(R.id.onboardingImage)
        val translucentBackground: View = itemView.findViewById(R.id.translucentBackground)
    }
}
