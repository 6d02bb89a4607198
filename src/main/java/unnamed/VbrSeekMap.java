/*
 * Seek map that asks xingHeader for a target value for each time and turns it into a byte position
 * over the data range. Each request gives one seek point, at the requested time.
 */
package unnamed;

public final class VbrSeekMap implements SeekMap {
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final long frameCount;
    public final ResultSupplier xingHeader;

    public final long approxBytesPerFrame;

    public VbrSeekMap(ResultSupplier resultSupplier, long durationUs, long dataStart, long dataSize, long frameCount, long approxBytesPerFrame) {
        this.xingHeader = resultSupplier;
        this.durationUs = durationUs;
        this.dataStart = dataStart;
        this.dataSize = dataSize;
        this.frameCount = frameCount;
        this.approxBytesPerFrame = approxBytesPerFrame;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        ResultSupplier seeker = this.xingHeader;
        long targetTime = seeker.timeUsToTargetTime(timeUs);
        long frames = this.frameCount;
        long bytesPerFrame = this.approxBytesPerFrame;
        // ClampedInterpolator derives the position from the target, data start and size, frame
        // count and bytes per frame. The point keeps the requested timeUs rather than a time
        // worked back from the position.
        long position = ClampedInterpolator.calculatePosition(targetTime, 0L, this.dataStart, this.dataSize, frames, bytesPerFrame);
        SeekPoint seekPoint = new SeekPoint(timeUs, position);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
