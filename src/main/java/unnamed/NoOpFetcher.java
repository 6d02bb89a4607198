/*
 * Declines every source in handles, yet when asked to decode it reads the whole source into a
 * shared sink, closes it and returns one shared empty ColorDrawable result.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import tv.teads.coil.size.Size;

public final class NoOpFetcher implements se1 {

   public static final NoOpFetcher INSTANCE = new NoOpFetcher();
   /**
    * One instance is shared by every decode call; its flag is false.
    */
   public static final DrawableResult EMPTY_RESULT = new DrawableResult(new ColorDrawable(), false);
   public static final ErrorSink SINK = new ErrorSink();

   @Override
   public final boolean handles(ContentSource source) {
      return false;
   }

   // Drains and closes the source, then returns an empty drawable.
   @Override
   public final Object decode(ub0 pool, ContentSource source, Size size, ImageRequestOptions options, SuspendCallback callback) {
      try {
         try {
            // The input is read to its end before the source is closed.
            source.readAll(SINK);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               // closeFinally receives the read error while closing, and the original throwable is
               // rethrown.
               CloseUtils.closeFinally(source, e);
            }
         }
         source.close();
         return EMPTY_RESULT;
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any throwable unwrapped, checked ones included, though decode
         // declares none.
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
