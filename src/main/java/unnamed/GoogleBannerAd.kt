/*
 * An ad list item holding a banner ViewGroup, with viewType defaulting to 6.
 */
package unnamed

import android.view.ViewGroup

public data class GoogleBannerAd(
    override val viewType: Int = 6,
    val view: ViewGroup
) : AdViewItem()
