package unnamed

import com.belneza.kompas.official.detail.data.DetailCommentListDataSource
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The comment sheet's definitions in the app's dependency module (DependencyFactory's cases 0 and 6):
 * one comment data source, and a view model built from the sheet (parameter 0) and the article
 * guid (parameter 1).
 */
val commentModule = module {
    single<DetailCommentListDataSource>(definition = made(0))
    viewModel<DetailCommentListViewModel>(definition = made(6))
}
