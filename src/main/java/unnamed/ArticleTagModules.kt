package unnamed

import com.belneza.kompas.official.articletag.ArticleTagViewModel
import com.belneza.kompas.official.articletag.data.ArticleTagDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The tag page's definitions: one data source for the app, a view model per screen.
 */
val articleTagModule = module {
    single { ArticleTagDataSource() }
    viewModel { ArticleTagViewModel(get()) }
}

/**
 * The author page's definitions: one data source for the app, a view model per screen.
 */
val contributorModule = module {
    single { com.belneza.kompas.official.contributor.data.ContributorDataSource() }
    viewModel { com.belneza.kompas.official.contributor.ContributorViewModel(get()) }
}
