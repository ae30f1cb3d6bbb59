/*
 * Opens the log database for Room: createOpenHelper builds the SQLite helper whose delegate
 * creates, validates and reports on the log_info table, and getLogsDao hands out one
 * LogFileDao_Impl per database. On first open createAllTables makes the table and records the
 * identity hash; on later opens Room checks that hash and onValidateSchema compares the real
 * columns with the expected ones. onOpen stores the opened database and starts the invalidation
 * tracker so DAO queries observing log_info hear of writes. clearAllTables empties the table and
 * reclaims file space.
 */
package com.briririo.logsystem.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the log system: the single log_info table of LogFileBean rows (primary key
 * occurTime, as LogFileDao_Impl deletes by it), schema version 1. Written in the shape that Room
 * 2.6.1's compiler generates; the identity hash is the MD5 of the table's CREATE statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so a DAO set inside the synchronized block of getLogsDao is seen fully built by
  // threads that read it without locking.
  private volatile LogFileDao _logFileDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version this code expects; a file at another version goes through
    // Room's migration handling from the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the TableInfo columns in
        // onValidateSchema, or every open would fail validation; occurTime is the primary key, so
        // two rows with the same time cannot both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `log_info` (`resType` INTEGER NOT NULL, `resCode` TEXT, `cmd` TEXT, `cmdTo` TEXT, `cmdFrom` TEXT, `cmdType` TEXT, `occurTime` INTEGER NOT NULL, `spendTime` INTEGER NOT NULL, `platform` TEXT, `platformVersion` TEXT, `carrier` TEXT, `operator` TEXT, `rssi` INTEGER, `identity` TEXT, `cmdToVersion` TEXT, `cmdPara` TEXT, `resMsg` TEXT, `version` TEXT, `mobileModelType` TEXT, `relationId` TEXT, PRIMARY KEY(`occurTime`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so creating again overwrites the
        // hash instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2350f019dcc81fd4db7c4098abd54414')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room rebuilds the database on a destructive migration; callbacks are told only
        // after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `log_info`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored and the invalidation tracker started before user callbacks run, so work done in
        // onOpen callbacks is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before migrations run; log_info is not a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of log_info; TableInfo.read below gives the shape actually on disk, and
        // the two must be equal.
        final HashMap<String, TableInfo.Column> _columnsLogInfo = new HashMap<String, TableInfo.Column>(20);
        // Arguments are name, type, not-null, primary key position (0 when outside the key) and
        // default value.
        _columnsLogInfo.put("resType", new TableInfo.Column("resType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("resCode", new TableInfo.Column("resCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("cmd", new TableInfo.Column("cmd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("cmdTo", new TableInfo.Column("cmdTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("cmdFrom", new TableInfo.Column("cmdFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("cmdType", new TableInfo.Column("cmdType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes occurTime the first and only primary key column, matching PRIMARY
        // KEY(`occurTime`).
        _columnsLogInfo.put("occurTime", new TableInfo.Column("occurTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("spendTime", new TableInfo.Column("spendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("platformVersion", new TableInfo.Column("platformVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("rssi", new TableInfo.Column("rssi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("identity", new TableInfo.Column("identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("cmdToVersion", new TableInfo.Column("cmdToVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("cmdPara", new TableInfo.Column("cmdPara", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("resMsg", new TableInfo.Column("resMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("mobileModelType", new TableInfo.Column("mobileModelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogInfo.put("relationId", new TableInfo.Column("relationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogInfo = new TableInfo("log_info", _columnsLogInfo, _foreignKeysLogInfo, _indicesLogInfo);
        final TableInfo _existingLogInfo = TableInfo.read(db, "log_info");
        // Any difference, such as a column added to the entity without a version change, makes
        // Room fail the open with this message showing both shapes.
        if (!_infoLogInfo.equals(_existingLogInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "log_info(com.briririo.logsystem.bean.LogFileBean).\n"
                  + " Expected:\n" + _infoLogInfo + "\n"
                  + " Found:\n" + _existingLogInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2350f019dcc81fd4db7c4098abd54414", "2350f019dcc81fd4db7c4098abd54414");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only log_info is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `log_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file before VACUUM shrinks it; both
      // run in finally, even when the delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogFileDao.class, LogFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migration specs or auto migrations exist, so any upgrade from version 1 must come
    // through migrations given to the builder or Room's fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LogFileDao getLogsDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second check inside the
    // lock stops two threads from each building a DAO.
    if (_logFileDao != null) {
      return _logFileDao;
    } else {
      synchronized(this) {
        if(_logFileDao == null) {
          _logFileDao = new LogFileDao_Impl(this);
        }
        return _logFileDao;
      }
    }
  }
}
