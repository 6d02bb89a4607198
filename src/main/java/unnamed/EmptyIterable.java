/*
 * Iterable whose iterator method always returns CollectionDefaults.EMPTY_ITERATOR.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable
implements Iterable {
    @Override
    public final Iterator iterator() {
        return CollectionDefaults.EMPTY_ITERATOR;
    }
}
