/*
 * Turns tyre tread-depth packets from a measuring device into per-position readings, wear
 * findings, a brake-distance score and a saved measurement record, and it also looks up the
 * vehicle plate over HTTP. handleTreadPatternData parses each packet into the entity for a wheel
 * slot in dataList, and putNewData closes that slot. Once every slot is filled, or the 8-second
 * receive timeout fires, handleVehicleEntity aggregates the slots, publishes the LiveData results,
 * computes the brake distance and saves or updates a record through the getAndRefreshEditInfo
 * callback. dataList, nowEntity, nowPatternCount, treadInfo, orderNumber, detectionDate and
 * getPlateTime are shared across these calls. initOriginalData must have built dataList and
 * initDetectionMode must have set a mode before packets are handled, because both are read with
 * !!.
 */
package com.tordelix.ismartttm600.viewModel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.activity.MainActivity
import com.tordelix.ismartttm600.base.BaseResult
import com.tordelix.ismartttm600.data.MeasurementRecord
import com.tordelix.ismartttm600.entity.CameraInfo
import com.tordelix.ismartttm600.entity.ModeEntity
import com.tordelix.ismartttm600.entity.PlateInfo
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity
import com.tordelix.ismartttm600.net.HttpService
import com.tordelix.ismartttm600.utils.BytesHexStrTranslate
import com.tordelix.ismartttm600.utils.Constants
import com.tordelix.ismartttm600.utils.FileLogUtil
import com.tordelix.ismartttm600.utils.FunctionUtil
import com.tordelix.ismartttm600.utils.LanguageUtil
import com.tordelix.ismartttm600.utils.MmkvUtils
import com.tordelix.ismartttm600.utils.PreferencesManager
import com.tordelix.ismartttm600.utils.SystemUtil
import com.tordelix.ismartttm600.utils.ToastUtil

import java.nio.ByteBuffer

import kotlin.math.pow

import rx.Subscriber

/**
 * 轮胎纹检测
 */
class TreadPatternDetectionViewModel : ViewModel() {

    /**
     * Receives the score from handleBrakeDistance: the 0..1 factor multiplied by 100 and
     * truncated, so values run from 0 to 100.
     */
    val brakeDistanceResult = MutableLiveData<Int>()

    /**
     * Holds one entity per wheel slot, and the list index equals the entity's position. Entities
     * are changed in place, and the list is then assigned to itself so observers hear about the
     * change.
     */
    val dataList = MutableLiveData<ArrayList<TreadPatternDetectionEntity>>()
    //每项详细信息
    val treadInfo = HashMap<String, TreadPatternDetectionEntity>()
    /**
     * Returns the stored size entry for a position name. Otherwise it returns a new entity
     * carrying only that name, which is not put into treadInfo until refreshTreadInfo or
     * initNextTyreInfo stores it.
     */
    fun getTreadInfoPositionEntity(name: String):TreadPatternDetectionEntity{
        var positionEntity = treadInfo[name]
        if (positionEntity == null){
            positionEntity = TreadPatternDetectionEntity()
            positionEntity.positionNameZh = name
        }
        return positionEntity
    }

    /**
     * Blank fields become 0, while non-numeric text makes toInt throw. The entry is stored under
     * entity.positionNameZh, and that same key is read back in handleVehicleEntity to copy sizes
     * onto the measured slot.
     */
    fun refreshTreadInfo(entity: TreadPatternDetectionEntity, width: String, flatnessRatio: String, dimension: String, brand: String){
        var w = width.trim()
        if (TextUtils.isEmpty(w)) w="0"
        entity.width = w.toInt()
        var fr = flatnessRatio.trim()
        if (TextUtils.isEmpty(fr)) fr="0"
        entity.flatnessRatio = fr.toInt()
        var d = dimension.trim()
        if (TextUtils.isEmpty(d)) d="0"
        entity.dimension = d.toInt()
        entity.brand = brand.trim()
        val positionNameZh = entity.positionNameZh
        treadInfo[positionNameZh] = entity
        var text = ""
        // The summary is built only when some field is set. For example, width 205, ratio 55,
        // dimension 16 and brand "X" give "205/55/R16 X", and all zeros with a blank brand give an
        // empty string.
        if (entity.width != 0 || entity.flatnessRatio != 0 || entity.dimension != 0 || !TextUtils.isEmpty(entity.brand)){
            text = "${entity.width}/${entity.flatnessRatio}/R${entity.dimension} ${entity.brand}"
        }
        // Posts the pair (position name, summary text) so the UI can refresh that position's size
        // label.
        treadInfoChange.value = Pair(positionNameZh,text)
    }

    /**
     * 轮胎尺寸信息改变
     */
    val treadInfoChange = MutableLiveData<Pair<String,String>>()

    /**
     *  偏磨的轮胎列表
     */
    val treadWornList = MutableLiveData<ArrayList<TreadPatternDetectionEntity>>()

    /**
     * 清除外侧磨损和内侧磨损
     */
    val needRefreshToOriginal = MutableLiveData<Unit>()
    /**
     * Rebuilds every slot for the current Constants.TYRE_COUNT and drops the entered sizes, the
     * worn list and any tyre that is half received. The fill logic treats a slot as empty while
     * its patternCount is -1.
     */
    fun initOriginalData(){
        val arrayList = ArrayList<TreadPatternDetectionEntity>()
        treadInfo.clear()
        treadWornList.value = ArrayList()
        nowEntity = null
        val tyreCount = Constants.TYRE_COUNT
        FileLogUtil.saveLogToFile("数据重置:${tyreCount}轮")
        for (i in 0 until tyreCount){
            val tread = TreadPatternDetectionEntity()
            tread.position = i
            // Sets the side of each slot. With 6 tyres, positions 1, 4 and 5 are right and 0, 2
            // and 3 are left. With 4 tyres, 1 and 3 are right and 0 and 2 are left. getPosition
            // relies on this split to route readings.
            tread.isRight = if (tyreCount == 6){
                when(tread.position){
                    1,4,5 ->{
                        true
                    }
                    else -> false
                }
            }else{
                when(tread.position){
                    1,3 ->{
                        true
                    }
                    else -> false
                }
            }

            // The names depend on TYRE_COUNT, so TYRE_COUNT must already hold the new value before
            // this rebuild runs.
            initPositionName(tread)
            arrayList.add(tread)
        }
        // The list is published first and the reset signal second, so observers of
        // needRefreshToOriginal already see the new slots.
        dataList.value = arrayList
        needRefreshToOriginal.value = Unit
    }

    /**
     * 接收数据超时 8S
     */
    private val RECEIVE_DATA_TIMEOUT = 8000L
    /**
     * Bound to the looper of the thread that builds this ViewModel. The !! throws if that thread
     * has no looper.
     */
    val receiveDataTimeoutHandler = Handler(Looper.myLooper()!!)
    /**
     * Fires when no packet arrives within RECEIVE_DATA_TIMEOUT. It saves a report from whatever
     * slots are filled and then tells the user that reading timed out.
     */
    val receiveDataTimeoutRunnable = object :Runnable{
        override fun run() {
            handleVehicleEntity(true)
            FileLogUtil.saveLogToFile("接收胎纹数据超时")
            ToastUtil.show(TTM600Application.context.getString(R.string.read_tread_pattern_timeout))
        }
    }

    /**
     * 根据胎纹平均深度计算刹车距离百分比
     */
    fun handleBrakeDistance(allTreadPatternCountSum:Int,allTreadPatternDepthSum:Float):Int{
        // degreesValue has three meanings: 0 means no data, -1 means "scale percentageValue by
        // 1/12 later", and 1 means the lowest band, which is a full score.
        var degreesValue = 0f
        // percentageValue starts as the mean depth. With no values it is 0, and it then falls into
        // the lowest band, so an empty set scores 100.
        var percentageValue = when(allTreadPatternCountSum){
            0 -> 0f
            else ->{
                degreesValue = -1f
                //胎面平均深度
                allTreadPatternDepthSum/allTreadPatternCountSum
            }
        }
        // Maps the mean depth onto a score between 0 and 12 along piecewise linear bands. The
        // score is 12 at 0.6, 10 at 1.6, 6 at 4, 2 at 8 and 0 at 10 or more. A mean of 0.6 or less
        // skips the bands and keeps the factor at 1.
        percentageValue = if (percentageValue<=0.6f) {
            degreesValue = 1f
            percentageValue
        }else if(percentageValue<=1.6f){
            10f+(((1.6f-percentageValue)/1f)* 2)
        }else if (percentageValue <= 4f){
            6f+(((4f-percentageValue)/2.4f)*4)
        }else if (percentageValue <= 8f){
            2f+(8f-percentageValue)
        }else if (percentageValue <= 10f){
            0f+(10f-percentageValue)
        }else{
            0f
        }

        // Worked examples: a mean of 3.0 gives 6 + (1/2.4)*4 ≈ 7.67, then /12 ≈ 0.639, so the
        // result is 63. A mean of 1.0 gives 11.2, then /12 ≈ 0.933, so the result is 93.
        if (degreesValue == -1f){
            degreesValue = percentageValue/12f
        }
        // toInt truncates, so 0.639 becomes 63, not 64.
        val result = (degreesValue * 100).toInt()
        brakeDistanceResult.value = result
        return result
    }

    /**
     * Reads the module serial from MMKV and, if it is present, asks the server for the matching
     * camera number. A non-empty camera number is saved for getPlateInfo. A failure is only
     * logged, and no retry is made from here.
     */
    fun getCameraIdBySn(){
        val sn = MmkvUtils.getInstance().sn
        FileLogUtil.saveLogToFile("根据蓝牙模块的sn获取下位机相机的编码:sn:$sn")
        if (!TextUtils.isEmpty(sn)) {
                HttpService.getInstance().getCameraIdBySn(
                    sn!!,
                    object : Subscriber<BaseResult<CameraInfo>>() {
                        override fun onError(e: Throwable) {
                            FileLogUtil.saveLogToFile("根据蓝牙模块的sn获取下位机相机的编码:失败:" + e.message)
                        }

                        override fun onCompleted() {
                        }

                        override fun onNext(cameraInfoBaseResult: BaseResult<CameraInfo>) {
                            FileLogUtil.saveLogToFile("根据蓝牙模块的sn获取下位机相机的编码:成功:" + Gson().toJson(cameraInfoBaseResult))
                            val data = cameraInfoBaseResult.data
                            if (data != null){
                                val cameraId = data.cameraNo
                                // A response without data or with a blank camera number leaves the
                                // stored camera id unchanged.
                                if (!TextUtils.isEmpty(cameraId)) {
                                    val instance = MmkvUtils.getInstance()
                                    instance.saveCameraId(cameraId!!)
                                }
                            }
                        }
                    })
        }
    }

    /**
     * 处理轮胎纹数据
     * 判断，赋值给哪一个Entity，是否已经开始重置数据，是否轮胎纹正常
     */
    private var nowPatternCount = 0
    /**
     * The slot that is being filled across several packets in the non-hand protocol. It is null
     * between tyres, and putNewData, initOriginalData and the overflow check clear it.
     */
    var nowEntity:TreadPatternDetectionEntity? = null
    /**
     * Runs under the instance lock together with handleVehicleEntity and completeData, so packet
     * parsing and report building do not interleave.
     */
    @Synchronized
    fun handleTreadPatternData(data:ByteArray){
        // Hand-held devices use a protocol led by a type byte at data[3]. Values are nibble coded
        // from byte 14 on, and each message carries one whole tyre. Types not listed here are
        // ignored.
        if (Constants.isHandDetectionDevice){
        //协议：    55 0C 00  00 03 0A 01 08 00 00 00 38 02 01  55 0C 00  03 10 0D 00 00 00 00 00 00 00 01 00 01 AA
            if (data.size < 6) {
                return;
            }
            // Any recognised type cancels the pending receive timeout. The hand branch never
            // re-arms it.
            when(data[3]){
                0x00.toByte() ->{//其他
                    receiveDataTimeoutHandler.removeCallbacksAndMessages(null);
                }
                0x01.toByte() ->{//绑定设备设置危险值和警告值
                    // Bytes 7 to 12 are read below, and the tread values start at byte 14, so at
                    // least 14 bytes are needed.
                    if (data.size < 14){
                        return
                    }
                    receiveDataTimeoutHandler.removeCallbacksAndMessages(null);
                    // data[7] picks a 4-wheel or 6-wheel layout. A change of layout rebuilds every
                    // slot and discards all readings collected so far.
                    if (data[7] == 0x00.toByte()){//四轮车 00 其他值：六轮车辆
                        if (Constants.TYRE_COUNT==6){
                            Constants.TYRE_COUNT=4
                            initOriginalData()
                        }
                    }else{
                        if (Constants.TYRE_COUNT==4){
                            Constants.TYRE_COUNT=6
                            initOriginalData()
                        }
                    }
                    // Bytes 8 and 9 hold the warning and danger thresholds: the high nibble is the
                    // whole part and the low nibble is tenths. For example, 0x16 decodes to 1 +
                    // 6/10 = 1.6.
                    val warningByte = data[8]
                    val dangerByte = data[9]
                    val warning = (warningByte.toInt() shr 4) + ((warningByte.toInt() and 0x0f) / 10f)
                    val danger = (dangerByte.toInt() shr 4) + ((dangerByte.toInt() and 0x0f) / 10f)

                    // The thresholds are written onto the current mode object and reposted. If no
                    // mode is set yet, the value stays null.
                    val detectionModeEntity= nowDetectionModeResult.value
                    nowDetectionModeResult.value = detectionModeEntity?.apply {
                        this.danger = danger
                        this.warning = warning
                    }
                    //六轮车时将设备上报的位置转换为APP中的位置
                    var position = data[12]
                    // In 6-wheel mode the device's slots 2, 3 and 4 map to app slots 3, 4 and 2.
                    // Other positions pass through unchanged.
                    if (Constants.TYRE_COUNT==6){
                        position = when(position){
                            0x02.toByte() ->0x03.toByte()
                            0x03.toByte() ->0x04.toByte()
                            0x04.toByte() ->0x02.toByte()
                            else ->position
                        }
                    }

                    // The side follows the same per-layout split that initOriginalData uses, so
                    // the stored isRight agrees with the slot's own side.
                    val isRight = if (Constants.TYRE_COUNT==4){
                        when(position){
                            0x01.toByte(),0x03.toByte() ->true
                            else -> false
                        }
                    }else{
                        when(position){
                            0x01.toByte(),0x04.toByte(),0x05.toByte() ->true
                            else -> false
                        }
                    }
                    // Rejects a position byte that falls outside the current slot list.
                    if (position < 0 || dataList.value!!.size <= position){
                        return
                    }
                    val entity = dataList.value!![position.toInt()]

                    entity.isRight = isRight
                    // Every byte after the 14-byte header is one reading. For example, a 20-byte
                    // message carries 6 values.
                    val totalCount = data.size-14
                    entity.patternCount = totalCount
                    val floatArray = FloatArray(totalCount)

                    entity.patternData = floatArray
                    entity.unit = data[10].toInt()
                    for (i in 0 until totalCount){
                        val patternValueInt = BytesHexStrTranslate.byteToInt(data[i+14])
                        val valueFloat = SystemUtil.formatFloat((patternValueInt shr 4) + ((patternValueInt and 0x0f) / 10f),1)
                        // Right-side readings are stored in the order they arrive, and left-side
                        // readings in reverse. handleVehicleEntity then judges inner and outer
                        // wear from the first value against the last value, per side.
                        if (isRight){
                            floatArray[i] = valueFloat
                        }else{
                            floatArray[totalCount-i-1] = valueFloat
                        }
                    }

                    // A hand message completes its tyre at once, so the slot is closed straight
                    // away.
                    putNewData(entity)

                }
                // A reset message pads empty slots and publishes them, then reset starts a new
                // measurement with fresh slots.
                0x02.toByte() ->{//重新设置系统
                    receiveDataTimeoutHandler.removeCallbacksAndMessages(null);
                    // completeData must run before reset, because reset replaces dataList with
                    // new, empty slots.
                    completeData()
                    reset()
                }
            }
            return
        }
//        新的数据结构是这样的：
//        1、起始标识 0xAA
//        2、左右指示
//        3、胎纹总数量
//        4、本次胎纹数量
//        5、胎纹数据（数量为本次胎纹数量）

        receiveDataTimeoutHandler.removeCallbacksAndMessages(null)
        // Every packet in this protocol restarts the 8-second window. A stalled transfer therefore
        // ends in a report from the slots that did arrive.
        receiveDataTimeoutHandler.postDelayed(receiveDataTimeoutRunnable, RECEIVE_DATA_TIMEOUT)

        // This protocol always works with the 4-wheel layout.
        Constants.TYRE_COUNT = 4
        if (data.size < 6) {
            return
        }
        val nowEntity = this.nowEntity
        if (nowEntity == null){
            // A new tyre needs a non-negative total count at data[4] and enough bytes for the
            // data[5] values in this packet.
            if (data[4] < 0 || !hasPatternValues(data, data[5].toInt())) {
                return
            }
//            判断是否所有轮胎纹都收完了
            if (dataListIsFull()){
//                所有轮胎纹都收完了先重置
                reset()
            }
//            刚开始获取数据
            val isRight = data[3] == 1.toByte()
            // Picks the first empty slot on the reported side: for 4 wheels, left goes to 0 then 2
            // and right to 1 then 3. A full list was reset just above, so a new measurement starts
            // at slot 0 or 1.
            val position = getPosition(isRight)
            // With no free slot on that side, reset and parse the same packet again. The rebuilt
            // 4-wheel list has free slots on both sides, so the second call finds one.
            if (position == -1){
                reset()
                handleTreadPatternData(data)
                return
            }
            // The side byte is 1 for right. It is stored both as cameraType and as isRight, and
            // the total count from data[4] becomes the slot's patternCount.
            val treadPatternDetectionEntity = dataList.value!![position]
//            赋值isRight判断左右
            treadPatternDetectionEntity.cameraType = data[3].toInt()
            treadPatternDetectionEntity.isRight = isRight
//            赋值总数量
            treadPatternDetectionEntity.patternCount = data[4].toInt()
//            建立本次数量收到的数据的数组
            val nowTotalCount = data[5].toInt()
            var floatArray = treadPatternDetectionEntity.patternData
            // An existing array is reused only at the announced size; the empty one completeData
            // left in a slot not yet received is replaced.
            if (floatArray == null || floatArray.size != data[4].toInt()){
                floatArray = FloatArray(data[4].toInt())
                treadPatternDetectionEntity.patternData = floatArray
            }
//            获取本次收到数据列表
            for (i in 0 until nowTotalCount) {
                // Each value is a 4-byte float that starts at data[6 + 4*i] with the low byte
                // first. The bytes are reversed because ByteBuffer reads big-endian by default.
                val bytes = byteArrayOf(data[5 + i * 4 + 4], data[5 + i * 4 + 3], data[5 + i * 4 + 2], data[5 + i * 4 + 1])
                val buffer = ByteBuffer.wrap(bytes)
                val patternData = buffer.float
                val result = SystemUtil.formatFloat(patternData,1)
                // Parsing stops if this packet carries more values than the total it announced.
                if (i >= floatArray.size){
                    return
                }
                floatArray[i] = result
                Log.e("胎纹总数"+data[4] + " 当次胎纹数量:"+nowTotalCount +" 条 ,第" + i +" 条" ,"原始值"+patternData+"格式化后"+result)
                FileLogUtil.saveLogToFile("胎纹总数"+data[4] + " 当次胎纹数量:"+nowTotalCount +" 条 ,第" + i +" 条 原始值"+patternData+"格式化后"+result)
            }
            // Records how many values are in. For example, with a total of 10 and 6 values sent,
            // the slot stays in nowEntity with a count of 6, and the next packet of 4 fills
            // indices 6 to 9.
            nowPatternCount = nowTotalCount
//            判断是否全部收完了
            if (nowTotalCount < data[4]){
//                没有收完全部,等待接受完
                this.nowEntity = treadPatternDetectionEntity
            }else{
//                收完了
                putNewData(treadPatternDetectionEntity)
            }
        }else{
//        数量 = 本地数量 + 接受数量
            if (!hasPatternValues(data, data[5].toInt())) {
                // Continuation packets are checked only for length. Their side and total bytes are
                // not compared with the tyre already in progress.
                return
            }
            // If the values would run past the end of the array, the partial tyre is abandoned and
            // the next packet is treated as the start of a tyre.
            if (nowEntity.patternData!!.size < nowPatternCount + data[5]){
                this.nowEntity = null
                nowPatternCount = 0
                FileLogUtil.saveLogToFile("数据出错 重置:胎纹总数小于胎纹实际总数")
                return
            }
//                没有收完全部
            val nowTotalCount = data[5].toInt()
//                获取本次收到数据列表
            for (i in 0 until nowTotalCount) {
                // Uses the same float layout as the first packet, written after the values already
                // received.
                val bytes = byteArrayOf(data[5 + i * 4 + 4], data[5 + i * 4 + 3], data[5 + i * 4 + 2], data[5 + i * 4 + 1])
                val buffer = ByteBuffer.wrap(bytes)
                val patternData = buffer.float
                val result = SystemUtil.formatFloat(patternData,1)
                nowEntity.patternData!![nowPatternCount+i] = result
                Log.e("胎纹总数"+nowEntity.patternCount + " 当次胎纹数量:"+nowTotalCount +" 条 ,第" + i +" 条" ,"原始值"+patternData+"格式化后"+result)
                FileLogUtil.saveLogToFile("胎纹总数"+nowEntity.patternCount + " 当次胎纹数量:"+nowTotalCount +" 条 ,第" + i +" 条 原始值"+patternData+"格式化后"+result)
            }
            nowPatternCount += nowTotalCount
//                判断是否全部收完
            if (nowPatternCount >= nowEntity.patternCount){
                // The slot is closed once the running count reaches the announced total.
                putNewData(nowEntity)
            }
        }
    }
    /**
     * Checks that data[5] is non-negative and that the packet holds a 6-byte header plus 4 bytes
     * per value. For example, 3 values need at least 18 bytes.
     */
    private fun hasPatternValues(data: ByteArray, count: Int): Boolean {
        return count >= 0 && data.size >= 6 + count * 4
    }

    /**
     * The handler and runnable are created lazily on the calling thread's looper and reused for
     * every plate retry.
     */
    private var getPlateTimeDelayedHandler:Handler? = null
    private var getPlateTimeDelayedRunnable:Runnable? = null
    private val PLATE_INTERVAL_VALID_TIME = 1000L
    private var getPlateTime = 0L
    /**
     * Cancels any pending attempt and schedules getPlateInfo 1 second from now, so at most one
     * retry is ever waiting.
     */
    private fun getPlateTimeDelayed(){
        if (getPlateTimeDelayedHandler == null){
            getPlateTimeDelayedHandler = Handler(Looper.myLooper()!!)
        }
        if (getPlateTimeDelayedRunnable == null){
            getPlateTimeDelayedRunnable = object : Runnable{
                override fun run() {
                    getPlateInfo()
                }
            }
        }
        getPlateTimeDelayedHandler?.removeCallbacksAndMessages(null)
        getPlateTimeDelayedHandler?.postDelayed(getPlateTimeDelayedRunnable!!,PLATE_INTERVAL_VALID_TIME)
    }

    /**
     * Fetches the plate for the stored camera id. Without a camera id it starts getCameraIdBySn
     * and stops, and no retry is scheduled from this path.
     */
    private fun getPlateInfo() {
        getPlateTimeDelayedHandler?.removeCallbacksAndMessages(null)
        val mmkvUtils = MmkvUtils.getInstance()
        val cameraId = mmkvUtils.cameraId
        if (TextUtils.isEmpty(cameraId)){
            FileLogUtil.saveLogToFile("下位机相机编码为空 不去请求车牌")
            Log.e("请求车牌","下位机相机编码为空 不去请求车牌")
            getCameraIdBySn()
            return
        }
        // Attempts are allowed only within RECEIVE_DATA_TIMEOUT of the getPlateTime stamp that
        // reset sets. Retries about 1 second apart therefore stop roughly 8 seconds after a reset.
        val currentTimeMillis = System.currentTimeMillis()
        val thisGetPlateTime = getPlateTime
        if (currentTimeMillis - thisGetPlateTime > RECEIVE_DATA_TIMEOUT){
            FileLogUtil.saveLogToFile("超过第一次查询和当前时间的差值则不去请求车牌信息")
            Log.e("请求车牌","超过第一次查询和当前时间的差值则不去请求车牌信息")
            return
        }
        // thisGetPlateTime is captured before the request goes out. A response that arrives after
        // a newer reset has changed getPlateTime is logged and otherwise ignored.
        HttpService.getInstance().getPlateByDeviceId(cameraId,object : Subscriber<BaseResult<PlateInfo>>(){
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                val toString = "onError thisGetPlateTime：" + thisGetPlateTime + "   getPlateTime:" + getPlateTime;
                FileLogUtil.saveLogToFile(toString);
                FileLogUtil.saveLogToFile("获取车牌号信息onError2:" + e.message);
                Log.e("获取车牌号信息onError",toString)
                Log.e("获取车牌号信息onError2", "" + e.message)
                // A failed request retries only if no reset has happened since it was sent.
                if (thisGetPlateTime == getPlateTime){
                    getPlateTimeDelayed()
                }
            }

            override fun onNext(t: BaseResult<PlateInfo>?) {
                val json = Gson().toJson(t)
                Log.e("车牌号信息",json)
                FileLogUtil.saveLogToFile("车牌号信息:" + json);
                val toString = "onNext thisGetPlateTime：" + thisGetPlateTime + "   getPlateTime:" + getPlateTime;
                FileLogUtil.saveLogToFile(toString);
                // Only a response with code "200" and a non-blank plate is shown, posted as state
                // 1. Any other response schedules another try.
                if (thisGetPlateTime == getPlateTime){
                    if (t != null&&
                        t.code != null&&
                        t.code == "200"&&
                        t.data != null&&
                        t.data.plateData != null&&
                        !TextUtils.isEmpty(t.data.plateData.plate)){
                        if (t.data.plateData.plate != null){
                            val plate = t.data.plateData.plate
                            changeShowPlateNumberState.value = Pair(1,plate)
                        }
                    }else{
                        FileLogUtil.saveLogToFile("重新获取车牌号信息:数据异常");
                        getPlateTimeDelayed()
                    }
                }
            }

        })
    }

    //位置属性替换

    private fun initPositionName(treadPatternDetectionEntity: TreadPatternDetectionEntity) {
        // Builds the local-language and English labels for a slot from string resources. Slots 2
        // and 3 change with TYRE_COUNT, and slots 4 and 5 occur only in the 6-wheel layout. Any
        // other position gets empty labels.
        var zh = StringBuffer()
        var en = StringBuffer()
        when (treadPatternDetectionEntity.position){
            0 -> {
                zh.append(TTM600Application.context.getString(R.string.left))
                zh.append(TTM600Application.context.getString(R.string.front))
                en.append(TTM600Application.context.getString(R.string.L))
                en.append(TTM600Application.context.getString(R.string.F))
            }
            1 -> {
                zh.append(TTM600Application.context.getString(R.string.right))
                zh.append(TTM600Application.context.getString(R.string.front))
                en.append(TTM600Application.context.getString(R.string.R))
                en.append(TTM600Application.context.getString(R.string.F))
            }
            2 -> {
                zh.append(TTM600Application.context.getString(R.string.left))
                zh.append(TTM600Application.context.getString(R.string.rear))
                en.append(TTM600Application.context.getString(R.string.L))
                en.append(TTM600Application.context.getString(R.string.R))
                // In the 6-wheel layout, slot 2 is the left rear outer tyre and slot 3 the left
                // rear inner tyre. In the 4-wheel layout, slot 3 is right rear.
                if (Constants.TYRE_COUNT==6){
                    zh.append(TTM600Application.context.getString(R.string.outside))
                    en.append(TTM600Application.context.getString(R.string._O_))
                }
            }
            3 -> {
                if (Constants.TYRE_COUNT==6){
                    zh.append(TTM600Application.context.getString(R.string.left))
                    en.append(TTM600Application.context.getString(R.string.L))
                }else{
                    zh.append(TTM600Application.context.getString(R.string.right))
                    en.append(TTM600Application.context.getString(R.string.R))
                }
                zh.append(TTM600Application.context.getString(R.string.rear))
                en.append(TTM600Application.context.getString(R.string.R))
                if (Constants.TYRE_COUNT==6){
                    zh.append(TTM600Application.context.getString(R.string.inside))
                    en.append(TTM600Application.context.getString(R.string._I_))
                }
            }
            4 -> {
                zh.append(TTM600Application.context.getString(R.string.right))
                zh.append(TTM600Application.context.getString(R.string.rear))
                zh.append(TTM600Application.context.getString(R.string.inside))
                en.append(TTM600Application.context.getString(R.string.R))
                en.append(TTM600Application.context.getString(R.string.R))
                en.append(TTM600Application.context.getString(R.string._I_))
            }
            5 ->{
                zh.append(TTM600Application.context.getString(R.string.right))
                zh.append(TTM600Application.context.getString(R.string.rear))
                zh.append(TTM600Application.context.getString(R.string.outside))
                en.append(TTM600Application.context.getString(R.string.R))
                en.append(TTM600Application.context.getString(R.string.R))
                en.append(TTM600Application.context.getString(R.string._O_))
            }
        }
        // positionNameZh also serves as the treadInfo key and, through the R.string names, is
        // compared against labels in initNextTyreInfo.
        treadPatternDetectionEntity.positionNameZh = zh.toString()
        treadPatternDetectionEntity.positionNameEn = en.toString()
    }

    fun reset() {
        initOriginalData()
        //重置日期开始判断
        detectionDate = 0L
        // Clearing orderNumber and the date means that the next save after a reset is not tied to
        // the previous record's order number.
        orderNumber = null

        // Stamps the plate window. Late plate responses from before this reset will not match the
        // new stamp.
        getPlateTime = System.currentTimeMillis()
        FileLogUtil.saveLogToFile("获取到第一个轮胎数据开始获取车牌号，记录请求时间：$getPlateTime");
        // Only non-hand devices look up the plate by camera.
        if (!Constants.isHandDetectionDevice){
            getPlateInfo()
        }
        // State 0 with a null plate clears the plate display until a lookup posts state 1.
        changeShowPlateNumberState.value = Pair(0,null)
    }

    /**
     * 拿到当前位置列表中属于左边或者右边第一个未初始化的数据的位置
     */
    fun initPosition(entity: TreadPatternDetectionEntity) {
        // Sets entity.position to the first empty slot on the entity's side, and leaves it
        // unchanged if that side is full.
        dataList.value!!.forEachIndexed { index, treadPatternDetectionEntity ->
            if (treadPatternDetectionEntity.isRight == entity.isRight){
                if (treadPatternDetectionEntity.patternCount == -1){
                    entity.position = index
                    return
                }
            }
        }
    }

    /**
     * True when every slot has a patternCount other than -1. An empty list also counts as full.
     */
    fun dataListIsFull(): Boolean {
        return dataList.value!!.all { it.patternCount != -1 }
    }


    /**
     * Returns the index of the first empty slot on the given side, or -1 when there is none. For 6
     * wheels the left order is 0, 2, 3 and the right order is 1, 4, 5.
     */
    fun getPosition(isRight: Boolean): Int {
        dataList.value!!.forEachIndexed { index, treadPatternDetectionEntity ->
            if (treadPatternDetectionEntity.isRight == isRight){
                if (treadPatternDetectionEntity.patternCount == -1){
                    Log.e("获取到的位置","isRight:$isRight  获取到的位置:${index}")
                    FileLogUtil.saveLogToFile("isRight:$isRight  获取到的位置:${index}")
                    return index
                }
            }
        }
        Log.e("获取到的位置","isRight:$isRight  获取到的位置:${-1}")
        FileLogUtil.saveLogToFile("isRight:$isRight  获取到的位置:${-1}")
        return -1
    }

    /**
     * 建议更换的轮胎位置
     */
    val suggestChangeResult = MutableLiveData<String>()

    /**
     * 是否存在偏磨及对应的提示
     */
    val localFourWheelResult = MutableLiveData<Pair<Boolean,String>>()

    /**
     * 车牌号显示状态
     */
    val changeShowPlateNumberState = MutableLiveData<Pair<Int,String?>>()

    /**
     * 汇总各轮胎纹数据，判断偏磨和建议更换，并按需保存报告
     */
    @Synchronized
    fun handleVehicleEntity(saveReport: Boolean) {
        // Hand devices have their timeout cancelled here, because a save can also start from the
        // timeout or a full list.
        if (Constants.isHandDetectionDevice){
            receiveDataTimeoutHandler.removeCallbacksAndMessages(null);
        }
        val treadWornList = ArrayList<TreadPatternDetectionEntity>()
        var allTreadPatternDepthSum = 0f
        var allTreadPatternCountSum = 0
        var insideTaped = true
        var outsideTaped = true
        var haveTreadWorn = false
        val suggestChange = StringBuffer()
        val localFourWheelTemp = StringBuffer(TTM600Application.context.getString(R.string.locate_four_tread_detection))
        val initialWornInside = StringBuffer()
        val initialWornOutside = StringBuffer()
        val caesura = TTM600Application.context.getString(R.string.caesura)
        val isZh = LanguageUtil.isZh()
        // Requires a current mode; initDetectionMode or a hand settings message must have set one.
        val detectionMode = nowDetectionModeResult.value!!
        dataList.value!!.forEach{
//            处理初步数据
            if (it.patternData?.isNotEmpty() == true){
                // Both flags drop to false as soon as any slot has readings, so the report is
                // rejected only when no slot has any.
                outsideTaped = false
                insideTaped = false
                val size = it.patternData!!.size
                // Compares the first value with the last. For example, a right tyre reading [6.0,
                // 5.5, 4.2] gives 1.8, which is over 1.5, so it is flagged as worn outside. For a
                // left tyre the same numbers mean worn inside.
                val wearDifference = it.patternData!![0] - it.patternData!![size-1]
                if (it.isRight){
                    when{
                        wearDifference>1.5f -> {
                            initialWornOutside.append(it.positionNameZh).append(caesura)
                            it.wornOutside = true
                            treadWornList.add(it)
                            haveTreadWorn = true
                        }
                        wearDifference<-1.5 -> {
                            initialWornInside.append(it.positionNameZh).append(caesura)
                            it.wornInside = true
                            treadWornList.add(it)
                            haveTreadWorn = true
                        }
                    }
                }else{
                    when{
                        wearDifference>1.5f -> {
                            initialWornInside.append(it.positionNameZh).append(caesura)
                            it.wornInside = true
                            treadWornList.add(it)
                            haveTreadWorn = true
                        }
                        wearDifference<-1.5 -> {
                            initialWornOutside.append(it.positionNameZh).append(caesura)
                            it.wornOutside = true
                            treadWornList.add(it)
                            haveTreadWorn = true
                        }
                    }
                }
                // Tracks the shallowest reading of this slot while summing every value across all
                // slots for the average and the brake distance.
                var entityMinTreadDepth = Float.MAX_VALUE
                it.patternData!!.forEach { float ->
                    entityMinTreadDepth = if (entityMinTreadDepth>float){
                        float
                    }else{
                        entityMinTreadDepth
                    }
                    allTreadPatternDepthSum += float
                    allTreadPatternCountSum ++
                }
                // A slot whose shallowest point lies below the mode's danger threshold is listed
                // for replacement, in the current language.
                if (entityMinTreadDepth < detectionMode.danger){
                    suggestChange.append(if (isZh) it.positionNameZh else it.positionNameEn).append(caesura)
                }
            }
            // Copies any size entered for this position name onto the slot, so the saved record
            // carries it.
            if (!TextUtils.isEmpty(it.positionNameZh)){
                val treadInfoEntity = treadInfo[it.positionNameZh]
                if (treadInfoEntity!=null){
                    it.width = treadInfoEntity.width
                    it.flatnessRatio = treadInfoEntity.flatnessRatio
                    it.dimension = treadInfoEntity.dimension
                    it.brand = treadInfoEntity.brand
                }
            }
        }
        // The worn list and the text results below are published even when no report is saved.
        this.treadWornList.value = treadWornList

        var initialWornInsideStr = initialWornInside.toString()
        var initialWornOutsideStr = initialWornOutside.toString()
        var suggestChangeStr = suggestChange.toString()

        // Removes the trailing separator left by the append loop, for example "LF、RF、" becomes
        // "LF、RF".
        if (initialWornInsideStr.endsWith(caesura)) {
            initialWornInsideStr = initialWornInsideStr.substring(0 , initialWornInsideStr.length-caesura.length)
        }
        if (initialWornOutsideStr.endsWith(caesura)) {
            initialWornOutsideStr = initialWornOutsideStr.substring(0 , initialWornOutsideStr.length-caesura.length)
        }
        if (suggestChangeStr.endsWith(caesura)) {
            suggestChangeStr = suggestChangeStr.substring(0 , suggestChangeStr.length-caesura.length)
        }

        // The four-wheel alignment advice text is included only when some tyre was flagged as
        // worn.
        val localFourWheel = if (haveTreadWorn) {
            localFourWheelTemp.toString()
        }else{
            ""
        }
        suggestChangeResult.value=suggestChangeStr
        localFourWheelResult.value=Pair(haveTreadWorn,localFourWheel)
        // Without saveReport, only the live results are refreshed.
        if (!saveReport){
            return
        }

        // Computed before the validity check, so brakeDistanceResult is posted even for a report
        // that is then rejected.
        val brakeDistance = handleBrakeDistance(allTreadPatternCountSum, allTreadPatternDepthSum)

        // With no readings at all, the slots are rebuilt and nothing is saved.
        if (insideTaped||outsideTaped){
            FileLogUtil.saveLogToFile("执行数据处理：数据不合法")
            initOriginalData()
        }else{
            FileLogUtil.saveLogToFile("执行数据处理：数据合法")
            // Empty slots get zero-length arrays so that the record stores an array for every
            // position.
            completeData()
            // The record ViewModel is created lazily from the application database's DAO.
            if (reportViewModel == null) {
                val dao = TTM600Application.instance.database.measurementRecordDao()
                reportViewModel = MeasurementRecordViewModel(dao)
            }
            // The first save fixes the detection time, and later updates keep it until reset
            // clears it.
            if (detectionDate == 0L) {
                detectionDate = System.currentTimeMillis()
            }

            // The UI supplies this hook. It gets the current order number and calls back with an
            // activity and the vehicle details. If no hook is set, nothing is saved.
            getAndRefreshEditInfo?.invoke(orderNumber) { ctx, numberPlateText, year, licencePlateNumber, brand, vehicleSerial ->
                var saved = false
                // A null numberPlateText from the callback means "create a new record". Otherwise
                // the record under orderNumber is updated, which requires orderNumber to be set.
                if (numberPlateText == null) {
                    // The local order number is "TTM" followed by the value that
                    // MmkvUtils.setOrderNumber returns, and it is kept in orderNumber for later
                    // updates.
                    val nowOrderNumber = "TTM" + MmkvUtils.getInstance().setOrderNumber()
                    val appVersion = SystemUtil.getAppVersion(TTM600Application.context).replace("V.", "")
                    // This branch runs only when some slot has readings, so the count is at least
                    // 1 and the division is defined.
                    val averageDepth = allTreadPatternDepthSum / allTreadPatternCountSum
                    uploadOrderNumber = "A${SystemUtil.getMacAndRandom()}"

                    nowRecord = addNewMeasurementRecord(
                        detectionDate,
                        nowOrderNumber,
                        licencePlateNumber,
                        brand,
                        year.toString(),
                        vehicleSerial,
                        suggestChangeStr,
                        localFourWheel,
                        initialWornInsideStr,
                        initialWornOutsideStr,
                        brakeDistance,
                        appVersion,
                        uploadOrderNumber,
                        PreferencesManager.getInstance(ctx).get(Constants.KEY_SHOP_NAME, ""),
                        PreferencesManager.getInstance(ctx).get(Constants.KEY_SHOP_ADDRESS, ""),
                        PreferencesManager.getInstance(ctx).get(Constants.KEY_SHOP_TEL, ""),
                        PreferencesManager.getInstance(ctx).get(Constants.KEY_SHOP_EMAIL, ""),
                        if (Constants.isHandDetectionDevice) 2 else 1)
                    orderNumber = nowOrderNumber
                    average = averageDepth
                    saved = true
                } else {
                    // An update keeps the stored row's id, app version, shop details and device
                    // type, and replaces the readings and results with the current ones.
                    val query = reportViewModel!!.queryByOrderNumber(orderNumber!!)
                    if (query.isEmpty()) {
                        ToastUtil.show(TTM600Application.context.getString(R.string.save_fail_no_data))
                    } else {
                        val data = query[0]
                        val measurementRecord = MeasurementRecord(
                            data.id,
                            detectionMode.name,
                            detectionDate,
                            detectionMode.danger,
                            detectionMode.warning,
                            "",
                            "",
                            orderNumber!!,
                            licencePlateNumber,
                            brand,
                            year.toString(),
                            vehicleSerial,
                            dataList.value!!,
                            false,
                            suggestChangeStr,
                            localFourWheel,
                            initialWornInsideStr,
                            initialWornOutsideStr,
                            brakeDistance,
                            data.appVersion,
                            uploadOrderNumber,
                            shopName = data.shopName,
                            shopAddress = data.shopAddress,
                            shopTel = data.shopTel,
                            shopEmail = data.shopEmail,
                            deviceType = data.deviceType
                        )
                        nowRecord = measurementRecord
                        reportViewModel!!.updateMeasurementRecord(measurementRecord)
                        ToastUtil.show(TTM600Application.context.getString(R.string.save_success))
                        saved = true
                    }
                }
                //保存成功后上传报告
                val record = nowRecord
                // Uploads only after a successful insert or update, and only when a record object
                // exists.
                if (saved && record != null) {
                    FunctionUtil.doUploadReport(
                        ctx,
                        null,
                        record
                    )
                }
            }
        }
    }

    /**
     * 补全数据
     */
    @Synchronized
    private fun completeData(){
        // Gives every slot that never received data an empty array, then reposts the list.
        dataList.value!!.forEach {
            if (it.patternData == null){
                it.patternData = FloatArray(size = 0)
                FileLogUtil.saveLogToFile("补全胎纹数据：${it.positionNameEn}")
            }
        }
        dataList.value = dataList.value
    }

    /**
     * Created by handleVehicleEntity on first save. addNewMeasurementRecord returns null while it
     * is unset.
     */
    var reportViewModel: MeasurementRecordViewModel? = null

    /**
     * Closes a slot. The assessment value is the shallowest reading rounded to one decimal,
     * nowEntity is cleared, and a full list triggers a saved report.
     */
    private fun putNewData(nowData: TreadPatternDetectionEntity){
        var minFloat = Float.MAX_VALUE
        nowData.patternData!!.forEach {
            if (minFloat > it){
                minFloat = it
            }
        }
        // An empty array leaves the minimum at MAX_VALUE, so the slot keeps no data and its
        // assessment is 0. Its patternCount still marks it as filled.
        if (minFloat == Float.MAX_VALUE){
            nowData.patternData = null
            minFloat = 0f
        }
        nowData.patternAssessData = SystemUtil.formatFloat(minFloat,1)
        // Reassigning the same list notifies observers of the in-place change.
        dataList.value = dataList.value

        nowEntity = null
        nowPatternCount = 0
        Log.e("轮胎位置", nowData.position.toString())
        // The last slot to fill cancels the timeout and saves the report.
        if (dataListIsFull()){
            receiveDataTimeoutHandler.removeCallbacksAndMessages(null)
            Log.e("数据已满","数据已满 去保存报告")
            handleVehicleEntity(true)
        }
    }

    /**
     * When several modes are checked, the last checked one wins, because the loop overwrites
     * currentMode. With none checked, the first mode is used. With an empty list, a default mode
     * is created and added to the shared list.
     */
    fun initDetectionMode() {
        var currentMode: ModeEntity? = null
        if (MainActivity.modeList.size > 0){
            MainActivity.modeList.forEach {
                if (it.isChecked == 1){
                    currentMode = it
                }
            }
            if (currentMode == null){
                currentMode =  MainActivity.modeList[0]
            }
        }else{
            currentMode = ModeEntity(TTM600Application.context.getString(R.string.default_detection_mode),2.5f,1.6f,1)
            MainActivity.modeList.add(currentMode!!)
        }
        nowDetectionModeResult.value = currentMode!!
    }

    /**
     * 切换到下一个轮胎位置，同轴的下一个位置未填写尺寸时沿用当前尺寸信息
     */
    fun initNextTyreInfo(positionName: String, nowDialogEntity: TreadPatternDetectionEntity): String {
        // Steps through LF, RF, LR and RR; any other name, LR included, leads to RR. Sizes carry
        // over from LF to RF and into RR, but not from RF to LR.
        var copyInfo = true
        val nextPositionName: String
        if (positionName == TTM600Application.context.getString(R.string.LF)) {
            nextPositionName = TTM600Application.context.getString(R.string.RF)
        } else if (positionName == TTM600Application.context.getString(R.string.RF)) {
            nextPositionName = TTM600Application.context.getString(R.string.LR)
            copyInfo = false
        } else {
            nextPositionName = TTM600Application.context.getString(R.string.RR)
        }
        val nextEntity = getTreadInfoPositionEntity(nextPositionName)
        // Sizes are copied only into a target whose width, dimension, ratio and brand are all
        // blank, so entered data is never overwritten.
        if (copyInfo && nextEntity.width == 0 && nextEntity.dimension == 0 && nextEntity.flatnessRatio == 0 && TextUtils.isEmpty(nextEntity.brand)) {
            nextEntity.width = nowDialogEntity.width
            nextEntity.dimension = nowDialogEntity.dimension
            nextEntity.flatnessRatio = nowDialogEntity.flatnessRatio
            nextEntity.brand = nowDialogEntity.brand
            treadInfo[nextPositionName] = nextEntity
        }
        return nextPositionName
    }

    /**
     * Decodes a nibble-coded depth: the high nibble is the whole part, and the low nibble is
     * divided by 10 raised to its own digit count. For example, 0x25 gives 2 + 5/10 = 2.5, and
     * 0x2C gives 2 + 12/100 = 2.12.
     */
    fun formatDepth(x:Byte):Float {
        val y = x.toInt() and 0x0f
        // y.toString().length is 1 for values 0 to 9 and 2 for 10 to 15, which chooses between /10
        // and /100.
        return ((x.toInt() shr 4) + y / 10.0.pow(y.toString().length)).toFloat()
    }

    /**
     * 当前检测模式
     */
    var nowDetectionModeResult = MutableLiveData<ModeEntity>()

    /**
     * 本地报告的订单编号
     */
    var orderNumber: String? = null

    /**
     * 获得检测时间
     */
    var detectionDate: Long = 0

    /**
     * 这个是最终要上传到云端的订单标号
     */
    var uploadOrderNumber: String = ""

    /**
     * Receives orderNumber and a callback taking an activity, a plate text that may be null, a
     * year, the plate number, the brand and the vehicle serial. handleVehicleEntity's save path
     * runs only inside that callback.
     */
    var getAndRefreshEditInfo: ((orderNumber: String?, onEditInfo: (Activity, String?, Int, String, String, String) -> Unit) -> Unit)? = null

    /**
     * Holds the mean depth of the last newly created record. It is not updated when a record is
     * updated.
     */
    var average = 0f

    /**
     * Holds the record that was last inserted or updated, and it is the one that gets uploaded.
     */
    var nowRecord:MeasurementRecord? = null

    /**
     * Inserts a record built from the current mode and all slots. The mode fields fall back to an
     * empty name and zero thresholds when no mode is set.
     */
    fun addNewMeasurementRecord(date: Long,
                                order: String,
                                licencePlateNumber: String,
                                vehicleBrand: String,
                                year: String,
                                vehicleSerial: String,
                                suggestChange: String,
                                localFourWheel: String,
                                wornInside: String,
                                wornOutside: String,
                                progressBrakeDistance: Int,
                                appVersion:String,
                                uploadOrderNumber:String,
                                shopName: String,
                                shopAddress: String,
                                shopTel: String,
                                shopEmail: String,
                                deviceType: Int): MeasurementRecord? {
        // Returns null without inserting anything when reportViewModel has not been created yet.
        return reportViewModel?.addNewMeasurementRecord(
            nowDetectionModeResult.value?.name ?: "",
            date,
            nowDetectionModeResult.value?.danger ?: 0f,
            nowDetectionModeResult.value?.warning ?: 0f,
            "", "", order,
            licencePlateNumber,
            vehicleBrand,
            year,
            vehicleSerial,
            dataList.value!!,
            false,
            suggestChange,
            localFourWheel,
            wornInside,
            wornOutside,
            progressBrakeDistance,
            appVersion,
            uploadOrderNumber,
            shopName,
            shopAddress,
            shopTel,
            shopEmail,deviceType)
    }

}
