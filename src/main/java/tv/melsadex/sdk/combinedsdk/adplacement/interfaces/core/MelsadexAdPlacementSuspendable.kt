package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/**
 * Adds a suspending load that returns its result as R directly.
 */
interface MelsadexAdPlacementSuspendable<T, L, R> : MelsadexAdPlacement<T, L> {
  suspend fun loadAdSuspend(): R
}
