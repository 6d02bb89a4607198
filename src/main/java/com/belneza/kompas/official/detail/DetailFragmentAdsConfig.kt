package com.belneza.kompas.official.detail

import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// Suspends until the shared view model's ads configuration yields a value.
internal suspend fun DetailFragment.loadAdsConfig() : AdsConfigurationResponse? {
    // Callers must handle a null configuration in the result.
    return sharedViewModel.adsConfiguration.filterNotNull().first()
}
