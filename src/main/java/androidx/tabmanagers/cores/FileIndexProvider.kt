/*
 * Serves a file index database with three tables, file_indexer, dup_indexer and root_indexer,
 * through a content provider. delete, insert, update and bulkInsert accept only callers whose uid
 * equals the one onCreate records. The merge command folds the rows held in dup_indexer into
 * file_indexer and then empties dup_indexer. Single inserts go only to root_indexer and resolve to
 * an existing row when its rd is already present. Queries on file uris join root_indexer. Every
 * operation shares the one lazily opened database from getDatabase.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import app.callback2.ScanModule
import app.scan.model2.QuickSearchDbHelper

class FileIndexProvider : ContentProvider() {

    val uriMatcher by lazy {
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        val scan_authority = ScanModule.getShare().getFileIndexAuthority();

        uriMatcher.addURI(scan_authority, "file_indexer", URI_TABLE_FILE_INDEXER)
        uriMatcher.addURI(scan_authority, "dup_indexer", URI_TABLE_DUP_INDEXER)
        uriMatcher.addURI(scan_authority, "root_indexer", URI_TABLE_ROOT_INDEXER)
        uriMatcher
    }


    @JvmField
    var database: SQLiteDatabase? = null
    @JvmField
    var ownUid: Int = -1

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val callingUid = Binder.getCallingUid()
        if (callingUid != ownUid)
            return 0;

        val database = getDatabase() ?: return 0
        // Only the dup_indexer uri targets dup_indexer. Any other uri, including root_indexer or
        // one that does not match, deletes from file_indexer. A foreign caller, a missing database
        // or an exception all give 0.
        val type = if (uriMatcher.match(uri) == URI_TABLE_DUP_INDEXER) "dup_indexer" else "file_indexer"
        try {
            return database.delete(type, selection, selectionArgs)
        } catch (e: Exception) {
        }
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }


    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        var db = getDatabase() ?: return null
        // Example with rows keyed by (path, rd): dup holds (a,1),(b,1) and file holds (b,1),(c,1).
        // The insert adds (a,1) to file. The update sets ct to arg on (a,1) and (b,1). The delete
        // drops (c,1), and dup is emptied. Inserting first lets new rows match in the later steps.
        // Emptying dup comes last because each earlier step joins on it. arg must parse as a long.
        if ("merge" == method) {
            val ct: Long = java.lang.Long.parseLong(arg!!)
            var on = "dup_indexer.path=file_indexer.path and dup_indexer.rd=file_indexer.rd"
            var sql = "dup_indexer left join file_indexer on $on"
            var sql2 = "file_indexer left join dup_indexer on $on"

            db.execSQL("insert into  file_indexer(path,uri_path,rd,is_file,type,st,ut,ct,level) " +
                    "select dup_indexer.path,dup_indexer.uri_path,dup_indexer.rd,dup_indexer.is_file,dup_indexer.type,dup_indexer.st,dup_indexer.ut,dup_indexer.ct,dup_indexer.level from " +
                    "$sql where file_indexer.path IS NULL")
            db.execSQL("update file_indexer set ct=$ct where file_indexer._id in (select file_indexer._id from $sql where file_indexer.path IS NOT NULL)")
            db.execSQL("delete from file_indexer where file_indexer._id in (select file_indexer._id from $sql2 where dup_indexer.path IS  NULL)")
            db.execSQL("delete from dup_indexer")
        }
        return null
    }

    override fun onCreate(): Boolean {
        ownUid = android.os.Process.myUid()
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val callingUid = Binder.getCallingUid()
        if (callingUid != ownUid)
            return null
        val database = getDatabase() ?: return null
        val type = uriMatcher.match(uri)
        // Only root_indexer takes single inserts; any other uri returns null without writing.
        if (type == URI_TABLE_ROOT_INDEXER) {
            var rowId = (-1).toLong()
            try {
                rowId = database.insertOrThrow("root_indexer", null, values)
            } catch (e: Exception) {
            }
            try {
                // When the insert yields no id, the _id of an existing root_indexer row with the
                // same rd is returned instead. Repeated inserts for one rd thus resolve to a uri
                // such as .../root_indexer/4. Without an rd value the result is null.
                if (rowId <= 0) {
                    if (values!!.containsKey("rd")) {
                        var rd = values.getAsString("rd")
                        val cursor = database.query("root_indexer", arrayOf("_id"), "rd=?", arrayOf(rd), null, null, null)

                        if (cursor != null) {
                            if (cursor!!.moveToFirst()) {
                                rowId = cursor!!.getLong(0)
                            }
                            cursor!!.close()
                        }
                    }
                }
                if (rowId > 0)
                    return Uri.withAppendedPath(uri, rowId.toString())
            } catch (e: Exception) {
            }
            return null
        } else {
            return null
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val type = uriMatcher.match(uri)
        val table: String
        // The file_indexer uri and any unmatched uri read file_indexer joined to root_indexer on
        // rd = root_indexer._id. Projections and selections may therefore name columns of both
        // tables, and must qualify names that clash.
        when (type) {
            URI_TABLE_ROOT_INDEXER -> table = "root_indexer"
            URI_TABLE_DUP_INDEXER -> table = "dup_indexer"
            else -> table = "file_indexer left join root_indexer on file_indexer.rd=root_indexer._id"
        }
        try {
            val db = getDatabase();
            return db!!.query(table, projection, selection, selectionArgs, null, null, sortOrder)
        } catch (e: Exception) {
        }
        return null
    }

    override
    fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val callingUid = Binder.getCallingUid()
        if (callingUid != ownUid)
            return 0
        val type = uriMatcher.match(uri)
        val table: String
        // As in delete, every uri other than root_indexer and dup_indexer updates file_indexer. A
        // foreign caller or a failure gives 0.
        when (type) {
            URI_TABLE_ROOT_INDEXER -> table = "root_indexer"
            URI_TABLE_DUP_INDEXER -> table = "dup_indexer"
            else -> table = "file_indexer"
        }
        try {
            val db = getDatabase();
            return db!!.update(table, values, selection, selectionArgs)
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Synchronized, so concurrent binder threads create the helper only once. If opening throws,
     * the field stays null and callers report failure.
     */
    @Synchronized fun getDatabase(): SQLiteDatabase? {
        try {
            if (database == null) {
                val helper = QuickSearchDbHelper(context)
                database = helper.writableDatabase
            }
        } catch (e: Exception) {
        }
        return database
    }

    override
    /**
     * One transaction fills dup_indexer for its uri and file_indexer for any other uri. The first
     * failing insert throws, and the catch returns -1. The finally still ends the unmarked
     * transaction, so nothing from the batch is kept. Success returns values.size. An empty array
     * returns 0, and a foreign caller gets -1.
     */
    fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val callingUid = Binder.getCallingUid()
        if (callingUid != ownUid)
            return -1
        if (values.size == 0)
            return 0
        val type = uriMatcher.match(uri)
        val table: String
        when (type) {
            URI_TABLE_DUP_INDEXER -> table = "dup_indexer"
            else -> table = "file_indexer"
        }
        val database = getDatabase() ?: return -1
        database!!.beginTransaction()
        try {
            for (i in 0..(values.size - 1)) {
                if (database!!.insertOrThrow(table, null, values[i]) <= 0)
                    throw SQLException("Failed to insert row into " + uri)
            }
            database!!.setTransactionSuccessful()
        } catch (e: Exception) {
            return -1
        } finally {
            database!!.endTransaction()
        }
        return values.size

    }

    companion object {
        /** content://<file-index authority>/<table>, the uri the file indexer writes to. */
        @JvmStatic
        fun buildUri(table: String): Uri = Uri.parse("content://" + ScanModule.getShare().getFileIndexAuthority() + "/" + table)


        //根索引
        const val URI_TABLE_ROOT_INDEXER = 103

        //文件索引
        const val URI_TABLE_FILE_INDEXER = 101

        //对比索引重复
        const val URI_TABLE_DUP_INDEXER = 102
    }
}
