/*
 * Exposes the pathinfo, pkg and query_desc tables of a cache database through a content provider.
 * Each operation maps its uri to a match code with uriMatcher, maps that code to a table name with
 * tableNames, and runs on the single database that getDatabase opens lazily and then reuses.
 * Unknown uris and caught errors come back as -1 or null instead of being thrown. call adds a
 * command that prunes deep_cache and the deep_cache_paths rows that depend on it.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import cache.CacheDbHelper
import cache.NewCacheDbHelper
import app.callback2.ScanModule
import app.prefs.PrefsStore
import java.util.concurrent.ConcurrentHashMap

/**
 * description：缓存内容提供者
 */

class CacheRuleProvider : ContentProvider(){

    /**
     * A uri that does not match yields UriMatcher.NO_MATCH (-1), which has no entry here. The
     * lookup then returns null, and TextUtils.isEmpty(null) makes each caller return early.
     */
    val tableNames by lazy {
        val tableNames = ConcurrentHashMap<Int, String>()
        tableNames.put(URI_TABLE_PATH_INFO, "pathinfo")
        tableNames.put(URI_TABLE_PKG, "pkg")
        tableNames.put(URI_TABLE_QUERY_DESC, "query_desc")
        tableNames
    }

    /**
     * Built on first use, so the authority is read from ScanModule at that moment rather than in
     * onCreate. These segments and codes must agree with tableNames and buildUri, or built uris
     * will not resolve.
     */
    val uriMatcher by lazy {
        val path = ScanModule.getShare().cacheRuleAuthority
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        uriMatcher.addURI(path, "pathinfo", URI_TABLE_PATH_INFO)
        uriMatcher.addURI(path, "pkg", URI_TABLE_PKG)
        uriMatcher.addURI(path, "query_desc", URI_TABLE_QUERY_DESC)
        uriMatcher
    }

    @JvmField
    var database: SQLiteDatabase? = null

    /**
     * Returns the number of deleted rows, or -1 for an unknown uri, a missing database or any
     * exception.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        try {
            val db = getDatabase()
            val match = uriMatcher.match(uri)
            val table = tableNames[match]
            if (TextUtils.isEmpty(table))
                return -1
            return if (db != null) {
                db.delete(table!!, selection, selectionArgs)
            } else -1
        } catch (e: Exception) {
            return -1
        }

    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        try {
            val db = getDatabase()
            val match = uriMatcher.match(uri)
            val table = tableNames[match]
            if (TextUtils.isEmpty(table))
                return null
            var rowId = (-1).toLong()
            if (db != null) {
                try {
                    rowId = db.insertOrThrow(table!!, null, values)
                } catch (e: Exception) {
                }

            }
            if (rowId > 0) {
                return Uri.withAppendedPath(uri, rowId.toString())
            }
        } catch (e: Exception) {
        }

        return null
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        try {
            val db = getDatabase()
            val match = uriMatcher.match(uri)
            val table = tableNames[match]
            return if (TextUtils.isEmpty(table) || db == null) null else db.query(table!!, projection, selection, selectionArgs, null, null, sortOrder)
        } catch (e: Exception) {
        }

        return null
    }

    override
    /**
     * All rows go into one transaction. The first insert that yields no id throws inside the try,
     * so setTransactionSuccessful is skipped and endTransaction discards every row. The result is
     * then -1; otherwise it is values.size. An empty array returns 0 before any transaction
     * starts.
     */
    fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val db = getDatabase()
        val match = uriMatcher.match(uri)
        val table = tableNames[match]
        if (TextUtils.isEmpty(table))
            return -1
        if (values.size == 0)
            return 0
        var ok = true
        db!!.beginTransaction()
        try {
            for (value in values) {
                if (db.insert(table!!, null, value) <= 0) {
                    throw SQLException("Failed to insert row into " + uri)
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            ok = false
        } finally {
            db.endTransaction()
        }
        return if (ok) values.size else -1
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        try {
            val db = getDatabase()
            val match = uriMatcher.match(uri)
            val table = tableNames[match]
            return if (TextUtils.isEmpty(table)) -1 else db!!.update(table!!, values, selection, selectionArgs)
        } catch (e: Exception) {
        }

        return -1
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Keeps only deep_cache rows whose ct lies strictly between now and now plus arg, in the
        // unit of currentTimeMillis. With arg "500" and now 10000, rows with ct ≤ 10000 or ≥ 10500
        // are deleted. arg must parse as a long. Every method name, this one included, then
        // reaches super.call.
        if ("CLEANOBSELETEPATHDATA" == method) {
            //删除过期的路径索引
            //删除大于内存时间的数据索引
            val currentTimeMillis = System.currentTimeMillis()
            val invldtsTime = java.lang.Long.parseLong(arg!!) + currentTimeMillis
            val database = getDatabase()
            database!!.beginTransaction()
            try {
                database.execSQL("delete from deep_cache where ct<=$currentTimeMillis or ct>=$invldtsTime")
                // Runs after the first delete, in the same transaction, so deep_cache_paths rows
                // whose tid no longer names a deep_cache _id go with it.
                database.execSQL("delete from deep_cache_paths where tid  not in (select _id from deep_cache)")
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                database.endTransaction()
            }
        }
        return super.call(method, arg, extras)
    }

    /**
     * Synchronized, so concurrent binder threads open the helper only once. After the first
     * successful open, every call returns the cached handle at once. If opening throws, the catch
     * returns the field, which is still null.
     */
    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        try {
            if (database != null)
                return database
            val helper = NewCacheDbHelper(context)
            database = helper.getWritableDatabase()
        } catch (e: Exception) {
            return database
        }

        // Clears the old cache database once
        var cacheDb: SQLiteDatabase? = null
        try {
            // The flag persists across runs and is set before the deletes. The old CacheDbHelper
            // tables are therefore emptied at most once, even if a delete throws partway.
            if (!PrefsStore.getBoolean("clean_old_db_tag", false)) {
                PrefsStore.setBoolean("clean_old_db_tag", true)
                cacheDb = CacheDbHelper(context).writableDatabase
                cacheDb.delete("pathinfo", null, null)
                cacheDb.delete("query_abbrev", null, null)
                cacheDb.delete("abbrev_temp", null, null)
                cacheDb.delete("query_desc", null, null)
                cacheDb.delete("pkg", null, null)
                cacheDb.delete("deep_cache", null, null)
                cacheDb.delete("deep_cache_paths", null, null)
            }
        } catch (e: Throwable) {
        } finally {
            // The old database is opened only for this cleanup and closed whatever happened. Its
            // errors never change the returned handle.
            try {
                cacheDb?.close()
            } catch (e: Throwable) {
            }

        }

        return database
    }

    companion object {

        const val URI_TABLE_PATH_INFO = 100
        const val URI_TABLE_PKG = 102
        const val URI_TABLE_QUERY_DESC = 103

        @JvmStatic
        fun buildUri(context: Context, type: Int): Uri? {
            val authority =  ScanModule.getShare().cacheRuleAuthority
            val uri = Uri.parse("content://$authority")
            val table: String
            when (type) {
                URI_TABLE_PATH_INFO -> table = "pathinfo"
                URI_TABLE_PKG -> table = "pkg"
                URI_TABLE_QUERY_DESC -> table = "query_desc"
                else -> return null
            }
            return Uri.withAppendedPath(uri, table)
        }
    }
}
