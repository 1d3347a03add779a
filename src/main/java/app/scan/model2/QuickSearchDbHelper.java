/*
 * Opens the local SQLite file used by the quick searcher at schema version 2. On creation it
 * builds two indexer tables with the same columns, a table of unique root values, and an index on
 * the file table's type column.
 */
package app.scan.model2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuickSearchDbHelper extends SQLiteOpenHelper {

    public QuickSearchDbHelper(Context context) {
        // A null CursorFactory makes Android use its default cursors. The version number 2 decides
        // whether onUpgrade runs on an existing file.
        super(context, "ce_quicksearcher", (SQLiteDatabase.CursorFactory) null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.beginTransaction();
        database.execSQL("CREATE TABLE IF NOT EXISTS file_indexer(\n\t_id integer primary key autoincrement,\n\t path text not null,\n\trd integer not null,\n\tis_file integer,\n\ttype integer,\n\tst integer default -1,\n\tut integer default -1,\n\tlevel integer default 0,\n\tct integer default -1,\n\turi_path text\n\t)");
        // Same columns and defaults as file_indexer, but kept as a separate table with no type
        // index.
        database.execSQL("CREATE TABLE IF NOT EXISTS dup_indexer(\n\t_id integer primary key autoincrement,\n\t path text not null,\n\trd integer not null,\n\tis_file integer,\n\ttype integer,\n\tst integer default -1,\n\tut integer default -1,\n\tlevel integer default 0,\n\tct integer default -1,\n\turi_path text\n\t)");
        // The UNIQUE constraint makes a second insert of an rd value that is already stored fail
        // under the default conflict handling.
        database.execSQL("CREATE TABLE IF NOT EXISTS root_indexer(\n\t_id integer primary key autoincrement,\n\trd text not null,\n\tCONSTRAINT uniroot UNIQUE(rd)\n\t)");
        database.execSQL("CREATE INDEX IF NOT EXISTS typeindex ON file_indexer(type)");
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Because every statement uses IF NOT EXISTS, an upgrade only adds missing tables or the
        // index. Tables that already exist keep their current columns.
        onCreate(database);
    }
}
