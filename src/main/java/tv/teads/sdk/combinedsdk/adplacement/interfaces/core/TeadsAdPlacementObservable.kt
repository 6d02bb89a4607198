/*
 * Keeps the last posted result and one subscriber, so each result reaches the callback whether
 * subscribe runs before or after postResult.
 */
package tv.teads.sdk.combinedsdk.adplacement.interfaces.core

class TeadsAdPlacementObservable<T> {

  private var result: T? = null

  private var callback: TeadsAdPlacementCallback<T>? = null

  @Suppress("unused")
  internal fun postResult(result: T) {
    this.result = result
    callback?.onResultReady(result)
  }

  fun subscribe(callback: TeadsAdPlacementCallback<T>) {
    // Replaces any earlier callback, so only the latest subscriber hears later posts.
    this.callback = callback
    result?.let {
      callback.onResultReady(it)
    }
  }

  fun subscribe(onResult: (T) -> Unit) {
    subscribe(object : TeadsAdPlacementCallback<T> {
      override fun onResultReady(result: T) {
        onResult(result)
      }
    })
  }

}
