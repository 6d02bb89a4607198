/*
 * Renders an audio player screen in Compose, fed by a player view model that the fragment shares
 * with its activity. content() collects the player state and the episode list for the current
 * playlist, and maps the episodes to UI models. It hands values and callbacks to
 * audioDetailScreen, which draws art, metadata, seek bar and controls, and opens bottom sheets for
 * the playlist and the full description. The callbacks route actions back to the view model or its
 * controller, and events are logged through analytics. onViewCreated starts the episode named in
 * the arguments and reloads episodes when the playlist id changes, while onResume and onStop hide
 * and restore the activity's action bar and toolbar.
 */
package com.belneza.kompas.official.audio.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.NavOptionsFactory
import unnamed.NavigationHelper
import unnamed.PlaybackViewModel
import unnamed.PodcastUiModel
import unnamed.TextFormatter
import unnamed.UserSession
import unnamed.contentPaddingOf
import unnamed.formatDuration
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Fragment that hosts the audio detail screen inside a ComposeView: the episode playing in the
 * activity's PlaybackViewModel, its controls, and the paywall or playlist button below them.
 */
class AudioDetailFragment : Fragment() {

    /**
     * The player is the activity's, created on first access, so the episode keeps playing when
     * this screen closes.
     */
    val playbackViewModelLazy: Lazy<PlaybackViewModel> = activityViewModel()
    /**
     * The three values below are computed once on first read, under synchronization: the episode
     * the route names (ref_id), whether it is a listened article (wpai), and whether the reader is
     * a subscriber.
     */
    val initialValueLazy: Lazy<String?> = lazy { arguments?.getString("ref_id") }
    /**
     * False when the fragment has no arguments or the key is absent. onViewCreated uses this flag
     * to choose loadUrl over playFromUrl.
     */
    val extraValueLazy: Lazy<Boolean> = lazy { arguments?.getBoolean("wpai") ?: false }
    /**
     * Read through isSubscribed() to pick which access check the bottom button uses. Because the
     * value is cached, a later change to the preference is not seen by this fragment instance.
     */
    val subscribedLazy: Lazy<Boolean> = lazy { AppPreferences.isSubscribed }
    /**
     * Carries the screen view logged in onResume and every event name that reaches onEvent.
     */
    val analytics = Analytics

    /**
     * Player values come only from the parameters, and every user action leaves through a
     * callback. The only state held here is menu and sheet visibility, kept in remembered state
     * that survives recomposition but is lost when the screen leaves composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun audioDetailScreen(
        audioId: String?, title: String?, description: String?, publishedAt: String?, category: String?,
        playlistImageUrl: String?, imageUrl: String?, playlist: ArrayList<*>?, position: Long, duration: Long,
        isPlaying: Boolean, isBuffering: Boolean, playbackSpeed: Float, onSpeedChange: (Float) -> Unit,
        onPlayPause: () -> Unit, onSeek: (Float) -> Unit, onRewind: () -> Unit, onForward: () -> Unit,
        onBack: () -> Unit, onEvent: (String) -> Unit
    ) {
        // Fraction played, in 0..1, for the slider. A zero or negative duration gives 0 instead of
        // dividing by zero. Example: position 30000 with duration 120000 gives 0.25.
        val progress = if (duration > 0L) position.toFloat() / duration else 0.0f
        // Choices in the speed menu. Each label is the float's string plus x, so 1.0f shows as
        // 1.0x. The entry equal to playbackSpeed is bold, which needs an exact float match.
        val speeds = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
        // Four flags drive the two dropdown menus and the two bottom sheets. Each one is set true
        // by its opener and set back to false by dismissal or a selection.
        val speedMenuState = remember { mutableStateOf(false) }
        val infoMenuState = remember { mutableStateOf(false) }
        val playlistSheetState = remember { mutableStateOf(false) }
        val descriptionSheetState = remember { mutableStateOf(false) }
        // This one sheet state object is passed to both the playlist sheet and the description
        // sheet.
        val sheetState = rememberModalBottomSheetState()
        val white = ComposeColor.White

        // Root box with the vertical gradient background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            ComposeColor(Color.parseColor("#806C80")),
                            ComposeColor(Color.parseColor("#4F3D41")),
                            ComposeColor(Color.parseColor("#171617"))
                        )
                    )
                )
                .padding(horizontal = 20.dp)
        ) {
            // Main column
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Top bar
                Row(
                    modifier = Modifier.fillMaxWidth().height(64.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = white)
                    }
                    // Takes the free width so the speed and info menus sit at the end of the bar.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Playback speed menu
                        Box {
                            IconButton(onClick = { speedMenuState.value = true }) {
                                Icon(Icons.Filled.Settings, contentDescription = "Speed", tint = white)
                            }
                            DropdownMenu(
                                expanded = speedMenuState.value,
                                onDismissRequest = { speedMenuState.value = false },
                                modifier = Modifier.background(ComposeColor(0xFF2C2C2E))
                            ) {
                                // Choosing a speed passes it to onSpeedChange and closes the menu.
                                // The bold mark moves only when the new speed comes back in
                                // through playbackSpeed.
                                speeds.forEach { speed ->
                                    DropdownMenuItem(
                                        text = {
                                            Text(
                                                "${speed}x", color = white,
                                                fontWeight = if (speed == playbackSpeed) FontWeight.Bold else null
                                            )
                                        },
                                        onClick = {
                                            onSpeedChange(speed)
                                            speedMenuState.value = false
                                        }
                                    )
                                }
                            }
                        }
                        // Info menu: the episode's link to share
                        IconButton(onClick = { infoMenuState.value = true }) {
                            Icon(Icons.Filled.Info, contentDescription = "Info", tint = white)
                        }
                        DropdownMenu(
                            expanded = infoMenuState.value,
                            onDismissRequest = { infoMenuState.value = false },
                            modifier = Modifier.background(ComposeColor(0xFF2C2C2E))
                        ) {
                            // The menu is closed first, then share opens the system chooser with
                            // the title and link.
                            DropdownMenuItem(
                                text = { Text("Bagikan", color = white) },
                                onClick = {
                                    infoMenuState.value = false
                                    share(title, audioId)
                                }
                            )
                        }
                    }
                }

                // Content column
                Column(
                    modifier = Modifier.fillMaxSize().padding(start = 5.dp, top = 20.dp, end = 5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Album art
                    Box(
                        modifier = Modifier
                            .aspectRatio(1.0f, true)
                            .weight(1.0f, true)
                            .clip(RoundedCornerShape(26.dp))
                            .background(white.copy(alpha = 0.1f))
                            .padding(16.dp)
                    ) {
                        // The outer box uses aspectRatio with height constraints matched first,
                        // plus weight, so it takes the height the content column has left after
                        // its fixed rows and stays square. This inner black square fills its width
                        // and crops the image to fit.
                        Box(
                            modifier = Modifier.fillMaxWidth().aspectRatio(1.0f).clip(RoundedCornerShape(16.dp))
                                .background(ComposeColor.Black)
                        ) {
                            AsyncImage(
                                model = imageUrl, contentDescription = "Album Art", modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // Playlist thumbnail, category and date
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // A 32-high white square behind the playlist image. The image is fitted
                        // rather than cropped, so all of it shows.
                        Box(
                            modifier = Modifier.height(32.dp).aspectRatio(1.0f).clip(RoundedCornerShape(8.dp))
                                .background(white).padding(horizontal = 4.dp)
                        ) {
                            AsyncImage(
                                model = playlistImageUrl, contentDescription = "Playlist Art",
                                modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // Category in bold, followed by the date when present. Example: category
                        // "Tech" with publishedAt "Today" renders "Tech • Today", with only "Tech"
                        // in bold; an empty publishedAt drops both the separator and the date.
                        val styledText = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(category.orEmpty()) }
                            if (!publishedAt.isNullOrEmpty()) append(" \u2022 " + publishedAt)
                        }
                        Text(styledText, color = white, fontSize = 12.sp)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Long titles stop at three lines and end with an ellipsis.
                    Text(
                        title.orEmpty(), modifier = Modifier.fillMaxWidth(), color = white, fontSize = 18.sp,
                        fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 3
                    )

                    // Description preview that opens the full description sheet
                    Row(modifier = Modifier.fillMaxWidth().clickable { descriptionSheetState.value = true }) {
                        // The description is parsed as HTML and cut to one ellipsized line. Weight
                        // leaves room for the fixed label beside it, and a tap anywhere on the row
                        // opens the full sheet.
                        Text(
                            AnnotatedString.fromHtml(description.orEmpty()), modifier = Modifier.weight(1f),
                            color = white, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                        Text("Selengkapnya", color = white, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.height(8.dp))

                    // Seek bar with elapsed and total time. The slider value is progress, so
                    // onSeek receives values on that same position/duration scale.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The thumb is drawn at progress, so it follows position as the player
                        // reports it, not the finger directly. Each drag change calls onSeek with
                        // the new fraction.
                        Slider(
                            value = progress, onValueChange = onSeek, modifier = Modifier.fillMaxWidth(),
                            colors = SliderDefaults.colors(
                                thumbColor = white, activeTrackColor = white,
                                activeTickColor = ComposeColor.Transparent, inactiveTrackColor = ComposeColor.Black,
                                inactiveTickColor = ComposeColor.Transparent
                            )
                        )
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            // Both labels go through formatTime, so position and duration are
                            // taken as milliseconds.
                            Text(formatTime(position), color = white, fontSize = 12.sp)
                            Text(formatTime(duration), color = white, fontSize = 12.sp)
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                    // Playback controls
                    Row(
                        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val ringColor = ComposeColor(Color.parseColor("#414141"))
                        // The 60 ring wraps a 56 icon button. A tap on the icon is handled by the
                        // IconButton, and the box's own clickable covers the ring outside it.
                        // Either path calls the control first and then logs the event name.
                        Box(
                            modifier = Modifier.size(60.dp).clip(CircleShape).border(1.dp, ringColor, CircleShape)
                                .clickable { onRewind(); onEvent("rewind") },
                            contentAlignment = Alignment.Center
                        ) {
                            IconButton(onClick = { onRewind(); onEvent("rewind") }, modifier = Modifier.size(56.dp)) {
                                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Rewind", tint = white)
                            }
                        }
                        Box(
                            modifier = Modifier.size(100.dp).clip(CircleShape).background(white.copy(alpha = 0.1f))
                                .border(1.dp, white.copy(alpha = 0.15f), CircleShape)
                                // A tap while buffering does nothing.
                                .clickable { if (!isBuffering) onPlayPause() },
                            contentAlignment = Alignment.Center
                        ) {
                            // While buffering, a spinner replaces the icon. Otherwise the icon
                            // shows the action a tap takes: pause while playing, play while
                            // stopped.
                            if (isBuffering) {
                                CircularProgressIndicator(color = white, trackColor = ComposeColor.Black)
                            } else {
                                val iconRes = if (isPlaying) R.drawable.ic_audio_pause else R.drawable.ic_audio_play
                                Icon(
                                    painterResource(iconRes), contentDescription = if (isPlaying) "Pause" else "Play",
                                    modifier = Modifier.size(36.dp), tint = white
                                )
                            }
                        }
                        Box(
                            modifier = Modifier.size(60.dp).clip(CircleShape).border(1.dp, ringColor, CircleShape)
                                .clickable { onForward(); onEvent("forward") },
                            contentAlignment = Alignment.Center
                        ) {
                            IconButton(onClick = { onForward(); onEvent("forward") }, modifier = Modifier.size(56.dp)) {
                                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Forward", tint = white)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))

                    // Bottom button: paywall when access is missing, otherwise the playlist
                    val buttonModifier = Modifier.fillMaxWidth().height(56.dp)
                    val buttonColors = ButtonDefaults.buttonColors(containerColor = ComposeColor.Transparent)
                    val buttonShape = RoundedCornerShape(32.dp)
                    // The lock button shows when access is missing. A subscribed reader (cached
                    // flag) is checked against UserSession.hasActiveSubscription(), and anyone
                    // else against the view model's hasAccess. Example: a cached flag of true with
                    // no active subscription shows Unlock, even if hasAccess is true.
                    if (if (isSubscribed()) !UserSession.hasActiveSubscription() else !getPlaybackViewModel().hasAccess) {
                        Button(
                            onClick = { openPaywall() }, modifier = buttonModifier, shape = buttonShape,
                            colors = buttonColors, contentPadding = contentPaddingOf(3)
                        ) {
                            buttonContent(Icons.Filled.Lock, "Unlock")
                        }
                    } else if (!playlist!!.isEmpty()) {
                        // With episodes present, this button opens the playlist sheet over the
                        // screen.
                        Button(
                            onClick = { playlistSheetState.value = true }, modifier = buttonModifier,
                            shape = buttonShape, colors = buttonColors, contentPadding = contentPaddingOf(3)
                        ) {
                            buttonContent(null, "Playlist")
                        }
                    } else {
                        // With an empty list, the same button asks the view model to load episodes
                        // instead of opening an empty sheet.
                        Button(
                            onClick = { getPlaybackViewModel().loadEpisodes() }, modifier = buttonModifier,
                            shape = buttonShape, colors = buttonColors, contentPadding = contentPaddingOf(3)
                        ) {
                            buttonContent(null, "Playlist")
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // Playlist sheet
            if (playlistSheetState.value) {
                // Composed only while its flag is true. The sheet gets a close callback that
                // clears the flag, plus the current audioId so the matching entry is marked.
                ModalBottomSheet(
                    onDismissRequest = { playlistSheetState.value = false }, sheetState = sheetState,
                    containerColor = ComposeColor(Color.parseColor("#121212"))
                ) {
                    playlistSheet({ playlistSheetState.value = false }, audioId, playlist)
                }
            }

            // Full description sheet
            if (isVisible(descriptionSheetState)) {
                // The effect is keyed on Unit. It starts when this branch enters composition.
                LaunchedEffect(Unit) { onEvent("description") }
                // Dismissing the sheet clears its flag, which takes the branch out of composition
                // and so cancels the effect above.
                ModalBottomSheet(
                    onDismissRequest = { descriptionSheetState.value = false }, sheetState = sheetState,
                    containerColor = ComposeColor(Color.parseColor("#121212"))
                ) {
                    descriptionSheet(description)
                }
            }
        }
    }

    /** A bottom button's label, white on the transparent button, after its icon when it has one. */
    @Composable
    fun buttonContent(icon: androidx.compose.ui.graphics.vector.ImageVector?, label: String) {
        val white = ComposeColor.White
        Row(
            modifier = Modifier.fillMaxSize().border(1.dp, white, RoundedCornerShape(32.dp)),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon there is no spacer either, so the label is centred on its own.
            if (icon != null) {
                Icon(icon, contentDescription = null, tint = white)
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(label, color = white, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Shows the full description, parsed as HTML, in a vertically scrolling column with 16 of
     * padding.
     */
    @Composable
    fun descriptionSheet(description: String?) {
        // Scrolling is applied before padding, so the padding scrolls along with the text.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(AnnotatedString.fromHtml(description.orEmpty()), modifier = Modifier.fillMaxSize(), color = ComposeColor.White)
        }
    }

    /**
     * Shows a close button aligned to the top end, followed by a lazy column of the playlist's
     * episodes; a tap plays the episode and closes the sheet.
     */
    @Composable
    fun playlistSheet(onClose: () -> Unit, audioId: String?, playlist: ArrayList<*>?) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // Aligns the close button to the top end, with 12 of space before the list.
            Box(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp), contentAlignment = Alignment.TopEnd) {
                val circle = CircleShape
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.size(40.dp).background(ComposeColor.White.copy(alpha = 0.1f), circle)
                        .border(1.dp, ComposeColor(Color.parseColor("#4D4D4D")), circle).clip(circle)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = "Close", tint = ComposeColor.White)
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // A null playlist gives an empty list, and entries that are not PodcastUiModel are
                // dropped. A row counts as selected when its refId equals the audioId on screen.
                // Choosing a row plays it by refId through playFromUrl.
                items(playlist.orEmpty().filterIsInstance<PodcastUiModel>()) { item ->
                    playlistItem(
                        onClose, { getPlaybackViewModel().playFromUrl(it) }, item.refId == audioId, item.refId,
                        item.title, item.imageUrl, item.publishedAt, item.duration
                    )
                }
            }
        }
    }

    /**
     * Renders one playlist row. A tap selects audioId and dismisses the sheet. The selected row
     * gets an opaque background and a gradient title.
     */
    @Composable
    fun playlistItem(
        onDismiss: () -> Unit, onSelect: (String) -> Unit, isSelected: Boolean, audioId: String, title: String,
        imageUrl: String, publishedAt: String?, durationSeconds: Int
    ) {
        val white = ComposeColor.White
        // Selected items get a solid background, others stay transparent
        Box(
            modifier = Modifier.clip(RoundedCornerShape(16.dp))
                .background(ComposeColor(Color.parseColor("#282727")).copy(alpha = if (isSelected) 1.0f else 0.0f))
        ) {
            // The clickable comes after the 8 of padding, so the tap target is the padded content
            // area. A tap selects first and then dismisses.
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp).clickable { onSelect(audioId); onDismiss() }) {
                Box(modifier = Modifier.size(100.dp).clip(RoundedCornerShape(8.dp))) {
                    AsyncImage(
                        model = imageUrl, contentDescription = "Album Art", modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The duration badge is aligned to the thumbnail's bottom-end corner and inset
                    // by 6.
                    Row(
                        modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp)
                            .background(ComposeColor(4280163870L).copy(alpha = 0.9f), RoundedCornerShape(16.dp))
                            .padding(horizontal = 6.dp, vertical = 3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The badge sits over the image's bottom-end corner because it is declared
                        // after the image in the same box.
                        Icon(painterResource(R.drawable.ic_headphone), "Duration", Modifier.size(14.dp), white)
                        Spacer(modifier = Modifier.width(2.dp))
                        // durationSeconds is passed to formatDuration as its decimal string.
                        Text(formatDuration(durationSeconds.toString()), color = white, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    }
                }
                // Weight gives the text column all the width left beside the 100 thumbnail.
                Column(modifier = Modifier.padding(start = 16.dp).weight(1.0f, true)) {
                    // The selected item's title is drawn with a gradient brush
                    val titleStyle = if (isSelected) {
                        // The gradient brush stands in for a solid colour, so this style sets no
                        // color. Size and weight match the plain style, so selected and unselected
                        // rows line up.
                        TextStyle(
                            brush = Brush.linearGradient(
                                listOf(
                                    ComposeColor(Color.parseColor("#DD6E9F")),
                                    ComposeColor(Color.parseColor("#F3AFA2")),
                                    ComposeColor(Color.parseColor("#F3BA9C"))
                                )
                            ),
                            fontSize = 18.sp, fontWeight = FontWeight.Bold
                        )
                    } else {
                        TextStyle(color = white, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }
                    // At most two lines at a 24 line height, with an ellipsis past that.
                    Text(title, style = titleStyle, lineHeight = 24.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Podcast", color = white, fontSize = 12.sp)
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(publishedAt.orEmpty(), color = white, fontSize = 12.sp)
                }
            }
        }
    }

    /**
     * Reading the value creates the view model on first use. Every caller in this class goes
     * through this method, so they all share one instance.
     */
    fun getPlaybackViewModel(): PlaybackViewModel {
        return playbackViewModelLazy.value
    }

    /**
     * Returns the flag cached in subscribedLazy, never a fresh read of the preference.
     */
    fun isSubscribed(): Boolean {
        return subscribedLazy.value
    }

    /** Shares the episode's page, https://podcasts.news.example/listen/{refId}, with its title. */
    fun share(title: String?, audioId: String?) {
        // listOfNotNull drops a null title, which leaves only the link. Otherwise the title and
        // link are joined by a newline.
        val text = listOfNotNull(title, "https://podcasts.news.example/listen/$audioId").joinToString("\n")
        // A plain-text ACTION_SEND wrapped in a chooser with no title, so the user picks the
        // receiving app.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /**
     * Sends two integer arguments, unchanged, to the paywall dialog destination, using options
     * from NavOptionsFactory.create(2). A failure to find the controller or to navigate is caught,
     * so the tap then has no effect.
     */
    fun openPaywall() {
        try {
            val bundle = Bundle()
            bundle.putInt("paywall_id", 2)
            bundle.putInt("ui_paywall_type", 1)
            NavigationHelper.findNavController(this)
                .navigate(R.id.contentPaywallDialogFragment, bundle, NavOptionsFactory.create(2))
        } catch (e: Exception) {
            // Navigation failures are ignored
        }
    }

    /**
     * The composition is disposed when the view's lifecycle is destroyed, not when the view
     * detaches. So it lives exactly as long as this view and is built again with a new view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { content() }
        }
    }

    /**
     * The screen over the player's state: the episode playing, the episodes of its playlist, and
     * the controls handed to the player's controller.
     */
    @Composable
    fun content() {
        val playback = getPlaybackViewModel()
        val state by playback.playerStateHolder.collectAsState()
        // The episode flow is fetched again on each recomposition with the current playlistRefId,
        // so a state change to another playlist switches which list is collected.
        val episodes by (playback.episodeCache.detailStateFor(state.playlistRefId)).collectAsState()
        // An episode is flagged true only when it is the current episode and the player is
        // playing. The list is copied into an ArrayList to match the screen's parameter type.
        val playlist = ArrayList(episodes.map { it.toUiModel(it.refId == state.id && state.isPlaying) })
        // onSeek turns the slider fraction back into milliseconds: 0.25 of 120000 seeks to 30000.
        // Controller calls use a safe call, so they do nothing while the controller is null, but
        // play/pause goes through the view model. Every event is logged with the playlist title.
        audioDetailScreen(
            state.id, state.title, state.description, state.date, state.playlistTitle, state.logoLight, state.artUrl,
            playlist, state.position, state.duration, state.isPlaying, state.isLoading, state.speed,
            onSpeedChange = { playback.controller?.setPlaybackSpeed(it) },
            onPlayPause = { playback.togglePlayPause() },
            onSeek = { playback.controller?.seekTo((it * state.duration).toLong()) },
            onRewind = { playback.controller?.seekBack() },
            onForward = { playback.controller?.seekForward() },
            onBack = { NavigationHelper.findNavController(this).popBackStack() },
            onEvent = { analytics.logEvent2("audio_detail", it, "audio", state.playlistTitle) }
        )
    }

    /**
     * Pairs with onStop: the action bar is hidden on each resume and shown again only on stop.
     */
    override fun onResume() {
        super.onResume()
        analytics.logScreenView("view_audio_detail", "dynamic_menu", "audio", "Audio Detail")
        (requireActivity() as MainActivity).supportActionBar?.hide()
        // The toolbar gets a top-to-bottom gradient from the Compose background's first colour to
        // its last, so the two blend.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#806C80"), Color.parseColor("#171617"))
        )
        (requireActivity() as MainActivity).updateToolbar(null, true, drawable)
    }

    /**
     * Shows the action bar and makes the toolbar layout visible again, undoing what onResume hid.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).supportActionBar?.show()
        (requireActivity() as MainActivity).binding.toolbarLayout.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs in a scope taken from viewLifecycleOwner, so it follows the view's
        // lifetime rather than the fragment's. The episode the route names plays (a listened
        // article's by its detail), unless it already does; its playlist loads for the sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            val playback = getPlaybackViewModel()
            val refId = initialValueLazy.value
            // Skips restarting when the requested episode is already the one loaded in the player,
            // such as when returning to this screen for the episode that is playing.
            if (refId != null && refId != playback.playerState.value.id) {
                if (extraValueLazy.value) playback.loadUrl(refId, "wpai") else playback.playFromUrl(refId)
            }
            // distinctUntilChanged and the empty-id filter make loadEpisodes run once per new
            // non-empty playlist id, not on every player state update. Collection ends when the
            // view's lifecycle scope is cancelled.
            playback.playerState.map { it.playlistRefId }.distinctUntilChanged().filter { it.isNotEmpty() }
                .collect { playback.loadEpisodes() }
        }
    }

    companion object {
        @JvmStatic
        fun isVisible(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        // Formats milliseconds as mm:ss
        @JvmStatic
        fun formatTime(millis: Long): String {
            // Integer division drops partial seconds. Example: 125999 ms gives 125 seconds, which
            // is 2 minutes 5 seconds, shown as "02:05". Minutes are not capped, so 6000000 ms
            // shows as "100:00", and anything under 1000 shows as "00:00".
            val totalSeconds = millis / 1000L
            val minutes = totalSeconds / 60L
            val seconds = totalSeconds % 60L
            return String.format("%02d:%02d", minutes, seconds)
        }
    }
}
