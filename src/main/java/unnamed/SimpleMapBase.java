/*
 * AbstractMap base whose entrySet, keySet, size and values are final and route to createEntrySet,
 * getKeys, getSize and getValues, which subclasses override instead.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

// The map views delegate to overridable getters; subclasses supply the entry set
public abstract class SimpleMapBase extends AbstractMap implements Map, MutableMapMarker {
    public SimpleMapBase() {
    }

    public Set getKeys() {
        // The defaults fall back to AbstractMap, which derives keys, size and values from
        // entrySet() and therefore from createEntrySet.
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection getValues() {
        return super.values();
    }

    @Override
    public final Set entrySet() {
        return this.createEntrySet();
    }

    @Override
    public final Set keySet() {
        return this.getKeys();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final Collection values() {
        return this.getValues();
    }

    public abstract Set createEntrySet();

    public SimpleMapBase(int i) {
    }
}
