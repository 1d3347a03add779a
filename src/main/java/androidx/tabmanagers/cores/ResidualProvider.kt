/*
 * Exposes a writable SQLite database built by ResidualDbHelper through six content URIs under an
 * authority taken from ScanModule, with each URI mapped to one table. Every operation first calls
 * the synchronized openDatabase, which caches one shared handle in the database field, then
 * resolves the table with tableName. Insert, update, delete and bulkInsert run inside a
 * transaction that endTransaction rolls back unless setTransactionSuccessful was reached. Query
 * and bulkInsert turn exceptions into a null cursor or -1, while update and delete let them
 * propagate after rollback.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.text.TextUtils
import app.callback2.ScanModule
import app.scan.residual.ResidualDbHelper

class ResidualProvider : ContentProvider() {

    /**
     * Built on first access, so the authority is read from ScanModule when the first URI is
     * matched, not when the provider is constructed; codes 200 to 205 are the keys tableName turns
     * back into table names.
     */
    val uriMatcher = lazy {
        val authority: String = ScanModule.getShare().getResidualAuthority()
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        matcher.addURI(authority, "pathquery", 200)
        matcher.addURI(authority, "regpathquery", 201)
        matcher.addURI(authority, "suffixquery", 202)
        matcher.addURI(authority, "langname", 203)
        matcher.addURI(authority, "langalert", 204)
        matcher.addURI(authority, "path_query_tmp", 205)
        matcher
    }

    /**
     * One handle shared by all operations: openDatabase sets it once and reuses it afterwards.
     */
    var database: SQLiteDatabase? = null

    /**
     * Reports success without touching the database; opening waits until the first operation.
     */
    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        val db = openDatabase()

        return try {
            // An unmatched URI makes tableName throw IllegalArgumentException, and a null handle
            // fails checkNotNull; the catch turns both into a null cursor.
            val table = tableName(uri)
            checkNotNull(db)
            db.query(
                table,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val database = openDatabase() ?: return null
        val name = tableName(uri)

        // Stays 0 if the insert throws, so the returned URI then ends in /0; a row skipped by
        // CONFLICT_IGNORE gives -1 from insertWithOnConflict, which is appended as is.
        var insertedId: Long = 0
        database.beginTransaction()

        try {
            insertedId = database.insertWithOnConflict(
                name,
                null,
                values,
                SQLiteDatabase.CONFLICT_IGNORE
            )
            database.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            // If the insert threw, setTransactionSuccessful was skipped, so this ends the
            // transaction with a rollback.
            database.endTransaction()
        }

        return ContentUris.withAppendedId(uri, insertedId)
    }

    // Maps a matched content URI to its table name.
    fun tableName(uri: Uri): String {
        // Reading value builds the matcher on the first call; any code outside 200 to 205 falls to
        // the exception branch.
        return when (uriMatcher.value!!.match(uri)) {
            200 -> "pathquery"
            201 -> "regpathquery"
            202 -> "suffixquery"
            203 -> "langname"
            204 -> "langalert"
            205 -> "path_query_tmp"
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // Unlike query, errors here are not caught: the finally block rolls back and the exception
        // reaches the caller, so the notification below is skipped.
        val database = openDatabase() ?: return 0
        val tableName = tableName(uri)

        var affectedRows = 0
        database.beginTransaction()

        try {
            affectedRows = database.update(tableName, values, selection, selectionArgs)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // This is the only operation that notifies observers of the URI; insert, delete and
        // bulkInsert change rows without a notification.
        context!!.contentResolver.notifyChange(uri, null)
        return affectedRows
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val database = openDatabase() ?: return 0
        val table = tableName(uri)

        var deletedRows = 0
        database.beginTransaction()

        try {
            // Returns the number of rows matched by the selection; a null selection deletes every
            // row of the table.
            deletedRows = database.delete(table, selection, selectionArgs)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        return deletedRows
    }

    override fun bulkInsert(uri: Uri, values: Array<out ContentValues>): Int {
        val database = openDatabase() ?: return 0
        // The raw match code is kept because the allowed-table check below compares codes, not
        // names.
        val matchedId = uriMatcher.value!!.match(uri)
        val table = tableName(uri)

        if (TextUtils.isEmpty(table)) return -1
        // An empty array returns 0 before any transaction is opened.
        if (values.isEmpty()) return 0

        // Bulk inserts are only accepted for these tables.
        if (
            matchedId != 200 &&
            matchedId != 203 &&
            matchedId != 205
        ) {
            return -1
        }

        // One transaction covers the whole batch: if any row fails, setTransactionSuccessful is
        // skipped and every row is rolled back, so with three values where the second fails
        // nothing is written and -1 is returned.
        database.beginTransaction()

        return try {
            values.forEach { item ->
                val rowId = database.insertWithOnConflict(
                    table,
                    null,
                    item,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                // CONFLICT_REPLACE overwrites a row with a clashing key instead of failing; a row
                // id of 0 or less still counts as a failure and aborts the batch.
                if (rowId <= 0L) throw SQLException("Failed to insert row into $uri")
            }

            database.setTransactionSuccessful()
            values.size
        } catch (e: Exception) {
            -1
        } finally {
            database.endTransaction()
        }
    }

    // Opens the writable database once; stays null if opening fails.
    @Synchronized
    fun openDatabase(): SQLiteDatabase? {
        return try {
            // If creating the helper or opening throws, the field stays null and the next call
            // tries again; the lock keeps concurrent callers from opening two helpers.
            if (database == null) {
                val helper: SQLiteOpenHelper = ResidualDbHelper(context)
                database = helper.writableDatabase
            }
            database
        } catch (e: Exception) {
            null
        }
    }
}
