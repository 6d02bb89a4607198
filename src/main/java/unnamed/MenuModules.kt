package unnamed

import com.belneza.kompas.official.menu.MenuViewModel
import com.belneza.kompas.official.menu.data.MenuDataSource
import com.belneza.kompas.official.menu.data.MenuRepository
import com.belneza.kompas.official.menu.pages.article.ArticleListViewModel
import com.belneza.kompas.official.menu.pages.article.data.ArticleListRepository
import com.belneza.kompas.official.menu.pages.kolom.KolomListViewModel
import com.belneza.kompas.official.menu.pages.kolom.data.KolomListDataSource
import com.belneza.kompas.official.menu.pages.kolom.data.KolomListRepository
import com.belneza.kompas.official.menu.pages.play.PlayViewModel
import com.belneza.kompas.official.menu.pages.play.data.PlayDataSource
import com.belneza.kompas.official.menu.pages.play.data.PlayRepository
import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListViewModel
import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data.ToPilSubListRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The section menu's definitions, as KoinModuleLoader's kinds 16 and 14 (the e-paper download) register them: the data sources
 * for the app, a view model per screen; a channel's list gets its channel as the screen's parameter.
 */
val menuModule = module {
    single<MenuDataSource> { MenuRepository() }
    single<KolomListDataSource> { KolomListRepository() }
    single<PlayDataSource> { PlayRepository() }
    single<ReaderDataSource> { RestClient().readerApi!! }
    viewModel { MenuViewModel(get()) }
    viewModel { ReaderStateHolder(EPaperRepository(androidContext(), get())) }
    viewModel { KolomListViewModel(get()) }
    viewModel { PlayViewModel(get()) }
    viewModel { ToPilSubListViewModel(ToPilSubListRepository()) }
    viewModel { (channel: String) -> ArticleListViewModel(ArticleListRepository(channel)) }
}
