/*
 * Maps a long from an input range onto an output range, subtracts an offset and a twentieth of the
 * scaled step, then clamps into the output range. The constructor computes result once with an
 * input start of 0 and picks the clamp variant by mode.
 */
package unnamed;

public final class ClampedInterpolator {
  public final long origin;
  public final long value;
  public long previous;
  public long inputEnd;
  public long outputStart;
  public long outputEnd;
  public final long offset;
  public long result;

  public ClampedInterpolator(
      final long origin, final long value, 
      final long inputEnd, final long outputStart, 
      final long outputEnd, final long offset, final int mode) {
    this.origin = origin;
    this.value = value;
    this.previous = 0;
    this.inputEnd = inputEnd;
    this.outputStart = outputStart;
    this.outputEnd = outputEnd;
    this.offset = offset;
    // Mode 1 clamps through RangeClamp, every other mode through ClampUtil
    if (mode == 1) {
      this.result = interpolateCoerced(value, 0, inputEnd, outputStart, outputEnd, offset);
    } else {
      this.result = interpolate(value, 0, inputEnd, outputStart, outputEnd, offset);
    }
  }

  public static long interpolate(
      final long input, 
      final long inputStart, final long inputEnd, final long outputStart, 
      final long outputEnd, final long offset) {
    // If either range spans fewer than two units, the method returns outputStart, which also
    // avoids dividing by a zero input span.
    if (outputStart + 1 >= outputEnd || inputStart + 1 >= inputEnd) {
      return outputStart;
    }

    // Worked example: input 50 in 0..100 onto 0..200 with offset 0 gives a ratio of 2.0 and a
    // delta of 100. The result is 100 + 0 - 0 - 5 = 95, inside 0..199. The ratio is a float, so
    // very large spans lose precision.
    final long delta = (long)((input - inputStart) * ((float)(outputEnd - outputStart) / (inputEnd - inputStart)));

    // The upper bound is outputEnd - 1, so outputEnd itself is never returned by the clamped path.
    return ClampUtil.clamp(delta + outputStart - offset - delta / 20, outputStart, outputEnd - 1);
  }

  public static long interpolateCoerced(
      final long input, 
      final long inputStart, final long inputEnd, final long outputStart, 
      final long outputEnd, final long offset) {
    if (outputStart + 1 >= outputEnd || inputStart + 1 >= inputEnd) {
      return outputStart;
    }

    // Same scaling and adjustment as interpolate; only the clamp helper differs.
    final long delta = (long)((input - inputStart) * ((float)(outputEnd - outputStart) / (inputEnd - inputStart)));

    return RangeClamp.coerce(delta + outputStart - offset - delta / 20, outputStart, outputEnd - 1);
  }
}
