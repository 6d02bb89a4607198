package com.belneza.kompas.official.menu.pages.play

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.card.MaterialCardView

import java.util.HashMap

import unnamed.AdLoadListener
import unnamed.AdViewHelper
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.DrawableTarget
import unnamed.ErrorReporter
import unnamed.ForYouNotifBinding
import unnamed.ImageExecutors
import unnamed.ImageRequestBuilder
import unnamed.ImageTransition
import unnamed.NavigationHelper
import unnamed.PlayQuizResultBinding
import unnamed.ViewLookup

class PlayQuizResultFragment : Fragment() {

    private lateinit var forYouPlayQuizResultViewBind: PlayQuizResultBinding
    private lateinit var forYouNotifViewBind: ForYouNotifBinding
    private var utils = AppUtils()
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when no arguments bundle was
     * passed; an absent "cardType" therefore selects the next-quiz card.
     */
    private val cardType : Int? by lazy { arguments?.getInt("cardType") }
    private val nextQuiz: String? by lazy { arguments?.getString("nextQuiz") }
    private val infoMessage: String? by lazy { arguments?.getString("infoMessage") }
    private var kompasFirebaseMessagingService = KompasFirebaseMessagingService()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_play_quiz_result, container, false)

        // Every required child view must be present; the id of the first missing one is reported
        var id = R.id.quizResultCardsParent
        if ((ViewLookup.findChildViewById(R.id.quizResultCardsParent, view) as LinearLayout?) != null) {
            id = R.id.quizResultEnableNotif
            val enableNotifView = ViewLookup.findChildViewById(R.id.quizResultEnableNotif, view)
            if (enableNotifView != null) {
                val enableNotifBinding = ForYouNotifBinding.bind(enableNotifView)
                id = R.id.quizResultInfoCard
                if ((ViewLookup.findChildViewById(R.id.quizResultInfoCard, view) as MaterialCardView?) != null) {
                    id = R.id.quizResultInfoCardParent
                    val infoCardParent = ViewLookup.findChildViewById(R.id.quizResultInfoCardParent, view) as ConstraintLayout?
                    if (infoCardParent != null) {
                        id = R.id.quizResultInfoMessage
                        val infoMessageText = ViewLookup.findChildViewById(R.id.quizResultInfoMessage, view) as TextView?
                        if (infoMessageText != null) {
                            id = R.id.quizResultInfoShare
                            val infoShare = ViewLookup.findChildViewById(R.id.quizResultInfoShare, view) as Button?
                            if (infoShare != null) {
                                id = R.id.quizResultMiddleAdView
                                val middleAdView = ViewLookup.findChildViewById(R.id.quizResultMiddleAdView, view) as RelativeLayout?
                                if (middleAdView != null) {
                                    id = R.id.quizResultNextQuizCard
                                    val nextQuizCard = ViewLookup.findChildViewById(R.id.quizResultNextQuizCard, view) as MaterialCardView?
                                    if (nextQuizCard != null) {
                                        id = R.id.quizResultNextQuizTime
                                        val nextQuizTime = ViewLookup.findChildViewById(R.id.quizResultNextQuizTime, view) as TextView?
                                        if (nextQuizTime != null) {
                                            id = R.id.quizResultToIndex
                                            val toIndexButton = ViewLookup.findChildViewById(R.id.quizResultToIndex, view) as Button?
                                            if (toIndexButton != null) {
                                                id = R.id.quizResultToScore
                                                val toScoreButton = ViewLookup.findChildViewById(R.id.quizResultToScore, view) as Button?
                                                if (toScoreButton != null) {
                                                    id = R.id.quizResultTopAdView
                                                    val topAdView = ViewLookup.findChildViewById(R.id.quizResultTopAdView, view) as RelativeLayout?
                                                    if (topAdView != null) {
                                                        id = R.id.quizResultYellowBackground
                                                        val yellowBackground = ViewLookup.findChildViewById(R.id.quizResultYellowBackground, view) as ImageView?
                                                        if (yellowBackground != null) {
                                                            // The binding is built only after every lookup above
                                                            // succeeded. The inflated root must itself be a
                                                            // NestedScrollView, or this cast throws.
                                                            forYouPlayQuizResultViewBind = PlayQuizResultBinding(view as NestedScrollView,
                                                                enableNotifBinding, infoCardParent, infoMessageText, infoShare, middleAdView,
                                                                nextQuizCard, nextQuizTime, toIndexButton, toScoreButton, topAdView,
                                                                yellowBackground)
                                                            forYouNotifViewBind = ForYouNotifBinding.bind(inflater.inflate(R.layout.foryou_notif_item, container, false))
                                                            return forYouPlayQuizResultViewBind.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; id then names that first
        // missing view, and no view is returned.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ads load only for users who are not subscribed and still allow ads; otherwise both ad
        // containers keep whatever the layout inflated into them.
        if (!AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) loadDFPAd()

        // The drawable is applied as the view background rather than as the image content, so it
        // fills the view's bounds instead of following its scale type.
        val yellowBackgroundRequest = AnalyticsLogger.applyTransition(Glide.with(requireContext()).load(R.drawable.bg_play_yellow), true) as ImageRequestBuilder<Drawable>
        yellowBackgroundRequest.into(object : DrawableTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                forYouPlayQuizResultViewBind.yellowBackground.background = resource
            }
        }, null, yellowBackgroundRequest, ImageExecutors.mainThreadExecutor)

        // cardType 0 shows the next-quiz card and 1 shows the info card. Any other value leaves
        // both cards at their layout visibility.
        if (cardType != null && cardType == 0) {
            forYouPlayQuizResultViewBind.nextQuizCard.visibility = View.VISIBLE
            forYouPlayQuizResultViewBind.infoCardParent.visibility = View.GONE
            forYouPlayQuizResultViewBind.nextQuizTime.text = "Kuis akan dimulai dalam\n" + nextQuiz
        }
        else {
            if (cardType != null && cardType == 1) {
                forYouPlayQuizResultViewBind.infoCardParent.visibility = View.VISIBLE
                forYouPlayQuizResultViewBind.nextQuizCard.visibility = View.GONE

                if (infoMessage != null) {
                    // Matching is by lowercase substring, so a server message such as
                    // "Successfully Saved." still matches. "successfully saved" is tested before
                    // "result exists". Any other message is shown verbatim, and a null message
                    // clears the text.
                    if (infoMessage!!.lowercase().contains("successfully saved")) {
                        // The name parts come from the stored current user at the moment the
                        // result is shown.
                        forYouPlayQuizResultViewBind.infoText.text =
                            "Terima Kasih ${AppPreferences.getCurrentUser()?.firstName} " +
                                    "${AppPreferences.getCurrentUser()?.lastName}" +
                                    ",\nJawabanmu sudah kami terima"
                    }
                    else if (infoMessage!!.lowercase().contains("result exists")) {
                        forYouPlayQuizResultViewBind.infoText.text = "Ooopss...!!\nKamu sudah menjawab pertanyaan ini"
                    }
                    else forYouPlayQuizResultViewBind.infoText.text = infoMessage
                }
                else forYouPlayQuizResultViewBind.infoText.text = ""
            }
        }

        forYouPlayQuizResultViewBind.infoShare.setOnClickListener {
            val context = requireContext()

            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "text/plain"
            // The prompt string is appended directly after the link with no separator, so any
            // spacing must come from the string resource itself.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.news.example"
                    + context.getString(R.string.download_prompt))
            context.startActivity(Intent.createChooser(share, "Share With"))

            val eventAttr = HashMap<String, Any>()
            // The attribute logs the same link that is placed in the shared text.
            eventAttr["link"] = "https://play.news.example"
            AppsFlyerLib.getInstance().logEvent(context, "shareArticle", eventAttr)
        }

        forYouPlayQuizResultViewBind.toIndexButton.setOnClickListener {
            NavigationHelper.findNavController(this).navigate(PlayQuizResultFragmentDirections.navigateToPlayIndex())
        }

        forYouPlayQuizResultViewBind.toScoreButton.setOnClickListener {
            NavigationHelper.findNavController(this).navigate(PlayQuizResultFragmentDirections.navigateToQuizScore())
        }

        // The notification prompt appears only while notifications are disabled. Dismissing it
        // resets the messaging token before hiding the prompt.
        if (!AppPreferences.isNotificationEnabled()) {
            forYouPlayQuizResultViewBind.forYouNotif.root.visibility = View.VISIBLE
            forYouNotifViewBind.message.text = "Mau selalu terupdate kuis dan aktivitas lainnya?"
            forYouNotifViewBind.dismissButton.setOnClickListener {
                kompasFirebaseMessagingService.resetToken()
                forYouPlayQuizResultViewBind.forYouNotif.root.visibility = View.GONE
            }
        }
        else forYouPlayQuizResultViewBind.forYouNotif.root.visibility = View.GONE
    }

    private fun loadDFPAd() {
        // Both containers are emptied first, so calling this again replaces the ads instead of
        // stacking a second pair.
        forYouPlayQuizResultViewBind.topAdView.removeAllViews()
        forYouPlayQuizResultViewBind.middleAdView.removeAllViews()

        val context = requireContext()
        // The top slot accepts 320x50 or 320x100 creatives.
        val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER)

        val adViewTop = AdManagerAdView(context)
        adViewTop.adUnitId = "YOUR_TOP_AD_UNIT_ID"
        adViewTop.setAdSizes(*adSizes)
        AdViewHelper.configure(adViewTop)

        adViewTop.adListener = AdLoadListener(adViewTop, 1)

        // The middle slot accepts 300x250, 300x600 or a fluid creative that sizes to its container
        // width.
        val adSizesMli = arrayOf(
            AdSize.MEDIUM_RECTANGLE,
            AdSize(300, 600),
            AdSize.FLUID
        )

        val adViewMiddle = AdManagerAdView(requireContext())
        adViewMiddle.adUnitId = "YOUR_MIDDLE_AD_UNIT_ID"
        adViewMiddle.setAdSizes(*adSizesMli)
        AdViewHelper.configure(adViewMiddle)

        adViewMiddle.adListener = AdLoadListener(adViewMiddle, 1)

        // Each ad view is attached only after its unit id, sizes and listener are set.
        forYouPlayQuizResultViewBind.topAdView.addView(adViewTop)
        forYouPlayQuizResultViewBind.middleAdView.addView(adViewMiddle)
    }
}
