/*
 * Handles the load result of one ad slot in a list screen. Each result is passed to
 * NamedAdListener, the slot's container is reshaped, and the owning fragment is asked to load the
 * slot at the next index. For three of the four fragment kinds, the container gains or loses a top
 * gate view and a bottom subscribe prompt, depending on whether the ad's size is at least 250
 * tall. The home list instead shows or hides a placeholder image and tags the container as loaded.
 * Every callback, on success or failure, requests index + 1, so slots load one after another in
 * index order.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.ForYouFragment
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.topikpilihan.TopikPilihanFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The primary constructor is private, so fragment can only be one of the four types the secondary
 * constructors take, and each when over fragment below has a matching branch. The screen label
 * goes to NamedAdListener together with the ad view and position.
 */
class ListAdListener private constructor(
    val view: AdManagerAdView,
    val position: String,
    val container: ViewGroup,
    val fragment: Fragment,
    val index: Int,
    screen: String
) : NamedAdListener(screen, view, position) {

    /**
     * Each secondary constructor fixes the screen label for its fragment type; only the
     * InterestArticleListFragment one lets the caller pass its own label.
     */
    constructor(view: AdManagerAdView, position: String, container: ViewGroup, fragment: TopikPilihanFragment, index: Int) : this(view, position, container, fragment as Fragment, index, "List Liputan Khusus")
    constructor(view: AdManagerAdView, position: String, container: ViewGroup, fragment: ForYouFragment, index: Int) : this(view, position, container, fragment as Fragment, index, "List For You")
    constructor(view: AdManagerAdView, position: String, container: ViewGroup, fragment: IndexFragment, index: Int) : this(view, position, container, fragment as Fragment, index, "List Home")
    constructor(view: AdManagerAdView, position: String, container: ViewGroup, fragment: InterestArticleListFragment, index: Int, screen: String) : this(view, position, container, fragment as Fragment, index, screen)

    /**
     * Every branch forwards the error to NamedAdListener first and always requests the next index
     * last, so one failed slot does not stop the chain.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when(fragment) {
            is InterestArticleListFragment -> {
                super.onAdFailedToLoad(adError)
                // Slots whose position is TOP keep their container untouched; for them only the
                // next-index request runs.
                if (position != "TOP") {
                    // This removes the gates that onAdLoaded adds: three children mean top gate,
                    // ad and prompt, and two mean ad and prompt; any other count is left alone.
                    when(container.childCount) {
                        3-> {
                            container.removeViewAt(0)
                            // After removeViewAt(0) the remaining children shift down by one, so
                            // index 1 now names what was index 2. For example, [top gate, ad,
                            // prompt] becomes [ad, prompt] and then [ad].
                            container.removeViewAt(1)
                        }
                        2 -> {
                            // With [ad, prompt], removing index 1 drops the prompt and leaves the
                            // ad view at index 0.
                            container.removeViewAt(1)
                        }
                    }
                }
                // This is requested whether or not the container changed, so the next slot loads
                // after this one fails.
                fragment.loadAd(index + 1)
            }
            is ForYouFragment -> {
                super.onAdFailedToLoad(adError)
                // This is the same child-count cleanup as in the interest-list branch; only the
                // next-load call differs.
                if (position != "TOP") {
                    when(container.childCount) {
                        3-> {
                            container.removeViewAt(0)
                            container.removeViewAt(1)
                        }
                        2 -> {
                            container.removeViewAt(1)
                        }
                    }
                }
                fragment.loadRecyclerViewAds(index + 1)
            }
            is IndexFragment -> {
                super.onAdFailedToLoad(adError)
                if (position != "TOP") {
                    // The home list keeps its container's children and only toggles a placeholder
                    // image.
                    val image = container.findViewById<ImageView>(R.id.adsPlaceholderImage)
                    // Show the placeholder image when the ad view never got laid out
                    if (view.height == 0 ) {
                        val imageUrl = fragment.lazyStore.value.adsState.flow.value?.adsPlaceholder
                        image.visibility = View.VISIBLE
                        // If imageUrl is null or blank, the image is made visible but Glide is not
                        // called, so this code puts nothing new into it.
                        if (!imageUrl.isNullOrBlank()) {
                            Glide.with(image).load(imageUrl).into(image)
                        }
                    } else {
                        // An ad view that already has height hides the placeholder instead.
                        image.visibility = View.GONE
                    }
                }
                // Home uses loadAdAt, and the chain continues whatever the outcome.
                fragment.loadAdAt(index + 1)
            }
            is TopikPilihanFragment -> {
                super.onAdFailedToLoad(adError)
                if (position != "TOP") {
                    when(container.childCount) {
                        3-> {
                            container.removeViewAt(0)
                            container.removeViewAt(1)
                        }
                        2 -> {
                            container.removeViewAt(1)
                        }
                    }
                }
                fragment.loadRecylerViewAds(index + 1)
            }
        }
    }

    /**
     * This mirrors onAdFailedToLoad: each branch forwards to NamedAdListener, adjusts the
     * container unless the position is TOP, then requests index + 1.
     */
    override fun onAdLoaded() {
        when(fragment) {
            is InterestArticleListFragment -> {
                super.onAdLoaded()
                if (position != "TOP") {
                    // Tall ads get a top gate and a bottom subscribe prompt, smaller ones only the prompt
                    when {
                        // The 250 threshold is checked against the AdSize the view holds, not
                        // against the measured view height used in the failure path.
                        view.adSize!!.height >= 250 -> {
                            when(container.childCount) {
                                // One child means no gate has been added yet. The top gate goes in
                                // at index 0 and the prompt is appended, giving [top gate, ad,
                                // prompt].
                                1-> {
                                    val topLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_top, container)
                                    container.addView(topLayout, 0)
                                    val bottomLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_bottom, container) as TextView
                                    bottomLayout.apply {
                                        val text = SpannableStringBuilder()
                                        // The first 25 characters, up to and including the space
                                        // after the full stop, stay plain; both spans cover the
                                        // rest, from Gabung to the end.
                                        text.append("Baca berita tanpa iklan. Gabung Portal.example+")
                                        // The second argument is 0 in the tall-ad branch and 1 in
                                        // the short-ad branch.
                                        text.setSpan(InterestSubscribeClickSpan(fragment, 0), 25, text.length, 0)
                                        text.setSpan(
                                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.com_facebook_blue)),
                                            25,
                                            text.length,
                                            0
                                        )
                                        // LinkMovementMethod makes the TextView pass taps on to
                                        // clickable spans in its text.
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setText(text, TextView.BufferType.SPANNABLE)
                                        gravity = Gravity.CENTER
                                    }
                                    container.addView(bottomLayout)
                                }
                                // Two children here means [ad, prompt] left by a short ad, so
                                // adding only the top gate reaches the same three-child layout as
                                // the one-child case.
                                2-> {
                                    val topLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_top, container)
                                    container.addView(topLayout, 0)
                                }
                            }
                        }
                        else -> {
                            // Ads under 250 tall get only the prompt.
                            when(container.childCount) {
                                // From a one-child container the prompt is appended, giving [ad,
                                // prompt].
                                1-> {
                                    val bottomLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_bottom, container) as TextView
                                    bottomLayout.apply {
                                        val text = SpannableStringBuilder()
                                        text.append("Baca berita tanpa iklan. Gabung Portal.example+")
                                        text.setSpan(InterestSubscribeClickSpan(fragment, 1), 25, text.length, 0)
                                        text.setSpan(
                                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.com_facebook_blue)),
                                            25,
                                            text.length,
                                            0
                                        )
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setText(text, TextView.BufferType.SPANNABLE)
                                        gravity = Gravity.CENTER
                                    }
                                    container.addView(bottomLayout)
                                }
                                // Three children is the tall-ad layout; removing index 0 drops the
                                // top gate and leaves [ad, prompt].
                                3-> {
                                    container.removeViewAt(0)
                                }
                            }
                        }
                    }
                }
                // The next slot is requested only after the container has been settled.
                fragment.loadAd(index +1)
            }
            is ForYouFragment -> {
                super.onAdLoaded()
                if (position != "TOP") {
                    when {
                        view.adSize!!.height >= 250 -> {
                            when(container.childCount) {
                                1-> {
                                    val topLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_top, container)
                                    container.addView(topLayout, 0)
                                    val bottomLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_bottom, container) as TextView
                                    bottomLayout.apply {
                                        val text = SpannableStringBuilder()
                                        text.append("Baca berita tanpa iklan. Gabung Portal.example+")
                                        // The For You list builds the same layout with
                                        // SubscriptionClickableSpan, using the same 0 and 1 split.
                                        text.setSpan(SubscriptionClickableSpan(fragment, 0), 25, text.length, 0)
                                        text.setSpan(
                                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.com_facebook_blue)),
                                            25,
                                            text.length,
                                            0
                                        )
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setText(text, TextView.BufferType.SPANNABLE)
                                        gravity = Gravity.CENTER
                                    }
                                    container.addView(bottomLayout)
                                }
                                2-> {
                                    val topLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_top, container)
                                    container.addView(topLayout, 0)
                                }
                            }
                        }
                        else -> {
                            when(container.childCount) {
                                1-> {
                                    val bottomLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_bottom, container) as TextView
                                    bottomLayout.apply {
                                        val text = SpannableStringBuilder()
                                        text.append("Baca berita tanpa iklan. Gabung Portal.example+")
                                        text.setSpan(SubscriptionClickableSpan(fragment, 1), 25, text.length, 0)
                                        text.setSpan(
                                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.com_facebook_blue)),
                                            25,
                                            text.length,
                                            0
                                        )
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setText(text, TextView.BufferType.SPANNABLE)
                                        gravity = Gravity.CENTER
                                    }
                                    container.addView(bottomLayout)
                                }
                                3-> {
                                    container.removeViewAt(0)
                                }
                            }
                        }
                    }
                }
                fragment.loadRecyclerViewAds(index + 1)
            }
            is IndexFragment -> {
                super.onAdLoaded()
                if (position != "TOP") {
                    // The placeholder is looked up and hidden only when the container has exactly
                    // four children; any other count leaves it as it is.
                    if (container.childCount == 4) {
                        val image = container.findViewById<ImageView>(R.id.adsPlaceholderImage)
                        image.visibility = View.GONE
                    }
                }
                // The flag is stored on the container view itself, marking that its ad has loaded.
                container.setTag(R.id.tag_ad_loaded, true)
                // The list's item decorations are recomputed after the tag changes, and then the
                // ad view is asked to lay out again with its loaded content.
                fragment.binding.berita.invalidateItemDecorations()
                view.requestLayout()
                // The next slot is requested last, after the layout work has been queued.
                fragment.loadAdAt(index + 1)
            }
            is TopikPilihanFragment -> {
                super.onAdLoaded()
                if (position != "TOP") {
                    when {
                        view.adSize!!.height >= 250 -> {
                            when(container.childCount) {
                                1-> {
                                    val topLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_top, container)
                                    container.addView(topLayout, 0)
                                    val bottomLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_bottom, container) as TextView
                                    bottomLayout.apply {
                                        val text = SpannableStringBuilder()
                                        text.append("Baca berita tanpa iklan. Gabung Portal.example+")
                                        // The Topik list uses TopikSubscribeClickSpan, with 0 for
                                        // tall ads and 1 for short ones.
                                        text.setSpan(TopikSubscribeClickSpan(fragment, 0), 25, text.length, 0)
                                        text.setSpan(
                                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.com_facebook_blue)),
                                            25,
                                            text.length,
                                            0
                                        )
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setText(text, TextView.BufferType.SPANNABLE)
                                        gravity = Gravity.CENTER
                                    }
                                    container.addView(bottomLayout)
                                }
                                2-> {
                                    val topLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_top, container)
                                    container.addView(topLayout, 0)
                                }
                            }
                        }
                        else -> {
                            when(container.childCount) {
                                1-> {
                                    val bottomLayout = ViewUtils.inflate(fragment.requireContext(), R.layout.ad_gate_bottom, container) as TextView
                                    bottomLayout.apply {
                                        val text = SpannableStringBuilder()
                                        text.append("Baca berita tanpa iklan. Gabung Portal.example+")
                                        text.setSpan(TopikSubscribeClickSpan(fragment, 1), 25, text.length, 0)
                                        text.setSpan(
                                            ForegroundColorSpan(fragment.requireContext().getColor(R.color.com_facebook_blue)),
                                            25,
                                            text.length,
                                            0
                                        )
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setText(text, TextView.BufferType.SPANNABLE)
                                        gravity = Gravity.CENTER
                                    }
                                    container.addView(bottomLayout)
                                }
                                3-> {
                                    container.removeViewAt(0)
                                }
                            }
                        }
                    }
                }
                // As in the other branches, this step ends by moving the chain to the next index.
                fragment.loadRecylerViewAds(index + 1)
            }
        }
    }
}
