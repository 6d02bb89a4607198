/*
 * Shows the screen after a quiz answer is sent, with either a countdown card for the next quiz or
 * an info card whose text comes from a message passed in the fragment arguments. onCreateView
 * inflates the layout and binds the embedded notification item. onViewCreated then loads ads and
 * the background, fills in the chosen card, and wires up the share, navigation and notification
 * buttons. Both bindings are lateinit, so onViewCreated and loadDFPAd must run after onCreateView.
 */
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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.ForyouNotifItemBinding
import com.belneza.kompas.official.databinding.FragmentPlayQuizResultBinding
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.card.MaterialCardView

import java.util.HashMap

import unnamed.AdLoadListener
import unnamed.AdRequester
import unnamed.AppPreferences
import unnamed.Utils
import unnamed.NavigationHelper

class PlayQuizResultFragment : Fragment() {

    private lateinit var forYouPlayQuizResultViewBind: FragmentPlayQuizResultBinding
    private lateinit var forYouNotifViewBind: ForyouNotifItemBinding
    private var utils = Utils()
    /**
     * getInt returns 0 when the key is missing, so a bundle without "cardType" still shows the
     * next-quiz card; the value is null only when arguments itself is null.
     */
    private val cardType : Int? by lazy { arguments?.getInt("cardType") }
    private val nextQuiz: String? by lazy { arguments?.getString("nextQuiz") }
    private val infoMessage: String? by lazy { arguments?.getString("infoMessage") }
    private var kompasFirebaseMessagingService = KompasFirebaseMessagingService()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        forYouPlayQuizResultViewBind = FragmentPlayQuizResultBinding.bind(inflater.inflate(R.layout.fragment_play_quiz_result, container, false))
        // The notification item is included inside the result layout, so its binding is made from
        // that included root rather than inflated separately.
        forYouNotifViewBind = ForyouNotifItemBinding.bind(forYouPlayQuizResultViewBind.quizResultEnableNotif.root)
        return forYouPlayQuizResultViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ads load only for users who are not subscribed and whose preferences allow ads;
        // otherwise both ad containers stay as the layout defines them.
        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) loadDFPAd()

        // A CustomTarget lets Glide's decoded drawable be set as a view background, which an
        // ImageView target cannot do; onLoadCleared leaves the current background in place.
        Glide.with(requireContext()).load(R.drawable.bg_play_yellow).into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                forYouPlayQuizResultViewBind.quizResultYellowBackground.background = resource
            }
        })

        // cardType 0 shows only the next-quiz countdown and 1 shows only the info card; any other
        // value or null changes neither card's visibility, so the layout defaults apply.
        if (cardType != null && cardType == 0) {
            forYouPlayQuizResultViewBind.quizResultNextQuizCard.visibility = View.VISIBLE
            forYouPlayQuizResultViewBind.quizResultInfoCardParent.visibility = View.GONE
            forYouPlayQuizResultViewBind.quizResultNextQuizTime.text = "Kuis akan dimulai dalam\n" + nextQuiz
        }
        else {
            if (cardType != null && cardType == 1) {
                forYouPlayQuizResultViewBind.quizResultInfoCardParent.visibility = View.VISIBLE
                forYouPlayQuizResultViewBind.quizResultNextQuizCard.visibility = View.GONE

                if (infoMessage != null) {
                    // Matching is a case-insensitive substring test: "Answer Successfully Saved"
                    // becomes the thank-you text with the user's first and last name, "Result
                    // exists" becomes the already-answered text, and any other message is shown
                    // word for word.
                    if (infoMessage!!.lowercase().contains("successfully saved")) {
                        forYouPlayQuizResultViewBind.quizResultInfoMessage.text =
                            "Terima Kasih ${AppPreferences.user?.firstName} " +
                                    "${AppPreferences.user?.lastName}" +
                                    ",\nJawabanmu sudah kami terima"
                    }
                    else if (infoMessage!!.lowercase().contains("result exists")) {
                        forYouPlayQuizResultViewBind.quizResultInfoMessage.text = "Ooopss...!!\nKamu sudah menjawab pertanyaan ini"
                    }
                    else forYouPlayQuizResultViewBind.quizResultInfoMessage.text = infoMessage
                }
                else forYouPlayQuizResultViewBind.quizResultInfoMessage.text = ""
            }
        }

        forYouPlayQuizResultViewBind.quizResultInfoShare.setOnClickListener {
            val context = requireContext()

            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "text/plain"
            // The shared text is the link followed directly by the download prompt string, with no
            // separator added here.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.news.example"
                    + context.getString(R.string.download_prompt))
            context.startActivity(Intent.createChooser(share, "Share With"))

            val eventAttr = HashMap<String, Any>()
            eventAttr["link"] = "https://play.news.example"
            // The same link is logged as the "link" attribute of an AppsFlyer shareArticle event
            // right after the chooser is started.
            AppsFlyerLib.getInstance().logEvent(context, "shareArticle", eventAttr)
        }

        forYouPlayQuizResultViewBind.quizResultToIndex.setOnClickListener {
            NavigationHelper.findNavController(this).navigate(PlayQuizResultFragmentDirections.navigateToPlayIndex())
        }

        forYouPlayQuizResultViewBind.quizResultToScore.setOnClickListener {
            NavigationHelper.findNavController(this).navigate(PlayQuizResultFragmentDirections.navigateToQuizScore())
        }

        // The opt-in banner appears only while notifications are off. Its button calls resetToken
        // and hides the banner for this view only, since nothing here saves that choice.
        if (!AppPreferences.isNotificationEnabled) {
            forYouPlayQuizResultViewBind.quizResultEnableNotif.root.visibility = View.VISIBLE
            forYouNotifViewBind.notifItemDescription.text = "Mau selalu terupdate kuis dan aktivitas lainnya?"
            forYouNotifViewBind.notifItemButton.setOnClickListener {
                kompasFirebaseMessagingService.resetToken()
                forYouPlayQuizResultViewBind.quizResultEnableNotif.root.visibility = View.GONE
            }
        }
        else forYouPlayQuizResultViewBind.quizResultEnableNotif.root.visibility = View.GONE
    }

    /**
     * Clearing both containers first keeps a repeated call from stacking ad views. The top slot
     * accepts BANNER or LARGE_BANNER, and the middle slot accepts a medium rectangle, a 300x600
     * unit or a fluid size.
     */
    private fun loadDFPAd() {
        forYouPlayQuizResultViewBind.quizResultTopAdView.removeAllViews()
        forYouPlayQuizResultViewBind.quizResultMiddleAdView.removeAllViews()

        val context = requireContext()
        val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER)

        val adViewTop = AdManagerAdView(context)
        adViewTop.adUnitId = "YOUR_TOP_AD_UNIT_ID"
        adViewTop.setAdSizes(*adSizes)
        AdRequester.request(adViewTop)

        adViewTop.adListener = AdLoadListener(adViewTop, 1)

        val adSizesMli = arrayOf(
            AdSize.MEDIUM_RECTANGLE,
            AdSize(300, 600),
            AdSize.FLUID
        )

        val adViewMiddle = AdManagerAdView(requireContext())
        adViewMiddle.adUnitId = "YOUR_MIDDLE_AD_UNIT_ID"
        adViewMiddle.setAdSizes(*adSizesMli)
        AdRequester.request(adViewMiddle)

        adViewMiddle.adListener = AdLoadListener(adViewMiddle, 1)

        // Each ad view is added to its container only after its request has been started and its
        // listener attached.
        forYouPlayQuizResultViewBind.quizResultTopAdView.addView(adViewTop)
        forYouPlayQuizResultViewBind.quizResultMiddleAdView.addView(adViewMiddle)
    }
}
