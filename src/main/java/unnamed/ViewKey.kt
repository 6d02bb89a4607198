/*
 * Acts as a composite key of three nullable parts, with equality on all three and a hash that
 * tolerates nulls.
 */
package unnamed

class ViewKey(val first: CacheFactory?, val second: ImageScaleType?, val third: KeyVariant?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ViewKey) {
            if (first == other.first && second == other.second && third == other.third) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so with only first set the hash is 31 * h * 887503681 * 887503681 in
        // wrapping Int arithmetic.
        var result = 31 * (first?.hashCode() ?:0)
        // 887503681 is 31^6
        result = 887503681 * (result + (second?.hashCode() ?: 0))
        result = 887503681 * (result + (third?.hashCode() ?: 0))
        return result
    }
}
