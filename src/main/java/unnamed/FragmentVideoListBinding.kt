package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The views of fragment_video_list: the list of a tag's or a playlist's videos and its refresh layout. */
class FragmentVideoListBinding(
    val root: LinearLayout,
    val videoListRecyclerView: RecyclerView,
    val videoListSwipeRefreshLayout: SwipeRefreshLayout,
)
