/*
 * Value type for a frame identified by a group key and an optional group offset, and equals and
 * hashCode compare and mix only those two values.
 */
package unnamed

class ComposeStackTraceFrame(
    val groupKey: Int,
    sourceInformation: ImageExecutors?,
    val groupOffset: Int?,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ComposeStackTraceFrame) {
			return false
		}
		val frame = other
		if (groupKey != frame.groupKey) {
			return false
		}
		if (groupOffset != frame.groupOffset) {
			return false
		}
		return true
	}

	/**
	 * Multiplies by 31 twice, key first and offset last, so frames that are equal hash alike; for
	 * example, key 5 with a null offset gives (5*31+0)*31+0 = 4805.
	 */
	override fun hashCode(): Int {
		val i = groupKey.hashCode() * 31
		val i2 = (i + 0) * 31
		val b2 = groupOffset?.hashCode() ?: 0
		return i2 + b2
	}

	override fun toString(): String {
		return "ComposeStackTraceFrame(groupKey=" + groupKey + ", sourceInfo=" + null + ", groupOffset=" + groupOffset + ")"
	}
}
