/*
 * Set view over a CompactHashMap whose keys are the elements: membership, size, clearing and
 * iteration go straight to the table. remove and the bulk operations call checkIsMutable before
 * changing anything. EMPTY wraps CompactHashMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MutableHashSet extends AbstractCountingSet implements Set, Serializable {
    private static final SetProxy proxy;

    static {
        proxy = new SetProxy(null);
        final CompactHashMap table = CompactHashMap.EMPTY;
        EMPTY = new MutableHashSet(table);
    }

    public final CompactHashMap table;
    public static final MutableHashSet EMPTY;

    public MutableHashSet() {
        this(new CompactHashMap());
    }

    public MutableHashSet(final CompactHashMap table) {
        super(0);
        this.table = table;
    }

    @Override
    public final boolean add(final Object o) {
        // add reports a change only when addKey returns zero or more.
        return this.table.addKey(o) >= 0;
    }

    @Override
    public final boolean addAll(final Collection collection) {
        // The check comes before the base bulk logic, so it runs even for an empty collection.
        this.table.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final int computeSize() {
        // Size is read from the table's count rather than by walking elements.
        return this.table.count;
    }

    @Override
    public final void clear() {
        this.table.clear();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.table.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.table.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        final CompactHashMap table = this.table;
        return (Iterator)new EntryIterator(table, 1);
    }

    @Override
    public final boolean remove(final Object o) {
        final CompactHashMap table = this.table;
        table.checkIsMutable();
        final int h = table.findKey(o);
        // A negative index means the element is absent, so nothing is removed.
        if (h < 0) {
            return false;
        }
        table.removeKeyAt(h);
        return true;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        this.table.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        this.table.checkIsMutable();
        return super.retainAll(collection);
    }
}
