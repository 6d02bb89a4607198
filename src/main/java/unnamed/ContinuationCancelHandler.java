/*
 * Cancel callback that resumes its held continuation with a failure built from the cancellation
 * throwable; clear() drops both references.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContinuationCancelHandler extends CancelCallbackBase {
   public Function1 onCancel;
   public ResumableContinuation continuation;

   @Override
   public final void clear() {
      this.onCancel = null;
      this.continuation = null;
   }

   @Override
   public final void onCancelled(Throwable throwable) {
      ResumableContinuation continuation = this.continuation;
      // Null after clear(), so a cancel that arrives after clearing is ignored.
      if (continuation != null) {
         ResultFactory companion = ResultBox.companion;
         continuation.resumeWith(CommonUtils.createFailure(throwable));
      }

   }
}
