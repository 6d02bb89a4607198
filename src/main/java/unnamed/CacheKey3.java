/*
 * Immutable key that bundles two sets of timeline, type, period-id and time data plus a start and
 * an end time, so the whole set can be compared and hashed as one value. equals and hashCode use
 * the same ten fields, which keeps them consistent for hash-based maps.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey3 {
  public final long positionUs;
  public final Timeline format;
  public final int trackType;
  public final MediaPeriodId drmSession;
  public final long offsetUs;
  public final Timeline nextFormat;
  public final int nextType;
  public final MediaPeriodId nextDrmSession;
  public final long startUs;
  public final long endUs;

  public CacheKey3(long timeUs, Timeline format, int trackType, MediaPeriodId drmSession, long offsetUs, Timeline nextFormat, int nextType, MediaPeriodId nextDrmSession, long startUs, long endUs) {
    super();
    this.positionUs = timeUs;
    this.format = format;
    this.trackType = trackType;
    this.drmSession = drmSession;
    this.offsetUs = offsetUs;
    this.nextFormat = nextFormat;
    this.nextType = nextType;
    this.nextDrmSession = nextDrmSession;
    this.startUs = startUs;
    this.endUs = endUs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      CacheKey3 key = (CacheKey3) other;
      // Primitives are compared first as a cheap early exit. format is dereferenced directly, so
      // it must be non-null on this side. The other three object fields may be null, since
      // Objects.equals handles null.
      return this.positionUs == key.positionUs && this.trackType == key.trackType && this.offsetUs == key.offsetUs && this.nextType == key.nextType && this.startUs == key.startUs && this.endUs == key.endUs && this.format.equals(key.format) && Objects.equals(this.drmSession, key.drmSession) && Objects.equals(this.nextFormat, key.nextFormat) && Objects.equals(this.nextDrmSession, key.nextDrmSession);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Objects.hash accepts null elements, so the hash is defined when drmSession, nextFormat or
    // nextDrmSession is null. The array order affects the value.
    return Objects.hash(new Object[]{
            Long.valueOf(this.positionUs), this.format, Integer.valueOf(this.trackType), this.drmSession,
            Long.valueOf(this.offsetUs), this.nextFormat, Integer.valueOf(this.nextType), this.nextDrmSession,
            Long.valueOf(this.startUs), Long.valueOf(this.endUs)});
  }
}
