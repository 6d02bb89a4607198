package unnamed

import androidx.room.Room
import com.belneza.kompas.official.database.InteractionDatabase
import com.belneza.kompas.official.database.Migration1To2
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The reaction and bookmark definitions, as KoinModuleLoader's last kind registers them: the
 * reaction requester, the interaction database and its DAO, the local bookmark table, the
 * article screen's interaction view model and the bookmark and like list's view model.
 */
val interactionModule = module {
    single { ContentRequester().apply { service = RestClient() } }
    single { Room.databaseBuilder(androidContext(), InteractionDatabase::class.java, "interaction_database").addMigrations(Migration1To2()).build() }
    single { get<InteractionDatabase>().reactionDao() }
    single { BookmarkDatabase.getInstance(androidContext()) }
    viewModel { ArticleInteractionViewModel(get(), get(), get()) }
    viewModel { BookmarkViewModel(get(), get(), EventTracker.instance) }
}
