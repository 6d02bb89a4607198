package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The order history: the reader's transactions, the billing services to filter them by ("Semua"
 * first) and the chosen one's code (empty for all).
 */
class OrderHistoryViewModel(val repository: OrderHistoryRepository) : ViewModel() {
    val hasFetched = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val orderHistories = MutableLiveData<List<Transaction>>()
    val filterNameList = MutableLiveData<List<PaymentFilter>>()
    val filterUi = MutableLiveData<String>()

    init {
        repository.apiClient.apiService?.getBillingServices()?.enqueue(object : Callback<OrderHistoryFilterResponse> {
            override fun onResponse(call: Call<OrderHistoryFilterResponse>, response: Response<OrderHistoryFilterResponse>) {
                val services = response.body()?.toFilters() ?: return
                filterNameList.value = listOf(PaymentFilter("Semua", 1, "")) +
                    services.map { PaymentFilter(it.title, it.status.toIntOrNull() ?: 0, it.code) }
            }

            override fun onFailure(call: Call<OrderHistoryFilterResponse>, t: Throwable) {}
        })
    }

    fun onFilterSelected(filter: PaymentFilter) {
        filterUi.value = filter.code
    }

    /** Asks for the history again, unless a request is running. */
    fun refresh() {
        if (repository.isLoading) return
        repository.isLoading = true
        isLoading.value = true
        repository.apiClient.apiService?.getTransactionHistories("1", AppPreferences.user?.userId.toString(), "")
            ?.enqueue(OrderHistoryCallback({ isLoading.value = false; orderHistories.value = it }, repository, { isLoading.value = false }))
    }
}
