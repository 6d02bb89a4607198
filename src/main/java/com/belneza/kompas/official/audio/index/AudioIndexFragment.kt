/*
 * Shows the audio index as a Compose list hosted in a Fragment. onCreateView builds a ComposeView
 * whose content collects the view model's audioList StateFlow and hands each list to AudioList.
 * AudioList lays out one AudioIndexRow per entry and flags the row holding the last track entry.
 * AudioItem is a separate card composable: album art filling a rounded box, with a playlist icon,
 * an HTML title and a play button centred on top. onResume logs a fixed screen view and passes the
 * ComposeView's id and toolbar settings to MainActivity.
 */
package com.belneza.kompas.official.audio.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import unnamed.AudioIndexEntry
import unnamed.AudioIndexRow
import unnamed.AudioIndexViewModel
import unnamed.AudioTrackEntry
import unnamed.contentPaddingOf
import unnamed.placeholderPainter

class AudioIndexFragment : Fragment() {

    private val defaultArt: Int by lazy { R.drawable.per_kompas_banner }
    private val viewModel: AudioIndexViewModel by viewModel()
    /**
     * Built anew by every onCreateView: a view kept from an earlier one would stay tied to that
     * view's destroyed lifecycle and show nothing after Back.
     */
    private lateinit var composeView: ComposeView
    private val analytics = Analytics

    /**
     * Draws one card: a full-width box with 24dp rounded corners, the art cropped to fill it, and
     * a centred column laid over the art. Only the play button calls onClick; the rest of the card
     * takes no taps.
     */
    @Composable
    fun AudioItem(
        onClick: () -> Unit,
        id: String,
        name: String,
        title: String,
        albumArt: String,
        playlistIcon: String
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.8f)
                    .size(310.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color.DarkGray, RectangleShape)
            ) {
                AsyncImage(
                    model = albumArt,
                    contentDescription = "Album Art",
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent { drawContent() },
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Takes half the width of the overlay column; the placeholder painter shows
                    // while the icon loads.
                    AsyncImage(
                        model = playlistIcon,
                        contentDescription = "Playlist Icon",
                        modifier = Modifier.fillMaxWidth(0.5f),
                        placeholder = placeholderPainter(),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The title is parsed as HTML so markup and entities render as styled text.
                    // Anything past three lines is cut off with an ellipsis.
                    Text(
                        text = AnnotatedString.fromHtml(title),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // A white 44dp button with a black play icon; it does nothing but forward the
                    // tap to onClick.
                    Button(
                        onClick = { onClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        contentPadding = contentPaddingOf(3)
                    ) {
                        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null, tint = Color.Black)
                    }
                }
            }
        }
    }

    @Composable
    fun AudioList(audioList: List<AudioIndexEntry>) {
        // Position of the last track entry in the list, or -1 when there is none
        val lastTrackIndex = remember(audioList) { audioList.indexOfLast { it is AudioTrackEntry } }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = contentPaddingOf(1)
        ) {
            // Example: for [header, track, track, footer], lastTrackIndex is 2, so only the third
            // row gets true. With no track entries it stays -1 and no row is flagged. remember
            // recomputes it only when a different list arrives.
            itemsIndexed(audioList) { index, entry ->
                AudioIndexRow(entry, index == lastTrackIndex)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the ComposeView detaches, so the composition lives exactly as long as this view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            // collectAsState subscribes for as long as the composition lives and recomposes with
            // each new list the StateFlow emits.
            val audioList by viewModel.audioList.collectAsState()
            AudioList(audioList)
        }

        return composeView
    }

    override fun onResume() {
        super.onResume()
        val id = "dynamic_menu"
        val name = "audio"
        val contentType = "Audio Index"
        // Uses fixed labels instead of any entry data, so every visit logs the same screen view.
        analytics.logScreenView("view_audio", id, name, contentType)
        (requireActivity() as MainActivity).setAppBarState(composeView.id)
        (requireActivity() as MainActivity).updateToolbar("", false, false)
    }
}
