/*
 * Shares one suspend-lambda class among five bodies chosen by caseIndex. Case 0 tests that a range
 * item is not excluded, cases 1 and 2 open an editor on a config holder and set
 * newUnreadNotification to true or false, case 3 tests for ShutDown, and any other index tests
 * that a share command is not START. invoke makes a fresh copy that holds the argument through
 * create and runs it at once; no body suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiStateSuspendLambda extends SuspendLambdaBase implements Function2 {
   public final int caseIndex;
   /**
    * The single argument captured by create; its expected type depends on caseIndex.
    */
   public Object value;

   public MultiStateSuspendLambda(int arity, ResumableCallback completion, int caseIndex) {
      super(arity, completion);
      this.caseIndex = caseIndex;
   }

   @Override
   public final ResumableCallback create(Object value, ResumableCallback completion) {
      MultiStateSuspendLambda lambda;
      // Each copy keeps arity 2 and the same case, except that any index above 3 becomes 4, which
      // the default branch handles in the same way.
      switch (caseIndex) {
         case 0:
            lambda = new MultiStateSuspendLambda(2, completion, 0);
            lambda.value = value;
            return lambda;
         case 1:
            lambda = new MultiStateSuspendLambda(2, completion, 1);
            lambda.value = value;
            return lambda;
         case 2:
            lambda = new MultiStateSuspendLambda(2, completion, 2);
            lambda.value = value;
            return lambda;
         case 3:
            lambda = new MultiStateSuspendLambda(2, completion, 3);
            lambda.value = value;
            return lambda;
         default:
            lambda = new MultiStateSuspendLambda(2, completion, 4);
            lambda.value = value;
            return lambda;
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (caseIndex) {
         case 0:
            // The cast checks the argument type for this case, so a wrong type throws
            // ClassCastException before the body runs.
            return ((MultiStateSuspendLambda)this.create((RangeItem)value, (ResumableCallback)completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((MultiStateSuspendLambda)this.create((ConfigHolder2)value, (ResumableCallback)completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((MultiStateSuspendLambda)this.create((ConfigHolder2)value, (ResumableCallback)completion)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((MultiStateSuspendLambda)this.create((ShutdownState)value, (ResumableCallback)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((MultiStateSuspendLambda)this.create((ShareCommand)value, (ResumableCallback)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean matched = false;

      switch (caseIndex) {
         case 0:
            CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
            // Rethrows when the resumed result holds a failure; otherwise the body runs straight
            // through and returns its value directly.
            CommonUtils.throwOnFailure(result);
            // Returns true unless the item is an ExcludedRangeItem; a null value also gives true
            // because instanceof is false for null.
            matched = !((RangeItem)this.value instanceof ExcludedRangeItem);
            return matched;
         case 1:
            state = CoroutineState.COROUTINE_SUSPENDED;
            CommonUtils.throwOnFailure(result);
            // The editor is returned after the entry is set; this body does nothing else with it.
            ConfigEditor unreadEditor = ((ConfigHolder2)this.value).edit();
            unreadEditor.set(new ConfigEntry("newUnreadNotification"), Boolean.TRUE);
            return unreadEditor;
         case 2:
            state = CoroutineState.COROUTINE_SUSPENDED;
            CommonUtils.throwOnFailure(result);
            ConfigEditor readEditor = ((ConfigHolder2)this.value).edit();
            // Same as case 1, but stores false.
            readEditor.set(new ConfigEntry("newUnreadNotification"), Boolean.FALSE);
            return readEditor;
         case 3:
            state = CoroutineState.COROUTINE_SUSPENDED;
            CommonUtils.throwOnFailure(result);
            // Compares enum constants by identity; any other state, including null, gives false.
            if ((ShutdownState)this.value == ShutdownState.ShutDown) {
               matched = true;
            }

            return matched;
         default:
            state = CoroutineState.COROUTINE_SUSPENDED;
            CommonUtils.throwOnFailure(result);
            // Any command other than START, including null, gives true.
            if ((ShareCommand)this.value != ShareCommand.START) {
               matched = true;
            }

            return matched;
      }
   }
}
