package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The short-video player's list: [items] holds the videos the repository fetched.
 */
class ShortViewModel(val repository: ShortPlayerRepository) : ViewModel() {

    val items = MutableLiveData<List<ShortItem>>()
}
