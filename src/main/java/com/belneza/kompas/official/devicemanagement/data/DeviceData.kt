/*
 * Holds one device record as Gson reads it from JSON, with each property bound to a snake_case
 * key, and is Parcelable so it can travel in a Bundle or Intent.
 */
package com.belneza.kompas.official.devicemanagement.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * The Parcelize plugin needs every property type, including Feature inside the feature list, to be
 * one it can write to a Parcel.
 */
@Parcelize
data class DeviceData(
    @SerializedName("id") val id: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("user_agent") val userAgent: String,
    @SerializedName("type") val type: String,
    @SerializedName("os") val os: String,
    @SerializedName("browser") val browser: String,
    @SerializedName("current") val current: Int,
    @SerializedName("feature") val feature: List<Feature>
) : Parcelable
