package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The interests page's state: [categories] drives the refresh indicator, [isLoading] is true while
 * a choice is being saved, [search] holds the interests shown as chips and [saveResult] the outcome
 * of a save. The list is asked for by user id, "0" for a reader who is not logged in.
 */
class ObInterestViewModel(val repository: InterestRepository) : ViewModel() {
    val categories = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val search = MutableLiveData<List<ListInterest>>()
    val saveResult = MutableLiveData<Boolean>()
    var hasFailed = false
    var isPending = false
    /** The choice of a reader who is asked to log in first. */
    val selectedIds = ArrayList<String>()

    fun load() {
        // A request already out is not repeated.
        if (repository.requested) return
        repository.requested = true
        categories.value = true
        val userId = if (AppPreferences.isLoggedIn) AppPreferences.user?.userId!! else "0"
        repository.apiClient.apiService?.getInterestList(userId)?.enqueue(object : Callback<List<InterestResponse>> {
            override fun onResponse(call: Call<List<InterestResponse>>, response: Response<List<InterestResponse>>) {
                val body = response.body()
                onLoaded(if (response.isSuccessful) body else null)
            }

            override fun onFailure(call: Call<List<InterestResponse>>, t: Throwable) {
                onLoaded(null)
            }
        })
    }

    fun reload() {
        repository.requested = false
        load()
    }

    private fun onLoaded(groups: List<InterestResponse>?) {
        repository.requested = false
        hasFailed = groups == null
        if (groups != null) {
            search.value = groups.mapNotNull { it.toInterest() }.flatMap { it.value.filterIsInstance<ListInterest>() }
        }
        categories.value = false
        isLoading.value = false
    }
}

/** The interests page's requests: one list request and one save at a time. */
class InterestRepository(val apiClient: RestClient) {
    var requested = false
    var isPosting = false
}
