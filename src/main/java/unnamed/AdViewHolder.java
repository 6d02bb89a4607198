package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class AdViewHolder extends BaseViewHolder2 {

    public final SearchAdItemBinding binding;

    public AdViewHolder(SearchAdItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public final void bind(AdViewItem adViewItem) {
        // Items that are not a GoogleBannerAd leave the container untouched.
        GoogleBannerAd googleBannerAd = adViewItem instanceof GoogleBannerAd ? (GoogleBannerAd) adViewItem : null;
        if (googleBannerAd != null) {
            View adView = googleBannerAd.adView;
            ViewGroup container = this.binding.root;
            // A recycled holder may still show an earlier ad, so clear it first.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // A View can have only one parent, so detach the ad from its old container before
            // adding it.
            if (adView.getParent() != null) {
                ViewParent parent = adView.getParent();
                ((ViewGroup) parent).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
