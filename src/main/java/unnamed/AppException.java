/*
 * Abstract base for the app's checked exceptions, passing a message, a cause or both to Exception.
 */
package unnamed;

public abstract class AppException extends Exception {
    public AppException(final String s) {
        super(s);
    }

    public AppException(final String s, final Throwable t) {
        super(s, t);
    }

    public AppException(final Throwable t) {
        super(t);
    }
}
