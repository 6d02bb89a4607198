package com.belneza.kompas.official.index.data.raw

import unnamed.bq6

/**
 * isTowerAllowed stays nullable, so a missing key differs from false.
 */
data class AdsConfigurationResponse(
    @field:bq6("is_tower_allowed")
    val isTowerAllowed: Boolean?
)
