/*
 * Applies a transform to the shared state between store.fetch and store.release: it throws once
 * the initializer flag is set, and it writes and stores a result only when that result is unequal
 * to the current state.
 */
package unnamed

class DataStoreUpdater(
    val store: ValueSource,
    val initializer: MatchFlag,
    val state: ValueBox,
    val lock: DataWriter,
) {

    /** Menjalankan transformasi di bawah kunci store; hasil baru ditulis hanya bila berubah. */
    suspend fun updateData(transform: DataTransform): Any? {
        store.fetch()
        try {
            if (initializer.value) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val r = transform(state.value)
            if (r != state.value) {
                lock.write(r, false)
                state.value = r
            }
            return state.value
        } finally {
            store.release(null)
        }
    }
}
