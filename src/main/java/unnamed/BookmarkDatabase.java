/*
 * Stores bookmarked articles in a SQLite table keyed by guid and publishes the full list through
 * LiveData. getInstance supplies one shared helper. toggleBookmark and deleteBookmark change rows
 * and then call reloadBookmarks, which reads every row newest id first and posts the list to
 * bookmarkRepository. Every data method is synchronized on the helper and closes the database it
 * opened.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class BookmarkDatabase extends SQLiteOpenHelper {

    /**
     * Stays null until the first reloadBookmarks, which creates it; observers cannot attach before
     * then.
     */
    public MutableLiveData<ArrayList<BookmarkEntry>> bookmarkRepository;

    public static BookmarkDatabase sInstance;

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        String CREATE_TABLE = "CREATE TABLE bookmark(id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,guid TEXT, thumb TEXT, title TEXT, channel TEXT)";
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    public BookmarkDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Built from the application context with a fixed file name and schema version 37. Raising the
     * version makes the next open run onUpgrade.
     */
    public static BookmarkDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance =
                    new BookmarkDatabase(context.getApplicationContext(), "apps_foundry_kompas.db", null, 37);
        }

        return sInstance;
    }

    public final synchronized void deleteBookmark(String guid) {
        SQLiteDatabase database = getWritableDatabase();
        String DELETE_CHECK_QUERY = "SELECT * FROM bookmark WHERE guid =?";
        final Cursor cursor = database.rawQuery(DELETE_CHECK_QUERY, new String[]{guid});
        // The row is deleted only if the guid exists, but the list is reloaded and republished
        // either way.
        if (cursor.getCount() > 0)
            database.delete("bookmark", "guid=?", new String[]{guid});

        reloadBookmarks();
        cursor.close();
        database.close();
    }

    public final synchronized void toggleBookmark(String guid, String channel, String title, String thumb, Long lastBuildDateLong) {
        SQLiteDatabase database = getWritableDatabase();
        // The Long is unboxed here as epoch milliseconds, so a null argument throws before
        // anything is written.
        Date lastBuildDate = new Date(lastBuildDateLong);
        // The date column holds text in the yyyy-MM-dd HH:mm:ss pattern, formatted with the
        // English locale.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(lastBuildDate);
        String CHECK_QUERY = "SELECT * FROM bookmark WHERE guid =?";
        final Cursor cursor = database.rawQuery(CHECK_QUERY, new String[]{guid});
        // An existing guid is removed, otherwise a row is inserted. Two calls with the same guid
        // restore the table's contents, though the row gets a new id because AUTOINCREMENT does
        // not reuse ids.
        if (cursor.getCount() > 0) {
            database.delete("bookmark", "guid=?", new String[]{guid});
        } else {
            ContentValues values = new ContentValues();
            values.put("guid", guid);
            values.put("channel", channel);
            values.put("title", title);
            values.put("date", formattedDate);
            values.put("thumb", thumb);

            database.insert("bookmark", null, values);
        }

        reloadBookmarks();
        cursor.close();
        database.close();
    }

    public final synchronized void reloadBookmarks() {
        ArrayList<BookmarkEntry> bookmarks = new ArrayList<>();
        SQLiteDatabase database = getWritableDatabase();
        // Descending id puts the most recently inserted bookmark first.
        String SELECT_QUERY = "SELECT * FROM bookmark ORDER BY id DESC";
        final Cursor cursor = database.rawQuery(SELECT_QUERY, null);
        if (cursor.moveToFirst()) {
            do {
                BookmarkEntry bookmarkEntry = new BookmarkEntry();
                bookmarkEntry.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                bookmarkEntry.guid = cursor.getString(cursor.getColumnIndexOrThrow("guid"));
                bookmarkEntry.channel = cursor.getString(cursor.getColumnIndexOrThrow("channel"));
                bookmarkEntry.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                bookmarkEntry.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                bookmarkEntry.thumb = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                bookmarks.add(bookmarkEntry);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        if (bookmarkRepository == null)
            bookmarkRepository = new MutableLiveData<>();
        // postValue delivers the list on the main thread later, so observers do not see it at
        // once.
        bookmarkRepository.postValue(bookmarks);
    }

    public final synchronized ArrayList<String> getBookmarkGuids() {
        ArrayList<String> guids = new ArrayList<>();
        SQLiteDatabase database = getWritableDatabase();
        String SELECT_QUERY = "SELECT guid FROM bookmark";
        // No ORDER BY, so order follows SQLite; an empty table yields an empty list.
        final Cursor cursor = database.rawQuery(SELECT_QUERY, null);
        if (cursor.moveToFirst()) {
            do {
                String guid = cursor.getString(cursor.getColumnIndexOrThrow("guid"));
                guids.add(guid);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return guids;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        String DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS bookmark";
        sqLiteDatabase.execSQL(DROP_TABLE_IF_EXISTS);

        String CREATE_TABLE = "CREATE TABLE bookmark(id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,guid TEXT, thumb TEXT, title TEXT, channel TEXT)";
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }
}
