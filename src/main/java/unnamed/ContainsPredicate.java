/*
 * Kotlin function object over a fixed collection. Kinds 0 and 1 both return, as a boxed Boolean,
 * whether the argument is in the collection. Any other kind hands the collection and the argument
 * to SnapshotStateList.f.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContainsPredicate implements Function1 {
    public final int kind;
    public final Collection collection;

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Collection collection = this.collection;
        switch (kind) {
            case 0:
                return collection.contains(p1);
            case 1:
                return collection.contains(p1);
            default:
                // The argument must be a List here, or the cast throws ClassCastException.
                return SnapshotStateList.f(collection, (List) p1);
        }
    }

    public ContainsPredicate(int i, Collection coll) {
        this.kind = i;
        this.collection = coll;
    }
}
