/*
 * Room data-access interface for the measurement record table. Its suspend methods write single
 * rows or lists. Reads come back either as a Flow, which Room re-emits whenever the table changes,
 * or as a plain List that is returned synchronously on the calling thread. Most of the list
 * queries sort by DetectionData, newest first.
 */
package com.tordelix.ismartttm600.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MeasurementRecordDao{

    /**
     * IGNORE means a record that collides with an existing primary key is skipped silently instead
     * of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(measurenmentRecord: MeasurementRecord)


    /**
     * Rows are matched by primary key, and an update that would break a constraint is dropped
     * rather than thrown.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(measurenmentRecord: MeasurementRecord)

    @Delete
    suspend fun delete(measurenmentRecord: MeasurementRecord)

    /**
     * Conflicting rows are skipped one by one, so the rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(records: List<MeasurementRecord>)

    @Query("SELECT * FROM measurenmentRecord_table ORDER BY DetectionData DESC")
    fun getAllMeasurementRecords(): Flow<List<MeasurementRecord>>

    @Query("SELECT * FROM measurenmentRecord_table WHERE CarBrand = :brand")
    fun getMeasurementRecordByBrand(brand: String):Flow<List<MeasurementRecord>>

    /**
     * Returns an empty list when no row has this id.
     */
    @Query("SELECT * FROM measurenmentRecord_table WHERE id = :id")
    fun getMeasurementRecord(id: Int):List<MeasurementRecord>

    /**
     * The keyword must equal the plate; both date bounds are included.
     */
    @Query("SELECT * FROM measurenmentRecord_table WHERE LicensePlate = :keyword and DetectionData >= :startTime and DetectionData <= :endTime ORDER BY DetectionData DESC")
    fun queryMeasurementRecords(keyword: String,startTime: Long,endTime:Long): List<MeasurementRecord>

    /**
     * Both bounds are inclusive, and the Long values are compared directly against DetectionData
     * as it is stored.
     */
    @Query("SELECT * FROM measurenmentRecord_table WHERE DetectionData >= :startTime and DetectionData <= :endTime ORDER BY DetectionData DESC")
    fun queryMeasurementRecordsByDate(startTime: Long,endTime:Long): List<MeasurementRecord>

    @Query("SELECT * FROM measurenmentRecord_table WHERE LicensePlate = :licensePlate ORDER BY DetectionData DESC")
    fun queryMeasurementRecordsByLicensePalte(licensePlate: String): List<MeasurementRecord>

    /**
     * Same rows and order as getAllMeasurementRecords, but read once as a List, so the call blocks
     * its caller.
     */
    @Query("SELECT * FROM measurenmentRecord_table ORDER BY DetectionData DESC")
    fun getAllRestoreMeasurementRecords(): List<MeasurementRecord>

    @Query("SELECT * FROM measurenmentRecord_table WHERE orderNumber = :orderNumber")
    fun getMeasurementRecordByOrderNumber(orderNumber:String):List<MeasurementRecord>

    /**
     * Deletes every row in one statement and leaves the table itself in place.
     */
    @Query("DELETE FROM measurenmentRecord_table")
    suspend fun clear()



}
