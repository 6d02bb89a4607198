/*
 * Static helpers map a numeric content type to a SQLite table name and an ordered column list,
 * then use that pair to read rows as JSON, delete rows, or insert rows from a Gson array.
 * getTableName and getColumns must agree, because queries read each listed column by name and
 * inserts write one value per listed column. Each operation opens and closes its own
 * DatabaseHelper. All three are static synchronized, so they run one at a time across threads.
 * Query results come back wrapped in a response object holding a code, a row count and the rows as
 * a JSON string.
 */
package com.belneza.kompas.official.components;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belneza.kompas.official.configs.Logging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabasePersistentData {

    /**
     * Types 0 and 1 share the channels table. Unknown types return an empty string, which is then
     * passed on as the table name.
     */
    public static String getTableName(int type) {
        switch (type) {
            case 0:
                return "channels";
            case 1:
                return "channels";
            case 2:
                return "news";
            case 3:
                return "news_child";
            case 4:
                return "news_details";
            case 5:
                return "news_detail_photos";
            case 6:
                return "news_bookmark";
            case 7:
                return "news_related";
            case 8:
                return "news_kolom";
            case 9:
                return "news_recommended";
            case 10:
                return "news_related_author_kolom";
            case 11:
                return "news_notification";
            case 12:
                return "ads_notification";
            case 13:
                return "like_dislike_comments";
            default:
                return "";
        }
    }

    /**
     * Returns the columns in a fixed order for each type. Type 1 lists _id and type 0 does not, so
     * a query with type 1 returns the row id and an insert with type 0 leaves it to the table.
     * Unknown types give an empty list.
     */
    public static ArrayList<String> getColumns(int type) {
        ArrayList<String> value = new ArrayList<>();
        if (type == 0) {
            value.add("name");
            value.add("created");
        } else if (type == 1) {
            value.add("_id");
            value.add("name");
            value.add("created");
        } else if (type == 2) {
            value.add("created");
            value.add("guid");
            value.add("link");
            value.add("pubDate");
            value.add("short_content");
            value.add("thumb");
            value.add("title");
            value.add("suptitle");
            value.add("video");
            value.add("channel_id");
            value.add("kanal");
        } else if (type == 6) {
            value.add("created");
            value.add("guid");
            value.add("link");
            value.add("pubDate");
            value.add("short_content");
            value.add("shorten_link");
            value.add("thumb");
            value.add("title");
            value.add("suptitle");
            value.add("video");
            value.add("channel_id");
            value.add("kanal");
        } else if (type == 3) {
            value.add("created");
            value.add("guid");
            value.add("link");
            value.add("pubDate");
            value.add("short_content");
            value.add("thumb");
            value.add("title");
            value.add("suptitle");
            value.add("video");
            value.add("channel_id");
            value.add("kanal");
            value.add("parent_guid");
        } else if (type == 4) {
            value.add("author");
            value.add("caption");
            value.add("content");
            value.add("created");
            value.add("editor");
            value.add("guid");
            value.add("link");
            value.add("picture");
            value.add("publish_date");
            value.add("datetime");
            value.add("shorten_link");
            value.add("title");
            value.add("suptitle");
            value.add("video");
            value.add("news_source");
            value.add("news_source_link");
            value.add("published_by");
            value.add("slugline");
            value.add("kanal");
            value.add("siteno");
            value.add("author_id");
            value.add("allow_comment");
        } else if (type == 5) {
            value.add("caption");
            value.add("copyright");
            value.add("order");
            value.add("picture");
            value.add("thumb");
            value.add("news_detail_id");
        } else if (type == 7) {
            value.add("title");
            value.add("link");
            value.add("photo");
            value.add("thumb");
            value.add("description");
            value.add("pubDate");
            value.add("guid");
            value.add("parent_guid");
            value.add("created");
        } else if (type == 8) {
            value.add("path");
            value.add("xmlpath");
            value.add("siteno");
            value.add("suptitle");
            value.add("title");
            value.add("teaser");
            value.add("thumb");
            value.add("photo");
            value.add("pubDate");
            value.add("author_id");
            value.add("author_name");
            value.add("author_thumb");
            value.add("author_jobtitle");
            value.add("author_profile");
            value.add("created");
        } else if (type == 9) {
            value.add("title");
            value.add("path");
            value.add("guid");
            value.add("thumb");
            value.add("parent_guid");
            value.add("created");
        } else if (type == 10) {
            value.add("author_id");
            value.add("author_name");
            value.add("author_jobtitle");
            value.add("author_profile");
            value.add("author_thumb");
            value.add("author_news_title");
            value.add("author_news_description");
            value.add("author_news_pubDate");
            value.add("author_news_urlpage");
            value.add("created");
        } else if (type == 11) {
            value.add("type");
            value.add("kanal");
            value.add("guid");
            value.add("uri");
            value.add("created");
        }  else if (type == 12) {
            value.add("type");
            value.add("kanal");
            value.add("guid");
            value.add("uri");
            value.add("created");
        } else if (type == 13) {
            value.add("type");
            value.add("user_id");
            value.add("article_id");
            value.add("comment_id");
            value.add("val");
            value.add("created");
        }
        return value;
    }

    /**
     * where and orderBy are raw SQL fragments passed without selection arguments, so any values
     * must already be inside the where string. A null where reads every row.
     */
    public synchronized static JsonObject queryAsJson(Context context, int type, String where, String orderBy) throws Exception {
        JSONArray results = new JSONArray();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try {
            // Opening writable first means an open failure is logged, the helper is closed, and
            // the exception is rethrown before any query runs.
            dbHelper.getWritableDatabase();
        } catch (SQLException openDbException) {
            Logging.setLog(Logging.LOG_ERROR, "", "getApi writeable db object", openDbException);
            dbHelper.close();
            throw openDbException;
        }
        try {
        // The helper already has the writable database open, so this returns that same handle.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor;
        // "*" fetches every column, but only the columns from getColumns are copied into each row.
        cursor = db.query(getTableName(type), new String[]{"*"}, where, null, null, null, orderBy);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    ArrayList<String> columns = getColumns(type);
                    do {
                        JSONObject row = new JSONObject();
                        for (String column : columns) {
                            // Every value is read as a string. A SQL NULL comes back as null, and
                            // org.json's put drops the key for a null value, so that column is
                            // missing from the row.
                            String temp = cursor.getString(cursor.getColumnIndex(column));
                            try {
                                row.put(column, temp);
                            } catch (JSONException jsonException) {
                                Logging.setLog(Logging.LOG_ERROR, "", "error json exception put value = ", jsonException);
                                // The exception is rethrown after logging, and the finally blocks
                                // still close the cursor and the helper.
                                throw jsonException;
                            }
                        }
                        results.put(row);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        } finally {
            // Runs even when the query or row building throws, so the helper is never left open.
            dbHelper.close();
        }
        JsonObject result = new JsonObject();
        JsonObject responseInfo = new JsonObject();

        // An empty result is reported as code 400 and any rows as 200. The message is empty in
        // both cases.
        if (results.length() < 1) {
            responseInfo.addProperty("code", 400);
            responseInfo.addProperty("message", "");
        } else {
            responseInfo.addProperty("code", 200);
            responseInfo.addProperty("message", "");
        }
        responseInfo.addProperty("total_rows", results.length());
        // data holds the rows serialized as a string, not a nested array, so callers must parse it
        // again. For example, one channel row gives total_rows 1 and data like
        // [{"_id":"1","name":...}].
        responseInfo.addProperty("data", results.toString());


        result.add("response", responseInfo);
        return result;
    }

    /**
     * Returns the number of rows deleted. A null where deletes every row in the type's table.
     */
    public static synchronized int deleteRows(Context context, int type, String where) throws Exception {
        int affectedRow;
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try {
            dbHelper.getWritableDatabase();
        } catch (SQLException openDbException) {
            dbHelper.close();
            throw openDbException;
        }
        // Each getWritableDatabase call returns the same open database, so begin, delete, mark
        // successful and end all act on one connection.
        dbHelper.getWritableDatabase().beginTransaction();
        affectedRow = dbHelper.getWritableDatabase().delete(getTableName(type), where, null);
        dbHelper.getWritableDatabase().setTransactionSuccessful();
        dbHelper.getWritableDatabase().endTransaction();
        dbHelper.close();
        return affectedRow;
    }

    /**
     * A null or empty array returns before any database is opened. If the emptiness check runs out
     * of memory, the error is logged and insertion goes ahead.
     */
    public static synchronized void insertRows(Context context, int type, JsonArray jsonArray, String date) throws Exception {
        try {
            if (jsonArray == null) {
                Logging.setLog(Log.VERBOSE, "", "data is null", null);
                return;
            }
            if (jsonArray.toString().equals("[]")) {
                Logging.setLog(Log.VERBOSE, "", "insert data empty", null);
                return;
            }
        } catch (OutOfMemoryError outofmemory) {
            Logging.setLog(Log.VERBOSE, "DatabasePersistentData", "insert data out of memory", null);
        }
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        try {
            // The database is opened up front so an open failure closes the helper and is rethrown
            // before any row is built.
            dbHelper.getWritableDatabase();
        } catch (SQLException sqle) {
            dbHelper.close();
            Logging.setLog(Logging.LOG_ERROR, "", "error sql insert", sqle);
            throw sqle;
        } catch (OutOfMemoryError outofmemory) {
            outofmemory.printStackTrace();
        }

        // Writes one row per array element. Each element must be a JSON object, or getAsJsonObject
        // throws.
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject jsonObj = jsonArray.get(i).getAsJsonObject();
            ContentValues contentValue = new ContentValues();

            ArrayList<String> column = getColumns(type);
            for (String str : column) {
                // A key that is missing or JSON null is stored as an empty string, never as SQL
                // NULL.
                String value = "";
                if (!str.equals("currency_prices")) {
                    if (str.equalsIgnoreCase("video")) {
                        if (jsonObj.has("video") && !jsonObj.get("video").isJsonNull()) {
                            value = jsonObj.get("video").getAsString();

                        }
                    } else if (str.equalsIgnoreCase("created")) {
                        if (jsonObj.has("created") && !jsonObj.get("created").isJsonNull()) {
                            value = jsonObj.get("created").getAsString();

                        }
                    } else if (str.equalsIgnoreCase("short_content")) {
                        // The short content column is filled from the "description" key.
                        if (jsonObj.has("description") && !jsonObj.get("description").isJsonNull()) {
                            value = jsonObj.get("description").getAsString();

                        }
                    } else if (str.equalsIgnoreCase("channel_id")) {
                        if (jsonObj.has("channel_id") && !jsonObj.get("channel_id").isJsonNull()) {
                            value = jsonObj.get("channel_id").getAsString();

                        }
                    } else if (str.equalsIgnoreCase("suptitle")) {
                        if (jsonObj.has("suptitle") && !jsonObj.get("suptitle").isJsonNull()) {
                            value = jsonObj.get("suptitle").getAsString().replace("'", "\'");
                        }
                    } else {
                        if (jsonObj.has(String.valueOf(str)) && !jsonObj.get(String.valueOf(str)).isJsonNull()) {
                            // Other columns read the key with the same name. Numbers and booleans
                            // are stored in their string form.
                            value = jsonObj.get(String.valueOf(str)).getAsString();
                        }
                    }
                }
                try {
                    // The key is wrapped in double quotes so that a reserved word such as "order",
                    // a type 5 column, is treated as an identifier in the generated INSERT.
                    contentValue.put("\"" + str + "\"", value.replace("'", "\'"));
                } catch (OutOfMemoryError outofmemory) {
                    outofmemory.printStackTrace();
                }
            }
            // Each row gets its own transaction. insert returns a row id or -1, and the loop moves
            // to the next element either way.
            dbHelper.getWritableDatabase().beginTransaction();
            dbHelper.getWritableDatabase().insert(getTableName(type), null, contentValue);
            dbHelper.getWritableDatabase().setTransactionSuccessful();
            dbHelper.getWritableDatabase().endTransaction();
        }
        // The helper is closed once, after all elements are written.
        dbHelper.close();
    }
}
