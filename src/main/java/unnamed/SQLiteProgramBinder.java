/*
 * Adapts an SQLiteProgram to ProgramBinder, passing each bind and close straight through. Bind
 * indexes are those SQLiteProgram uses, starting at 1.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteProgramBinder implements ProgramBinder {
  public final SQLiteProgram program;

  public SQLiteProgramBinder(SQLiteProgram program) {
    if (program == null) {
      // A null program is rejected here rather than at the first bind.
      throw new NullPointerException();
    }
    this.program = program;
  }

  @Override
  public final void bindBlob(int index, byte[] value) {
    program.bindBlob(index, value);
  }

  @Override
  public final void bindDouble(int index, double value) {
    program.bindDouble(index, value);
  }

  @Override
  public final void bindLong(int index, long value) {
    program.bindLong(index, value);
  }

  @Override
  public final void bindNull(int index) {
    program.bindNull(index);
  }

  @Override
  public final void bindString(int index, String value) {
    // A null value throws here; a SQL NULL has to go through bindNull.
    if (value == null) {
      throw new NullPointerException();
    }
    program.bindString(index, value);
  }

  @Override
  public final void close() {
    program.close();
  }
}
