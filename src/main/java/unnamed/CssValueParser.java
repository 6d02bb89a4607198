package unnamed;

import java.util.regex.Pattern;

public final class CssValueParser {
    
    /**
     * Captures the quoted text of a [voice="..."] tag, e.g. [voice="narrator"] gives group 1 =
     * narrator.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    
    /**
     * Group 1 is a number with an optional fraction and group 2 its unit: "1.5em" gives 1.5 and
     * em, ".5px" matches, but "5.px" and "1.5pt" do not.
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ll5 reader = new ll5();
    public final StringBuilder buffer = new StringBuilder();

    /**
     * Stops at the first byte that is not a letter, digit, '#', '-', '.' or '_', or at the limit.
     * For "font-size: 1em" it returns "font-size" and leaves the position on ':'. If the first
     * byte is already disallowed, it returns "" without moving.
     */
    public static String readToken(ll5 input, StringBuilder sb) {
        boolean done = false;
        sb.setLength(0);
        int position = input.b;
        int limit = input.c;
        while (position < limit && !done) {
            char c = (char) input.a[position];
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                done = true;
            } else {
                position++;
                sb.append(c);
            }
        }
        input.A(position - input.b);
        return sb.toString();
    }

    public static String readNextToken(ll5 input, StringBuilder sb) {
        skipWhitespaceAndComments(input);
        // Zero remaining bytes after skipping means end of input, signalled by null.
        if (input.a() == 0) {
            return null;
        }
        String token = readToken(input, sb);
        if (!"".equals(token)) {
            return token;
        }
        // A punctuation byte such as ':' or '{' comes back as a one-character string read by p().
        return "" + ((char) input.p());
    }

    public static void skipWhitespaceAndComments(ll5 input) {
        boolean skipping = true;
        while (input.a() > 0 && skipping) {
            int position = input.b;
            byte[] data = input.a;
            if (((char) data[position]) == '\t' || ((char) data[position]) == '\n' || ((char) data[position]) == '\f' || ((char) data[position]) == '\r' || ((char) data[position]) == ' ') {
                input.A(1);
            } else {
                int limit = input.c;
                // A comment needs at least two bytes left, so a lone trailing '/' is treated as an
                // ordinary character.
                int commentBodyStart = position + 2;
                if (commentBodyStart <= limit) {
                    byte next = data[position + 1];
                    if (((char) data[position]) == '/' && ((char) next) == '*') {
                        for (int i = commentBodyStart + 1; i < limit; i++) {
                            if (((char) input.a[i - 1]) == '*' && ((char) input.a[i]) == '/') {
                                limit = i + 1;
                            }
                        }
                        input.A(limit - input.b);
                        continue;
                    }
                }
                skipping = false;
            }
        }
    }
}
