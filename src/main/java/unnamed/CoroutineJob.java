/*
 * A coroutine that is also its own job: it attaches to the parent job found in its context, starts
 * a block in one of several modes, and turns the block's result into a completion state.
 * resumeWith passes the result through tryResume, and onResult then dispatches to the onSuccess or
 * onCancelled hooks that subclasses override.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineJob
      extends JobCore
      implements ResumableCallback, CoroutineScope2 {

   public final CoroutineContext context;

   public CoroutineJob(CoroutineContext parentContext, boolean active) {
      super(active);
      // The parent job is read from the incoming context first; context then adds this object, so
      // getContext returns the parent context with this job included.
      this.attachParent((SyncApi) parentContext.get(CoroutineKeys.JOB_KEY));
      this.context = parentContext.plus(this);
   }

   public void onSuccess(Object value) {
   }

   public void onCancelled(boolean wasCompleting, Throwable cause) {
   }

   /**
    * Chooses by ordinal: 0 starts cancellably, 3 runs the block at once on the calling thread, 2
    * creates, intercepts and resumes a new coroutine with Unit, and 1 does nothing. Any other
    * ordinal ends in noBranchMatched.
    */
   public final void startCoroutine(
         DispatchMode dispatchMode,
         CoroutineJob receiver,
         Function2 block) {
      switch (dispatchMode.ordinal()) {
         case 0:
            RuntimeSupport.startCancellable(block, receiver, this);
            break;
         case 3:
            Object result;
            try {
               CoroutineContext ctx = this.context;
               // The context is installed before the call and restored in finally, even when the
               // block throws.
               Object oldValue = ContextUtils.updateContext(ctx, null);

               try {
                  if (!(block instanceof FunctionMarker)) {
                     result = CoroutineIntrinsics.invokeWithReceiver(block, receiver, this);
                  } else {
                     TypeChecks.checkArity(2, block);
                     result = block.invoke(receiver, this);
                  }
               } finally {
                  ContextUtils.restoreContext(ctx, oldValue);
               }
            } catch (Throwable error) {
               // A throw from the block or from context setup completes this job as a Failure, and
               // nothing further runs.
               this.resumeWith(new Failure(error));
               return;
            }

            // A suspended block resumes later on its own; any other result completes the job now.
            if (result != CoroutineState.COROUTINE_SUSPENDED) {
               this.resumeWith(result);
            }
            break;
         case 2:
            block.getClass();
            ResumableCallback continuation = CoroutineIntrinsics.intercept(
                  CoroutineIntrinsics.createCoroutineUnintercepted(
                        receiver, this,
                        block));
            continuation.resumeWith(Unit.INSTANCE);
            break;
         case 1:
            break;
         default:
            WhenErrors.noBranchMatched();
      }
   }

   /**
    * A failure is wrapped in a CompletionState with false. When tryResume answers
    * COMPLETING_WAITING_CHILDREN, the method returns without calling onComplete.
    */
   @Override
   public final void resumeWith(Object result) {
      Throwable failure = Result2.exceptionOrNull(result);
      Object state = this.tryResume(failure != null ? new CompletionState(false, failure) : result);
      if (state == RuntimeMarkers.COMPLETING_WAITING_CHILDREN) {
         return;
      }
      this.onComplete(state);
   }

   @Override
   public final CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public final void dispatch(CompletionTask task) {
      ComposeItemHost.handleException(this.context, task);
   }

   @Override
   public final String nameString() {
      return this.getClass().getSimpleName() + " was cancelled";
   }

   /**
    * onCancelled receives true when HANDLED_UPDATER reads a nonzero value for the state; a result
    * that is not a CompletionState goes to onSuccess.
    */
   @Override
   public final void onResult(Object result) {
      if (result instanceof CompletionState) {
         CompletionState state = (CompletionState) result;
         Throwable cause = state.cause;
         this.onCancelled(CompletionState.HANDLED_UPDATER.get(state) != 0, cause);
      } else {
         this.onSuccess(result);
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }
}
