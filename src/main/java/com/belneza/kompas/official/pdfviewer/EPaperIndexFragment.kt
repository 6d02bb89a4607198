/*
 * Lists e-paper editions in a Compose screen with publisher filter chips, a two-column grid and a
 * download button per edition. The composition loads the document list once through
 * EpaperCoroutine, then derives the publisher groups and the filtered list from it with remember.
 * It shows a spinner, an empty message or the grid. Each item combines the shared download results
 * from the view model's stateHolder flow with its own local flag to pick one of three button
 * states. Tapping a card opens the edition in the viewer when it has a uri.
 */
package com.belneza.kompas.official.pdfviewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.belneza.kompas.official.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.DownloadState
import unnamed.ErrorMessageResult
import unnamed.EpaperCoroutine
import unnamed.EPaperViewerFragmentArgs
import unnamed.NavigationHelper
import unnamed.PdfDocument
import unnamed.ReaderStateHolder
import unnamed.SuccessResult2

class EPaperIndexFragment : Fragment() {

    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    }

    private val viewModel: ReaderStateHolder by viewModel()
    /**
     * Built lazily once per fragment instance, so onCreateView returns this same view every time
     * it runs.
     */
    private val composeView
            by lazy { ComposeView(requireContext()) }

    @Composable
    fun downloadStatusButton(
        state: DownloadState,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // The button is green only once downloaded; the other states share a translucent black.
        val buttonColor = when (state) {
            DownloadState.DOWNLOADED -> Color(android.graphics.Color.parseColor("#32D583"))
            else -> Color.Black.copy(alpha = 0.65f)
        }

        // The click handler is enabled only in NOT_DOWNLOADED, so the button ignores taps while
        // downloading and once downloaded.
        Box(
            modifier = modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(buttonColor)
                .clickable(enabled = state == DownloadState.NOT_DOWNLOADED, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // Each state draws its own content: an arrow to start, a 20dp spinner inside the 24dp
            // circle while downloading, and a check when done.
            when (state) {
                DownloadState.NOT_DOWNLOADED -> Icon(
                    painter = painterResource(R.drawable.ic_arrow_down_white),
                    contentDescription = "Download",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )

                DownloadState.DOWNLOADING -> CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.5.dp
                )

                DownloadState.DOWNLOADED -> Icon(
                    painter = painterResource(R.drawable.ic_check_blue),
                    contentDescription = "Downloaded",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
        }
    }

    @Composable
    fun epaperList(
        onItemClick: (PdfDocument) -> Unit
    ) {
        val context = LocalContext.current

        val downloadStates by viewModel.stateHolder.collectAsState()

        // These values are remembered across recompositions. documents starts empty and isLoading
        // starts true until the effect below finishes, while filterKey starts on "Semua".
        var documents by remember { mutableStateOf(emptyList<PdfDocument>()) }
        var filterKey by remember { mutableStateOf("Semua") }
        var isLoading by remember { mutableStateOf(true) }

        // Keyed on Unit, the effect runs once when the list enters the composition and not on
        // later recompositions.
        LaunchedEffect(Unit) {
            // EpaperCoroutine's kind 0 lists the editions into files, then sets loading to false.
            val files = MutableLiveData<List<PdfDocument>>()
            val loading = MutableLiveData(true)
            EpaperCoroutine(context, files, loading, null, 0).invoke(this, null)
            // Values are read only after invoke returns. A null file list becomes empty, and
            // isLoading turns false unless the loading LiveData still holds true.
            documents = files.value.orEmpty()
            isLoading = loading.value == true
        }

        val groups = remember(documents) {
            // Publishers are de-duplicated and sorted, then "Semua" is appended last, so
            // publishers B, A, B give A, B, Semua. This is recomputed only when documents changes,
            // and while the list is still empty only "Semua" shows.
            documents.map { it.publisher }.distinct().sorted() + listOf("Semua")
        }
        // "Semua" shows every document.
        val filteredItems = remember(filterKey, documents) {
            if (filterKey == "Semua") documents else documents.filter { it.publisher == filterKey }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Tapping a chip sets filterKey, which recomputes filteredItems and marks that
                // chip as selected.
                items(groups) { group ->
                    FilterChip(
                        selected = filterKey == group,
                        onClick = { filterKey = group },
                        label = { Text(text = group) }
                    )
                }
            }

            // Loading is checked before emptiness, so the empty message appears only once loading
            // has ended with no matching documents.
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color(0xFF1E88E5))
                }
            } else if (filteredItems.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = "Tidak ada file e-paper ditemukan.",
                        color = Color.Gray
                    )
                }
            } else {
                // Two fixed columns are used, and each cell is an epaperItem whose click passes
                // its document up to onItemClick.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    items(filteredItems) {
                        epaperItem(context, it, onClick = { onItemClick(it) })
                    }
                }
            }
        }
    }

    @Composable
    fun epaperItem(
        context: Context,
        document: PdfDocument,
        onClick: () -> Unit,
    ) {
        // Per-item flag that only moves from false to true: the download was started here.
        var isDownloading by remember { mutableStateOf(false) }
        // An edition on the device, or the download once saved, is downloaded; a failed download
        // stops the progress.
        val downloads = viewModel.stateHolder.collectAsState().value.values

        // The whole card is clickable and forwards taps to onClick, which opens the document.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            border = BorderStroke(1.dp, Color(0xFFEFEFEF))
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the name take whatever width is left after the fixed 24dp
                // button.
                Text(text = document.fileName, modifier = Modifier.weight(1f))
                // The checks run in order. A uri or any SuccessResult2 gives DOWNLOADED. Failing
                // that, a tap on this item with no ErrorMessageResult present gives DOWNLOADING,
                // and anything else is NOT_DOWNLOADED. Example: with uri null, isDownloading true
                // and results holding only an ErrorMessageResult, the state is NOT_DOWNLOADED, so
                // the button can be tapped again.
                downloadStatusButton(
                    state = when {
                        document.uri != null || downloads.any { it is SuccessResult2 } -> DownloadState.DOWNLOADED
                        isDownloading && downloads.none { it is ErrorMessageResult } -> DownloadState.DOWNLOADING
                        else -> DownloadState.NOT_DOWNLOADED
                    },
                    onClick = {
                        isDownloading = true
                        viewModel.download()
                    },
                    modifier = Modifier
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                epaperList(
                    onItemClick = ::openEdition
                )
            }
        }
        return composeView
    }

    /** A downloaded edition opens in the viewer; the sample entry has no file yet. */
    private fun openEdition(document: PdfDocument) {
        // A null uri returns here without navigating.
        val uri = document.uri ?: return
        // The viewer receives the uri as a string inside its navigation arguments.
        NavigationHelper.findNavController(this)
            .navigate(R.id.navigateToEPaperViewer, EPaperViewerFragmentArgs(uri.toString()).toBundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener hands the insets back unchanged and applies no padding from them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets -> windowInsets }
    }
}
