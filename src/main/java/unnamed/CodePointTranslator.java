/*
 * Adapts per-index translation to per-code-point translation: translate reads the code point at
 * index and returns 1 when it is handled, otherwise 0.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class CodePointTranslator extends TextTranslator {
    @Override
    public final int translate(String input, int index, StringWriter out) throws IOException {
        return !translateCodePoint(Character.codePointAt(input, index), out) ? 0 : 1;
    }

    public abstract boolean translateCodePoint(int codePoint, StringWriter out) throws IOException;
}
