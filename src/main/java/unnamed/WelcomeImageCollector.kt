/*
 * Collects lists of OnboardingItem from a flow and loads a welcome image into the
 * ObWelcomeFragment's binding.childView with Glide. When type is 0 it uses the item's outImageUrl
 * and the ob_welcome_out drawable and passes the fragment's nextPageKey on. Any other type uses
 * inImageUrl, ob_welcome_in and an empty key. Each emission starts a new load into the same view.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.pages.welcome.ObWelcomeFragment
import kotlinx.coroutines.flow.FlowCollector

class WelcomeImageCollector(
    private val fragment: ObWelcomeFragment,
    private val type: Int
) : FlowCollector<List<OnboardingItem>> {
    override suspend fun emit(list: List<OnboardingItem>) {
        when (type) {
            0 -> {
                // nextPageKey is read once per emission, so the error request and the listener get
                // the same value.
                val nextPageKey = fragment.nextPageKey
                if (list.isNotEmpty()) {
                    // Only the first item keyed "welcome" counts; if there is none, Glide is given
                    // a null model.
                    val item = list.firstOrNull { it.key == "welcome" }
                    val thumbnail = Glide.with(fragment.requireContext()).asDrawable()
                        .load(item?.outImageUrl)
                        .transform(FitCenter())

                    // The view's current drawable is the placeholder, so the previous image stays
                    // visible while the new one loads. The other branch sets no placeholder.
                    thumbnail.placeholder(fragment.binding.childView.drawable)
                        .error(fragment.loadImage(R.drawable.ob_welcome_out, nextPageKey))
                        .listener(ImageLoadListener(2, fragment, nextPageKey))
                        .into(fragment.binding.childView)
                } else {
                    // An empty list skips the URL load and shows the bundled drawable through
                    // loadImage.
                    val thumbnail = fragment.loadImage(R.drawable.ob_welcome_out, nextPageKey)
                    thumbnail.into(fragment.binding.childView)
                }
            }
            else -> {
                if (list.isNotEmpty()) {
                    val item = list.firstOrNull { it.key == "welcome" }
                    val thumbnail = Glide.with(fragment.requireContext()).asDrawable()
                        .load(item?.inImageUrl)
                        .transform(FitCenter())
                        .error(fragment.loadImage(R.drawable.ob_welcome_in, ""))
                        .listener(ImageLoadListener(2, fragment, ""))
                    thumbnail.into(fragment.binding.childView)
                } else {
                    val thumbnail = fragment.loadImage(R.drawable.ob_welcome_in, "")
                    thumbnail.into(fragment.binding.childView)
                }
            }
        }
    }
}
