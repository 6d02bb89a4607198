/*
 * Walks the bytes of a zzacd source one at a time, from index 0 up to the zzb() value read at
 * construction. hasNext and nextByte share the position counter, which only moves forward.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzacd;

public final class ByteIterator extends AbstractByteIterator {
    public final zzacd source;
    public int position;
    /**
     * Snapshot taken at construction; later changes to the source's zzb() value are not seen.
     */
    public final int limit;

    public ByteIterator(zzacd zzacdVar) {
        this.source = zzacdVar;
        this.position = 0;
        this.limit = zzacdVar.zzb();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte nextByte() {
        int current = this.position;
        // Past the limit, throwNoSuchElement is called and position stays at the limit; the zero
        // return only completes the method.
        if (current < this.limit) {
            this.position = current + 1;
            return this.source.c(current);
        }
        TypedBundleCodec.throwNoSuchElement();
        return (byte) 0;
    }
}
