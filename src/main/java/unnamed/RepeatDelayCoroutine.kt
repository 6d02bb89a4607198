/*
 * Invokes the callback with the collector and this criteria's position wrapped in PointerMath.
 */
package unnamed

private suspend fun FilterCriteria.repeatDelay(collector: Collector, callback: ClickCallback2) {
    val position = this@repeatDelay.position
    callback.invoke(collector, PointerMath(position))
}
