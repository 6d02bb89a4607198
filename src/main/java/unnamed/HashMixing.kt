package unnamed

/**
 * One step of a data-class style hash: adds the value's hash, then multiplies. Chained as in
 * Amount.hashCode, e.g. result.mixStringHash(31, text).
 */
fun Int.mixStringHash(multiplier: Int, value: String): Int = (this + value.hashCode()) * multiplier

/** As [mixStringHash], for any value; null adds 0. */
fun Int.mixObjectHash(multiplier: Int, value: Any?): Int = (this + (value?.hashCode() ?: 0)) * multiplier
