/*
 * Implements MeasurementRecordDatabase on Room, backed by a single table of measurement records.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table and forwards each lifecycle event to the registered callbacks. createInvalidationTracker
 * watches the same table so observers hear of changes. The DAO is created lazily and shared, and
 * clearAllTables empties the table in a transaction before checkpointing and vacuuming.
 */
package com.tordelix.ismartttm600.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MeasurementRecordDatabase_Impl extends MeasurementRecordDatabase {
  /**
   * Volatile so that the unlocked null check in measurementRecordDao sees a fully published
   * instance created on another thread.
   */
  private volatile MeasurementRecordDao _measurementRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 4 is the schema version; the two strings after the delegate are the
    // identity hash and legacy hash that RoomOpenHelper checks against what the database stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the table with 28 columns, every one NOT NULL, with id as the autoincrementing
        // integer key; backticks let the column named check, an SQL keyword, serve as a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `measurenmentRecord_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SelectMode` TEXT NOT NULL, `DetectionData` INTEGER NOT NULL, `StandardDangerDepth` REAL NOT NULL, `StandardWarningDepth` REAL NOT NULL, `Suggest` TEXT NOT NULL, `TireWearPos` TEXT NOT NULL, `OrderNumber` TEXT NOT NULL, `LicensePlate` TEXT NOT NULL, `CarBrand` TEXT NOT NULL, `Yearly` TEXT NOT NULL, `CarModel` TEXT NOT NULL, `TreadPatternDetectionEntityList` TEXT NOT NULL, `check` INTEGER NOT NULL, `SuggestChangeTread` TEXT NOT NULL, `SuggestTreadLocal` TEXT NOT NULL, `SuggestWornInside` TEXT NOT NULL, `SuggestWornOutside` TEXT NOT NULL, `ProgressBrakeDistance` INTEGER NOT NULL, `appVersion` TEXT NOT NULL, `uploadOrderNumber` TEXT NOT NULL, `sn` TEXT NOT NULL, `shopName` TEXT NOT NULL, `shopAddress` TEXT NOT NULL, `shopTel` TEXT NOT NULL, `shopEmail` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `shareUrl` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash in row 42 of room_master_table. INSERT OR REPLACE
        // keeps that single row current, and on later opens Room compares it with the hash it
        // expects to decide whether the schema matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4128559c45ee87f96429969eccde5ff6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room resets the schema instead of migrating; after the drop, each registered
        // callback gets onDestructiveMigration in list order.
        _db.execSQL("DROP TABLE IF EXISTS `measurenmentRecord_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before callbacks run, so
        // callback code can already use the database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected table for comparison. Each Column gives the name, SQL type,
        // not-null flag, position in the primary key (1 for id, 0 for all others) and no default
        // value; the map is sized for the 28 columns.
        final HashMap<String, TableInfo.Column> _columnsMeasurenmentRecordTable = new HashMap<String, TableInfo.Column>(28);
        _columnsMeasurenmentRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("SelectMode", new TableInfo.Column("SelectMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("DetectionData", new TableInfo.Column("DetectionData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("StandardDangerDepth", new TableInfo.Column("StandardDangerDepth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("StandardWarningDepth", new TableInfo.Column("StandardWarningDepth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("Suggest", new TableInfo.Column("Suggest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("TireWearPos", new TableInfo.Column("TireWearPos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("OrderNumber", new TableInfo.Column("OrderNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("LicensePlate", new TableInfo.Column("LicensePlate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("CarBrand", new TableInfo.Column("CarBrand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("Yearly", new TableInfo.Column("Yearly", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("CarModel", new TableInfo.Column("CarModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("TreadPatternDetectionEntityList", new TableInfo.Column("TreadPatternDetectionEntityList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("check", new TableInfo.Column("check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("SuggestChangeTread", new TableInfo.Column("SuggestChangeTread", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("SuggestTreadLocal", new TableInfo.Column("SuggestTreadLocal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("SuggestWornInside", new TableInfo.Column("SuggestWornInside", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("SuggestWornOutside", new TableInfo.Column("SuggestWornOutside", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("ProgressBrakeDistance", new TableInfo.Column("ProgressBrakeDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("uploadOrderNumber", new TableInfo.Column("uploadOrderNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("shopAddress", new TableInfo.Column("shopAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("shopTel", new TableInfo.Column("shopTel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("shopEmail", new TableInfo.Column("shopEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurenmentRecordTable.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so the live table must have none for validation
        // to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurenmentRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurenmentRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurenmentRecordTable = new TableInfo("measurenmentRecord_table", _columnsMeasurenmentRecordTable, _foreignKeysMeasurenmentRecordTable, _indicesMeasurenmentRecordTable);
        // Reads the live schema. Any difference in columns, keys or indices fails validation, and
        // the message carries both the expected and found descriptions for diagnosis.
        final TableInfo _existingMeasurenmentRecordTable = TableInfo.read(_db, "measurenmentRecord_table");
        if (! _infoMeasurenmentRecordTable.equals(_existingMeasurenmentRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "measurenmentRecord_table(com.tordelix.ismartttm600.data.MeasurementRecord).\n"
                  + " Expected:\n" + _infoMeasurenmentRecordTable + "\n"
                  + " Found:\n" + _existingMeasurenmentRecordTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4128559c45ee87f96429969eccde5ff6", "77817fd650dc7b3812d5998a7fca2754");
    // The helper is built from the configuration's context and name and the callback above, then
    // created by whichever factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker maps changes only onto the one record table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "measurenmentRecord_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `measurenmentRecord_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it succeeded. The full WAL checkpoint
      // writes pending changes back into the main file, and VACUUM is skipped while an outer
      // transaction is still open because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO declares as required, keyed by DAO class, so Room can
    // check that they were supplied.
    _typeConvertersMap.put(MeasurementRecordDao.class, MeasurementRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MeasurementRecordDao measurementRecordDao() {
    // Double-checked locking: the fast path returns the cached DAO without taking the lock, and
    // the second check inside the lock ensures only one instance is created and then shared by all
    // callers.
    if (_measurementRecordDao != null) {
      return _measurementRecordDao;
    } else {
      synchronized(this) {
        if(_measurementRecordDao == null) {
          _measurementRecordDao = new MeasurementRecordDao_Impl(this);
        }
        return _measurementRecordDao;
      }
    }
  }
}
