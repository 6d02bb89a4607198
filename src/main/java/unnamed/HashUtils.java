package unnamed;

/**
 * Pieces of the hashCode and toString methods of the navigation argument classes.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** (partial + value) * multiplier + last: the final steps of a field-by-field hash. */
    public static int combine(int partial, int value, int multiplier, int last) {
        return (partial + value) * multiplier + last;
    }

    /** A builder holding prefix, the action id and suffix, for the remaining fields to follow. */
    public static StringBuilder newBuilder(int actionId, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(actionId);
        builder.append(suffix);
        return builder;
    }
}
