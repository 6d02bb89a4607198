/*
 * Binds the warning row. The subscription_warning resource is parsed as HTML and copied into a
 * SpannableString. From offset 79 to the end, that copy gets a red colour span and a ClickableSpan
 * that opens subscription settings through the fragment's utils. The spanned copy then replaces
 * the text, and LinkMovementMethod routes taps to the span.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import android.text.method.LinkMovementMethod
import com.belneza.kompas.official.databinding.SubscriptionPackageItemWarningBinding
import unnamed.ErrorLogger2

class SubscriptionWarningViewHolder(private val fragment: SubscriptionFragment, private val viewBind: SubscriptionPackageItemWarningBinding) : SubscriptionItemViewHolder(viewBind.root) {

    override fun onBind(data: SubscriptionItemUiModel) {
        viewBind.apply {
            val text = root.resources.getString(R.string.subscription_warning)
            subscriptionWarning.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
            // Offsets below count characters of this rendered text, not of the HTML source, so
            // tags in the resource do not move position 79.
            val spanStringSubscriptionWarning = SpannableString(subscriptionWarning.text)
            //Merubah warna text mulai karakter ke-79 sampai akhir dan membuatnya bisa diklik

            val clickableSpanSubscriptionWarning = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        // requireContext throws if the fragment is detached. That exception is
                        // caught here, along with any from openSubscriptionSettings.
                        fragment.utils.openSubscriptionSettings(fragment.requireContext())
                    } catch (e: Exception) {
                        ErrorLogger2.log()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super sets the paint's default link colour and underline; the lines after it
                    // replace the colour with colorRed.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = viewBind.root.context.getColor(R.color.colorRed)
                }
            }


            // Precondition: the rendered warning must be at least 79 characters long, because
            // setSpan rejects a start past the text length.
            spanStringSubscriptionWarning.setSpan(ForegroundColorSpan(fragment.requireContext().getColor(R.color.colorRed)), 79, subscriptionWarning.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStringSubscriptionWarning.setSpan(clickableSpanSubscriptionWarning, 79, subscriptionWarning.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            subscriptionWarning.text = spanStringSubscriptionWarning
            subscriptionWarning.movementMethod = LinkMovementMethod()
        }
    }
}
