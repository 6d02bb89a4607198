/*
 * A selectable list row carrying a price, its integer form, a product id and a benefits list, with
 * view type 3. Equality and hash both include the mutable isSelected flag, so toggling selection
 * changes how an instance compares and hashes.
 */
package unnamed

class Amount(
    val price: String,
    val priceInteger: String,
    val productId: String,
    val benefits: List<String>,
): RowItem() {
    override val viewType: Int = 3
    var isSelected: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is Amount) {
            return this.price == other.price &&
                this.priceInteger == other.priceInteger &&
                this.productId == other.productId &&
                this.benefits == other.benefits &&
                this.isSelected == other.isSelected
        }

        return false
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order that equals compares them. isSelected is added
        // at the end rather than multiplied in, so true and false results differ by the gap
        // between the Boolean hashes (1231 and 1237).
        var result = price.hashCode() * 31
        result = result.mixStringHash(31, priceInteger)
        result = result.mixStringHash(31, productId)
        result = result.mixObjectHash(31, benefits)

        return isSelected.hashCode() + result
    }

    override fun toString(): String {
        return "Amount(price=$price, priceInteger=$priceInteger, productId=$productId, benefits=$benefits, isSelected=$isSelected)"
    }
}
