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

/**
 * Builds and sends tread-pattern detection reports. The cloud report goes out as a form POST, and
 * a second upload goes through CommonUtil.
 */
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
        // Each top-level value becomes one form field when sent. Nested data such as
        // detail_content goes as its JSON text.
        val params = JSONObject().apply {
            put("app_id", LAUNCH_APP_ID)
            put("user_id", LAUNCH_USER_ID)
            put("serial_number", entity.sn)
            put("report_type", "TirePattern")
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
            put("detail_content", getParamOld(entity))
        }



        // Only enqueues the request. The log and the second upload below run without waiting for
        // its result. No dialogs are passed, so its dismiss calls do nothing here.
        uploadData2Launch(params,activity)
        Log.e("666","uploadParams = "+params)
        CommonUtil.doUploadReportTordeLix(activity,entity,2,showLoading )


    }

    /**
     * Builds the detail_content tree: device and order fields at the top level, plus carInfo,
     * Other and detectResult.
     */
    fun getParamOld(entity: MeasurementRecord): JsonObject {
        val list = entity.treadPatternDetectionEntityList
        // Both sn and serialNum come from the locally stored SN, not from entity.sn.
        val currentSN = MmkvUtils.getInstance().sn

        val object3 = JsonObject().apply {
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
         定义 object15（检测结果）
         *****************************************/
        val object15 = JsonObject().apply {
            // Counts every list entry, including ones skipped below for a blank positionNameEn.
            addProperty("vehicleTireCount", list.size)
            // Produces danger-warning, e.g. 1.6 and 3.0 give "1.6-3.0".
            addProperty("MeasurementStandard", "" + entity.standardDangerDepth + "-" + entity.standardWarningDepth)
        }

        val object16 = JsonObject()

        // array5：tireInfo 子对象
        val array5 = JsonObject()

        // array2：内侧偏磨的轮胎位置（LF/RF/LR/RR）
        val array2 = JsonArray()

        // array4：外侧偏磨的轮胎位置
        val array4 = JsonArray()

        // array6：measurementDetail 数组
        val array6 = JsonArray()

        // array7：tireTreadDepth 数组，包含 object5 和 object6
        val array7 = JsonArray()

        // object5：前轮胎纹深
        val object5 = JsonObject()

        // object6：后轮胎纹深
        val object6 = JsonObject()

        // 循环计数和累加纹深
        var c = 0                    // 花纹总数（用于计算平均值）
        var totalDepth = 0f          // 纹深总和
        val str = ""                 // 空字符串

        // 遍历每个轮胎的纹路检测结果
        for (entity in list) {
            // A tire with an empty positionNameEn adds nothing: no depths, no tireInfo and no wear
            // entry.
            if (!TextUtils.isEmpty(entity.positionNameEn)) {
                val object7 = JsonObject()  // 单个轮胎的 measurementDetail 对象
                val array8 = JsonArray()    // 个别轮胎纹路路数组
                var num1 = 0x0              // 轮胎左右位置（左 1，右 2）
                var num2 = 0x0              // 轮轴编号（前 1，后 2）
                var str2 = ""               // 轮胎名称缩写，如 LF/RF/LR/RR

                // 根据轮胎位置分类赋值
                when (entity.position) {
                    0 -> {
                        object5.addProperty("LF", entity.patternAssessData.toString())  // 左前
                        str2 = "LF"
                        num1 = 1
                        num2 = 1
                    }
                    1 -> {
                        object5.addProperty("RF", entity.patternAssessData.toString())  // 右前
                        str2 = "RF"
                        num1 = 2
                        num2 = 1
                    }
                    2 -> {
                        // Rear tires get a name and a depth entry only when TYRE_COUNT is 4.
                        // Otherwise str2 stays empty, but wheelset and wheelPosition are still
                        // set.
                        if (Constants.TYRE_COUNT == 4) {
                            str2 = "LR"
                        }
                        if (Constants.TYRE_COUNT == 4) {
                            object6.addProperty("LR", entity.patternAssessData.toString())  // 左后
                            str2 = "LR"
                        }
                        num1 = 1
                        num2 = 2
                    }
                    3 -> {
                        if (Constants.TYRE_COUNT == 4) {
                            str2 = "RR"
                        }
                        if (Constants.TYRE_COUNT == 4) {
                            object6.addProperty("RR", entity.patternAssessData.toString())  // 右后
                            str2 = "RR"
                        }
                        num1 = 2
                        num2 = 2
                    }
                }

                // The average divides the sum of all patternData values by the sum of
                // patternCount. With [4.0, 5.0, 6.0] and a count of 3, that gives 5.0. It is a
                // true mean only when the count equals the number of values.
                c += entity.patternCount  // 每组检测到的花纹数量
                for (f in entity.patternData) {
                    totalDepth += f
                }
                object7.addProperty("wheelset", num2)       // 轮轴编号（前 1，后 2）
                object7.addProperty("wheelPosition", num1)  // 左右位置（左 1，右 2）
                object7.addProperty("tipNum", "x")
                val arrayList2 = ArrayList<String>()
                for (f2 in entity.patternData) {
                    arrayList2.add(f2.toString() + "")
                }
                // The list renders as "[4.0, 5.0]". Stripping the brackets leaves the single
                // string "4.0, 5.0" as the array's only element.
                val str3 = arrayList2.toString()
                array8.add(
                    str3.replace("[", "").replace("]", "")
                        .replace("\"", "")
                )
                // 添加 tireTreadArray：轮胎纹深数组
                object7.add("tireTreadArray", array8)
                array6.add(object7)  // 加入主数组
                // The value is "brand,width,dimension,flatnessRatio". A later tire with the same
                // str2 replaces an earlier one.
                array5.addProperty(
                    str2,
                    entity.brand.toString() + "," + entity.width + "," + entity.dimension + "," + entity.flatnessRatio
                )


                // str is empty, so the blank check drops tires that are not worn on this side or
                // have no name.
                val javaString = if (entity.wornInside) str2 else str
                if (javaString.isNotBlank()) {
                    array2.add(javaString)
                }

                val javaString2 = if (entity.wornOutside) str2 else str
                if (javaString2.isNotBlank()) {
                    array4.add(javaString2)
                }
            }
        }


// 计算平均纹深
        val avgDepth = if (c > 0) totalDepth / c else 0f

// 存放前后轮胎纹深数据
        array7.add(object5) // 前轮（LF/RF）
        array7.add(object6) // 后轮（LR/RR）


// ===== 添加到 object15（检测结果） =====

// 平均纹深
        object15.addProperty("tireTreadAverageDepth", avgDepth)

// 每组轮胎的纹深（前后）
        object15.add("tireTreadDepth", array7)

// 详细纹路检测数据
        object15.add("measurementDetail", array6)


// ===== 处理 carInfo 车辆信息对象 =====
        val object10 = JsonObject().apply {
            addProperty("licensePlate", entity.licensePlate)  // 车牌号
            addProperty("carModel", entity.carModel)          // 车型
            // A yearly of "0" is sent as an empty year.
            addProperty("carYear", if(entity.yearly!="0") entity.yearly else str)// 年份
            addProperty("carBrand", entity.carBrand)              // 品牌
            add("tireInfo", array5)                                // 轮胎信息
        }

// 记录轮胎磨损方向（外胎、内胎）
        val object11 = JsonObject().apply {
            add("insideWear", array2) // 内胎偏磨
            add("outsideWear", array4) // 外胎偏磨
        }


// 构建保养建议
        val object14 = JsonObject()
        val jSONArray = JsonArray()

        val suggestChangeTread = entity.suggestChangeTread
        // Matches by substring of the labels in the current locale, so the stored text must use
        // the same labels.
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.LF))) jSONArray.add("LF") // 左前
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.RF))) jSONArray.add("RF") // 右前
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.LR))) jSONArray.add("LR") // 左后
        if (suggestChangeTread.contains(TTM600Application.context.getString(R.string.RR))) jSONArray.add("RR") // 右后
        object14.add("changeTire", jSONArray)

// 是否建议四轮定位
        val suggestTreadLocal = entity.suggestTreadLocal
        // Sent as 1 or 0, not as a boolean.
        object14.addProperty(
            "fourWheelAlignment",
            if (suggestTreadLocal.contains(TTM600Application.context.getString(R.string.four_wheel_alignment_detection))
            ) 1 else 0
        )

// 其他信息（tireWear + maintenanceAdvice）
        val object13 = JsonObject().apply {
            add("tireWear", object11)                     // 偏磨记录
            add("maintenanceAdvice", object14)            // 保养建议
        }


// ===== 最终整体结构 object3 =====
//增加其他的信息
        object3.add("carInfo", object10)
        object3.add("Other", object13)
        object3.add("detectResult", object15)
        return object3
    }

    /**
     * Flattens the top-level params into form fields. A new client is built on every call, and the
     * endpoint depends on isCNConfig.
     */
    private fun uploadData2Launch(param: JSONObject, activity: Activity?,uploadDialog: UploadDialog? =null,uloading: LoadingDialog? =null) {
        Log.i("lhzh uploadData2Launch",param.toString())
        val mOkHttpBuilder = OkHttpClient.Builder()
        // The system property ttm600.server (a base URL), when set, takes the place of both hosts.
        val uploadUrl = System.getProperty("ttm600.server")?.let { "$it/Home/Cloud/uploadReport" } ?: if (LanguageUtil.isCNConfig()) "https://reports-cn.example/Home/Cloud/uploadReport" else "https://reports-us.example/Home/Cloud/uploadReport"
        Log.i("lhzh uploadData2Launch",uploadUrl)
        val bodyBuilder = FormBody.Builder()
        val keys = param.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // getString also turns non-string values, such as ints and the nested JsonObject, into
            // text.
            val value = param.getString(key)
            bodyBuilder.add(key, value)
        }
        val body = bodyBuilder.build()
        val request = Request.Builder().url(uploadUrl).post(body).build()
        // OkHttp runs these callbacks on its own thread, not the UI thread.
        mOkHttpBuilder.build().newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("uploadData2Launch", "network error")
                e.printStackTrace()
                uloading?.dismiss()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is kept in result.
                val result: String? = response.body()?.string()
                Log.i("lhzh uploadData2Launch",result ?: "")
                if (result != null) {
                    try {
                        val jsonObject = JSONObject(result)
                        // optString makes both a numeric 0 and "0" match. Any other code leaves
                        // the loading dialog showing, while a parse failure dismisses it.
                        if (jsonObject.optString("code") == "0") {
                            Log.d("uploadData2Launch", "upload success")
                            uloading?.dismiss()
                        }
                    } catch (e: Exception) {
                        uloading?.dismiss()
                    }
                    // Reached only when a body was returned, whether or not the upload succeeded.
                    if(uploadDialog!=null){
                        uploadDialog.cancel()
                    }
                }
            }


        })
    }
}
