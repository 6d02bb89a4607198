/*
 * Fills the author card of a special article with the author's name, an optional job title, an
 * HTML profile and a round photo. The job title doubles as a toggle: tapping it shows or hides the
 * profile and swaps its trailing arrow icon.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.text.Html
import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.databinding.DetailItemAuthorInfoBinding

class DetailItemAuthorViewHolder(private val viewBinding: DetailItemAuthorInfoBinding) : DetailViewHolder(viewBinding.root) {

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.SpecialArticleAuthorInfo) {
            viewBinding.apply {
                authorName.text = data.name

                // A null or empty job title sets the view to GONE, so it takes no space and its
                // tap toggle can't be reached.
                if (!data.jobtitle.isNullOrEmpty()) {
                    jobTitle.text = data.jobtitle
                    jobTitle.visibility = View.VISIBLE
                } else {
                    jobTitle.visibility = View.GONE
                }

                // Legacy mode renders the profile's HTML tags as styled text instead of showing
                // them literally.
                profile.text = Html.fromHtml(data.profile.toString(), Html.FROM_HTML_MODE_LEGACY)

                // Toggles the profile text and the arrow icon
                jobTitle.setOnClickListener {
                    // Any state other than GONE, including INVISIBLE, counts as shown, so the
                    // first tap hides the profile.
                    if (profile.visibility != View.GONE) {
                        profile.visibility = View.GONE
                        jobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    } else {
                        profile.visibility = View.VISIBLE
                        jobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    }
                }

                // The photo is center-cropped and then cut to a circle. The user drawable shows
                // until the image loads.
                Glide.with(root.context)
                    .load(data.thumb)
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.user)
                    .into(authorPhoto)
            }
        }
    }

    /**
     * Nothing is released here. The next bind overwrites every field and resets the click
     * listener.
     */
    override fun onRecycled() {

    }
}
