/*
 * Overrides mapValue to return MathUtils.lerp with bounds 0.4 and 1.0 for input f.
 */
package unnamed;

public final class AlphaInterpolator extends AppCallbackHelper {
    @Override
    public final float mapValue(float f) {
        return MathUtils.lerp(0.4f, 1.0f, f);
    }

    public AlphaInterpolator(int i) {
        super(i);
    }
}
