/*
 * Interface for refreshing, measuring an item by width and height, and attaching a listener.
 */
package unnamed;

@SuppressWarnings("unused")
public interface EventSink {
  Capacity DEFAULT_CAPACITY = new Capacity(26);

  void refresh();

  Cell measureItem(int width, int height);

  void setListener(Listener listener);
}
