/*
 * Lazily splits the source's input into index ranges that lie between the delimiter matches the
 * source's matchFinder reports as (start, length) pairs. State -1 means the next range is not yet
 * computed, 1 means nextItem holds it, and 0 means the input is exhausted. hasNext and next call
 * computeNext only from -1, and next resets the state to -1 after handing out a range. A positive
 * limit caps how many ranges come out, and the last range covers the rest of the input.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DelimitedRangeIterator implements Iterator, KotlinSetMarker {
    public final SplitRangeSequence source;
    public int state;
    public int currentStartIndex;
    public int nextSearchIndex;
    public IntRange nextItem;
    public int counter;

    public DelimitedRangeIterator(SplitRangeSequence splitRangeSequence) {
        this.source = splitRangeSequence;
        this.state = -1;
        // The piece start and the search position both begin at t36.c applied to 0, 0 and the
        // input length.
        int start = t36.c(0, 0, splitRangeSequence.input.length());
        this.currentStartIndex = start;
        this.nextSearchIndex = start;
    }

    public final void computeNext() {
        SplitRangeSequence sequence = this.source;
        CharSequence charSequence = sequence.input;
        int i = this.nextSearchIndex;
        if (i < 0) {
            this.state = 0;
            this.nextItem = null;
            return;
        }
        int limit = sequence.limit;
        // counter is incremented before the test, so with limit 2 the first call searches and the
        // second returns the remainder; a limit of 0 or below means no cap.
        if (limit <= 0 || ++this.counter < limit) {
            if (i > charSequence.length()) {
                // Reached after an empty match at the input's end pushes the search past the
                // length; the final range runs from the current start to the last index.
                this.nextItem = new IntRange(this.currentStartIndex, StringsKt.getLastIndex(charSequence), 1);
                this.nextSearchIndex = -1;
            } else {
                Pair pair = (Pair) sequence.matchFinder.invoke(charSequence, Integer.valueOf(this.nextSearchIndex));
                if (pair == null) {
                    this.nextItem = new IntRange(this.currentStartIndex, StringsKt.getLastIndex(charSequence), 1);
                    this.nextSearchIndex = -1;
                } else {
                    int matchIndex = ((Number) pair.getFirst()).intValue();
                    int matchLength = ((Number) pair.getSecond()).intValue();
                    this.nextItem = t36.g(this.currentStartIndex, matchIndex);
                    int end = matchIndex + matchLength;
                    this.currentStartIndex = end;
                    // an empty match advances by one to avoid matching the same spot again
                    this.nextSearchIndex = end + (matchLength == 0 ? 1 : 0);
                }
            }
        } else {
            this.nextItem = new IntRange(this.currentStartIndex, StringsKt.getLastIndex(charSequence), 1);
            this.nextSearchIndex = -1;
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state != 0) {
            IntRange intRange = this.nextItem;
            // getClass() throws NullPointerException if nextItem is null.
            intRange.getClass();
            this.nextItem = null;
            this.state = -1;
            return intRange;
        }
        TypedBundleCodec.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
