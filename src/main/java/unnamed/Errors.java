package unnamed;

public final class Errors {
    /** Reached only for a value that should not be there. */
    public static void unexpected() {
        throw new IllegalStateException("unexpected value");
    }
}
