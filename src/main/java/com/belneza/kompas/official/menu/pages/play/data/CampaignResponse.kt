/*
 * Gson wrapper pairing the response status flag with its campaign.
 */
package com.belneza.kompas.official.menu.pages.play.data

import com.google.gson.annotations.SerializedName


data class CampaignResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("campaign") val campaign: Campaign
)
