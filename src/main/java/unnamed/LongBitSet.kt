/*
 * Keeps an immutable set of longs in two 64-bit words covering a 128-value window, plus a sorted
 * array for values below that window. Each change returns a new instance, or this one when nothing
 * changes, so older instances stay as they were. Adding a value at or past the window's end slides
 * the window up and spills bits that leave it into the overflow array. minus and union combine
 * words directly when both sets share a base and the very same overflow array, otherwise they fold
 * the other set in one element at a time.
 */
package unnamed

/**
 * An immutable set of long values. The 128 values starting at [base] are kept as bits,
 * the first 64 in [lowBits] and the next 64 in [highBits]. Values below [base] are kept
 * in the sorted [overflow] array.
 */
class LongBitSet(
    @JvmField val highBits: Long,
    @JvmField val lowBits: Long,
    @JvmField val base: Long,
    @JvmField val overflow: LongArray?
) : Iterable<Long> {

    /**
     * Picks the store by distance from base: 0 to 63 tests lowBits, 64 to 127 tests highBits,
     * anything past the window is absent without a lookup, and only values below base reach the
     * overflow search.
     */
    fun contains(element: Long): Boolean {
        val delta = element - base
        if (delta >= 0 && delta < 64) {
            return ((1L shl delta.toInt()) and lowBits) != 0L
        } else if (delta >= 64 && delta < 128) {
            return ((1L shl (delta.toInt() - 64)) and highBits) != 0L
        } else if (delta > 0) {
            return false
        }

        val overflow = overflow
        return overflow != null && overflow.binarySearch(element) >= 0
    }

    /**
     * Returns this when the value is already present; otherwise it sets a window bit, inserts into
     * overflow, or first moves the window up and retries.
     */
    fun add(element: Long): LongBitSet {
        var currentBase = base
        val delta = element - currentBase
        var currentLow = lowBits
        if (delta >= 0 && delta < 64) {
            val bit = 1L shl delta.toInt()
            if ((currentLow and bit) == 0L) {
                return LongBitSet(highBits, currentLow or bit, base, overflow)
            }
        } else {
            var currentHigh = highBits
            if (delta >= 64 && delta < 128) {
                val bit = 1L shl (delta.toInt() - 64)
                if ((currentHigh and bit) == 0L) {
                    return LongBitSet(currentHigh or bit, lowBits, base, overflow)
                }
            } else {
                val overflow = overflow
                if (delta >= 128) {
                    if (!contains(element)) {
                        // Move the window up in steps of 64; low bits that leave the window go to the overflow.
                        var newBase = (element + 1) / 64 * 64
                        // With base 0 and element 200, newBase is 201 / 64 * 64 = 192; if element
                        // + 1 wraps past Long.MAX_VALUE the result is negative and a fixed base is
                        // used instead.
                        if (newBase < 0) {
                            newBase = 9223372036854775680L
                        }
                        var builder: LongArrayBuilder? = null
                        // Each pass spills the low word's set bits as absolute values and shifts
                        // the high word down by 64; once the high word is empty the low word is
                        // cleared and the loop stops, so at most two passes spill anything.
                        while (true) {
                            if (currentBase >= newBase) {
                                newBase = currentBase
                                break
                            }
                            if (currentLow != 0L) {
                                if (builder == null) {
                                    builder = LongArrayBuilder(overflow)
                                }
                                // Bits are read from index 0 upward, so spilled values arrive
                                // ascending, and all of them are at least the old base, above
                                // every value already in overflow.
                                for (index in 0 until 64) {
                                    if ((currentLow and (1L shl index)) != 0L) {
                                        (builder.values as GrowableLongArray).add(index + currentBase)
                                    }
                                }
                            }
                            if (currentHigh == 0L) {
                                currentLow = 0L
                                break
                            }
                            currentBase += 64L
                            currentLow = currentHigh
                            currentHigh = 0L
                        }

                        // Copies exactly count values into a right-sized array; when nothing was
                        // spilled the previous overflow array is kept.
                        val newOverflow = if (builder != null) {
                            val values = builder.values as GrowableLongArray
                            val count = values.count
                            val copied = if (count == 0) {
                                null
                            } else {
                                val content = values.content
                                LongArray(count).also {
                                    for (index in 0 until count) {
                                        it[index] = content[index]
                                    }
                                }
                            }
                            copied ?: overflow
                        } else {
                            overflow
                        }

                        // The retry places the element against the new base; element 191 gives
                        // newBase 192, so it lands in overflow just below the window.
                        return LongBitSet(currentHigh, currentLow, newBase, newOverflow).add(element)
                    }
                } else {
                    if (overflow == null) {
                        return LongBitSet(highBits, lowBits, base, longArrayOf(element))
                    }
                    val index = overflow.binarySearch(element)
                    if (index < 0) {
                        // For a missing value binarySearch returns -(insertion point) - 1:
                        // inserting 5 into [3, 9] gives -2, so position 1 and [3, 5, 9].
                        val positionToInsert = -(index + 1)
                        val size = overflow.size
                        val newOverflow = LongArray(size + 1)
                        overflow.copyInto(newOverflow, 0, 0, positionToInsert)
                        overflow.copyInto(newOverflow, positionToInsert + 1, positionToInsert, size)
                        newOverflow[positionToInsert] = element
                        return LongBitSet(highBits, lowBits, base, newOverflow)
                    }
                }
            }
        }

        return this
    }

    /**
     * Yields overflow first, then low and high bits from index 0 up; since overflow holds values
     * below base, elements come out ascending.
     */
    override fun iterator(): Iterator<Long> {
        return kotlin.sequences.iterator {
            val overflow = overflow
            if (overflow != null) {
                for (element in overflow) {
                    yield(element)
                }
            }
            if (lowBits != 0L) {
                for (index in 0 until 64) {
                    if ((lowBits and (1L shl index)) != 0L) {
                        yield(base + index)
                    }
                }
            }
            if (highBits != 0L) {
                for (index in 0 until 64) {
                    if ((highBits and (1L shl index)) != 0L) {
                        yield(base + index + 64L)
                    }
                }
            }
        }
    }

    /**
     * Returns this when the value is absent, including any value at or past base + 128.
     */
    fun remove(element: Long): LongBitSet {
        val delta = element - base
        if (delta >= 0 && delta < 64) {
            val bit = 1L shl delta.toInt()
            if ((lowBits and bit) != 0L) {
                return LongBitSet(highBits, lowBits and bit.inv(), base, overflow)
            }
        } else if (delta >= 64 && delta < 128) {
            val bit = 1L shl (delta.toInt() - 64)
            if ((highBits and bit) != 0L) {
                return LongBitSet(highBits and bit.inv(), lowBits, base, overflow)
            }
        } else if (delta < 0) {
            val overflow = overflow
            if (overflow != null) {
                val position = overflow.binarySearch(element)
                if (position >= 0) {
                    val size = overflow.size
                    val newSize = size - 1
                    // Removing the last overflow value leaves null rather than an empty array;
                    // removing 5 from [3, 5, 9] copies [3] and then [9] around the found slot.
                    val newOverflow = if (newSize == 0) {
                        null
                    } else {
                        LongArray(newSize).also {
                            if (position > 0) overflow.copyInto(it, 0, 0, position)
                            if (position < newSize) overflow.copyInto(it, position, position + 1, size)
                        }
                    }
                    return LongBitSet(highBits, lowBits, base, newOverflow)
                }
            }
        }

        return this
    }

    /**
     * With equal bases and the same overflow array instance, the window words are cleared with
     * and-not in one step and that overflow array is carried over unchanged; otherwise each
     * element of other is removed in turn.
     */
    operator fun minus(other: LongBitSet): LongBitSet {
        if (other === EMPTY) {
            return this
        } else if (this === EMPTY) {
            return EMPTY
        }

        if (other.base == this.base && other.overflow === overflow) {
            val highOutput = highBits and other.highBits.inv()
            val lowOutput = lowBits and other.lowBits.inv()

            return LongBitSet(highOutput, lowOutput, base, overflow)
        }

        // Remove the elements of the other set from this one.
        var r: LongBitSet = this

        // Each remove returns a new set, so r is rebound after every step.
        other.overflow?.also {
            for (l in it) {
                r = r.remove(l)
            }
        }

        val otherBase = other.base
        val otherLow = other.lowBits
        if (otherLow != 0L) {
            for (index in 0 until 64) {
                if (((1L shl index) and otherLow) != 0L) {
                    r = r.remove(index + otherBase)
                }
            }
        }

        val otherHigh = other.highBits
        if (otherHigh != 0L) {
            for (index in 0 until 64) {
                if (((1L shl index) and otherHigh) != 0L) {
                    r = r.remove(index + otherBase + 64L)
                }
            }
        }

        return r
    }

    fun union(other: LongBitSet): LongBitSet {
        if (other === EMPTY) {
            return this
        } else if (this === EMPTY) {
            return other
        }

        if (other.base == this.base && other.overflow === overflow) {
            val highOutput = highBits or other.highBits
            val lowOutput = lowBits or other.lowBits

            return LongBitSet(highOutput, lowOutput, base, overflow)
        }

        // With no overflow here, this set's window bits are added into other, which may slide
        // other's window or grow its overflow; otherwise other's elements are added into this set.
        if (overflow == null) {
            // Add the elements of this set to the other one
            var r: LongBitSet = other

            val thisBase = this.base
            if (lowBits != 0L) {
                for (index in 0 until 64) {
                    if (((1L shl index) and lowBits) != 0L) {
                        r = r.add(index + thisBase)
                    }
                }
            }

            if (highBits != 0L) {
                for (index in 0 until 64) {
                    if (((1L shl index) and highBits) != 0L) {
                        r = r.add(index + thisBase + 64L)
                    }
                }
            }

            return r
        }

        // Add all elements of the other set to this one
        var r: LongBitSet = this

        other.overflow?.also {
            for (l in it) {
                r = r.add(l)
            }
        }

        val otherBase = other.base
        val otherLow = other.lowBits
        if (otherLow != 0L) {
            for (index in 0 until 64) {
                if (((1L shl index) and otherLow) != 0L) {
                    r = r.add(index + otherBase)
                }
            }
        }

        val otherHigh = other.highBits
        if (otherHigh != 0L) {
            for (index in 0 until 64) {
                if (((1L shl index) and otherHigh) != 0L) {
                    r = r.add(index + otherBase + 64L)
                }
            }
        }

        return r
    }

    override fun toString(): String {
        return "${super.toString()} [${joinToString(", ")}]"
    }

    companion object {
        /**
         * The set operations compare against this instance by identity, so another empty set skips
         * those shortcuts but gives the same result.
         */
        @JvmField
        val EMPTY = LongBitSet(0, 0, 0, null)
    }
}
