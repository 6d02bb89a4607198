/*
 * Runtime exception that tags a cause with an error kind; getCause returns the stored throwable
 * directly.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public final ErrorKind kind;
    public final Throwable throwable;

    @Override
    public final Throwable getCause() {
        return this.throwable;
    }

    public WrappedException(ErrorKind kind, Throwable cause) {
        super(cause);
        this.kind = kind;
        this.throwable = cause;
    }
}
