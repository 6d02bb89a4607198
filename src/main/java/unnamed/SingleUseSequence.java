/*
 * Wraps a Sequence so that it can be iterated only once. iterator atomically swaps the reference
 * to null, so only the first caller, even across threads, gets the wrapped iterator. Later calls
 * log an error and return null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class SingleUseSequence implements Sequence {
    public final AtomicReference sequenceRef;

    @Override
    public final Iterator iterator() {
        Sequence throwIfNull2 = (Sequence) sequenceRef.getAndSet(null);
        if (throwIfNull2 != null) {
            return throwIfNull2.iterator();
        }
        Logger2.logError("This sequence can be consumed only once.");
        return null;
    }

    public SingleUseSequence(Sequence sequence) {
        this.sequenceRef = new AtomicReference(sequence);
    }
}
