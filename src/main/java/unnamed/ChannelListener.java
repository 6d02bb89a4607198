package unnamed;

public final class ChannelListener {
    /** Throws IllegalArgumentException for a negative value. */
    public static void validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value: " + value);
        }
    }
}
