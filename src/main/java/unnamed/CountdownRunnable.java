/*
 * Runs one of two delivery checks against a CountingDispatcher's shared pending count. Mode 0
 * delivers the value only if nothing is pending. Any other mode first decrements the count and
 * delivers once it reaches zero.
 */
package unnamed;

public final class CountdownRunnable implements Runnable {
   public final CountingDispatcher dispatcher;
   public final Object value;
   public final int mode;

   public CountdownRunnable(CountingDispatcher dispatcher, Object value, int mode) {
      this.mode = mode;
      this.dispatcher = dispatcher;
      this.value = value;
   }

   public final void run() {
      int mode = this.mode;
      Object value = this.value;
      CountingDispatcher dispatcher = this.dispatcher;
      switch (mode) {
         case 0:
            if (dispatcher.pendingCount == 0) {
               dispatcher.deliver(value);
            }
            break;
         default:
            // count down and deliver once nothing is pending
            --dispatcher.pendingCount;
            // Starting from pendingCount 2, two such runs are needed, and only the second one
            // reaches zero and delivers.
            if (dispatcher.pendingCount == 0) {
               dispatcher.deliver(value);
            }
      }

   }
}
