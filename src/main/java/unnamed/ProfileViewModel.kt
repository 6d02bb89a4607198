package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the profile screens, one instance per activity. The edit screen observes
 * sharedStateResult (true while a profile save runs) and userDetailResult (the outcome of the last
 * save: true when the server took it).
 */
class ProfileViewModel : ViewModel() {

    /** The stored user; the save writes the form into it. */
    val userProfile: UserProfile? = AppPreferences.user

    val userDetailResult = MutableLiveData<Boolean>()

    val sharedStateResult = MutableLiveData<Boolean>()
}
