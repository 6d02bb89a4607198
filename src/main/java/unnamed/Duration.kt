/*
 * Implements a duration packed into one Long: the upper bits hold the value and the lowest bit
 * marks nanoseconds (0) or milliseconds (1). Top-level helpers do the raw work. plusDuration adds
 * two raw values and hands mixed units to plusRaw, compareRaw orders them, valueIn converts to a
 * requested unit and negateRaw flips the sign. Duration wraps one raw value and relies on these
 * helpers for ordering and text. INFINITE and NEG_INFINITE are special raw values that arithmetic
 * and formatting check first.
 */
package unnamed

@JvmInline
value class Duration(
        private val rawValue: Long
) : Comparable<Duration> {

    companion object {
        /** Raw value of the largest positive duration, treated as infinite. */
        val INFINITE: Long = durationOfMillis(MAX_MILLIS)

        /** Raw value of the largest negative duration, treated as negative infinite. */
        val NEG_INFINITE: Long = durationOfMillis(-MAX_MILLIS)
    }

    override fun compareTo(other: Duration): Int {
        return compareRaw(rawValue, other.rawValue)
    }

    /**
     * Inner units are kept once a larger and a smaller unit are present, so 1 day and 5 seconds
     * gives "1d 0h 0m 5s". Below one second the unit switches to ms, us or ns, so 1_500_000 ns
     * gives "1.5ms".
     */
    override fun toString(): String {
        var rawValue = rawValue

        if (rawValue == 0L) return "0s"

        if (rawValue == INFINITE) return "Infinity"
        if (rawValue == NEG_INFINITE) return "-Infinity"

        val isNegative = rawValue < 0

        return buildString {
            if (isNegative) append('-')
            rawValue = if (rawValue < 0) negateRaw(rawValue) else rawValue

            val days = rawValue.valueIn(TimeUnitKind.DAYS)
            val hours = if (rawValue.isInfinite()) 0 else (rawValue.valueIn(TimeUnitKind.HOURS) % 24).toInt()
            val minutes = if (rawValue.isInfinite()) 0 else (rawValue.valueIn(TimeUnitKind.MINUTES) % 60).toInt()
            val seconds = if (rawValue.isInfinite()) 0 else (rawValue.valueIn(TimeUnitKind.SECONDS) % 60).toInt()
            val nanoseconds = rawValue.nanosecondsPart()

            val hasDays = days != 0L
            val hasHours = hours != 0
            val hasMinutes = minutes != 0
            val hasSeconds = seconds != 0 || nanoseconds != 0

            var components = 0
            if (hasDays) {
                append(days).append('d')
                components++
            }
            if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
                if (components++ > 0) append(' ')
                append(hours).append('h')
            }
            if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
                if (components++ > 0) append(' ')
                append(minutes).append('m')
            }
            if (hasSeconds) {
                if (components++ > 0) append(' ')
                when {
                    seconds != 0 || hasDays || hasHours || hasMinutes ->
                        appendFraction(seconds, nanoseconds, 9, "s", false)
                    nanoseconds >= 1000_000 ->
                        appendFraction(nanoseconds / 1000_000, nanoseconds % 1000_000, 6, "ms", false)
                    nanoseconds >= 1000 ->
                        appendFraction(nanoseconds / 1000, nanoseconds % 1000, 3, "us", false)
                    else ->
                        append(nanoseconds).append("ns")
                }
            }

            // Wraps multi-part negatives after the leading '-', giving "-(1h 30m)" rather than
            // "-1h 30m".
            if (isNegative && components > 1) insert(1, "(").append(")")
        }
    }
}

private const val NANOS_IN_MILLIS = 1_000_000
private const val NANOS_IN_MILLIS_L = 1_000_000L

/**
 * Largest nanosecond magnitude kept in nanoseconds: half of Long.MAX_VALUE, rounded down to whole
 * milliseconds, minus one.
 */
private const val MAX_NANOS = Long.MAX_VALUE / 2 / NANOS_IN_MILLIS * NANOS_IN_MILLIS - 1
private const val MAX_NANOS_IN_MILLIS = MAX_NANOS / NANOS_IN_MILLIS_L
/**
 * Largest millisecond magnitude that still fits after a left shift by one for the unit bit.
 */
private const val MAX_MILLIS = Long.MAX_VALUE shr 1

/** Adds a value in nanoseconds to a value in milliseconds. */
fun plusRaw(thisMillis: Long, otherNanos: Long): Long {
    // Whole milliseconds from otherNanos are added first: thisMillis 2 and otherNanos 3_500_000
    // give ms 5, which fits, so the result is 5_000_000 + 500_000 nanos. Out of range, the sum is
    // clamped to ±MAX_MILLIS and kept in milliseconds, and the sub-millisecond rest is dropped.
    val msDelta = otherNanos / NANOS_IN_MILLIS
    val ms = thisMillis + msDelta
    if (ms !in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
        return durationOfMillis(ms.coerceIn(-MAX_MILLIS, MAX_MILLIS))
    } else {
        return durationOfNanos(ms * NANOS_IN_MILLIS_L + (otherNanos - msDelta * NANOS_IN_MILLIS_L))
    }
}

/** Appends [whole], the [fractional] digits without trailing zeros, and [unit]. */
fun StringBuilder.appendFraction(whole: Int, fractional: Int, fractionalSize: Int, unit: String, isoZeroes: Boolean) {
    append(whole)
    if (fractional != 0) {
        append('.')
        val fracString = fractional.toString().padStart(fractionalSize, '0')
        val nonZeroDigits = fracString.indexOfLast { it != '0' } + 1
        // Fewer than three significant digits print as they are ("1.5ms"). Otherwise, or when
        // isoZeroes is set, the digits are padded to a multiple of three, so 123400 keeps all six.
        if (!isoZeroes && nonZeroDigits < 3) {
            append(fracString, 0, nonZeroDigits)
        } else {
            append(fracString, 0, (nonZeroDigits + 2) / 3 * 3)
        }
    }
    append(unit)
}

private fun Long.isInNanos(): Boolean = (this and 1) == 0L

fun compareRaw(rawValue: Long, otherRawValue: Long): Int {
    val rawDiff = (rawValue xor otherRawValue)
    // When the signs match and the unit bits differ, only the unit bits decide: the millisecond
    // value ranks above for positives and below for negatives.
    if (rawDiff >= 0 && !rawDiff.isInNanos())
        return ((rawValue.toInt() and 1) - (otherRawValue.toInt() and 1)).let { if (rawValue < 0L) -it else it }
    else return rawValue.compareTo(otherRawValue)
}

fun Long.nanosecondsPart(): Int {
    if (isInfinite()) return 0
    // Millisecond values keep their sub-second remainder scaled to nanos, so 1500 ms gives
    // 500_000_000.
    val value = if (isInNanos()) (this shr 1) % 1_000_000_000L else (this shr 1) % 1_000L * NANOS_IN_MILLIS_L
    return value.toInt()
}

fun Long.isInfinite() = this == Duration.INFINITE || this == Duration.NEG_INFINITE

fun Long.plusDuration(other: Long): Long {
    if (isInfinite()) {
        // Opposite-sign infinities log a warning and yield 0; any other infinite operand is
        // returned unchanged.
        if (other.isInfinite() && (this xor other) < 0L) {
            warn("Summing infinite durations of different signs yields an undefined result.")
            return 0L
        }
        return this
    }
    if (other.isInfinite()) return other
    val ldisc = this and 1
    val rdisc = other and 1
    // With equal units the values add directly, and nanosecond sums past MAX_NANOS switch to
    // milliseconds; mixed units go to plusRaw with the millisecond operand first.
    return if (ldisc == rdisc) {
        val result = (this shr 1) + (other shr 1)
        if (ldisc == 0L) {
            if (result in -MAX_NANOS..MAX_NANOS) {
                durationOfNanos(result)
            } else {
                durationOfMillis(result / NANOS_IN_MILLIS_L)
            }
        } else {
            durationOfMillisNormalized(result)
        }

    } else if (ldisc == 1L) {
        plusRaw(this shr 1, other shr 1)
    } else {
        plusRaw(other shr 1, this shr 1)
    }
}

/**
 * Infinite values map to Long.MAX_VALUE or Long.MIN_VALUE; other values are converted from their
 * encoded unit.
 */
fun Long.valueIn(unit: TimeUnitKind): Long {
    return when (this) {
        Duration.INFINITE -> Long.MAX_VALUE
        Duration.NEG_INFINITE -> Long.MIN_VALUE
        else -> {
            val value = this shr 1
            val sourceUnit = if (isInNanos()) TimeUnitKind.NANOSECONDS else TimeUnitKind.MILLISECONDS
            unit.timeUnit.convert(value, sourceUnit.timeUnit)
        }
    }
}

/** Negates the value while keeping its unit bit. */
fun negateRaw(rawValue: Long): Long = ((-(rawValue shr 1)) shl 1) + (rawValue and 1)
