package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * The answer to an order history request: onSuccess with every transaction of the page, onFailed
 * with the error otherwise. Either way the repository may ask again.
 */
class OrderHistoryCallback(
    val onSuccess: (List<Transaction>) -> Unit,
    val repository: OrderHistoryRepository,
    val onFailed: (Throwable) -> Unit
) : Callback<OrderHistoryResponse> {
    override fun onResponse(call: Call<OrderHistoryResponse>, response: Response<OrderHistoryResponse>) {
        repository.isLoading = false
        val body = response.body()
        if (response.isSuccessful && body != null) onSuccess(body.getAllItems()) else onFailed(HttpException(response))
    }

    override fun onFailure(call: Call<OrderHistoryResponse>, t: Throwable) {
        repository.isLoading = false
        onFailed(t)
    }
}
