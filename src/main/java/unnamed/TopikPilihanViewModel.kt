package unnamed

import androidx.lifecycle.ViewModel

/** The newer topics screen's view model ([ViewModelFactory] kind 17); that screen is still out. */
class TopikPilihanViewModel : ViewModel()
