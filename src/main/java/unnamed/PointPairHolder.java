package unnamed;

/**
 * Keeps separate x and y trackers fed with the same sample time. timestamp is not set here.
 */
public final class PointPairHolder
{
    public long timestamp;
    public final AxisTracker xPoint;
    public final AxisTracker yPoint;
    
    public PointPairHolder() {
        final FitStrategy mode = FitStrategy.Lsq2;
        this.xPoint = new AxisTracker();
        this.yPoint = new AxisTracker();
    }
    
    // The packed value holds the x float in the high and the y float in the low 32 bits
    public final void setTransform(final long n, final long n2) {
        // Masking after the shift drops sign extension. For example, 0x3F80000040000000 gives x =
        // 1.0f and y = 2.0f.
        this.xPoint.addSample(n, Float.intBitsToFloat((int)(n2 >> 32 & 0xFFFFFFFFL)));
        this.yPoint.addSample(n, Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL)));
    }
}
