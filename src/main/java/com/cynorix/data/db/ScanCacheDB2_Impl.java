/*
 * Defines and manages the SQLite schema behind `ScanCacheDB2`. It holds four tables,
 * `scan_data_common`, `scan_data_dup`, `scan_data_residual` and `scan_data_rule`, which share the
 * same 35-column layout keyed by the text column `f_id`. `createOpenHelper` wraps a
 * `RoomOpenHelper` delegate whose hooks create, drop, open and validate those tables.
 * `createInvalidationTracker` watches the same four names so observers learn of writes, and
 * `clearAllTables` empties them in one transaction. The table list is repeated in the create SQL,
 * drop SQL, validation maps, clear statements and tracker, so a schema change must touch every one
 * of them together.
 */
package com.cynorix.data.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import scandata.dao.ScanCacheDao;

/**
 * Concrete database for the abstract `ScanCacheDB2`. It supplies only wiring: the open helper with
 * its schema hooks, the invalidation tracker, the table-clearing routine and the type-converter
 * map.
 */
public final class ScanCacheDB2_Impl extends ScanCacheDB2 {
  /**
   * Builds a fresh map on each call with a single entry: the `ScanCacheDao` class mapped to an
   * empty list. Room therefore has no converter instances to require for that DAO.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersCodeMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list says this DAO declares no required type converters; a converter added to it
    // would have to be listed here.
    _typeConvertersCodeMap.put(ScanCacheDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersCodeMap;
  }

  /**
   * Creates the `SupportSQLiteOpenHelper` used for every connection to this database. The
   * anonymous delegate holds the schema logic, and `RoomOpenHelper` calls its hooks in the right
   * order on create, open and migration. The two strings passed after the delegate are the
   * identity hash and the legacy hash that `RoomOpenHelper` checks against the value stored in
   * `room_master_table`.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version is 1. When an existing file reports another version, `RoomOpenHelper`
    // consults the migrations in `config`, calling `onPreMigrate` before and `onPostMigrate` after
    // them, and falls back to `dropAllTables` plus `createAllTables` only when the configuration
    // permits destructive migration.
    final RoomOpenHelper delegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Of the 35 columns, 21 are NOT NULL (every INTEGER column, plus `f_id`, `f_parent_id` and
        // `source_name`), and the other 14 TEXT columns allow null. `f_id` is the only primary-key
        // column. The three statements below repeat this exact column list, and `onValidateSchema`
        // mirrors it column by column, so an edit here needs the same edit in all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_common` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_dup` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_residual` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_rule` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // Bookkeeping table that lets `RoomOpenHelper` detect a schema that has changed without a
        // version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 with `INSERT OR REPLACE` keeps exactly one row. The stored hash must
        // equal the identity hash passed to the `RoomOpenHelper` constructor, or opening the file
        // fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc362e6d40e1eed95b1832bb30c8145e')");
      }

      // Drops only the four data tables and leaves `room_master_table` in place; `createAllTables`
      // then rewrites its single row. Registered callbacks are told a destructive migration
      // happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_common`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_dup`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_residual`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_rule`");
        // `mCallbacks` is null when no callbacks were registered, hence the guard. The same guard
        // is repeated in `onCreate` and `onOpen`.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once after `createAllTables` on a new file. It does no schema work itself and only
      // forwards to the registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up on it before user
        // callbacks run. A callback that reads or writes the database in `onOpen` then finds both
        // already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS sync triggers before migrations alter tables. None of the four tables
      // here is an FTS table, which is also why the shadow-table map in
      // `createInvalidationTracker` is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No post-migration work is needed, because this schema declares no FTS tables or views to
      // restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, builds the expected `TableInfo` and compares it with
      // `TableInfo.read` from the open file. The first mismatch returns an invalid result naming
      // that table, its entity class, and both layouts, and any later tables go unchecked. A valid
      // result comes back only when all four match. A failed result stops the database from
      // opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 35 matches the column count. Each `Column` takes the name, type affinity,
        // not-null flag, primary-key position (0 means not in the key), default value (null means
        // none), and the created-from marker.
        final HashMap<String, TableInfo.Column> _columnsCommonScanCacheDataEntity = new HashMap<String, TableInfo.Column>(35);
        _columnsCommonScanCacheDataEntity.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        // Position 1 marks `f_id` as the first and only primary-key column, matching `PRIMARY
        // KEY(`f_id`)` in the create SQL.
        _columnsCommonScanCacheDataEntity.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsCommonScanCacheDataEntity.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        // Not-null is false here to match the nullable `pkg_name TEXT` in the create SQL. A flag
        // that differs from the SQL makes the two `TableInfo` values unequal and fails validation.
        _columnsCommonScanCacheDataEntity.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsCommonScanCacheDataEntity.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        // Empty sets declare that the table has no foreign keys and no indices. An index created
        // in SQL without a matching entry here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonScanCacheDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonScanCacheDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonScanCacheDataEntity = new TableInfo("scan_data_common", _columnsCommonScanCacheDataEntity, _foreignKeysCommonScanCacheDataEntity, _indicesCommonScanCacheDataEntity);
        // Reads the live layout of the table from the opened file, so validation reflects what is
        // actually stored rather than what the SQL above intended.
        final TableInfo _existingCommonScanCacheDataEntity = TableInfo.read(_db, "scan_data_common");
        if (!_infoCommonScanCacheDataEntity.equals(_existingCommonScanCacheDataEntity)) {
          // The message starts with the table name and the entity class, then prints the expected
          // and found layouts on separate lines so a mismatched column can be spotted by comparing
          // them.
          return new RoomOpenHelper.ValidationResult(false, "scan_data_common(com.cynorix.data.db.entity.CommonScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoCommonScanCacheDataEntity + "\n"
                  + " Found:\n" + _existingCommonScanCacheDataEntity);
        }
        // Same check for `scan_data_dup`; its column set is identical to `scan_data_common`, so
        // both maps change together.
        final HashMap<String, TableInfo.Column> _columnsDupScanCacheDataEntity = new HashMap<String, TableInfo.Column>(35);
        _columnsDupScanCacheDataEntity.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsDupScanCacheDataEntity.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsDupScanCacheDataEntity.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDupScanCacheDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDupScanCacheDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDupScanCacheDataEntity = new TableInfo("scan_data_dup", _columnsDupScanCacheDataEntity, _foreignKeysDupScanCacheDataEntity, _indicesDupScanCacheDataEntity);
        final TableInfo _existingDupScanCacheDataEntity = TableInfo.read(_db, "scan_data_dup");
        if (!_infoDupScanCacheDataEntity.equals(_existingDupScanCacheDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_dup(com.cynorix.data.db.entity.DupScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoDupScanCacheDataEntity + "\n"
                  + " Found:\n" + _existingDupScanCacheDataEntity);
        }
        // Same check for `scan_data_residual`, with the identical 35-column layout and `f_id` as
        // the key.
        final HashMap<String, TableInfo.Column> _columnsResidualScanCacheDataEntity = new HashMap<String, TableInfo.Column>(35);
        _columnsResidualScanCacheDataEntity.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsResidualScanCacheDataEntity.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsResidualScanCacheDataEntity.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResidualScanCacheDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResidualScanCacheDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResidualScanCacheDataEntity = new TableInfo("scan_data_residual", _columnsResidualScanCacheDataEntity, _foreignKeysResidualScanCacheDataEntity, _indicesResidualScanCacheDataEntity);
        final TableInfo _existingResidualScanCacheDataEntity = TableInfo.read(_db, "scan_data_residual");
        if (!_infoResidualScanCacheDataEntity.equals(_existingResidualScanCacheDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_residual(com.cynorix.data.db.entity.ResidualScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoResidualScanCacheDataEntity + "\n"
                  + " Found:\n" + _existingResidualScanCacheDataEntity);
        }
        // Same check for `scan_data_rule`, the last of the four; passing it means the whole schema
        // matched.
        final HashMap<String, TableInfo.Column> _columnsRuleScanCacheDataEntity = new HashMap<String, TableInfo.Column>(35);
        _columnsRuleScanCacheDataEntity.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsRuleScanCacheDataEntity.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsRuleScanCacheDataEntity.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleScanCacheDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuleScanCacheDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRuleScanCacheDataEntity = new TableInfo("scan_data_rule", _columnsRuleScanCacheDataEntity, _foreignKeysRuleScanCacheDataEntity, _indicesRuleScanCacheDataEntity);
        final TableInfo _existingRuleScanCacheDataEntity = TableInfo.read(_db, "scan_data_rule");
        if (!_infoRuleScanCacheDataEntity.equals(_existingRuleScanCacheDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_rule(com.cynorix.data.db.entity.RuleScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoRuleScanCacheDataEntity + "\n"
                  + " Found:\n" + _existingRuleScanCacheDataEntity);
        }
        // Reached only when all four tables compared equal; the null message is unused for a valid
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc362e6d40e1eed95b1832bb30c8145e", "acd2cb9116c11bf37bd8143ab88acbaa");
    // Binds the Room delegate as the SQLite callback, so the lifecycle hooks above run when the
    // helper opens the file. `config.name` is the database file name, and a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(delegate)
        .build();
    // The factory supplied in `config` picks the concrete helper class. Nothing is opened here;
    // the file is opened when a database is first requested from the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from the four data tables but keeps their schema and the `room_master_table`
   * row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // The writable connection is taken before the transaction starts, so the same `_db` is used
    // for the deletes and for the checkpoint and vacuum afterwards.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scan_data_common`");
      _db.execSQL("DELETE FROM `scan_data_dup`");
      _db.execSQL("DELETE FROM `scan_data_residual`");
      _db.execSQL("DELETE FROM `scan_data_rule`");
      // Only this call marks the work to be kept. If a delete throws first, `endTransaction` rolls
      // every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in `finally` so the transaction is always closed, even on failure, before the cleanup
      // steps below.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletes are moved into the main database file. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If `clearAllTables` was called within an outer
      // transaction, the connection is still in one after `endTransaction`, so the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which tables to watch, so observers of queries on them are notified after writes.
   * No FTS shadow tables or views exist, hence the two empty maps. A new table must be added to
   * the name list here, or queries on it would not refresh.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scan_data_common","scan_data_dup","scan_data_residual","scan_data_rule");
  }
}
