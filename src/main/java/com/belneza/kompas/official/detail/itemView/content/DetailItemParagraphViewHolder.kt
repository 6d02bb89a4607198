/*
 * Renders a paragraph item's HTML into a selectable, link-aware TextView and routes link taps
 * through the owning DetailFragment. onBind parses data.content with RemoteImageGetter for inline
 * images and trims the result. It then replaces every URLSpan with a ClickableSpan: tag links go
 * to the tag screen, portal article links go to openArticle, and anything else goes to an external
 * ACTION_VIEW intent. After the text is set, the font size offset is applied, and for lipsusId
 * "7355" a blur mask filter is also applied.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.graphics.BlurMaskFilter
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.content.ActivityNotFoundException
import android.content.Intent
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppPreferences
import unnamed.AppUtils
import android.text.method.LinkMovementMethod
import com.belneza.kompas.official.databinding.DetailItemParagraphBinding
import unnamed.RemoteImageGetter
import unnamed.extractArticleId
import unnamed.pxToSp

class DetailItemParagraphViewHolder(
    val fragment: DetailFragment,
    private val viewBinding : DetailItemParagraphBinding
) : DetailViewHolder(viewBinding.root) {

    private val utils = AppUtils
    /**
     * Base size in sp, captured once; each bind adds detailFontSizeOffset to this value rather
     * than to the current size.
     */
    private val paragraphTextSize = pxToSp(viewBinding.detailItemParagraphContent.textSize, viewBinding.root.resources)

    override fun onRecycled() {
    }

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.Paragraph) {

            /** Divide binding into views */
            val contentView = viewBinding.detailItemParagraphContent

            try {
                val context = viewBinding.root.context
                /** Set HTML to text view */
                val rw = RemoteImageGetter(context, contentView)
                // Images in the HTML are resolved through RemoteImageGetter, which is given the
                // content view; no tag handler is passed.
                val spanned = Html.fromHtml(data.content, Html.FROM_HTML_MODE_LEGACY, rw, null)
                // trim drops leading and trailing whitespace, such as the blank lines fromHtml
                // leaves after block elements; the builder keeps the spans inside the trimmed
                // range.
                val spannableStringBuilder = SpannableStringBuilder(spanned.trim())
                // Inside run, length and contains refer to the untrimmed spanned text, not to the
                // builder.
                spanned.run {
                    val urls = spannableStringBuilder.getSpans(0, length, URLSpan::class.java)
                    for (span in urls) {
                        // Each new ClickableSpan takes the start, end and flags of the URLSpan it
                        // replaces. The URLSpan is then removed, so only this handler reacts to
                        // taps.
                        spannableStringBuilder.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // For tag links, the last path segment becomes the tag parameter,
                                // or an empty string when the URL has no path segments.
                                if (span.url.contains("https://www.news-portal.example/tag/")) {
                                    val params = HashMap<String, String>()
                                    params["tag"] = Uri.parse(span.url).lastPathSegment ?: ""
                                    fragment.navigateTo("tag", params)
                                } else {
                                    var internalLink = false
                                    // A link counts as internal only if its host contains the
                                    // portal domain. If the path has a read segment, the URL must
                                    // match one of the companion regexes. Otherwise three or more
                                    // path segments are enough; for example, a portal path a/b/c
                                    // counts as internal.
                                    Uri.parse(span.url).host?.let {
                                        if (it.contains("news-portal.example")) {
                                            internalLink = if (Uri.parse(span.url).pathSegments.contains("read")) {
                                                if (span.url.contains("www.news-portal.example")) {
                                                    Regex(INTERNAL_LINK_REGEX_NAKED_DOMAIN).matches(span.url)
                                                } else {
                                                    Regex(INTERNAL_LINK_REGEX_SUBDOMAIN)
                                                        .matches(span.url)
                                                }
                                            } else {
                                                Uri.parse(span.url).pathSegments.size >= 3
                                            }
                                        }
                                    }
                                    // Internal links open in the app only when extractArticleId
                                    // returns a non-empty id; otherwise the tap does nothing.
                                    if (internalLink) {
                                        if(span.url.extractArticleId() != ""){
                                            fragment.openArticle(data = span.url.extractArticleId(), destination = "detail", origin = "article baca juga")
                                        }
                                    } else {
                                        // Other links go to whichever app handles ACTION_VIEW. If
                                        // no app handles it, the exception is caught and nothing
                                        // happens; nothing is launched when the fragment has no
                                        // context.
                                        fragment.context?.let {
                                            try {
                                                it.startActivity(
                                                    Intent(Intent.ACTION_VIEW).apply {
                                                        this.data =
                                                            Uri.parse(span.url)
                                                    })
                                            } catch (_: ActivityNotFoundException) {

                                            }
                                        }
                                    }
                                }
                            }
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // contains checks the whole paragraph text, so in a paragraph that
                                // contains "Baca juga:" none of the links are underlined.
                                ds.isUnderlineText = !contains("Baca juga:")
                            }
                        }.underlying, spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), spannableStringBuilder.getSpanFlags(span))
                        spannableStringBuilder.removeSpan(span)
                    }
                }

                contentView.text = spannableStringBuilder
                // Selectable text plus LinkMovementMethod lets the text be copied while links stay
                // tappable; the long-click listener returns true to consume long presses.
                contentView.setTextIsSelectable(true)
                contentView.movementMethod = LinkMovementMethod()
                contentView.setOnLongClickListener { true }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            if(AppPreferences.detailFontSizeOffset != 0f.toString().toFloat()) {
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, paragraphTextSize +
                        AppPreferences.detailFontSizeOffset)
            }
            // The blur needs a software layer, because mask filters are not drawn under hardware
            // acceleration; the radius here is 20, stronger than the image caption's 15.
            if(data.lipsusId == "7355") {
                if(!utils.isOlderThan17()) {
                    viewBinding.detailItemParagraphContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    viewBinding.detailItemParagraphContent.paint.maskFilter = (BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL))
                }
            } else {
                viewBinding.detailItemParagraphContent.paint.maskFilter = null
                viewBinding.detailItemParagraphContent.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }

    companion object {
        /**
         * Naked-domain pattern: any scheme, the www host, at least one path segment, then a read
         * segment. The subdomain pattern instead needs a subdomain host whose first path segment
         * is read.
         */
        private const val INTERNAL_LINK_REGEX_NAKED_DOMAIN =
            ".+?//www\\.news-portal\\.example/.+?/read/?.*"
        private const val INTERNAL_LINK_REGEX_SUBDOMAIN =
            ".+?//.+?\\.news-portal\\.example/read/?.*"
    }


}
