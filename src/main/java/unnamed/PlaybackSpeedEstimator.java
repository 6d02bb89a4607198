/*
 * Keeps a smoothed estimate of how fast a position advances relative to a reference clock. Each
 * update divides the change in position by the change in reference time since the previous call,
 * clamps the result to speedRange, and blends it in with weight 0.2. reset and setMaxSpeed restart
 * the estimate at the range's upper bound and clear the previous sample.
 */
package unnamed;

import android.util.Range;

public final class PlaybackSpeedEstimator {

    public Range speedRange = new Range(0.0, 1.0);
    public double speed = ((Double) speedRange.getUpper()).doubleValue();

    /**
     * This value marks that no previous sample exists; update rejects it as an argument.
     */
    public long lastReferenceTimeUs = -9223372036854775807L;
    public long lastPositionUs = -9223372036854775807L;

    public final void update(long referenceTimeUs, long positionUs) {
        AmplificationUtils.checkArgument(referenceTimeUs != -9223372036854775807L);
        AmplificationUtils.checkArgument(positionUs != -9223372036854775807L);
        double sample;
        if (lastReferenceTimeUs != -9223372036854775807L
                && lastPositionUs != -9223372036854775807L
                && referenceTimeUs != lastReferenceTimeUs) {
            // For example, if the reference time advances by 1000 and the position by 500, the
            // sample is 0.5 before clamping.
            sample = (double) (positionUs - lastPositionUs) / (referenceTimeUs - lastReferenceTimeUs);
        } else {
            // On the first call after a reset, or when the reference time repeats, the upper bound
            // is used instead of dividing by zero.
            sample = ((Double) speedRange.getUpper()).doubleValue();
        }
        double clampedSample = ((Double) speedRange.clamp(sample)).doubleValue();
        // Exponential smoothing: with speed 1.0 and a clamped sample of 0.5, the new speed is
        // about 0.8 + 0.1 = 0.9.
        speed = (0.8f * speed) + (0.20000000298023224d * clampedSample);
        lastReferenceTimeUs = referenceTimeUs;
        lastPositionUs = positionUs;
    }

    public final void reset() {
        speed = (Double) speedRange.getUpper();
        lastReferenceTimeUs = -9223372036854775807L;
        lastPositionUs = -9223372036854775807L;
    }

    /**
     * Sets the bound for playback speeds estimated by this instance and resets the estimate.
     *
     * @param maxPlaybackSpeed Must be positive; estimated speeds are clamped to
     *     [0, 1 / maxPlaybackSpeed].
     */
    public final void setMaxSpeed(float maxPlaybackSpeed) {
        AmplificationUtils.checkArgument(maxPlaybackSpeed > 0f);

        // A maximum speed of 2 gives the range [0, 0.5], and reset restarts the estimate at 0.5.
        speedRange = new Range(0.0, 1.0 / maxPlaybackSpeed);
        reset();
    }
}
