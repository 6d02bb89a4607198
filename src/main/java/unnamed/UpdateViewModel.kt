package unnamed

class UpdateViewModel(
    private val repository: StateHolder,
) : BaseViewModel() {
    private val mutableLoading = MutableLiveData2()
    val loading: MutableLiveData2 = mutableLoading

    private val mutableResult = MutableLiveData2()
    val result: MutableLiveData2 = mutableResult

    fun update() {
        // A call made while loading is true does nothing, so repeated calls cannot start a second
        // request.
        if (mutableLoading.value != true) {
            val successCallback = UpdateCallback(this, 0)
            val errorCallback = UpdateCallback(this, 1)
            // Only one request is started per repository
            if (!repository.requested) {
                // The flag and loading are set only once a request is sent, so a call made while
                // the service is null can try again later.
                val service = repository.client.service
                if (service != null) {
                    val call = service.fetchUpdate()
                    if (call != null) {
                        repository.requested = true
                        mutableLoading.value = true
                        call.enqueue(
                            ResponseCallback(repository, successCallback, errorCallback, 27)
                        )
                    }
                }
            }
        }
    }
}
