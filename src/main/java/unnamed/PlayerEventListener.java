/*
 * Supplies defaults for a listener: onShow and onSettingsChanged both call stop(), the two flag
 * queries return false, and getExtent returns PathNumbers.defaultValue. Implementers must supply
 * stop and onSelect.
 */
package unnamed;

public interface PlayerEventListener extends VisibilityCallbacks {

  @Override
  default void onShow() {
    stop();
  }

  void stop();

  default boolean isLooping() {
    return false;
  }

  default void onSettingsChanged() {
    stop();
  }

  default boolean isEnabled() {
    return false;
  }


  default long getExtent() {
    int flags = PathNumbers.flags;
    return PathNumbers.defaultValue;
  }

  void onSelect(ItemSelection selection, SelectionPhase phase, long time);
}
