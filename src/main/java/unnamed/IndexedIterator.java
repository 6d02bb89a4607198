/*
 * Iterates the keys or values of an IndexedMap, or the values of an IndexedSet, by position, with
 * kind 0, 1 and 2 choosing which. The element count is fixed when the iterator is built and
 * changes only through remove, which deletes the last returned position and steps the cursor back.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, KotlinSetMarker {
    public int index;
    public boolean canRemove;
    public int size;
    public int kind;
    public Object target;

    public IndexedIterator(IndexedMap map, int kind) {
        this(map.size);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = map;
                break;
            default:
                this.target = map;
                break;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj;
        if (hasNext()) {
            int position = this.index;
            switch (this.kind) {
                case 0:
                    obj = ((IndexedMap) this.target).keyAt(position);
                    break;
                case 1:
                    obj = ((IndexedMap) this.target).valueAt(position);
                    break;
                default:
                    obj = ((IndexedSet) this.target).values[position];
                    break;
            }
            this.index++;
            // canRemove allows exactly one remove per successful next.
            this.canRemove = true;
            return obj;
        }
        TypedBundleCodec.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.canRemove) {
            // Both index and size drop by one, so the number left to visit stays the same: with
            // size 3 and index 2 after two next calls, remove gives index 1 and size 2, leaving
            // one element.
            int position = this.index - 1;
            this.index = position;
            switch (this.kind) {
                case 0:
                    ((IndexedMap) this.target).removeAt(position);
                    break;
                case 1:
                    ((IndexedMap) this.target).removeAt(position);
                    break;
                default:
                    ((IndexedSet) this.target).removeAt(position);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        // Reached on a second remove after one next, or a remove before any next.
        Logger2.throwIllegalState("Call next() before removing an element.");
    }

    public IndexedIterator(IndexedSet set) {
        this(set.size);
        this.kind = 2;
        this.target = set;
    }

    public IndexedIterator(int size) {
        this.size = size;
    }
}
