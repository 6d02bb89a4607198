/*
 * Modifier node that runs suspending pointer-input code. Each withPointerHandler call registers a
 * DensityDelegate that holds a waiting continuation. onSelect passes every incoming event pass to
 * dispatchEvent, which resumes the waiting handlers of that pass. The first event launches a
 * coroutine job. cancelPointerInput ends that job with a ResetException on detach, show or reset,
 * and the next event launches a new one. onSelect also keeps the latest event in pendingEvent
 * unless every change in it passes the PointerChanges.isUnconsumed check. stop uses that pending
 * event to send a synthetic release through all three passes when a pointer is still down.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("unused")
public final class SuspendingPointerInputNode extends ModifierNode implements PointerInputModifier, LayoutAwareNode, PlayerEventListener {
   public final ElementVector handlers;
   public final ElementVector handlersLock;
   public Object key1;
   public Object key2;
   public PointerInputEventHandler handler;
   public final ElementVector dispatchList;
   public PointerEvent currentEvent;
   public Job job;
   /**
    * Holds the last value onSelect received in its bounds parameter.
    */
   public long timestamp;
   public PointerEvent pendingEvent;
   public SuspendingPointerInputNode(Object key1, Object key2, PointerInputEventHandler handler) {
      super();
      this.key1 = key1;
      this.key2 = key2;
      this.handler = handler;
      this.currentEvent = PointerInputHelper.defaultLock;
      ElementVector list = new ElementVector(new DensityDelegate[16]);
      this.handlers = list;
      // Both fields point to one list, so locking handlersLock guards every change to handlers.
      this.handlersLock = list;
      // Scratch copy filled and cleared by each dispatchEvent call.
      this.dispatchList = new ElementVector(new DensityDelegate[16]);
      this.timestamp = 0L;
   }
   @Override
   public final void onDetach() {
      this.cancelPointerInput();
   }
   public final Object withPointerHandler(Function2 block, SuspendContinuation completion) {
      SuspendContinuation intercepted = ComposeLambdas.intercepted(completion);
      CancellableContinuation continuation = new CancellableContinuation(1, intercepted);
      continuation.initCancellability();
      DensityDelegate pointerHandler = new DensityDelegate(this, continuation);
      synchronized (this.handlersLock) {
         // Adding the handler and starting its block share one lock, so a concurrent dispatchEvent
         // snapshot either misses the handler or sees it only after the block has started.
         this.handlers.add(pointerHandler);
         // The pointer handler is both the receiver and the completion of the started block.
         SuspendContinuation coroutine = ComposeLambdas.intercepted(
                 ComposeLambdas.createCoroutineUnintercepted(pointerHandler, pointerHandler, block));
         SafeContinuation safeContinuation = new SafeContinuation(coroutine);
         // Resuming with Unit starts the block right away on this thread.
         safeContinuation.resumeWith(Unit.INSTANCE);
      }

      // Cancellation handling is attached after the block starts and outside the lock.
      continuation.invokeOnCancellation(new CancelHandler(pointerHandler, 25));
      return continuation.getResult();
   }
   public final void dispatchEvent(PointerEvent event, PointerEventType pass) {
      synchronized (this.handlersLock) {
         // Handlers are copied under the lock and resumed outside it, so handlers registered
         // during resumption do not join this dispatch.
         this.dispatchList.addAll(this.dispatchList.size, this.handlers);
      }

      try {
         switch (pass) {
            case Initial:
            case Final: {
               ElementVector list = this.dispatchList;
               int size = list.size;
               Object[] elements = list.elements;

               for (int i = 0; i < size; ++i) {
                  DensityDelegate pointerHandler = (DensityDelegate) elements[i];
                  if (pass == pointerHandler.pass) {
                     CancellableContinuation continuation = pointerHandler.continuation;
                     if (continuation != null) {
                        // The continuation is cleared before resuming, so each wait gets at most
                        // one event; a handler with no continuation is skipped.
                        pointerHandler.continuation = null;
                        continuation.resumeWith(event);
                     }
                  }
               }

               return;
            }
            case Main: {
               // The main pass reaches the handlers in reverse order.
               ElementVector list = this.dispatchList;
               // When the list is empty, i starts at -1 and the loop does nothing.
               int i = list.size - 1;
               Object[] elements = list.elements;
               if (i < elements.length) {
                  for (; i >= 0; --i) {
                     DensityDelegate pointerHandler = (DensityDelegate) elements[i];
                     if (pass == pointerHandler.pass) {
                        CancellableContinuation continuation = pointerHandler.continuation;
                        if (continuation != null) {
                           pointerHandler.continuation = null;
                           continuation.resumeWith(event);
                        }
                     }
                  }
               }

               return;
            }
         }

         throw new DecoderException(0);
      } finally {
         // The copy is cleared even when a resumed handler throws, so the next dispatch starts
         // from an empty list.
         this.dispatchList.clear();
      }

   }
   public final void cancelPointerInput() {
      JobHandle job = this.job;
      if (job != null) {
         job.completeExceptionally(new ResetException("Pointer input was reset", 2));
         // Clearing the job lets the next onSelect launch a fresh one.
         this.job = null;
      }

   }
   @Override
   public final void stop() {
      PointerEvent pending = this.pendingEvent;
      if (pending != null) {
         List changes = pending.changes;
         int size = changes.size();
         int index = 0;
         while(true) {
            if (index >= size) {
               index = -1;
               break;
            }
            FilterCriteria change = (FilterCriteria)changes.get(index);
            if (change.pressed) {
               break;
            }

            ++index;
         }

         // A pointer is still down: send copies of all changes as released through every pass.
         if (index != -1) {
            ArrayList list = new ArrayList(changes.size());
            int count = changes.size();
            for (int i = 0; i < count; ++i) {
               FilterCriteria change = (FilterCriteria)changes.get(i);
               list.add(new FilterCriteria(change.id, change.uptimeMillis, change.position, false, change.pressure,
                       change.uptimeMillis, change.position, change.pressed, change.pressed, change.type, 0L, 1.0F, 0L));
            }
            PointerEvent cancelEvent = new PointerEvent(list, null);
            // currentEvent is set before dispatching, so code that reads it during the three
            // passes sees the release event.
            this.currentEvent = cancelEvent;
            this.dispatchEvent(cancelEvent, PointerEventType.Initial);
            this.dispatchEvent(cancelEvent, PointerEventType.Main);
            this.dispatchEvent(cancelEvent, PointerEventType.Final);
            // Clearing the pending event makes a second stop do nothing until a new event is kept.
            this.pendingEvent = null;
         }
      }

   }
   @Override
   public final float getDensity() {
      return AmplificationUtils.requireOwner(this)
              .density.getDensity();
   }
   @Override
   public final void onShow() {
      this.cancelPointerInput();
   }
   @Override
   public final float getFontScale() {
      return AmplificationUtils.requireOwner(this)
              .density.getFontScale();
   }
   @Override
   public final void onSelect(PointerEvent event, PointerEventType pass, long bounds) {
      this.timestamp = bounds;
      if (pass == PointerEventType.Initial) {
         // Only the Initial pass replaces currentEvent, so the Main and Final passes of the same
         // round leave it unchanged.
         this.currentEvent = event;
      }

      if (this.job == null) {
         NodeScope scope = this.getCoroutineScope();
         // The job is launched before the first dispatch, so the code it runs exists before
         // handlers are resumed.
         this.job = CoroutineLauncher.launch(scope, null, new MultiStepSuspendLambda(this, null, 25), 1);
      }

      this.dispatchEvent(event, pass);
      List changes = event.changes;
      int size = changes.size();
      int i = 0;

      // The event stays pending unless every change passes the check.
      while(true) {
         if (i >= size) {
            event = null;
            break;
         }

         FilterCriteria change = (FilterCriteria)changes.get(i);
         if (!PointerChanges.isUnconsumed(change)) {
            break;
         }

         ++i;
      }

      this.pendingEvent = event;
   }
   @Override
   public final void onReset() {
      this.cancelPointerInput();
   }
}
