/*
 * Gson model pairing an integer status with a Profiles record, keyed by JSON names.
 */
package com.belneza.kompas.official.subscription.status

import com.google.gson.annotations.SerializedName

data class CheckUserIdResponse(
        @SerializedName("status")
        val status: Int,

        @SerializedName("profile")
        val profile: Profiles,
)
