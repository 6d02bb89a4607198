package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment

/**
 * The short-video player's share button (kind 4): opens the share dialog for the video on screen,
 * with its title, its link and its picture. Ad pages have nothing to share.
 */
class ActionClickListener(
    private val kind: Int,
    private val binding: FragmentIndexBinding,
    private val fragment: ShortFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentList = fragment.getAdapter().currentList
        if (currentList.isEmpty()) return
        val item = currentList[(binding.thirdView as ViewPager2).currentItem]
        if (item is VideoShortItem) {
            NavigationHelper.findNavController(fragment).navigate(
                NavigateToShareDialog(item.title, "https://video.news.example/rolls/" + item.slug, item.imageUrl, "Video")
            )
        }
    }
}
