/*
 * Converts between JSON numbers and AtomicInteger: read wraps the reader's next int in a new
 * AtomicInteger, and write emits its current value.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonTokenReader jsonReader) {
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            // A value that does not parse as an int is rethrown as JsonFormatException with code
            // 9.
            throw new JsonFormatException(e, 9);
        }
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.writeNumber(((AtomicInteger) obj).get());
    }
}
