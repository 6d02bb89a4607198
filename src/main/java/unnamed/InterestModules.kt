package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The interests page's definitions, as KoinModuleLoader registers them: a view model per page. */
val interestModule = module {
    viewModel { ObInterestViewModel(InterestRepository(RestClient())) }
}
