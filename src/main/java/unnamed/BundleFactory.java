package unnamed;

public final class BundleFactory {
    /**
     * The number between the two texts: (8, "a(", ")") gives "a(8)".
     */
    public static String concatIntBetween(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
