/*
 * Keeps the table name and column names as static constants, resolved through a string decoder
 * when the class loads, and offers helpers to create and drop that table on a given database.
 * migrateFromLegacy finds an older database file by a decoded name, copies every row of the same
 * table into the target database, and then deletes every database file whose name starts with that
 * old name. Rows are read and written under the same column constants, so both schemas must share
 * the table and column names, and the target must already hold the table.
 */
package app.account.cache.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

import app.env.probe.device.StringDecoder2;
import app.experiment.CodeMatcher;
import app.internal.IoUtils;
import app.common.StringDecoder;

public class CrashLogManager {

    /**
     * Used for the query on the legacy database and for the insert into the target, so one name
     * serves both schemas.
     */
    public static final String TABLE_NAME = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Each column constant is read by name from the legacy cursor and written back under the same
     * name in the target.
     */
    public static final String COLUMN_1 = StringDecoder.decode("");
    public static final String COLUMN_2 = StringDecoder.decode("");
    public static final String COLUMN_3 = StringDecoder.decode("");
    public static final String COLUMN_4 = StringDecoder.decode("");
    public static final String COLUMN_5 = StringDecoder.decode("");
    public static final String COLUMN_6 = StringDecoder.decode("");
    public static final String COLUMN_7 = StringDecoder.decode("");
    public static final String COLUMN_8 = StringDecoder.decode("");
    public static final String COLUMN_9 = StringDecoder.decode("");
    public static final String COLUMN_10 = StringDecoder.decode("");
    public static final String COLUMN_11 = StringDecoder.decode("");
    public static final String COLUMN_12 = StringDecoder.decode("");
    public static final String COLUMN_13 = StringDecoder.decode("");
    public static final String COLUMN_14 = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Does nothing when db is null or closed; otherwise it runs one decoded statement.
     */
    public static void createTable(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.execSQL(StringDecoder.decode(""));
        }
    }

    public static void migrateFromLegacy(Context context, SQLiteDatabase targetDb) {
        if (context == null || targetDb == null || !targetDb.isOpen()) {
            return;
        }
        // This name is used both to locate the legacy file through getDatabasePath and as the
        // prefix for deleting files afterwards.
        String oldTableName = StringDecoder2.decode(new byte[]{});
        // When the legacy name equals this second decoded value, no migration runs.
        if (TextUtils.equals(StringDecoder.decode(""), oldTableName)) {
            return;
        }
        String oldDbPath = null;
        // An exception from getDatabasePath is swallowed, leaving oldDbPath null so the isEmpty
        // check below ends the method.
        try {
            File dbFile = context.getDatabasePath(oldTableName);
            if (dbFile == null || !dbFile.exists()) {
                return;
            }
            oldDbPath = dbFile.getAbsolutePath();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(oldDbPath)) {
            return;
        }

        Cursor cursor = null;
        try {
            // The legacy file is only read, so it is opened read-only.
            SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(oldDbPath, null, SQLiteDatabase.OPEN_READONLY, null);
            cursor = oldDb.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    // Columns 1, 7 and 9 are read as int, 13 as long and the rest as strings, so
                    // changing a column's type in the schema means changing its getter here.
                    values.put(COLUMN_2, cursor.getString(cursor.getColumnIndex(COLUMN_2)));
                    values.put(COLUMN_3, cursor.getString(cursor.getColumnIndex(COLUMN_3)));
                    values.put(COLUMN_1, cursor.getInt(cursor.getColumnIndex(COLUMN_1)));
                    values.put(COLUMN_4, cursor.getString(cursor.getColumnIndex(COLUMN_4)));
                    values.put(COLUMN_5, cursor.getString(cursor.getColumnIndex(COLUMN_5)));
                    values.put(COLUMN_6, cursor.getString(cursor.getColumnIndex(COLUMN_6)));
                    values.put(COLUMN_10, cursor.getString(cursor.getColumnIndex(COLUMN_10)));
                    values.put(COLUMN_7, cursor.getInt(cursor.getColumnIndex(COLUMN_7)));
                    values.put(COLUMN_9, cursor.getInt(cursor.getColumnIndex(COLUMN_9)));
                    values.put(COLUMN_8, cursor.getString(cursor.getColumnIndex(COLUMN_8)));
                    values.put(COLUMN_12, cursor.getString(cursor.getColumnIndex(COLUMN_12)));
                    values.put(COLUMN_13, cursor.getLong(cursor.getColumnIndex(COLUMN_13)));
                    values.put(COLUMN_14, cursor.getString(cursor.getColumnIndex(COLUMN_14)));
                    values.put(COLUMN_11, cursor.getString(cursor.getColumnIndex(COLUMN_11)));
                    // With CONFLICT_REPLACE, a copied row whose key matches an existing target row
                    // replaces it, so a repeated migration does not stop on duplicate keys.
                    targetDb.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                } while (cursor.moveToNext());
            }
            if (oldDb != null && oldDb.isOpen()) {
                oldDb.close();
            }
            // the legacy database files are removed only after a successful copy
            String[] databases = context.databaseList();
            for (String name : databases) {
                // A prefix match also removes SQLite's companion files, such as the journal, that
                // are named after the main file.
                if (name.startsWith(oldTableName)) {
                    IoUtils.deleteQuietly(context.getDatabasePath(name));
                }
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed here whether the copy succeeded or threw.
            CodeMatcher.closeQuietly(cursor);
        }
    }

    /**
     * Unlike createTable, there is no null or open check here, so the caller must pass an open
     * database.
     */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
    }
}
