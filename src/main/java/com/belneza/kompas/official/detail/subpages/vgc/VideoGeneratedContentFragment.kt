/*
 * Shows an article's text over a background image and reads it aloud with Indonesian
 * text-to-speech, with a toggle between the full text and an extractive summary, an expandable
 * description, comment and share navigation, and vertical flings that move through terpopulerList.
 * onCreate builds summarizedText and creates the speech engine, whose init callback sets
 * isTtsReady and starts speaking. onCreateView builds the binding, and onViewCreated wires the
 * listeners and starts the slideshow, swipe detection and pan animation. _binding is valid only
 * from onCreateView to onDestroyView, while tts lives from onCreate to onDestroy, so speech can
 * begin before any view exists.
 */
package com.belneza.kompas.official.detail.subpages.vgc

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import unnamed.AnimationOptions
import unnamed.DetailAction
import com.belneza.kompas.official.databinding.FragmentVideoGeneratedContentBinding
import unnamed.TextSummarizer
import unnamed.TouchDispatcher
import unnamed.ActionClickListener2
import kotlin.math.abs
import kotlin.math.log10

class VideoGeneratedContentFragment : Fragment() {

    /**
     * Each argument is read on first access. Only title and url stay nullable; the others fall
     * back to an empty string or an empty list.
     */
    val title      by lazy { arguments?.getString("title")       }
    val url        by lazy { arguments?.getString("url")         }
    val channel    by lazy { arguments?.getString("channel")     ?: "" }
    val imageUrl   by lazy { arguments?.getString("imageUrl")    ?: "" }
    val guid       by lazy { arguments?.getString("guid")        ?: "" }
    val contentText by lazy { arguments?.getString("text")       ?: "" }
    /**
     * The `?: true` applies only when arguments is null; a Bundle without the key returns false
     * from getBoolean.
     */
    val allowComment by lazy { arguments?.getBoolean("allowComment") ?: true }
    val imageUrls  by lazy { arguments?.getStringArrayList("imageUrls") ?: arrayListOf() }
    val terpopulerList by lazy {
        arguments?.getStringArrayList("terpopulerList") ?: arrayListOf()
    }

    /**
     * Starts at 0, so the first upward fling opens index 1 rather than index 0.
     */
    private var currentTerpopulerIndex = 0

    /**
     * Assigned only when terpopulerList is non-empty; onSwipeTouch reads it without a check.
     */
    private lateinit var gestureDetector: GestureDetector

    private var _binding: FragmentVideoGeneratedContentBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so code that runs later must not touch
     * binding.
     */
    private val binding get() = _binding!!

    /**
     * Picks which text is shown and spoken; onSummarizeClick flips it.
     */
    private var isSummarized = false
    private var isAutoPlayOn = true
    private lateinit var tts: TextToSpeech
    /**
     * Becomes true only in the speech engine's init callback, after the language is accepted.
     */
    private var isTtsReady = false
    private val summarizer = TextSummarizer()
    private var summarizedText = ""

    /**
     * Bound to the main looper, so the slideshow runnable runs on the UI thread and may touch
     * views.
     */
    private val slideshowHandler = Handler(Looper.getMainLooper())
    private var currentImageIndex = 0
    private val slideshowInterval = 5000L

    private val slideshowRunnable = object : Runnable {
        override fun run() {
            // Reschedules itself only while the list is non-empty and the fragment is added;
            // otherwise the chain ends and must be restarted by startSlideshow.
            if (imageUrls.isNotEmpty() && isAdded) {
                // Wraps around: with 3 images the index goes 0, 1, 2, 0.
                currentImageIndex = (currentImageIndex + 1) % imageUrls.size
                Glide.with(this@VideoGeneratedContentFragment)
                    .load(imageUrls[currentImageIndex])
                    .transition(DrawableTransitionOptions.withCrossFade(800))
                    .into(binding.ivBackground)
                slideshowHandler.postDelayed(this, slideshowInterval)
            }
        }
    }

    /**
     * Converts article markup into text the speech engine can read. The steps run in a fixed
     * order: dates are parsed before anything else is stripped, specific entities come before the
     * catch-all entity patterns, and "baca juga" lines are cut before whitespace is collapsed.
     */
    private fun cleanTextForTts(text: String): String {
        val bulanIndonesia = arrayOf(
            "Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember"
        )

        var result = text

        // 1. Parse tanggal dulu (sebelum hapus apapun)
        result = Regex("""\(?(\d{1,2})/(\d{1,2})/(\d{4})\)?""").replace(result) { match ->
            val hari      = match.groupValues[1]
            val bulan     = match.groupValues[2].toIntOrNull()
            val tahun     = match.groupValues[3]
            if (bulan != null && bulan in 1..12) {
                "$hari ${bulanIndonesia[bulan - 1]} $tahun"
            } else {
                match.value
            }
        }

        // 2. Hapus HTML tags
        result = result.replace(Regex("<[^>]*>"), "")

        // 3. HTML entities spesifik dulu
        result = result.replace("-&nbsp;", "")
            .replace("&nbsp;", " ")
            .replace("&ndash;", "")
            .replace("&amp;", "dan")
            .replace("&lt;", "kurang dari")
            .replace("&gt;", "lebih dari")
            .replace("&quot;", "")
            .replace("&apos;", "")

        // 4. Numeric & named entities yang tersisa
        result = result.replace(Regex("&#\\d+;"), "")
        // Unknown named entities become a space, so the words on either side stay apart.
        result = result.replace(Regex("&[a-zA-Z]+;"), " ")

        // 5. Karakter khusus
        result = result.replace("—", ", ")
            .replace("–", ", ")
            .replace("•", ", ")
            .replace("…", "...")
            .replace("\"", "")
            .replace("\u201C", "")
            .replace("\u201D", "")
            .replace("\u2018", "")
            .replace("\u2019", "")

        // 6. Hapus URL
        result = result.replace(Regex("https?://[^\\s]+"), "")
        result = result.replace(Regex("www\\.[^\\s]+"), "")

        // 7. Hapus "baca juga" sampai akhir baris
        result = result.replace(Regex("(?i)baca juga\\s*:?\\s*[^\n]+"), "")

        // 8. Normalize whitespace
        result = result.replace(Regex("\\s+"), " ").trim()

        return result
    }

    /**
     * Stops speech and the slideshow, pops this fragment, then opens the article with guid and
     * "vgc_swipe". Navigation exceptions are printed and swallowed, so a failed swipe leaves the
     * user where they are.
     */
    private fun navigateToArticle(guid: String) {
        try {
            if (::tts.isInitialized) {
                tts.stop()
            }
            stopSlideshow()
            findNavController().popBackStack()
            findNavController().navigate(
                DetailAction(guid, "vgc_swipe")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateToNextArticle() {
        if (terpopulerList.isEmpty()) return
        // Wraps forward: with 3 entries, index 2 moves to 3 and is reset to 0.
        currentTerpopulerIndex++
        if (currentTerpopulerIndex >= terpopulerList.size) {
            currentTerpopulerIndex = 0
        }
        val nextGuid = terpopulerList[currentTerpopulerIndex]
        navigateToArticle(nextGuid)
    }

    private fun navigateToPreviousArticle() {
        if (terpopulerList.isEmpty()) return
        // Wraps backward: index 0 moves to -1 and becomes size - 1.
        currentTerpopulerIndex--
        if (currentTerpopulerIndex < 0) {
            currentTerpopulerIndex = terpopulerList.size - 1
        }
        val prevGuid = terpopulerList[currentTerpopulerIndex]
        navigateToArticle(prevGuid)
    }

    private fun setupSwipeNavigation() {
        // When there are no articles, gestureDetector stays unassigned and no touch listener is
        // set.
        if (terpopulerList.isEmpty()) return

        gestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {

                private val SWIPE_THRESHOLD = 100
                private val SWIPE_VELOCITY_THRESHOLD = 100

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // The start event can be null, and then the fling is ignored.
                    e1 ?: return false

                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x

                    // A fling counts only if it is mostly vertical, longer than 100 px and faster
                    // than 100 px/s. For example, moving from y=800 to y=600 gives diffY = -200,
                    // which passes.
                    return if (abs(diffY) > abs(diffX) &&
                        abs(diffY) > SWIPE_THRESHOLD &&
                        abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {

                        // Screen y grows downward, so a negative diffY is an upward fling and
                        // opens the next article.
                        if (diffY < 0) {
                            navigateToNextArticle()
                        } else {
                            navigateToPreviousArticle()
                        }
                        true
                    } else false
                }

                // Returning false leaves taps unconsumed by the detector.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return false
                }
            }
        )

        binding.root.setOnTouchListener(TouchDispatcher(this, 2))
    }

    /**
     * Does nothing until the engine is ready. The init callback calls this once readiness is set,
     * and onSummarizeClick calls it again to restart reading.
     */
    private fun speakContent() {
        if (!isTtsReady) return

        val rawText = cleanTextForTts(
            if (isSummarized) summarizedText else contentText
        )

        // The delimiters are removed by the split. Because cleaned text has no newlines, in
        // practice only the ". ", "? " and "! " forms split anything.
        val sentences = rawText.split(
            ". ", "? ", "! ", ".\n", "?\n", "!\n"
        )

        val params = Bundle()
        // Clears anything still queued. This matters because a blank first piece would skip the
        // QUEUE_FLUSH call below.
        tts.stop()

        sentences.forEachIndexed { index, sentence ->
            if (sentence.isNotBlank()) {
                val queueMode = if (index == 0)
                    TextToSpeech.QUEUE_FLUSH
                else
                    TextToSpeech.QUEUE_ADD

                // A period is added back to every piece, so a question or exclamation is read with
                // a period. Utterance ids are unique per index.
                tts.speak(
                    "$sentence.",
                    queueMode,
                    params,
                    "SPEECH_$index"
                )

                // Queues a 400 ms pause after every spoken sentence.
                tts.playSilentUtterance(
                    400,
                    TextToSpeech.QUEUE_ADD,
                    "SILENCE_$index"
                )
            }
        }
    }

    /**
     * Zooms the background between 1.1x and 1.3x and pans it from -30 px to 30 px. Each pass takes
     * 15 s and then reverses, forever. The animator is neither stored nor cancelled here.
     */
    private fun startKenBurnsEffect() {
        val scaleX = ObjectAnimator.ofFloat(
            binding.ivBackground, View.SCALE_X, 1.1f, 1.3f
        )
        val scaleY = ObjectAnimator.ofFloat(
            binding.ivBackground, View.SCALE_Y, 1.1f, 1.3f
        )
        val translateX = ObjectAnimator.ofFloat(
            binding.ivBackground, View.TRANSLATION_X, -30f, 30f
        )

        listOf(scaleX, scaleY, translateX).forEach {
            it.repeatMode = ValueAnimator.REVERSE
            it.repeatCount = ValueAnimator.INFINITE
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, translateX)
            duration = 15000L
            interpolator = LinearInterpolator()
        }

        animatorSet.start()
    }

    /**
     * Called only when there is more than one image. It shows the first image at once and
     * schedules the runnable to move to the next one after 5 s.
     */
    private fun startSlideshow() {
        if (imageUrls.isEmpty()) return
        currentImageIndex = 0
        Glide.with(this)
            .load(imageUrls[0])
            .into(binding.ivBackground)

        slideshowHandler.postDelayed(
            slideshowRunnable, slideshowInterval
        )
    }

    /**
     * Removes pending runs, which is the only thing that ends the chain while the fragment is
     * still added.
     */
    private fun stopSlideshow() {
        slideshowHandler.removeCallbacks(slideshowRunnable)
    }

    /**
     * The current state is read from maxLines, where 4 means collapsed. The first tap expands only
     * if tvContent starts at four lines.
     */
    private fun toggleDescription() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)

        if (binding.tvContent.maxLines == 4) {
            constraintSet.connect(
                R.id.nsvDescription,
                ConstraintSet.TOP,
                R.id.guidelineContentTop,
                ConstraintSet.BOTTOM
            )
            // A height of 0 means a match-constraint height, so the scroll view fills the space
            // from the guideline to its bottom constraint.
            constraintSet.constrainHeight(
                R.id.nsvDescription,
                0
            )
            constraintSet.applyTo(binding.root)
            binding.tvContent.maxLines = Int.MAX_VALUE
            binding.tvShowMore.text = "Sembunyikan"
            binding.nsvDescription.isNestedScrollingEnabled = true
        } else {
            // Clearing the top constraint with a wrap-content height lets the box shrink back to
            // its collapsed size. The scroll is reset so the text reopens at its start.
            constraintSet.clear(
                R.id.nsvDescription,
                ConstraintSet.TOP
            )
            constraintSet.constrainHeight(
                R.id.nsvDescription,
                ConstraintSet.WRAP_CONTENT
            )
            constraintSet.applyTo(binding.root)
            binding.tvContent.maxLines = 4
            binding.tvShowMore.text = "Tampilkan"
            binding.nsvDescription.scrollTo(0, 0)
            binding.nsvDescription.isNestedScrollingEnabled = false
        }
    }

    private fun showExpandToggleIfLong() {
        // Called through post in onViewCreated because lineCount is 0 until the TextView has been
        // laid out.
        if (binding.tvContent.lineCount > 3) {
            binding.tvShowMore.visibility = View.VISIBLE
        }
    }

    private fun onContentClick() {
        // A click on the root only collapses an expanded description, by reusing tvShowMore's
        // listener; a click while collapsed does nothing.
        if (binding.tvContent.maxLines != 4) {
            binding.tvShowMore.performClick()
        }
    }

    private fun onCommentClick() {
        // There is no article to comment on without a guid.
        if (guid.isEmpty()) return
        val bundle = Bundle().apply {
            putString("guid", guid)
            putString("fromPage", "vgc")
            putString("sortBy", "terbaru")
            putBoolean("allowComment", allowComment)
        }
        try {
            findNavController().navigate(
                R.id.detailCommentListFragment,
                bundle,
                AnimationOptions.of(3)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onShareClick() {
        val safeUrl = url
        if (safeUrl.isNullOrBlank()) return
        // Runs in the view lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed. It starts a Glide preload of the share image on the IO dispatcher before
        // opening the share dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                Glide.with(requireContext())
                    .asBitmap()
                    .load(imageUrl)
                    .preload()
            }
            val bundle = Bundle().apply {
                putString("title", title ?: "")
                putString("url", url)
                putString("imageUrl", imageUrl)
                putString("channel", channel)
            }
            try {
                findNavController().navigate(
                    R.id.navigateToShareDialog,
                    bundle,
                    AnimationOptions.of(3)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onSummarizeClick() {
        // Switches the shown text and restarts speech from the start of the newly chosen text.
        isSummarized = !isSummarized
        binding.tvContent.text = if (isSummarized) summarizedText else contentText
        speakContent()
    }

    private fun onAutoPlayClick() {
        // Only the flag and its label change here.
        isAutoPlayOn = !isAutoPlayOn
        binding.tvAutoPlayStatus.text =
            if (isAutoPlayOn) "On" else "Off"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Splits after ., ! or ? followed by whitespace and drops blank pieces. An empty
        // contentText therefore gives an empty summary.
        val sentences = contentText.split(Regex("(?<=[.!?])\\s+"))
            .filter { it.isNotBlank() }
        // Extractive summary: TF-IDF sentence scores, keyword boost, top half kept in original order
        summarizedText = if (sentences.isEmpty()) "" else {
            // Lowercases each sentence and keeps only a-z letters, so digits and accented letters
            // are dropped. It then removes the summarizer's stop words and any word of two letters
            // or fewer.
            val tokenized = sentences.map { s ->
                s.lowercase(Locale.getDefault())
                    .replace(Regex("[^a-z\\s]"), "")
                    .split(Regex("\\s+"))
                    .filter {
                        it !in summarizer.stopWords && it.length > 2
                    }
            }
            val n = tokenized.size.toDouble()
            val allWords = tokenized.flatten()
            val idf = allWords.distinct().associateWith { word ->
                val df = tokenized.count { word in it }.toDouble()
                // The weight is log10(n / (df + 1)) times the word's total count. With 4
                // sentences, a word found in 1 sentence that occurs twice gets log10(2) × 2 ≈
                // 0.60. A word found in all 4 sentences gets log10(0.8) < 0, which lowers the
                // score.
                log10(n / (df + 1)) * allWords.count { it == word }
            }
            val scored = sentences.mapIndexed { index, _ ->
                var score = tokenized[index].sumOf {
                    idf[it] ?: 0.0
                }
                val sentenceLower =
                    sentences[index].lowercase()
                // The keyword test is a substring match on the lowercased sentence, so a keyword
                // inside a longer word also triggers the boost.
                if (summarizer.keywords.any {
                        sentenceLower.contains(it)
                    }) {
                    score *= 1.5
                }
                index to score
            }
            // Keeps half the sentences, rounded down but at least one: 5 sentences keep 2, and 1
            // sentence keeps 1.
            val topCount = maxOf(
                1, (sentences.size * 0.5f).toInt()
            )
            scored.sortedByDescending { it.second }
                .take(topCount)
                .map { it.first }
                .sorted()
                .joinToString(" ") { sentences[it] }
        }
        // Created in onCreate, so it must be released in onDestroy. If the language data is
        // missing or unsupported, isTtsReady stays false and nothing is ever spoken.
        tts = TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = tts.setLanguage(
                    Locale.forLanguageTag("id-ID")
                )
                if (result != TextToSpeech.LANG_MISSING_DATA &&
                    result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    tts.setSpeechRate(0.85f)
                    tts.setPitch(1.0f)
                    isTtsReady = true
                    // Starts reading as soon as the engine is ready, which can happen before the
                    // view exists; speakContent does not touch binding.
                    speakContent()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand with findViewById. Every listed view must exist even though
        // six of them are only checked and never passed to the binding.
        val view = inflater.inflate(
            R.layout.fragment_video_generated_content,
            container,
            false
        )

        val btnAutoPlay     =
            view.findViewById<LinearLayout>(R.id.btnAutoPlay)
        val btnComment      =
            view.findViewById<LinearLayout>(R.id.btnComment)
        val btnShare        =
            view.findViewById<LinearLayout>(R.id.btnShare)
        val btnSummarize    =
            view.findViewById<LinearLayout>(R.id.btnSummarize)
        val guideline       =
            view.findViewById<Guideline>(
                R.id.guidelineContentTop
            )
        val ivBackground    =
            view.findViewById<ImageView>(R.id.ivBackground)
        val ivSummarizeIcon =
            view.findViewById<ImageView>(R.id.ivSummarizeIcon)
        val llInteractions  =
            view.findViewById<LinearLayout>(
                R.id.llInteractions
            )
        val nsvDescription  =
            view.findViewById<NestedScrollView>(
                R.id.nsvDescription
            )
        val tvAutoPlayStatus =
            view.findViewById<TextView>(
                R.id.tvAutoPlayStatus
            )
        val tvCommentCount  =
            view.findViewById<TextView>(
                R.id.tvCommentCount
            )
        val tvContent       =
            view.findViewById<TextView>(R.id.tvContent)
        val tvLabel         =
            view.findViewById<TextView>(R.id.tvLabel)
        val tvShowMore      =
            view.findViewById<TextView>(R.id.tvShowMore)
        val tvSummarizeLabel =
            view.findViewById<TextView>(
                R.id.tvSummarizeLabel
            )
        val vGradient       =
            view.findViewById<View>(R.id.vGradient)

        // First required view that is missing from the layout, in declaration order
        val missingId = when {
            btnAutoPlay == null      -> R.id.btnAutoPlay
            btnComment == null       -> R.id.btnComment
            btnShare == null         -> R.id.btnShare
            btnSummarize == null     -> R.id.btnSummarize
            guideline == null        -> R.id.guidelineContentTop
            ivBackground == null     -> R.id.ivBackground
            ivSummarizeIcon == null  -> R.id.ivSummarizeIcon
            llInteractions == null   -> R.id.llInteractions
            nsvDescription == null   -> R.id.nsvDescription
            tvAutoPlayStatus == null -> R.id.tvAutoPlayStatus
            tvCommentCount == null   -> R.id.tvCommentCount
            tvContent == null        -> R.id.tvContent
            tvLabel == null          -> R.id.tvLabel
            tvShowMore == null       -> R.id.tvShowMore
            tvSummarizeLabel == null -> R.id.tvSummarizeLabel
            vGradient == null        -> R.id.vGradient
            else                     -> null
        }
        // getResourceName gives the full package:type/name form of the first missing id.
        if (missingId != null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                        view.resources.getResourceName(missingId)
            )
        }

        _binding = FragmentVideoGeneratedContentBinding(
            view as ConstraintLayout,
            btnAutoPlay,
            btnComment,
            btnShare,
            btnSummarize,
            ivBackground,
            nsvDescription,
            tvAutoPlayStatus,
            tvContent,
            tvShowMore,
            vGradient
        )
        return binding.root
    }

    /**
     * The slideshow must be stopped here: isAdded is still true after the view is gone, so a
     * pending run would otherwise reach the cleared binding. Speech is only stopped, because the
     * engine outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopSlideshow()
        if (::tts.isInitialized) {
            tts.stop()
        }
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released with the fragment, not its view, because only onCreate makes the engine.
        if (::tts.isInitialized) {
            tts.shutdown()
        }
    }

    /**
     * Requires the host to be MainActivity. While this screen is resumed it shows the action bar
     * and hides the detail bottom bar, and onStop undoes both.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity)
            .supportActionBar?.show()
        (requireActivity() as MainActivity)
            .binding.detailBottomBar.root.visibility =
            View.GONE
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity)
            .supportActionBar?.hide()
        (requireActivity() as MainActivity)
            .binding.detailBottomBar.root.visibility =
            View.VISIBLE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val navController = findNavController()
                        // Pops back to indexFragment while keeping it. If indexFragment is not on
                        // the stack, it falls back to a plain single pop.
                        if (!navController.popBackStack(
                                R.id.indexFragment,
                                false
                            )) {
                            navController.popBackStack()
                        }
                    }
                }
            )
        binding.nsvDescription.isNestedScrollingEnabled = false
        binding.tvContent.text = contentText
        binding.tvContent.post { showExpandToggleIfLong() }
        binding.tvShowMore.setOnClickListener { toggleDescription() }
        binding.root.setOnClickListener { onContentClick() }
        binding.nsvDescription.setOnClickListener(ActionClickListener2(4))
        binding.btnComment.setOnClickListener { onCommentClick() }
        binding.btnShare.setOnClickListener { onShareClick() }
        binding.btnSummarize.setOnClickListener { onSummarizeClick() }
        binding.btnAutoPlay.setOnClickListener { onAutoPlayClick() }
        // With zero images, firstOrNull gives null, which is passed to Glide as the model.
        if (imageUrls.size > 1) {
            startSlideshow()
        } else {
            Glide.with(this)
                .load(imageUrls.firstOrNull())
                .into(binding.ivBackground)
        }
        setupSwipeNavigation()
        startKenBurnsEffect()
    }

    companion object {
        /** The description's empty click (ActionClickListener2's default kind). */
        @JvmStatic
        fun onEmptyClick(view: View) {}

        /** The root's touches go to the swipe detector (TouchDispatcher kind 2). */
        @JvmStatic
        fun onSwipeTouch(fragment: VideoGeneratedContentFragment, view: View, event: MotionEvent): Boolean {
            // Requires setupSwipeNavigation to have assigned gestureDetector. It returns false
            // after feeding the detector, so it never reports the event as consumed.
            fragment.gestureDetector.onTouchEvent(event)
            return false
        }
    }
}
