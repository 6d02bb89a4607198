package unnamed

import com.belneza.kompas.official.shorts.ShortListViewModel
import com.belneza.kompas.official.shorts.data.ShortDataSource
import com.belneza.kompas.official.shorts.data.ShortRepository
import com.belneza.kompas.official.trending.TrendingViewModel
import com.belneza.kompas.official.trending.data.TrendingDataSource
import com.belneza.kompas.official.trending.data.TrendingRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The most-read list's definitions, as KoinModuleLoader's kind 15 registers them: one data source
 * for the app, a view model per screen.
 */
val trendingModule = module {
    single<TrendingDataSource> { TrendingRepository() }
    viewModel { TrendingViewModel(get()) }
}

/**
 * The short videos' definitions: the list's and the player's sources, one for the app, and a view
 * model per screen.
 */
val shortModule = module {
    single<ShortDataSource> { ShortRepository() }
    viewModel { ShortListViewModel(get()) }
    single { ShortPlayerRepository() }
    viewModel { ShortViewModel(get()) }
}
