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
     * An insert whose primary key already exists is skipped silently, leaving the stored row
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(measurenmentRecord: MeasurementRecord)


    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(measurenmentRecord: MeasurementRecord)

    @Delete
    suspend fun delete(measurenmentRecord: MeasurementRecord)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(records: List<MeasurementRecord>)

    @Query("SELECT * FROM measurenmentRecord_table ORDER BY DateTime DESC")
    fun getAllMeasurementRecords(): Flow<List<MeasurementRecord>>

    @Query("SELECT * FROM measurenmentRecord_table WHERE Brand = :brand ORDER BY Brand DESC")
    fun getMeasurementRecordByBrand(brand: String):Flow<List<MeasurementRecord>>

    /**
     * Returns an empty list, not null, when no row has this id, and runs synchronously on the
     * calling thread.
     */
    @Query("SELECT * FROM measurenmentRecord_table WHERE id = :id")
    fun getMeasurementRecord(id: Int):List<MeasurementRecord>

    /**
     * The keyword is a substring match on three columns, so % or _ inside it act as wildcards;
     * BETWEEN includes both endpoints.
     */
    @Query("SELECT * FROM measurenmentRecord_table WHERE (LicensePlate LIKE '%' || :keyword || '%' OR DateTime LIKE '%' || :keyword || '%'  OR Remark LIKE '%' || :keyword || '%') AND DateTime BETWEEN :startTime AND :endTime ORDER BY DateTime DESC")
    fun queryMeasurementRecords(keyword: String,startTime: Long,endTime:Long): List<MeasurementRecord>

    @Query("SELECT * FROM measurenmentRecord_table WHERE DateTime BETWEEN :startTime AND :endTime ORDER BY DateTime DESC")
    fun queryMeasurementRecordsByDate(startTime: Long,endTime:Long): List<MeasurementRecord>

    @Query("SELECT * FROM measurenmentRecord_table WHERE LicensePlate = :licensePlate ORDER BY DateTime DESC")
    fun queryMeasurementRecordsByLicensePalte(licensePlate: String): List<MeasurementRecord>

    /**
     * Same rows as getAllMeasurementRecords, but as a one-time list rather than an observed Flow.
     */
    @Query("SELECT * FROM measurenmentRecord_table ORDER BY DateTime DESC")
    fun getAllRestoreMeasurementRecords(): List<MeasurementRecord>

    @Query("SELECT * FROM measurenmentRecord_table WHERE orderNumber = :orderNumber")
    fun getMeasurementRecordByOrderNumber(orderNumber:String):List<MeasurementRecord>

    @Query("DELETE FROM measurenmentRecord_table")
    suspend fun clear()



}
