/*
 * Holds a default threshold of 200, set once when the class initializes.
 */
package unnamed;

public abstract class AnimationConstants
{
    public static final float DEFAULT_THRESHOLD;
    
    static {
        ComposeItemHost.packFloats(16.0f, 8.0f);
        DEFAULT_THRESHOLD = 200.0f;
    }
}
