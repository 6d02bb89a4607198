/*
 * Room open delegate shared by three databases: the constructor used sets version to 0, 1 or 2,
 * and each callback switches on it to act on one entity table, Reaction, KGNotification or Search.
 * createAllTables builds a fresh file, onValidateSchema compares the live table with the expected
 * columns, onPreMigrate runs before migrations and onOpen hands the connection to the concrete
 * database. Each branch must agree with its constructor: the identity hash written in
 * createAllTables equals the first hash passed to super, and the columns validated mirror the
 * CREATE TABLE statement.
 */
package unnamed;

import com.belneza.kompas.official.database.InteractionDatabase_Impl;
import com.belneza.kompas.official.database.NotificationDatabase_Impl;
import com.belneza.kompas.official.database.SearchHistoryDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class InteractionDatabaseOpenDelegate extends OpenDelegate {
   /**
    * Selects the branch in every callback: 0 for Reaction, 1 for KGNotification, any other value,
    * including the 2 set by the search constructor, for Search.
    */
   public final int version;
   /**
    * The owning database, cast in onOpen to the concrete class matching version; pairing a version
    * with a different class would throw ClassCastException there.
    */
   public final BaseDatabase database;

   public InteractionDatabaseOpenDelegate(InteractionDatabase_Impl interaction) {
      // Passes 2 and two hash strings to OpenDelegate; the first hash is the one createAllTables
      // stores, so a schema change needs both updated together.
      super(2, "bc039343b6bfd0fdaa8d0d58fc3a8e95", "be1420ed93e9e76e26387637face4232");
      this.version = 0;
      this.database = interaction;
   }

   @Override
   public final void createAllTables(SupportSQLiteDatabase connection) {
      switch(this.version) {
         case 0:
            // getClass() throws NullPointerException on a null connection before any SQL runs; the
            // same check opens the callbacks throughout this class.
            connection.getClass();
            // IF NOT EXISTS lets this run against a file that already has the table without
            // failing; guid is the primary key, so each reaction guid is unique.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `Reaction` (`guid` TEXT NOT NULL, `date` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `thumb` TEXT, `status` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`guid`))");
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed key 42 keeps a single row holding the current
            // identity hash, which must equal the first hash given to super.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc039343b6bfd0fdaa8d0d58fc3a8e95')");
            return;
         case 1:
            connection.getClass();
            // AUTOINCREMENT on id means SQLite never hands out the id of a deleted notification
            // again.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `KGNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `cover` TEXT NOT NULL, `uri` TEXT NOT NULL, `action` TEXT, `contentType` TEXT NOT NULL, `timeStamp` TEXT NOT NULL, `readStatus` INTEGER NOT NULL)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac40cb16fab876aa50cb1c15f9a8eed6')");
            return;
         default:
            connection.getClass();
            // Reached for version 2 and any other value not 0 or 1.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `Search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyWord` TEXT NOT NULL, `createdAt` TEXT NOT NULL)");
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12bbbbec6299c306be29ba28b3a61c4f')");
      }

   }

   @Override
   public final void dropAllTables(SupportSQLiteDatabase connection) {
      switch(this.version) {
         case 0:
            connection.getClass();
            // Only the entity table is dropped; room_master_table stays and createAllTables
            // overwrites its row with INSERT OR REPLACE.
            connection.execSQL("DROP TABLE IF EXISTS `Reaction`");
            return;
         case 1:
            connection.getClass();
            connection.execSQL("DROP TABLE IF EXISTS `KGNotification`");
            return;
         default:
            connection.getClass();
            connection.execSQL("DROP TABLE IF EXISTS `Search`");
      }

   }

   @Override
   public final void onCreate(SupportSQLiteDatabase lock) {
      // Only the null check runs; nothing extra happens when the file is first created.
      lock.getClass();
   }

   @Override
   public final void onOpen(SupportSQLiteDatabase connection) {
      BaseDatabase db;
      switch(this.version) {
         case 0:
            connection.getClass();
            // Passes the opened connection on to the concrete database class that matches this
            // branch.
            db = this.database;
            ((InteractionDatabase_Impl)db).onConnectionOpened(connection);
            return;
         case 1:
            connection.getClass();
            db = this.database;
            ((NotificationDatabase_Impl)db).onConnectionOpened(connection);
            return;
         default:
            connection.getClass();
            db = this.database;
            ((SearchHistoryDatabase_Impl)db).onConnectionOpened(connection);
      }

   }

   @Override
   public final void onPostMigrate(SupportSQLiteDatabase lock) {
      lock.getClass();
   }

   @Override
   public final void onPreMigrate(SupportSQLiteDatabase lock) {
      // All three branches do the same work, dropping FTS sync triggers before a migration runs.
      switch(this.version) {
         case 0:
            lock.getClass();
            DBUtil.dropFtsSyncTriggers(lock);
            return;
         case 1:
            lock.getClass();
            DBUtil.dropFtsSyncTriggers(lock);
            return;
         default:
            lock.getClass();
            DBUtil.dropFtsSyncTriggers(lock);
      }

   }

   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase lock) {
      switch(this.version) {
         case 0: {
            lock.getClass();
            LinkedHashMap map = new LinkedHashMap();
            // Column arguments are name, declared type, not-null flag, primary-key position (1 for
            // the key, 0 otherwise), default value and creation source; they must mirror the
            // CREATE TABLE statement.
            map.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, (String)null, 1));
            map.put("date", new TableInfo.Column("date", "TEXT", true, 0, (String)null, 1));
            map.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, (String)null, 1));
            map.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
            // thumb is the only nullable column, matching its lack of NOT NULL in createAllTables.
            map.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, (String)null, 1));
            map.put("status", new TableInfo.Column("status", "INTEGER", true, 0, (String)null, 1));
            map.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, (String)null, 1));
            // The first empty set stands for foreign keys and the second for indices, so the
            // expected table has neither.
            LinkedHashSet expected = new LinkedHashSet();
            LinkedHashSet indices = new LinkedHashSet();
            TableInfo table = new TableInfo("Reaction", map, expected, indices);
            // Reads the live table's schema from the connection for comparison.
            TableInfo existing = TableInfo.read(lock, "Reaction");
            boolean matches = table.equals(existing);
            // On mismatch the message lists the expected and found schemas, and the false result
            // reports the failure to Room.
            if (!matches) {
               StringBuilder message = new StringBuilder("Reaction(com.belneza.kompas.official.database.data.Reaction).\n Expected:\n");
               message.append(table);
               message.append("\n Found:\n");
               message.append(existing);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            }

            return new RoomOpenHelper.ValidationResult(true, (String)null);
         }
         case 1: {
            lock.getClass();
            LinkedHashMap map = new LinkedHashMap();
            // id is the AUTOINCREMENT primary key at position 1; action is the only nullable
            // column, as in createAllTables.
            map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            map.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, (String)null, 1));
            map.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, (String)null, 1));
            map.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
            map.put("body", new TableInfo.Column("body", "TEXT", true, 0, (String)null, 1));
            map.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, (String)null, 1));
            map.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, (String)null, 1));
            map.put("action", new TableInfo.Column("action", "TEXT", false, 0, (String)null, 1));
            map.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, (String)null, 1));
            map.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, (String)null, 1));
            map.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, (String)null, 1));
            LinkedHashSet expected = new LinkedHashSet();
            LinkedHashSet indices = new LinkedHashSet();
            TableInfo table = new TableInfo("KGNotification", map, expected, indices);
            TableInfo existing = TableInfo.read(lock, "KGNotification");
            boolean matches = table.equals(existing);
            if (!matches) {
               StringBuilder message = new StringBuilder("KGNotification(com.belneza.kompas.official.database.data.KGNotification).\n Expected:\n");
               message.append(table);
               message.append("\n Found:\n");
               message.append(existing);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            }

            return new RoomOpenHelper.ValidationResult(true, (String)null);
         }
         default: {
            lock.getClass();
            LinkedHashMap map = new LinkedHashMap();
            // Search has three columns: id as primary key, then keyWord and createdAt, both not
            // null.
            map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            map.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 0, (String)null, 1));
            map.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, (String)null, 1));
            LinkedHashSet expected = new LinkedHashSet();
            LinkedHashSet indices = new LinkedHashSet();
            TableInfo table = new TableInfo("Search", map, expected, indices);
            TableInfo existing = TableInfo.read(lock, "Search");
            boolean matches = table.equals(existing);
            if (!matches) {
               StringBuilder message = new StringBuilder("Search(com.belneza.kompas.official.database.data.Search).\n Expected:\n");
               message.append(table);
               message.append("\n Found:\n");
               message.append(existing);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            }

            return new RoomOpenHelper.ValidationResult(true, (String)null);
         }
      }
   }

   public InteractionDatabaseOpenDelegate(NotificationDatabase_Impl notification) {
      // The notification database also passes 2; its first hash matches the one written in the
      // version 1 branch.
      super(2, "ac40cb16fab876aa50cb1c15f9a8eed6", "4bdb30202bca33a661ab94d13f17b25b");
      this.version = 1;
      this.database = notification;
   }

   public InteractionDatabaseOpenDelegate(SearchHistoryDatabase_Impl search) {
      // The search database passes 1 instead of 2; its first hash matches the one written in the
      // default branch.
      super(1, "12bbbbec6299c306be29ba28b3a61c4f", "e5fb8b6509aba72609d3d8878ff90412");
      this.version = 2;
      this.database = search;
   }
}
