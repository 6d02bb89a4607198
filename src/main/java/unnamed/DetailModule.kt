package unnamed

import com.belneza.kompas.official.DetailSharedViewModel
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.DetailViewModel
import com.belneza.kompas.official.detail.data.ArticleInteractionRepository
import com.belneza.kompas.official.detail.data.DetailCommentListRepository
import com.belneza.kompas.official.detail.data.DetailLatestRepository
import com.belneza.kompas.official.detail.data.DetailRecommendationRepository
import com.belneza.kompas.official.detail.data.DetailRepository
import com.belneza.kompas.official.menu.pages.play.data.PlayRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The article screen's definitions, as DependencyFactory builds them: a view model per article
 * (guid first, then the fragment, as the screen passes them) with new repositories each time, and
 * the view model the screen shares with the activity.
 */
val detailModule = module {
    viewModel { (guid: String, fragment: DetailFragment) ->
        DetailViewModel(
            fragment, guid, PlayRepository(), DetailRepository(guid), DetailRecommendationRepository(),
            DetailLatestRepository(), DetailCommentListRepository(), ArticleInteractionRepository(guid), get()
        )
    }
    viewModel { DetailSharedViewModel() }
    // The activity's own view models, which ViewModelInitializer resolves (kinds 0 and 1).
    viewModel { TerpopulerStore() }
    viewModel { PlayerState() }
}
