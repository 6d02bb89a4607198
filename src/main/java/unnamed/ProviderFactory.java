/*
 * Serves one of two values from a context provider, chosen by mode. Mode 0 yields the application
 * package name. Any other mode builds a new EventDatabaseHelper for the datatransport events
 * database on each call.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements TypedSource {
   public final int mode;
   public final Flow2 contextProvider;

   public ProviderFactory(Flow2 contextProvider, int mode) {
      this.mode = mode;
      this.contextProvider = contextProvider;
   }

   public final Object get() {
      int mode = this.mode;
      Flow2 contextProvider = this.contextProvider;
      switch (mode) {
         case 0:
            Context appContext = (Context)contextProvider.get();
            String packageName = appContext.getPackageName();
            // A null package name is reported through AppUtils.reportNullProvision, and null is
            // still returned if that call returns normally.
            if (packageName == null) {
               AppUtils.reportNullProvision("Cannot return null from a non-@Nullable @Provides method");
               packageName = null;
            }
            return packageName;
         default:
            Object context = contextProvider.get();
            // The version is boxed and unboxed back to the same int before it is passed on.
            int version = Integer.valueOf(EventDatabaseHelper.DATABASE_VERSION);
            return new EventDatabaseHelper((Context)context, version, "com.google.android.datatransport.events");
      }
   }
}
