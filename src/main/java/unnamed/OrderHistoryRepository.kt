package unnamed

/** The order history's API client, with the flag that lets one history request run at a time. */
class OrderHistoryRepository {
    val apiClient = RestClient()
    var isLoading = false
}
