/*
 * Builds a tire-tread inspection report from a MeasurementRecord and sends it to a cloud report
 * service. doUploadReport fills a flat set of form fields and embeds the nested JSON from
 * getParamOld under detail_content. It hands the fields to uploadData2Launch, which posts them as
 * a form on an OkHttp background call, and then at once starts CommonUtil.doUploadReportTordeLix
 * for the same record. getParamOld walks the record's tire list once, collecting depths, sizes and
 * wear sides into several JSON arrays and objects, and assembles them into carInfo, Other and
 * detectResult at the end. Neither upload waits for the other.
 */
package com.tordelix.ismartttm600.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.widget.LoadingDialog
import com.tordelix.ismartttm600.widget.UploadDialog

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import java.io.IOException

object FunctionUtil {
    // 云端报告服务的应用与账号 ID
    private const val LAUNCH_APP_ID = 0
    private const val LAUNCH_USER_ID = 0

    /**
     * 上传检测报告
     */
    fun doUploadReport(
        activity: Activity,mUploadDialog: UploadDialog?,entity: MeasurementRecord,
        isDo: Boolean = false,showLoading: Boolean = false,
        onUploadDialogCreatedCallback: ((UploadDialog) -> Unit)? = null
    ) {
        // Every field is later sent as a string form value by uploadData2Launch, so numbers such
        // as diagnose_time 0 arrive as "0".
        val params = JSONObject().apply {
            put("app_id", LAUNCH_APP_ID)
            put("user_id", LAUNCH_USER_ID)
            put("serial_number", entity.sn)
            put("report_type", "TirePattern")
            // Uses the WithoutMin timestamp helper, while timeStamp inside detail_content uses
            // DateUtils.getSecondTimeStamp on the same detectionData.
            put("diagnose_start_time",
                DateUtils.getSecondTimeStampWithoutMin(entity.detectionData.toString())
            )

            // softpackageid
            put("softpackageid", "")

            // 软件版本、应用信息
            put("diagnose_soft_ver", "")
            put("app_ver", "")
            put("downloadbin_ver", "")
            put("system_ver", "")
            put(
                "language",LanguageUtil.getLanguage()
            )
            put("metric", "")
            put("product_url", "")
            put("net_type", "WIFI")

            // GPS 信息
            put("gpstype", "")
            put("technician_lon", "")
            put("technician_lat", "")
            put("user_lon", "")
            put("user_lat", "")

            // 远程技术支持
            put("remote_tech_id", "")
            put("remote_tech_advise", "")

            // CV 信息
            put("cv", "")

            // 车辆基本信息
            put("plate_num", entity.licensePlate)
            put("plate_num_url", "")
            put("car_series", entity.carBrand)
            put("car_model", entity.carModel)
            put("diag_car_mode", entity.carModel)
            put("car_sub_type", entity.carBrand)
            // yearly is sent unchanged here, whereas carInfo inside detail_content turns "0" into
            // an empty year.
            put("car_producing_year", entity.yearly)
            put("car_engine_num", "")
            put("displacement", "")
            put("transmission",  "")
            put("sys_num", "")

            // 里程信息
            put("mileage", "")
            put("obd_mileage", "")
            put("manual_mileage", "")
            put("mileage_unit", "KM")

            // 诊断结束状态
            put("diagnose_time", 0)
            put("end_flag", "0")
            put("is_full_scan", 0)
            put("flag_customized", "0")

            // 维修类型与人员信息
            put("repair_type", "")
            put("tester", "")
            put("customer", "")
            put("is_autoupload", 0)
            // The nested Gson object is stored as one value and is later sent as its JSON text in
            // a single form field.
            put("detail_content", getParamOld(entity))
        }



        // The post is queued asynchronously with no dialogs passed, so its outcome only reaches
        // the log; the call below starts straight after, without waiting for it.
        uploadData2Launch(params,activity)
        Log.e("666","uploadParams = "+params)
        // Starts the second upload of the same record; showLoading is passed through and the 2 is
        // given as is.
        CommonUtil.doUploadReportTordeLix(activity,entity,2,showLoading )


    }

    /**
     * Returns the detail_content tree: top-level identifiers first, then carInfo, Other and
     * detectResult, all built from the record's tire list.
     */
    fun getParamOld(entity: MeasurementRecord): JsonObject {
        val list = entity.treadPatternDetectionEntityList
        // sn and serialNum come from the stored device serial, not from entity.sn, which
        // doUploadReport sends as serial_number.
        val currentSN = MmkvUtils.getInstance().sn

        val detailContent = JsonObject().apply {
            addProperty("appVersion", entity.appVersion)
            addProperty("sn", currentSN)
            addProperty("serialNum", currentSN)
            addProperty("orderNum", entity.orderNumber)
            addProperty("state", 0)
            addProperty(
                "timeStamp",
                DateUtils.getSecondTimeStamp(entity.detectionData.toString())
            )
        }

        /*****************************************
         定义 detectResult（检测结果）
         *****************************************/
        val detectResult = JsonObject().apply {
            // Counts every entry in the list, including entries that the loop below skips for an
            // empty English position name.
            addProperty("vehicleTireCount", list.size)
            // Joins the two standards with a dash, e.g. danger 1.6 and warning 3.0 give "1.6-3.0".
            addProperty("MeasurementStandard", "" + entity.standardDangerDepth + "-" + entity.standardWarningDepth)
        }

        // tireInfo 子对象
        val tireInfo = JsonObject()

        // 内侧偏磨的轮胎位置（LF/RF/LR/RR）
        val insideWear = JsonArray()

        // 外侧偏磨的轮胎位置
        val outsideWear = JsonArray()

        // measurementDetail 数组
        val measurementDetail = JsonArray()

        // tireTreadDepth 数组，包含 frontDepth 和 rearDepth
        val tireTreadDepth = JsonArray()

        // 前轮胎纹深
        val frontDepth = JsonObject()

        // 后轮胎纹深
        val rearDepth = JsonObject()

        // 循环计数和累加纹深
        var patternTotal = 0         // 花纹总数（用于计算平均值）
        var totalDepth = 0f          // 纹深总和

        // 遍历每个轮胎的纹路检测结果
        for (tyre in list) {
            // A tire without an English position name adds nothing: no detail entry, no tire info,
            // no wear code and no share in the average depth.
            if (!TextUtils.isEmpty(tyre.positionNameEn)) {
                val tyreDetail = JsonObject()  // 单个轮胎的 measurementDetail 对象
                val tireTreadArray = JsonArray()    // 个别轮胎纹路路数组
                var wheelPosition = 0x0              // 轮胎左右位置（左 1，右 2）
                var wheelset = 0x0              // 轮轴编号（前 1，后 2）
                var positionCode = ""               // 轮胎名称缩写，如 LF/RF/LR/RR

                // 根据轮胎位置分类赋值
                when (tyre.position) {
                    0 -> {
                        frontDepth.addProperty("LF", tyre.patternAssessData.toString())  // 左前
                        positionCode = "LF"
                        wheelPosition = 1
                        wheelset = 1
                    }
                    1 -> {
                        frontDepth.addProperty("RF", tyre.patternAssessData.toString())  // 右前
                        positionCode = "RF"
                        wheelPosition = 2
                        wheelset = 1
                    }
                    2 -> {
                        // Rear tires get a name and a depth entry only when TYRE_COUNT is 4.
                        // Otherwise positionCode stays empty, but wheelset and wheelPosition are
                        // still set.
                        if (Constants.TYRE_COUNT == 4) {
                            positionCode = "LR"
                        }
                        if (Constants.TYRE_COUNT == 4) {
                            rearDepth.addProperty("LR", tyre.patternAssessData.toString())  // 左后
                            positionCode = "LR"
                        }
                        wheelPosition = 1
                        wheelset = 2
                    }
                    3 -> {
                        if (Constants.TYRE_COUNT == 4) {
                            positionCode = "RR"
                        }
                        if (Constants.TYRE_COUNT == 4) {
                            rearDepth.addProperty("RR", tyre.patternAssessData.toString())  // 右后
                            positionCode = "RR"
                        }
                        wheelPosition = 2
                        wheelset = 2
                    }
                }

                // The average below divides the sum of all patternData values by the sum of
                // patternCount, e.g. counts 3 and 2 with depths summing to 20 give 4.0; with no
                // counted patterns it is 0.
                patternTotal += tyre.patternCount  // 每组检测到的花纹数量
                for (depth in tyre.patternData) {
                    totalDepth += depth
                }
                tyreDetail.addProperty("wheelset", wheelset)       // 轮轴编号（前 1，后 2）
                tyreDetail.addProperty("wheelPosition", wheelPosition)  // 左右位置（左 1，右 2）
                tyreDetail.addProperty("tipNum", "x")
                val depthTexts = ArrayList<String>()
                for (depth in tyre.patternData) {
                    depthTexts.add(depth.toString())
                }
                // ArrayList.toString gives "[4.5, 3.0]", and stripping the brackets and quotes
                // leaves "4.5, 3.0", so each tire's tread array holds one comma-separated string
                // rather than one element per depth.
                val depthList = depthTexts.toString()
                tireTreadArray.add(
                    depthList.replace("[", "").replace("]", "")
                        .replace("\"", "")
                )
                // 添加 tireTreadArray：轮胎纹深数组
                tyreDetail.add("tireTreadArray", tireTreadArray)
                measurementDetail.add(tyreDetail)  // 加入主数组
                // The value is "brand,width,dimension,flatnessRatio". A later tire with the same
                // positionCode replaces an earlier one.
                tireInfo.addProperty(
                    positionCode,
                    tyre.brand.toString() + "," + tyre.width + "," + tyre.dimension + "," + tyre.flatnessRatio
                )


                // The blank check drops tires that are not worn on this side or have no name.
                val insideWearCode = if (tyre.wornInside) positionCode else ""
                if (insideWearCode.isNotBlank()) {
                    insideWear.add(insideWearCode)
                }

                val outsideWearCode = if (tyre.wornOutside) positionCode else ""
                if (outsideWearCode.isNotBlank()) {
                    outsideWear.add(outsideWearCode)
                }
            }
        }


// 计算平均纹深
        val avgDepth = if (patternTotal > 0) totalDepth / patternTotal else 0f

// 存放前后轮胎纹深数据
        tireTreadDepth.add(frontDepth) // 前轮（LF/RF）
        // The array always holds two objects, front then rear; rear keys are added only when
        // TYRE_COUNT is 4, so either object can be empty.
        tireTreadDepth.add(rearDepth) // 后轮（LR/RR）


// ===== 添加到 detectResult（检测结果） =====

// 平均纹深
        detectResult.addProperty("tireTreadAverageDepth", avgDepth)

// 每组轮胎的纹深（前后）
        detectResult.add("tireTreadDepth", tireTreadDepth)

// 详细纹路检测数据
        detectResult.add("measurementDetail", measurementDetail)


// ===== 处理 carInfo 车辆信息对象 =====
        val carInfo = JsonObject().apply {
            addProperty("licensePlate", entity.licensePlate)  // 车牌号
            addProperty("carModel", entity.carModel)          // 车型
            // A year of "0" is sent as an empty string here.
            addProperty("carYear", if(entity.yearly!="0") entity.yearly else "")// 年份
            addProperty("carBrand", entity.carBrand)              // 品牌
            add("tireInfo", tireInfo)                                // 轮胎信息
        }

// 记录轮胎磨损方向（外胎、内胎）
        val tireWear = JsonObject().apply {
            add("insideWear", insideWear) // 内胎偏磨
            add("outsideWear", outsideWear) // 外胎偏磨
        }


// 构建保养建议
        val maintenanceAdvice = JsonObject()
        val changeTire = JsonArray()

        // Matches the localized position names inside the advice text, so the result follows the
        // app's current string resources; codes are added in LF, RF, LR, RR order whatever the
        // text order, each at most once.
        val suggestChangeTread = entity.suggestChangeTread
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.LF))) changeTire.add("LF") // 左前
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.RF))) changeTire.add("RF") // 右前
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.LR))) changeTire.add("LR") // 左后
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.RR))) changeTire.add("RR") // 右后
        maintenanceAdvice.add("changeTire", changeTire)

// 是否建议四轮定位
        val suggestTreadLocal = entity.suggestTreadLocal
        // 1 when the advice text contains the localized four-wheel alignment label, otherwise 0.
        maintenanceAdvice.addProperty(
            "fourWheelAlignment",
            if (suggestTreadLocal.contains(TTM600Application.context.getString(R.string.four_wheel_alignment_detection))
            ) 1 else 0
        )

// 其他信息（tireWear + maintenanceAdvice）
        val other = JsonObject().apply {
            add("tireWear", tireWear)                     // 偏磨记录
            add("maintenanceAdvice", maintenanceAdvice)            // 保养建议
        }


// ===== 最终整体结构 detailContent =====
//增加其他的信息
        detailContent.add("carInfo", carInfo)
        detailContent.add("Other", other)
        detailContent.add("detectResult", detectResult)
        return detailContent
    }

    /**
     * Posts each top-level key of param as a form field, with values coerced to strings by
     * getString. The target is the ttm600.server host when that property is set, otherwise the CN
     * or non-CN host chosen by LanguageUtil.isCNConfig.
     */
    private fun uploadData2Launch(param: JSONObject, activity: Activity?,uploadDialog: UploadDialog? =null,uloading: LoadingDialog? =null) {
        Log.i("lhzh uploadData2Launch",param.toString())
        val mOkHttpBuilder = OkHttpClient.Builder()
        // The system property ttm600.server (a base URL), when set, takes the place of both hosts.
        val uploadUrl = System.getProperty("ttm600.server")?.let { "$it/Home/Cloud/uploadReport" } ?: if (LanguageUtil.isCNConfig()) "https://reports-cn.example/Home/Cloud/uploadReport" else "https://reports-us.example/Home/Cloud/uploadReport"
        Log.i("lhzh uploadData2Launch",uploadUrl)
        // Nested JSON objects become their JSON text in a single field.
        val bodyBuilder = FormBody.Builder()
        val keys = param.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = param.getString(key)
            bodyBuilder.add(key, value)
        }
        val body = bodyBuilder.build()
        val request = Request.Builder().url(uploadUrl).post(body).build()
        // enqueue returns at once; both callbacks below run on an OkHttp worker thread.
        mOkHttpBuilder.build().newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("uploadData2Launch", "network error")
                e.printStackTrace()
                // On a network failure only the loading dialog is dismissed; uploadDialog is left
                // as it is.
                uloading?.dismiss()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val result: String? = response.body()?.string()
                Log.i("lhzh uploadData2Launch",result ?: "")
                // A null body skips everything below, leaving both dialogs as they are.
                if (result != null) {
                    try {
                        val jsonObject = JSONObject(result)
                        // The loading dialog closes on code "0" or on unparseable JSON, and any
                        // other code leaves it showing; uploadDialog is cancelled for every
                        // non-null body.
                        if (jsonObject.optString("code") == "0") {
                            Log.d("uploadData2Launch", "upload success")
                            uloading?.dismiss()
                        }
                    } catch (e: Exception) {
                        uloading?.dismiss()
                    }
                    if(uploadDialog!=null){
                        uploadDialog.cancel()
                    }
                }
            }


        })
    }
}
