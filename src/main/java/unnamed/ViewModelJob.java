/*
 * Holds waiting requests and finishes them in bulk. cancelAll fails each with a cancellation
 * exception, and resumeAll resumes each with Unit and then clears the list. The constructor's kind
 * picks the backing array type: 1 selects PendingEntry, any other value ClickListener. Both
 * methods cast elements to ClickListener.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.ranges.IntProgression;

public final class ViewModelJob {
   public final ObjectList requests;

   public ViewModelJob(int kind) {
      switch (kind) {
         case 1:
            requests = new ObjectList(new PendingEntry[16]);
            return;
         default:
            requests = new ObjectList(new ClickListener[16]);
            return;
      }
   }

   public final void cancelAll(CancellationException exception) {
      ObjectList list = this.requests;
      int size = list.size;
      // Every emitter is gathered before any is notified, and the loops use the size read above.
      ResultEmitter[] emitters = new ResultEmitter[size];
      int idx = 0;

      for(int i = 0; i < size; ++i) {
         emitters[i] = ((ClickListener)list.content[i]).continuation;
      }

      for(; idx < size; ++idx) {
         ResultEmitter emitter = emitters[idx];
         emitter.tryOnError(exception);
      }

      // cancelAll does not clear the list; if requests remain after notifying, it only logs a
      // warning.
      if(list.size != 0) {
         String message = "uncancelled requests present";
         DebugLog.warn(message);
      }

   }

   public final void resumeAll() {
      ObjectList list = this.requests;
      IntProgression range = RangesKt.range(0, list.size);
      int first = range.getFirst();
      int last = range.getLast();
      // If first is greater than last, the loop is skipped and the code goes straight to clearing
      // the list.
      if(first <= last) {
         while(true) {
            int index = first++;
            CancellableContinuation continuation = ((ClickListener)list.content[index]).continuation;
            Unit unit = Unit.INSTANCE;
            ParserHolder companion = Result2.Companion;
            continuation.resumeWith(unit);
            if(index == last) {
               break;
            }
         }
      }

      // Clearing runs after every resume, so requests that have been resumed no longer stay in the
      // list.
      list.clear();
   }
}
