package tv.teads.sdk.combinedsdk.adplacement.interfaces

import android.util.Log
import tv.teads.sdk.combinedsdk.TeadsAdPlacementEventName
import tv.teads.sdk.combinedsdk.adplacement.interfaces.core.TeadsAdPlacement
import unnamed.ClickCallback2

object TeadsAdPlacementEventsDelegateFactory {

  private val TAG = "TeadsEventsDelegate"

  /**
   * Creates a new instance of the [TeadsAdPlacementEventsDelegate].
   * The optional [logTag] parameter is used to set a custom tag for all logs triggered by this delegate.
   * The optional [customHandler] parameter is used to set a custom handler for all events triggered by this delegate.
   */
  fun create(
    logTag: String? = null,
    customHandler: ClickCallback2? = null,
  ): TeadsAdPlacementEventsDelegate {
    // Every event is logged at debug level first, then passed to customHandler if one was given.
    // With no handler the event is only logged.
    val delegate = TeadsAdPlacementEventsDelegate { teadsAdPlacement: TeadsAdPlacement<*, *>, eventName: TeadsAdPlacementEventName, parameters ->
      val tag = logTag ?: TAG
      Log.d(tag, teadsAdPlacement::class.simpleName + ": " + eventName + ": " + parameters)
      customHandler?.invoke(
        teadsAdPlacement,
        eventName,
        parameters,
      )
    }
    return delegate
  }
}
