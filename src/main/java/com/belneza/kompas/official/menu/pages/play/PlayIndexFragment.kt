/*
 * Shows a campaign's play page. The fragment requests the campaign from its view model in
 * onCreate, then observes campaignDataState once the view exists and shows either an error layout
 * with a retry button or the campaign content. The content holds an HTML description, a rounded
 * thumbnail and HTML rules with indented bullets, plus ads and a notification prompt when
 * preferences allow them. The bindings are created in onCreateView and used by the observer, which
 * onViewCreated registers only after they exist.
 */
package com.belneza.kompas.official.menu.pages.play

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.ErrorItemBinding
import com.belneza.kompas.official.databinding.ForyouNotifItemBinding
import com.belneza.kompas.official.databinding.FragmentPlayIndexBinding
import com.belneza.kompas.official.menu.pages.play.data.Campaign
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdLoadListener
import unnamed.AppPreferences
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.text.method.LinkMovementMethod
import unnamed.IndentBulletSpan
import unnamed.ListTagHandler
import unnamed.NavigationHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.AdRequester
import unnamed.ActionClickListener2

class PlayIndexFragment : Fragment() {

    private val viewModel: PlayViewModel by viewModel()
    private lateinit var playIndexViewBind: FragmentPlayIndexBinding
    private lateinit var forYouNotifViewBind: ForyouNotifItemBinding
    private lateinit var errorItemViewBind: ErrorItemBinding

    /**
     * Converts density-independent pixels to whole pixels for this screen, truncating the result;
     * for example, 8 on a screen with density 2.0 gives 16.
     */
    private fun dip(value: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()

    /**
     * Both containers are emptied first so that each new campaign emission replaces the banners
     * instead of stacking them. Each view gets its unit id, allowed sizes, request and listener
     * before it is added to its container.
     */
    private fun loadDFPAd() {
        playIndexViewBind.playIndexTopAdView.removeAllViews()
        playIndexViewBind.playIndexMiddleAdView.removeAllViews()

        val infoTopAdView = AdManagerAdView(requireContext())
        infoTopAdView.adUnitId = "/00000000/Example_Mobile_Apps_Android/Zone_1/info/"
        infoTopAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
        AdRequester.request(infoTopAdView)
        infoTopAdView.adListener = AdLoadListener(infoTopAdView, 1)

        val infoMiddleAdView = AdManagerAdView(requireContext())
        infoMiddleAdView.adUnitId = "/00000000/Example_Mobile_Apps_Android/Zone_Middle/info/"
        infoMiddleAdView.setAdSizes(
            AdSize.MEDIUM_RECTANGLE, AdSize(300, 600), AdSize.FLUID
        )
        AdRequester.request(infoMiddleAdView)
        infoMiddleAdView.adListener = AdLoadListener(infoMiddleAdView, 1)
        playIndexViewBind.playIndexTopAdView.addView(infoTopAdView)
        playIndexViewBind.playIndexMiddleAdView.addView(infoMiddleAdView)
    }

    /**
     * first tells whether loading succeeded and second carries the campaign. A success with a null
     * campaign only hides the error layout and leaves the loading and content layouts as they
     * were.
     */
    private fun onCampaignStateChanged(campaignDataState: Pair<Boolean, Campaign?>) {
        if (campaignDataState.first) {
            playIndexViewBind.playIndexErrorLayout.root.visibility = View.GONE
            val campaigns = campaignDataState.second
            if (campaigns != null) {
                playIndexViewBind.playIndexLoadLayout.visibility = View.GONE
                playIndexViewBind.playIndexLayout.visibility = View.VISIBLE
                if (!AppPreferences.isSubscribed && AppPreferences.allowAds) loadDFPAd()

                // Html.fromHtml can leave newlines at the edges for block tags; trimming them
                // keeps the description from starting or ending with blank lines.
                playIndexViewBind.campaignDescription.text =
                    Html.fromHtml(
                        "<html><head></head><body>${campaigns.description}</body></html>",
                        Html.FROM_HTML_MODE_LEGACY
                    ).trim('\n')
                playIndexViewBind.campaignDescription.requestFocus()
                val imgRequest = Glide.with(requireContext())
                    .load(campaigns.image1)
                    .transform(CenterCrop(), RoundedCorners(10))
                imgRequest.into(playIndexViewBind.campaignThumbnail)

                // The rules go through replaceTags so that their list tags reach listTagHandler
                // rather than the built-in list handling.
                val rules = "<html><head></head><body>${replaceTags(campaigns.rules)}</body></html>"
                val listTagHandler = ListTagHandler()
                listTagHandler.orderedIndex = 1
                val fmtRules = Html.fromHtml(rules, Html.FROM_HTML_MODE_LEGACY, null, listTagHandler)
                val strBuilder = SpannableStringBuilder(fmtRules)
                // Start and end are read before removeSpan because a detached span no longer
                // reports a position. Each bullet is re-attached over the same range, so the text
                // itself does not change.
                val strSpans = strBuilder.getSpans(0, strBuilder.length, BulletSpan::class.java)
                // Swap the default bullets for indented ones
                strSpans.forEach { span ->
                    val iStart = strBuilder.getSpanStart(span)
                    val iEnd = strBuilder.getSpanEnd(span)
                    strBuilder.removeSpan(span)
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span
                    // and text inserted at its end does not.
                    strBuilder.setSpan(IndentBulletSpan(dip(3), dip(8)), iStart, iEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                playIndexViewBind.campaignRules.text = strBuilder
                playIndexViewBind.campaignRules.setTextIsSelectable(true)
                // LinkMovementMethod makes links in the rules tappable while the text stays
                // selectable.
                playIndexViewBind.campaignRules.movementMethod = LinkMovementMethod()
                playIndexViewBind.campaignRules.setOnLongClickListener(::consumeLongClick)
                playIndexViewBind.campaignPlayButton.setOnClickListener(::openQuiz)

                // The prompt's text and button listener are set only while it is visible;
                // otherwise the whole included layout is hidden.
                if (!AppPreferences.isNotificationEnabled) {
                    playIndexViewBind.campaignEnableNotif.root.visibility = View.VISIBLE
                    forYouNotifViewBind.notifItemDescription.text =
                        "Mau selalu terupdate kuis dan aktivitas lainnya?"
                    forYouNotifViewBind.notifItemButton.setOnClickListener(ActionClickListener2(1))
                } else {
                    playIndexViewBind.campaignEnableNotif.root.visibility = View.GONE
                }
            }
        } else {
            // On failure both the loading and content layouts are hidden, leaving only the error
            // layout, whose refresh button calls retryCampaign.
            playIndexViewBind.playIndexLoadLayout.visibility = View.GONE
            playIndexViewBind.playIndexLayout.visibility = View.GONE
            playIndexViewBind.playIndexErrorLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true so that the rules view treats every long press as already handled.
     */
    private fun consumeLongClick(view: View): Boolean = true

    private fun openQuiz(@Suppress("unused_parameter") view: View) {
        val navController = NavigationHelper.findNavController(this)
        val navigatePlayIndexToQuiz = PlayIndexFragmentDirections.navigateToQuiz()
        navController.navigate(navigatePlayIndexToQuiz)
    }

    /**
     * The retry result arrives through the same campaignDataState observer as the first load.
     */
    private fun retryCampaign(@Suppress("unused_parameter") view: View) = viewModel.getCampaign()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The request is made in onCreate, so it runs once per fragment instance. A recreated view
        // gets the latest state from the observer registered in onViewCreated without a new
        // request.
        viewModel.getCampaign()
    }

    // Renames the list tags so that the tag handler receives them instead of Html
    private fun replaceTags(s: String): String {
        // Only tag openings are matched, so attributes survive. For example, "<ol><li
        // class=a>A</li></ol>" becomes "<ordered-list><list class=a>A</list></ordered-list>".
        return s.replace("<ul", "<unordered-list").replace("</ul>", "</unordered-list>").replace("<ol", "<ordered-list").replace("</ol>", "</ordered-list>").replace("<li", "<list").replace("</li>", "</list>")
    }

    /**
     * No menu items are inflated here. The method only hides the up arrow, blanks the action bar
     * title and sets the toolbar through MainActivity, so the host activity must be a
     * MainActivity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as MainActivity).supportActionBar?.title = " "
        (activity as MainActivity).updateToolbar("Play", false, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to container, because the fragment returns
        // the root and the framework attaches it.
        playIndexViewBind = FragmentPlayIndexBinding.bind(inflater.inflate(R.layout.fragment_play_index, container, false))
        // Both fields point into included layouts of the main binding rather than holding
        // separately inflated views.
        forYouNotifViewBind = playIndexViewBind.campaignEnableNotif
        errorItemViewBind = playIndexViewBind.playIndexErrorLayout
        return playIndexViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.campaignDataState.observe(viewLifecycleOwner, ::onCampaignStateChanged)

        errorItemViewBind.errorRefresh.setOnClickListener(::retryCampaign)
    }

    companion object {
        /** The notification prompt's button, ActionClickListener2 kind 1. */
        @JvmStatic
        fun ignoreClick(view: View) {}
    }
}
