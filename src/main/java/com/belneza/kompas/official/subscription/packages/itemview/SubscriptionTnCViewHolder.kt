/*
 * Binds the terms-and-conditions row of the subscription list. onBind reads the "tncUrl" and
 * "csNumber" preferences, falling back to string resources, and writes the results onto the owning
 * SubscriptionFragment. It then fills two TextViews with text from AppUtils.highlightTerms,
 * passing each call the fragment, a string resource and a fixed phrase list. The fragment fields
 * are set first, so they already hold this bind's values when highlightTerms receives the
 * fragment.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.SubscriptionPackageItemTncBinding
import unnamed.AppUtils

class SubscriptionTnCViewHolder(val fragment: SubscriptionFragment, private val subscriptionPackageTnC: SubscriptionPackageItemTncBinding) : SubscriptionItemViewHolder(subscriptionPackageTnC.root) {

    val utils : AppUtils = AppUtils

    /**
     * Phrase list passed to highlightTerms with the TnC title string; the CS list below goes with
     * the report title.
     */
    private val listClickableSentence = arrayListOf("di sini.")
    private val listClickableSentenceCS = arrayListOf("Hubungi kami")

    /**
     * The cast accepts only SubscriptionItemUiModel.TnC. Any other subtype throws
     * ClassCastException, so the adapter must route only TnC items here.
     */
    override fun onBind(data: SubscriptionItemUiModel) {
        (data as SubscriptionItemUiModel.TnC).apply {

                //Pakai nilai tersimpan, atau string resource bila kosong
                val TNC_URL = if(AppPreferences.preferences.getString("tncUrl","").isNullOrEmpty()) {
                    itemView.context.resources.getString(com.belneza.kompas.official.R.string.membership_info_empty_tnc_url)
                } else {
                    AppPreferences.preferences.getString("tncUrl","").toString()
                }

            //Pakai nilai tersimpan, atau string resource bila kosong
            val CS_NUMBER = if(AppPreferences.preferences.getString("csNumber","").isNullOrEmpty()) {
                itemView.context.resources.getString(com.belneza.kompas.official.R.string.membership_info_cs_number)
            } else {
                AppPreferences.preferences.getString("csNumber","").toString()
            }
            fragment.tncUrl = TNC_URL
            fragment.csNumber = CS_NUMBER;


            subscriptionPackageTnC.apply {
                // Inside this apply the name resolves to the binding's TextView.
                // LinkMovementMethod lets clickable spans in its text respond to taps.
                subscriptionPackageTnC.movementMethod = LinkMovementMethod.getInstance()
                subscriptionPackageTnC.setText(utils.highlightTerms(fragment, root.resources.getString(R.string.subscription_tnc_title), listClickableSentence), TextView.BufferType.SPANNABLE)
                subscriptionPackageCS.movementMethod = LinkMovementMethod.getInstance()
                subscriptionPackageCS.setText(utils.highlightTerms(fragment, root.resources.getString(R.string.subscription_reportsubs_title), listClickableSentenceCS), TextView.BufferType.SPANNABLE)
            }
        }

    }
}
