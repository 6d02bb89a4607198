package unnamed

import com.belneza.kompas.official.databinding.AdGoogleNativeBinding
import com.belneza.kompas.official.index.data.IndexItemUiModel

/**
 * A native ad row: the ad's views are registered with its NativeAdView, then the ad is set.
 */
class NativeAdViewHolder(val binding: AdGoogleNativeBinding) : IndexItemViewHolder(binding.root) {
    override fun bind(model: IndexItemUiModel) {
        val ad = model as? IndexItemUiModel.GoogleNativeAd ?: return
        binding.root.setHeadlineView(binding.adHeadline)
        binding.root.setBodyView(binding.adBody)
        binding.root.setCallToActionView(binding.adCallToAction)
        binding.root.setAdvertiserView(binding.adAdvertiser)
        binding.root.setMediaView(binding.adMedia)
        binding.root.setNativeAd(ad.nativeAd)
    }
}
