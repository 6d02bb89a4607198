/*
 * Puts a banner ad's view into a recycled list row. The row's root layout is emptied and the ad
 * view becomes its only child. Items that are not GoogleBannerAd leave the row unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.belneza.kompas.official.databinding.SearchAdItemBinding;

public final class AdViewHolder extends BaseViewHolder2 {

    public final SearchAdItemBinding binding;

    public AdViewHolder(SearchAdItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void bind(AdViewItem adViewItem) {
        GoogleBannerAd googleBannerAd = adViewItem instanceof GoogleBannerAd ? (GoogleBannerAd) adViewItem : null;
        if (googleBannerAd != null) {
            View adView = googleBannerAd.getView();
            ViewGroup container = this.binding.getRoot();
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // A view can have only one parent, so addView would throw if the ad view were still
            // attached to the row it was shown in before.
            if (adView.getParent() != null) {
                ViewParent parent = adView.getParent();
                ((ViewGroup) parent).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
