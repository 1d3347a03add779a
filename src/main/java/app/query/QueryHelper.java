package app.query;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Read-only SQL over a rule database file (the asset rule databases AssetDbLocator extracts). */
public final class QueryHelper {
    private SQLiteDatabase db;

    public QueryHelper(Context context, String dbPath) {
        try {
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            db = null;
        }
    }

    /** Null when the database could not be opened. */
    public Cursor query(String sql, String[] args) {
        return db == null ? null : db.rawQuery(sql, args);
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
