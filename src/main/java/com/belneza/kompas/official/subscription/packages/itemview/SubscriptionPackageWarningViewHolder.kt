/*
 * Shows the subscription warning row. An HTML string resource is parsed into the warning TextView.
 * Then the part from character 79 to the end is coloured, underlined and made to open customer
 * service through the fragment's utils when tapped.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import b3.PackageItem

import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.packages.SubscriptionPackageFragment
import com.belneza.kompas.official.util.ClickableMovementMethod

import ji.Log

class SubscriptionPackageWarningViewHolder(val fragment: SubscriptionPackageFragment, view: View) : SubscriptionPackageItemViewHolder(view) {
    override fun onBind(data: PackageItem) {
        (data as? PackageItem.Warning)?.let {
        }
        itemView.apply {
            val textHTML = resources.getString(R.string.subscription_warning)
            findViewById<TextView>(R.id.tvSubscriptionWarning).setText(HtmlCompat.fromHtml(textHTML, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
            // Text from offset 79 to the end is coloured and clickable
            val spans = SpannableString(findViewById<TextView>(R.id.tvSubscriptionWarning).text)
            // The rendered text must be at least 79 characters long, or setSpan throws
            // IndexOutOfBoundsException. The end is read from the TextView, so a longer resource
            // only widens the range.
            spans.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.blueKompas)),
                79, findViewById<TextView>(R.id.tvSubscriptionWarning).text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spans.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // requireContext throws IllegalStateException when the fragment is
                        // detached. That, and any failure in openCustomerService, is logged
                        // instead of crashing the tap.
                        try {
                            fragment.utils.openCustomerService(fragment.requireContext())
                        } catch (error: Exception) {
                        Log.e(error)
                        }
                    }

                    // Runs whenever the span is drawn. It forces an underline and the same blue as
                    // the colour span, overriding the link colour set by super.
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.isUnderlineText = true
                        textPaint.color = ContextCompat.getColor(context, R.color.blueKompas)
                    }
                }, 79, findViewById<TextView>(R.id.tvSubscriptionWarning).text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.tvSubscriptionWarning).text = spans
            // The TextView needs a movement method to pass taps on to the ClickableSpan.
            findViewById<TextView>(R.id.tvSubscriptionWarning).movementMethod = ClickableMovementMethod()
        }
    }
}
