/*
 * Creates the schema of the mf_cache.db SQLite database: seven tables and one index, all built
 * inside one transaction in onCreate. SQLiteOpenHelper calls onCreate only when the database does
 * not yet exist, and onUpgrade does nothing. Raising DB_VERSION would therefore leave existing
 * databases on the old schema.
 */
package cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "mf_cache.db";
	private static final int DB_VERSION = 1;

	public CacheDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Grouping the statements lets SQLite commit every table together once
		// setTransactionSuccessful precedes endTransaction.
		db.beginTransaction();
		StringBuffer bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS pathinfo(\n");
		bufSql.append("	_id     integer primary key autoincrement,\n");
		bufSql.append("	pathtype	integer	default(0),\n");
		bufSql.append("	pathid	integer default(0),\n");
		bufSql.append("	path	text,\n");
		bufSql.append("	cleantype	integer default(0),\n");
		bufSql.append("	cleanlevel	integer default (0),\n");
		bufSql.append("	pkgid	integer,\n");
		bufSql.append("	cleanadv	integer default (0),\n");
		bufSql.append("	cleanpro	integer default (0),\n");
		bufSql.append("	langdesc	text\n");
		bufSql.append("	)");
		
		db.execSQL(bufSql.toString());
		
		
		
		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS query_abbrev(\n");
		
		bufSql.append("	_id	integer primary key autoincrement,\n");
		bufSql.append("	abbrev	text,\n");
		// Duplicate abbreviations are rejected, so inserts must handle the constraint failure or
		// use a conflict clause.
		bufSql.append("	CONSTRAINT uniabbrev UNIQUE(abbrev)\n");
		bufSql.append("	)");
		db.execSQL(bufSql.toString());
		
		
		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS abbrev_temp(\n");
		
		// This table has no _id column; rows are told apart only by the unique _abbrev text.
		bufSql.append("	_abbrev	text,\n");
		bufSql.append("	CONSTRAINT uniabbrev UNIQUE(_abbrev)\n");
		bufSql.append("	)");
		db.execSQL(bufSql.toString());
		
		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS query_desc(\n");
		
		bufSql.append("	_id	integer primary key autoincrement,\n");
		// The desc column is quoted because DESC is an SQL keyword.
		bufSql.append("	 `desc`	text,\n");
		bufSql.append("	CONSTRAINT unidesc UNIQUE(`desc`)\n");
		bufSql.append("	)");
		db.execSQL(bufSql.toString());
		
		
		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS pkg(\n");
		
		bufSql.append("	_id	integer primary key autoincrement,\n");
		bufSql.append("	pkg_id	integer,\n");
		bufSql.append("	ut	integer,\n");
		bufSql.append("	stat integer,\n");
		bufSql.append("	CONSTRAINT unipkgid UNIQUE(pkg_id)\n");
		bufSql.append("	)");
		db.execSQL(bufSql.toString());
		
		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS deep_cache(\n");
		
		bufSql.append("	rule text not null,\n");
		bufSql.append("	_id	integer primary key autoincrement,\n");
		bufSql.append("	rt text not null,\n");
		bufSql.append("	pt integer,\n");
		// Uniqueness covers the (rule, rt, pt) triple, so one rule can appear once for each
		// distinct rt and pt pair.
		bufSql.append("	ct integer,size integer,CONSTRAINT unirule UNIQUE(rule,rt,pt)\n");
		bufSql.append("	)");
		db.execSQL(bufSql.toString());
		
		bufSql = new StringBuffer("CREATE TABLE IF NOT EXISTS deep_cache_paths(\n");
		
		bufSql.append("	tid integer,\n");
		bufSql.append("	path text\n");
		bufSql.append("	)");
		
		db.execSQL(bufSql.toString());
		
		// Indexes pathinfo by pkgid to speed lookups of all the paths that belong to one package
		// id.
		db.execSQL("CREATE INDEX IF NOT EXISTS pkgidindex ON pathinfo(pkgid)");
		
		db.setTransactionSuccessful();
		db.endTransaction();

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No migrations are performed.
	}

}
