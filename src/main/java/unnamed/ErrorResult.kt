/*
 * Describes a failed load with an optional drawable, its request and the throwable; equality and
 * hashing use all three fields, so equal results hash alike.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorResult(
    val drawable: Drawable?,
    override val request: SessionRequest,
    val throwable: Throwable,
) : LoadResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorResult &&
            drawable == other.drawable &&
            request == other.request &&
            throwable == other.throwable
    }

    override fun hashCode(): Int {
        // A null drawable counts as 0, and each later field is folded in as 31 * result + hash.
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
