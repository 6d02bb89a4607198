package unnamed

// Waits for the first press and reports a double tap when it lands close to the previous one in time
// and place. Otherwise it forwards pinch zoom and pan until every pointer is lifted.
suspend fun PointerAwaitScope.scrollSnapCoroutine(
    lastGearRatio: LongRef,
    lastRotationSpeed: LongRef,
    engineOn: (Float, PackedFloats) -> Unit,
    currentGear: () -> Boolean,
    rpmVerified: (PackedFloats) -> Unit,
) {
    // Consumes the first press; every press is checked against the previous one before any
    // movement is handled.
    val down = PointerGestures.awaitFirstDown(this)
    val now = System.currentTimeMillis()
    val position = down.position
    val doubleTapped: Boolean
    // A double tap needs the second press under 300 ms after the first and under 100 px away.
    if (now - lastGearRatio.value < 300L &&
        PackedFloats.distance(PackedFloats.minus(position, lastRotationSpeed.value)) < 100.0f
    ) {
        rpmVerified(PackedFloats(position))
        // Zeroing the time keeps a third quick tap from pairing with the second as another double
        // tap.
        lastGearRatio.value = 0L
        doubleTapped = true
    } else {
        lastGearRatio.value = now
        lastRotationSpeed.value = position
        doubleTapped = false
    }
    do {
        val event = awaitEvent(PointerPass.Main)
        val changes = event.changes
        val size = changes.size
        val enabled = currentGear()
        // After a double tap nothing is forwarded, and a single pointer is forwarded only while
        // currentGear() returns true.
        if (!doubleTapped && (size > 1 || enabled)) {
            val currentSize = GestureMath.centroidSize(event, true)
            val previousSize = GestureMath.centroidSize(event, false)
            // Zoom falls back to 1 when either size is 0, so there is no division by zero; for
            // example 150 / 100 gives 1.5.
            val zoom = if (currentSize == 0.0f || previousSize == 0.0f) 1.0f else currentSize / previousSize
            val centroid = GestureMath.centroid(event, true)
            // 9205357640488583168L is the packed "unspecified" position.
            val pan = if (PackedFloats.isSame(centroid, 9205357640488583168L)) {
                0L
            } else {
                PackedFloats.minus(centroid, GestureMath.centroid(event, false))
            }
            engineOn(zoom, PackedFloats(pan))
            for (change in changes) {
                // Only pointers that actually moved are consumed.
                if (!PackedFloats.isSame(PointerChanges.positionChange(change, false), 0L)) {
                    change.consume()
                }
            }
        }
    } while (changes.any { it.pressed })
}
