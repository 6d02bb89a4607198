package unnamed

import com.belneza.kompas.official.database.InteractionDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The reaction and bookmark definitions, as KoinModuleLoader's last kind registers them (DependencyFactory's
 * cases 23 to 27): the
 * reaction requester, the interaction database and its DAO, the local bookmark table, the
 * article screen's interaction view model and the bookmark and like list's view model.
 */
val interactionModule = module {
    single<ContentRequester>(definition = made(23))
    single<InteractionDatabase>(definition = made(24))
    single<ReactionDao>(definition = made(25))
    single<BookmarkDatabase>(definition = made(26))
    single { EventTracker.instance }
    viewModel { ArticleInteractionViewModel(get(), get(), get()) }
    viewModel<BookmarkViewModel>(definition = made(27))
}
