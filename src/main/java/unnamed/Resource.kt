package unnamed

/**
 * The state of a load a screen observes: under way, done with [Success.data], or failed with
 * [Failure.error] (tag names the step that failed).
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    class Success<T>(val data: T) : Resource<T>()

    class Failure(val tag: String, val error: String) : Resource<Nothing>()
}
