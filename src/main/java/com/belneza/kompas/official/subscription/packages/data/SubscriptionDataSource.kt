package com.belneza.kompas.official.subscription.packages.data

import unnamed.ApiCallFailureLogger

/**
 * Where the subscription screen's data comes from. Results arrive through the onSuccess or
 * onFailure callbacks, not through a return value.
 */
interface SubscriptionDataSource {
    /** The package categories, each with its header, benefits and packages. */
    fun getPackageData(
        onSuccess: (List<SubscriptionItemUiModel.Categories>?) -> Unit,
        onFailure: (ApiCallFailureLogger?) -> Unit
    )

    /** The signed-in subscriber's membership rows. */
    fun getMembershipData(
        onSuccess: (List<SubscriptionItemUiModel>?) -> Unit,
        onFailure: (ApiCallFailureLogger?) -> Unit
    )
}
