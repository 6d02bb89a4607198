/*
 * Reverses a zzrv ordering by swapping the arguments it passes to the wrapped one. equals,
 * hashCode and toString all derive from the wrapped ordering, and zza hands that ordering back.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzrv;

import java.io.Serializable;

public final class ReverseOrdering extends zzrv implements Serializable {
    public final zzrv ordering;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments rather than negating the result avoids overflow when the wrapped
        // compare returns Integer.MIN_VALUE.
        return this.ordering.compare(obj2, obj);
    }

    @Override
    public final zzrv zza() {
        return this.ordering;
    }

    @Override
    public final int hashCode() {
        // Negated so the reverse hashes differently from the ordering it wraps, while two reverses
        // of equal orderings still hash alike, matching equals.
        return -this.ordering.hashCode();
    }

    public ReverseOrdering(zzrv ordering) {
        this.ordering = ordering;
    }

    @Override
    public final String toString() {
        // Example: a wrapped ordering printed as "natural" prints here as "natural.reverse()".
        return this.ordering.toString().concat(".reverse()");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrdering) {
            return this.ordering.equals(((ReverseOrdering) obj).ordering);
        }
        return false;
    }
}
