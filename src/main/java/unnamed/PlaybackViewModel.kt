/*
 * Keeps the playback screen's state in a StateFlow and drives a Media3 MediaController connected
 * asynchronously to PlaybackService. A play request made before the connection exists is stored in
 * pendingEpisode and replayed when the connection completes. playEpisode either resumes the item
 * already loaded or copies the episode into playerState and loads new media items. That media is
 * either the whole cached playlist using full file URLs, or the single episode. The loading flag
 * is driven by showLoading and hideLoading and by counted holds from retainLoading, and
 * hideLoading gives way while any hold remains. onCleared stops the progress callbacks, detaches
 * the listener and releases the controller.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.belneza.kompas.official.audio.detail.PlaybackService
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the playback UI state and owns a MediaController that is connected to PlaybackService for
 * the lifetime of this view model.
 */
class PlaybackViewModel(
    application: Application,
    val repository: PodcastRepository,
    val episodeCache: VideoRepository
) : ViewModel() {

    /**
     * receiveAsFlow hands each event to just one collector, and the event is not replayed to later
     * collectors.
     */
    val eventChannel = Channel<AudioDetailEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starts with empty strings, zero times and speed 1 until the first episode is played.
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
    val playerStateHolder = playerState.asStateFlow()

    /**
     * A null value means no connection attempt is in flight. playEpisode connects again only in
     * that case.
     */
    var controllerFuture: ListenableFuture<MediaController>? = null
    var controller: MediaController? = null
    private val appContext: Context = application.applicationContext
    val mainHandler = Handler(Looper.getMainLooper())
    var isStarted = false
    /**
     * Holds just one request, so when several arrive before the connection, only the last one is
     * played.
     */
    var pendingEpisode: AudioDetailData? = null
    var scopeJob: Job? = null
    var isBound = false
    var playWholeList = false
    /**
     * Counts the holds taken with retainLoading(true) that have not been released yet.
     */
    var bindCount = 0
    /** False while the episode playing is a premium one (its trial plays); the episode screen then offers the paywall. */
    var hasAccess = true

    val progressRunnable = ProgressUpdater(this, 4)

    /**
     * Builds the controller for PlaybackService and, once it connects on the main thread, keeps it
     * and plays the episode that was asked for before.
     */
    init {
        connectController()
    }

    private fun connectController() {
        val expectedServiceComponent = ComponentName(appContext, PlaybackService::class.java)
        val controllerFuture = MediaController.Builder(appContext, SessionToken(appContext, expectedServiceComponent)).buildAsync()
        this.controllerFuture = controllerFuture
        // The callback is posted to the main executor, so it runs after construction has finished,
        // by which time playerListener, declared further down, is already set.
        controllerFuture.addListener({
            // A cancelled or stale future is ignored: the view model has since moved on.
            if (controllerFuture.isCancelled || this.controllerFuture != controllerFuture) return@addListener
            // get() throws when the connection failed, and the catch clears the loading and
            // playing flags.
            val controller = try { controllerFuture.get() } catch (e: Exception) {
                e.printStackTrace()
                // The next play request connects again.
                this.controllerFuture = null
                pendingEpisode = null
                playerState.update { it.copy(isPlaying = false) }
                hideLoading()
                return@addListener
            }
            this.controller = controller
            controller.addListener(playerListener)
            // The pending episode goes through playEpisode once the controller is stored, so it
            // takes the normal path.
            pendingEpisode?.let { playEpisode(it); pendingEpisode = null }
        }, ContextCompat.getMainExecutor(appContext))
    }

    fun loadUrl(url: String, fileUrl: String?) {
        // isWpai is set from fileUrl before the fetch starts. The fetch runs in viewModelScope, so
        // it is cancelled when the view model is cleared.
        playerState.update { it.copy(isWpai = fileUrl == "wpai") }
        viewModelScope.launch { FetchAudioDetailCoroutine(this@PlaybackViewModel, url, fileUrl, 1)() }
    }

    /**
     * On a cache hit the episode plays at once. On a miss, loadUrl runs with a null fileUrl, which
     * also sets isWpai to false.
     */
    fun playFromUrl(url: String) {
        val cached = episodeCache.findVideoById(url)
        if (cached != null) {
            playerState.update { it.copy(isWpai = false) }
            playEpisode(cached)
        } else {
            loadUrl(url, null)
        }
    }

    fun playEpisode(episode: AudioDetailData) {
        // Without a controller the episode is only remembered in pendingEpisode and nothing plays
        // yet; a connection that failed is started again.
        val ctrl = controller ?: run {
            pendingEpisode = episode
            if (controllerFuture == null) connectController()
            return
        }
        // The media id is the episode's refId, set in buildMediaItem, so asking for the same
        // episode again resumes it without reloading. It restarts from 0 only in controller state
        // 4.
        if (ctrl.currentMediaItem?.mediaId == episode.refId) {
            if (ctrl.playbackState == 4) ctrl.seekTo(0L)
            playerState.update { it.copy(isCompleted = false) }
            ctrl.setPlayWhenReady(true)
            return
        }
        // duration, position and isPlaying are left untouched here. A null date becomes "" and a
        // missing playlist title becomes "Podcast".
        playerState.update {
            it.copy(
                id = episode.refId,
                title = episode.title,
                description = episode.description,
                date = episode.date?.let { date -> TextFormatter.formatDate(date) } ?: "",
                playlistRefId = episode.playlistRefId ?: "",
                playlistTitle = episode.playlistTitle ?: "Podcast",
                logoLight = episode.logoLight ?: "",
                artUrl = episode.artUrl,
                isCompleted = false
            )
        }
        hasAccess = !episode.isPremium
        if (playWholeList) {
            ctrl.clearMediaItems()
            // The playlist id is read back from the state updated just above. For example, with
            // playlist [a, b, c] and b requested, startIndex becomes 1. If no fileUrl matches,
            // startIndex stays 0.
            val playlistEpisodes =
                episodeCache.detailStates[playerStateHolder.value.playlistRefId]?.value ?: emptyList()
            if (playlistEpisodes.isNotEmpty()) {
                var startIndex = 0;
                val items = playlistEpisodes.mapIndexed { index: Int, ep: AudioDetailData ->
                    if (ep.fileUrl == episode.fileUrl) startIndex = index
                    buildMediaItem(ep, ep.fileUrl)
                }
                // The controller drops the list while it is disconnected; the seek runs either way.
                ctrl.setMediaItems(items)
                ctrl.seekToDefaultPosition(startIndex)
            } else {
                ctrl.setMediaItem(buildMediaItem(episode, episode.fileUrl))
            }
        } else {
            // Outside whole-list mode, the single item uses the episode's trial file URL.
            ctrl.setMediaItem(buildMediaItem(episode, episode.fileTrialUrl))
        }

        ctrl.prepare()
        ctrl.setPlayWhenReady(true)
    }

    fun hideLoading() {
        // While any retainLoading hold is open, the call is ignored, so only the last release
        // clears the flag.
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
        // The playlist of the episode playing, for the playlist sheet and whole-list play.
        viewModelScope.launch {
            try { episodeCache.loadDetail(playerState.value.playlistRefId, 1) } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * true adds a hold and shows loading. false removes one, clamping the count at 0, and hides
     * loading when none remain. For example, two holds followed by one release leave bindCount at
     * 1 with loading still shown.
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
        // With no controller connected, neither call runs, so the tap does nothing.
        if (controller?.isPlaying ?: false) controller?.pause() else controller?.play()
    }

    public override fun onCleared() {
        mainHandler.removeCallbacks(progressRunnable)
        scopeJob?.cancel(null)
        controller?.removeListener(playerListener)
        controller = null
        // releaseFuture cancels a pending connection or releases a connected controller. Any
        // callback already queued then sees a cancelled future or a null controllerFuture and
        // returns early.
        controllerFuture?.also { MediaController.releaseFuture(it) }
        controllerFuture = null
    }

    val playerListener = PlayerListener(this)

    companion object {
        @JvmStatic
        fun buildMediaItem(episode: AudioDetailData, audioUrl: String?): MediaItem {
            val meta =
                Bundle().apply {
                    putString("pageUrl", "https://podcasts.news.example/listen/${episode.refId}")
                    putString("resourceId", episode.refId)
                    putString("ownerId", "YOUR_OWNER_ID")
                }
            val metadata = MediaMetadata.Builder()
                .setTitle(episode.title)
                .setArtworkUri(Uri.parse(episode.artUrl))
                .setExtras(meta)
                .build()
            val uri = audioUrl?.let { Uri.parse(it) }
            val mediaId = episode.refId
            return MediaItem.Builder().setMediaId(mediaId).setUri(uri).setMediaMetadata(metadata).build()
        }
    }
}
