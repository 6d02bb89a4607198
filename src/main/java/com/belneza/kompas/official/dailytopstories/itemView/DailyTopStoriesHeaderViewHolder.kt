/*
 * Sets the header greeting from AppPreferences rather than from the bound item: a named greeting
 * when logged in, a default one otherwise.
 */
package com.belneza.kompas.official.dailytopstories.itemView

import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesItem
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.DailyTopStoriesHeaderItemBinding
import com.belneza.kompas.official.util.TextFormatter
import unnamed.AppPreferences

class DailyTopStoriesHeaderViewHolder(
    private val binding: DailyTopStoriesHeaderItemBinding
) : DailyTopStoriesItemViewHolder(binding.root) {
    override fun onBind(data: DailyTopStoriesItem) {
        binding.apply {
            if (AppPreferences.isLoggedIn) {
                // First and last name are joined with one space, capitalized by TextFormatter,
                // then placed into the text_named_splash_hi format string.
                username.text = root.resources.getString(R.string.text_named_splash_hi, TextFormatter.capitalize("${AppPreferences.user?.firstName} ${AppPreferences.user?.lastName}"))
            } else {
                username.text = root.resources.getString(R.string.text_default_splash_hi)
            }
        }
    }
}
