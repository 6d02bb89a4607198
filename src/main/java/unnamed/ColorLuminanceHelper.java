/*
 * Shared singleton of ImageExecutors with no members of its own.
 */
package unnamed;

public final class ColorLuminanceHelper extends ImageExecutors {
    public static final ColorLuminanceHelper INSTANCE = new ColorLuminanceHelper();
}
