/*
 * Shows one video's detail screen from the values in its arguments Bundle. onViewCreated either
 * loads an embed page into the binding's j WebView when type is "video_kgnow", or builds a b_2
 * player and adds it to container l; it then fills in the title, date, editor and description
 * text. onResume logs a "screen_view" event through the d_2 created in onCreate, so onCreate must
 * run before any resume. The b_2 player lives in playerWebView until onDestroyView tears it down
 * and removes it from l.
 */
package com.belneza.kompas.official.menu.pages.video.detail

import A3.A_2
import A3.F_2
import A3.G_2
import A3.n_2

import C3.c_2
import C3.j_2

import G1.L1_2

import H3.b_2

import P.A0_2
import P.X0_2
import P.m0_2

import W1.a1_2

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import b2.d_2

import com.belneza.kompas.official.MainActivity
import com.google.android.gms.ads.AdSize

import java.io.Serializable
import java.util.Date

import org.prebid.mobile.rendering.utils.helpers.ExternalViewerUtils

class VideoDetailFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by every later callback, including onDestroyView; reading
     * it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentVideoDetailBinding: a1_2

    /**
     * Non-null only from the non-"video_kgnow" branch of onViewCreated until onDestroyView; on the
     * "video_kgnow" path it stays null, so the cleanup in onDestroyView does nothing.
     */
    private var playerWebView: b_2? = null

    /**
     * Created in onCreate; used by onResume and by the URL override in the embed WebView.
     */
    private lateinit var logEvent: d_2

    /**
     * Each argument is read once, on first access, and then cached by lazy. A missing key or a
     * null arguments Bundle gives null, and later changes to arguments are not seen.
     */
    private val thumb: String? by lazy {
        arguments?.getString("thumb")
    }
    private val video_id: String? by lazy {
        arguments?.getString("video_id")
    }
    private val title: String? by lazy {
        arguments?.getString("title")
    }
    /**
     * Kept as Serializable; onViewCreated casts it to Date before formatting it.
     */
    private val date: Serializable? by lazy {
        arguments?.getSerializable("date")
    }
    private val editor: String? by lazy {
        arguments?.getString("editor")
    }
    private val description: String? by lazy {
        arguments?.getString("description")
    }
    private val category: String? by lazy {
        arguments?.getString("category")
    }
    private val author: String? by lazy {
        arguments?.getString("author")
    }
    private val tags: String? by lazy {
        arguments?.getString("tags")
    }
    private val url_page: String? by lazy {
        arguments?.getString("url_page")
    }
    private val type: String? by lazy {
        arguments?.getString("type")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, and that is where the activity's bar
        // is set up; no menu items are inflated.
        setHasOptionsMenu(true)
        logEvent = d_2(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Casts the host to MainActivity, so any other host activity throws ClassCastException.
        with(activity as MainActivity) {
            o0()?.t(false)
            o0()?.y(" ")
            R2(false, "Video")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        fragmentVideoDetailBinding = a1_2.c(inflater, container, false)
        return fragmentVideoDetailBinding.b()
    }

    override fun onDestroyView() {
        requireActivity().window.decorView.keepScreenOn = false
        // The two window calls run only when the view is destroyed outside portrait; in portrait,
        // only keepScreenOn is reset.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            m0_2.b(requireActivity().window, true)
            X0_2(
                requireActivity().window,
                requireActivity().window.decorView
            ).f(A0_2.l_2.d())
        }
        // The player's b() is called before it is detached from l. The reference is then cleared,
        // so the next onViewCreated builds a fresh player.
        playerWebView?.apply {
            b()
            fragmentVideoDetailBinding.l.removeView(this)
        }
        playerWebView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Built on every resume, so each return to the screen logs again. Nullable arguments go in
        // as null, but the chained toString() calls turn a missing value into the text "null".
        // content_total_words holds the description's character count; for example, a
        // 250-character description gives "250".
        val contentLog = bundleOf(
            "event_action" to "watch_video",
            "area" to "menu",
            "KGID" to F_2.f0()?.p().toString(),
            "JIXIEID" to F_2.w().toString(),
            "Subscription" to F_2.K().toString(),
            "content_category" to category,
            "content_subcategory" to "",
            "content_author" to author,
            "content_editor" to editor,
            "content_lipsus" to "",
            "content_type" to "",
            "content_publishDate" to date.toString(),
            "content_source" to "",
            "content_total_words" to description?.length.toString(),
            "content_tag" to tags,
            "content_title" to title,
            "url_page" to url_page,
            "image_url" to thumb,
            "screen_name" to title
        )
        logEvent.i().logEvent("screen_view", contentLog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any other value, including null, takes the b_2 player branch.
        if (type == "video_kgnow") {
            fragmentVideoDetailBinding.k.visibility = View.VISIBLE
            fragmentVideoDetailBinding.l.visibility = View.GONE

            val kgNowWebView = fragmentVideoDetailBinding.j

            // The settings call with 2 runs only when both F_2.k() and K0.c_2.a("FORCE_DARK")
            // return true.
            if (F_2.k()) {
                if (K0.c_2.a("FORCE_DARK")) {
                    K0.b_2.b(kgNowWebView.settings, 2)
                }
            }

            with(kgNowWebView) {
                // This plain client is replaced by the anonymous client assigned below, and the
                // later assignment is the one that stays in effect.
                webViewClient = WebViewClient()
                webChromeClient = A_2(requireActivity())

                // Clearing the cache and setting LOAD_NO_CACHE together make the embed page load
                // from the network each time.
                clearCache(true)
                with(settings) {
                    cacheMode = WebSettings.LOAD_NO_CACHE

                    javaScriptEnabled = true
                    allowFileAccess = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    isGeolocationEnabled = false

                    setNeedInitialFocus(false)
                }

                // Links leaving the site are opened in an external viewer instead of the embedded player
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // A null request turns into the text "null", which fails the site check
                        // and goes to the external-viewer branch. Because the method always
                        // returns true, the WebView never navigates itself; same-site URLs are
                        // neither loaded here nor opened externally.
                        if (request?.url.toString().contains("newsportal.example").not()) {
                            if (request?.url.toString().contains("videoportal")) {
                                logEvent.b("videoportal", "play", "latest", "video")
                            }

                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(request?.url.toString())
                            )
                            ExternalViewerUtils.e(
                                requireContext(),
                                intent
                            )
                        }

                        return true
                    }
                }

                // When F_2.K() is true, the query ends with "&ads=off"; otherwise the URL ends
                // with a bare "&".
                val ad = if (F_2.K()) "&ads=off" else ""
                loadUrl("https://www.videoportal.example/embed/$video_id?autoplay=wifi&accountid=YOUR_ACCOUNT_ID&customid=WP_TERKINI_PLAYER_1&source=NEWSPORTALAPPS&position=wp_terkini_player_1&domain_referral=newsportal&headless=off&$ad")

                // Returning false lets the WebView still receive the touch after performClick
                // runs.
                setOnTouchListener { _, _ ->
                    this.performClick()
                    false
                }
            }
        } else {
            fragmentVideoDetailBinding.k.visibility = View.GONE
            fragmentVideoDetailBinding.l.visibility = View.VISIBLE

            // video_id and thumb are forced non-null here. The chrome client passes fullscreen
            // show and hide to MainActivity's N2 and d2.
            playerWebView = b_2(
                requireContext(),
                video_id!!,
                thumb!!,
                object : WebChromeClient() {
                    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                        (activity as MainActivity).N2(view, callback)
                    }

                    override fun onHideCustomView() {
                        (activity as MainActivity).d2()
                    }
                }
            )
            // Index 0 places the player below any existing children of l.
            fragmentVideoDetailBinding.l.addView(playerWebView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ))
        }

        fragmentVideoDetailBinding.i.text = title
        fragmentVideoDetailBinding.e.text = SpannableStringBuilder().apply {
            val dateColor = ContextCompat.getColor(requireContext(), L1_2.f)
            val colorDateSpan = ForegroundColorSpan(dateColor)

            // startDate is 0 because the builder is still empty, so the colour span covers the
            // whole formatted date.
            val startDate = length
            append(c_2.b(date as Date))
            setSpan(
                colorDateSpan,
                startDate,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // Only a missing editor hides the line; an empty string still shows "Editor: ". For
        // example, the editor "XYZ" gets a bold span from 8 to 11, since the prefix is 8
        // characters long.
        if (editor != null) {
            with(fragmentVideoDetailBinding.d) {
                visibility = View.VISIBLE
                text = SpannableStringBuilder().append("Editor: ").apply {
                    val editorSpan = StyleSpan(Typeface.BOLD)
                    val startEditor = length
                    append(editor)
                    setSpan(
                        editorSpan,
                        startEditor,
                        length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        } else {
            fragmentVideoDetailBinding.d.visibility = View.GONE
        }

        // Any failure in the description block is printed and leaves f without new text, and the
        // ad check below still runs.
        try {
            val linkMovementMethod =
                n_2(
                    requireContext(),
                    fragmentVideoDetailBinding.f
                )
            val spannable = N.b_2.b(
                description!!, 0, linkMovementMethod, null
            )
            val spannableStringBuilder = SpannableStringBuilder(spannable)
            // Each URLSpan is replaced by a ClickableSpan with the same start, end and flags and
            // is then removed, so a tap runs onClick instead of opening the URL directly.
            val urlSpansLst = spannableStringBuilder.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in urlSpansLst) {
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A tap acts only when j_2.o returns true for the span's URL.
                        if (j_2.o(span.url)) {
                            if (j_2.l(span.url) != "") {
                                j_2.l(span.url)
                            }
                        }
                    }
                }, spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), spannableStringBuilder.getSpanFlags(span))
                spannableStringBuilder.removeSpan(span)
            }
            fragmentVideoDetailBinding.f.text = spannableStringBuilder
            fragmentVideoDetailBinding.f.isTextSelectable = true
            // This must come after isTextSelectable, because making a TextView selectable replaces
            // its movement method.
            fragmentVideoDetailBinding.f.movementMethod = A3.j_2()
            // Returning true consumes long presses, so the text's default long-press handling does
            // not run.
            fragmentVideoDetailBinding.f.setOnLongClickListener {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Ads load only when F_2.K() is false, which is the same flag that adds "&ads=off" to the
        // embed URL, and when F_2.c() is true.
        if (F_2.K().not()) {
            if (F_2.c()) {
                loadDFPAd()
            }
        }
    }

    private fun loadDFPAd() {
        // Clearing container b first means repeated calls leave only one ad view.
        fragmentVideoDetailBinding.b.removeAllViews()
        val dfpAd =
            G_2(
                requireContext(),
                "Video Detail",
                "TOP",
                "/YOUR_NETWORK_CODE/NEWSPORTAL_Mobile_Apps_Android/Zone_1/video/9003003",
                arrayOf(AdSize.i, AdSize.k)
            )
        // b() is called on the ad object before its a() view is added to container b.
        dfpAd.b()
        fragmentVideoDetailBinding.b.addView(dfpAd.a())
    }
}
