/*
 * Base for a read-only collection that counts repeats of each element. Its entries() set of
 * element-count pairs drives iteration, array copying, equality, hashing and text. contains and
 * equals look counts up through the HashCountedCollection subclass's counts. Both views are built
 * lazily on first use and cached in transient fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class CountedCollection extends ReadOnlyCollection implements Collection {
    public static final int ZERO = 0;
    public transient CountedListView entrySetCache;
    public transient ReadOnlySet elementsCache;
    
    @Override
    public final ReadOnlyList asImmutableList() {
        // The list view is built once by the superclass and then reused on later calls.
        ReadOnlyList list = this.entrySetCache;
        if(list == null) {
            list = super.asImmutableList();
            this.entrySetCache = (CountedListView) list;
        }
        
        return list;
    }

    @Override
    public final boolean contains(Object object) {
        // Assumes this instance is a HashCountedCollection; an element is present when its count
        // is above zero.
        return ((HashCountedCollection) this).counts.count(object) > 0;
    }

    // Writes each element as many times as it occurs, starting at offset.
    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        // For entries a×2 and b×1 with offset 3, dst[3] and dst[4] get a, dst[5] gets b, and 6 is
        // returned as the next free index.
        ReadOnlyIterator iterator = this.entries().unmodifiableIterator();
        while(iterator.hasNext()) {
            ElementCount entry = (ElementCount) iterator.next();
            Arrays.fill(dst, offset, offset + entry.getCount(), entry.element);
            offset += entry.getCount();
        }

        return offset;
    }

    @Override
    public final boolean equals(Object object) {
        if(object != this) {
            if(object instanceof CountedCollection) {
                CountedCollection other = (CountedCollection) object;
                HashCountedCollection self = (HashCountedCollection) this;
                // Equal total sizes, equal numbers of distinct elements, and a matching count for
                // each of the other's elements together mean the counts agree for every element.
                if(self.size() == other.size()) {
                    if(this.entries().size() == other.entries().size()) {
                        Iterator iterator = other.entries().iterator();
                        while (iterator.hasNext()) {
                            ElementCount entry = (ElementCount) iterator.next();
                            if (self.counts.count(entry.element) != entry.getCount()) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }

            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        return SetHashes.hashCodeOf(this.entries());
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return new EntryElementIterator(this.entries().unmodifiableIterator());
    }

    public final ReadOnlySet entries() {
        ReadOnlySet entrySet = this.elementsCache;
        if(entrySet == null) {
            // An empty collection shares the ArrayBackedSet.EMPTY constant instead of getting a
            // new entry view.
            entrySet = this.isEmpty() ? ArrayBackedSet.EMPTY : new CountedEntrySet(this, 0);
            this.elementsCache = entrySet;
        }
        
        return entrySet;
    }

    @Override
    public final String toString() {
        return this.entries().toString();
    }

    public abstract ReadOnlySet buildElementSet();
}
