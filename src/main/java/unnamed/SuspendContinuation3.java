/*
 * Holds the frame for StateFlowImpl.collect; when resumed, it records the result and re-enters
 * collect with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
   public StateFlowImpl stateFlow;
   public FlowCollector collector;
   public StateFlowSlot slot;
   public Job job;
   public Object savedValue;
   public Object result;
   public int label;
   public final StateFlowImpl owner;

   public SuspendContinuation3(StateFlowImpl owner, ResumableCallback completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before collect is re-entered with a null collector, and the
      // method then always reports COROUTINE_SUSPENDED.
      this.label |= Integer.MIN_VALUE;
      this.owner.collect(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
