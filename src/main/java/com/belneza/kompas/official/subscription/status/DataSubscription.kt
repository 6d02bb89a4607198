/*
 * Gson model of one subscription entry, with every field nullable so that absent JSON keys stay
 * null. SubscriptionStatusResponse.toMembershipUiModel turns an entry into a Membership only when
 * package_name, created_date, expired_date, order_id_kcm and payment_source are all non-null.
 */
package com.belneza.kompas.official.subscription.status

import com.google.gson.annotations.SerializedName

data class DataSubscription(
        @SerializedName("order_id_kcm")
        val order_id_kcm: String?,

        @SerializedName("package_name")
        val package_name: String?,

        @SerializedName("user_id")
        val user_id: String?,

        @SerializedName("product_id")
        val product_id: String?,

        @SerializedName("expired_date")
        val expired_date: String?,

        @SerializedName("created_date")
        val created_date: String?,

        @SerializedName("benefit")
        val benefit: String?,

        @SerializedName("last_billing_status")
        val last_billing_status: String?,

        @SerializedName("payment_source")
        val payment_source: String?,
)
