package unnamed

import com.belneza.kompas.official.shorts.shortdetail.ShortFragment
import com.google.android.gms.ads.AdListener

/**
 * Listens to the short-video player's banner (kind 0): once it has loaded, the fragment's ad
 * source turns ready and ad pages are placed between the videos. Kind 1, a play screen's banner
 * slot, needs nothing once loaded.
 */
class AdLoadListener(private val target: Any, private val kind: Int) : AdListener() {

    override fun onAdLoaded() {
        if (kind == 0) (target as ShortFragment).dataSource.value = true
    }
}
