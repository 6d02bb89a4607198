package unnamed;

/**
 * Abstract TimeSource with an added test of whether a given long value is accepted.
 */
public abstract class TimeFilter implements TimeSource {
  public abstract boolean accepts(long p1);
}
