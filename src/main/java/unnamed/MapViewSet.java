/*
 * Set view over a SortedNodeMap. Mode 0 presents entries and any other mode presents keys. clear,
 * iterator, remove and size all go through the shared map, so changes made through the view change
 * the map. contains and remove look up nodes with find(key, false), treating a null key or a
 * ClassCastException as absent. In entry mode, the node's value must also equal the entry's value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet
extends AbstractSet {
    public final int mode;
    public final SortedNodeMap map;

    public MapViewSet(SortedNodeMap backingMap, int mode) {
        this.mode = mode;
        super();
        this.map = backingMap;
    }

    @Override
    public void clear() {
        int mode = this.mode;
        SortedNodeMap backingMap = this.map;
        switch (mode) {
            default: {
                backingMap.clear();
                return;
            }
            case 0: 
        }
        backingMap.clear();
    }

    @Override
    public boolean contains(Object o) {
        int mode = this.mode;
        SortedNodeMap backingMap = this.map;
        switch (mode) {
            default: {
                return backingMap.containsKey(o);
            }
            case 0: 
        }
        // A match needs the same key and an equal value under Objects.equals, so an entry (a,
        // null) matches a node for a whose value is null.
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            Object key = entry.getKey();
            MapNode node = null;
            if (key != null) {
                // A key whose type cannot be compared with the map's keys is treated as absent
                // instead of throwing.
                try {
                    node = backingMap.find(key, false);
                } catch (ClassCastException e) {
                    node = null;
                }
            }
            if (node != null && Objects.equals(node.value, entry.getValue())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        int mode = this.mode;
        SortedNodeMap backingMap = this.map;
        switch (mode) {
            default: {
                // The iterator type code is 1 for keys and 0 for entries.
                return new TypedIterator(backingMap, 1);
            }
            case 0: 
        }
        return new TypedIterator(backingMap, 0);
    }

    @Override
    public boolean remove(Object o) {
        int mode = this.mode;
        MapNode node = null;
        SortedNodeMap backingMap = this.map;
        switch (mode) {
            default: {
                if (o != null) {
                    try {
                        node = backingMap.find(o, false);
                    }
                    catch (ClassCastException e) {}
                }
                if (node != null) {
                    backingMap.removeNode(node, true);
                }
                // Returns true only when a node was found and removed.
                return node != null;
            }
            case 0: {
                if (!(o instanceof Map.Entry)) return false;
                Map.Entry entry = (Map.Entry)o;
                Object key = entry.getKey();
                MapNode found = null;
                if (key != null) {
                    try {
                        found = backingMap.find(key, false);
                    } catch (ClassCastException e) {
                        found = null;
                    }
                }
                // An entry with the right key but a different value is not removed.
                if (found != null && Objects.equals(found.value, entry.getValue())) {
                    node = found;
                }
                if (node == null) return false;
                backingMap.removeNode(node, true);
                return true;
            }
        }
    }

    @Override
    public int size() {
        int mode = this.mode;
        SortedNodeMap backingMap = this.map;
        switch (mode) {
            default: {
                // Both modes report the map's size, because each key has exactly one entry.
                return backingMap.size;
            }
            case 0: 
        }
        return backingMap.size;
    }
}
