package unnamed

class SwissTableFlow(
    private val src: Any,
    private val kind: Int
) {

    /**
     * Hands every occupied slot of the backing hash table to [collector],
     * one slot at a time, reading each metadata word only when its group is reached.
     */
    suspend fun invoke(collector: fp6) {
        // kind selects which view src must be; any other pairing fails the cast with
        // ClassCastException.
        when (kind) {
            // map entries
            0 -> {
                val view = src as HashMapView
                val kl = view.map.metadata
                kl.occupiedIndices { i ->
                    val map = view.map
                    collector.a(ReadOnlyMapEntry(1, map.keys[i], map.values[i]))
                }
            }

            // map keys
            1 -> {
                val map = (src as HashMapView).map
                val keys = map.keys
                val kl = map.metadata
                kl.occupiedIndices { i ->
                    collector.a(keys[i])
                }
            }

            // set elements
            2 -> {
                val set = (src as HashSetView).set
                val elements = set.elements
                val kl = set.metadata
                kl.occupiedIndices { i ->
                    collector.a(elements[i])
                }
            }

            // map values
            else -> {
                val map = (src as MapValuesView).map as OpenHashMap
                val values = map.values
                val kl = map.metadata
                kl.occupiedIndices { i ->
                    collector.a(values[i])
                }
            }
        }
    }

    /**
     * Calls [action] with every occupied slot index of a control-byte array,
     * eight slots per word. A control byte with the high bit clear marks an
     * occupied slot; the last group holds only seven slots.
     */
    private inline fun LongArray.occupiedIndices(action: (Int) -> Unit) {
        // The final array word is never read. With fewer than two words there is no group to scan.
        val lastIndex = size - 2
        if (lastIndex < 0) return
        for (w in 0..lastIndex) {
            var word = this[w]
            // skip groups whose slots are all empty or deleted
            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 slots except in the final scanned group: w == lastIndex makes (0).inv()
                // ushr 31 equal 1, so 8 - 1 = 7.
                val slots = 8 - ((w - lastIndex).inv() ushr 31)
                for (b in 0 until slots) {
                    // The low byte is the current slot's control byte. Its index is w * 8 + b; for
                    // example, word 2, byte 3 gives slot 19.
                    if ((word and 0xFFL) < 0x80L) action((w shl 3) + b)
                    word = word shr 8
                }
                // Only the final group is partial, so the scan stops after it.
                if (slots != 8) return
            }
        }
    }
}
