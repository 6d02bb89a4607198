package unnamed

import com.belneza.kompas.official.shorts.shortdetail.ShortFragment
import com.google.android.gms.ads.AdListener

/**
 * Listens to the short-video player's banner (kind 0): once it has loaded, the fragment's ad
 * source turns ready and ad pages are placed between the videos.
 */
class AdLoadListener(private val fragment: ShortFragment, private val kind: Int) : AdListener() {

    override fun onAdLoaded() {
        fragment.dataSource.value = true
    }
}
