/*
 * Immutable pairing of a Cue with start and end long values; their order is not checked.
 */
package unnamed;

public final class SegmentHolder {
  public final Cue source;
  public final long start;
  public final long end;

  public SegmentHolder(final Cue source, final long start, final long end) {
    this.source = source;
    this.start = start;
    this.end = end;
  }
}
