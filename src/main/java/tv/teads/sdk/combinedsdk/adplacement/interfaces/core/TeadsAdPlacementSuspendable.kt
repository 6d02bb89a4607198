/*
 * Adds a suspending load that returns the result R directly.
 */
package tv.teads.sdk.combinedsdk.adplacement.interfaces.core

interface TeadsAdPlacementSuspendable<T, L, R> : TeadsAdPlacement<T, L> {
  suspend fun loadAdSuspend(): R
}
