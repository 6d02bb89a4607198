/*
 * Loads the onboarding notification illustration into the fragment's image view each time a list
 * of onboarding items is emitted. Index 0 picks the item keyed "notif" and loads its out image URL
 * using the fragment's nextPageKey. Any other index loads its in image URL with an empty key and
 * no placeholder. Both paths fit the image with FitCenter. When Glide fails, they fall back to a
 * bundled drawable built by loadImage, and they use that drawable directly when the list is empty.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.belneza.kompas.official.R
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import kotlinx.coroutines.flow.FlowCollector

class NotificationImageCollector(private val index: Int, private val fragment: ObNotificationFragment) : FlowCollector<List<OnboardingItem>> {
    override suspend fun emit(it: List<OnboardingItem>) {
        when(index) {
            0 -> {
                val images = it
                val pageKey = fragment.nextPageKey
                if (images.isNotEmpty()) {
                    // If no item has key "notif", image is null and Glide is given a null URL.
                    val image = images.firstOrNull { it.key == "notif" }
                    Glide.with(fragment)
                        .asDrawable()
                        .load(image?.outImageUrl)
                        .transform(FitCenter())
                        .error(fragment.loadImage(R.drawable.ob_notification_out, pageKey))
                        .placeholder(fragment.binding.image.drawable)
                        .listener(ImageLoadListener(0, fragment, pageKey))
                        .into(fragment.binding.image)
                } else {
                    fragment.loadImage(R.drawable.ob_notification_out, pageKey)
                        .into(fragment.binding.image)
                }
            }
            else -> {
                val images = it
                if (images.isNotEmpty()) {
                    val image = images.firstOrNull { it.key == "notif" }
                    Glide.with(fragment)
                        .asDrawable()
                        .load(image?.inImageUrl)
                        .transform(FitCenter())
                        .error(fragment.loadImage(R.drawable.ob_notification_in, ""))
                        .listener(ImageLoadListener(0, fragment, ""))
                        .into(fragment.binding.image)
                } else {
                    fragment.loadImage(R.drawable.ob_notification_in, "")
                        .into(fragment.binding.image)
                }
            }
        }
    }
}
