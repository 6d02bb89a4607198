/*
 * Presents a live window over a range of a SnapshotStateList, shifting each index by offset and
 * forwarding reads and writes to the source. Each view keeps its own element count and the source
 * modification count it last saw. Every read or write first compares that count with the source
 * and calls concurrentModificationDetected on a mismatch. Writes update the view's count and
 * expected modification count, then walk the parent chain so enclosing views stay consistent.
 * Views made by subList index the source directly and link back to the view that created them.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class SnapshotStateSubList<T>(
    private val source: SnapshotStateList<T>,
    private val offset: Int,
    end: Int
) : MutableList<T> {

    /**
     * A mismatch with the source's current count means the source changed outside this view and
     * its descendants.
     */
    private var expectedModCount = source.modificationCount()
    /**
     * The window's length, so offset + count is the exclusive end index in source.
     */
    private var count: Int = end - offset

    /**
     * The view this one was taken from, if any. Writes made here update its count too.
     */
    private var parent: SnapshotStateSubList<T>? = null

    /**
     * Refreshes every ancestor so none of them reports a comodification caused by its own child.
     * For example, with A covering 0 to 10 and B covering 2 to 6 inside it, an add through B gives
     * B a count of 5 and A a count of 11.
     */
    private fun updateParents(delta: Int) {
        var p = parent
        while (p != null) {
            p.count += delta
            p.expectedModCount = source.modificationCount()
            p = p.parent
        }
    }

    override val size: Int
        get() = count

    fun checkForComodification() {
        if (source.modificationCount() == expectedModCount) return
        concurrentModificationDetected()
    }

    override fun add(element: T): Boolean {
        checkForComodification()
        // Appends at the end of the window, which is source index offset + count.
        source.add(offset + count, element)
        count += 1
        expectedModCount = source.modificationCount()
        updateParents(1)
        return true
    }

    override fun add(index: Int, element: T) {
        checkForComodification()
        source.add(offset + index, element)
        count += 1
        expectedModCount = source.modificationCount()
        updateParents(1)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        // The index is relative to the view, and adding offset turns it into a source index.
        val hasChanged = source.addAll(index + offset, elements)
        if (hasChanged) {
            count += elements.size
            expectedModCount = source.modificationCount()
            updateParents(elements.size)
        }
        return hasChanged
    }

    /**
     * Appending is the same as inserting at the view's end.
     */
    override fun addAll(elements: Collection<T>): Boolean = addAll(count, elements)

    override fun clear() {
        // An empty view returns without checking for comodification.
        if (count > 0) {
            checkForComodification()
            source.removeRange(offset, offset + count)
            // Ancestors shrink by the old count before it is set to zero.
            updateParents(-count)
            count = 0
            expectedModCount = source.modificationCount()
        }
    }

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun get(index: Int): T {
        checkForComodification()
        checkIndex(index, count)
        return source[offset + index]
    }

    override fun indexOf(element: T): Int {
        checkForComodification()
        for (i in offset until offset + count) {
            // The returned index is relative to the view, not to the source.
            if (element == source[i]) return i - offset
        }
        return -1
    }

    override fun isEmpty(): Boolean = count == 0

    override fun iterator(): MutableIterator<T> = listIterator(0)

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        for (i in offset + count - 1 downTo offset) {
            if (element == source[i]) return i - offset
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        // current is the index of the element last returned by next, so it starts one before
        // index; previous returns the element at current and then steps back.
        var current = index - 1
        return object : MutableListIterator<T> {
            override fun add(element: T) {
                throw IllegalStateException()
            }
            override fun hasNext(): Boolean {
                // size is read on each call, so the bounds follow changes made through this view.
                return current + 1 < size
            }
            override fun hasPrevious(): Boolean {
                return current >= 0
            }
            override fun next(): T {
                if (current + 1 >= size) throw NoSuchElementException()
                current += 1
                // Each access goes through get, which checks for comodification and bounds again.
                return get(current)
            }
            override fun nextIndex(): Int {
                return current + 1
            }
            override fun previous(): T {
                if (current < 0) throw NoSuchElementException()
                val element = get(current)
                current -= 1
                return element
            }
            override fun previousIndex(): Int {
                return current
            }

            override fun remove() {
                throw IllegalStateException()
            }
            override fun set(element: T) {
                throw IllegalStateException()
            }
        }
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var anyRemoved = false
        for (element in elements) {
            val removed = remove(element)
            // Stays true once any removal succeeds; each entry in elements removes at most one
            // matching occurrence.
            if (!anyRemoved) anyRemoved = removed
        }
        return anyRemoved
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        val result = source.removeAt(index + offset)
        count -= 1
        expectedModCount = source.modificationCount()
        updateParents(-1)
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        // The returned count is taken as the number of elements removed from this window, and it
        // shrinks this view and its ancestors.
        val removedCount = source.retainAllInRange(elements, offset, offset + count)
        if (removedCount > 0) {
            expectedModCount = source.modificationCount()
            count -= removedCount
            updateParents(-removedCount)
        }
        return removedCount > 0
    }

    override fun set(index: Int, element: T): T {
        checkIndex(index, count)
        checkForComodification()
        val result = source.set(index + offset, element)
        expectedModCount = source.modificationCount()
        // The size is unchanged, but ancestors still need the new modification count.
        updateParents(0)
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // toIndex may equal count, which gives an empty view at the end.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > count)
            preconditionFailed("fromIndex or toIndex are out of bounds")
        checkForComodification()
        val parentStart = offset
        // The nested view indexes source directly. With offset 2, subList(1, 3) covers source
        // indices 3 to 4. A write through it also updates this view's count and expectedModCount.
        return SnapshotStateSubList(source, parentStart + fromIndex, parentStart + toIndex)
            .also { it.parent = this }
    }
}
