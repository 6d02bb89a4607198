/*
 * Turns a parsed subscription response, made of a message and a list of package groups, into the
 * models the subscription screens display. toGroupsUiModel walks every group by position and
 * builds its header, product ids and package details for that same index. toMembershipUiModel
 * pairs each group with the amounts from toAmountsUiModel. Missing string fields become empty
 * strings through orEmpty. The methods that take an index read data[index] directly, so an index
 * outside the list throws.
 */
package com.belneza.kompas.official.subscription.packages.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import unnamed.Amount
import unnamed.Category

data class SubscriptionResponse(
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<SubscriptionPackage>
){
    /**
     * Returns null when the group's packages list is null. Each package's name fills price, and
     * its price fills priceInteger.
     */
    fun toAmountsUiModel(index: Int): List<Amount>? {
        return data[index].packages?.map { item ->
            Amount(
                price = item.name.orEmpty(),
                priceInteger = item.price.orEmpty(),
                productId = item.product_id.orEmpty(),
                benefits = item.benefit_description.orEmpty(),
            )
        }
    }

    /**
     * Builds one Categories per group, so two groups give two entries. Benefits come from the
     * first package only, and are null when packages is null or empty.
     */
    fun toGroupsUiModel(): List<SubscriptionItemUiModel.Categories> {
        return data.mapIndexed { index, item ->
            SubscriptionItemUiModel.Categories(
                groupID = item.groupID.orEmpty(),
                groupName = item.groupName.orEmpty(),
                groupBg = item.groupBg.orEmpty(),
                header = toHeaderUiModel(index),
                benefits = item.packages?.firstOrNull()?.benefit_description,
                packageIds = toPackageProductIds(item.packages).orEmpty(),
                packages = toPackagesItemUiModel(index)
            )
        }
    }

    /**
     * Reads data[index] once for each of the three fields.
     */
    fun toHeaderUiModel(index: Int): SubscriptionItemUiModel.Header {
        return SubscriptionItemUiModel.Header(
            title = data.get(index).title.orEmpty(),
            subtitle = data.get(index).desc.orEmpty(),
            icon = data.get(index).groupIcon.orEmpty(),
        )
    }

    /**
     * Gives one Category per group, with the group title as name, the group name as period, and
     * the amounts found at the same index.
     */
    fun toMembershipUiModel(): List<Category> {
        return data.mapIndexed { index, item ->
            Category(
                name = item.title.orEmpty(),
                period = item.groupName.orEmpty(),
                amounts = toAmountsUiModel(index)
            )
        }
    }

    /**
     * Product ids that are null are skipped. A null packages list gives null, which
     * toGroupsUiModel turns into an empty list.
     */
    fun toPackageProductIds(packages: List<Package>?): List<String>? {
        return packages?.mapNotNull { it.product_id }
    }

    /**
     * The two empty strings and the trailing null fill constructor parameters by position.
     * version_code is converted with toInt() and falls back to 0 when it is absent.
     */
    fun toPackagesItemUiModel(index: Int): List<SubscriptionItemUiModel.NewPackageDetail>? {
        return data[index].packages?.map { item ->
            SubscriptionItemUiModel.NewPackageDetail(
                productId = item.product_id.orEmpty(),
                name = item.name.orEmpty(),
                price = item.price.orEmpty(),
                billingPeriod = item.billingPeriod.orEmpty(),
                discount = item.discount.orEmpty(),
                "",
                "",
                isBestValue = item.label.orEmpty(),
                versionCode = item.version_code?.toInt() ?: 0,
                null,
            )
        }
    }
}
