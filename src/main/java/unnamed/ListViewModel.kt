package unnamed

import androidx.lifecycle.ViewModel

/** The campaign's view model of KoinModuleLoader's kind 19 (its CampaignViewModel), over [repository]. */
class ListViewModel(val repository: ListRepository) : ViewModel()
