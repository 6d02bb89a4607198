/*
 * Flow that hands collection to a wrapped flow through a SwitchingFlowCollector around the
 * downstream collector, whose int argument is 4 for mode 0 and 7 for any other mode.
 */
package unnamed;

import kotlin.Unit;

public final class FlowBuilder implements Flow {
   public final int mode;
   public final Flow delegate;

   public FlowBuilder(FlowHolder custom, int mode) {
      this.mode = mode;
      this.delegate = custom;
   }

   @Override
   public final Object collect(FlowCollector flowCollector, ResumableCallback continuation) {
      switch(this.mode) {
         case 0:
            Object result = this.delegate.collect(new SwitchingFlowCollector(flowCollector, 4), continuation);
            // The suspension marker is passed back unchanged so the caller suspends; any completed
            // result is replaced by Unit.
            if (result != CoroutineState.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return result;
         default:
            Object other = this.delegate.collect(new SwitchingFlowCollector(flowCollector, 7), continuation);
            if (other != CoroutineState.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return other;
      }

   }
}
