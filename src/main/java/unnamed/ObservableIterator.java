/*
 * Iterator over a TrackedMap that detects changes made outside the iterator and supports removing
 * the element it returned last.
 */
package unnamed;

public final class ObservableIterator extends BaseMapIterator {
    public final TrackedMap owner;
    public int expectedModCount;
    public boolean hasLast;
    public Object lastValue;

    public ObservableIterator(TrackedMap map) {
        super(map.backing, map.table);
        this.owner = map;
        // Records the table's modification count at creation. Any later change not made through
        // this iterator makes next fail.
        this.expectedModCount = map.table.modCount;
    }

    @Override
    public Object next() {
        if (this.owner.table.modCount == this.expectedModCount) {
            lastValue = super.next();
            this.hasLast = true;
            return this.lastValue;
        } else {
            // Reports a concurrent modification; the return after it is only reached if that call
            // returns normally.
            ConcurrencyChecks.throwConcurrentModification();
            return null;
        }
    }

    @Override
    public void remove() {
        // remove needs a preceding next, so calling it twice in a row, or before any next, goes to
        // IllegalStateChecks.fail.
        if (this.hasLast) {
            Object value = this.lastValue;
            TypeChecks.asMutableCollection(this.owner).remove(value);

            this.lastValue = null;
            this.hasLast = false;
            // Resyncs the expected count after this iterator's own removal, so the next call does
            // not treat it as a concurrent change. The inherited cursor is then stepped back by
            // one.
            this.expectedModCount = this.owner.table.modCount;
            --this.cursor;
        } else {
            IllegalStateChecks.fail();
        }
    }
}
