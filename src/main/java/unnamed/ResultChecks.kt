package unnamed

/**
 * The check a coroutine step makes on the result it resumes with: a failed result throws its
 * exception.
 */
object ResultChecks {
    @JvmStatic
    fun throwIfFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
