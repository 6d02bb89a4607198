package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import android.util.Log
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import unnamed.ClickCallback2

object MelsadexAdPlacementEventsDelegateFactory {

  private val TAG = "MelsadexEventsDelegate"

  /**
   * Creates a new instance of the [MelsadexAdPlacementEventsDelegate].
   * The optional [logTag] parameter is used to set a custom tag for all logs triggered by this delegate.
   * The optional [customHandler] parameter is used to set a custom handler for all events triggered by this delegate.
   */
  fun create(
    logTag: String? = null,
    customHandler: ClickCallback2? = null,
  ): MelsadexAdPlacementEventsDelegate {
    // Every event is logged at debug level first, then passed to customHandler if one was given.
    // With no handler the event is only logged.
    val delegate = MelsadexAdPlacementEventsDelegate { melsadexAdPlacement: MelsadexAdPlacement<*, *>, eventName: MelsadexAdPlacementEventName, parameters ->
      val tag = logTag ?: TAG
      Log.d(tag, melsadexAdPlacement::class.simpleName + ": " + eventName + ": " + parameters)
      customHandler?.invoke(
        melsadexAdPlacement,
        eventName,
        parameters,
      )
    }
    return delegate
  }
}
