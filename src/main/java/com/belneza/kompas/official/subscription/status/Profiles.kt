/*
 * Gson model of the "profile" object. Gson does not enforce Kotlin's non-null types, so a missing
 * key still leaves null in these fields.
 */
package com.belneza.kompas.official.subscription.status

import com.google.gson.annotations.SerializedName

data class Profiles(
        @SerializedName("id")
        val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("email")
        val email: String,

        @SerializedName("phone")
        val phone: String,

        @SerializedName("is_banned")
        val is_banned: Int,

        @SerializedName("mykompas_id")
        val mykompas_id: String,

        @SerializedName("old_mykompas_id")
        val old_mykompas_id: String
)
