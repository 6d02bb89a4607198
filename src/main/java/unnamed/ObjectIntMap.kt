/*
 * Maps object keys to int values with open addressing over parallel arrays: one metadata byte per
 * slot packed eight to a long, plus keys and values indexed by the same slot. A key is hashed
 * once; the high bits pick a start slot and the low 7 bits become a tag, then 8 metadata bytes are
 * scanned at a time and keys are compared only where the tag matches. findOrInsertSlot claims a
 * slot and returns it encoded, leaving put to store key and value. When growthLeft runs out, the
 * table is either rebuilt in place to drop deleted slots or moved into larger arrays through
 * allocate.
 */
package unnamed

/**
 * An open-addressed hash map from object keys to `int` values. No per-entry objects are created;
 * keys and values live in plain arrays.
 */
class ObjectIntMap<T>
/**
 * @param capacity The number of key mappings that can be put in this map before it has to be
 * resized.
 */
@JvmOverloads
constructor(capacity: Int = 6) {

    /** The number of key mappings in this map. */
    var size = 0
        private set

    /**
     * Slot count, also used as a mask: every probe index is wrapped with `and capacity`.
     */
    private var capacity = 0
    /**
     * Empty slots that inserts may still fill before the table is rebuilt; reusing a deleted slot
     * does not lower it.
     */
    private var growthLeft = 0
    /**
     * One byte per slot: 128 marks empty, 254 deleted, 255 the sentinel at byte capacity, and
     * values below 128 a full slot holding the key's 7-bit tag. Bytes after the sentinel repeat
     * the first group, so an 8-byte read that starts near the end sees the wrapped slots.
     */
    private var metadata: LongArray = ComposeConstants.EmptyLongArray
    private var keys: Array<Any?> = ArrayUtils.EmptyArray
    private var values: IntArray = IntArrayConstants.emptyIntArray

    init {
        if (capacity < 0) {
            RuntimeChecks.fail("Capacity must be a positive value.")
        }
        allocate(capacity = ComposeConstants.unloadedCapacity(capacity))
    }

    /** Removes every mapping in this map. */
    fun clear() {
        size = 0
        if (metadata !== ComposeConstants.EmptyLongArray) {
            // Every byte becomes empty (128); the sentinel at byte capacity is then written back
            // as 255.
            ArrayFills.fillLongs(metadata, -9187201950435737472L)

            metadata[capacity shr 3] =
                metadata[capacity shr 3] and (255L shl (capacity and 7 shl 3)).inv() or
                (255L shl (capacity and 7 shl 3))
        }
        // Values are not reset; the metadata already marks their slots empty.
        ArrayFills.fillWithNulls(keys, 0, capacity)
        growthLeft = ComposeConstants.loadedCapacity(capacity) - size
    }

    /**
     * Walks the probe sequence from hash1 and returns the first slot that is empty or deleted,
     * ignoring keys. It loops until it finds one, so the table must hold at least one such slot.
     */
    fun findEmptySlot(hash1: Int): Int {
        var probeOffset = 0
        var index = hash1 and capacity
        while (true) {
            // Read the 8 metadata bytes of the group starting at index; they may span two longs.
            val bitmask =
                (metadata[index shr 3] ushr (index and 7 shl 3)) or
                    ((metadata[(index shr 3) + 1] shl (64 - (index and 7 shl 3))) and
                        (-(index and 7 shl 3).toLong() shr (64 - 1)))

            // Shifting left by 7 moves each byte's low bit under its high bit, so only bytes with
            // the high bit set and the low bit clear survive: 128 and 254, but not the 255
            // sentinel.
            val emptyMask = (bitmask shl 7).inv() and bitmask and -9187201950435737472L

            // If there's an empty or deleted slot in this group of 8, we can use this for inserting
            if (emptyMask != 0L) {
                // Example: if bit 23 is the lowest set bit, 23 shr 3 = 2, so the slot is index +
                // 2, wrapped by capacity.
                index = (index + (emptyMask.countTrailingZeroBits() shr 3)) and capacity
                return index
            }
            // The step grows by 8 each round, so successive starts move 8, then 16, then 24 slots
            // further.
            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    /**
     * Returns the slot already holding key1. If the key is absent, it returns the bitwise inverse
     * of a newly claimed slot (slot 5 gives -6); that slot's tag byte and size are already
     * updated, while keys and values are left for the caller to fill.
     */
    fun findOrInsertSlot(key1: T): Int {
        // Scramble the hash code: the low 7 bits go into the metadata, the rest picks the probe start.
        val hashCode = (key1?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val originalH2 = hash and 127
        var index = hash ushr 7 and capacity
        var probeOffset = 0
        while (true) {
            // Read the 8 metadata bytes of the group starting at index; they may span two longs.
            val bitmask =
                (metadata[index shr 3] ushr (index and 7 shl 3)) or
                    ((metadata[(index shr 3) + 1] shl (64 - (index and 7 shl 3))) and
                        (-(index and 7 shl 3).toLong() shr (64 - 1)))

            // Xor with the tag repeated in all 8 bytes zeroes exactly the bytes whose tag equals
            // originalH2.
            val matchMask = originalH2.toLong() * 0x0101010101010101L xor bitmask

            // We compute a mask that has the most significant bit of a byte
            // set when the byte in our match mask is zeroed.
            var lowBits = matchMask - 0x0101010101010101L
            var highBits = matchMask.inv()
            var eqMask = lowBits and highBits and -9187201950435737472L

            // Look through the 8 entries for matching hash
            while (eqMask != 0L) {
                val keyIndex = (index + (eqMask.countTrailingZeroBits() shr 3)) and capacity
                // The tag has only 7 bits, so unrelated keys can share it; each candidate is
                // confirmed by an equals check here.
                if (keys[keyIndex] == key1) { // Found an entry with the key
                    return keyIndex
                }
                eqMask = eqMask and (eqMask - 1)
            }

            // There's no matching entry, return insertion point
            val emptyMask = (bitmask shl 6).inv() and bitmask and -9187201950435737472L
            if (emptyMask != 0L) {
                // The search is over; find a slot to insert into
                var insertionIndex = findEmptySlot(hash1 = hash ushr 7)
                // Room is needed only when the budget is spent and the chosen slot is empty;
                // taking over a deleted slot (254) costs no budget.
                if (
                    growthLeft == 0 &&
                        metadata[insertionIndex shr 3] shr (insertionIndex and 7 shl 3) and
                        0xFFL != 254L
                ) {
                    val oldCap = capacity
                    // Example: capacity 15 with 11 entries gives 352 <= 375 and is rebuilt in
                    // place; with 12 entries, 384 > 375 and the arrays grow. A capacity of 8 or
                    // less always grows.
                    if (
                        oldCap > 8 &&
                            size.toULong() * 32UL <= oldCap.toULong() * 25UL
                    ) {
                        // Reclaim all deleted slots in place, moving entries back into the
                        // group they probe from first where needed.
                        val metadata = this.metadata
                        val capacity = this.capacity
                        val keys = this.keys
                        val values = this.values

                        // Marks every full slot as deleted and every other slot as empty.
                        for (i in 0 until (capacity + 7 shr 3)) {
                            val v = metadata[i]
                            val vZeros = v and 0x8080808080808080uL.toLong()
                            // Worked per byte: a full byte gives 0xFF and 0xFE = 254; an empty or
                            // deleted one gives 0x7F + 1 = 0x80, with no carry between bytes.
                            metadata[i] =
                                vZeros.inv() + (vZeros ushr 7) and 0xFEFEFEFEFEFEFEFEu.toLong()
                        }

                        // Restores the sentinel byte and the copy of the first group at the end.
                        val lastIndex = ArrayIndices.lastIndex(metadata)
                        metadata[lastIndex - 1] =
                            metadata[lastIndex - 1] and 0x00FFFFFFFFFFFFFFL or
                                0xFF00000000000000uL.toLong()
                        metadata[lastIndex] = metadata[0]

                        var slot = 0
                        // Slots are visited in order; the index steps back after a swap so that
                        // the entry moved into the current slot is handled next.
                        while (slot != capacity) {
                            val slotByte = metadata[slot shr 3] shr ((slot and 7) shl 3) and 0xFFL
                            // Only slots now marked as deleted still hold an entry to place
                            if (slotByte == 128L || slotByte != 254L) {
                                slot += 1
                                continue
                            }
                            val entryHashCode = (keys[slot]?.hashCode() ?: 0) * -862048943
                            val entryHash = entryHashCode xor (entryHashCode shl 16)
                            val h1 = entryHash ushr 7
                            val targetEntryIndex = findEmptySlot(h1)
                            val probeIndex = h1 and capacity
                            // Distances from the probe start are compared by group of 8: if the
                            // entry already sits in the group where it would be inserted, it stays
                            // and just gets its tag back.
                            if ((((targetEntryIndex - probeIndex) and capacity) / 8) ==
                                (((slot - probeIndex) and capacity) / 8)
                            ) {
                                metadata[slot shr 3] =
                                    metadata[slot shr 3] and
                                        (255L shl ((slot and 7) shl 3)).inv() or
                                        ((entryHash and 127).toLong() shl ((slot and 7) shl 3))
                                // Refreshes the copy of the first group in the last long after
                                // every tag write, since the write may fall in group 0.
                                metadata[metadata.size - 1] =
                                    metadata[0] and 0x00FFFFFFFFFFFFFFL or Long.MIN_VALUE
                                slot += 1
                                continue
                            }
                            // An empty target (128) takes the entry outright, and the old slot
                            // becomes empty.
                            if (
                                metadata[targetEntryIndex shr 3] shr ((targetEntryIndex and 7) shl 3) and
                                    0xFFL == 128L
                            ) {
                                metadata[targetEntryIndex shr 3] =
                                    metadata[targetEntryIndex shr 3] and
                                        (255L shl ((targetEntryIndex and 7) shl 3)).inv() or
                                        ((entryHash and 127).toLong() shl ((targetEntryIndex and 7) shl 3))
                                metadata[slot shr 3] =
                                    metadata[slot shr 3] and
                                        (255L shl ((slot and 7) shl 3)).inv() or
                                        (128L shl ((slot and 7) shl 3))

                                keys[targetEntryIndex] = keys[slot]
                                keys[slot] = null
                                values[targetEntryIndex] = values[slot]
                                values[slot] = 0
                            } else {
                                // Otherwise the target still holds an unplaced entry (254): the
                                // two entries swap, and the target gets its tag.
                                metadata[targetEntryIndex shr 3] =
                                    metadata[targetEntryIndex shr 3] and
                                        (255L shl ((targetEntryIndex and 7) shl 3)).inv() or
                                        ((entryHash and 127).toLong() shl ((targetEntryIndex and 7) shl 3))

                                val tmp = keys[targetEntryIndex]
                                keys[targetEntryIndex] = keys[slot]
                                keys[slot] = tmp
                                val tmp_values = values[targetEntryIndex]
                                values[targetEntryIndex] = values[slot]
                                values[slot] = tmp_values
                                // Together with the increment below, this leaves slot unchanged,
                                // so the entry swapped in is placed next.
                                slot -= 1
                            }
                            metadata[metadata.size - 1] =
                                metadata[0] and 0x00FFFFFFFFFFFFFFL or Long.MIN_VALUE
                            slot += 1
                        }
                        // With the deleted slots gone, the budget is recomputed from the live
                        // size.
                        this.growthLeft = ComposeConstants.loadedCapacity(this.capacity) - size
                    } else {
                        val newCapacity = ComposeConstants.nextCapacity(oldCap)
                        val oldMetadata = metadata
                        val oldKeys = keys
                        val oldValues = values
                        val oldCapacity = capacity
                        val oldSize = size
                        // allocate zeroes size and swaps in new arrays; findEmptySlot below reads
                        // this.metadata, so it probes the new table.
                        allocate(capacity = newCapacity)
                        // The entries copied back below still count, so the old size is restored.
                        size = oldSize
                        growthLeft = ComposeConstants.loadedCapacity(capacity) - size

                        val newMetadata = metadata
                        val newKeys = keys
                        val newValues = values
                        val newCapacity1 = capacity
                        for (j in 0 until oldCapacity) {
                            // Bytes below 128 are full slots; empty, deleted and sentinel bytes
                            // are skipped.
                            if (oldMetadata[j shr 3] shr (j and 7 shl 3) and 0xFFL < 128L) {
                                val key = oldKeys[j]
                                val keyHashCode = (key?.hashCode() ?: 0) * -862048943
                                val keyHash = keyHashCode xor (keyHashCode shl 16)
                                val h2 = keyHash and 127
                                // No key comparison is needed: each key exists once in the old
                                // table, so the first free slot is taken.
                                val index1 = findEmptySlot(hash1 = keyHash ushr 7)
                                val group =
                                    newMetadata[index1 shr 3] and (255L shl (index1 and 7 shl 3)).inv() or
                                        (h2.toLong() shl (index1 and 7 shl 3))
                                newMetadata[index1 shr 3] = group

                                // Example with capacity 15: slot 3 gives ((3 - 7) and 15) + 7 =
                                // 19, shr 3 = long 2, the mirror of long 0. Slot 10 gives (3 + 7)
                                // shr 3 = 1, its own long, so there the write changes nothing.
                                val index2 =
                                    (
                                        ((index1 - 7) and newCapacity1) +
                                            (newCapacity1 and 7) shr 3
                                        )
                                newMetadata[index2] = group
                                newKeys[index1] = key
                                newValues[index1] = oldValues[j]
                            }
                        }
                    }
                    // The table was rebuilt, so the insertion slot found before is stale.
                    insertionIndex = findEmptySlot(hash1 = hash ushr 7)
                }
                size += 1
                growthLeft -=
                    if (
                        metadata[insertionIndex shr 3] shr (insertionIndex and 7 shl 3) and
                            0xFFL == 128L
                    ) {
                        1
                    } else {
                        0
                    }

                val oldMetadata1 = metadata[insertionIndex shr 3]
                val newMetadata1 =
                    oldMetadata1 and (255L shl (insertionIndex and 7 shl 3)).inv() or
                        (originalH2.toLong() shl (insertionIndex and 7 shl 3))
                metadata[insertionIndex shr 3] = newMetadata1
                // Same mirror write as in the growth loop, keeping the copy of the first group
                // current.
                metadata[(insertionIndex - 7 and capacity) + (capacity and 7) shr 3] = newMetadata1
                return insertionIndex.inv()
            }
            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    /**
     * Returns the slot holding key1, or -1 once a probed group contains an empty byte. It uses the
     * same hashing and group scan as findOrInsertSlot but never changes the table.
     */
    fun indexOf(key1: T): Int {
        // Scramble the hash code: the low 7 bits go into the metadata, the rest picks the probe start.
        val hashCode = (key1?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val originalH2 = hash and 127
        var index = hash ushr 7 and capacity
        var probeOffset = 0
        while (true) {
            // Read the 8 metadata bytes of the group starting at index; they may span two longs.
            val bitmask =
                (metadata[index shr 3] ushr (index and 7 shl 3)) or
                    ((metadata[(index shr 3) + 1] shl (64 - (index and 7 shl 3))) and
                        (-(index and 7 shl 3).toLong() shr (64 - 1)))

            val matchMask = originalH2.toLong() * 0x0101010101010101L xor bitmask

            // We compute a mask that has the most significant bit of a byte
            // set when the byte in our match mask is zeroed.
            var lowBits = matchMask - 0x0101010101010101L
            var highBits = matchMask.inv()
            var eqMask = lowBits and highBits and -9187201950435737472L

            // Look through the 8 entries for matching hash
            while (eqMask != 0L) {
                val keyIndex = (index + (eqMask.countTrailingZeroBits() shr 3)) and capacity
                if (keys[keyIndex] == key1) { // Found an entry with the key
                    return keyIndex
                }
                eqMask = eqMask and (eqMask - 1)
            }

            // There's no matching entry
            val emptyMask = (bitmask shl 6).inv() and bitmask and -9187201950435737472L
            if (emptyMask != 0L) {
                return -1
            }
            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    /**
     * Allocates a new hash map that can fit, without resizing, `capacity` keys in this map.
     * All previously held mappings are dropped. To avoid allocations, prefer [clear],
     * followed by one or more [put] operations.
     */
    fun allocate(capacity: Int) {
        // Any positive request gets at least 7 slots; 0 yields the shared empty array.
        this.capacity = if (capacity > 0) maxOf(7, ComposeConstants.normalizeCapacity(capacity)) else 0
        this.metadata =
            if (this.capacity == 0) {
                    ComposeConstants.EmptyLongArray
                } else {
                    // Room for capacity slots, the sentinel and a mirrored group, rounded up to
                    // whole longs: capacity 7 needs (22 and ~7) shr 3 = 2 longs, and capacity 15
                    // needs 3. Each byte starts as empty.
                    LongArray((this@ObjectIntMap.capacity + 15 and 7.inv()) shr 3) {
                        -9187201950435737472L
                    }
                }

        // Writes the 255 sentinel at byte capacity, for example byte 7 of long 0 when capacity is
        // 7.
        metadata[this@ObjectIntMap.capacity shr 3] =
            metadata[this@ObjectIntMap.capacity shr 3] and
                (255L shl (this@ObjectIntMap.capacity and 7 shl 3)).inv() or
                (255L shl (this@ObjectIntMap.capacity and 7 shl 3))

        // All previous mappings are dropped, so the count starts again from zero.
        size = 0
        this.growthLeft = ComposeConstants.loadedCapacity(this@ObjectIntMap.capacity) - size
        this.keys = arrayOfNulls(size = this@ObjectIntMap.capacity)
        this.values = IntArray(size = this@ObjectIntMap.capacity) { 0 }
    }

    /** Removes the mapping stored in the slot at `index`. */
    fun removeAt(index: Int) {
        // index must be a full slot, since size drops unconditionally. The byte becomes deleted
        // (254), not empty, so probes that passed through it still reach keys stored further on;
        // growthLeft is not given back.
        size -= 1
        metadata[index shr 3] =
            metadata[index shr 3] and (255L shl (index and 7 shl 3)).inv() or
                (254L shl (index and 7 shl 3))

        metadata[(index - 7 and capacity) + (capacity and 7) shr 3] = metadata[index shr 3]
        // The value stays in place; only the metadata byte and the key are cleared.
        keys[index] = null
    }

    /**
     * Sets the specified key to value.
     *
     * @param key The key.
     * @param value The value.
     */
    fun put(value: Int, key: T) {
        // Both outcomes are stored the same way, so an existing key has its value overwritten.
        var index = findOrInsertSlot(key1 = key)
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectIntMap<*>) {
            return false
        }
        val q = other as ObjectIntMap<Any?>
        // With equal sizes, finding every entry of this map in other with the same value is enough
        // for equality.
        if (q.size != size) {
            return false
        }
        val b = keys
        val c = values
        val a = metadata
        // Index of the last long holding real slots; the long after it is only the copy of the
        // first group.
        val i = a.size - 2
        if (i >= 0) {
            var j: Int
            var i1 = 0
            while (true) {
                var bitmask = a[i1]
                // Skips a long whose 8 bytes are all empty or deleted.
                if (
                    ((bitmask.inv() shl 7) and bitmask and 0x8080808080808080uL.toLong()) !=
                        -9187201950435737472L
                ) {
                    // j is 7 on the last long, leaving out its sentinel byte, and 8 elsewhere:
                    // with capacity 15, long 0 scans slots 0..7 and long 1 scans slots 8..14.
                    j = 8 - ((i1 - i).inv() ushr 31)
                    for (i3 in 0 until j) {
                        if ((bitmask and (0xFF).toLong()) < 128L) {
                            val i4 = (i1 shl 3) + i3
                            val key = b[i4]
                            val value1 = c[i4]
                            val index = q.indexOf(key1 = key)
                            if (index < 0) {
                                return false
                            }
                            if (value1 != q.values[index]) {
                                return false
                            }
                        }
                        bitmask = bitmask shr 8
                    }
                    // Only the last long has j = 7, so reaching here means every slot was checked.
                    if (j != 8) {
                        return true
                    }
                }
                if (i1 == i) {
                    break
                }
                i1 += 1
            }

            return true
        }
        return true
    }

    /**
     * Sums key hash xor value hash over full slots, so slot order does not matter and maps with
     * the same entries hash alike.
     */
    override fun hashCode(): Int {
        var h = 0
        val b = keys
        val c = values
        val a = metadata
        val i = a.size - 2
        var j: Int
        if (i >= 0) {
            var i1 = 0
            while (true) {
                var bitmask = a[i1]
                if (
                    ((bitmask.inv() shl 7) and bitmask and 0x8080808080808080uL.toLong()) !=
                        -9187201950435737472L
                ) {
                    j = 8 - ((i1 - i).inv() ushr 31)
                    for (i3 in 0 until j) {
                        if ((bitmask and (0xFF).toLong()) < 128L) {
                            val i4 = (i1 shl 3) + i3
                            val key = b[i4]
                            val value = c[i4]
                            h += (key?.hashCode() ?: 0) xor value.hashCode()
                        }
                        bitmask = bitmask shr 8
                    }
                    if (j != 8) {
                        return h
                    }
                }
                if (i1 == i) {
                    break
                }
                i1 += 1
            }
        }
        return h
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val sb = StringBuilder(128)
        sb.append('{')
        val b = keys
        val c = values
        val a = metadata
        var j = a.size - 2
        if (j >= 0) {
            var i1 = 0
            var i2 = 0
            while (true) {
                var slice = a[i1]
                if (
                    ((slice.inv() shl 7) and slice and 0x8080808080808080uL.toLong()) !=
                        -9187201950435737472L
                ) {
                    var i3 = 8 - ((i1 - j).inv() ushr 31)
                    for (i4 in 0 until i3) {
                        if ((slice and (0xFF).toLong()) < 128L) {
                            val i5 = (i1 shl 3) + i4
                            val key = b[i5]
                            val value = c[i5]
                            // Printing the map itself as a key would recurse into this method, so
                            // it appears as "(this)".
                            if (key === this@ObjectIntMap) {
                                sb.append("(this)")
                            } else {
                                sb.append(key)
                            }
                            sb.append("=")
                            sb.append(value)
                            // Counts printed entries so that ", " goes only between them.
                            i2++
                            if (i2 < size) {
                                sb.append(", ")
                            }
                        }
                        slice = slice shr 8
                    }
                    if (i3 != 8) {
                        break
                    }
                }
                if (i1 == j) {
                    break
                }
                i1 += 1
            }
        }
        sb.append('}')
        return sb.toString()
    }
}
