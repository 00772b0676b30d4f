/*
 * Stores and loads MeasurementRecord objects as rows of measurenmentRecord_table through Room.
 * Every write binds 28 columns by position, and every read gets the same 28 columns back by name.
 * Write methods hand a Callable to CoroutinesRoom.execute, which runs it between beginTransaction
 * and endTransaction, so a thrown exception rolls the change back. Blocking reads take a pooled
 * RoomSQLiteQuery, walk a cursor into a new list and release both in finally. The two Flow reads
 * keep their statement and rerun the same walk whenever Room reports that the table changed. One
 * converter instance, shared by all paths, turns the tread list into its string column and back.
 */
package com.tordelix.ismartttm600.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntityConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect on behaviour
 * at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementRecordDao_Impl implements MeasurementRecordDao {
  // Every adapter, shared statement, transaction and cursor in this class goes through this one
  // database, so it must be the database that owns measurenmentRecord_table.
  private final RoomDatabase __db;

  // Used by insert() for single records. Its INSERT OR IGNORE means a constraint clash, such as an
  // id that is already stored, skips the row silently instead of throwing or overwriting.
  private final EntityInsertionAdapter<MeasurementRecord> __insertionAdapterOfMeasurementRecord;

  // Shared by all three write adapters and all eight read paths. It turns the tread-pattern list
  // into the single string stored in column 13, and turns that string back into a list on read.
  private final TreadPatternDetectionEntityConverter __treadPatternDetectionEntityConverter = new TreadPatternDetectionEntityConverter();

  // Used only by insertAll(). It binds exactly like the single-insert adapter but uses INSERT OR
  // REPLACE, so on a clash bulk insert overwrites where single insert skips.
  private final EntityInsertionAdapter<MeasurementRecord> __insertionAdapterOfMeasurementRecord_1;

  // Matches rows by id alone; every other field of the record passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<MeasurementRecord> __deletionAdapterOfMeasurementRecord;

  // Rewrites all 28 columns of the row whose id equals the record's id.
  private final EntityDeletionOrUpdateAdapter<MeasurementRecord> __updateAdapterOfMeasurementRecord;

  // Holds the table-wide DELETE used by clear(). Each call acquires it and releases it again so
  // the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds every statement holder up front but runs no SQL here. Room compiles each query from
  // createQuery only when its holder is first acquired, so an error in a query string shows up on
  // the first call of the matching method.
  public MeasurementRecordDao_Impl(RoomDatabase __db) {
    // The adapters below receive the same database through the constructor parameter, so this
    // field and the adapters always point at one instance.
    this.__db = __db;
    this.__insertionAdapterOfMeasurementRecord = new EntityInsertionAdapter<MeasurementRecord>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0), so a record whose id is 0 writes NULL
        // into id, and for an integer primary key SQLite then assigns a new rowid. A record with
        // id 7 keeps 7, and if row 7 already exists OR IGNORE leaves the stored row unchanged and
        // raises no error.
        return "INSERT OR IGNORE INTO `measurenmentRecord_table` (`id`,`SelectMode`,`DetectionData`,`StandardDangerDepth`,`StandardWarningDepth`,`Suggest`,`TireWearPos`,`OrderNumber`,`LicensePlate`,`CarBrand`,`Yearly`,`CarModel`,`TreadPatternDetectionEntityList`,`check`,`SuggestChangeTread`,`SuggestTreadLocal`,`SuggestWornInside`,`SuggestWornOutside`,`ProgressBrakeDistance`,`appVersion`,`uploadOrderNumber`,`sn`,`shopName`,`shopAddress`,`shopTel`,`shopEmail`,`deviceType`,`shareUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementRecord value) {
        // Position 1 must be the id. The nullif in the query turns 0 into NULL after binding, so
        // the Java side needs no check for 0.
        stmt.bindLong(1, value.getId());
        // Nullable string fields go through bindNull because bindString does not accept null. An
        // empty string is still bound as text, not as NULL.
        if (value.getSelectMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelectMode());
        }
        // DetectionData is a primitive long with no null case. The read queries filter and sort on
        // this column, so the value bound here decides which ranges a record falls into and where
        // it sorts.
        stmt.bindLong(3, value.getDetectionData());
        // Both depth thresholds are floats widened to double for binding. The read loops narrow
        // them back with getFloat, so a value such as 1.6f comes back unchanged.
        stmt.bindDouble(4, value.getStandardDangerDepth());
        stmt.bindDouble(5, value.getStandardWarningDepth());
        if (value.getSuggest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuggest());
        }
        if (value.getTireWearPos() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTireWearPos());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderNumber());
        }
        if (value.getLicensePlate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLicensePlate());
        }
        if (value.getCarBrand() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCarBrand());
        }
        if (value.getYearly() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYearly());
        }
        if (value.getCarModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCarModel());
        }
        // The shared converter flattens the tread-pattern list into one string. If it returns
        // null, column 13 gets NULL and the read side later passes that null into stringToList.
        final String _tmp = __treadPatternDetectionEntityConverter.listToString(value.getTreadPatternDetectionEntityList());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // SQLite has no boolean type, so check is stored as 1 for true and 0 for false; the read
        // loops turn any nonzero value back into true.
        final int _tmp_1 = value.getCheck() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getSuggestChangeTread() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSuggestChangeTread());
        }
        if (value.getSuggestTreadLocal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSuggestTreadLocal());
        }
        if (value.getSuggestWornInside() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSuggestWornInside());
        }
        if (value.getSuggestWornOutside() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSuggestWornOutside());
        }
        // ProgressBrakeDistance is a primitive int bound as a long, so rows written here never
        // hold NULL in that column.
        stmt.bindLong(19, value.getProgressBrakeDistance());
        if (value.getAppVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppVersion());
        }
        if (value.getUploadOrderNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUploadOrderNumber());
        }
        if (value.getSn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSn());
        }
        if (value.getShopName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShopName());
        }
        if (value.getShopAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShopAddress());
        }
        if (value.getShopTel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShopTel());
        }
        if (value.getShopEmail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShopEmail());
        }
        // deviceType is a primitive int bound like the other integer fields. Positions 27 and 28
        // must stay aligned with the last two names in the column list.
        stmt.bindLong(27, value.getDeviceType());
        // shareUrl ends the list at position 28, matching the 28th placeholder. Adding a column
        // means a new placeholder, a new bind step here and in both sibling adapters, and a new
        // read step in every cursor loop.
        if (value.getShareUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShareUrl());
        }
      }
    };
    // Second insertion adapter, reached only through insertAll(). Its bind method matches the
    // first adapter's, and only the conflict clause differs.
    this.__insertionAdapterOfMeasurementRecord_1 = new EntityInsertionAdapter<MeasurementRecord>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a clash on id deletes the existing row and writes the new one.
        // Inserting a record with id 7 over a stored row 7 leaves only the new values, while id 0
        // again becomes NULL and yields a fresh row.
        return "INSERT OR REPLACE INTO `measurenmentRecord_table` (`id`,`SelectMode`,`DetectionData`,`StandardDangerDepth`,`StandardWarningDepth`,`Suggest`,`TireWearPos`,`OrderNumber`,`LicensePlate`,`CarBrand`,`Yearly`,`CarModel`,`TreadPatternDetectionEntityList`,`check`,`SuggestChangeTread`,`SuggestTreadLocal`,`SuggestWornInside`,`SuggestWornOutside`,`ProgressBrakeDistance`,`appVersion`,`uploadOrderNumber`,`sn`,`shopName`,`shopAddress`,`shopTel`,`shopEmail`,`deviceType`,`shareUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getSelectMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelectMode());
        }
        stmt.bindLong(3, value.getDetectionData());
        stmt.bindDouble(4, value.getStandardDangerDepth());
        stmt.bindDouble(5, value.getStandardWarningDepth());
        if (value.getSuggest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuggest());
        }
        if (value.getTireWearPos() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTireWearPos());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderNumber());
        }
        if (value.getLicensePlate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLicensePlate());
        }
        if (value.getCarBrand() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCarBrand());
        }
        if (value.getYearly() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYearly());
        }
        if (value.getCarModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCarModel());
        }
        // Same converter call as on single insert, so a tread list written by a bulk insert reads
        // back through stringToList in the same way.
        final String _tmp = __treadPatternDetectionEntityConverter.listToString(value.getTreadPatternDetectionEntityList());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // The boolean is stored as 1 or 0 here too, so rows from bulk and single inserts compare
        // alike in any query on check.
        final int _tmp_1 = value.getCheck() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getSuggestChangeTread() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSuggestChangeTread());
        }
        if (value.getSuggestTreadLocal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSuggestTreadLocal());
        }
        if (value.getSuggestWornInside() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSuggestWornInside());
        }
        if (value.getSuggestWornOutside() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSuggestWornOutside());
        }
        stmt.bindLong(19, value.getProgressBrakeDistance());
        if (value.getAppVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppVersion());
        }
        if (value.getUploadOrderNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUploadOrderNumber());
        }
        if (value.getSn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSn());
        }
        if (value.getShopName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShopName());
        }
        if (value.getShopAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShopAddress());
        }
        if (value.getShopTel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShopTel());
        }
        if (value.getShopEmail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShopEmail());
        }
        stmt.bindLong(27, value.getDeviceType());
        if (value.getShareUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShareUrl());
        }
      }
    };
    // Builds the single-record delete; only the id of the record decides which row goes.
    this.__deletionAdapterOfMeasurementRecord = new EntityDeletionOrUpdateAdapter<MeasurementRecord>(__db) {
      @Override
      public String createQuery() {
        // DELETE needs no conflict clause. If no row has the given id, the statement changes
        // nothing and raises no error.
        return "DELETE FROM `measurenmentRecord_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementRecord value) {
        // Only position 1 is bound. A record that still holds id 0 from before insertion matches
        // no row unless a row with id 0 exists, because the delete applies no nullif.
        stmt.bindLong(1, value.getId());
      }
    };
    // Builds the full-row update used by update(); the row is found by the record's own id.
    this.__updateAdapterOfMeasurementRecord = new EntityDeletionOrUpdateAdapter<MeasurementRecord>(__db) {
      @Override
      public String createQuery() {
        // SET includes id itself, bound to the same value as the WHERE clause, so the id never
        // changes through this path. OR ABORT makes a constraint failure throw, which in update()
        // skips setTransactionSuccessful and rolls back.
        return "UPDATE OR ABORT `measurenmentRecord_table` SET `id` = ?,`SelectMode` = ?,`DetectionData` = ?,`StandardDangerDepth` = ?,`StandardWarningDepth` = ?,`Suggest` = ?,`TireWearPos` = ?,`OrderNumber` = ?,`LicensePlate` = ?,`CarBrand` = ?,`Yearly` = ?,`CarModel` = ?,`TreadPatternDetectionEntityList` = ?,`check` = ?,`SuggestChangeTread` = ?,`SuggestTreadLocal` = ?,`SuggestWornInside` = ?,`SuggestWornOutside` = ?,`ProgressBrakeDistance` = ?,`appVersion` = ?,`uploadOrderNumber` = ?,`sn` = ?,`shopName` = ?,`shopAddress` = ?,`shopTel` = ?,`shopEmail` = ?,`deviceType` = ?,`shareUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementRecord value) {
        // Positions 1 to 28 follow the same order as the insert adapters so the SET list lines up;
        // position 29 is left for the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getSelectMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelectMode());
        }
        stmt.bindLong(3, value.getDetectionData());
        stmt.bindDouble(4, value.getStandardDangerDepth());
        stmt.bindDouble(5, value.getStandardWarningDepth());
        if (value.getSuggest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuggest());
        }
        if (value.getTireWearPos() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTireWearPos());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderNumber());
        }
        if (value.getLicensePlate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLicensePlate());
        }
        if (value.getCarBrand() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCarBrand());
        }
        if (value.getYearly() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYearly());
        }
        if (value.getCarModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCarModel());
        }
        // The tread list is converted the same way as on insert, so an updated row reads back
        // through stringToList like a freshly inserted one.
        final String _tmp = __treadPatternDetectionEntityConverter.listToString(value.getTreadPatternDetectionEntityList());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final int _tmp_1 = value.getCheck() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getSuggestChangeTread() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSuggestChangeTread());
        }
        if (value.getSuggestTreadLocal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSuggestTreadLocal());
        }
        if (value.getSuggestWornInside() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSuggestWornInside());
        }
        if (value.getSuggestWornOutside() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSuggestWornOutside());
        }
        stmt.bindLong(19, value.getProgressBrakeDistance());
        if (value.getAppVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppVersion());
        }
        if (value.getUploadOrderNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUploadOrderNumber());
        }
        if (value.getSn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSn());
        }
        if (value.getShopName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShopName());
        }
        if (value.getShopAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShopAddress());
        }
        if (value.getShopTel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShopTel());
        }
        if (value.getShopEmail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShopEmail());
        }
        stmt.bindLong(27, value.getDeviceType());
        if (value.getShareUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShareUrl());
        }
        // Position 29 feeds WHERE id = ?. For a record with id 12, both position 1 and position 29
        // receive 12; if no row has id 12, nothing is touched and no error is raised.
        stmt.bindLong(29, value.getId());
      }
    };
    // Only a query is needed here because the DELETE takes no arguments; clear() runs it with
    // executeUpdateDelete.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is deleted in one statement.
        final String _query = "DELETE FROM measurenmentRecord_table";
        return _query;
      }
    };
  }

  // Inserts one record in the suspending style through the OR IGNORE adapter, so a record whose id
  // is already stored is skipped and the call still completes normally.
  @Override
  public Object insert(final MeasurementRecord measurenmentRecord,
      final Continuation<? super Unit> p1) {
    // Passing true asks Room to run the Callable in its transaction context; the explicit begin
    // and end calls below then frame the write itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction sits outside the try, so endTransaction only runs for a transaction
        // that really began.
        __db.beginTransaction();
        try {
          // Runs the OR IGNORE insert. The method returns Unit, so the rowid SQLite assigns for an
          // id of 0 is not passed back to the caller.
          __insertionAdapterOfMeasurementRecord.insert(measurenmentRecord);
          // Success is marked only after the insert returned. If it throws, this line is skipped
          // and endTransaction rolls back.
          __db.setTransactionSuccessful();
          // Unit is what the Kotlin side of the DAO sees as the result of a suspend function with
          // no value.
          return Unit.INSTANCE;
        } finally {
          // Commits when success was marked and rolls back otherwise. Being in finally, it also
          // runs when the insert throws.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Writes the whole list in one transaction through the OR REPLACE adapter. Either every record
  // is stored, or, if any insert throws, none of them is.
  @Override
  public Object insertAll(final List<MeasurementRecord> MeasurementRecords,
      final Continuation<? super Unit> p1) {
    // The same transaction flag as single insert, so bulk writes share Room's transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per element. With three records
          // where the second throws, the first is rolled back too; an empty list writes nothing
          // and the transaction still commits.
          __insertionAdapterOfMeasurementRecord_1.insert(MeasurementRecords);
          // Reached only after every element was inserted; any exception in the loop skips it and
          // the whole batch is undone.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Deletes one record, matched by id, inside its own transaction.
  @Override
  public Object delete(final MeasurementRecord measurenmentRecord,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this record and returns the number of rows removed, which
          // is dropped here; removing 0 rows is not treated as an error.
          __deletionAdapterOfMeasurementRecord.handle(measurenmentRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction whether or not the delete threw, committing only if success was
          // marked above.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Updates one stored row, matched by id, inside its own transaction.
  @Override
  public Object update(final MeasurementRecord measurenmentRecord,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows matched, and that count is dropped. An UPDATE OR ABORT
          // failure throws out of here, skips the success mark and rolls back.
          __updateAdapterOfMeasurementRecord.handle(measurenmentRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both paths, so no transaction stays open after a failed update.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Removes every record in one transaction, reusing the shared DELETE statement.
  @Override
  public Object clear(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts and must go back through release in
        // finally. While it is still held, acquire hands out a newly compiled statement instead of
        // the shared one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is not used. On an empty
          // table it removes 0 rows and the call still succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends before the statement is released, so the statement stays with
          // this call until the delete is committed or rolled back.
          __db.endTransaction();
          // Also runs when the delete throws, so the shared statement is always handed back.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, p0);
  }

  // Blocking read of one plate's records whose DetectionData lies between startTime and endTime
  // with both ends included, largest DetectionData first. Room rejects it on the main thread
  // unless the database was built to allow that.
  @Override
  public List<MeasurementRecord> queryMeasurementRecords(final String LicensePlate,
      final long startTime, final long endTime) {
    // Suppose the plate has stored DetectionData values 100, 200 and 300. A startTime of 150 and
    // an endTime of 300 return the records at 300 and then 200, and a startTime above endTime
    // matches nothing.
    final String _sql = "SELECT * FROM measurenmentRecord_table WHERE LicensePlate = ? and DetectionData >= ? and DetectionData <= ? ORDER BY DetectionData DESC";
    // Takes a pooled query object sized for three arguments; the release in finally below returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null plate is bound as NULL, and LicensePlate = NULL is never true in SQL, so a null plate
    // yields an empty list rather than matching rows that have no plate.
    if (LicensePlate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, LicensePlate);
    }
    // Argument indexes are 1-based and follow the order of the ? marks in the SQL: plate, then
    // start, then end.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    // Room throws here if the caller is inside a suspending transaction; blocking reads like this
    // one are only allowed outside one.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied first, and null means no
    // cancellation signal; the cursor must therefore be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws
      // IllegalArgumentException, which is how a table lacking any of these 28 columns would show
      // up.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
      final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
      final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
      final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
      final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
      final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
      final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
      final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
      final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
      final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
      final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
      final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
      final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
      final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
      final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
      final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
      final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      // The list is pre-sized to the row count, and zero matching rows give an empty list, never
      // null.
      final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementRecord _item;
        final int _tmpId;
        // id is read as an int, the type the record is built with.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSelectMode;
        // Each nullable text column is checked with isNull first so that NULL becomes a Java null;
        // the same pattern repeats for every String field below.
        if (_cursor.isNull(_cursorIndexOfSelectMode)) {
          _tmpSelectMode = null;
        } else {
          _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
        }
        final long _tmpDetectionData;
        // Primitive columns skip the null check because the write adapters never bind NULL for
        // them.
        _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
        final float _tmpStandardDangerDepth;
        // The depths were stored as doubles and come back through getFloat, narrowing to the float
        // the record holds.
        _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
        final float _tmpStandardWarningDepth;
        _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
        final String _tmpSuggest;
        if (_cursor.isNull(_cursorIndexOfSuggest)) {
          _tmpSuggest = null;
        } else {
          _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
        }
        final String _tmpTireWearPos;
        if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
          _tmpTireWearPos = null;
        } else {
          _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        final String _tmpCarBrand;
        if (_cursor.isNull(_cursorIndexOfCarBrand)) {
          _tmpCarBrand = null;
        } else {
          _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
        }
        final String _tmpYearly;
        if (_cursor.isNull(_cursorIndexOfYearly)) {
          _tmpYearly = null;
        } else {
          _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
        }
        final String _tmpCarModel;
        if (_cursor.isNull(_cursorIndexOfCarModel)) {
          _tmpCarModel = null;
        } else {
          _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
        }
        // The tread list is read in two steps: first the raw string, null when the column is NULL,
        // then stringToList on that string. So stringToList receives null for rows written with a
        // null list string.
        final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
        }
        _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
        final boolean _tmpCheck;
        final int _tmp_1;
        // check was written as 1 or 0. The != 0 test maps 1 to true, 0 to false, and any other
        // stored integer to true as well.
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp_1 != 0;
        final String _tmpSuggestChangeTread;
        if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
          _tmpSuggestChangeTread = null;
        } else {
          _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
        }
        final String _tmpSuggestTreadLocal;
        if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
          _tmpSuggestTreadLocal = null;
        } else {
          _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
        }
        final String _tmpSuggestWornInside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
          _tmpSuggestWornInside = null;
        } else {
          _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
        }
        final String _tmpSuggestWornOutside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
          _tmpSuggestWornOutside = null;
        } else {
          _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
        }
        final int _tmpProgressBrakeDistance;
        _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpUploadOrderNumber;
        if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
          _tmpUploadOrderNumber = null;
        } else {
          _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpShopAddress;
        if (_cursor.isNull(_cursorIndexOfShopAddress)) {
          _tmpShopAddress = null;
        } else {
          _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
        }
        final String _tmpShopTel;
        if (_cursor.isNull(_cursorIndexOfShopTel)) {
          _tmpShopTel = null;
        } else {
          _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
        }
        final String _tmpShopEmail;
        if (_cursor.isNull(_cursorIndexOfShopEmail)) {
          _tmpShopEmail = null;
        } else {
          _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        // The arguments follow the column order of the table, from id through shareUrl, and the
        // record's constructor must take them in exactly this order.
        _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
        _result.add(_item);
      }
      // The filled list no longer depends on the cursor, which is closed next.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every record for one plate with no date bounds, largest DetectionData first.
  @Override
  public List<MeasurementRecord> queryMeasurementRecordsByLicensePalte(final String LicensePlate) {
    // Same filter as the ranged query without the DetectionData limits. For stored values 100, 200
    // and 300, all three come back in the order 300, 200, 100.
    final String _sql = "SELECT * FROM measurenmentRecord_table WHERE LicensePlate = ? ORDER BY DetectionData DESC";
    // One argument, the plate, so the pooled query is sized for one binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null plate binds NULL, which no row matches under =, so the result is an empty list.
    if (LicensePlate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, LicensePlate);
    }
    // Blocking read: Room rejects this call from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Cursor over all matching rows; it is closed in finally together with the pooled query being
    // released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 28 lookups by name as in every other read here; they rely on SELECT * returning
      // each of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
      final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
      final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
      final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
      final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
      final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
      final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
      final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
      final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
      final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
      final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
      final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
      final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
      final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
      final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
      final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
      final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      // Sized from the cursor count, so a plate with no records yields an empty list.
      final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSelectMode;
        if (_cursor.isNull(_cursorIndexOfSelectMode)) {
          _tmpSelectMode = null;
        } else {
          _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
        }
        final long _tmpDetectionData;
        _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
        final float _tmpStandardDangerDepth;
        _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
        final float _tmpStandardWarningDepth;
        _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
        final String _tmpSuggest;
        if (_cursor.isNull(_cursorIndexOfSuggest)) {
          _tmpSuggest = null;
        } else {
          _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
        }
        final String _tmpTireWearPos;
        if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
          _tmpTireWearPos = null;
        } else {
          _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        final String _tmpCarBrand;
        if (_cursor.isNull(_cursorIndexOfCarBrand)) {
          _tmpCarBrand = null;
        } else {
          _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
        }
        final String _tmpYearly;
        if (_cursor.isNull(_cursorIndexOfYearly)) {
          _tmpYearly = null;
        } else {
          _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
        }
        final String _tmpCarModel;
        if (_cursor.isNull(_cursorIndexOfCarModel)) {
          _tmpCarModel = null;
        } else {
          _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
        }
        final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
        final String _tmp;
        // A NULL tread column reaches stringToList as null, and whatever the converter returns for
        // null is what the record receives.
        if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
        }
        _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
        final boolean _tmpCheck;
        final int _tmp_1;
        // 1 becomes true and 0 becomes false, mirroring the 1/0 written by every adapter.
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp_1 != 0;
        final String _tmpSuggestChangeTread;
        if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
          _tmpSuggestChangeTread = null;
        } else {
          _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
        }
        final String _tmpSuggestTreadLocal;
        if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
          _tmpSuggestTreadLocal = null;
        } else {
          _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
        }
        final String _tmpSuggestWornInside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
          _tmpSuggestWornInside = null;
        } else {
          _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
        }
        final String _tmpSuggestWornOutside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
          _tmpSuggestWornOutside = null;
        } else {
          _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
        }
        final int _tmpProgressBrakeDistance;
        _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpUploadOrderNumber;
        if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
          _tmpUploadOrderNumber = null;
        } else {
          _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpShopAddress;
        if (_cursor.isNull(_cursorIndexOfShopAddress)) {
          _tmpShopAddress = null;
        } else {
          _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
        }
        final String _tmpShopTel;
        if (_cursor.isNull(_cursorIndexOfShopTel)) {
          _tmpShopTel = null;
        } else {
          _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
        }
        final String _tmpShopEmail;
        if (_cursor.isNull(_cursorIndexOfShopEmail)) {
          _tmpShopEmail = null;
        } else {
          _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        // Built with the same argument order as in the other read loops, so a field added to the
        // table must be threaded through every one of them.
        _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run in this order on both normal and failing paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of records from every plate whose DetectionData lies between startTime and
  // endTime inclusive, largest first.
  @Override
  public List<MeasurementRecord> queryMeasurementRecordsByDate(final long startTime,
      final long endTime) {
    // Both bounds are inclusive. With stored values 100, 200 and 300, bounds 200 and 200 return
    // only the record at 200, while bounds 300 and 100 return nothing.
    final String _sql = "SELECT * FROM measurenmentRecord_table WHERE DetectionData >= ? and DetectionData <= ? ORDER BY DetectionData DESC";
    // Two long arguments and no string binding, so there is no null case to handle.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime fills the first ?, the lower bound, and endTime fills the second, the upper bound.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // The same guard against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor for the ranged scan; it is closed in finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups happen once per call, not once per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
      final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
      final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
      final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
      final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
      final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
      final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
      final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
      final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
      final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
      final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
      final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
      final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
      final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
      final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
      final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
      final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      // A range with no records gives an empty list.
      final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSelectMode;
        if (_cursor.isNull(_cursorIndexOfSelectMode)) {
          _tmpSelectMode = null;
        } else {
          _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
        }
        final long _tmpDetectionData;
        _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
        final float _tmpStandardDangerDepth;
        _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
        final float _tmpStandardWarningDepth;
        _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
        final String _tmpSuggest;
        if (_cursor.isNull(_cursorIndexOfSuggest)) {
          _tmpSuggest = null;
        } else {
          _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
        }
        final String _tmpTireWearPos;
        if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
          _tmpTireWearPos = null;
        } else {
          _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        final String _tmpCarBrand;
        if (_cursor.isNull(_cursorIndexOfCarBrand)) {
          _tmpCarBrand = null;
        } else {
          _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
        }
        final String _tmpYearly;
        if (_cursor.isNull(_cursorIndexOfYearly)) {
          _tmpYearly = null;
        } else {
          _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
        }
        final String _tmpCarModel;
        if (_cursor.isNull(_cursorIndexOfCarModel)) {
          _tmpCarModel = null;
        } else {
          _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
        }
        final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
        }
        // The converter turns the stored string, or null for a NULL column, back into the tread
        // list.
        _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
        final boolean _tmpCheck;
        final int _tmp_1;
        // The stored integer is turned into a boolean by comparing it with zero.
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
        _tmpCheck = _tmp_1 != 0;
        final String _tmpSuggestChangeTread;
        if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
          _tmpSuggestChangeTread = null;
        } else {
          _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
        }
        final String _tmpSuggestTreadLocal;
        if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
          _tmpSuggestTreadLocal = null;
        } else {
          _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
        }
        final String _tmpSuggestWornInside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
          _tmpSuggestWornInside = null;
        } else {
          _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
        }
        final String _tmpSuggestWornOutside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
          _tmpSuggestWornOutside = null;
        } else {
          _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
        }
        final int _tmpProgressBrakeDistance;
        _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpUploadOrderNumber;
        if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
          _tmpUploadOrderNumber = null;
        } else {
          _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpShopAddress;
        if (_cursor.isNull(_cursorIndexOfShopAddress)) {
          _tmpShopAddress = null;
        } else {
          _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
        }
        final String _tmpShopTel;
        if (_cursor.isNull(_cursorIndexOfShopTel)) {
          _tmpShopTel = null;
        } else {
          _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
        }
        final String _tmpShopEmail;
        if (_cursor.isNull(_cursorIndexOfShopEmail)) {
          _tmpShopEmail = null;
        } else {
          _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        // One record per row, added in the cursor's DESC order, so the list keeps the largest
        // DetectionData first.
        _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Returns the pooled query only after the cursor over it is closed.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of records that carry a given OrderNumber. Several rows may share one order
  // number, which is why a list is returned.
  @Override
  public List<MeasurementRecord> getMeasurementRecordByOrderNumber(final String OrderNumber) {
    // With no ORDER BY, the record order is whatever SQLite yields and must not be relied on. A
    // null OrderNumber matches nothing.
    final String _sql = "SELECT * FROM measurenmentRecord_table WHERE OrderNumber = ?";
    // One argument, the order number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (OrderNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, OrderNumber);
    }
    // A blocking read, so Room refuses it inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal; finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups by name, so the order of columns in the table does not matter to this loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
      final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
      final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
      final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
      final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
      final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
      final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
      final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
      final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
      final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
      final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
      final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
      final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
      final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
      final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
      final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
      final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      // No matching order number leaves the list empty.
      final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSelectMode;
        if (_cursor.isNull(_cursorIndexOfSelectMode)) {
          _tmpSelectMode = null;
        } else {
          _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
        }
        final long _tmpDetectionData;
        _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
        final float _tmpStandardDangerDepth;
        _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
        final float _tmpStandardWarningDepth;
        _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
        final String _tmpSuggest;
        if (_cursor.isNull(_cursorIndexOfSuggest)) {
          _tmpSuggest = null;
        } else {
          _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
        }
        final String _tmpTireWearPos;
        if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
          _tmpTireWearPos = null;
        } else {
          _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        final String _tmpCarBrand;
        if (_cursor.isNull(_cursorIndexOfCarBrand)) {
          _tmpCarBrand = null;
        } else {
          _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
        }
        final String _tmpYearly;
        if (_cursor.isNull(_cursorIndexOfYearly)) {
          _tmpYearly = null;
        } else {
          _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
        }
        final String _tmpCarModel;
        if (_cursor.isNull(_cursorIndexOfCarModel)) {
          _tmpCarModel = null;
        } else {
          _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
        }
        final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
        }
        // The same two-step tread conversion as every other read path.
        _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
        final boolean _tmpCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
        // Any nonzero check value reads back as true.
        _tmpCheck = _tmp_1 != 0;
        final String _tmpSuggestChangeTread;
        if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
          _tmpSuggestChangeTread = null;
        } else {
          _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
        }
        final String _tmpSuggestTreadLocal;
        if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
          _tmpSuggestTreadLocal = null;
        } else {
          _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
        }
        final String _tmpSuggestWornInside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
          _tmpSuggestWornInside = null;
        } else {
          _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
        }
        final String _tmpSuggestWornOutside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
          _tmpSuggestWornOutside = null;
        } else {
          _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
        }
        final int _tmpProgressBrakeDistance;
        _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpUploadOrderNumber;
        if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
          _tmpUploadOrderNumber = null;
        } else {
          _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpShopAddress;
        if (_cursor.isNull(_cursorIndexOfShopAddress)) {
          _tmpShopAddress = null;
        } else {
          _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
        }
        final String _tmpShopTel;
        if (_cursor.isNull(_cursorIndexOfShopTel)) {
          _tmpShopTel = null;
        } else {
          _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
        }
        final String _tmpShopEmail;
        if (_cursor.isNull(_cursorIndexOfShopEmail)) {
          _tmpShopEmail = null;
        } else {
          _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        // The record is built from the 28 values in table order.
        _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read by id, returned as a list: empty when no row has that id, otherwise the matching
  // rows.
  @Override
  public List<MeasurementRecord> getMeasurementRecord(final int id) {
    // Filters on id only. An id of 0 matches nothing unless such a row exists, since inserts turn
    // an id of 0 into NULL and let SQLite pick the id.
    final String _sql = "SELECT * FROM measurenmentRecord_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    // Like every blocking read here, this throws if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor holds at most the rows with this id.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
      final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
      final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
      final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
      final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
      final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
      final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
      final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
      final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
      final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
      final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
      final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
      final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
      final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
      final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
      final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
      final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      // Sized from the cursor count, typically zero or one row for an id lookup.
      final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSelectMode;
        if (_cursor.isNull(_cursorIndexOfSelectMode)) {
          _tmpSelectMode = null;
        } else {
          _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
        }
        final long _tmpDetectionData;
        _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
        final float _tmpStandardDangerDepth;
        _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
        final float _tmpStandardWarningDepth;
        _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
        final String _tmpSuggest;
        if (_cursor.isNull(_cursorIndexOfSuggest)) {
          _tmpSuggest = null;
        } else {
          _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
        }
        final String _tmpTireWearPos;
        if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
          _tmpTireWearPos = null;
        } else {
          _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        final String _tmpCarBrand;
        if (_cursor.isNull(_cursorIndexOfCarBrand)) {
          _tmpCarBrand = null;
        } else {
          _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
        }
        final String _tmpYearly;
        if (_cursor.isNull(_cursorIndexOfYearly)) {
          _tmpYearly = null;
        } else {
          _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
        }
        final String _tmpCarModel;
        if (_cursor.isNull(_cursorIndexOfCarModel)) {
          _tmpCarModel = null;
        } else {
          _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
        }
        final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
        }
        // The tread list comes back through the shared converter, as on every path.
        _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
        final boolean _tmpCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
        // check is restored from the 1/0 encoding.
        _tmpCheck = _tmp_1 != 0;
        final String _tmpSuggestChangeTread;
        if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
          _tmpSuggestChangeTread = null;
        } else {
          _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
        }
        final String _tmpSuggestTreadLocal;
        if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
          _tmpSuggestTreadLocal = null;
        } else {
          _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
        }
        final String _tmpSuggestWornInside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
          _tmpSuggestWornInside = null;
        } else {
          _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
        }
        final String _tmpSuggestWornOutside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
          _tmpSuggestWornOutside = null;
        } else {
          _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
        }
        final int _tmpProgressBrakeDistance;
        _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpUploadOrderNumber;
        if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
          _tmpUploadOrderNumber = null;
        } else {
          _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpShopAddress;
        if (_cursor.isNull(_cursorIndexOfShopAddress)) {
          _tmpShopAddress = null;
        } else {
          _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
        }
        final String _tmpShopTel;
        if (_cursor.isNull(_cursorIndexOfShopTel)) {
          _tmpShopTel = null;
        } else {
          _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
        }
        final String _tmpShopEmail;
        if (_cursor.isNull(_cursorIndexOfShopEmail)) {
          _tmpShopEmail = null;
        } else {
          _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        // The same constructor order as every other loop.
        _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always releases the cursor and the pooled query, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Observable read of records whose CarBrand equals brand. While collected, the Flow emits a
  // fresh list each time Room reports a change to the table.
  @Override
  public Flow<List<MeasurementRecord>> getMeasurementRecordByBrand(final String brand) {
    // Unlike most reads here, there is no ORDER BY, so emitted lists come in SQLite's own row
    // order; a null brand matches nothing.
    final String _sql = "SELECT * FROM measurenmentRecord_table WHERE CarBrand = ?";
    // Acquired once per Flow, outside the Callable, and bound before the Flow is created, so every
    // rerun reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The brand is bound once here, so all emissions of this Flow filter on the same value.
    if (brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand);
    }
    // false runs each query without a transaction. The table-name array is what Room watches, so
    // only changes to measurenmentRecord_table trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"measurenmentRecord_table"}, new Callable<List<MeasurementRecord>>() {
      @Override
      public List<MeasurementRecord> call() throws Exception {
        // Each emission opens a new cursor over the current rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every rerun because each run has its own
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
          final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
          final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
          final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
          final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
          final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
          final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
          final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
          final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
          final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
          final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
          final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
          final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
          final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
          final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
          final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
          final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
          final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
          final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          // Each run builds a new list, so earlier emissions are not changed by later ones.
          final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasurementRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSelectMode;
            if (_cursor.isNull(_cursorIndexOfSelectMode)) {
              _tmpSelectMode = null;
            } else {
              _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
            }
            final long _tmpDetectionData;
            _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
            final float _tmpStandardDangerDepth;
            _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
            final float _tmpStandardWarningDepth;
            _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
            final String _tmpSuggest;
            if (_cursor.isNull(_cursorIndexOfSuggest)) {
              _tmpSuggest = null;
            } else {
              _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
            }
            final String _tmpTireWearPos;
            if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
              _tmpTireWearPos = null;
            } else {
              _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpLicensePlate;
            if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
              _tmpLicensePlate = null;
            } else {
              _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
            }
            final String _tmpCarBrand;
            if (_cursor.isNull(_cursorIndexOfCarBrand)) {
              _tmpCarBrand = null;
            } else {
              _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
            }
            final String _tmpYearly;
            if (_cursor.isNull(_cursorIndexOfYearly)) {
              _tmpYearly = null;
            } else {
              _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
            }
            final String _tmpCarModel;
            if (_cursor.isNull(_cursorIndexOfCarModel)) {
              _tmpCarModel = null;
            } else {
              _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
            }
            final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
            }
            // Same tread conversion as the blocking reads.
            _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
            final boolean _tmpCheck;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
            // Same 1/0 to boolean mapping as the blocking reads.
            _tmpCheck = _tmp_1 != 0;
            final String _tmpSuggestChangeTread;
            if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
              _tmpSuggestChangeTread = null;
            } else {
              _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
            }
            final String _tmpSuggestTreadLocal;
            if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
              _tmpSuggestTreadLocal = null;
            } else {
              _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
            }
            final String _tmpSuggestWornInside;
            if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
              _tmpSuggestWornInside = null;
            } else {
              _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
            }
            final String _tmpSuggestWornOutside;
            if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
              _tmpSuggestWornOutside = null;
            } else {
              _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
            }
            final int _tmpProgressBrakeDistance;
            _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpUploadOrderNumber;
            if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
              _tmpUploadOrderNumber = null;
            } else {
              _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
            }
            final String _tmpSn;
            if (_cursor.isNull(_cursorIndexOfSn)) {
              _tmpSn = null;
            } else {
              _tmpSn = _cursor.getString(_cursorIndexOfSn);
            }
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            final String _tmpShopAddress;
            if (_cursor.isNull(_cursorIndexOfShopAddress)) {
              _tmpShopAddress = null;
            } else {
              _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
            }
            final String _tmpShopTel;
            if (_cursor.isNull(_cursorIndexOfShopTel)) {
              _tmpShopTel = null;
            } else {
              _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
            }
            final String _tmpShopEmail;
            if (_cursor.isNull(_cursorIndexOfShopEmail)) {
              _tmpShopEmail = null;
            } else {
              _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            // Records are built in table column order, as in the blocking reads.
            _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only this run's cursor is closed; the pooled statement must outlive the run for the
          // next rerun.
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims the Callable and returns the statement
      // to the pool; until then the statement stays in use by this Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable read of every record, largest DetectionData first, emitted again whenever Room sees
  // the table change.
  @Override
  public Flow<List<MeasurementRecord>> getAllMeasurementRecords() {
    // With no WHERE clause, each emission holds the whole table, and an empty table gives an empty
    // list.
    final String _sql = "SELECT * from measurenmentRecord_table ORDER BY DetectionData DESC";
    // There are no arguments, so nothing is bound before the Flow is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same single table as the brand Flow, and runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"measurenmentRecord_table"}, new Callable<List<MeasurementRecord>>() {
      @Override
      public List<MeasurementRecord> call() throws Exception {
        // A new cursor per emission, reading the table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
          final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
          final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
          final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
          final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
          final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
          final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
          final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
          final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
          final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
          final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
          final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
          final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
          final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
          final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
          final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
          final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
          final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
          final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          // Pre-sized to the current row count of this run.
          final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasurementRecord _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSelectMode;
            if (_cursor.isNull(_cursorIndexOfSelectMode)) {
              _tmpSelectMode = null;
            } else {
              _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
            }
            final long _tmpDetectionData;
            _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
            final float _tmpStandardDangerDepth;
            _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
            final float _tmpStandardWarningDepth;
            _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
            final String _tmpSuggest;
            if (_cursor.isNull(_cursorIndexOfSuggest)) {
              _tmpSuggest = null;
            } else {
              _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
            }
            final String _tmpTireWearPos;
            if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
              _tmpTireWearPos = null;
            } else {
              _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpLicensePlate;
            if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
              _tmpLicensePlate = null;
            } else {
              _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
            }
            final String _tmpCarBrand;
            if (_cursor.isNull(_cursorIndexOfCarBrand)) {
              _tmpCarBrand = null;
            } else {
              _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
            }
            final String _tmpYearly;
            if (_cursor.isNull(_cursorIndexOfYearly)) {
              _tmpYearly = null;
            } else {
              _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
            }
            final String _tmpCarModel;
            if (_cursor.isNull(_cursorIndexOfCarModel)) {
              _tmpCarModel = null;
            } else {
              _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
            }
            final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
            }
            // Same tread conversion as the blocking reads.
            _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
            final boolean _tmpCheck;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
            // Same 1/0 to boolean mapping as the blocking reads.
            _tmpCheck = _tmp_1 != 0;
            final String _tmpSuggestChangeTread;
            if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
              _tmpSuggestChangeTread = null;
            } else {
              _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
            }
            final String _tmpSuggestTreadLocal;
            if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
              _tmpSuggestTreadLocal = null;
            } else {
              _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
            }
            final String _tmpSuggestWornInside;
            if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
              _tmpSuggestWornInside = null;
            } else {
              _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
            }
            final String _tmpSuggestWornOutside;
            if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
              _tmpSuggestWornOutside = null;
            } else {
              _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
            }
            final int _tmpProgressBrakeDistance;
            _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpUploadOrderNumber;
            if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
              _tmpUploadOrderNumber = null;
            } else {
              _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
            }
            final String _tmpSn;
            if (_cursor.isNull(_cursorIndexOfSn)) {
              _tmpSn = null;
            } else {
              _tmpSn = _cursor.getString(_cursorIndexOfSn);
            }
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            final String _tmpShopAddress;
            if (_cursor.isNull(_cursorIndexOfShopAddress)) {
              _tmpShopAddress = null;
            } else {
              _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
            }
            final String _tmpShopTel;
            if (_cursor.isNull(_cursorIndexOfShopTel)) {
              _tmpShopTel = null;
            } else {
              _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
            }
            final String _tmpShopEmail;
            if (_cursor.isNull(_cursorIndexOfShopEmail)) {
              _tmpShopEmail = null;
            } else {
              _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            // The constructor order must match the blocking loops so both kinds of read build
            // identical records.
            _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor; the statement is kept for the next rerun.
          _cursor.close();
        }
      }

      // The statement is handed back when the Callable is garbage collected, not when collection
      // of the Flow stops.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of the all-records Flow: the same SQL, run once on the calling thread,
  // returning a snapshot list.
  @Override
  public List<MeasurementRecord> getAllRestoreMeasurementRecords() {
    // Same query text as getAllMeasurementRecords, so both return the same order: largest
    // DetectionData first.
    final String _sql = "SELECT * from measurenmentRecord_table ORDER BY DetectionData DESC";
    // A pooled query with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction, as the other blocking reads do.
    __db.assertNotSuspendingTransaction();
    // One cursor over the whole table, closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectMode");
      final int _cursorIndexOfDetectionData = CursorUtil.getColumnIndexOrThrow(_cursor, "DetectionData");
      final int _cursorIndexOfStandardDangerDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardDangerDepth");
      final int _cursorIndexOfStandardWarningDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "StandardWarningDepth");
      final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
      final int _cursorIndexOfTireWearPos = CursorUtil.getColumnIndexOrThrow(_cursor, "TireWearPos");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "LicensePlate");
      final int _cursorIndexOfCarBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "CarBrand");
      final int _cursorIndexOfYearly = CursorUtil.getColumnIndexOrThrow(_cursor, "Yearly");
      final int _cursorIndexOfCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "CarModel");
      final int _cursorIndexOfTreadPatternDetectionEntityList = CursorUtil.getColumnIndexOrThrow(_cursor, "TreadPatternDetectionEntityList");
      final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
      final int _cursorIndexOfSuggestChangeTread = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestChangeTread");
      final int _cursorIndexOfSuggestTreadLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestTreadLocal");
      final int _cursorIndexOfSuggestWornInside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornInside");
      final int _cursorIndexOfSuggestWornOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "SuggestWornOutside");
      final int _cursorIndexOfProgressBrakeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgressBrakeDistance");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfUploadOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadOrderNumber");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
      final int _cursorIndexOfShopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddress");
      final int _cursorIndexOfShopTel = CursorUtil.getColumnIndexOrThrow(_cursor, "shopTel");
      final int _cursorIndexOfShopEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shopEmail");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      // Holds every row at the moment of the call; later writes do not change it.
      final List<MeasurementRecord> _result = new ArrayList<MeasurementRecord>(_cursor.getCount());
      // Each step of the loop turns the current cursor row into one record.
      while(_cursor.moveToNext()) {
        final MeasurementRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSelectMode;
        if (_cursor.isNull(_cursorIndexOfSelectMode)) {
          _tmpSelectMode = null;
        } else {
          _tmpSelectMode = _cursor.getString(_cursorIndexOfSelectMode);
        }
        final long _tmpDetectionData;
        _tmpDetectionData = _cursor.getLong(_cursorIndexOfDetectionData);
        final float _tmpStandardDangerDepth;
        _tmpStandardDangerDepth = _cursor.getFloat(_cursorIndexOfStandardDangerDepth);
        final float _tmpStandardWarningDepth;
        _tmpStandardWarningDepth = _cursor.getFloat(_cursorIndexOfStandardWarningDepth);
        final String _tmpSuggest;
        if (_cursor.isNull(_cursorIndexOfSuggest)) {
          _tmpSuggest = null;
        } else {
          _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
        }
        final String _tmpTireWearPos;
        if (_cursor.isNull(_cursorIndexOfTireWearPos)) {
          _tmpTireWearPos = null;
        } else {
          _tmpTireWearPos = _cursor.getString(_cursorIndexOfTireWearPos);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpLicensePlate;
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _tmpLicensePlate = null;
        } else {
          _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
        }
        final String _tmpCarBrand;
        if (_cursor.isNull(_cursorIndexOfCarBrand)) {
          _tmpCarBrand = null;
        } else {
          _tmpCarBrand = _cursor.getString(_cursorIndexOfCarBrand);
        }
        final String _tmpYearly;
        if (_cursor.isNull(_cursorIndexOfYearly)) {
          _tmpYearly = null;
        } else {
          _tmpYearly = _cursor.getString(_cursorIndexOfYearly);
        }
        final String _tmpCarModel;
        if (_cursor.isNull(_cursorIndexOfCarModel)) {
          _tmpCarModel = null;
        } else {
          _tmpCarModel = _cursor.getString(_cursorIndexOfCarModel);
        }
        final ArrayList<TreadPatternDetectionEntity> _tmpTreadPatternDetectionEntityList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTreadPatternDetectionEntityList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTreadPatternDetectionEntityList);
        }
        // The tread string, or null, is turned back into a list by the shared converter.
        _tmpTreadPatternDetectionEntityList = __treadPatternDetectionEntityConverter.stringToList(_tmp);
        final boolean _tmpCheck;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheck);
        // check read as nonzero-is-true.
        _tmpCheck = _tmp_1 != 0;
        final String _tmpSuggestChangeTread;
        if (_cursor.isNull(_cursorIndexOfSuggestChangeTread)) {
          _tmpSuggestChangeTread = null;
        } else {
          _tmpSuggestChangeTread = _cursor.getString(_cursorIndexOfSuggestChangeTread);
        }
        final String _tmpSuggestTreadLocal;
        if (_cursor.isNull(_cursorIndexOfSuggestTreadLocal)) {
          _tmpSuggestTreadLocal = null;
        } else {
          _tmpSuggestTreadLocal = _cursor.getString(_cursorIndexOfSuggestTreadLocal);
        }
        final String _tmpSuggestWornInside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornInside)) {
          _tmpSuggestWornInside = null;
        } else {
          _tmpSuggestWornInside = _cursor.getString(_cursorIndexOfSuggestWornInside);
        }
        final String _tmpSuggestWornOutside;
        if (_cursor.isNull(_cursorIndexOfSuggestWornOutside)) {
          _tmpSuggestWornOutside = null;
        } else {
          _tmpSuggestWornOutside = _cursor.getString(_cursorIndexOfSuggestWornOutside);
        }
        final int _tmpProgressBrakeDistance;
        _tmpProgressBrakeDistance = _cursor.getInt(_cursorIndexOfProgressBrakeDistance);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpUploadOrderNumber;
        if (_cursor.isNull(_cursorIndexOfUploadOrderNumber)) {
          _tmpUploadOrderNumber = null;
        } else {
          _tmpUploadOrderNumber = _cursor.getString(_cursorIndexOfUploadOrderNumber);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        final String _tmpShopAddress;
        if (_cursor.isNull(_cursorIndexOfShopAddress)) {
          _tmpShopAddress = null;
        } else {
          _tmpShopAddress = _cursor.getString(_cursorIndexOfShopAddress);
        }
        final String _tmpShopTel;
        if (_cursor.isNull(_cursorIndexOfShopTel)) {
          _tmpShopTel = null;
        } else {
          _tmpShopTel = _cursor.getString(_cursorIndexOfShopTel);
        }
        final String _tmpShopEmail;
        if (_cursor.isNull(_cursorIndexOfShopEmail)) {
          _tmpShopEmail = null;
        } else {
          _tmpShopEmail = _cursor.getString(_cursorIndexOfShopEmail);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        // Built with the same 28-argument order as everywhere else.
        _item = new MeasurementRecord(_tmpId,_tmpSelectMode,_tmpDetectionData,_tmpStandardDangerDepth,_tmpStandardWarningDepth,_tmpSuggest,_tmpTireWearPos,_tmpOrderNumber,_tmpLicensePlate,_tmpCarBrand,_tmpYearly,_tmpCarModel,_tmpTreadPatternDetectionEntityList,_tmpCheck,_tmpSuggestChangeTread,_tmpSuggestTreadLocal,_tmpSuggestWornInside,_tmpSuggestWornOutside,_tmpProgressBrakeDistance,_tmpAppVersion,_tmpUploadOrderNumber,_tmpSn,_tmpShopName,_tmpShopAddress,_tmpShopTel,_tmpShopEmail,_tmpDeviceType,_tmpShareUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release happen on both normal and failing paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since the tread converter is created directly in a field of this class
  // rather than passed in.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
