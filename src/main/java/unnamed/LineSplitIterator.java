/*
 * Iterates over the lines of a CharSequence, splitting at "\n", "\r" or "\r\n" and yielding each
 * line as a String without its terminator. hasNext scans ahead once and caches the result in state
 * (0 unknown, 1 line ready, 2 finished), lineEnd and nextStart. next then consumes that cache and
 * moves cursor past the terminator. Text "a\n" yields "a" and then "", and empty text yields one
 * "".
 */
package unnamed;

import java.util.Iterator;

public final class LineSplitIterator implements Iterator, KotlinSetMarker {
    public final CharSequence text;
    public int cursor;
    /**
     * Holds the terminator length after the pending line (1 or 2), or -1 once the pending line
     * reached the end of the text.
     */
    public int nextStart;
    public int lineEnd;
    public int state;

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            // Returns the cached answer, so repeated hasNext calls do not rescan.
            return i == 1;
        }
        if (this.nextStart < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.text;
        int length = charSequence.length();
        int i2 = this.cursor;
        int length2 = charSequence.length();
        int lineEnd = length;
        int delimLength = -1;
        int i3 = i2;
        while (true) {
            if (i3 >= length2) {
                lineEnd = i3;
                delimLength = -1;
                break;
            }
            char c = charSequence.charAt(i3);
            if (c == '\n' || c == '\r') {
                lineEnd = i3;
                delimLength = 1;
                // "\r\n" counts as one two-character terminator, so "a\r\nb" yields "a" and "b"
                // with no empty line between them.
                if (c == '\r' && i3 + 1 < charSequence.length() && charSequence.charAt(i3 + 1) == '\n') {
                    delimLength = 2;
                }
                break;
            } else {
                i3++;
            }
        }
        this.state = 1;
        this.nextStart = delimLength;
        this.lineEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        Object value;
        if (hasNext()) {
            this.state = 0;
            int i = this.lineEnd;
            int i2 = this.cursor;
            // For "a\nb" with lineEnd 1 and nextStart 1, cursor becomes 2, the start of "b".
            this.cursor = this.nextStart + i;
            value = this.text.subSequence(i2, i).toString();
        } else {
            TypedBundleCodec.throwNoSuchElement();
            value = null;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public LineSplitIterator(CharSequence charSequence) {
        charSequence.getClass();
        this.text = charSequence;
    }
}
