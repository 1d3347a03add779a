/*
 * Stores PageRecord objects in a RoomDatabase and reads them back. insert and delete hand their
 * records to Room entity adapters and run inside one transaction per call. The two query methods
 * bind their arguments to a pooled RoomSQLiteQuery and copy each cursor row into a new PageRecord.
 * deleteByGroup reuses one shared prepared statement. Every statement, transaction and cursor goes
 * through the single __db field. Every method first calls Room's guard against running from a
 * suspending transaction's coroutine context.
 */
package app.storage.db.page;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.common.StringDecoder;

@SuppressWarnings({"all"})
public final class PageDaoImpl implements RecycleDao {

    // Database that owns the connection; all adapters, shared statements, cursors and transactions
    // in this class are opened against it.
    public final RoomDatabase __db;

    // Binds all ten PageRecord fields, positions 1 to 10, which must line up with the placeholders
    // of the text its createQuery returns; Room prepares the statement once per insert call and
    // reuses it for each entity.
    public final EntityInsertionAdapter<PageRecord> __insertionAdapterOfPageRecord;

    // Binds only the title, so a record passed to delete is matched by that one value and its
    // other fields play no part.
    public final EntityDeletionOrUpdateAdapter<PageRecord> __deletionAdapterOfPageRecord;

    // Statement behind deleteByGroup; SharedSQLiteStatement hands out its cached compiled
    // statement when no other caller holds it, and a fresh one otherwise.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByTitle;

    // Builds the three statement helpers up front; none of them compiles SQL here, because each
    // compiles only when first acquired.
    public PageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageRecord = new EntityInsertionAdapter<PageRecord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PageRecord value) {
                // Each nullable String is bound with bindNull when absent, so a null field is
                // stored as SQL NULL rather than passed to bindString; the same pattern repeats
                // for every String field below.
                if (value.title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.title);
                }
                if (value.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.path);
                }
                if (value.uri == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.uri);
                }
                if (value.source == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.source);
                }
                if (value.hash == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.hash);
                }
                // Primitive fields cannot be null, so createdAt and size are bound directly as
                // longs.
                statement.bindLong(6, value.createdAt);
                statement.bindLong(7, value.size);
                if (value.mimeType == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.mimeType);
                }
                // type is an int widened to long here; queries read it back with getInt.
                statement.bindLong(9, value.type);
                if (value.content == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.content);
                }
            }

            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }
        };
        // Used by delete through handleMultiple, which binds and executes the statement once for
        // each record given.
        this.__deletionAdapterOfPageRecord = new EntityDeletionOrUpdateAdapter<PageRecord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PageRecord value) {
                if (value.title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.title);
                }
            }

            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }
        };
        // Its single placeholder receives the title passed to deleteByGroup.
        this.__preparedStmtOfDeleteByTitle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String __query = StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
    }

    // Deletes the given records in one transaction: if any statement throws, none of the deletes
    // commit; an empty array commits an empty transaction.
    @Override
    public void delete(PageRecord... entities) {
        // Throws when called from a coroutine context inherited from a suspending transaction,
        // where this blocking call would run outside that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPageRecord.handleMultiple(entities);
            // Marking success before endTransaction is what makes it commit; if a statement
            // throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception, so the transaction opened above is closed in both
            // cases.
            __db.endTransaction();
        }
    }

    // Inserts all given records under the same all-or-nothing transaction rule as delete.
    @Override
    public void insert(PageRecord... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPageRecord.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns one new PageRecord per row, in cursor order; when nothing matches the result is an
    // empty list, not null.
    @Override
    public List<PageRecord> queryBefore(int type, long time) {
        final String _sql = StringDecoder.decode("");
        // Takes a pooled query object sized for two arguments; it must be released afterwards,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // time fills placeholder 1 and type fills placeholder 2, the reverse of the parameter
        // order, so swapping these bindings would compare each value against the wrong column.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, so rows are read from the live
        // cursor until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are resolved by name once before the loop; getColumnIndexOrThrow
            // throws if an expected column is absent, so a schema mismatch fails here instead of
            // reading wrong columns.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Capacity is set to the row count, so the list does not grow while rows are added.
            final List<PageRecord> _result = new ArrayList<PageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PageRecord _item;
                _item = new PageRecord();
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.path = _cursor.getString(_cursorIndexOfPath);
                _item.uri = _cursor.getString(_cursorIndexOfUri);
                _item.source = _cursor.getString(_cursorIndexOfSource);
                _item.hash = _cursor.getString(_cursorIndexOfHash);
                _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanups run even when a column lookup or read throws, so the cursor is closed
            // and the pooled query goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    // Same row mapping as queryBefore, with a single title argument that is bound as SQL NULL when
    // null.
    @Override
    public List<PageRecord> queryByGroup(String title) {
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<PageRecord> _result = new ArrayList<PageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PageRecord _item;
                _item = new PageRecord();
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.path = _cursor.getString(_cursorIndexOfPath);
                _item.uri = _cursor.getString(_cursorIndexOfUri);
                _item.source = _cursor.getString(_cursorIndexOfSource);
                _item.hash = _cursor.getString(_cursorIndexOfHash);
                _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the shared delete statement for one title inside a transaction; the statement is bound
    // before the transaction begins and handed back only after it ends.
    @Override
    public void deleteByGroup(String title) {
        __db.assertNotSuspendingTransaction();
        // Must be paired with the release in the finally block; otherwise the cached statement
        // stays held and every later call compiles a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTitle.acquire();
        int _argIndex = 1;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        __db.beginTransaction();
        try {
            // The changed-row count returned here is dropped, so callers cannot tell whether any
            // row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, whether or not the delete succeeded, so the next
            // caller can reuse the cached statement.
            __preparedStmtOfDeleteByTitle.release(_stmt);
        }
    }
}
