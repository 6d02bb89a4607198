package unnamed;

public final class ConditionalRunnable implements Runnable {
   public final FutureBase owner;
   public final m34 future;

   public ConditionalRunnable(FutureBase owner, m34 future) {
      this.owner = owner;
      this.future = future;
   }

   // Only completes the owner while this task is still its pending value.
   @Override
   public final void run() {
      // If another value has replaced this task, the owner was resolved elsewhere and this run
      // does nothing.
      if (this.owner.value == this) {
         Object value = FutureBase.getFutureValue(this.future);
         if (FutureBase.atomicHelper.casValue(this.owner, this, value)) {
            FutureBase.complete(this.owner, false);
         }
      }

   }
}
