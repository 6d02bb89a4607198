package unnamed

import com.belneza.kompas.official.search.data.SearchRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The video screens' view models, one per screen (ViewModelFactory's kinds 18 and 19 resolve the
 * list's from each fragment's store), and the watch page's (ViewModelInitializer's kinds 0 and 1).
 */
val videoModule = module {
    viewModel { PagedSearchModel(SearchRepository(), RemoteSource(RestClient())) }
    viewModel { VideoDetailViewModel(RestClient()) }
    viewModel { BookmarkStatusViewModel() }
}
