/*
 * Wraps an integer that selects one of two shared function delegates: 0 picks variantZero, any
 * other value picks variantOne. Equality and hashing compare the chosen delegate, so variants 1
 * and 7 are equal.
 */
package unnamed

class FunctionDelegateVariant(val variant: Int) : FunctionAdapterInterface {
    override val functionDelegate: Function<*>
        get() {
            return when (variant) {
                0 -> FunctionDelegates.variantZero
                else -> FunctionDelegates.variantOne
            }
        }

    override fun equals(other: Any?): Boolean {
        if (other !is FunctionDelegateVariant) return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
