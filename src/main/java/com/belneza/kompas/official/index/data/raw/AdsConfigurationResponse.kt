/*
 * Holds one nullable flag that Gson parses from the "is_tower_allowed" JSON key.
 */
package com.belneza.kompas.official.index.data.raw

import com.google.gson.annotations.SerializedName

data class AdsConfigurationResponse(
    @field:SerializedName("is_tower_allowed")
    val isTowerAllowed: Boolean?
)
