/*
 * Presents positions offset until end of a backing MutableList as a list of its own: reads and
 * writes add offset to the index, and each change is forwarded to list with end moved by the
 * number added or removed, so size stays end minus offset. There is no comodification tracking,
 * and a change made to list outside this view leaves end as it was. A subList built from this view
 * uses it as its backing list, so that child's changes move this view's end too.
 */
package unnamed

class SubListView(
    val offset: Int,
    var end: Int,
    val list: MutableList<Any?>,
) : MutableList<Any?> {
    override val size: Int get() = end - offset

    override fun isEmpty(): Boolean = end == offset

    override fun contains(element: Any?): Boolean {
        val endOff = end
        for (i in offset until endOff) if (list[i] == element) return true
        return false
    }

    override fun iterator(): MutableIterator<Any?> = SubListIterator(this, 0)

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) if (!contains(element)) return false
        return true
    }

    override fun get(index: Int): Any? {
        ListChecks.checkElementIndex(index, this)
        return list[index + offset]
    }

    override fun indexOf(element: Any?): Int {
        val endOff = end
        for (i in offset until endOff) if (list[i] == element) return i - offset
        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        var i = end - 1
        val start = offset
        if (start > i) return -1
        // Walks back from end - 1 and stops at offset; with offset 2, end 5 and a match only at
        // list[3], it returns 1.
        while (list[i] != element) if (i == start) return -1; else i--
        return i - start
    }

    override fun listIterator(): MutableListIterator<Any?> = SubListIterator(this, 0)

    override fun add(element: Any?): Boolean {
        // Inserts at the old end, then moves end past the new element.
        list.add(end++, element)
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        list.addAll(end, elements)
        val size = elements.size
        end += size
        return size > 0
    }

    override fun add(index: Int, element: Any?) {
        list.add(index + offset, element)
        end++
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        list.addAll(index + offset, elements)
        val size = elements.size
        end += size
        return size > 0
    }

    override fun set(index: Int, element: Any?): Any? {
        ListChecks.checkElementIndex(index, this)
        return list.set(index + offset, element)
    }

    override fun removeAt(index: Int): Any? {
        ListChecks.checkElementIndex(index, this)
        val r = list.removeAt(index + offset)
        end--
        return r
    }

    override fun remove(element: Any?): Boolean {
        val endOff = end
        for (i in offset until endOff) {
            if (list[i] == element) {
                // Returns right after the first removal, so the loop never reads past the
                // shortened range.
                list.removeAt(i)
                end--
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val original = end
        // Removes every occurrence of each entry in elements.
        for (element in elements) while (remove(element)) { }
        // Every removal lowers end, so comparing against the starting value tells whether anything
        // changed.
        return original != end
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val original = end
        // Walks backwards so removing list[i] only shifts elements already visited.
        var i = original - 1
        val start = offset
        if (start <= i) {
            while (true) {
                if (!elements.contains(list[i])) {
                    list.removeAt(i)
                    end--
                }
                if (i == start) break
                i--
            }
        }
        return original != end
    }

    override fun clear() {
        // Each step removes the current last slot of the range, so the indices still to visit stay
        // put; end is reset to offset afterwards.
        var i = end - 1
        val start = offset
        if (start <= i) {
            while (true) {
                list.removeAt(i)
                if (i == start) break
                i--
            }
        }
        end = start
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ListChecks.checkRangeIndexes(fromIndex, toIndex, this)
        // The new view's indices are relative to this view.
        return SubListView(fromIndex, toIndex, this)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> = SubListIterator(this, index)
}
