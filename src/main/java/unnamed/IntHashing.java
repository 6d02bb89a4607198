package unnamed;

/** Hash of a single int, as CommonUtils.hashFourInts combines it. */
public final class IntHashing {
    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
