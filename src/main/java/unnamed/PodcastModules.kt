package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The podcast screens' definitions, as KoinModuleLoader's kind 18 registers them: the repositories,
 * one each for the app, a view model per screen, and the player's (one per activity).
 */
val podcastModule = module {
    single { VideoRepository() }
    viewModel { AudioIndexViewModel(get()) }
    single { PodcastRepository() }
    viewModel { (playlistId: String, playback: PlaybackViewModel) -> AudioPlaylistDetailViewModel(playlistId, get(), playback) }
    viewModel { PlaybackViewModel(androidApplication(), get(), get()) }
}
