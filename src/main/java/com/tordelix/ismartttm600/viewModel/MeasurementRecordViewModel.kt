/*
 * Connects screens to MeasurementRecordDao: reads are passed straight to the DAO, and every write
 * is started in a viewModelScope coroutine and not awaited. A new record goes from loose field
 * values through getNewMeasurementRecordEntry to insertMeasurementRecord, with no id given. An
 * edit goes through getUpdatedMeasurementRecordEntry, which adds the caller's id, and then to the
 * single-record updateMeasurementRecord. The two builders share one field mapping, so a change to
 * MeasurementRecord's fields must be made in both. Writes still pending when the ViewModel is
 * cleared are cancelled with viewModelScope.
 */
package com.tordelix.ismartttm600.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.data.MeasurementRecordDao
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity
import kotlinx.coroutines.launch

/**
 * View Model to validate and insert items in the Room database.
 */
class MeasurementRecordViewModel (private val measurementRecordDao: MeasurementRecordDao) : ViewModel() {

    // Cache all items form the database using LiveData.
    val allMeasurementRecords: LiveData<List<MeasurementRecord>> = measurementRecordDao.getAllMeasurementRecords().asLiveData()

    /**
     * Inserts the new Item into database.
     */
    fun insertMeasurementRecord(measurementRecord: MeasurementRecord) {
        // launch returns at once, so the insert may finish after this method returns, and the
        // caller is not told whether it succeeded.
        viewModelScope.launch {
            measurementRecordDao.insert(measurementRecord)
        }
    }

    /**
     * Inserts the new Item into database.
     */
    fun insertAll(measurementRecords: List<MeasurementRecord>) {
        // The whole list goes to the DAO in a single call rather than one coroutine per record, so
        // there is only one launched job for the batch.
        viewModelScope.launch {
            measurementRecordDao.insertAll(measurementRecords)
        }
    }

    // Create measurementRecordEntry based upon the input values
    fun getNewMeasurementRecordEntry(
        SelectMode: String,
        time: Long,
        dangerDepth: Float,
        warningDepth: Float,
        Suggest: String,
        TireWearPos: String,
        OrderNumber: String,
        LicensePlate: String,
        CarBrand: String,
        Yearly: String,
        CarModel: String,
        TreadPatternDetectionEntityList: ArrayList<TreadPatternDetectionEntity>,
        check: Boolean,
        suggestChangeTread: String,
        suggestTreadLocal: String,
        suggestWornInside: String,
        suggestWornOutside: String,
        progressBrakeDistance: Int,
        appVersion: String,
        uploadOrderNumber: String,
        shopName: String,
        shopAddress: String,
        shopTel: String,
        shopEmail: String,
        deviceType: Int,
    ): MeasurementRecord {

        // time is stored as detectionData, and OrderNumber (the local number) apart from
        // uploadOrderNumber.
        // getUpdatedMeasurementRecordEntry must keep exactly the same mapping, or an edit would
        // move values between fields. No id is passed, so the constructor's default is used.
        return MeasurementRecord(
            selectMode = SelectMode,
            detectionData = time,
            standardDangerDepth = dangerDepth,
            standardWarningDepth = warningDepth,
            suggest = Suggest,
            tireWearPos = TireWearPos,
            orderNumber = OrderNumber,
            licensePlate = LicensePlate,
            carBrand = CarBrand,
            yearly = Yearly,
            carModel = CarModel,
            treadPatternDetectionEntityList = TreadPatternDetectionEntityList,
            check = check,
            suggestChangeTread = suggestChangeTread,
            suggestTreadLocal = suggestTreadLocal,
            suggestWornInside = suggestWornInside,
            suggestWornOutside = suggestWornOutside,
            progressBrakeDistance = progressBrakeDistance,
            appVersion = appVersion,
            uploadOrderNumber = uploadOrderNumber,
            shopName = shopName,
            shopAddress = shopAddress,
            shopTel = shopTel,
            shopEmail = shopEmail,
            deviceType = deviceType,
        )
    }

    /**
     * Inserts the new Item into database.
     */
    fun addNewMeasurementRecord(
        SelectMode: String,
        time: Long,
        dangerDepth: Float,
        warningDepth: Float,
        Suggest: String,
        TireWearPos: String,
        OrderNumber: String,
        LicensePlate: String,
        CarBrand: String,
        Yearly: String,
        CarModel: String,
        TreadPatternDetectionEntityList: ArrayList<TreadPatternDetectionEntity>,
        check: Boolean,
        suggestChangeTread: String,
        suggestTreadLocal: String,
        suggestWornInside: String,
        suggestWornOutside: String,
        progressBrakeDistance: Int,
        appVersion: String,
        uploadOrderNumber: String,
        shopName: String,
        shopAddress: String,
        shopTel: String,
        shopEmail: String,
        deviceType: Int,
    ): MeasurementRecord {

        // No id is passed here, so the built record carries the constructor's default id.
        val newMeasurementRecordEntry = getNewMeasurementRecordEntry(
            SelectMode = SelectMode,
            time = time,
            dangerDepth = dangerDepth,
            warningDepth = warningDepth,
            Suggest = Suggest,
            TireWearPos = TireWearPos,
            OrderNumber = OrderNumber,
            LicensePlate = LicensePlate,
            CarBrand = CarBrand,
            Yearly = Yearly,
            CarModel = CarModel,
            TreadPatternDetectionEntityList = TreadPatternDetectionEntityList,
            check = check,
            suggestChangeTread = suggestChangeTread,
            suggestTreadLocal = suggestTreadLocal,
            suggestWornInside = suggestWornInside,
            suggestWornOutside = suggestWornOutside,
            progressBrakeDistance = progressBrakeDistance,
            appVersion = appVersion,
            uploadOrderNumber = uploadOrderNumber,
            shopName = shopName,
            shopAddress = shopAddress,
            shopTel = shopTel,
            shopEmail = shopEmail,
            deviceType = deviceType,
        )

        // The insert is launched and not awaited, so the caller can get the record back before it
        // is stored. Its id stays the default from the constructor rather than any key the stored
        // row receives, so it should not be used to look the row up by id.
        insertMeasurementRecord(newMeasurementRecordEntry)
        return newMeasurementRecordEntry
    }

    /**
     * Updates an existing Item in the database.
     */
    fun updateMeasurementRecord(measurementRecord: MeasurementRecord) {
        // Fire-and-forget like the other writes: the caller cannot wait for the update or see
        // whether it failed.
        viewModelScope.launch {
            measurementRecordDao.update(measurementRecord)
        }
    }

    /**
     * Retrieves an Item from the database.
     */
    fun retrieveMeasurementRecord(id: Int) = measurementRecordDao.getMeasurementRecord(id)

    /**
     * Launching a new coroutine to delete an item in a non-blocking way
     */
    fun deleteMeasurementRecord(measurementRecord: MeasurementRecord) {
        // Runs in viewModelScope like the other writes, so a delete still pending when the
        // ViewModel is cleared is cancelled.
        viewModelScope.launch {
            measurementRecordDao.delete(measurementRecord)
        }
    }

    /**
     * Takes no filter and just launches the DAO's clear, so what is removed depends only on that
     * DAO method. As with the other writes, it is not awaited.
     */
    fun clearMeasurementRecord() {
        viewModelScope.launch {
            measurementRecordDao.clear()
        }
    }

    /**
     * Returns true if at least one of the search fields is not blank
     */
    fun isEntryValid(startTime: String, endTime: String, licensePlate: String): Boolean {
        // Blank means empty or whitespace only. For example, ("", "  ", "AB123") gives true
        // because the plate is not blank, while ("", "  ", "") gives false. Only the strings are
        // checked here: a non-blank startTime that cannot be parsed still counts as valid.
        return !startTime.isBlank() || !endTime.isBlank() || !licensePlate.isBlank()
    }
    
    /**
     * Passes all three filters on unchanged, with no check here that startTime is not later than
     * endTime. The result type is whatever the DAO query returns.
     */
    fun query(licensePlate:String, startTime:Long, endTime:Long)
                = measurementRecordDao.queryMeasurementRecords(licensePlate, startTime, endTime)

    /**
     * The DAO method name is spelled LicensePalte, and a call to it must keep that spelling.
     */
    fun queryByLicense(licensePlate:String)
                = measurementRecordDao.queryMeasurementRecordsByLicensePalte(licensePlate)

    /**
     * Filters by time alone. The Long bounds are compared with what was stored as detectionData,
     * the time argument given when the record was built.
     */
    fun queryByDate(startTime:Long, endTime:Long)
                = measurementRecordDao.queryMeasurementRecordsByDate(startTime, endTime)

    /**
     * The argument is matched by the DAO against orderNumber, not uploadOrderNumber, because the
     * builders keep these two values in separate fields.
     */
    fun queryByOrderNumber(orderNumber: String)
                = measurementRecordDao.getMeasurementRecordByOrderNumber(orderNumber)

    /**
     * Called to update an existing entry in the database.
     * Returns an instance of [MeasurementRecord] from the entered data.
     */
    private fun getUpdatedMeasurementRecordEntry(
        id: Int,
        SelectMode: String,
        time: Long,
        dangerDepth: Float,
        warningDepth: Float,
        Suggest: String,
        TireWearPos: String,
        OrderNumber: String,
        LicensePlate: String,
        CarBrand: String,
        Yearly: String,
        CarModel: String,
        TreadPatternDetectionEntityList: ArrayList<TreadPatternDetectionEntity>,
        check: Boolean,
        suggestChangeTread: String,
        suggestTreadLocal: String,
        suggestWornInside: String,
        suggestWornOutside: String,
        progressBrakeDistance: Int,
        appVersion: String,
        uploadOrderNumber: String,
        shopName: String,
        shopAddress: String,
        shopTel: String,
        shopEmail: String,
        deviceType: Int,
    ): MeasurementRecord {

        // Same mapping as getNewMeasurementRecordEntry, plus the caller's id, which the DAO update
        // uses to pick the existing row. A wrong id therefore writes these values over a different
        // record.
        return MeasurementRecord(
            id = id,
            selectMode = SelectMode,
            detectionData = time,
            standardDangerDepth = dangerDepth,
            standardWarningDepth = warningDepth,
            suggest = Suggest,
            tireWearPos = TireWearPos,
            orderNumber = OrderNumber,
            licensePlate = LicensePlate,
            carBrand = CarBrand,
            yearly = Yearly,
            carModel = CarModel,
            treadPatternDetectionEntityList = TreadPatternDetectionEntityList,
            check = check,
            suggestChangeTread = suggestChangeTread,
            suggestTreadLocal = suggestTreadLocal,
            suggestWornInside = suggestWornInside,
            suggestWornOutside = suggestWornOutside,
            progressBrakeDistance = progressBrakeDistance,
            appVersion = appVersion,
            uploadOrderNumber = uploadOrderNumber,
            shopName = shopName,
            shopAddress = shopAddress,
            shopTel = shopTel,
            shopEmail = shopEmail,
            deviceType = deviceType,
        )
    }

    /**
     * Called to update an existing entry in the database.
     */
    fun updateMeasurementRecord(
        id: Int,
        SelectMode: String,
        time: Long,
        dangerDepth: Float,
        warningDepth: Float,
        Suggest: String,
        TireWearPos: String,
        OrderNumber: String,
        LicensePlate: String,
        CarBrand: String,
        Yearly: String,
        CarModel: String,
        TreadPatternDetectionEntityList: ArrayList<TreadPatternDetectionEntity>,
        check: Boolean,
        suggestChangeTread: String,
        suggestTreadLocal: String,
        suggestWornInside: String,
        suggestWornOutside: String,
        progressBrakeDistance: Int,
        appVersion: String,
        uploadOrderNumber: String,
        shopName: String,
        shopAddress: String,
        shopTel: String,
        shopEmail: String,
        deviceType: Int,
    ) {
        // Every field is rebuilt from the arguments, so a caller that wants to change one value
        // must still pass the current values of all the others, or they are overwritten.
        val updatedMeasurementRecordEntry = getUpdatedMeasurementRecordEntry(
            id = id,
            SelectMode = SelectMode,
            time = time,
            dangerDepth = dangerDepth,
            warningDepth = warningDepth,
            Suggest = Suggest,
            TireWearPos = TireWearPos,
            OrderNumber = OrderNumber,
            LicensePlate = LicensePlate,
            CarBrand = CarBrand,
            Yearly = Yearly,
            CarModel = CarModel,
            TreadPatternDetectionEntityList = TreadPatternDetectionEntityList,
            check = check,
            suggestChangeTread = suggestChangeTread,
            suggestTreadLocal = suggestTreadLocal,
            suggestWornInside = suggestWornInside,
            suggestWornOutside = suggestWornOutside,
            progressBrakeDistance = progressBrakeDistance,
            appVersion = appVersion,
            uploadOrderNumber = uploadOrderNumber,
            shopName = shopName,
            shopAddress = shopAddress,
            shopTel = shopTel,
            shopEmail = shopEmail,
            deviceType = deviceType,
        )
        // Resolves to the single-argument overload because only one argument is given, so the
        // update is launched and not awaited.
        updateMeasurementRecord(updatedMeasurementRecordEntry)
    }
}
