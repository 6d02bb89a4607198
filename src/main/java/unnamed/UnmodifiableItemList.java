/*
 * Holds an unmodifiable view of the given ArrayList: writes through items throw
 * UnsupportedOperationException, but later changes to the original list still show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnmodifiableItemList extends ItemListBase {
    public final List items;

    public UnmodifiableItemList(ArrayList arrayList) {
        this.items = Collections.unmodifiableList(arrayList);
    }
}
