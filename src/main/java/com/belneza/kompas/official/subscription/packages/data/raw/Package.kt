package com.belneza.kompas.official.subscription.packages.data.raw

import com.google.gson.annotations.SerializedName

/**
 * One purchasable package of a group; product_id is its store product. Any field may be missing.
 */
data class Package(
    @SerializedName("product_id") val product_id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("billing_period") val billingPeriod: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("version_code") val version_code: String?,
    @SerializedName("benefit_description") val benefit_description: List<String>?
)
