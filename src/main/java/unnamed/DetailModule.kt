package unnamed

import com.belneza.kompas.official.DetailSharedViewModel
import com.belneza.kompas.official.detail.DetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

/** DependencyFactory's definition [id], as Koin's DSL takes it. */
@Suppress("UNCHECKED_CAST")
fun <T> made(id: Int) = DependencyFactory(id) as Definition<T>

/**
 * The article screen's definitions, as DependencyFactory builds them: a view model per article
 * (guid first, then the fragment, as the screen passes them) with new repositories each time (case 4),
 * and the view model the screen shares with the activity.
 */
val detailModule = module {
    viewModel<DetailViewModel>(definition = made(4))
    viewModel { DetailSharedViewModel() }
    // The activity's own view models, which ViewModelInitializer resolves (kinds 0 and 1), and the
    // ads fetcher and store the first takes (DependencyFactory's cases 20 to 22 and 3).
    single<AdsFetcher>(definition = made(20))
    single<RecentStore>(definition = made(21))
    viewModel<TerpopulerStore>(definition = made(22))
    viewModel<PlayerState>(definition = made(3))
}
