package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The For You feed's view model, as DependencyFactory's case 7 builds a request holder (a RestClient
 * in a PendingRequest) and takes the local bookmark table from the scope.
 */
val forYouModule = module {
    viewModel<PageViewModel>(definition = made(7))
}
