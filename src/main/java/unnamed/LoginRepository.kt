package unnamed

/**
 * Where the login screen's view model signs in. isLoading is raised while a login request runs, so
 * only one runs at a time.
 */
class LoginRepository {

    val apiClient = RestClient()

    var isLoading = false
}
