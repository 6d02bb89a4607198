/*
 * IOException that carries a wrapped flag and an error code. fromRuntime keeps a RuntimeException
 * as the cause with the flag true, fromMessage has no cause and the flag false, and both use code
 * 1.
 */
package unnamed;

import java.io.IOException;

public class WrappedIoException extends IOException {

    public final boolean isWrapped;
    public final int errorCode;

    public WrappedIoException(String message, Throwable cause, boolean isWrapped, int errorCode) {
        super(message, cause);

        this.isWrapped = isWrapped;
        this.errorCode = errorCode;

    }

    public static WrappedIoException fromRuntime(RuntimeException cause, String message) {
        return new WrappedIoException(message, cause, true, 1);
    }


    public static WrappedIoException fromMessage(String message) {
        return new WrappedIoException(message, null, false, 1);
    }


}
