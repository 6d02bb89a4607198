/*
 * Fills the membership detail rows from a Membership item, plus the user's email from preferences.
 * It rewrites two timestamps into a display form and opens subscription settings on tap. The safe
 * cast gives null for other item types, so fields fall back to null text.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import com.belneza.kompas.official.databinding.SubscriptionPackageItemMembershipBinding
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.formatDisplay

class SubscriptionMembershipViewHolder(
    val fragment: SubscriptionFragment,
    private val subscriptionPackageMembership: SubscriptionPackageItemMembershipBinding
) : SubscriptionItemViewHolder(subscriptionPackageMembership.root) {

    /**
     * Parses timestamps written as year-month-day followed by hour:minute:second, using the
     * English locale.
     */
    val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    /**
     * Formats dates as day, abbreviated month name and year, using the Indonesian locale for month
     * names.
     */
    private val output = SimpleDateFormat("dd MMM yyyy", Locale("id", "ID"))
    val utils = AppUtils

    override fun onBind(data: SubscriptionItemUiModel) {
        val rawMembership = data as? SubscriptionItemUiModel.Membership
        subscriptionPackageMembership.apply {
            valueMembershipOrderId.text = rawMembership?.order_id
            // When the item or its name is null, toString() yields the text "null", which is then
            // passed to formatDisplay.
            valueMembershipName.text = formatDisplay(rawMembership?.name.toString())
            valueMembershipEmail.text = AppPreferences.user?.email
            valueMembershipPackage.text = rawMembership?.package_name
            // A null date becomes the text "null" through the template. SimpleDateFormat.parse
            // throws ParseException on it, and that exception propagates out of onBind.
            val date = input.parse("${rawMembership?.subscription_date}")
            val endDate = input.parse("${rawMembership?.subscription_end_date}")
            valueMembershipSubscriptionDate.text = output.format(date)
            valueMembershipSubscriptionEndDate.text = output.format(endDate)
            valueMembershipPaymentMethod.text = formatDisplay(rawMembership?.pay_method.toString())
            // requireContext throws when the fragment is detached. That exception is caught
            // together with any failure to open settings, and is logged.
            titleMembershipSettings.setOnClickListener {
                try {
                    utils.openSubscriptionSettings(fragment.requireContext())
                } catch (e: Exception) {
                    AppLogger.logError()
                }
            }
        }
    }
}
