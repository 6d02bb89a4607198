/*
 * Shows a text over a background image that slowly zooms and pans, and reads the text aloud with
 * Android text-to-speech. onCreate builds an extractive summary once from the text argument and
 * starts the speech engine, whose ready callback speaks at once. The summarize button then swaps
 * both the shown and the spoken text between the full text and the summary. onCreateView checks
 * that every required child view exists before it builds the binding, which stays valid only until
 * onDestroyView. Speech is stopped along with the view, but the engine is shut down only in
 * onDestroy.
 */
package com.belneza.kompas.official.detail.subpages

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.belneza.kompas.official.R

import java.util.Locale

import unnamed.FragmentVideoGeneratedContentBinding
import unnamed.TextSummarizer
import unnamed.ThrowHelper
import unnamed.ViewBindingUtils

class VideoGeneratedContentFragment : Fragment() {

    private var _binding: FragmentVideoGeneratedContentBinding? = null
    /**
     * Non-null accessor: using it before onCreateView succeeds or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    /**
     * Read lazily from the arguments. A missing argument gives an empty string, which yields no
     * sentences and an empty summary in onCreate.
     */
    val contentText: String by lazy { arguments?.getString(ARG_TEXT) ?: "" }
    val imageUrl: String? by lazy { arguments?.getString(ARG_IMAGE_URL) }

    private lateinit var tts: TextToSpeech
    /**
     * Set only by the engine's init callback once Indonesian is usable; until then speakContent
     * does nothing.
     */
    private var isTtsReady = false
    private var isAutoPlayOn = true

    private val summarizer = TextSummarizer()
    /**
     * isSummarized chooses which text is shown and spoken; summarizedText is computed once in
     * onCreate.
     */
    private var isSummarized = false
    private var summarizedText = ""

    companion object {
        private const val ARG_TEXT = "text"
        private const val ARG_IMAGE_URL = "imageUrl"
    }

    /**
     * QUEUE_FLUSH drops whatever is being spoken, so toggling the summary restarts speech with the
     * new text instead of queueing it behind the old.
     */
    private fun speakContent() {
        if (isTtsReady) {
            val textToSpeak = if (isSummarized) summarizedText else contentText
            tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, "SPEECH_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extractive summary: sentences are ranked by TF-IDF word scores (boosted when they
        // contain a keyword) and the top half is joined back in original order
        val sentences = Regex("(?<=[.!?])\\s+").split(contentText).filter { it.isNotBlank() }
        var summary = ""
        if (sentences.isNotEmpty()) {
            // Each sentence is lowercased with the default locale, and every character outside a-z
            // and whitespace is removed, so digits and accented letters vanish. It is then split
            // on whitespace, and stop words and words of two letters or fewer are dropped. A
            // sentence can end up with no tokens and a score of zero.
            val tokenized = sentences.map { sentence ->
                val lower = sentence.lowercase(Locale.getDefault())
                val cleaned = Regex("[^a-z\\s]").replace(lower, "")
                Regex("\\s+").split(cleaned).filter { !summarizer.stopWords.contains(it) && it.length > 2 }
            }
            val sentenceCount = tokenized.size.toDouble()
            val vocabulary = tokenized.flatten().distinct()
            val wordScores = mutableMapOf<String, Double>()
            for (word in vocabulary) {
                val documentFrequency = tokenized.count { it.contains(word) }
                // IDF with +1 smoothing. With 4 sentences, a word in 1 sentence gets log10(4/2) ≈
                // 0.30, a word in 3 gets log10(4/4) = 0, and a word in all 4 gets log10(4/5) ≈
                // −0.10. Very common words therefore lower a sentence's score.
                val idf = Math.log10(sentenceCount / (documentFrequency + 1.0))
                // Counts occurrences across the whole text rather than per sentence, so each word
                // has one global score.
                val termFrequency = tokenized.flatten().count { it == word }
                wordScores[word] = termFrequency * idf
            }
            val scored = sentences.indices.map { index ->
                var score = 0.0
                for (word in tokenized[index]) {
                    score += wordScores[word] ?: 0.0
                }
                val lowerSentence = sentences[index].lowercase()
                // Keywords are matched as substrings of the lowercased sentence. Any match
                // multiplies the whole score by 1.5, however many keywords appear; for example,
                // 0.6 becomes 0.9.
                if (summarizer.keywords.any { lowerSentence.contains(it, false) }) {
                    score *= 1.5
                }
                Pair(index, score)
            }
            // Keeps half the sentences, rounded down but at least one: 5 sentences keep 2, and 1
            // sentence keeps 1. The chosen indices are re-sorted so the summary reads in the
            // original order.
            val keepCount = (sentences.size * 0.5f).toInt()
            summary = scored
                .sortedByDescending { it.second }
                .take(if (keepCount < 1) 1 else keepCount)
                .map { it.first }
                .sorted()
                .joinToString(" ") { sentences[it] }
        }
        summarizedText = summary

        // Reading starts with no tap once the engine reports success and Indonesian is available.
        // If the language data is missing or unsupported, isTtsReady stays false and every later
        // speakContent call does nothing.
        tts = TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = tts.setLanguage(Locale.forLanguageTag("id-ID"))
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    isTtsReady = true
                    speakContent()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_generated_content, container, false)
        // Yields the id of the first required child view that is missing
        val missingId = run {
            val btnAutoPlay = ViewBindingUtils.findChildViewById(R.id.btnAutoPlay, view) as LinearLayout?
                ?: return@run R.id.btnAutoPlay
            val btnComment = ViewBindingUtils.findChildViewById(R.id.btnComment, view) as LinearLayout?
                ?: return@run R.id.btnComment
            val btnLike = ViewBindingUtils.findChildViewById(R.id.btnLike, view) as LinearLayout?
                ?: return@run R.id.btnLike
            val btnShare = ViewBindingUtils.findChildViewById(R.id.btnShare, view) as LinearLayout?
                ?: return@run R.id.btnShare
            val btnSummarize = ViewBindingUtils.findChildViewById(R.id.btnSummarize, view) as LinearLayout?
                ?: return@run R.id.btnSummarize
            val ivBackground = ViewBindingUtils.findChildViewById(R.id.ivBackground, view) as ImageView?
                ?: return@run R.id.ivBackground
            ViewBindingUtils.findChildViewById(R.id.ivSummarizeIcon, view) as ImageView?
                ?: return@run R.id.ivSummarizeIcon
            ViewBindingUtils.findChildViewById(R.id.llInteractions, view) as LinearLayout?
                ?: return@run R.id.llInteractions
            ViewBindingUtils.findChildViewById(R.id.nsvDescription, view) as NestedScrollView?
                ?: return@run R.id.nsvDescription
            val tvAutoPlayStatus = ViewBindingUtils.findChildViewById(R.id.tvAutoPlayStatus, view) as TextView?
                ?: return@run R.id.tvAutoPlayStatus
            ViewBindingUtils.findChildViewById(R.id.tvCommentCount, view) as TextView?
                ?: return@run R.id.tvCommentCount
            val tvContent = ViewBindingUtils.findChildViewById(R.id.tvContent, view) as TextView?
                ?: return@run R.id.tvContent
            ViewBindingUtils.findChildViewById(R.id.tvLabel, view) as TextView?
                ?: return@run R.id.tvLabel
            ViewBindingUtils.findChildViewById(R.id.tvLikeCount, view) as TextView?
                ?: return@run R.id.tvLikeCount
            val tvShowMore = ViewBindingUtils.findChildViewById(R.id.tvShowMore, view) as TextView?
                ?: return@run R.id.tvShowMore
            ViewBindingUtils.findChildViewById(R.id.tvSummarizeLabel, view) as TextView?
                ?: return@run R.id.tvSummarizeLabel
            val vGradient = ViewBindingUtils.findChildViewById(R.id.vGradient, view)
                ?: return@run R.id.vGradient
            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            _binding = FragmentVideoGeneratedContentBinding(
                view as ConstraintLayout,
                btnAutoPlay, btnComment, btnLike, btnShare, btnSummarize,
                ivBackground, tvAutoPlayStatus, tvContent, tvShowMore, vGradient
            )
            return binding.root
        }
        // Reports the resource name of the missing id; null is returned after the call.
        ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because tts is lateinit. Stopping here silences speech when the view goes away,
        // while the engine survives for a recreated view.
        if (::tts.isInitialized) {
            tts.stop()
        }
        // After this, any use of binding throws until a new view is created.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released with the fragment, not its view, because only onCreate makes the engine.
        if (::tts.isInitialized) {
            tts.shutdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvContent.text = contentText

        // lineCount is meaningful only after layout, so the check is posted to run after the text
        // view is laid out. The show-more link appears only when the text exceeds four lines.
        binding.tvContent.post {
            if (binding.tvContent.lineCount > 4) {
                binding.tvShowMore.visibility = View.VISIBLE
            }
        }

        binding.tvShowMore.setOnClickListener {
            // Exactly 4 max lines counts as collapsed and a tap expands to unlimited lines; any
            // other value collapses back to four lines.
            if (binding.tvContent.maxLines == 4) {
                binding.tvContent.maxLines = Integer.MAX_VALUE
                binding.tvShowMore.text = "Sembunyikan"
            } else {
                binding.tvContent.maxLines = 4
                binding.tvShowMore.text = "... Selengkapnya"
            }
        }

        binding.btnLike.setOnClickListener {

        }

        binding.btnComment.setOnClickListener {

        }

        binding.btnShare.setOnClickListener {

        }

        binding.btnAutoPlay.setOnClickListener {
            isAutoPlayOn = !isAutoPlayOn
            binding.tvAutoPlayStatus.text = if (isAutoPlayOn) "On" else "Off"
        }

        // Each tap swaps the shown text and restarts speech with the matching text. If the engine
        // is not ready, only the display changes.
        binding.btnSummarize.setOnClickListener {
            isSummarized = !isSummarized
            binding.tvContent.text = if (isSummarized) summarizedText else contentText
            speakContent()
        }

        // Load image & animate Ken Burns effect
        Glide.with(this)
            .load(imageUrl)
            .into(binding.ivBackground)

        // Started right after the image load is requested, so the animation runs on the image view
        // whether or not the image has arrived yet.
        startKenBurnsEffect()
    }

    private fun startKenBurnsEffect() {
        // Zoom In: Scale from 1.1 to 1.3 over 15 seconds
        val scaleX = ObjectAnimator.ofFloat(binding.ivBackground, View.SCALE_X, 1.1f, 1.3f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleY = ObjectAnimator.ofFloat(binding.ivBackground, View.SCALE_Y, 1.1f, 1.3f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // Slow drift: Move horizontally
        val translateX = ObjectAnimator.ofFloat(binding.ivBackground, View.TRANSLATION_X, -30f, 30f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

        // The set's duration overrides each child's duration, so every animator runs 15 s in each
        // direction. With REVERSE and infinite repeats, scale goes 1.1→1.3→1.1 and the drift goes
        // −30→30→−30 px over 30 s, all in step.
        AnimatorSet().apply {
            playTogether(scaleX, scaleY, translateX)
            duration = 15000 // 15 Seconds per loop
            interpolator = LinearInterpolator()
            start()
        }
    }
}
