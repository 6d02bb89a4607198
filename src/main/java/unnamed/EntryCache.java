/*
 * Keeps a HashMap index beside the inherited entry map so that lookup is a single hash lookup.
 * evict removes the key from the parent first and then from the index, so the two stay in step.
 */
package unnamed;

import java.util.HashMap;

public final class EntryCache extends IterableEntryMap {
    public final HashMap entries = new HashMap();

    @Override
    public final MapEntry lookup(Object obj) {
        return (MapEntry) this.entries.get(obj);
    }

    @Override
    public final Object evict(Object obj) {
        Object removed = super.evict(obj);
        this.entries.remove(obj);
        return removed;
    }
}
