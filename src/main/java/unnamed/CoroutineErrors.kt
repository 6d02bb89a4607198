package unnamed

/**
 * A coroutine resumed in a state it cannot be in.
 */
object CoroutineErrors {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}
