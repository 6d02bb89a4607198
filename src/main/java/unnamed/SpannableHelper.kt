/*
 * Turns a plain text into a SpannableString in which each listed phrase becomes a clickable span
 * that sends the given IndexFragment to "subscription" with an empty Bundle.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.belneza.kompas.official.index.IndexFragment
import android.os.Bundle

/**
 * Builds the ad note under a banner: each listed phrase in it opens the subscription packages.
 */
class SpannableHelper {
    internal fun createClickableText(fragment: IndexFragment, text: String, phrases: List<String>): SpannableString {
        val spannable = SpannableString(text)
        phrases.forEach { phrase ->
            val start = text.indexOf(phrase)
            // Only a phrase's first occurrence is marked, and a missing phrase (-1) is skipped; a
            // 9-character phrase at index 10 spans 10 to 19.
            if (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        fragment.navigateTo("subscription", Bundle())
                    }
                }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
