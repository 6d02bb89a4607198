package unnamed;

public final class Errors {
    /** Reached only for a value that should not be there. */
    public static void unexpected() {
        throw new IllegalStateException("unexpected value");
    }

    /** Reports a required value that is missing, such as a null argument or view. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
