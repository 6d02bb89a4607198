/*
 * Adds or removes a listener for changes in multi-window mode.
 */
package unnamed;

public interface MultiWindowListenerHost {
   void removeOnMultiWindowModeChangedListener(ValueConsumer listener);

   void addOnMultiWindowModeChangedListener(ValueConsumer listener);
}
