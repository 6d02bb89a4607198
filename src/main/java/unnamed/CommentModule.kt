package unnamed

import com.belneza.kompas.official.detail.data.DetailCommentListDataSource
import com.belneza.kompas.official.detail.data.DetailCommentListRepository
import com.belneza.kompas.official.detail.data.DetailRepository
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The comment sheet's definitions in the app's dependency module: one comment data source, and a
 * view model built from the sheet (parameter 0) and the article guid (parameter 1).
 */
val commentModule = module {
    single<DetailCommentListDataSource> { DetailCommentListRepository() }
    viewModel { params -> DetailCommentListViewModel(params[0], DetailRepository(params[1]), get()) }
}
