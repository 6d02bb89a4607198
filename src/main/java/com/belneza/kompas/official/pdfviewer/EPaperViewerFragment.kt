/*
 * Shows a PDF file as a horizontal pager with one rendered page per screen, pinch zoom and a
 * tap-toggled page counter, and blocks screenshots while the viewer is resumed. onCreateView takes
 * the file URI from the navigation arguments and hosts ViewerContent in a ComposeView.
 * ViewerContent opens a RendererHolder for that URI, closes it when the composition leaves, and
 * sizes the pager from its page count. Each page passes through PageItem, which fades and stacks
 * neighbours, and then through PagerContent, which renders the bitmap and handles gestures.
 * Indicator visibility is held in ViewerContent and changed only through PagerContent's callback;
 * while it is shown, swiping between pages is disabled.
 */
package com.belneza.kompas.official.pdfviewer

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.EPaperViewerFragmentArgs
import unnamed.InsetsListener
import unnamed.RendererHolder

class EPaperViewerFragment : Fragment() {

    /**
     * Navigation arguments for this screen; only fileUri is read.
     */
    private val viewModel: EPaperViewerFragmentArgs by navArgs()

    /**
     * Lazy on the fragment, so each onCreateView of the same fragment instance returns this same
     * ComposeView.
     */
    private val composeView: ComposeView by lazy { ComposeView(requireContext()) }
    /**
     * Compose state, so a new value would recompose the content and open a new renderer for it.
     */
    private var currentUri: Uri? by mutableStateOf(null)

    // Screenshots and screen recording are blocked only while the viewer is in front
    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Passing FLAG_SECURE as both value and mask sets only that flag and leaves the other window
     * flags as they are.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before setContent, which is why the non-null assertion in the content lambda holds.
        currentUri = viewModel.fileUri.toUri()

        // The composition is disposed with the view lifecycle, and that runs the DisposableEffect
        // that closes the renderer.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent {
            ViewerContent(currentUri!!)
        }
        return composeView
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ViewerContent(uri: Uri) {
        val context = LocalContext.current
        // Keyed on uri, so a new URI builds a new holder, and the DisposableEffect keyed on that
        // holder closes the old one.
        val renderer = remember(uri) { RendererHolder(context, uri) }
        DisposableEffect(renderer) {
            onDispose { renderer.close() }
        }
        // With no pdfRenderer the count is 0, so the pager shows no pages.
        val pagerState = rememberPagerState(pageCount = { renderer.pdfRenderer?.pageCount ?: 0 })

        val showIndicator = remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RectangleShape)
        ) {
            // Swiping is turned off while the page counter is visible, so one-finger drags do not
            // change pages then.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = !showIndicator.value,
            ) { index ->
                PageItem(index = index, pagerState = pagerState) {
                    PagerContent(
                        renderer = renderer,
                        currentPage = index,
                        showIndicator = showIndicator.value,
                        onIndicatorVisibilityChange = { showIndicator.value = it }
                    )
                }
            }

            // Page Indicator
            if (showIndicator.value) PageIndicator(
                current = pagerState.currentPage + 1,
                total = renderer.pdfRenderer?.pageCount ?: 0,
                modifier = Modifier
                    .padding(48.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }

    @Composable
    fun PagerContent(
        renderer: RendererHolder,
        currentPage: Int,
        showIndicator: Boolean,
        onIndicatorVisibilityChange: (Boolean) -> Unit
    ) {
        // Stays null until the page is rendered, and no Image is composed before that.
        val pageBitmap = remember { mutableStateOf<Bitmap?>(null) }

        // Starts at 1 while showIndicator starts false, so the first effect fades it to 0 and the
        // counter begins hidden.
        val indicatorAlpha = remember { Animatable(1f) }

        val offset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }

        val coroutineScope = rememberCoroutineScope()

        val scale = remember { mutableFloatStateOf(1f) }

        val lastTapPosition = remember { mutableStateOf<Offset?>(null) }

        val gestureJob = remember { mutableStateOf<Job?>(null) }

        LaunchedEffect(showIndicator) {
            indicatorAlpha.animateTo(
                targetValue = if (showIndicator) 1f else 0f,
                animationSpec = tween(durationMillis = 300)
            )
        }

        // Runs on every animation frame and reports the target rather than the current alpha, so
        // the parent learns the new visibility as soon as a fade starts.
        LaunchedEffect(indicatorAlpha.value) {
            onIndicatorVisibilityChange(indicatorAlpha.targetValue > 0f)
        }

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            val width = constraints.maxWidth
            // Re-renders when the page index or the available width changes, for example after
            // rotation.
            LaunchedEffect(currentPage, width) {
                val pdf = renderer.pdfRenderer ?: return@LaunchedEffect
                // Bitmap.createBitmap throws for a zero or negative size, so nothing is rendered
                // before layout gives a width.
                if (width <= 0) return@LaunchedEffect
                // use closes the page afterwards; PdfRenderer allows only one open page at a time.
                pdf.openPage(currentPage).use { page ->
                    val bitmap = Bitmap.createBitmap(
                        width,
                        width * page.height / page.width,
                        Bitmap.Config.ARGB_8888
                    )
                    // The page is drawn over a white background instead of transparent pixels.
                    bitmap.eraseColor(android.graphics.Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pageBitmap.value = bitmap
                }
            }

            pageBitmap.value?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // pointerInput(Unit) never restarts the handler; it reads remembered
                            // state holders, so it always sees their current values.
                            detectTapGestures(onTap = { position ->
                                lastTapPosition.value = position
                                gestureJob.value?.cancel()
                                gestureJob.value = coroutineScope.launch {
                                    // The toggle reads the target, not the current alpha, so a tap
                                    // during a fade reverses that fade.
                                    indicatorAlpha.animateTo(
                                        if (indicatorAlpha.targetValue > 0f) 0f else 1f
                                    )
                                }
                            })
                        }
                        // A one-finger drag is taken only while zoomed in; at normal zoom it is
                        // left to the pager, so a swipe turns the page.
                        .transformable(rememberTransformableState { zoom, pan, _ ->
                                scale.floatValue = (scale.floatValue * zoom).coerceAtLeast(1f)
                                // Pan is added to the stored offset; snapTo moves at once without
                                // animating.
                                coroutineScope.launch { offset.snapTo(offset.value + pan) }
                        }, canPan = { scale.floatValue > 1f })
                        .graphicsLayer {
                            // Zoom and pan are applied when drawing, so the bitmap is not rendered
                            // again at a higher resolution.
                            scaleX = scale.floatValue
                            scaleY = scale.floatValue
                            translationX = offset.value.x
                            translationY = offset.value.y
                        }
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PageItem(
        index: Int,
        pagerState: PagerState,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        // Signed distance of this page from the visible position, e.g. index 3 with currentPage 2
        // and fraction 0.4 gives 0.6.
        val pageOffset = index - (pagerState.currentPage + pagerState.currentPageOffsetFraction)
        // Only the pages next to the visible position are drawn
        if (pageOffset < -1f || pageOffset > 1f) return

        // A page at or left of the position gets zIndex pageOffset + 1 (at -0.4 that is 0.6), so
        // it sits above the incoming page at 0; alpha 1 - |offset| fades each page out as it
        // leaves.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(if (pageOffset <= 0f) pageOffset + 1f else 0f)
                .graphicsLayer { alpha = 1f - abs(pageOffset) }
        ) {
            content()
        }
    }

    @Composable
    fun PageIndicator(
        current: Int,
        total: Int,
        modifier: Modifier
    ) {
        Surface(
            modifier = modifier,
            color = Color.Black,
            contentColor = Color.White,
        ) {
            // current is already 1-based, since ViewerContent adds one to the pager's zero-based
            // page.
            Text(
                text = "$current / $total"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the root view once it exists; the listener takes this fragment and false.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(this, false))
    }
}
