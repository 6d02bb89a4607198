/*
 * Single-method callback that receives a PushIntentHandler when an event is delivered.
 */
package unnamed;

public interface ResultListener {

   void onEvent(PushIntentHandler handler);
}
