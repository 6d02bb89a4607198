/*
 * Callback interface that receives event data together with an integer event code.
 */
package unnamed;

public abstract interface EventListener {
  abstract void onEvent(EventData eventData, int event);
}
