/*
 * Room migration whose SQL is picked by the version field, not by the start and end versions given
 * to the superclass. The no-argument constructor fixes the range at 1 to 2 and selects case 0.
 * Cases 0 and 1 rebuild a table by creating a temp copy, copying the rows, dropping the original
 * and renaming the copy. The remaining cases alter work tables, move data, or add columns, tables
 * or an index.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseMigration extends Migration {

  /**
   * Selects the branch in migrate; any value outside 0 to 7 runs the default branch.
   */
  public final int version;

  public DatabaseMigration() {
    super(1, 2);
    this.version = 0;
  }

  public DatabaseMigration(int v, int n,int version) {
    super(v, n);
    this.version = version;
  }

  @Override
  public void migrate(SupportSQLiteDatabase rc) {
    // Each case ends with break, so one migrate call runs exactly one script.
    switch (version){
      case 1:
        // Tabel KGNotification
        rc.getClass();
        // Copying into a new table and renaming it rebuilds KGNotification with this exact schema
        // and keeps ids; the INSERT fails if the old table lacks any selected column.
        rc.execSQL("CREATE TABLE IF NOT EXISTS KGNotificationTemp (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "guid TEXT NOT NULL, "
            + "channel TEXT NOT NULL, "
            + "title TEXT NOT NULL, "
            + "body TEXT NOT NULL, "
            + "cover TEXT NOT NULL, "
            + "uri TEXT NOT NULL, "
            + "action TEXT, "
            + "contentType TEXT NOT NULL, "
            + "timeStamp TEXT NOT NULL, "
            + "readStatus INTEGER NOT NULL)");

        rc.execSQL("INSERT INTO KGNotificationTemp (id, guid, channel, title, body, cover, uri, action, contentType, timeStamp, readStatus) "
            + "SELECT id, guid, channel, title, body, cover, uri, action, contentType, timeStamp, readStatus FROM KGNotification");

        // The drop must come before the rename, because the name KGNotification is still taken
        // until then.
        rc.execSQL("DROP TABLE KGNotification");
        rc.execSQL("ALTER TABLE KGNotificationTemp RENAME TO KGNotification");
        break;
      case 0:
        rc.getClass();
        // Buat tabel baru Reaction (jika belum ada)
        rc.execSQL("CREATE TABLE IF NOT EXISTS ReactionTemp (guid TEXT PRIMARY KEY NOT NULL, "
            + "date TEXT NOT NULL, "
            + "channel TEXT NOT NULL, "
            + "title TEXT NOT NULL, "
            + "thumb TEXT, "
            + "status INTEGER NOT NULL, "
            + "createdAt TEXT NOT NULL)");

        // Salurkan data dari Reaction ke tabel baru ReactionTemp
        rc.execSQL("INSERT INTO ReactionTemp (guid, date, channel , title, thumb, status, createdAt) "
            + "SELECT guid, date, channel , title, thumb, status, createdAt FROM Reaction ");

        // Hapus tabel lama
        rc.execSQL("DROP TABLE Reaction");

        // Rename tabel baru
        rc.execSQL("ALTER TABLE ReactionTemp RENAME TO Reaction");
        break;
      case 2:
        // Creates SystemIdInfo and copies alarm IDs from alarmInfo into it as system_id, then
        // drops alarmInfo; the copy has to come before the drop.
        rc.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        rc.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
        rc.execSQL("DROP TABLE IF EXISTS alarmInfo");
        // INSERT OR IGNORE skips rows that would violate a constraint on worktag instead of
        // aborting the migration.
        rc.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
        break;
      case 3:
        // Resets schedule_requested_at from -1 to 0 for rows with a nonzero interval_duration
        // whose state is not 2, 3 or 5.
        rc.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
        break;
      case 4:
        // SQLite requires a default when ALTER TABLE adds a NOT NULL column, so existing rows get
        // -1 in both new columns.
        rc.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        rc.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
        break;
      case 5:
        rc.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        break;
      case 6:
        rc.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
        break;
      case 7:
        rc.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
        break;
      default:
        rc.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
    }
  }
}
