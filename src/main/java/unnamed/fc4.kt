/*
 * Entry-set view over an ec4 map. Membership and removal look up the key's index with h and
 * compare the value stored in b. Size, clear, emptiness and iteration go to the map. Single and
 * bulk removals call a.c() first.
 */
package unnamed

/**
 * Entry set view backed by the map; adding entries is not supported.
 */
class fc4(
    @JvmField val a: ec4
) : z2(0) {

    override fun add(element: Any?): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<Any?>): Boolean =
        throw UnsupportedOperationException()

    override fun c(): Int = a.i

    override fun clear() {
        a.clear()
    }

    override fun containsAll(elements: Collection<Any?>): Boolean =
        a.f(elements)

    override fun f(entry: Map.Entry<*, *>): Boolean {
        val index = a.h(entry.key)
        if (index < 0) return false
        // A key that is present with a different value counts as absent.
        return a.b!![index] == entry.value
    }

    override fun i(entry: Map.Entry<*, *>): Boolean {
        a.c()
        val index = a.h(entry.key)
        if (index >= 0) {
            if (a.b!![index] == entry.value) {
                a.l(index)
                return true
            }
        }
        return false
    }

    override fun isEmpty(): Boolean = a.isEmpty()

    override fun iterator(): MutableIterator<Any?> =
        bc4(a, 0)

    override fun removeAll(elements: Collection<Any?>): Boolean {
        a.c()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        a.c()
        return super.retainAll(elements)
    }
}
