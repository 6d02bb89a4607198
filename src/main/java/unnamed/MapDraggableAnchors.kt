/*
 * Maps keys to anchor positions and answers lookups over them: the nearest key to a position, the
 * nearest key in one direction, the smallest position, or a key's position. An empty map or an
 * unknown key gives null or NaN instead of throwing.
 */
package unnamed

import kotlin.math.abs

internal class MapDraggableAnchors<T>(private val anchors: Map<T, Float>) {

    /**
     * A linear scan finds the smallest absolute distance, and an empty map gives null. Only a
     * strictly smaller distance replaces the current best, so ties keep the earlier entry.
     */
    fun closestAnchor(position: Float): T? {
        val entries = anchors.entries.iterator()
        if (!entries.hasNext()) return null
        val first = entries.next()
        var minKey: T = first.key
        if (!entries.hasNext()) return minKey
        var minValue = abs(position - first.value)
        do {
            val entry = entries.next()
            val distance = abs(position - entry.value)
            if (minValue.compareTo(distance) > 0) {
                minKey = entry.key
                minValue = distance
            }
        } while (entries.hasNext())
        return minKey
    }

    /**
     * With searchUpwards set, only anchors at or above position count: position 50 over A=0 and
     * B=100 gives B. If every anchor lies the other way, all distances are infinite and the first
     * entry is returned.
     */
    fun closestAnchor(position: Float, searchUpwards: Boolean): T? {
        val entries = anchors.entries.iterator()
        if (!entries.hasNext()) return null
        // Anchors lying in the opposite direction count as infinitely far away.
        fun Map.Entry<T, Float>.distance() = (if (searchUpwards) value - position else position - value)
            .let { if (it < 0) Float.POSITIVE_INFINITY else it }
        val first = entries.next()
        var minKey: T = first.key
        if (!entries.hasNext()) return minKey
        var minValue = first.distance()
        do {
            val entry = entries.next()
            val distance = entry.distance()
            if (minValue.compareTo(distance) > 0) {
                minKey = entry.key
                minValue = distance
            }
        } while (entries.hasNext())
        return minKey
    }

    /**
     * NaN means there are no anchors.
     */
    fun minPosition() = anchors.values.minOrNull() ?: Float.NaN

    /**
     * NaN when target has no anchor.
     */
    fun positionOf(target: T) = anchors[target] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    override fun hashCode(): Int {
        return anchors.hashCode() * 31
    }

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }
}
