/*
 * Groups a source, an index and a key into one iterable value. Each iterator() call builds a new
 * z07 from the three stored fields, and equals and hashCode are both built from those same three
 * fields.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedIndexSequence implements t01, Iterable, KotlinSetMarker {

    public final dy6 source;

    public final int index;

    public final k96 key;

    /**
     * Each call returns a fresh z07 and passes null as its third argument.
     */
    @Override
    public final Iterator iterator() {
        k96 key = this.key;
        dy6 source = this.source;
        int index = this.index;
        return new z07(source, index, null, key);
    }

    public KeyedIndexSequence(dy6 source, int index, ju2 checker, k96 key) {
        this.source = source;
        this.index = index;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyedIndexSequence)) {
            return false;
        }
        KeyedIndexSequence other = (KeyedIndexSequence) obj;
        // The source must be the same object, while the key only has to be equal.
        return other.index == this.index && other.source == this.source && other.key.equals(this.key);
    }

    @Override
    public final int hashCode() {
        // Example: index 2, source hash 10 and key hash 5 give (10 + 2 * 31) * 31 + 5 = 72 * 31 +
        // 5 = 2237.
        return this.key.hashCode() + ((this.source.hashCode() + (this.index * 31)) * 31);
    }
}
