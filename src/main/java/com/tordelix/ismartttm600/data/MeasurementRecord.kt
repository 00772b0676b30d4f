package com.tordelix.ismartttm600.data

import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity
import com.tordelix.ismartttm600.utils.MmkvUtils
import java.util.ArrayList

/**
 * The default for sn is read from MmkvUtils each time a record is built without one, so it holds
 * the serial stored at that moment. equals and hashCode cover every constructor field, including
 * the mutable ones and the list, so changing a record inside a hashed set loses it.
 */
data class MeasurementRecord(

    var id: Int = 0,

    val selectMode: String,
    val detectionData: Long,
    val standardDangerDepth: Float,
    val standardWarningDepth: Float,
    val suggest: String,
    val tireWearPos: String,
    //订单号
    val orderNumber: String,
    //车牌
    var licensePlate: String,
    //品牌
    var carBrand: String,
    //年款
    var yearly: String,
    //型号
    var carModel: String,
    //胎纹检测数据
    var treadPatternDetectionEntityList: ArrayList<TreadPatternDetectionEntity> = ArrayList<TreadPatternDetectionEntity>(),
    var check: Boolean,
    var suggestChangeTread: String,
    var suggestTreadLocal: String,
    var suggestWornInside: String,
    var suggestWornOutside: String,
    var progressBrakeDistance: Int,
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
    /**
     * Prints only some fields: the suggest fields, brake distance, the shop fields, sn,
     * uploadOrderNumber, shareUrl and deviceType never appear.
     */
    override fun toString(): String {
        return "MeasurementRecord(id=$id, SelectMode='$selectMode', DetectionData='$detectionData', " +
                "StandardDangerDepth='$standardDangerDepth', StandardWarningDepth='$standardWarningDepth', " +
                "Suggest='$suggest', TireWearPos='$tireWearPos', OrderNumber='$orderNumber', " +
                "LicensePlate='$licensePlate', CarBrand='$carBrand', Yearly=$yearly, CarModel='$carModel', " +
                "TreadPatternDetectionEntityList=$treadPatternDetectionEntityList, check=$check, " +
                "appVersion='$appVersion')"
    }
}
