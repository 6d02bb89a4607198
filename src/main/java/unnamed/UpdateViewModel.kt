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
            mutableLoading.value = true
            val successCallback = UpdateCallback(this, 0)
            val errorCallback = UpdateCallback(this, 1)
            // Only one request is started per repository
            if (!repository.requested) {
                // The flag is set before the service check, so with a null service no request is
                // sent and later calls skip this branch too.
                repository.requested = true
                val service = repository.client.service
                if (service != null) {
                    service.fetchUpdate()?.enqueue(
                        ResponseCallback(repository, successCallback, errorCallback, 27)
                    )
                }
            }
        }
    }
}
