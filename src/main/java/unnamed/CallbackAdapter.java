/*
 * Adapts a no-argument callback into a one-argument Kotlin function. The kind field, fixed at
 * construction, decides how the argument and the callback's result are handled. Kinds 1 and 2 run
 * the callback only for its effect and return Unit. Kind 0 hands the callback and the throwable to
 * AdCore.B and returns its result. Any other kind returns the callback's number as a Float.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tv.teads.sdk.core.AdCore;

public final class CallbackAdapter implements Function1 {

  public final Function0 callback;
  public final int kind;
  public CallbackAdapter(int kind, Function0 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public Object invoke(Object value) {
    Object result;

    Function0 function0 = this.callback;
    switch (kind) {
      case 0:
        Throwable t = (Throwable) value;
        result = AdCore.B((Function0) function0, (Throwable) t);

        break;
      case 1:
        Throwable th = (Throwable) value;
        function0.invoke();
        result = Unit.INSTANCE;

        break;
      case 2:
        PackedFloats e = (PackedFloats) value;
        function0.invoke();
        result = Unit.INSTANCE;

        break;
      // The cast on the next line requires a Float argument, and the callback must return a
      // Number, or a ClassCastException is thrown.
      default:
        float f = ((Float) value).floatValue();
        Object invokeResult = (Number)function0.invoke();
        float floatResult = ((Number)invokeResult).floatValue();
        result = Float.valueOf(floatResult);
        break;
    }
    return result;
  }


}
