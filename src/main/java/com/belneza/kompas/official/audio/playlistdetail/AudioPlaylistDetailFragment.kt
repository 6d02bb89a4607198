/*
 * Shows an audio playlist as a scrolling list of episode cards inside a fragment's Compose view.
 * The view model is built from the playlist id in the fragment arguments and the activity's
 * player, and its playlistState LiveData drives the whole screen. Each emitted state supplies the
 * items and a loading flag to PlaylistItems, which lays out one PlaylistHeader card per item. A
 * tapped card hands its id back to the view model through onItemClick. On each resume the fragment
 * logs a screen view and sets up the activity's app bar and toolbar for this screen.
 */
package com.belneza.kompas.official.audio.playlistdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import com.belneza.kompas.official.MainActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.Analytics
import unnamed.AudioPlaylistDetailViewModel
import unnamed.PlaybackViewModel
import unnamed.PlaylistItem
import unnamed.formatDuration
import unnamed.placeholderPainter

class AudioPlaylistDetailFragment : Fragment() {

    /**
     * Koin passes the playlist id and the activity-scoped player in as parameters, so both lazies
     * are resolved when the view model is first created, which needs the arguments and the
     * activity to be available.
     */
    private val viewModel by viewModel<AudioPlaylistDetailViewModel> { parametersOf(playlistId, playback) }

    /** The activity's player, which a tapped episode plays through (as the episode screen's). */
    private val playback by activityViewModel<PlaybackViewModel>()

    /**
     * A missing arguments bundle or a missing "playlist_id" key gives an empty id rather than
     * null, so the view model always receives a String.
     */
    private val playlistId by lazy { arguments?.getString("playlist_id").orEmpty() }

    private val analytics = Analytics

    // The same view is handed back on every onCreateView call.
    private val composeView by lazy { ComposeView(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // when the view detaches, so it follows the fragment's view lifecycle even though the
            // reused ComposeView outlives it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Because the view is reused, each onCreateView call sets the content again and
            // replaces the previous composition's content.
            setContent {
                val playlistState by viewModel.playlistState.observeAsState()
                val listState = rememberLazyListState()

                // Until the LiveData emits its first state, observeAsState yields null and nothing
                // is drawn, not even the spinner.
                playlistState?.let { state ->
                    PlaylistItems(
                        listState = listState,
                        items = state.items,
                        isLoading = state.isLoading
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to this screen counts as a new view. The
        // activity is cast to MainActivity, so hosting this fragment in any other activity throws
        // ClassCastException here.
        analytics.logScreenView(
            "view_audio_playlist",
            "dynamic_menu",
            "audio",
            "Audio Playlist"
        )

        (requireActivity() as MainActivity).also { ma ->
            ma.setAppBarState(composeView.id, 6)
            // The toolbar gets an empty title, and the app bar state is keyed to this fragment's
            // ComposeView id.
            ma.updateToolbar("", false, false)
        }
    }

    /**
     * Draws one episode as a rounded grey card with a square cover, a title of up to three lines
     * and a "Podcast • duration" line. The whole padded column is the tap target and reports id,
     * including the 24dp gap above the card.
     */
    @Composable
    fun PlaylistHeader(
        onClick: (String) -> Unit,
        id: String,
        playlistTitle: String,
        imageUrl: String,
        duration: String?,
        position: Int
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 8.dp)
                .clickable { onClick(id) }
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // Card background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color(android.graphics.Color.parseColor("#F0F0F0")))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Square cover image
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color.White)
                    ) {
                        // Crop fills the square box and trims whatever overflows, so covers of any
                        // aspect ratio leave the card's layout unchanged.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = "Album Art",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = playlistTitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("Podcast")
                            }
                            // duration is passed to formatDuration as it is, null included, and
                            // the bullet with its spaces is appended whatever that returns.
                            append(" \u2022 " + formatDuration(duration))
                        },
                        color = Color.Black,
                        fontSize = 12.sp
                    )

                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }

    /**
     * Centers one 69dp image in the row. Fit scales the whole image to fit inside that square, and
     * the placeholder painter is shown while Coil loads it.
     */
    @Composable
    fun PlaylistIcon(
        imageUrl: String
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = "Playlist Icon",
                modifier = Modifier.size(69.dp),
                placeholder = placeholderPainter(),
                contentScale = ContentScale.Fit
            )
        }
    }

    @Composable
    fun PlaylistItems(
        listState: LazyListState,
        items: List<PlaylistItem>?,
        isLoading: Boolean
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            state = listState
        ) {
            // A null list is treated as empty, so a state with no items shows only the spinner
            // while loading, and nothing otherwise.
            itemsIndexed(items.orEmpty()) { index, item ->
                PlaylistHeader(
                    onClick = { viewModel.onItemClick(it) },
                    id = item.id,
                    playlistTitle = item.title,
                    imageUrl = item.imageUrl,
                    duration = item.duration,
                    position = index
                )
            }

            // The spinner is added as one more row after the items. During a load on top of an
            // existing list it therefore appears at the bottom instead of replacing the list.
            if (isLoading) {
                item { CircularProgressIndicator() }
            }
        }
    }
}
