package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The article screen's like, dislike and bookmark state. Reactions go to the reaction service
 * first and are kept in the interaction database once it accepts them; bookmarks of a reader who
 * is not logged in stay in the local bookmark table only.
 */
class ArticleInteractionViewModel(
    private val requester: ContentRequester,
    val bookmarkStore: BookmarkDatabase,
    private val reactionDao: ReactionDao
) : ViewModel() {

    private val likeState = MutableLiveData<Boolean?>()

    /** true for a like, false for a dislike, null when the reader has neither. */
    val isLiked: LiveData<Boolean?> = likeState

    val bookmarkState = MutableLiveData<Boolean>()
    val isBookmarked: LiveData<Boolean> = bookmarkState

    fun checkLikeStatus(guid: String) {
        viewModelScope.launch {
            likeState.value = reactionDao.getInteraction(guid)?.status
        }
    }

    /**
     * status true is a like, false a dislike. Tapping the reaction already stored takes it back;
     * otherwise the new one replaces it.
     */
    fun updateLikeState(status: Boolean, analyticData: AnalyticData) {
        val guid = analyticData.guid!!
        val type = if (status) "like" else "dislike"
        viewModelScope.launch {
            val stored = reactionDao.getInteraction(guid)
            val reaction = Reaction(
                guid,
                formatDate(analyticData.publishDate!!),
                analyticData.channel.orEmpty(),
                analyticData.title.orEmpty(),
                analyticData.imageUrl,
                status
            )
            if (stored == null || stored.status != status) {
                requester.addReaction(type, guid, {
                    viewModelScope.launch {
                        reactionDao.insertInteraction(reaction)
                        likeState.value = status
                    }
                }, { (it as ApiCallFailureLogger).logFailure() })
            } else {
                requester.deleteReaction(type, guid, {
                    viewModelScope.launch {
                        reactionDao.deleteInteraction(reaction)
                        likeState.value = null
                    }
                }, { (it as ApiCallFailureLogger).logFailure() })
            }
        }
    }

    fun addBookmark(analyticData: AnalyticData) {
        val guid = analyticData.guid!!
        val save = {
            bookmarkStore.toggleBookmark(guid, analyticData.channel, analyticData.title, analyticData.imageUrl, analyticData.publishDate)
            bookmarkState.value = true
        }
        if (AppPreferences.isLoggedIn) {
            requester.addReaction("bookmark", guid, save, { (it as ApiCallFailureLogger).logFailure() })
        } else {
            save()
        }
    }

    fun removeBookmark(guid: String) {
        val remove = {
            bookmarkStore.deleteBookmark(guid)
            bookmarkState.value = false
        }
        if (AppPreferences.isLoggedIn) {
            requester.deleteReaction("bookmark", guid, remove, { (it as ApiCallFailureLogger).logFailure() })
        } else {
            remove()
        }
    }

    private fun formatDate(publishDate: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(publishDate))
}
