package unnamed

/**
 * Where the short-video player gets its videos. isLoading is raised while a request runs, so only
 * one runs at a time.
 */
class ShortPlayerRepository {

    val api = RestClient()

    var isLoading = false
}
