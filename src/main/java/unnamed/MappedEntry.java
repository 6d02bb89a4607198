/*
 * A map entry that returns the wrapped entry's key directly. Each getValue call recomputes the
 * value by passing the key and raw value through the mapper.
 */
package unnamed;

import java.util.Map;

public final class MappedEntry extends BaseMapEntry {
    public final Map.Entry entry;
    public final EntryMapper mapper;

    public MappedEntry(Map.Entry entry, EntryMapper entryMapper) {
        super(0);
        this.entry = entry;
        this.mapper = entryMapper;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        Map.Entry entry = this.entry;
        return this.mapper.transform(entry.getKey(), entry.getValue());
    }
}
