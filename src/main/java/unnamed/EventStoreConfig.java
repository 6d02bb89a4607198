/*
 * Immutable value holding five limits for an event store, plus a DEFAULT instance. equals,
 * hashCode and toString all cover the same five fields, so two configs with equal values behave as
 * one key.
 */
package unnamed;

public final class EventStoreConfig {
  /**
   * The age is computed as a long: 7 days is 604,800,000 ms; the size limits come to 10,485,760
   * bytes and 81,920 bytes.
   */
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(
          /* loadBatchSize= */ 200,
          /* criticalSectionEnterTimeoutMs= */ 10000,
          // 10 MB.
          /* maxStorageSizeInBytes= */ 10 * 1024 * 1024,
          // 7 days.
          /* eventCleanUpAge= */ 1000L * 60 * 60 * 24 * 7,
          // 80 KB.
          /* maxBlobByteSizePerRow= */ 80 * 1024);

  public final long maxStorageSizeInBytes;
  public final int loadBatchSize;
  public final int criticalSectionEnterTimeoutMs;
  public final long eventCleanUpAge;
  public final int maxBlobByteSizePerRow;

  /**
   * The parameter order differs from the field order: loadBatchSize and
   * criticalSectionEnterTimeoutMs come before maxStorageSizeInBytes, so positional calls must
   * follow this signature.
   */
  public EventStoreConfig(
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long maxStorageSizeInBytes,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof EventStoreConfig) {
      EventStoreConfig other = (EventStoreConfig) obj;
      // A field added to the class must be added here, in hashCode and in toString alike.
      return maxStorageSizeInBytes == other.maxStorageSizeInBytes
          && loadBatchSize == other.loadBatchSize
          && criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
          && eventCleanUpAge == other.eventCleanUpAge
          && maxBlobByteSizePerRow == other.maxBlobByteSizePerRow;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and then
    // XORs the field in; long fields are folded to int by XOR-ing their high and low 32 bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
    h$ *= 1000003;
    h$ ^= loadBatchSize;
    h$ *= 1000003;
    h$ ^= criticalSectionEnterTimeoutMs;
    h$ *= 1000003;
    h$ ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
    h$ *= 1000003;
    h$ ^= maxBlobByteSizePerRow;
    return h$;
  }

  @Override
  public final String toString() {
    return "EventStoreConfig{"
        + "maxStorageSizeInBytes="
        + maxStorageSizeInBytes
        + ", "
        + "loadBatchSize="
        + loadBatchSize
        + ", "
        + "criticalSectionEnterTimeoutMs="
        + criticalSectionEnterTimeoutMs
        + ", "
        + "eventCleanUpAge="
        + eventCleanUpAge
        + ", "
        + "maxBlobByteSizePerRow="
        + maxBlobByteSizePerRow
        + "}";
  }
}
