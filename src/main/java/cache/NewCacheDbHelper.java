/*
 * Creates the schema of a second database file, mf_cache_new.db, with three tables and one index
 * in one transaction, as CacheDbHelper does. Compared with that schema, pathinfo.pathid holds
 * text, query_desc stores per-language text under a desc_id, and pkg is keyed by package name with
 * a version string. onUpgrade is again empty.
 */
package cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewCacheDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "mf_cache_new.db";
	private static final int DB_VERSION = 1;

	public NewCacheDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.beginTransaction();
		StringBuffer bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS pathinfo(\n");
		bufSql.append("	_id     integer primary key autoincrement,\n");
		bufSql.append("	pathtype	integer	default(0),\n");
		bufSql.append("	pathid	text,\n");
		bufSql.append("	path	text,\n");
		bufSql.append("	cleantype	integer default(0),\n");
		bufSql.append("	cleanlevel	integer default (0),\n");
		bufSql.append("	pkgid	integer,\n");
		bufSql.append("	cleanadv	integer default (0),\n");
		bufSql.append("	cleanpro	integer default (0),\n");
		bufSql.append("	langdesc	text\n");
		bufSql.append("	)");
		
		db.execSQL(bufSql.toString());
		
		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS query_desc(\n");
		bufSql.append("	_id	integer primary key autoincrement,\n");
		// Nothing makes desc_id unique, so one desc_id can carry several rows, for example one per
		// desc_lang.
		bufSql.append("	desc_id	text,\n");
		bufSql.append("	desc_lang	text,\n");
		bufSql.append("	desc_text	text,\n");
		bufSql.append("	CONSTRAINT uniid UNIQUE(_id)\n");
		bufSql.append("	)");
		db.execSQL(bufSql.toString());
		

		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS pkg(\n");
		
		bufSql.append("	_id	integer primary key autoincrement,\n");
		bufSql.append("	pkg_name	text,\n");
		bufSql.append("	pkg_version	text,\n");
		// Each package name appears at most once; a second insert for the same name fails unless a
		// conflict clause replaces the row.
		bufSql.append("	CONSTRAINT unipkgname UNIQUE(pkg_name)\n");
		bufSql.append("	)");
		db.execSQL(bufSql.toString());
	
		
		db.execSQL("CREATE INDEX IF NOT EXISTS pkgidindex ON pathinfo(pkgid)");
		
		db.setTransactionSuccessful();
		db.endTransaction();

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No migrations are performed.
	}

}
