/*
 * Flattens a MapBackedMultimap whose map values are collections, walking each entry's collection
 * in turn. Mode 0 yields bare values, and any other mode yields KeyValueEntry pairs of key and
 * value. remove deletes through the current value iterator, drops the map entry once its
 * collection is empty and decrements the multimap's size counter.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapValuesIterator implements Iterator {
    public final MapBackedMultimap multimap;
    public final int mode;
    public final Iterator entryIterator;
    public Object currentKey;
    public Collection currentCollection;
    public Iterator valueIterator;

    @Override
    public final boolean hasNext() {
        // Relies on each stored collection being non-empty, because any remaining entry is counted
        // as a further element.
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentCollection = collection;
            this.valueIterator = collection.iterator();
        }

        Object currentKey = this.currentKey;
        Object nextValue = this.valueIterator.next();

        return mode != 0
                ? new KeyValueEntry(currentKey, nextValue)
                : nextValue;
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentCollection;
        // currentCollection stays null until next has loaded an entry.
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            // Dropping emptied entries keeps the map free of empty collections, which hasNext
            // depends on.
            this.entryIterator.remove();
        }
        MapBackedMultimap multimap = this.multimap;
        multimap.size--;
    }

    public MapValuesIterator(MapBackedMultimap multimap, int mode) {
        this.mode = mode;
        this.multimap = multimap;
        this.entryIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentCollection = null;
        // Starts from an empty iterator, so the first next call pulls in the first map entry.
        this.valueIterator = NoElementIterator.INSTANCE;
    }
}
