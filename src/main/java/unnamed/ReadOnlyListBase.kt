/*
 * Supplies equality, hashing, searching and iterators for an abstract read-only list, mostly by
 * walking it with iterators. Equality and hashCode are final and follow the List contract: lists
 * with equal elements in the same order compare equal and hash alike. Iterators and sub-lists are
 * ReadOnly wrapper objects that hold a reference to this list.
 */
package unnamed

abstract class ReadOnlyListBase<out E>() : CollectionBase<E>(0), List<E> {

    /**
     * The marker argument is ignored; this constructor simply delegates to the no-argument one.
     */
    constructor(marker: Int) : this()

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        // Sizes are compared first, so the other iterator can never be advanced past its end
        // inside the loop.
        if (this.size == other.size) {
            val otherIterator = other.iterator()
            val iterator = this.iterator()

            while (iterator.hasNext()) {
                if (iterator.next() != otherIterator.next()) {
                    return false
                }
            }

            return true
        }
        return false
    }

    final override fun hashCode(): Int {
        var result = 1
        for (element in this) {
            // Each element folds in as result*31 plus its hash, with null counting as 0. For [a,
            // b] this gives (31 + h(a)) * 31 + h(b).
            result = result * 31 + (element?.hashCode() ?: 0)
        }

        return result
    }

    override fun indexOf(element: @UnsafeVariance E): Int {
        var index = 0
        val iterator = this.iterator()

        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return index
            }

            ++index
        }

        return -1
    }

    override fun iterator(): Iterator<E> {
        return ReadOnlyIterator(this, 0)
    }

    override fun lastIndexOf(element: @UnsafeVariance E): Int {
        val iterator = this.listIterator(this.size)

        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // After previous(), nextIndex() is the index of the element just returned. For [x,
                // y, x], searching for x returns 2.
                return iterator.nextIndex()
            }
        }

        return -1
    }

    override fun listIterator(): ListIterator<E> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ReadOnlySubList(this, fromIndex, toIndex)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        return ReadOnlyListIterator(this, index)
    }

    companion object
}
