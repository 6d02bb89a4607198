/*
 * Wraps a banner ad view as a list item of view type 5, with equality based on the view type and
 * the view itself.
 */
package unnamed

import android.view.ViewGroup

class GoogleBannerAdItem(val view: ViewGroup) :
    ListItem() {
    override val viewType: Int = 5

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is GoogleBannerAdItem) {
                if (viewType == other.viewType && view == other.view) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal items hash alike.
        val result = viewType.hashCode() * 31
        return view.hashCode() + result
    }

    override fun toString(): String {
        return "GoogleBannerAd(viewType=$viewType, view=$view)"
    }
}
