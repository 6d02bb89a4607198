/*
 * Sorted view over a backing SortedMap tied to a MultimapBase owner. Ordering and first/last
 * queries read the backing map, and range views wrap the narrowed map in a fresh SortedMapView
 * with the same owner. keySet returns a KeySetView that is built once and then reused.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends MapView implements SortedMap {
    public final MultimapBase owner;
    /**
     * Null until keySet is first called; each range view has its own cache.
     */
    public SortedSet cachedKeySet;

    public SortedMapView(MultimapBase owner, SortedMap map) {
        super(owner, map);
        this.owner = owner;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    public SortedSet createKeySet() {
        return new KeySetView(owner, getSortedMap());
    }

    public SortedSet getCachedKeySet() {
        SortedSet sortedSet = this.cachedKeySet;
        if (sortedSet == null) {
            SortedSet createKeySet = createKeySet();
            cachedKeySet = createKeySet;
            return createKeySet;
        }
        return sortedSet;
    }

    /**
     * Casts the inherited submap field, which fails with ClassCastException if it does not hold a
     * SortedMap.
     */
    public SortedMap getSortedMap() {
        return (SortedMap) submap;
    }

    @Override
    public final Object firstKey() {
        return getSortedMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object toKey) {
        // Each call builds a new, uncached view over the narrowed map.
        return new SortedMapView(owner, getSortedMap().headMap(toKey));
    }

    @Override
    public Set keySet() {
        return getCachedKeySet();
    }

    @Override
    public final Object lastKey() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SortedMapView(owner, getSortedMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new SortedMapView(owner, getSortedMap().tailMap(fromKey));
    }
}
