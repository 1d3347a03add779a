/*
 * Room's concrete form of the database. createOpenHelper builds a RoomOpenHelper delegate for
 * schema version 2 that creates, drops and checks the table and passes open and create events to
 * registered callbacks. The helper factory from the configuration wraps that delegate.
 * createInvalidationTracker watches one table. clearAllTables deletes every row in one
 * transaction, and recycleDao hands out a single PageDaoImpl.
 */
package trade.cleanup.matrices.photocleaning.recycle.db.image;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;

import app.common.StringDecoder;
import app.storage.db.page.PageDaoImpl;
import app.storage.db.page.RecycleDao;

public final class ImageRecycleDatabase_Impl extends ImageRecycleDatabase {

    /**
     * volatile so that the unlocked read in recycleDao sees a fully built DAO that another thread
     * published.
     */
    public volatile RecycleDao recycleDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the stored version with 2 and picks one path: createAllTables
        // for a new file, or the registered migrations for an older one. The two trailing strings
        // are identity hashes that are stored and compared on open to detect a changed schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs only when the database file is first created. The three statements run in
                // this order.
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Room calls this for destructive recreation when no migration path fits.
                _db.execSQL(StringDecoder.decode(""));
            }

            // Notifies the registered callbacks that the database was created.
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (ImageRecycleDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ImageRecycleDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ImageRecycleDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database, sets up invalidation tracking and notifies the registered callbacks.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker starts, so the tracker and the
                // callbacks below work on the opened handle.
                ImageRecycleDatabase_Impl.this.mDatabase = _db;
                ImageRecycleDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ImageRecycleDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ImageRecycleDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ImageRecycleDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before migrating so that migration SQL does not
                // fire them.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            // Compares the expected table layout with the one read from the database.
            @Override
            public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Ten columns are expected. Each Column takes a name, a type, a not-null flag and
                // a primary-key position (0 means not part of the key).
                final HashMap<String, TableInfo.Column> _columnsImageRecycle = new HashMap<String, TableInfo.Column>(10);
                // Position 1 makes this the table's only primary-key column. It and the three
                // other entries with true are the not-null columns.
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                // No foreign keys or indices are expected. An extra index in the file would make
                // the equals check below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageRecycle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageRecycle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageRecycle = new TableInfo(StringDecoder.decode(""), _columnsImageRecycle, _foreignKeysImageRecycle, _indicesImageRecycle);
                final TableInfo _existingImageRecycle = TableInfo.read(_db, StringDecoder.decode(""));
                // A layout mismatch throws and aborts the open instead of letting DAOs run against
                // the wrong columns. The message contains both layouts.
                if (!_infoImageRecycle.equals(_existingImageRecycle)) {
                    throw new IllegalStateException(StringDecoder.decode("")
                            + _infoImageRecycle + StringDecoder.decode("")
                            + _existingImageRecycle);
                }
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // The SQLite helper gets the configured file name and _openCallback, so open, create and
        // upgrade events reach the delegate above.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    }


    // Empties every table of the database (Room's own bookkeeping tables aside).
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        java.util.ArrayList<String> _tables = new java.util.ArrayList<>();
        // Table names are collected before the transaction starts, so the deletes do not run while
        // this cursor is open.
        try (android.database.Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")) {
            while (_cursor.moveToNext()) {
                _tables.add(_cursor.getString(0));
            }
        }
        try {
            super.beginTransaction();
            for (String _table : _tables) {
                // Doubling backticks keeps odd names quoted. For example, a table named a`b
                // becomes `a``b`.
                _db.execSQL("DELETE FROM `" + _table.replace("`", "``") + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete fails. Without setTransactionSuccessful the deletes roll back.
            super.endTransaction();
            // The checkpoint flushes the write-ahead log. VACUUM cannot run inside a transaction,
            // so it is skipped when a caller's outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Lazily creates the DAO once per database instance.
    @Override
    public RecycleDao recycleDao() {
        // This fast path skips locking once the DAO exists. The lock and the second check only
        // matter for the first concurrent callers.
        if (recycleDao != null) {
            return recycleDao;
        } else {
            synchronized(this) {
                if(recycleDao == null) {
                    recycleDao = new PageDaoImpl(this);
                }
                return recycleDao;
            }
        }
    }
}
