/*
 * Holds one payload and an integer type code, and on dispatch forwards the payload to the view
 * model's buffer as an action (0), an event (1) or, for any other code, a setter.
 */
package unnamed;

public final class ActionDispatch implements ActionHandler2 {
  public final int type;
  public final Object payload;

  public ActionDispatch(Object action, int type) {
    this.type = type;
    this.payload = action;
  }

  @Override
  public final void dispatch(Throttle viewModel) {
      switch (type){
          case 0:{
              viewModel.buffer.applyAction((ActionPayload) payload);
          } break;
          case 1:{
              viewModel.buffer.applyEvent((EventPayload) payload);
          } break;
          default:{
              // The cast follows the type code, so a payload that does not match its code throws
              // ClassCastException here, not at construction.
              viewModel.buffer.applySetter((ModelSetter) payload);
          } break;
      }
  }

}
