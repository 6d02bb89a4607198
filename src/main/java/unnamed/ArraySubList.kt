/*
 * Provides a mutable, random-access window over slots offset until offset+count of an array shared
 * with a RootList, possibly nested inside another ArraySubList. Reads go straight into elements
 * after adding offset. Structural changes climb the parent chain to the root, and each view on the
 * way adjusts its own count and modCount. Every public operation first compares modCount with
 * root.currentModCount, so a view goes stale once the root changes along a path that skipped it,
 * and mutators call checkWritable before that check.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

class ArraySubList(
    var elements: Array<Any?>,
    val offset: Int,
    // Element count of this view; reading size also checks for comodification
    var count: Int,
    val parent: ArraySubList?,
    val root: RootList,
) : AbstractMutableList<Any?>(), RandomAccess, Serializable {
    override val size: Int
        get() {
            checkForComodification()
            return count
        }

    init {
        // Starts equal to the root's counter, so a fresh view passes checkForComodification.
        modCount = root.currentModCount
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return size == 0
    }

    override fun iterator(): MutableIterator<Any?> = listIterator()
    override fun listIterator(): MutableListIterator<Any?> = listIterator(0)

    override fun get(index: Int): Any? {
        checkForComodification()
        // The index is checked against this view's size, then shifted by offset into the shared
        // array; with offset 3, get(1) reads elements[4].
        IndexChecks.checkElementIndex(index, size)
        return elements[offset + index]
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        // Compares with ==, so null matches null; the index returned is relative to the view.
        for (i in 0 until size) if (elements[offset + i] == element) return i
        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        for (i in size - 1 downTo 0) if (elements[offset + i] == element) return i
        return -1
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        IndexChecks.checkPositionIndex(index, size)
        return ArraySubListIterator(this, index)
    }

    override fun add(element: Any?): Boolean {
        checkWritable()
        checkForComodification()
        // Appends at the absolute slot just after the view's last element; offset 3 and size 2
        // insert at slot 5.
        insert(offset + size, element)
        return true
    }

    override fun removeAt(index: Int): Any? {
        checkWritable()
        checkForComodification()
        IndexChecks.checkElementIndex(index, size)
        return removeElementAt(offset + index)
    }

    override fun remove(element: Any?): Boolean {
        checkWritable()
        checkForComodification()
        // Only the first match is removed, and removeAt repeats the writable and comodification
        // checks.
        val i = indexOf(element)
        if (i >= 0) removeAt(i)
        return i >= 0
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        val inputSize = elements.size
        insertAll(offset + size, elements, inputSize)
        return inputSize > 0
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, size)
        val inputSize = elements.size
        insertAll(offset + index, elements, inputSize)
        return inputSize > 0
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        val size = size
        // size is read once into a local; false asks batchRemove to drop matching elements, while
        // retainAll passes true to keep only them.
        val removed = batchRemove(offset, size, elements, false)
        return removed > 0
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkWritable()
        checkForComodification()
        val size = size
        val removed = batchRemove(offset, size, elements, true)
        return removed > 0
    }

    override fun clear() {
        checkWritable()
        checkForComodification()
        removeRangeInternal(offset, size)
    }

    override fun add(index: Int, element: Any?) {
        checkWritable()
        checkForComodification()
        IndexChecks.checkPositionIndex(index, size)
        insert(offset + index, element)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkWritable()
        checkForComodification()
        IndexChecks.checkElementIndex(index, size)
        val oldElement = elements[offset + index]
        elements[offset + index] = element
        return oldElement
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // The range is checked against count directly, so no comodification check runs here; the
        // child shares elements, and offset 4 with subList(1, 3) gives a child at offset 5 with
        // count 2.
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, count)
        return ArraySubList(elements, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return ArrayUtils.copyOfRangeObjects(elements, offset, size + offset)
    }

    override fun <T : Any?> toArray(array: Array<T>): Array<T> {
        checkForComodification()
        val a = array as Array<Any?>
        val size = size
        return when {
            // A too-small array is not filled; a new array of the same runtime class is returned
            // instead.
            array.size < size -> Arrays.copyOfRange(elements, offset, size + offset, array.javaClass)
            else -> {
                ArrayUtils.copyObjects(elements, 0, a, offset, size + offset)
                // When the array has room to spare, the slot right after the copied elements is
                // set to null.
                if (size < a.size) a[size] = null
                array
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        return other === this || (other is List<*> && size == other.size && (0 until size).all { elements[offset + it] == other[it] })
    }

    override fun hashCode(): Int {
        checkForComodification()
        var result = 1
        // Same formula as List.hashCode with null counted as 0; a view holding 1 and 2 gives
        // 31*1+1=32, then 31*32+2=994.
        for (i in 0 until size) result = 31 * result + (elements[offset + i]?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        checkForComodification()
        return StateCollector.render(elements, offset, size, this)
    }

    fun checkWritable() {
        if (root.readOnly) ErrorReporter.reportReadOnly()
    }

    fun checkForComodification() {
        if (root.currentModCount != modCount) ComodificationErrors.throwConcurrentModification()
    }

    fun insert(index: Int, element: Any?) {
        // Each view on the parent chain raises its own modCount as the call passes through it;
        // sibling views are not touched.
        modCount++
        parent?.insert(index, element) ?: root.insert(index, element)
        // Re-read after the insert so this view holds whatever array the root has now.
        elements = root.elements
        count++
    }

    fun insertAll(index: Int, elements: Collection<Any?>, inputSize: Int) {
        modCount++
        parent?.insertAll(index, elements, inputSize) ?: root.insertAll(index, elements, inputSize)
        this.elements = root.elements
        count += inputSize
    }

    fun removeElementAt(index: Int): Any? {
        modCount++
        val removed = if (parent != null) parent.removeElementAt(index) else root.removeElementAt(index)
        count--
        return removed
    }

    fun removeRangeInternal(fromIndex: Int, toIndex: Int) {
        // modCount moves only when toIndex is positive; clear on an empty view passes 0 and leaves
        // it unchanged.
        if (toIndex > 0) modCount++
        parent?.removeRangeInternal(fromIndex, toIndex) ?: root.removeRangeInternal(fromIndex, toIndex)
        count -= toIndex
    }

    fun batchRemove(fromIndex: Int, toIndex: Int, elements: Collection<Any?>, retainElements: Boolean): Int {
        // Delegating first gives the removed count, which lowers count and decides whether
        // modCount moves.
        val removed = parent?.batchRemove(fromIndex, toIndex, elements, retainElements)
            ?: root.batchRemove(fromIndex, toIndex, elements, retainElements)
        if (removed > 0) modCount++
        count -= removed
        return removed
    }
}
