/*
 * Shows a quiz leaderboard. The fragment asks PlayViewModel for scores once, when it is created,
 * then observes quizScoreDataState for as long as its view lives. Each emitted triple (loaded
 * flag, score list, current user's score) either fills scoreTable with one inflated row and a
 * divider per Score or shows the error layout. When the user is not subscribed and ads are
 * allowed, two banner views are built and added to the top and middle containers, and
 * onDestroyView destroys and detaches them. The back button navigates to the play index.
 */
package com.belneza.kompas.official.menu.pages.play

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.ForyouNotifItemBinding
import com.belneza.kompas.official.databinding.FragmentPlayQuizScoreBinding
import com.belneza.kompas.official.menu.pages.play.data.Score
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.color.MaterialColors
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdLoadListener
import unnamed.AppPreferences
import unnamed.ErrorReporter
import unnamed.TripleValue
import unnamed.ActionClickListener2

class PlayQuizScoreFragment: Fragment() {
    /**
     * Scoped by Koin to this fragment, so the score request made in onCreate and the state
     * observed in onViewCreated go through the same instance.
     */
    val viewModel: PlayViewModel by viewModel()
    private lateinit var playQuizScoreViewBind: FragmentPlayQuizScoreBinding
    private lateinit var forYouNotifViewBind: ForyouNotifItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so recreating the view does not
        // fetch again. LiveData hands the latest state to the new observer.
        viewModel.retrieveQuizScore()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_play_quiz_score,
            container,
            false
        )
        playQuizScoreViewBind = FragmentPlayQuizScoreBinding.bind(rootView)
        // This binding wraps a detached view that is never added to the returned layout.
        forYouNotifViewBind = ForyouNotifItemBinding.bind(
            inflater.inflate(R.layout.foryou_notif_item, container, false)
        )
        return playQuizScoreViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both conditions must hold: a subscriber, or a user with allowAds false, gets no banners
        // at all.
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            loadDFPAd()
        }
        val bgTarget = Glide.with(requireContext()).load(R.drawable.bg_play_yellow)
        // The drawable is applied only in onResourceReady. Clearing the load leaves the current
        // background in place.
        bgTarget.into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                playQuizScoreViewBind.scoreBoxParent.background = resource
            }
        })
        viewModel.quizScoreDataState
            .observe(viewLifecycleOwner) { onQuizScoreChanged(it) }

        with(playQuizScoreViewBind) {
            scoreBackToIndex.setOnClickListener(::onBackToIndexClick)
        }
    }

    override fun onDestroyView() {
        // Banners are torn down before super.onDestroyView, while the binding still points at this
        // view's containers.
        destroyBanners(playQuizScoreViewBind.quizScoreTopAdView)
        destroyBanners(playQuizScoreViewBind.quizScoreMiddleAdView)
        super.onDestroyView()
    }

    private fun destroyBanners(container: ViewGroup) {
        // Only AdManagerAdView children are destroyed. Other children are simply removed by
        // removeAllViews.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? AdManagerAdView)?.destroy()
        }
        container.removeAllViews()
    }

    private fun loadDFPAd() {
        // Clearing both containers first means a repeated call replaces the banners instead of
        // stacking new ones beside the old.
        playQuizScoreViewBind.quizScoreTopAdView.removeAllViews()
        playQuizScoreViewBind.quizScoreMiddleAdView.removeAllViews()

        // The standard sizes are 320x50 and 320x100, so the ad server may fill the top slot with
        // either.
        val smallBannerSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER)
        val smallBannerView = AdManagerAdView(requireContext())
        smallBannerView.adUnitId = "/00000000/AD_UNIT_PLACEHOLDER/Zone_1/info/"
        smallBannerView.setAdSizes(*smallBannerSizes)
        ErrorReporter.loadAd(smallBannerView)
        smallBannerView.adListener = AdLoadListener(smallBannerView, 1)

        // The middle slot accepts 300x250, a custom 300x600 or a fluid ad that sizes itself to its
        // content.
        val mediumBannerSizes = arrayOf(AdSize.MEDIUM_RECTANGLE, AdSize(300, 600), AdSize.FLUID)
        val mediumBannerView = AdManagerAdView(requireContext())
        mediumBannerView.adUnitId = "/00000000/AD_UNIT_PLACEHOLDER/Zone_Middle/info/"
        mediumBannerView.setAdSizes(*mediumBannerSizes)
        ErrorReporter.loadAd(mediumBannerView)
        mediumBannerView.adListener = AdLoadListener(mediumBannerView, 1)

        // Each banner is attached to its container only after it is configured and its loading has
        // been started.
        playQuizScoreViewBind.quizScoreTopAdView.addView(smallBannerView)
        playQuizScoreViewBind.quizScoreMiddleAdView.addView(mediumBannerView)
    }

    private fun onQuizScoreChanged(state: TripleValue<Boolean, List<Score>, Score?>) {
        // The triple destructures in order: the loaded flag, the full leaderboard, and the current
        // user's own entry, which may be null.
        val (isLoaded , data, current) = state
        if (isLoaded) {
            playQuizScoreViewBind.apply {
                quizScoreErrorLayout.root.visibility = View.GONE
                quizScoreLoadLayout.visibility = View.GONE
                quizScoreLayout.visibility = View.VISIBLE
            }
            // The rank label is left unchanged when there is no current entry or its position is
            // null.
            current?.position?.let {
                playQuizScoreViewBind.scoreCurrentRank.text = "Peringkat $it"
            }
            data.forEachIndexed { i, score ->
                val row =
                    LayoutInflater.from(context).inflate(R.layout.quiz_score_item, null, false)
                with(row) {
                    val scoreName = findViewById<TextView>(R.id.score_name) as TextView
                    val scorePoint = findViewById<TextView>(R.id.score_point) as TextView
                    val scorePosition = findViewById<TextView>(R.id.score_position) as TextView

                    scorePosition.text = score.position
                    scoreName.text = score.name
                    scorePoint.text = score.score

                    current?.position?.let {
                        // position is a string holding a 1-based rank, so a rank of "3" highlights
                        // the row at index 2. This assumes the list is in rank order starting at
                        // 1.
                        if (i == it.toInt() - 1) {
                            scorePosition.setTypeface(scorePosition.typeface, Typeface.BOLD)
                            scoreName.setTypeface(scoreName.typeface, Typeface.BOLD)
                            scorePoint.setTypeface(scorePoint.typeface, Typeface.BOLD)
                            setBackgroundColor(MaterialColors.getColor(requireContext(), R.attr.bgColorSettings, 0))
                        }
                    }
                }
                val divider = LayoutInflater.from(context).inflate(R.layout.divider, null)
                divider.setPadding(0, 0, 0, 0)
                playQuizScoreViewBind.scoreTable.addView(row)
                playQuizScoreViewBind.scoreTable.addView(divider)
            }
            // The prompt to enable notifications is shown only while notifications are off, and
            // hidden again once they are on.
            if (!AppPreferences.isNotificationEnabled) {
                with(playQuizScoreViewBind) {
                    scoreEnableNotif.root.visibility = View.VISIBLE
                    scoreEnableNotif.notifItemDescription.text =
                        "Mau selalu terupdate kuis dan aktivitas lainnya?"
                    // The button's handler takes the kind value 2.
                    scoreEnableNotif.notifItemButton.setOnClickListener(ActionClickListener2(2))
                }
            } else {
                playQuizScoreViewBind.scoreEnableNotif.root.visibility = View.GONE
            }
        } else {
            playQuizScoreViewBind.apply {
                quizScoreErrorLayout.root.visibility = View.VISIBLE
                quizScoreLoadLayout.visibility = View.GONE
                quizScoreLayout.visibility = View.GONE
            }
        }
    }

    private fun onBackToIndexClick(view: View) {
        findNavController().navigate(PlayQuizScoreFragmentDirections.navigateToPlayIndex())
    }

    companion object {
        // Intentionally does nothing (ActionClickListener2 kind 2).
        @JvmStatic
        fun onNoOpClick(view: View) {

        }
    }
}
