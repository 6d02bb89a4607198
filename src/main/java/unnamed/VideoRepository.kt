/*
 * Fetches playlists and their episodes through RestClient's apiService and keeps them in state
 * flows for observers. loadListing stores the playlist list in listState and fills one flow per
 * playlist id in detailStates. loadDetail fills or extends the flow for a single ref id, depending
 * on the page. detailStateFor creates flows on demand, so a caller can collect a flow before any
 * load has filled it, and findVideoById searches whatever has been stored so far.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class VideoRepository {

    val apiClient = RestClient()

    val listState = MutableStateFlow(emptyList<AudioSection>())
    val detailStates = LinkedHashMap<String, MutableStateFlow<List<AudioDetailData>>>()

    suspend fun loadListing(): AudioIndexResponse? {
        // Every value in the listing request is a string, page included, while loadDetail sends
        // page as an Int.
        val checksum = linkedMapOf<String, Any>(
            "filter" to "listdetail",
            "profile_id" to "PROFILE_ID_PLACEHOLDER",
            "sort" to "+date_create",
            "detail_sort" to "-date_publish",
            "page" to "1",
        )

        // Returns null, leaving all state unchanged, when apiService or the response is null.
        val response = apiClient.apiService
            ?.postPlaylistAudio(checksum)
            ?: return null

        // The playlists are published before the per-playlist flows are filled, so an observer of
        // listState can briefly see playlists whose episode flows are still empty.
        listState.value = response.playlist

        response.playlist.forEach { playlist ->
            val episodes = playlist.items.map { episode ->
                episode.withPlaylist(playlist.playlistTitle, playlist.logo)
            }

            // Episodes are stored under playlist.id, each stamped with the playlist's title and logo.
            detailStateFor(playlist.id).value = episodes
        }

        return response
    }

    suspend fun loadDetail(
        refId: String,
        page: Int,
    ): DetailResponse2? {
        val response = apiClient.apiService
            ?.postPlaylistAudioItems(
                linkedMapOf(
                    "filter" to "detail",
                    "ref_id" to refId,
                    "sort" to "-date_publish",
                    "page" to page,
                ),
            )
            ?: return null

        // Page 1 replaces the list. Later pages put their items after the ones already held.
        if (page == 1) {
            detailStateFor(refId).value = response.data.items
        } else {
            val state = detailStateFor(refId)
            // Retry until the combined list is stored without a concurrent change in between.
            while (true) {
                val existing = state.value
                if (state.compareAndSet(existing, existing + response.data.items)) {
                    break
                }
            }
        }

        return response
    }

    fun findVideoById(id: String): AudioDetailData? {
        // Searches flows in the order their ref ids were first added and returns the first episode
        // with that refId, or null if none matches.
        val allEpisodes = detailStates.values.flatMap { it.value }
        return allEpisodes.firstOrNull { it.refId == id }
    }

    fun detailStateFor(refId: String): MutableStateFlow<List<AudioDetailData>> {
        // Looking up an unknown refId adds an empty flow under it, so each call with a new id
        // grows the map.
        return detailStates.getOrPut(refId) {
            MutableStateFlow(emptyList())
        }
    }
}
