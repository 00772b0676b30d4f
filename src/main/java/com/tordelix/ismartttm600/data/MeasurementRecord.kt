/*
 * Defines one stored tread measurement as a Room entity, where each constructor property becomes a
 * column of the table. It holds the mode, depth thresholds, advice texts, order and vehicle
 * details, a list of tread pattern entries, and shop and device data. Defaults fill in the id,
 * upload order number, share link and serial number when a caller leaves them out.
 */
package com.tordelix.ismartttm600.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity
import com.tordelix.ismartttm600.utils.MmkvUtils
import java.util.ArrayList

@Entity(tableName = "measurenmentRecord_table")
data class MeasurementRecord(

    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    @ColumnInfo(name = "SelectMode") val selectMode: String,
    @ColumnInfo(name = "DetectionData") val detectionData: Long,
    @ColumnInfo(name = "StandardDangerDepth") val standardDangerDepth: Float,
    @ColumnInfo(name = "StandardWarningDepth") val standardWarningDepth: Float,
    @ColumnInfo(name = "Suggest") val suggest: String,
    @ColumnInfo(name = "TireWearPos") val tireWearPos: String,
    //订单号
    @ColumnInfo(name = "OrderNumber") val orderNumber: String,
    //车牌
    @ColumnInfo(name = "LicensePlate") var licensePlate: String,
    //品牌
    @ColumnInfo(name = "CarBrand") var carBrand: String,
    //年款
    @ColumnInfo(name = "Yearly") var yearly: String,
    //型号
    @ColumnInfo(name = "CarModel") var carModel: String,
    //胎纹检测数据
    @ColumnInfo(name = "TreadPatternDetectionEntityList") var treadPatternDetectionEntityList: ArrayList<TreadPatternDetectionEntity> = ArrayList<TreadPatternDetectionEntity>(),
    var check: Boolean,
    @ColumnInfo(name = "SuggestChangeTread") var suggestChangeTread: String,
    @ColumnInfo(name = "SuggestTreadLocal") var suggestTreadLocal: String,
    @ColumnInfo(name = "SuggestWornInside") var suggestWornInside: String,
    @ColumnInfo(name = "SuggestWornOutside") var suggestWornOutside: String,
    @ColumnInfo(name = "ProgressBrakeDistance") var progressBrakeDistance: Int,
    var appVersion: String,
    var uploadOrderNumber: String = "",
    var sn: String = MmkvUtils.getInstance().sn,
    var shopName: String,
    var shopAddress: String,
    var shopTel: String,
    var shopEmail: String,
    var deviceType: Int,
    var shareUrl: String = "",
) {
    // Replaces the generated data-class toString and prints only the core measurement and vehicle
    // fields. It leaves out the other advice texts, brake distance, upload order number, serial,
    // shop, device type and share link.
    override fun toString(): String {
        return "MeasurementRecord(id=$id, SelectMode='$selectMode', DetectionData='$detectionData', " +
                "StandardDangerDepth='$standardDangerDepth', StandardWarningDepth='$standardWarningDepth', " +
                "Suggest='$suggest', TireWearPos='$tireWearPos', OrderNumber='$orderNumber', " +
                "LicensePlate='$licensePlate', CarBrand='$carBrand', Yearly=$yearly, CarModel='$carModel', " +
                "TreadPatternDetectionEntityList=$treadPatternDetectionEntityList, check=$check, " +
                "appVersion='$appVersion')"
    }
}
