package com.belneza.kompas.official.menu.pages.play.data

import unnamed.bq6

/**
 * campaign is non-null here, though getCampaign's callback accepts null.
 */
data class CampaignResponse(
    @bq6("status") val status: Boolean,
    @bq6("campaign") val campaign: Campaign
)
