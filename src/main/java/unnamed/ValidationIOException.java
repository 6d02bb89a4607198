/*
 * Checked IOException that carries only a message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class ValidationIOException extends IOException {
    public ValidationIOException(String message) {
        super(message);
    }
}
