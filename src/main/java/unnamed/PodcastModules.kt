package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The podcast screens' definitions, as KoinModuleLoader's kind 18 registers them: the repository,
 * one for the app, and a view model per screen.
 */
val podcastModule = module {
    single { VideoRepository() }
    viewModel { AudioIndexViewModel(get()) }
    viewModel { (playlistId: String) -> AudioPlaylistDetailViewModel(playlistId, get(), androidContext()) }
}
