/*
 * Converts booleans between JSON tokens and Java Boolean values. Reading accepts a boolean
 * literal, a string or null, and writing emits null or a bare true or false literal.
 */
package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        int token = reader.peek();
        // token 9 is a null value, token 6 a string
        switch (token) {
            case 9: {
                reader.nextNull();
                return null;
            }
            case 6: {
                // Boolean.parseBoolean ignores case, so "TRUE" gives true, while any other text,
                // such as "yes" or "1", gives false.
                return Boolean.parseBoolean(reader.nextString());
            }
            default: {
                return reader.nextBoolean();
            }
        }
    }

    @Override
    public final void write(JsonTokenWriter out, Object value) throws IOException {
        Boolean bool = (Boolean) value;
        if (bool == null) {
            out.nullValue();
        } else {
            out.writeDeferredName();
            out.beforeValue();
            boolean flag = bool.booleanValue();
            out.out.write(flag ? "true" : "false");
        }
    }
}
