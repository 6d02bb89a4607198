/*
 * Defines the local SQLite schema and moves it forward through Android's SQLiteOpenHelper, which
 * compares the version stored in the database file with the one passed to the constructor and then
 * calls onCreate or onUpgrade. A fresh install runs a base script for five tables and then replays
 * every migration step, so new and upgraded installs reach the same tables. An existing install
 * replays only the steps after its stored version, one step per version number. Every step drops a
 * table and recreates it, so rows in a recreated table are discarded, not migrated. The
 * constructor's version number and the length of the migration list must move together.
 */
package com.belneza.kompas.official.components;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Callers get connections through the inherited getReadableDatabase or getWritableDatabase. When
 * the stored version differs from 35, that call runs onCreate or onUpgrade inside one transaction
 * together with recording the new version. A statement that throws therefore rolls back the whole
 * creation or upgrade and leaves the stored version as it was, and the next open retries from the
 * same point. The class keeps no rows and no cursors of its own. Its schema state is the two
 * static SQL lists, which every instance shares and which nothing here modifies.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/* Init */
	private SQLiteDatabase database;

	/**
	 * Version-1 base schema, run only by onCreate as a flat list that alternates DROP TABLE IF
	 * EXISTS and CREATE TABLE for five tables. No migration step redefines channels or
	 * news_detail_photos, so their definitions here are final. Later steps drop and rebuild news,
	 * news_child and news_details. Changing their columns here therefore has no lasting effect on
	 * a fresh database, and none at all on an upgraded one, which never runs this list. news here
	 * uses pubDate while news_child uses publish_date; the migration steps give news_child pubDate
	 * as well.
	 */
	private static final String[] createStatements = {
		// Table channel
		"DROP TABLE IF EXISTS \"channels\";",
		"CREATE TABLE \"channels\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		"\"name\" VARCHAR NOT NULL, " +
		"\"created\" DATETIME DEFAULT (CURRENT_TIMESTAMP));",

		// Table news
		"DROP TABLE IF EXISTS \"news\";",
		"CREATE TABLE \"news\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		"\"created\" DATE NOT NULL, " +
		"\"guid\" VARCHAR NOT NULL, " +
		"\"link\" VARCHAR NOT NULL, " +
		"\"pubDate\" DATE NOT NULL, " +
		"\"short_content\" VARCHAR NOT NULL, " +
		"\"thumb\" VARCHAR NOT NULL, " +
		"\"title\" VARCHAR NOT NULL, " +
		"\"video\" VARCHAR NOT NULL, " +
		"\"channel_id\" INTEGER NOT NULL, " +
		"\"kanal\" VARCHAR NOT NULL);",

		// Table news child
		"DROP TABLE IF EXISTS \"news_child\";",
		"CREATE TABLE \"news_child\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		"\"created\" DATE NOT NULL, " +
		"\"guid\" VARCHAR NOT NULL, " +
		"\"link\" VARCHAR NOT NULL, " +
		"\"publish_date\" DATE NOT NULL, " +
		"\"short_content\" VARCHAR NOT NULL, " +
		"\"thumb\" VARCHAR NOT NULL, " +
		"\"title\" VARCHAR NOT NULL, " +
		"\"video\" VARCHAR NOT NULL, " +
		"\"channel_id\" INTEGER NOT NULL, " +
		"\"kanal\" VARCHAR NOT NULL, " +
		"\"parent_guid\" VARCHAR NOT NULL);",

		// Table news details
		"DROP TABLE IF EXISTS \"news_details\";",
		"CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		"\"author\" VARCHAR NOT NULL, " +
		"\"caption\" VARCHAR NOT NULL, " +
		"\"content\" VARCHAR NOT NULL, " +
		"\"created\" DATE NOT NULL, " +
		"\"editor\" VARCHAR NOT NULL, " +
		"\"guid\" VARCHAR NOT NULL, " +
		"\"link\" VARCHAR NOT NULL, " +
		"\"picture\" VARCHAR NOT NULL, " +
		"\"publish_date\" DATE NOT NULL, " +
		"\"shorten_link\" VARCHAR NOT NULL, " +
		"\"title\" VARCHAR NOT NULL, " +
		"\"video\" VARCHAR NOT NULL);",

		// Table news detail photo
		"DROP TABLE IF EXISTS \"news_detail_photos\";",
		"CREATE TABLE \"news_detail_photos\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		"\"caption\" VARCHAR NOT NULL, " +
		"\"copyright\" VARCHAR NOT NULL, " +
		"\"order\" TINYINT DEFAULT(0), " +
		"\"picture\" VARCHAR NOT NULL, " +
		"\"thumb\" VARCHAR NOT NULL, " +
		"\"news_detail_id\" INTEGER NOT NULL);"
	};

	/**
	 * Ordered migration steps, one inner array per version bump. The entry at index k takes a
	 * database from version k+1 to k+2, so index 0 is 1 to 2 and index 33, the last of 34 entries,
	 * is 34 to 35, matching the constructor's 35. Each step is a DROP and CREATE pair, so a table
	 * ends with the shape of its latest entry; news_details is redefined eight times and ends with
	 * the allow_comment variant. To change the schema, append one entry and raise the version by
	 * one. Inserting or reordering entries changes which step each stored version runs.
	 */
	private static final String[][] upgradeStatements = {
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" DATE NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"comment_count\" INTEGER DEFAULT 1, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL);" }, 
		{ "DROP TABLE IF EXISTS \"news\";",
		  "CREATE TABLE \"news\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" }, 
		{ "DROP TABLE IF EXISTS \"news_child\";",
		  "CREATE TABLE \"news_child\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "\"parent_guid\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" }, 
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" VARCHAR NOT NULL, " +
		  "\"datetime\" VARCHAR NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"comment_count\" INTEGER DEFAULT 1, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL ," +
		  "\"published_by\" VARCHAR, " +
		  "\"slugline\" VARCHAR, " +
		  "\"kanal\" VARCHAR);" }, 
		{ "DROP TABLE IF EXISTS \"news_bookmark\";",
		  "CREATE TABLE \"news_bookmark\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"shorten_link\" VARCHAR," +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		{ "DROP TABLE IF EXISTS \"news_related\";",
		  "CREATE TABLE \"news_related\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"photo\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"description\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"parent_guid\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		{ "DROP TABLE IF EXISTS \"news\";",
		  "CREATE TABLE \"news\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		{ "DROP TABLE IF EXISTS \"news\";",
		  "CREATE TABLE \"news\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		{ "DROP TABLE IF EXISTS \"news\";",
		  "CREATE TABLE \"news\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "\"suptitle\" VARCHAR, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" }, 
		
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" VARCHAR NOT NULL, " +
		  "\"datetime\" VARCHAR NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"comment_count\" INTEGER DEFAULT 1, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL ," +
		  "\"published_by\" VARCHAR, " +
		  "\"slugline\" VARCHAR, " +
		  "\"kanal\" VARCHAR, " +
		  "\"suptitle\" VARCHAR);" }, 
		  
		{ "DROP TABLE IF EXISTS \"news_bookmark\";",
		  "CREATE TABLE \"news_bookmark\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"shorten_link\" VARCHAR," +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "\"suptitle\" VARCHAR, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_child\";",
		  "CREATE TABLE \"news_child\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"short_content\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"suptitle\" VARCHAR, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"channel_id\" INTEGER NOT NULL, " +
		  "\"kanal\" VARCHAR NOT NULL, " +
		  "\"parent_guid\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_kolom\";",
		  "CREATE TABLE \"news_kolom\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"path\" VARCHAR NOT NULL, " +
		  "\"xmlpath\" VARCHAR NOT NULL, " +
		  "\"siteno\" VARCHAR NOT NULL, " +
		  "\"suptitle\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"teaser\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"photo\" VARCHAR NOT NULL, " +
		  "\"pubDate\" VARCHAR NOT NULL, " +
		  "\"author_id\" VARCHAR NOT NULL, " +
		  "\"author_name\" VARCHAR NOT NULL, " +
		  "\"author_thumb\" VARCHAR NOT NULL, " +
		  "\"author_jobtitle\" VARCHAR NOT NULL, " +
		  "\"author_profile\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"xmlpath\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_recommended\";",
		  "CREATE TABLE \"news_recommended\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"path\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"parent_guid\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" VARCHAR NOT NULL, " +
		  "\"datetime\" VARCHAR NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"comment_count\" INTEGER DEFAULT 1, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL ," +
		  "\"published_by\" VARCHAR, " +
		  "\"slugline\" VARCHAR, " +
		  "\"kanal\" VARCHAR, " +
		  "\"suptitle\" VARCHAR, " +
		  "\"siteno\" VARCHAR, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_related_author_kolom\";",
		  "CREATE TABLE \"news_related_author_kolom\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author_id\" VARCHAR NOT NULL, " +
		  "\"author_name\" VARCHAR NOT NULL, " +
		  "\"author_jobtitle\" VARCHAR NOT NULL, " +
		  "\"author_profile\" VARCHAR NOT NULL, " +
		  "\"author_thumb\" VARCHAR NOT NULL, " +
		  "\"author_news_title\" VARCHAR NOT NULL, " +
		  "\"author_news_description\" VARCHAR NOT NULL, " +
		  "\"author_news_pubDate\" VARCHAR NOT NULL, " +
		  "\"author_news_urlpage\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"author_news_urlpage\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" VARCHAR NOT NULL, " +
		  "\"datetime\" VARCHAR NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"comment_count\" INTEGER DEFAULT 1, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL ," +
		  "\"published_by\" VARCHAR, " +
		  "\"slugline\" VARCHAR, " +
		  "\"kanal\" VARCHAR, " +
		  "\"suptitle\" VARCHAR, " +
		  "\"siteno\" VARCHAR, " +
		  "\"author_id\" VARCHAR, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" VARCHAR NOT NULL, " +
		  "\"datetime\" VARCHAR NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"comment_count\" INTEGER DEFAULT 1, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL ," +
		  "\"published_by\" VARCHAR, " +
		  "\"slugline\" VARCHAR, " +
		  "\"kanal\" VARCHAR, " +
		  "\"suptitle\" VARCHAR, " +
		  "\"siteno\" VARCHAR, " +
		  "\"author_id\" VARCHAR, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" VARCHAR NOT NULL, " +
		  "\"datetime\" VARCHAR NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL ," +
		  "\"published_by\" VARCHAR, " +
		  "\"slugline\" VARCHAR, " +
		  "\"kanal\" VARCHAR, " +
		  "\"suptitle\" VARCHAR, " +
		  "\"siteno\" VARCHAR, " +
		  "\"author_id\" VARCHAR, " +
		  "\"embed_social\" VARCHAR, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" }, 
		  
		{ "DROP TABLE IF EXISTS \"news_details\";",
		  "CREATE TABLE \"news_details\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author\" VARCHAR NOT NULL, " +
		  "\"caption\" VARCHAR NOT NULL, " +
		  "\"content\" VARCHAR NOT NULL, " +
		  "\"created\" DATE NOT NULL, " +
		  "\"editor\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"picture\" VARCHAR NOT NULL, " +
		  "\"publish_date\" VARCHAR NOT NULL, " +
		  "\"datetime\" VARCHAR NOT NULL, " +
		  "\"shorten_link\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"video\" VARCHAR NOT NULL, " +
		  "\"news_source\" VARCHAR NOT NULL, " +
		  "\"news_source_link\" VARCHAR NOT NULL ," +
		  "\"published_by\" VARCHAR, " +
		  "\"slugline\" VARCHAR, " +
		  "\"kanal\" VARCHAR, " +
		  "\"suptitle\" VARCHAR, " +
		  "\"siteno\" VARCHAR, " +
		  "\"author_id\" VARCHAR, " +
		  "\"allow_comment\" VARCHAR, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" }, 
		  
		{ "DROP TABLE IF EXISTS \"news_notification\";",
		  "CREATE TABLE \"news_notification\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"kanal\" VARCHAR,  " + 
		  "\"guid\" VARCHAR, " +
		  "\"uri\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"ads_notification\";",
		  "CREATE TABLE \"ads_notification\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"kanal\" VARCHAR,  " + 
		  "\"guid\" VARCHAR, " +
		  "\"uri\" VARCHAR NOT NULL, " +
		  "UNIQUE(\"uri\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"like_dislike_comments\";",
		  "CREATE TABLE \"like_dislike_comments\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"user_id\" VARCHAR,  " + 
		  "\"article_id\" VARCHAR, " +
		  "\"comment_id\" VARCHAR, " +
		  "\"save_date\" INTEGER);"  },
		  
		{ "DROP TABLE IF EXISTS \"like_dislike_comments\";",
		  "CREATE TABLE \"like_dislike_comments\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"user_id\" VARCHAR,  " + 
		  "\"article_id\" VARCHAR, " +
		  "\"comment_id\" VARCHAR, " +
		  "\"val\" INTEGER, " +
		  "\"save_date\" INTEGER);"  },
		  
		{ "DROP TABLE IF EXISTS \"like_dislike_comments\";",
		  "CREATE TABLE \"like_dislike_comments\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"user_id\" VARCHAR,  " + 
		  "\"article_id\" VARCHAR, " +
		  "\"comment_id\" VARCHAR, " +
		  "\"val\" INTEGER, " +
		  "\"save_date\" DATE DEFAULT (datetime('now','localtime')));"  },
		  
		{ "DROP TABLE IF EXISTS \"like_dislike_comments\";",
		  "CREATE TABLE \"like_dislike_comments\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"user_id\" VARCHAR,  " + 
		  "\"article_id\" VARCHAR, " +
		  "\"comment_id\" VARCHAR, " +
		  "\"val\" INTEGER, " +
		  "\"save_date\" INTEGER NOT NULL DEFAULT (strftime('%s','now')));"  },
		  
		{ "DROP TABLE IF EXISTS \"like_dislike_comments\";",
		  "CREATE TABLE \"like_dislike_comments\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"user_id\" VARCHAR,  " + 
		  "\"article_id\" VARCHAR, " +
		  "\"comment_id\" VARCHAR, " +
		  "\"val\" INTEGER, " +
		  "\"save_date\" INTEGER);"  },
		  
		{ "DROP TABLE IF EXISTS \"like_dislike_comments\";",
		  "CREATE TABLE \"like_dislike_comments\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"user_id\" VARCHAR,  " + 
		  "\"article_id\" VARCHAR, " +
		  "\"comment_id\" VARCHAR, " +
		  "\"val\" INTEGER, " +
		  "\"created\" DATE);"  },
		  
		{ "DROP TABLE IF EXISTS \"news_notification\";",
		  "CREATE TABLE \"news_notification\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"kanal\" VARCHAR,  " + 
		  "\"guid\" VARCHAR, " +
		  "\"uri\" VARCHAR NOT NULL, " +
		  "\"created\" DATE, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"ads_notification\";",
		  "CREATE TABLE \"ads_notification\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"type\" VARCHAR, " +
		  "\"kanal\" VARCHAR,  " + 
		  "\"guid\" VARCHAR, " +
		  "\"uri\" VARCHAR NOT NULL, " +
		  "\"created\" DATE, " +
		  "UNIQUE(\"uri\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_related_author_kolom\";",
		  "CREATE TABLE \"news_related_author_kolom\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"author_id\" VARCHAR NOT NULL, " +
		  "\"author_name\" VARCHAR NOT NULL, " +
		  "\"author_jobtitle\" VARCHAR NOT NULL, " +
		  "\"author_profile\" VARCHAR NOT NULL, " +
		  "\"author_thumb\" VARCHAR NOT NULL, " +
		  "\"author_news_title\" VARCHAR NOT NULL, " +
		  "\"author_news_description\" VARCHAR NOT NULL, " +
		  "\"author_news_pubDate\" VARCHAR NOT NULL, " +
		  "\"author_news_urlpage\" VARCHAR NOT NULL, " +
		  "\"created\" DATE, " +
		  "UNIQUE(\"author_news_urlpage\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_recommended\";",
		  "CREATE TABLE \"news_recommended\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"path\" VARCHAR NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"parent_guid\" VARCHAR NOT NULL, " +
		  "\"created\" DATE, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_kolom\";",
		  "CREATE TABLE \"news_kolom\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"path\" VARCHAR NOT NULL, " +
		  "\"xmlpath\" VARCHAR NOT NULL, " +
		  "\"siteno\" VARCHAR NOT NULL, " +
		  "\"suptitle\" VARCHAR NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"teaser\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"photo\" VARCHAR NOT NULL, " +
		  "\"pubDate\" VARCHAR NOT NULL, " +
		  "\"author_id\" VARCHAR NOT NULL, " +
		  "\"author_name\" VARCHAR NOT NULL, " +
		  "\"author_thumb\" VARCHAR NOT NULL, " +
		  "\"author_jobtitle\" VARCHAR NOT NULL, " +
		  "\"author_profile\" VARCHAR NOT NULL, " +
		  "\"created\" DATE, " +
		  "UNIQUE(\"xmlpath\") ON CONFLICT REPLACE);" },
		  
		{ "DROP TABLE IF EXISTS \"news_related\";",
		  "CREATE TABLE \"news_related\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
		  "\"title\" VARCHAR NOT NULL, " +
		  "\"link\" VARCHAR NOT NULL, " +
		  "\"photo\" VARCHAR NOT NULL, " +
		  "\"thumb\" VARCHAR NOT NULL, " +
		  "\"description\" VARCHAR NOT NULL, " +
		  "\"pubDate\" DATE NOT NULL, " +
		  "\"guid\" VARCHAR NOT NULL, " +
		  "\"parent_guid\" VARCHAR NOT NULL, " +
		  "\"created\" DATE, " +
		  "UNIQUE(\"guid\") ON CONFLICT REPLACE);" }
	};



	/* Constructor */
	public DatabaseHelper(Context context) {
		// Opens newsreader.db with the default cursor factory (null) at schema version 35. The
		// version must equal upgradeStatements.length + 1, here 34 + 1. A larger number makes
		// onUpgrade index past the end of the list and throw. A smaller one leaves the newest
		// steps unapplied on upgrade while onCreate still applies them all, so fresh and upgraded
		// installs diverge. A number below what a device already stored sends the framework to
		// onDowngrade, which is not overridden here and whose inherited default throws.
		super(context, "newsreader.db", null, 35);
	}

	/**
	 * Reached only when the file has no stored version yet, which the framework reports as version
	 * 0 and treats as a new database. Running the base list and then the whole migration list
	 * keeps this path equal to an install that started at version 1 and was upgraded each time.
	 * After it returns the framework stores version 35, so a later open finds matching versions
	 * and calls neither callback.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		// Executes the ten base strings in array order, each DROP directly before the CREATE of
		// the same table, producing the five version-1 tables; on an empty file the DROPs find
		// nothing. channels and news_detail_photos come only from this loop, because no migration
		// step touches them. The other three tables built here are replaced by the loop below.
		for (int i = 0; i < createStatements.length; i++)
			database.execSQL(createStatements[i]);

		// Replays all 34 migration steps in index order, the same sequence onUpgrade runs for a
		// device at version 1, so each schema change is written once and serves both paths. Later
		// steps overwrite earlier ones for the same table; the six like_dislike_comments rebuilds
		// end with the one holding a created DATE column. Many tables declare UNIQUE on guid, uri,
		// xmlpath or author_news_urlpage with ON CONFLICT REPLACE. An insert repeating such a key
		// deletes the existing row and stores the new one instead of failing.
		for (int i = 0; i < upgradeStatements.length; i++)
			for (String s : upgradeStatements[i])
				database.execSQL(s);
	}

	/**
	 * Reached when the stored version is below 35. oldVersion is at least 1 here because a file at
	 * version 0 goes to onCreate instead, which keeps the index n-1 below from going negative, and
	 * newVersion is the constructor's 35. Only the steps between the two versions run. No rows are
	 * copied from a dropped table to its replacement, so any table a step touches is empty after
	 * the upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		/* Upgrade mulai dari versi yang ada */
		int n = oldVersion;
		// Runs entry n-1 and then increments n, so a stored version v selects index v-1. Trace for
		// oldVersion 33 and newVersion 35: n=33 runs index 32, which gives news_recommended a
		// created column; n=34 runs index 33, which does the same for news_related; n=35 ends the
		// loop. A device many versions behind runs every intermediate step in order, even steps
		// that a later one redefines again, such as the repeated news_details rebuilds.
		while (n < newVersion)
			for (String s : upgradeStatements[n++ - 1])
				database.execSQL(s);
	}

	/**
	 * Declared synchronized like the inherited close, so on this helper it takes the same lock as
	 * the framework's open paths and cannot interleave with another thread opening the database. A
	 * database object obtained from this helper is closed once this returns and must not be used
	 * afterwards.
	 */
	@Override
	public synchronized void close() {
		// Closes the connection held in the field only when one has been stored there; while the
		// field is null, this method does nothing beyond the inherited close. The field is handled
		// first, then the helper's own connection.
		if (database != null)
			database.close();
		// Delegates to the framework, which closes the database the helper itself opened. A later
		// getReadableDatabase or getWritableDatabase reopens the file without running onCreate or
		// onUpgrade again, since the stored version is already 35.
		super.close();
	}
	
}
