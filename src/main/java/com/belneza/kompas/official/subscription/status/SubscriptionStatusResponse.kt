/*
 * Gson model of the subscription-status reply, whose DataSubscription list is converted into
 * Membership UI models.
 */
package com.belneza.kompas.official.subscription.status

import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel.Membership
import unnamed.AppPreferences
import com.google.gson.annotations.SerializedName

data class SubscriptionStatusResponse(
        @SerializedName("status")
        val status: Boolean,

        @SerializedName("data")
        val subscriptionList: List<DataSubscription>,

        @SerializedName("message")
        val message: String
) {
    fun toMembershipUiModel(): List<Membership> {
        // mapNotNull drops entries that lack any of the five required fields; for example, three
        // entries where one has a null payment_source yield two Memberships.
        return subscriptionList.mapNotNull {
            var dataMembership: Membership? = null
            it.run {
                if (package_name != null && created_date != null && expired_date != null && order_id_kcm != null && payment_source != null) {
                    // The name comes from the stored user rather than the entry, so every
                    // Membership gets the same name.
                    val name = AppPreferences.user?.firstName +" " + AppPreferences.user?.lastName
                    dataMembership = Membership(order_id_kcm, name,"",package_name, created_date,expired_date, payment_source)
                }
            }
            dataMembership
        }
    }
}
