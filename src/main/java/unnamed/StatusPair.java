/*
 * Immutable enabled flag and retry count; DEFAULT is disabled with zero retries.
 */
package unnamed;

public final class StatusPair {
  public static final StatusPair DEFAULT = new StatusPair(false, 0);
  public final int retryCount;
  public final boolean enabled;

  public StatusPair(boolean enabled, int retryCount) {
    this.enabled = enabled;
    this.retryCount = retryCount;
  }
}
