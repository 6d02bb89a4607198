package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the video on the watch page is bookmarked, as the bookmark store last told. */
class BookmarkStatusViewModel : ViewModel() {
    val isBookmarked = MutableLiveData<Boolean>()
}
