/*
 * Acts as a single callback whose mode decides what it does to VideoDetailActivity with the value
 * it receives. Mode 0 returns handleBack's result, modes 1 and 2 refresh the first adapter item or
 * the swipe-refresh indicator, and mode 3 shows a new item list and may request the total like
 * count. Any other mode applies an ActionState to the view model and to the item of view type 5.
 */
package unnamed

import com.belneza.kompas.official.video.detail.VideoDetailActivity

class VideoDetailCallback(val activity: VideoDetailActivity, val mode: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> return activity.handleBack(p1 as CancellableRegistry)
            1 -> {
                activity.adapterLazy.value.notifyItemChanged(0)
                return Unit
            }
            2 -> {
                activity.binding.swipeRefresh.setRefreshing(p1 as Boolean)
                return Unit
            }
            3 -> {
                val list = p1 as List<*>
                if (activity.viewModel.isInitialLoad && !activity.viewModel.isLastPage) activity.showContent(true)
                activity.adapterLazy.value.submitList(ArrayList(list))
                // The like-count request goes out only once the last page is loaded, more than one
                // item is shown and the service exists.
                if (list.size > 1 && activity.viewModel.isLastPage) {
                    val actionViewModel = activity.actionViewModel
                    val videoId = activity.viewModel.videoId
                    val repository = actionViewModel.repository
                    val onResult = ActionResultHandler(actionViewModel, 2)
                    val fallback = DefaultHandler(20)
                    val service = repository.apiClient.service
                    if (service != null) {
                        val session = SessionStore.current()
                        // With no session, the safe call gives null and toString turns it into the
                        // text "null".
                        val call = service.getTotalLikeCount((session?.getUserId()).toString(), "video.$videoId", "android", "kgnow")
                        call?.enqueue(ApiCallback(24, fallback, onResult))
                    }
                }

                return Unit
            }
            else -> {
                val state = p1 as ActionState
                // Liked wins over disliked when both are set; neither gives null.
                val likeStatus: Boolean? = when {
                    state.isLiked -> true
                    state.isDisliked -> false
                    else -> null
                }
                activity.viewModel.savedStatus = state.isSaved
                activity.viewModel.likeStatus = likeStatus
                val list = ArrayList(activity.adapterLazy.value.currentList)
                // Only the first item with viewType 5 is replaced, by a copy that keeps every
                // field except the like status and saved flag; if there is none, nothing is
                // submitted.
                val topIndex = list.indexOfFirst { (it as ContentItem).viewType() == 5 }
                if (topIndex != -1) {
                    val info = list[topIndex] as TopInfo
                    list[topIndex] = TopInfo(info.id, info.title, info.category, info.description, info.publisher, info.author, info.editor, info.date, info.tags, likeStatus, info.totalLike, info.imageUrl, state.isSaved)
                    activity.adapterLazy.value.submitList(list)
                }
                return Unit
            }
        }
    }
}
