/*
 * Opens a connection to fileName through the supplier each time it is invoked and returns it to
 * the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class QueryOrPragmaTask implements Function0 {

   public final int mode;
   public final ExtractorSupplier supplier;
   public final String fileName;

   public QueryOrPragmaTask(ExtractorSupplier supplier, String fileName, int mode) {
      this.mode = mode;
      this.supplier = supplier;
      this.fileName = fileName;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      String fileName = this.fileName;
      ExtractorSupplier supplier = this.supplier;
      switch(mode) {
      case 0:
         {
            // Mode 0 opens the connection as read-only.
            eg6 connection = supplier.open(fileName);
            af6.execSQL(connection, "PRAGMA query_only = 1");
            return connection;
         }
      default:
         return supplier.open(fileName);
      }
   }
}
