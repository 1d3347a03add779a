/*
 * Holds an SQLite database handle for subclasses and offers two helpers that swallow failures: one
 * closes a cursor, the other ends an open transaction.
 */
package app.experiment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.internal.IoUtils;

public abstract class CodeMatcher {
    public final SQLiteDatabase db;

    public CodeMatcher(SQLiteDatabase db) {
        this.db = db;
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        // On API 16 and above the close goes through IoUtils; on older releases the cursor is
        // closed directly and any exception is dropped.
        if (Build.VERSION.SDK_INT >= 16) {
            IoUtils.closeQuietly(cursor);
        } else {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }

    }

    public final void endTransactionSafely() {
        try {
            if (db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Exception e) {
        }
    }
}
