/*
 * Binds the header above the search results: a count line with the keyword in bold, a chip group
 * that reports sort changes, and an action button. Both callbacks are looked up when the event
 * fires, so a null one simply ignores the event. The chips' checked state is not set from the
 * bound data here.
 */
package com.belneza.kompas.official.search.itemView

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.SearchItemFilterBinding
import com.belneza.kompas.official.search.data.SearchItemUiModel
import com.belneza.kompas.official.search.data.raw.SearchSortType

class SearchFilterViewHolder(
    private val binding: SearchItemFilterBinding
) : SearchItemViewHolder(binding.root) {
    var changeSortType :((sortType : String) -> Unit)? = null
    var onButtonClick : (()-> Unit)? = null
    override fun onBind(data: SearchItemUiModel){
        if (data is SearchItemUiModel.SearchFilter){
            val resultText = SpannableStringBuilder()
                .append("Ditemukan ${data.total} hasil dari pencarian ")
            // Show the keyword in bold after the result count
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The start is captured before appending, so the span covers exactly the keyword. With
            // an empty keyword, start equals the end and the span covers nothing.
            val start = resultText.length
            resultText.append(data.keyword)
            resultText.setSpan(boldSpan, start, resultText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.resultText.text = resultText
            // Only checkedChipId is examined, so a change that leaves no chip checked, or checks
            // some other chip, sends no sort type.
            binding.chipGroup.setOnCheckedStateChangeListener { group, _ ->
                if (group.checkedChipId == R.id.searchLatestButton){
                    changeSortType?.invoke(SearchSortType.LATEST.type)
                } else if (group.checkedChipId == R.id.searchRelevanceButton){
                    changeSortType?.invoke(SearchSortType.RELEVANCE.type)
                }
            }
            binding.actionButton.setOnClickListener {
                onButtonClick?.invoke()
            }
        }
    }
}
