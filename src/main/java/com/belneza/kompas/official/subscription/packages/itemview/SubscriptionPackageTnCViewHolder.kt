/*
 * Builds the terms-and-conditions row. Each bind hands the item's terms URL and customer-service
 * number to the fragment, then fills two TextViews. Each TextView gets text from getClickableText,
 * built from the fragment, a string resource and a list of phrases.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import b3.PackageItem

import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.packages.SubscriptionPackageFragment
import com.belneza.kompas.official.util.PackageUtils

class SubscriptionPackageTnCViewHolder(val fragment: SubscriptionPackageFragment, view: View) : SubscriptionPackageItemViewHolder(view) {

    /**
     * The phrase list that is given to getClickableText together with the terms string.
     */
    private val listClickableSentence = arrayListOf("di sini.")

    /**
     * The phrase list that is given together with the report-subscription string.
     */
    private val listClickableSentenceCS = arrayListOf("Hubungi kami")

    val utils = PackageUtils()

    override fun onBind(data: PackageItem) {
        // Any other PackageItem type throws ClassCastException here.
        data as PackageItem.TnC
        itemView.apply {
            // These are set before the text is built, so the fragment holds the values of the most
            // recently bound TnC item.
            fragment.setTncUrl(data.tncUrl)
            fragment.setCsNumber(data.csNumber)

            // LinkMovementMethod passes taps on to clickable spans; without it the spans would not
            // react to taps.
            findViewById<TextView>(R.id.tvSubscriptionTnc).movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.tvSubscriptionTnc).setText(
                utils.getClickableText(
                     fragment,
                    resources.getString(R.string.subscription_tnc_title),
                    listClickableSentence
                ), TextView.BufferType.SPANNABLE
            )

            findViewById<TextView>(R.id.tvSubscriptionReportSubs).movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.tvSubscriptionReportSubs).setText(
                utils.getClickableText(
                     fragment,
                    resources.getString(R.string.subscription_reportsubs_title),
                    listClickableSentenceCS
                ), TextView.BufferType.SPANNABLE
            )
        }
    }
}
