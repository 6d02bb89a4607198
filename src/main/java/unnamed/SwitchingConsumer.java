/*
 * Writes one RecordEntity on the given database connection for a RecordDao. Mode 0 upserts through
 * the DAO's upsert adapter, and any other mode updates through its update adapter. The result is
 * always Unit.
 */
package unnamed;

import android.database.SQLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingConsumer implements Function1 {
   public final int mode;
   public final RecordDao dao;
   public final RecordEntity entity;

   public SwitchingConsumer(RecordDao dao, RecordEntity entity, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.entity = entity;
   }

   public final Object invoke(Object connectionArg) {
      int mode = this.mode;
      RecordEntity entity = this.entity;
      RecordDao dao = this.dao;
      DbConnection connection = (DbConnection) connectionArg;
      switch (mode) {
         case 0:
            UpsertAdapter upsertAdapter = dao.upsertAdapter;

            // insert first, falling back to the update adapter on SQLException
            try {
               ((InsertAdapter) upsertAdapter.insertAdapter).insert(connection, entity);
            } catch (SQLException e) {
               // The update runs only if checkUniquenessException returns without throwing for
               // this exception; otherwise that exception propagates and nothing is written.
               UpsertAdapter.checkUniquenessException(e);
               ((UpdateAdapter) upsertAdapter.updateAdapter).handle(connection, entity);
            }
            break;
         default:
            dao.updateAdapter.handle(connection, entity);
      }

      return Unit.INSTANCE;
   }
}
