package com.belneza.kompas.official.menu.pages.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.belneza.kompas.official.databinding.FragmentPlayQuizBinding
import com.belneza.kompas.official.menu.pages.play.data.Quiz
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdLoadListener
import unnamed.AdRequester
import unnamed.AppPreferences
import unnamed.TripleValue

/**
 * The quiz screen between the play index and the result: the current question with its picture,
 * its options and its clue article. The reader's pick is sent with the seconds taken to answer;
 * the reply decides the result card.
 */
class PlayQuizFragment : Fragment() {
    private val viewModel: PlayViewModel by viewModel()
    private lateinit var playQuizViewBind: FragmentPlayQuizBinding
    // When the question was shown, for the play time sent with the answer.
    private var questionShownAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getQuizQuestion()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        playQuizViewBind = FragmentPlayQuizBinding.inflate(inflater, container, false)
        return playQuizViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.quizDataState.observe(viewLifecycleOwner, ::onQuizStateChanged)
        viewModel.sentQuizDataState.observe(viewLifecycleOwner, ::onAnswerSent)
        playQuizViewBind.quizErrorLayout.errorRefresh.setOnClickListener { viewModel.getQuizQuestion() }
    }

    /**
     * A question the reader has not answered is shown. One already answered goes to the info
     * card; with no quiz running, the next quiz's start goes to the next-quiz card, and without
     * one (a failed call looks the same) the error layout shows.
     */
    private fun onQuizStateChanged(state: Pair<TripleValue<Boolean, Quiz?, Boolean>, String?>) {
        val (status, quiz, isAnswered) = state.first
        val nextQuiz = state.second
        playQuizViewBind.quizLoadLayout.visibility = View.GONE
        when {
            status && quiz != null && !isAnswered -> showQuiz(quiz)
            status && isAnswered -> findNavController().navigate(
                PlayQuizFragmentDirections.navigateToQuizResult(1, nextQuiz ?: "", "Result exists")
            )
            nextQuiz != null -> findNavController().navigate(
                PlayQuizFragmentDirections.navigateToQuizResult(0, nextQuiz, "")
            )
            else -> {
                playQuizViewBind.quizLayout.visibility = View.GONE
                playQuizViewBind.quizErrorLayout.root.visibility = View.VISIBLE
            }
        }
    }

    private fun showQuiz(quiz: Quiz) {
        with(playQuizViewBind) {
            quizErrorLayout.root.visibility = View.GONE
            quizLayout.visibility = View.VISIBLE
            if (!AppPreferences.isSubscribed && AppPreferences.allowAds) loadDFPAd()
            quizQuestion.text = quiz.title
            Glide.with(requireContext()).load(quiz.image).into(quizImage)
            quizOptionParent.removeAllViews()
            // Options are numbered from 1 in the answer sent.
            quiz.options.forEachIndexed { i, option ->
                val optionButton = MaterialButton(requireContext())
                optionButton.text = option
                optionButton.setOnClickListener { onOptionClick(i + 1) }
                quizOptionParent.addView(optionButton)
            }
            val clue = quiz.clues.firstOrNull()
            quizHint.root.visibility = if (clue == null) View.GONE else View.VISIBLE
            if (clue != null) {
                quizHint.forYouArticleListItemTitle.text = clue.title
                quizHint.forYouArticleListItemChannel.text = clue.channel
                quizHint.forYouArticleListItemDate.text = clue.date
                Glide.with(requireContext()).load(clue.thumb).into(quizHint.forYouArticleListItemThumbnail)
                quizHint.root.setOnClickListener {
                    clue.guid?.let { findNavController().navigate(PlayQuizFragmentDirections.navigateToDetail(it, "play")) }
                }
            }
        }
        questionShownAt = System.currentTimeMillis()
    }

    private fun onOptionClick(answer: Int) {
        // One answer per question: the options stop answering once one is picked.
        for (i in 0 until playQuizViewBind.quizOptionParent.childCount) {
            playQuizViewBind.quizOptionParent.getChildAt(i).isEnabled = false
        }
        viewModel.sendQuizAnswer(answer, (System.currentTimeMillis() - questionShownAt) / 1000.0)
    }

    private fun onAnswerSent(sentState: Pair<Boolean, String>) {
        findNavController().navigate(PlayQuizFragmentDirections.navigateToQuizResult(1, "", sentState.second))
    }

    private fun loadDFPAd() {
        playQuizViewBind.playQuizTopAdView.removeAllViews()
        playQuizViewBind.playQuizMiddleAdView.removeAllViews()

        val topAdView = AdManagerAdView(requireContext())
        topAdView.adUnitId = "/00000000/Example_Mobile_Apps_Android/Zone_1/info/"
        topAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
        AdRequester.request(topAdView)
        topAdView.adListener = AdLoadListener(topAdView, 1)

        val middleAdView = AdManagerAdView(requireContext())
        middleAdView.adUnitId = "/00000000/Example_Mobile_Apps_Android/Zone_Middle/info/"
        middleAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize(300, 600), AdSize.FLUID)
        AdRequester.request(middleAdView)
        middleAdView.adListener = AdLoadListener(middleAdView, 1)
        playQuizViewBind.playQuizTopAdView.addView(topAdView)
        playQuizViewBind.playQuizMiddleAdView.addView(middleAdView)
    }
}
