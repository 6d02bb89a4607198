package unnamed;

/**
 * Commands that start or stop sharing.
 */
public enum SharingCommand {
  /**
   * Declaration order fixes ordinal values, so reordering changes ordinal() and compareTo.
   */
  START,
  STOP,
  STOP_AND_RESET_REPLAY_CACHE;

  private SharingCommand() {}
}
