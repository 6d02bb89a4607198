/*
 * Draws one corner: a 90-degree arc of size n2 times n starting at 180 degrees, then a line to
 * (size, 0), because sin 90° is 1 and sin 0° is 0.
 */
package unnamed;

public final class ArcPathBuilder extends CornerShape
{
    @Override
    public final void buildCornerPath(final PathRecorder recorder, final float n, final float n2) {
        final float n3 = n2 * n;
        recorder.addArc(n3, 180.0f, 90.0f);
        final double n4 = Math.sin(Math.toRadians(90.0));
        final double n5 = n3;
        recorder.lineTo((float)(n4 * n5), (float)(Math.sin(Math.toRadians(0.0)) * n5));
    }
    
    public ArcPathBuilder(final int variant) {
        super(variant);
    }
}
