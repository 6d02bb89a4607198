package com.belneza.kompas.official.subscription.packages.data.raw

import com.google.gson.annotations.SerializedName

/**
 * One group of subscription packages (v2/v3 package replies). Any field may be missing.
 */
data class SubscriptionPackage(
    @SerializedName("group_id") val groupID: String?,
    @SerializedName("group_name") val groupName: String?,
    @SerializedName("group_bg") val groupBg: String?,
    @SerializedName("group_icon") val groupIcon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("packages") val packages: List<Package>?
)
