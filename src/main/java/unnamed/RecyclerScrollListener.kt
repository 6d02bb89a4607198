/*
 * Requests the next page of videos as the list nears its end. marker 0 serves a VideoIndexFragment
 * and any other value a VideoListFragment, with the same threshold logic in both. Counts come from
 * the stored recyclerView's LinearLayoutManager, not from the callback's parameter.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.video.index.VideoIndexFragment
import com.belneza.kompas.official.video.list.VideoListFragment

class RecyclerScrollListener(
    val recyclerView: RecyclerView,
    val fragment: Fragment,
    val marker: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        when (marker) {
            0 -> {
                val fragment = this.fragment as VideoIndexFragment
                // Only downward scrolls, dy > 0, can trigger loading.
                if (dy > 0) {
                    val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
                    val itemCount = layoutManager.itemCount
                    // itemCount2 is one past the last visible position: with 30 items, the first
                    // visible at 18 and 4 children, it is 22, and 22 >= 30 - 9 = 21 loads more.
                    val itemCount2 = layoutManager.childCount + layoutManager.findFirstVisibleItemPosition()

                    // Ask for the next page once the visible items come within 9 of the end.
                    if (fragment.getViewModel().hasMore.value == true && !fragment.getViewModel().isLoading) {
                        if (itemCount2 >= itemCount - 9) {
                            fragment.getViewModel().loadNextPage()
                        }
                    }
                }
            }

            else -> {
                val fragment = this.fragment as VideoListFragment
                if (dy > 0) {
                    val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
                    val itemCount = layoutManager.itemCount
                    val itemCount2 = layoutManager.childCount + layoutManager.findFirstVisibleItemPosition()

                    // hasMore must be exactly true, so a null value counts as no more pages; the
                    // isLoading check stops a second request while one is running.
                    if (fragment.viewModel.hasMore.value == true && !fragment.viewModel.isLoading) {
                        if (itemCount2 >= itemCount - 9) {
                            fragment.viewModel.loadNextPage()
                        }
                    }
                }
            }
        }
    }
}
