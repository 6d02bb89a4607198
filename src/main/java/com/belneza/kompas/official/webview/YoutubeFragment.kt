/*
 * Builds a video detail screen from fragment arguments: a web view player, the title, a coloured
 * date, an optional editor credit and an HTML description whose links are swapped for custom
 * clickable spans, plus an optional banner ad. onViewCreated does all of this setup in order, and
 * onDestroyView undoes it by releasing the player, detaching it and restoring the system bars
 * outside portrait. The player reference is the only mutable state shared by those two callbacks.
 * Full-screen video requests from the player's chrome client are passed to the hosting
 * MainActivity.
 */
package com.belneza.kompas.official.webview

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.AppSettings
import com.belneza.kompas.official.util.Analytics
import com.belneza.kompas.official.util.BannerAd
import com.belneza.kompas.official.util.CustomMovementMethod
import com.belneza.kompas.official.util.HtmlHandler
import com.google.android.gms.ads.AdSize

import f3.DateUtil
import f3.UrlUtil

import java.io.Serializable
import java.util.Date

class YoutubeFragment : Fragment() {

    /**
     * Each argument is read lazily on first access and is null if its key is missing from the
     * arguments bundle.
     */
    private val thumb by lazy { arguments?.getString("thumb") }
    private val videoId by lazy { arguments?.getString("video_id") }
    private val title by lazy { arguments?.getString("title") }
    private val date by lazy { arguments?.getSerializable("date") }
    private val editor by lazy { arguments?.getString("editor") }
    private val description by lazy { arguments?.getString("description") }

    /**
     * Set in onViewCreated and nulled in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var playerWebView: PlayerWebView? = null

    private fun loadDFPAd() {
        // Clearing the container first means a repeated call leaves one banner instead of stacking
        // several.
        requireView().findViewById<RelativeLayout>(R.id.b).removeAllViews()

        val BANNER_ATF_ID = "/00000000/AD_UNIT_ID_PLACEHOLDER"

        // Passes the screen name, a position label, the unit id and two ad sizes; the resulting
        // adView is added after load is called.
        val bannerAd = BannerAd(
            requireContext(),
            "Video Detail", "TOP", BANNER_ATF_ID,
            AdSize.BANNER, AdSize.LARGE_BANNER
        )
        bannerAd.load()
        requireView().findViewById<RelativeLayout>(R.id.b).addView(bannerAd.adView())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_youtube, container, false)
    }

    override fun onDestroyView() {
        // The window belongs to the activity and outlives this fragment, so the keep-screen-on
        // flag is cleared here.
        requireActivity().window.decorView.keepScreenOn = false

        // In any orientation other than portrait, the system bars are shown again before this view
        // goes away.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Show the system bars again and let the content fit around them.
            val window = requireActivity().window
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).show(
                WindowInsetsCompat.Type.systemBars()
            )
        }

        // The player is released before it is detached from d6, and the reference is cleared so
        // the next onViewCreated builds a new one.
        playerWebView?.let {
            it.release()
            requireView().findViewById<FrameLayout>(R.id.d6).removeView(it)
        }
        playerWebView = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // videoId and thumb are force-unwrapped, so a missing argument throws here.
        playerWebView = PlayerWebView(
            requireContext(),
            videoId!!,
            thumb!!,
            object : WebChromeClient() {

                // The host must be a MainActivity, or this cast fails.
                override fun onShowCustomView(
                    view: View?,
                    callback: CustomViewCallback?
                ) {
                    (activity as MainActivity).showCustomView(view, callback)
                }

                override fun onHideCustomView() {
                    (activity as MainActivity).hideCustomView()
                }
            }
        )
        // Index 0 puts the player beneath any other children of d6, and -1 is MATCH_PARENT in both
        // directions.
        requireView().findViewById<FrameLayout>(R.id.d6)
            .addView(playerWebView!!, 0, FrameLayout.LayoutParams(-1, -1))

        requireView().findViewById<TextView>(R.id.U5).text = title

        requireView().findViewById<TextView>(R.id.O5).let {
            val spb = SpannableStringBuilder()
            val fcs = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ls_gradient_start
                )
            )
            // The builder is empty, so spanIndex is 0 and the colour covers the whole date: a
            // 10-character date gets the span 0..10.
            var spanIndex = spb.length
            spb.append(DateUtil.b(date as Date))
            spb.setSpan(fcs, spanIndex, spb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.text = spb
        }

        // A null editor hides N5. Otherwise, "Editor: " is 8 characters, so a 5-character name is
        // bolded from 8 to 13.
        editor?.let {
            requireView().findViewById<TextView>(R.id.N5).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.N5).text = SpannableStringBuilder()
                .append("Editor: ")
                .apply {
                    val start = this.length
                    val style = StyleSpan(Typeface.BOLD)

                    append(it)
                    setSpan(style, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.N5).visibility = View.GONE
        }

        // Any exception while parsing or applying the description is printed and skipped, so the
        // rest of the setup still runs.
        try {
            val htmlHandler = HtmlHandler(requireContext(), requireView().findViewById(R.id.P5))

            // HtmlHandler is passed as the image getter, with no tag handler; API 24+ uses
            // HtmlCompat with flag 0.
            val parsedHtml =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlCompat.fromHtml(
                    description!!,
                    0,
                    htmlHandler,
                    null
                ) else Html.fromHtml(description!!, htmlHandler, null)

            // The parsed text is copied into a mutable builder so that its spans can be replaced.
            val parsedSpannableBuilder = SpannableStringBuilder(parsedHtml)
            val urls =
                parsedSpannableBuilder.getSpans(0, parsedHtml.length, URLSpan::class.java)
            // Each URLSpan is replaced by a LinkSpan over the same range with the same flags, and
            // the original is removed so each link keeps a single click handler.
            for (urlSpan in urls) {
                val linkSpan = LinkSpan(urlSpan)
                parsedSpannableBuilder.setSpan(
                    linkSpan,
                    parsedSpannableBuilder.getSpanStart(urlSpan),
                    parsedSpannableBuilder.getSpanEnd(urlSpan),
                    parsedSpannableBuilder.getSpanFlags(urlSpan)
                )
                parsedSpannableBuilder.removeSpan(urlSpan)
            }

            requireView().findViewById<TextView>(R.id.P5).text = parsedSpannableBuilder
            requireView().findViewById<TextView>(R.id.P5).setTextIsSelectable(true)
            requireView().findViewById<TextView>(R.id.P5).movementMethod =
                CustomMovementMethod()
            // Returning true consumes long presses on the description.
            requireView().findViewById<TextView>(R.id.P5).setOnLongClickListener {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Analytics.trackScreen("Video Detail")

        AppSettings.let {
            // An ad loads only when the user is not ad-free and ads are enabled.
            if (!it.isAdFree() && it.showAds()) {
                loadDFPAd()
            }
        }
    }

    /**
     * Keeps the original URLSpan so its url stays available to the click handler.
     */
    private class LinkSpan(private val span: URLSpan) : ClickableSpan() {

        override fun onClick(widget: View) {
            if (UrlUtil.isLink(span.url) && UrlUtil.normalize(span.url) != "") {
                UrlUtil.normalize(span.url)
            }
        }
    }
}
