/*
 * Exposes the first endIndex characters of a CharSequence as a java.text.CharacterIterator whose
 * begin index is always 0. Navigation methods move one shared index within 0..endIndex, and they
 * return CharacterIterator.DONE (65535) instead of reading when the index is at or past the end.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence charSequence;
    /**
     * Exclusive end: valid characters sit at 0..endIndex-1, and index == endIndex means DONE.
     */
    public final int endIndex;
    public int index;

    public CharSequenceIterator(CharSequence charSequence, int endIndex) {
        this.charSequence = charSequence;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // CharacterIterator extends Cloneable, so the catch is not reached; the copy is
            // shallow and shares the same CharSequence.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override // java.text.CharacterIterator
    public final char current() {
        int current = this.index;
        return current == this.endIndex ? (char) 65535 : this.charSequence.charAt(current);
    }

    @Override // java.text.CharacterIterator
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override // java.text.CharacterIterator
    public final int getBeginIndex() {
        return 0;
    }

    @Override // java.text.CharacterIterator
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override // java.text.CharacterIterator
    public final int getIndex() {
        return this.index;
    }

    @Override // java.text.CharacterIterator
    public final char last() {
        int end = this.endIndex;
        // An empty range puts the index at 0 and returns DONE instead of reading charAt(-1).
        if (end == 0) {
            this.index = end;
            return (char) 65535;
        }
        int lastIndex = end - 1;
        this.index = lastIndex;
        return this.charSequence.charAt(lastIndex);
    }

    @Override // java.text.CharacterIterator
    public final char next() {
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        int end = this.endIndex;
        // Moving past the last character clamps the index to endIndex; for endIndex 3 at index 2,
        // next sets index 3 and returns DONE.
        if (nextIndex >= end) {
            this.index = end;
            return (char) 65535;
        }
        return this.charSequence.charAt(nextIndex);
    }

    @Override // java.text.CharacterIterator
    public final char previous() {
        int current = this.index;
        // At the start the index stays at 0 and DONE is returned.
        if (current <= 0) {
            return (char) 65535;
        }
        int previousIndex = current - 1;
        this.index = previousIndex;
        return this.charSequence.charAt(previousIndex);
    }

    @Override // java.text.CharacterIterator
    public final char setIndex(int position) {
        // endIndex itself is accepted, after which current() returns DONE; anything outside
        // 0..endIndex goes to Logger2.fail.
        if (position <= this.endIndex && position >= 0) {
            this.index = position;
            return current();
        }
        Logger2.fail("invalid position");
        return (char) 0;
    }
}
