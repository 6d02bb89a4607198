/*
 * Wraps onResult in a LazyStartAction and passes it to collect along with silent.
 */
package unnamed

suspend fun <T> ResultCollector.resultCollectorLambda(
    onResult: (T) -> Unit,
    silent: Boolean,
    isRefreshing: Boolean
): Any? {
    val t = null
    return collect(silent, LazyStartAction(t, this, onResult, isRefreshing, silent))
}
