/*
 * Pairs a map with a list; EMPTY uses the shared empty map and list from Collections.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EntryBundle {

    public static final EntryBundle EMPTY = new EntryBundle(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map entries;
    public final List items;

    public EntryBundle(Map map, List list) {
        this.entries = map;
        this.items = list;
    }
}
