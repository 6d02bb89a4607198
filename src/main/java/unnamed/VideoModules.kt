package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The video screens' view model, one per screen (ViewModelFactory's kinds 18 and 19 resolve it from each fragment's store). */
val videoModule = module {
    viewModel { VideoViewModel(RestClient()) }
}
