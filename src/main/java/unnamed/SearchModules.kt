package unnamed

import androidx.room.Room
import com.belneza.kompas.official.database.SearchHistoryDatabase
import com.belneza.kompas.official.search.SearchViewModel
import com.belneza.kompas.official.search.data.SearchDataSource
import com.belneza.kompas.official.search.data.SearchRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The search screen's definitions, as KoinModuleLoader's kind 27 registers them: one data source,
 * the search history database and its DAO, for the app, and the screen's view model.
 */
val searchModule = module {
    single<SearchDataSource> { SearchRepository() }
    single { Room.databaseBuilder(androidContext(), SearchHistoryDatabase::class.java, "search_history_database").build() }
    single { get<SearchHistoryDatabase>().searchHistoryDao() }
    viewModel { SearchViewModel(get(), get()) }
}
