/*
 * Turns saved tyre-tread measurement records into shareable reports and also offers small bitmap
 * and number-formatting helpers. An upload starts in doUploadReportTordeLix, which switches to the
 * UI thread and hands off to uploadData. uploadData folds the record's per-tyre readings into an
 * UploadReportEntity, serializes it with Gson and posts it through HttpService. On a successful
 * push, the returned report URL is written into the record and saved through
 * MeasurementRecordViewModel. share later depends on that stored URL. Whether a LoadingDialog was
 * passed decides whether any toast is shown for the upload result.
 */
package com.tordelix.ismartttm600.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.gson.Gson
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.base.BaseResult
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.entity.UploadReportEntity
import com.tordelix.ismartttm600.entity.UploadReportResult
import com.tordelix.ismartttm600.net.HttpService
import com.tordelix.ismartttm600.viewModel.MeasurementRecordViewModel
import com.tordelix.ismartttm600.widget.CommonDialog
import com.tordelix.ismartttm600.widget.LoadingDialog
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import rx.Subscriber

object CommonUtil {

    /**
     * Shows a QR share for the stored report URL, or a confirm-only tip dialog while shareUrl is
     * still blank because uploadData has not saved one yet.
     */
    fun share(activity: Activity, record: MeasurementRecord) {
        if (record.shareUrl.isBlank()) {
            val dialog = CommonDialog(activity, activity.getString(R.string.tip),
                activity.getString(R.string.please_upload_before_sharing))
            dialog.hideCancel()
            dialog.show()
        } else {
            QRCodeShareUtils.getInstance().share(record.shareUrl, activity, true)
        }
    }

    fun imageScale(bitmap: Bitmap, dst_w: Int, dst_h: Int): Bitmap {
        val src_w = bitmap.getWidth()
        val src_h = bitmap.getHeight()
        // A zero target side reuses the other side's ratio to keep the aspect, e.g. src 400x200
        // with dst 100x0 gives 0.25 on both axes, so the result is 100x50.
        val scale_w = if (dst_w == 0) dst_h.toFloat() / src_h else dst_w.toFloat() / src_w // 缩放比例
        val scale_h = if (dst_h == 0) dst_w.toFloat() / src_w else dst_h.toFloat() / src_h // 缩放比例
        val matrix = Matrix() // 矩阵
        matrix.postScale(scale_w, scale_h) // 设置缩放比例
        // The filter flag asks for smoothed scaling instead of nearest-neighbour sampling.
        val imgBit = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
        // The source bitmap is recycled here, unless createBitmap returned it itself (same size),
        // so callers must use only the returned bitmap afterwards.
        if (imgBit !== bitmap) bitmap.recycle()
        return imgBit
    }

    /**
     * The dialog has to be built on the UI thread, and uploadData is called inside the same
     * Runnable so that it receives the dialog once it has been assigned; without showLoading it
     * gets null and the upload runs without any result toasts.
     */
    fun doUploadReportTordeLix(activity: Activity, entity: MeasurementRecord, uploadType: Int, showLoading: Boolean = false) {
        var loadingDialog: LoadingDialog? = null
        activity.runOnUiThread(Runnable {
            if (showLoading) {
                loadingDialog = LoadingDialog(activity)
               loadingDialog!!.show()
            }
            uploadData(entity, loadingDialog, uploadType)
        })
    }

    //上传数据
    fun uploadData(entity: MeasurementRecord, loadingDialog: LoadingDialog?, uploadType: Int) {
        // The loop gathers the average depth, the unit, the worn-side lists and the per-slot text.
        // Slots 0..5 stand for l1, r1, ll1, ll2, rr1 and rr2, and a slot stays "" when no tyre
        // maps to it.
        val treadPatternDetectionEntityList = entity.treadPatternDetectionEntityList
        val treadSize = treadPatternDetectionEntityList.size
        val tyreInside: MutableList<String> = ArrayList()
        val tyreOutside: MutableList<String> = ArrayList()
        val changeTyresFiltered: MutableList<String> = ArrayList()
        var depthSum = 0f
        var detectCount = 0
        var unit = 0
        val strAssessData = Array(6) { "" }
        val tyreSpecs = Array(6) { "" }
        for (tyre in treadPatternDetectionEntityList) {
            if (tyre.patternData != null && tyre.patternData.size > 0) {
                // The unit comes from the first tyre that has readings and a nonzero unit, and it
                // stays 0 when none has both.
                if (unit == 0) unit = tyre.unit
                for (depth in tyre.patternData) {
                    // Only positive readings count, so [3.0, 0.0, 5.0] adds 8 to the sum and 2 to
                    // the count, which gives an average of 4.
                    if (depth > 0) {
                        depthSum += depth
                        detectCount += 1
                    }
                }
            }
            var tyrePosition = ""
            // A position outside 0..5 leaves tyrePosition as "", and that empty label is what the
            // worn and change lists below receive for the tyre.
            when (tyre.position) {
                0 -> {
                    tyrePosition = "l1"
                    strAssessData[0] = tyre.patternAssessData.toString()
                    tyreSpecs[0] = tyre.brand + "," + tyre.width + "/" + tyre.dimension + "/" + tyre.flatnessRatio
                }
                1 -> {
                    tyrePosition = "r1"
                    strAssessData[1] = tyre.patternAssessData.toString()
                    tyreSpecs[1] = tyre.brand + "," + tyre.width + "/" + tyre.dimension + "/" + tyre.flatnessRatio
                }
                2 -> {
                    tyrePosition = "ll1"
                    strAssessData[2] = tyre.patternAssessData.toString()
                    tyreSpecs[2] = tyre.brand + "," + tyre.width + "/" + tyre.dimension + "/" + tyre.flatnessRatio
                }
                3 -> {
                    // In a six-tyre list, position 3 is the second left-rear tyre ll2. In any
                    // other list it is the right-rear rr1, which is the slot position 4 fills in
                    // six-tyre lists.
                    if (treadSize == 6) {
                        tyrePosition = "ll2"
                        strAssessData[3] = tyre.patternAssessData.toString()
                        tyreSpecs[3] = tyre.brand + "," + tyre.width + "/" + tyre.dimension + "/" + tyre.flatnessRatio
                    } else {
                        tyrePosition = "rr1"
                        strAssessData[4] = tyre.patternAssessData.toString()
                        tyreSpecs[4] = tyre.brand + "," + tyre.width + "/" + tyre.dimension + "/" + tyre.flatnessRatio
                    }
                }
                4 -> {
                    tyrePosition = "rr1"
                    strAssessData[4] = tyre.patternAssessData.toString()
                    tyreSpecs[4] = tyre.brand + "," + tyre.width + "/" + tyre.dimension + "/" + tyre.flatnessRatio
                }
                5 -> {
                    tyrePosition = "rr2"
                    strAssessData[5] = tyre.patternAssessData.toString()
                    tyreSpecs[5] = tyre.brand + "," + tyre.width + "/" + tyre.dimension + "/" + tyre.flatnessRatio
                }
            }
            if (tyre.wornInside) {
                tyreInside.add(tyrePosition)
            }
            if (tyre.wornOutside) {
                tyreOutside.add(tyrePosition)
            }
            // The match is a substring test on the suggestion text, in either the English or the
            // Chinese position name.
            if (entity.suggestChangeTread.contains(tyre.positionNameEn) || entity.suggestChangeTread.contains(tyre.positionNameZh)) {
                changeTyresFiltered.add(tyrePosition)
            }
        }
        // Without any positive reading the average is 0.
        val averageDepth = if (detectCount > 0) depthSum / detectCount else 0f
        val uploadReportEntity = UploadReportEntity()
        val detectData = UploadReportEntity.DetectData()
        detectData.type = entity.deviceType
        detectData.btype = uploadType
        detectData.cv = entity.appVersion
        detectData.sn = entity.sn
        detectData.n = entity.uploadOrderNumber
        detectData.ln = entity.orderNumber
        detectData.s = 0
        // The detection date goes to the server as a timestamp in seconds.
        detectData.t = DateUtils.getSecondTimeStamp(entity.detectionData.toString())
        detectData.unit = unit
        detectData.factoryName = entity.shopName
        detectData.address = entity.shopAddress
        detectData.contactNo = entity.shopTel
        detectData.email = entity.shopEmail
        val detectResult = UploadReportEntity.DetectResult()
        detectResult.tm = treadSize
        detectResult.d = averageDepth
        // The text is the danger depth, a hyphen and then the warning depth.
        detectResult.ts = entity.standardDangerDepth.toString() + "-" + entity.standardWarningDepth
        val minDeepInfo = UploadReportEntity.MinDeepInfo()
        minDeepInfo.l1 = strAssessData[0]
        minDeepInfo.r1 = strAssessData[1]
        minDeepInfo.ll1 = strAssessData[2]
        minDeepInfo.ll2 = strAssessData[3]
        minDeepInfo.rr1 = strAssessData[4]
        minDeepInfo.rr2 = strAssessData[5]
        detectResult.rl = minDeepInfo
        // Four groups are sent, with z/p of 1/1, 1/2, 2/1 and 2/2. These read list indices rather
        // than tyre positions, so the list needs at least four entries in axle order, or the
        // indexing below throws.
        val detectDetail = UploadReportEntity.DetectDetail()
        detectDetail.z = 1
        detectDetail.p = 1
        detectDetail.n = "x"
        // contentToString gives text such as "[1.0, 2.0]", and the two replaces strip the brackets
        // to leave "1.0, 2.0".
        detectDetail.gd.add(treadPatternDetectionEntityList[0].patternData.contentToString().replace("[", "").replace("]", ""))
        detectResult.r.add(detectDetail)
        val detectDetail1 = UploadReportEntity.DetectDetail()
        detectDetail1.z = 1
        detectDetail1.p = 2
        detectDetail1.n = "x"
        detectDetail1.gd.add(treadPatternDetectionEntityList[1].patternData.contentToString().replace("[", "").replace("]", ""))
        detectResult.r.add(detectDetail1)
        val detectDetail2 = UploadReportEntity.DetectDetail()
        detectDetail2.z = 2
        detectDetail2.p = 1
        detectDetail2.n = "x"
        detectDetail2.gd.add(treadPatternDetectionEntityList[2].patternData.contentToString().replace("[", "").replace("]", ""))
        // With six tyres, the third group also carries index 3 and the fourth carries 4 and 5.
        // Otherwise the fourth carries only index 3.
        if (treadSize == 6) {
            detectDetail2.gd.add(treadPatternDetectionEntityList[3].patternData.contentToString().replace("[", "").replace("]", ""))
        }
        detectResult.r.add(detectDetail2)
        val detectDetail3 = UploadReportEntity.DetectDetail()
        detectDetail3.z = 2
        detectDetail3.p = 2
        detectDetail3.n = "x"
        if (treadSize == 6) {
            detectDetail3.gd.add(treadPatternDetectionEntityList[4].patternData.contentToString().replace("[", "").replace("]", ""))
            detectDetail3.gd.add(treadPatternDetectionEntityList[5].patternData.contentToString().replace("[", "").replace("]", ""))
        } else {
            detectDetail3.gd.add(treadPatternDetectionEntityList[3].patternData.contentToString().replace("[", "").replace("]", ""))
        }
        detectResult.r.add(detectDetail3)
        detectData.dr = detectResult
        val vehicleInfo = UploadReportEntity.VehicleInfo()
        vehicleInfo.cn = entity.licensePlate
        vehicleInfo.m = entity.carModel
        vehicleInfo.cb = entity.carBrand
        vehicleInfo.cy = entity.yearly
        val tyreInfo = UploadReportEntity.TyreInfo()
        tyreInfo.l1 = tyreSpecs[0]
        tyreInfo.r1 = tyreSpecs[1]
        tyreInfo.ll1 = tyreSpecs[2]
        tyreInfo.ll2 = tyreSpecs[3]
        tyreInfo.rr1 = tyreSpecs[4]
        tyreInfo.rr2 = tyreSpecs[5]
        vehicleInfo.t = tyreInfo
        detectData.i = vehicleInfo
        val other = UploadReportEntity.Other()
        val tyreWorn = UploadReportEntity.TyreWorn()
        tyreWorn.n.addAll(tyreInside)
        tyreWorn.w.addAll(tyreOutside)
        other.tw = tyreWorn
        val maintainSuggest = UploadReportEntity.MaintainSuggest()
        // s flags whether any local change suggestion text exists, while g lists the matched
        // position labels.
        maintainSuggest.s = if (entity.suggestTreadLocal.isNotBlank()) 1 else 0
        maintainSuggest.g.addAll(changeTyresFiltered)
        other.fs = maintainSuggest
        detectData.ro = other
        uploadReportEntity.detectData = detectData
        // Gson builds the JSON keys from the field names of UploadReportEntity, so renaming those
        // fields changes the request body.
        val parameter = Gson().toJson(uploadReportEntity)
        HttpService.getInstance().uploadDetectData(parameter, object : Subscriber<BaseResult<UploadReportResult>>() {
            override fun onCompleted() {}
            // Errors are only shown when a loading dialog was passed. A DNS failure message is
            // replaced with the localized network error, but only if ToastUtil has an activity to
            // read it from.
            override fun onError(e: Throwable) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    if (e.message.orEmpty().contains("No address associated with hostname")) {
                        if (ToastUtil.activity != null)
                            ToastUtil.show(ToastUtil.activity!!.getString(R.string.network_error))
                    } else {
                        ToastUtil.show(e.message)
                    }
                }
            }

            // The push succeeds only when the code equals "200" ignoring case, data is present and
            // isPushSuccess is 1. Any other reply ends at a toast of baseResult.msg, and only when
            // a dialog was passed.
            override fun onNext(baseResult: BaseResult<UploadReportResult>?) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                if (baseResult != null && baseResult.code.equals("200", ignoreCase = true)) {
                    if (baseResult.data != null) {
                        if (baseResult.data.isPushSuccess == 1) {
                            if (loadingDialog != null) {
                                ToastUtil.show(loadingDialog.context.getString(R.string.upload_succeed))
                            }
                            // A non-null reportUrl ends the handler with no msg toast, even when
                            // the URL is blank and so nothing is stored. A null reportUrl falls
                            // through to the final msg toast.
                            if (baseResult.data != null && baseResult.data.reportUrl != null) {
                                if (!baseResult.data.reportUrl.isBlank()) {
                                    entity.shareUrl = baseResult.data.reportUrl
                                    val model = MeasurementRecordViewModel(TTM600Application.instance.database.measurementRecordDao())
                                    // A record with id 0 takes the id of the first stored row with
                                    // the same order number, so the update targets that row.
                                    if (entity.id == 0) {
                                        val query = model.queryByOrderNumber(entity.orderNumber)
                                        if (query.isNotEmpty()) {
                                            entity.id = query[0].id
                                        }
                                    }
                                    model.updateMeasurementRecord(entity)
                                }
                                return
                            }
                        } else {
                            if (loadingDialog != null) {
                                ToastUtil.show(baseResult.msg)
                                return
                            }
                        }
                    }
                }

                if (loadingDialog != null && baseResult != null) {
                    ToastUtil.show(baseResult.msg)
                }
            }
        })
    }

    /**
     * Rounds half up to at least one place, since a fraction below 1 becomes 1. For example, 1.25f
     * with 1 place gives 1.3.
     */
    fun formatFloat(originalValue: Float, fraction: Int): Float {
        val places = if (fraction < 1) 1 else fraction
        // The float is widened to double before the BigDecimal is built, so rounding acts on the
        // float's exact binary value rather than on its printed text.
        var bigDecimal = BigDecimal(originalValue.toDouble())
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP)
        return bigDecimal.toDouble().toFloat()
    }

    /**
     * Rounds with formatFloat first, then prints a fixed number of places. Places 2 builds the
     * pattern "0.00", so 1.5f becomes "1.50", with the decimal separator of the default locale.
     */
    fun formatFloatString(originalValue: Float, fraction: Int): String {
        val places = if (fraction < 1) 1 else fraction
        val pattern = StringBuilder()
        pattern.append("0.")
        for (i in 0 until places) {
            pattern.append("0")
        }
        val decimalFormat = DecimalFormat(pattern.toString())
        return decimalFormat.format(formatFloat(originalValue, places).toDouble())
    }
}
