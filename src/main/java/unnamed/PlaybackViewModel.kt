package unnamed

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belneza.kompas.official.audio.detail.PlaybackService
import java.util.Collections
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the playback UI state and owns a MediaController2 that is connected to PlaybackService for
 * the lifetime of this view model.
 */
class PlaybackViewModel(
    application: Application,
    val repository: PodcastRepository,
    val episodeCache: VideoRepository
) : BaseViewModel() {

    val eventChannel = Channel<AudioDetailEvent>()
    val eventFlow = EventFlow(eventChannel)

    /**
     * Starts empty and not playing; playEpisode fills in the episode fields once a controller
     * exists.
     */
    val playerState = MutableStateFlow(
        Playback(
            id = "",
            title = "",
            description = "",
            date = "",
            playlistRefId = "",
            playlistTitle = "",
            logoLight = "",
            artUrl = "",
            duration = 0L,
            position = 0L,
            speed = 1f,
            isPlaying = false,
            isPlaylist = true,
            isLoading = false,
            isWpai = false,
            isCompleted = false
        )
    )
    val playerStateHolder = FlowHolder(playerState)

    var controllerFuture: MediaControllerFuture? = null
    var controller: MediaController2? = null
    val mainHandler = Handler(Looper.getMainLooper())
    var isStarted = false
    var pendingEpisode: Video? = null
    var scopeJob: ExceptionHandlingJob? = null
    var isBound = false
    var playWholeList = false
    var bindCount = 0

    val progressRunnable = ProgressUpdater(this, 4)

    /**
     * Builds the controller, posts its connection task to the application looper, and hands the
     * future to SwitchingRunnable on the main thread.
     */
    init {
        val appContext = application.applicationContext
        val expectedServiceComponent = ComponentName(appContext, PlaybackService::class.java);
        val mediaControllerBuilder = ControllerToken(appContext, expectedServiceComponent);
        val connectionHints: Bundle = Bundle.EMPTY;
        val addToPlaylistHandler = AppCallbackHelper(17);
        val applicationLooper = ExoUtil.currentOrMainLooper();
        val controllerFuture = MediaControllerFuture(applicationLooper);
        // The LazyLoader is built only when the builder reports legacy; otherwise the controller
        // gets null here.
        val connectionHints2 =
            if (mediaControllerBuilder.impl.isLegacy()) {
                val contextLoader: ContextLoader = ContextLoader(appContext);
                val loaderProxy = LoaderProxy(contextLoader);
                val browserServiceConnection = LazyLoader(loaderProxy);
                browserServiceConnection;
            } else null;

        val mediaControllerImpl: MediaController2 =
            MediaController2(
                appContext,
                mediaControllerBuilder,
                connectionHints,
                addToPlaylistHandler,
                applicationLooper,
                controllerFuture,
                connectionHints2
            );
        ExoUtil.postOrRun(
            Handler(applicationLooper),
            ControllerTask(controllerFuture, mediaControllerImpl, 0)
        );
        this.controllerFuture = controllerFuture
        controllerFuture.addListener(
            SwitchingRunnable(11, controllerFuture, this),
            if (Build.VERSION.SDK_INT >= 28) ContextExecutors.mainExecutor(appContext) else (HandlerExecutor(
                Handler(appContext.mainLooper),
                1
            ) as Executor)
        )
    }

    fun loadUrl(url: String, fileUrl: String?) {
        // isWpai is true only when fileUrl is exactly "wpai".
        playerState.update { it.copy(isWpai = fileUrl == "wpai") }
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, FetchAudioDetailCoroutine(this, url, fileUrl, null, 1), 3)
    }

    fun playFromUrl(url: String) {
        // A cached episode plays at once with isWpai cleared; otherwise the detail is fetched
        // through loadUrl.
        val cached = episodeCache.findVideoById(url)
        if (cached != null) {
            playerState.update { it.copy(isWpai = false) }
            playEpisode(cached)
        } else {
            loadUrl(url, null)
        }
    }

    fun playEpisode(episode: Video) {
        // Without a controller the episode is only remembered in pendingEpisode and nothing plays
        // yet.
        val ctrl = controller ?: run { pendingEpisode = episode; return }
        // The same episode is resumed rather than reloaded; in playback state 4 it is rewound to 0
        // first. This matches on mediaId, which buildMediaItem sets to refId.
        if (ctrl.currentMediaItem()?.mediaId == episode.refId) {
            if (ctrl.playbackState() == 4) ctrl.seekTo(0L)
            playerState.update { it.copy(isCompleted = false) }
            ctrl.setPlayWhenReady(true)
            return
        }
        playerState.update {
            it.copy(
                id = episode.refId,
                title = episode.title,
                description = episode.description,
                date = episode.date?.let { date -> StringExtensions.formatDate(date) } ?: "",
                playlistRefId = episode.playlistRefId ?: "",
                playlistTitle = episode.playlistTitle ?: "Podcast",
                logoLight = episode.logoLight ?: "",
                artUrl = episode.artUrl,
                isCompleted = false
            )
        }
        // This reads playlistRefId back through playerStateHolder, built from playerState, so the
        // update above must come first.
        if (playWholeList) {
            ctrl.clearMediaItems()
            val playlistEpisodes =
                episodeCache.detailStates[playerStateHolder.state.value.playlistRefId]?.value ?: emptyList()
            if (playlistEpisodes.isNotEmpty()) {
                var startIndex = 0;
                // The start index is the last episode whose fileUrl matches, and 0 when none
                // matches.
                val items = playlistEpisodes.mapIndexed { index: Int, ep: Video ->
                    if (ep.fileUrl == episode.fileUrl) startIndex = index
                    buildMediaItem(ep, ep.fileUrl)
                }
                val impl = ctrl.impl
                ctrl.verifyApplicationThread()
                // Null entries are rejected; the list is dropped while the controller is disconnected
                for (index in items.indices) {
                    Checks.checkArgument(index, "items must not contain null, index=%s", items[index] != null)
                }
                if (!impl.isConnected) {
                    LogUtil.warn("MediaController", "The controller is not connected. Ignoring setMediaItems().")
                } else {
                    impl.setMediaItems(items)
                }
                // This seek runs even when setMediaItems was skipped because the controller was
                // disconnected.
                ctrl.seekToDefaultPosition(startIndex)
            } else {
                // An uncached or empty playlist falls back to a single item for this episode.
                ctrl.setMediaItem(buildMediaItem(episode, episode.fileUrl))
            }
        } else {
            // Outside whole-list mode the trial file is played, not fileUrl.
            ctrl.setMediaItem(buildMediaItem(episode, episode.trialFileUrl))
        }

        ctrl.prepare()
        ctrl.setPlayWhenReady(true)
    }

    fun hideLoading() {
        // Loading stays visible while any retainLoading(true) has not been released.
        if (bindCount > 0) return
        if (playerState.value.isLoading) {
            playerState.update { it.copy(isLoading = false) }
        }
    }

    fun showLoading() {
        if (!playerState.value.isLoading) {
            playerState.update { it.copy(isLoading = true) }
        }
    }

    fun loadEpisodes() {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, MultiStepSuspendLambda(this, null, 2), 3)
    }

    /**
     * Counts holders of the loading indicator: true adds one, false removes one, clamped at 0, and
     * loading clears only when the count reaches 0.
     */
    fun retainLoading(idx: Boolean) {
        if (idx) {
            bindCount++
            if (!playerState.value.isLoading) {
                playerState.update { it.copy(isLoading = true) }
            }
        } else {
            bindCount--
            if (bindCount < 0) bindCount = 0
            if (bindCount == 0 && playerState.value.isLoading) {
                playerState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun togglePlayPause() {
        // Does nothing while no controller is connected.
        if (controller?.isPlaying ?: false) controller?.pause() else controller?.play()
    }

    /**
     * Stops progress updates and the job before detaching the listener, then releases the
     * controller through its future.
     */
    public override fun onCleared() {
        mainHandler.removeCallbacks(progressRunnable)
        scopeJob?.cancel(null)
        controller?.removeListener(playerListener)
        controller = null
        controllerFuture?.also { MediaController2.releaseFuture(it) }
        controllerFuture = null
    }

    /**
     * Declared after init, so code that runs synchronously inside init sees it as unset.
     */
    val playerListener = PlayerListener(this)

    companion object {
        @JvmStatic
        fun buildMediaItem(episode: Video, audioUrl: String?): MediaItem {
            val meta =
                Bundle().apply {
                    // The page URL and resource id are both derived from refId, the same value
                    // used as mediaId.
                    putString("pageUrl", "https://podcasts.news.example/listen/${episode.refId}")
                    putString("resourceId", episode.refId)
                    putString("ownerId", "YOUR_OWNER_ID")
                }
            val requestMetadata =
                ModelRequest(
                    MetadataBuilder().apply {
                        title = episode.title
                        artworkUri = Uri.parse(episode.artUrl)
                        extras = meta
                    }
                )
            val clippingBuilder = ClippingBuilder()
            val drmBuilder = DrmBuilder()
            val streamKeys: List<Any?> = Collections.emptyList()
            val subtitles = ImmutableArrayList.EMPTY
            val liveBuilder = LiveBuilder()
            val uri = audioUrl?.let { Uri.parse(it) }
            val mediaId = episode.refId
            Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null)
            val localConfiguration =
                if (uri != null) {
                    LocalConfig(
                        uri,
                        null,
                        if (drmBuilder.schemeUuid != null) DrmConfig(drmBuilder) else null,
                        null,
                        streamKeys,
                        null,
                        subtitles,
                        -9223372036854775807L
                    )
                } else null
            return MediaItem(
                mediaId,
                ClippingProperties(clippingBuilder),
                localConfiguration,
                LiveConfig(liveBuilder),
                requestMetadata,
                RequestInfo.EMPTY
            )
        }
    }
}
