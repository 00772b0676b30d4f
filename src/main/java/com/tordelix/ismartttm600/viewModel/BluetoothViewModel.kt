/*
 * Drives a Bluetooth Low Energy link from an Android ViewModel. It scans for devices whose names
 * match fixed rules, connects through a caller-supplied GATT factory, enables notifications and
 * routes every received payload by its hex prefix to LiveData for the UI. Name rules at connect
 * time, and then the first bytes of each packet, set the global Constants.isHandDetectionDevice
 * flag, which decides whether the peer is treated as a hand-held device (polled by timers) or as
 * the other kind. A firmware upgrade runs as a request/reply chain: clear-cache command,
 * refresh-state command, then the file in 128-byte checksummed frames, each sent only after the
 * device confirms the previous one, then an install command, with one shared timeout Handler
 * guarding each step. The broadcast receiver, the GATT callback and the connect timeout all write
 * the connection state in Constants.BLUETOOTH_CONNECT_STATE, and callers must register the
 * receiver with a Context and set getConnectGatt before connecting.
 */
package com.tordelix.ismartttm600.viewModel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.entity.BluetoothEntity
import com.tordelix.ismartttm600.utils.BytesHexStrTranslate
import com.tordelix.ismartttm600.utils.Constants
import com.tordelix.ismartttm600.utils.DataUtil
import com.tordelix.ismartttm600.utils.FileLogUtil
import com.tordelix.ismartttm600.utils.FileUtil
import com.tordelix.ismartttm600.utils.MmkvUtils
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * LiveData written from GATT callbacks goes through postValue or a Dispatchers.Main coroutine,
 * because those callbacks do not run on the main thread and LiveData value may only be set there.
 */
class BluetoothViewModel : ViewModel() {
    /**
     * Text for the loading or error message: either the connecting-to prompt followed by the
     * device name, or the connect-failed text joined with the unknown-error text.
     */
    val loadingMsgResult = MutableLiveData<String>()
    /**
     * The values are 2 connecting, 1 connected, and -2 connect timeout.
     */
    val bluetoothConnectState = MutableLiveData<Int>()
    /**
     * Battery level of the hand-held device, taken from byte 7 of a packet starting 01000001. A
     * byte above 127 arrives here as a negative number because Byte.toInt keeps the sign.
     */
    val handDeviceElectricQuantity = MutableLiveData<Int>()

    /**
     * Fires with Unit when a packet ending in 0d0a arrives from the non-hand device and no file
     * transfer is waiting to start. It carries no data, only the event.
     */
    val needGetCameraId = MutableLiveData<Unit>()

    /**
     * Raw tread-pattern packets: every hand-held packet that is not a battery or SN reply, plus
     * packets starting 404142 from the other device type.
     */
    val receivedTreadPatternData = MutableLiveData<ByteArray>()
    /**
     * Pull-to-refresh indicator: true when a scan starts, false when it stops or when the adapter
     * first has to be switched on.
     */
    val srlRefreshState = MutableLiveData<Boolean>()
    /**
     * Scan and link codes set in this class: 0 adapter turned off, 1 scan failed to start, 2 link
     * lost, -1 still scanning when the 30 s timeout fires.
     */
    val bluetoothScanState = MutableLiveData<Int>()
    /**
     * Devices found by scanning, deduplicated by name. onScanResult replaces the list with a new
     * one on each addition, while the adapter-off and reconnect paths clear it in place.
     */
    val bluetoothDeviceListResult = MutableLiveData<ArrayList<BluetoothEntity>>()
    /**
     * When true, the scan callback connects by itself to the device whose name equals the last
     * saved name. stopScan turns it off and doReconnectBluetooth turns it back on.
     */
    internal var autoConnectLastBluetooth: Boolean = true
    /**
     * Set at the start of a connect attempt, before the link is up. doReconnectBluetooth resets it
     * to null, and a null value is one condition for auto-connect.
     */
    var mDevice: BluetoothDevice? = null//当前连接的设备

    /**
     * Largest gap seen between sending a firmware frame and getting its reply. It is only logged
     * and is never reset.
     */
    private var sendDataMaxGap = 0L
    /**
     * Send time in ms of the last firmware frame. For example, a reply at 1080 ms to a frame sent
     * at 1000 ms gives an 80 ms gap.
     */
    private var sendDataNowGap = 0L
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * The whole upgrade file, read into memory. Frame k covers bytes k*128 to k*128+127, with
     * padding past the end of the file.
     */
    private var bluetoothFirmwareUpdateBuffer: ByteArray? = null
    /**
     * Number of frames already sent, which is also the index of the next frame. It is reset to 0
     * each time the file is read.
     */
    private var bluetoothFirmwareUpdateBufferIndex = 0
    /**
     * Hex text of the last frame sent. It is built for logging and sending, and the timeout clears
     * it.
     */
    private var bluetoothFirmwareUpdateBufferIndexString: String? = null
    /**
     * Current GATT client. Writes and reads go through it only while it is non-null, and closeGatt
     * sets it back to null.
     */
    internal var bluetoothGatt: BluetoothGatt? = null
    /**
     * Set when the device echoes the refresh-state command. The next packet ending in 0d0a then
     * starts the file transfer instead of raising needGetCameraId.
     */
    private var bluetoothConnectedNeedWriteData = false
    /**
     * One Handler serves every upgrade timeout and is created on the first start. Since each start
     * cancels the previous timeout, at most one timeout is pending at a time.
     */
    private var updateBluetoothFirmwareTimeoutHandler: Handler? = null
    private var updateBluetoothFirmwareTimeoutRunnable: Runnable? = null
    /**
     * When true, the next 0d0a-terminated text is saved as the SN and the flag drops back to
     * false, so one request stores one value.
     */
    internal var isNeedSn: Boolean = false//是否需要获取SN标识，默认不需要

    /**
     * Listens for adapter on/off changes and ACL link changes. Each register needs a matching
     * unRegister with the same Context, because unregisterReceiver throws for a receiver that is
     * not registered.
     */
    fun registerBluetoothStateBroadcastReceive(context: Context) {
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)

        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        context.registerReceiver(mStatusReceive, intentFilter)
    }

    fun unRegisterBluetoothStateBroadcastReceive(context: Context) {
        context.unregisterReceiver(mStatusReceive)
    }

    /**
     * A receiver registered without a Handler runs on the main thread, so it may set LiveData
     * values directly.
     */
    private val mStatusReceive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val blueState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    when (blueState) {
                        // While the receiver is registered, an adapter that comes on, including
                        // after checkedStateAndScan calls enable(), resumes scanning here.
                        BluetoothAdapter.STATE_ON -> {
                            checkedStateAndScan()
                        }

                        // Marks the link as down and clears the device list in place. The list
                        // object stays the same, so observers get no notice of the clear itself;
                        // scan state 0 follows.
                        BluetoothAdapter.STATE_OFF -> {
                            //重置连接状态和设备列表
                            Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT
                            bluetoothDeviceListResult.value?.clear()
                            bluetoothScanState.value = 0
                        }
                    }
                }

                // The link-up broadcast does nothing, because the connected state comes from the
                // GATT callback.
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                }

                // A dropped ACL link cancels any pending connect timeout, so no -2 follows a drop.
                // It reports 2, the same as a GATT disconnect.
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    connectTimeoutHandler.removeCallbacksAndMessages(null)
                    Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT
                    Log.e("蓝牙连接状态发生变化连接断开", "蓝牙连接状态发生变化连接断开")
                    FileLogUtil.saveLogToFile("蓝牙连接状态发生变化连接断开")
                    bluetoothScanState.value = 2
                }
            }
        }
    }

    /**
     * 处理接收数据
     */
    @Synchronized
    internal fun handlerReceivedData(characteristic: BluetoothGattCharacteristic) {
        // Called from GATT callback threads and from the simulation Handler, and @Synchronized
        // runs them one at a time. A null value is ignored. The hex text first decides the device
        // mode. A hand-held packet is then sorted into battery, SN or tread data. A packet from
        // the other type is compared, in a fixed order, with the upgrade replies and then with
        // suffix and prefix rules.
        characteristic.value?.let {
            val value = Arrays.toString(it)
            val valueToHex = BytesHexStrTranslate.bytesToHexFun1(it)
            Log.e("收到的数据是", "字符串：$valueToHex" + "字节数组：$value")
            FileLogUtil.saveLogToFile("收到的数据是:" + "字符串" + valueToHex + "字节数组：" + value)
            // Each packet decides the device mode again. A packet starting 010000, 020000 or
            // 030000 means hand-held. Any other packet clears the global flag and sets TYRE_COUNT
            // to 4, whatever mode the name rule chose at connect time.
            if (valueToHex.startsWith("020000") || valueToHex.startsWith(
                    "010000"
                ) || valueToHex.startsWith("030000")
            ) {
                Constants.isHandDetectionDevice = true
            } else {
                Constants.isHandDetectionDevice = false
                Constants.TYRE_COUNT = 4
            }
            if (Constants.isHandDetectionDevice) {
                //手持设备
                if (valueToHex.startsWith("01000001")) {
                    //电量
                    handleHandDeviceElectricQuantityData(it)
                } else if (valueToHex.startsWith("03000001")) {
                    //SN码
                    handleHandDeviceSnData(it)
                } else {
                    // LiveData value must be set on the main thread, so the payload is passed on
                    // through a Main coroutine.
                    viewModelScope.launch(Dispatchers.Main) {
                        receivedTreadPatternData.value = it
                    }
                }
                // Hand-held packets stop here and never reach the upgrade replies below.
                return
            }
            // Whole-packet, case-insensitive matches are tested before the 0d0a suffix and the
            // prefix checks, so an exact upgrade reply always takes priority over those checks.
            if (valueToHex.equals(Constants.REPLAY_BLUETOOTH_FIRMWARE_SEND_DATA_SUCCESS, true)) {
                Log.e("蓝牙固件升级-收到上一帧的回复正常", valueToHex)
                FileLogUtil.saveLogToFile("蓝牙固件升级-收到上一帧的回复正常：$valueToHex")
                // Time from the frame's send time to this reply; sendDataMaxGap keeps the largest
                // value seen so far.
                val range: Long = System.currentTimeMillis() - sendDataNowGap
                if (range > sendDataMaxGap) {
                    sendDataMaxGap = range
                }
                Log.e("帧间隔正常", "当前：${range}   最大：${sendDataMaxGap}")
                FileLogUtil.saveLogToFile("帧间隔正常--当前：${range}   最大：${sendDataMaxGap}")
                // The device's confirmation of one frame is what sends the next, so frames go out
                // strictly one per reply and never on the write callback.
                sendBluetoothFirmwareUpdateBuffer()
            } else if (valueToHex.equals(Constants.REPLAY_BLUETOOTH_FIRMWARE_SEND_DATA_FAIL, true)) {
                Log.e("蓝牙固件升级-收到上一帧的回复出错", valueToHex)
                FileLogUtil.saveLogToFile("蓝牙固件升级-收到上一帧的回复出错：$valueToHex")
                // An error reply ends the upgrade: the timeout is cancelled and failure 0 is
                // reported. The frame index is left where it was until the next file read resets
                // it.
                val range: Long = System.currentTimeMillis() - sendDataNowGap
                if (range > sendDataMaxGap) {
                    sendDataMaxGap = range
                }
                Log.e("帧间隔出错", "当前：${range}   最大：${sendDataMaxGap}")
                FileLogUtil.saveLogToFile("帧间隔出错--当前：${range}   最大：${sendDataMaxGap}")
                startOrStopUpdateBluetoothFirmwareTimeoutHandler(false, 0)
                bluetoothFirmwareUpdateState?.invoke(
                    0, 0, 0
                )
            } else if (valueToHex.equals(Constants.COMMAND_BLUETOOTH_FIRMWARE_CLEAR_CACHE, true)) {
                // The device echoes the clear-cache command, and the second step sends
                // refresh-state under a fresh 5 s timeout.
                Log.e("蓝牙固件升级-清除缓存的指令-收到回复", valueToHex)
                FileLogUtil.saveLogToFile("蓝牙固件升级-清除缓存的指令-收到回复：$valueToHex")
                startOrStopUpdateBluetoothFirmwareTimeoutHandler(
                    true,
                    UPDATE_BLUETOOTH_FIRMWARE_RECEIVE_DATA_TIMEOUT
                )
                //发送A5A3A71122334455F51A
                val refreshStateCommand = BytesHexStrTranslate.hexStringToByte(Constants.COMMAND_BLUETOOTH_FIRMWARE_REFRESH_STATE)
                sendData(refreshStateCommand)
            } else if (valueToHex.equals(Constants.COMMAND_BLUETOOTH_FIRMWARE_REFRESH_STATE, true)) {
                // The echo of refresh-state starts a 20 s wait for the 0d0a-terminated packet that
                // begins the file transfer.
                Log.e("蓝牙固件升级-刷新蓝牙设备状态的指令-收到回复", valueToHex)
                FileLogUtil.saveLogToFile("蓝牙固件升级-刷新蓝牙设备状态的指令-收到回复：$valueToHex")
                //收到A5A3A71122334455F51A回复
                startOrStopUpdateBluetoothFirmwareTimeoutHandler(true, 20 * 1000L)
                bluetoothConnectedNeedWriteData = true//设置标志，收到以0d0a结尾的数据时若为true则发送升级文件
            } else if (valueToHex.equals(Constants.BLUETOOTH_FIRMWARE_INSTALL_SUCCESS, true)) {
                Log.e("蓝牙固件安装成功", "蓝牙固件安装成功")
                FileLogUtil.saveLogToFile("蓝牙固件安装成功:$valueToHex")
                startOrStopUpdateBluetoothFirmwareTimeoutHandler(false, 0)
                // The install confirmation cancels the 10-minute timeout and reports the firmware
                // as installed.
                bluetoothFirmwareUpdateState?.invoke(1, 0, 0)
            } else if (valueToHex.endsWith("0d0a")) {
                // Drops the last four hex characters, the bytes 0d and 0a, and passes the rest on.
                // For example, 31320d0a becomes 3132.
                val substring = valueToHex.substring(0, valueToHex.length - 4)
                // Every such packet goes to handleSn, including the one that starts the upgrade.
                handleSn(substring)
                // The flag is used once: it is cleared and the 20 s timeout stopped before the
                // file is read and its first frame sent.
                if (bluetoothConnectedNeedWriteData) {
                    bluetoothConnectedNeedWriteData = false
                    startOrStopUpdateBluetoothFirmwareTimeoutHandler(false, 0)
                    writeBluetoothFirmwareUpdateFile()
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        needGetCameraId.value = Unit
                    }
                }
            } else if (valueToHex.startsWith("303132")) {
                //车牌数据
                handleVehiclePlateData(it)
            } else if (valueToHex.startsWith("404142")) {
                //胎纹深度数据
                viewModelScope.launch(Dispatchers.Main) {
                    // A packet that matches no branch in this chain is only logged.
                    receivedTreadPatternData.value = it
                }
            }
        }
    }

    /**
     * Packets shorter than 8 bytes are ignored, so index 7 always exists when it is read.
     */
    fun handleHandDeviceElectricQuantityData(byteArray: ByteArray) {
        if (byteArray.size < 8) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Byte 7 is read inside the Main coroutine, which runs after this handler has
            // returned.
            val electric: Byte = byteArray[7]
            Log.e("手持设备电量", electric.toString())
            handDeviceElectricQuantity.value = electric.toInt()
        }
    }

    /**
     * Needs at least 8 bytes. The length byte at index 6 is used only in the size check. The SN
     * text runs from index 7 to the end of the packet, so a 12-byte packet gives 5 characters.
     */
    fun handleHandDeviceSnData(byteArray: ByteArray) {
        if (byteArray.size < 8) {
            return
        }
        val snLength: Byte = byteArray[6]
        if (byteArray.size < snLength + 6) {
            return
        }
        // 从第7个字节开始到末尾为SN码的ASCII
        val sb = StringBuffer()
        // Each byte becomes the char with the same code. A blank result is not saved.
        for (i in 7..<byteArray.size) {
            sb.append(byteArray[i].toInt().toChar());
        }
        val sn = sb.toString()
        Log.e("获取到的设备SN", sn)
        if (sn.isNotBlank()) {
            MmkvUtils.getInstance().saveSn(sn)
        }
    }

    /**
     * Wait for each reply to a command or frame. The refresh-state step waits 20 s and the install
     * step waits 10 minutes instead.
     */
    private val UPDATE_BLUETOOTH_FIRMWARE_RECEIVE_DATA_TIMEOUT: Long = 5000L
    /**
     * Payload bytes per frame. Each frame also has a 7-byte header in front and a checksum after
     * the payload.
     */
    private val SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH = 128
    /**
     * Sends the next frame or, once all frames are out, the install command. With a 300-byte file,
     * allIndex = 300/128 + 1 = 3. Frame 0 covers bytes 0..127 and frame 1 covers 128..255. Frame 2
     * covers 256..299 followed by 84 FF bytes. On the next success reply 3*128 = 384 >= 300, so
     * install is sent. A 256-byte file gives exactly 2 frames with no padding.
     */
    private fun sendBluetoothFirmwareUpdateBuffer() {
        //发送升级文件数据
        if (bluetoothFirmwareUpdateBuffer == null || bluetoothFirmwareUpdateBuffer?.size == 0) {
            // Without file content no frame can be built, so failure 0 is reported and the method
            // returns before the timeout is armed again.
            Log.e(
                "蓝牙固件升级-发送文件数据流-异常", "" + Gson().toJson(bluetoothFirmwareUpdateBuffer)
            )
            FileLogUtil.saveLogToFile("蓝牙固件升级-发送文件数据流-异常：" + Gson().toJson(bluetoothFirmwareUpdateBuffer))
            bluetoothFirmwareUpdateState?.invoke(
                0, 0, 0
            )
            return
        }
        bluetoothFirmwareUpdateBuffer?.let {
            // Armed again before every frame, so each frame gets its own 5 s for the device's
            // reply; the install branch below replaces this with 10 minutes.
            startOrStopUpdateBluetoothFirmwareTimeoutHandler(
                true, UPDATE_BLUETOOTH_FIRMWARE_RECEIVE_DATA_TIMEOUT
            )
            // 根據字節長度算出一共要發送的包數(每包最大帶寬SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH)。
            val maxLength = bluetoothFirmwareUpdateBuffer!!.size
            // Ceiling of size/128: the extra 1 covers a final partial frame.
            val allIndex =
                maxLength / SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH + if ((maxLength % SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH) != 0) 1 else 0
            Log.e("蓝牙固件升级-发送文件数据流-正常", "当前大小：${bluetoothFirmwareUpdateBufferIndex}  最大：$allIndex")
            FileLogUtil.saveLogToFile("蓝牙固件升级-发送文件数据流-正常：当前大小：${bluetoothFirmwareUpdateBufferIndex}  最大：$allIndex")
            // True once the index has moved past the last frame, and this is the only path to the
            // install command.
            if (bluetoothFirmwareUpdateBufferIndex * SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH >= maxLength) {
                //已发送完毕
                bluetoothFirmwareUpdateState?.invoke(
                    2, 0, 0
                )
                Log.e("蓝牙固件升级-发送文件数据流-正常", "传输完毕，去执行安装命令")
                FileLogUtil.saveLogToFile("蓝牙固件升级-发送文件数据流-正常：传输完毕，去执行安装命令")
                //开启10分钟的超时定时，执行安装命令
                startOrStopUpdateBluetoothFirmwareTimeoutHandler(true, 1000 * 60 * 10L)
                //发送命令去安装
                val install = BytesHexStrTranslate.hexStringToByte(Constants.COMMAND_BLUETOOTH_FIRMWARE_INSTALL)
                sendData(install)
            } else {
                //总包数
                val bufferSize = Integer.toHexString(allIndex).padStart(4, '0')
                //当前帧的起始位置
                val frameStart =
                    (bluetoothFirmwareUpdateBufferIndex * SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH)
                //当前的位置+每帧最大值
                var maxIndex =
                    (bluetoothFirmwareUpdateBufferIndex * SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH + SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH)
                // maxIndex is only the progress figure reported as bytes sent. For the last frame
                // it is capped at the file size, for example 300 of 300.
                if (maxIndex > bluetoothFirmwareUpdateBuffer!!.size) {
                    //最后一帧不足时取文件长度
                    maxIndex = bluetoothFirmwareUpdateBuffer!!.size
                }
                // State 3 carries (bytes covered including this frame, file size), for example
                // (128, 300) for frame 0 of a 300-byte file.
                bluetoothFirmwareUpdateState?.invoke(
                    3, maxIndex, bluetoothFirmwareUpdateBuffer!!.size
                )
                // Frame total and frame index are each written as four hex digits, high byte
                // first. Frame 2 of 3 gives the header F5F3F7 0003 0002.
                val currentIndex = Integer.toHexString(bluetoothFirmwareUpdateBufferIndex).padStart(4, '0')
                val sendResultString = StringBuffer("F5F3F7").append(bufferSize.substring(0, 2))
                    .append(bufferSize.substring(2, 4)).append(currentIndex.substring(0, 2))
                    .append(currentIndex.substring(2, 4))
                //先转换出头部字节
                val headerBytes =
                    BytesHexStrTranslate.hexStringToByte(sendResultString.toString())
                //用于计算校验值的数组：头部字节 + 每帧数据
                val byteArrayForCheck =
                    ByteArray(SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH + 7)
                // The checksum input is the 7 header bytes followed by the 128 payload bytes, 135
                // in all, padding included.
                for (i in headerBytes.indices) {
                    byteArrayForCheck[i] = headerBytes[i]
                }
                //拼接
                for (i in frameStart until (SEND_BLUETOOTH_FIRMWARE_UPDATE_FILE_LENGTH + frameStart)) {
                    // Past the end of the file the frame is filled with FF, so every frame carries
                    // exactly 128 payload bytes.
                    if (i >= bluetoothFirmwareUpdateBuffer!!.size) {
                        //超过了文件数组的大小，后面填充FF
                        sendResultString.append("FF")
                        byteArrayForCheck[i - frameStart + headerBytes.size] =
                            BytesHexStrTranslate.hexToByte("FF")
                    } else {
                        // %02x prints a negative Byte in unsigned two-digit form, so -1 becomes ff
                        // and every byte adds exactly two hex characters.
                        sendResultString.append(String.format("%02x", bluetoothFirmwareUpdateBuffer!![i]))
                        byteArrayForCheck[i - frameStart + headerBytes.size] =
                            bluetoothFirmwareUpdateBuffer!![i]
                    }
                }
                //拼接校验值
                val check = DataUtil.createCheckString(byteArrayForCheck)
                // The checksum text from DataUtil is appended as it is, after the payload.
                sendResultString.append(check)
                // Advanced before sending, so when the reply arrives the index already points at
                // the next frame.
                bluetoothFirmwareUpdateBufferIndex++//让加一
                bluetoothFirmwareUpdateBufferIndexString = sendResultString.toString()
                Log.e(
                    "蓝牙固件升级-发送文件数据流-正常",
                    "发送升级文件数据流：$bluetoothFirmwareUpdateBufferIndexString"
                )
                FileLogUtil.saveLogToFile("蓝牙固件升级-发送文件数据流-正常：发送升级文件数据流：" + bluetoothFirmwareUpdateBufferIndexString)
                //记录一下发送时间，用于计算帧间隔
                sendDataNowGap = System.currentTimeMillis()
                // The frame is sent as bytes parsed from the hex text built above: header,
                // payload, checksum.
                val bfSend = BytesHexStrTranslate.hexStringToByte(bluetoothFirmwareUpdateBufferIndexString)
                sendData(bfSend)
            }
        }
    }

    /**
     * Always cancels any pending upgrade timeout first. With isStart true it then posts the shared
     * Runnable after timeout ms; with false, the timeout value is ignored.
     */
    fun startOrStopUpdateBluetoothFirmwareTimeoutHandler(isStart: Boolean, timeout: Long) {
        updateBluetoothFirmwareTimeoutHandler?.removeCallbacksAndMessages(null)
        if (isStart) {
            if (updateBluetoothFirmwareTimeoutHandler == null) {
                // Handler() binds to the looper of the calling thread, so the first start decides
                // which thread runs every later timeout.
                updateBluetoothFirmwareTimeoutHandler = Handler()
            }
            // One Runnable is built once and reused, which lets removeCallbacksAndMessages(null)
            // cancel whichever step armed it.
            if (updateBluetoothFirmwareTimeoutRunnable == null) {
                updateBluetoothFirmwareTimeoutRunnable = object : Runnable {
                    override fun run() {
                        // On expiry the file-start flag is cleared, so a late 0d0a packet cannot
                        // start the transfer, and timeout -1 is reported.
                        bluetoothConnectedNeedWriteData = false
                        bluetoothFirmwareUpdateBufferIndexString = null
                        bluetoothFirmwareUpdateState?.invoke(
                            -1, 0, 0
                        )
                    }
                }
            }
            updateBluetoothFirmwareTimeoutHandler!!.postDelayed(
                updateBluetoothFirmwareTimeoutRunnable!!, timeout
            )
        }
    }

    /**
     * Receives the hex text of a 0d0a-terminated packet, which BytesHexStrTranslate turns into
     * ASCII.
     */
    private fun handleSn(value: String) {
        var sn = BytesHexStrTranslate.convertHexToASC(value)
        Log.e("SN", "***${sn}***")
        FileLogUtil.saveLogToFile("收到的SN码:***${sn}***")
        // Only one packet is stored as the SN per request, whatever its content.
        if (isNeedSn) {
            isNeedSn = false
            MmkvUtils.getInstance().saveSn(sn)
        }
        // Text longer than 8 characters whose first 8 match App_FW_v, ignoring case, is stored
        // whole as the firmware version. For example, App_FW_v1.2 has 11 characters and matches.
        if (sn.length > 8) {
            var type = sn.substring(0, 8)
            if (type.equals("App_FW_v", true)) {
                //蓝牙固件版本
                MmkvUtils.getInstance().saveBluetoothFirmwareVersion(sn)
            }
        }
    }

    private fun handleVehiclePlateData(value: ByteArray) {
    }

    /**
     * 写入升级文件
     */
    private fun writeBluetoothFirmwareUpdateFile() {
        // fis stays non-null only when every step succeeds. Each catch sets it to null, so the
        // check at the end reports failure 0.
        var fis: FileInputStream? = null
        try {
            // Every upgrade restarts from frame 0.
            bluetoothFirmwareUpdateBufferIndex = 0
            fis = FileInputStream(Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)//读取文件
            // The buffer size comes from available(), and a single read fills the buffer.
            bluetoothFirmwareUpdateBuffer = ByteArray(fis.available())//按可读字节数创建缓冲区
            fis.read(bluetoothFirmwareUpdateBuffer)
            fis.close()//关闭文件输入流
            // Sends frame 0 at once; later frames follow the device's success replies.
            sendBluetoothFirmwareUpdateBuffer()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e("蓝牙固件升级-异常", "升级文件未找到" + e.message)
            FileLogUtil.saveLogToFile("蓝牙固件升级-异常：升级文件未找到" + e.message)
            fis = null
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("蓝牙固件升级-异常", e.message!!)
            FileLogUtil.saveLogToFile("蓝牙固件升级-异常：" + e.message)
            fis = null
        }
        if (fis == null) {
            bluetoothFirmwareUpdateState?.invoke(
                0, 0, 0
            )
        }
    }

    /**
     * The upgrade status callback takes (state, sent, total). States used here are -4 not
     * connected, -3 no device or name rejected, -2 file missing, -1 timeout, 0 failure or error
     * reply, 1 installed, 2 all frames sent, and 3 started or progress.
     */
    public var bluetoothFirmwareUpdateState: ((Int, Int, Int) -> Unit)? =
        null

    /**
     * 開始升級固件
     */
    fun startUpdateBluetoothFirmware() {
        // Checks in order that the link is up, that a device is known, that its name passes the
        // rule for the current mode and that the upgrade file exists. The first check that fails
        // reports -4, -3, -3 or -2. After that it arms a 5 s timeout, sends the clear-cache
        // command and reports 3. Replies handled in handlerReceivedData drive the rest of the
        // upgrade.
        Log.e("开始蓝牙固件升级被触发", "开始蓝牙固件升级被触发")
        FileLogUtil.saveLogToFile("开始蓝牙固件升级被触发")
        if (Constants.BLUETOOTH_CONNECT_STATE != Constants.BLUETOOTH_CONNECT_STATE_CONNECTED) {
            Log.e("蓝牙固件升级-蓝牙连接状态-未连接", "" + Constants.BLUETOOTH_CONNECT_STATE)
            FileLogUtil.saveLogToFile("蓝牙固件升级-蓝牙连接状态-未连接：" + Constants.BLUETOOTH_CONNECT_STATE)
            bluetoothFirmwareUpdateState?.invoke(
                -4, 0, 0
            )
            return
        } else {
            Log.e("蓝牙固件升级-蓝牙连接状态-已连接", "" + Constants.BLUETOOTH_CONNECT_STATE)
            FileLogUtil.saveLogToFile("蓝牙固件升级-蓝牙连接状态-已连接：" + Constants.BLUETOOTH_CONNECT_STATE)
        }
        // The hand-held branch checks the name with isHandDevice and the other branch uses
        // isPassDevice. Both end with the same file check and the same clear-cache command.
        if (Constants.isHandDetectionDevice) {//手持设备
            if (mDevice == null) {
                Log.e("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则", "" + Gson().toJson(mDevice))
                FileLogUtil.saveLogToFile("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则：" + Gson().toJson(mDevice))
                bluetoothFirmwareUpdateState?.invoke(
                    -3, 0, 0
                )
                return
            }
            if (!isHandDevice(mDevice!!.name)) {
                Log.e("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则", "" + Gson().toJson(mDevice))
                FileLogUtil.saveLogToFile("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则：" + Gson().toJson(mDevice))
                bluetoothFirmwareUpdateState?.invoke(
                    -3, 0, 0
                )
                return
            } else {
                Log.e("蓝牙固件升级-当前连接蓝牙设备名称-符合规则", "" + mDevice!!.name)
                FileLogUtil.saveLogToFile("蓝牙固件升级-当前连接蓝牙设备名称-符合规则：" + mDevice!!.name)
                if (FileUtil.isExist(Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)) {
                    Log.e("蓝牙固件升级-升级文件是否存在-存在", Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
                    FileLogUtil.saveLogToFile("蓝牙固件升级-升级文件是否存在-存在：" + Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
                } else {
                    Log.e("蓝牙固件升级-升级文件是否存在-不存在", Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
                    FileLogUtil.saveLogToFile("蓝牙固件升级-升级文件是否存在-不存在：" + Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
                    bluetoothFirmwareUpdateState?.invoke(
                        -2, 0, 0
                    )
                    return
                }
                Log.e("蓝牙固件升级-发送刷新蓝牙设备状态的指令", "发送清除缓存的指令:A6A4A822446688AADCEC")
                FileLogUtil.saveLogToFile("蓝牙固件升级-发送清除缓存的指令：A6A4A822446688AADCEC")
                // The timeout is armed before the command is sent, so even an immediate reply
                // finds a pending timeout to cancel or replace.
                startOrStopUpdateBluetoothFirmwareTimeoutHandler(
                    true,
                    UPDATE_BLUETOOTH_FIRMWARE_RECEIVE_DATA_TIMEOUT
                )
                val clearCacheCommand = BytesHexStrTranslate.hexStringToByte(Constants.COMMAND_BLUETOOTH_FIRMWARE_CLEAR_CACHE)
                sendData(clearCacheCommand)
                bluetoothFirmwareUpdateState?.invoke(
                    3, 0, 0
                )
                return
            }
        } else {
            if (mDevice == null) {
                Log.e("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则", "" + Gson().toJson(mDevice))
                FileLogUtil.saveLogToFile("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则：" + Gson().toJson(mDevice))
                bluetoothFirmwareUpdateState?.invoke(
                    -3, 0, 0
                )
                return
            }
            if (!isPassDevice(mDevice!!.name)) {
                Log.e("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则", "" + Gson().toJson(mDevice))
                FileLogUtil.saveLogToFile("蓝牙固件升级-当前连接蓝牙设备名称-不符合规则：" + Gson().toJson(mDevice))
                bluetoothFirmwareUpdateState?.invoke(
                    -3, 0, 0
                )
                return
            } else {
                Log.e("蓝牙固件升级-当前连接蓝牙设备名称-符合规则", "" + mDevice!!.name)
                FileLogUtil.saveLogToFile("蓝牙固件升级-当前连接蓝牙设备名称-符合规则：" + mDevice!!.name)
            }
        }
        // Reached only from the non-hand branch, because the hand branch returns on every path.
        if (FileUtil.isExist(Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)) {
            Log.e("蓝牙固件升级-升级文件是否存在-存在", Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
            FileLogUtil.saveLogToFile("蓝牙固件升级-升级文件是否存在-存在：" + Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
        } else {
            Log.e("蓝牙固件升级-升级文件是否存在-不存在", Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
            FileLogUtil.saveLogToFile("蓝牙固件升级-升级文件是否存在-不存在：" + Constants.BLUETOOTH_FIRMWARE_VERSION_FILE_PATH)
            bluetoothFirmwareUpdateState?.invoke(
                -2, 0, 0
            )
            return
        }
        Log.e("蓝牙固件升级-发送刷新蓝牙设备状态的指令", "发送清除缓存的指令:A6A4A822446688AADCEC")
        FileLogUtil.saveLogToFile("蓝牙固件升级-发送清除缓存的指令：A6A4A822446688AADCEC")
        startOrStopUpdateBluetoothFirmwareTimeoutHandler(
            true, UPDATE_BLUETOOTH_FIRMWARE_RECEIVE_DATA_TIMEOUT
        )
        val clearCacheCommand = BytesHexStrTranslate.hexStringToByte(Constants.COMMAND_BLUETOOTH_FIRMWARE_CLEAR_CACHE)
        sendData(clearCacheCommand)
        bluetoothFirmwareUpdateState?.invoke(
            3, 0, 0
        )
    }

    /**
     * 发送数据
     */
    private fun sendData(myByte: ByteArray) {

        // Every write is logged, including writes dropped below.
        Log.e(
            "发送的数据是",
            "发送的字符串是：${BytesHexStrTranslate.bytesToHexFun3(myByte)} 发送的数据是字节数组：${
                java.util.Arrays.toString(myByte)
            }"
        )
        FileLogUtil.saveLogToFile(
            "发送的字符串是：${BytesHexStrTranslate.bytesToHexFun3(myByte)} 发送的数据是字节数组：${
                java.util.Arrays.toString(myByte)
            }"
        )
        // Until onServicesDiscovered has set writeCharacteristic and bluetoothGatt, data is logged
        // and then dropped with no error.
        if (writeCharacteristic != null && bluetoothGatt != null) {
            writeCharacteristic!!.value = myByte
            // WRITE_TYPE_DEFAULT requests a write with response, whose outcome arrives in
            // onCharacteristicWrite.
            writeCharacteristic!!.writeType =
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            bluetoothGatt?.writeCharacteristic(writeCharacteristic)
        }
    }

    /**
     * Sends only in hand mode. The 30 s timer calls it, so its ticks in the other mode send
     * nothing.
     */
    fun sendGetElectricQuantityCommand() {
        if (Constants.isHandDetectionDevice) {
            val electricQuantityCommand = BytesHexStrTranslate.hexStringToByte(Constants.COMMAND_GET_ELECTRIC_QUANTITY)
            sendData(electricQuantityCommand)
        }
    }

    /**
     * Sends the SN query only in hand mode. The reply starts 03000001 and is stored by
     * handleHandDeviceSnData.
     */
    fun sendGetSnCommand() {
        if (Constants.isHandDetectionDevice) {
            val snCommand = BytesHexStrTranslate.hexStringToByte(Constants.COMMAND_GET_SN)
            sendData(snCommand)
        }
    }

    /**
     * Text version of sendData. The bytes from StringtoBytes are only logged, while the
     * characteristic is given the string itself through setValue(String).
     */
    fun sendData(res: String) {
        val buffString: ByteArray? = BytesHexStrTranslate.StringtoBytes(res)
        Log.e(
            "发送的数据是", "字符串：$res" + "字节数组：" + java.util.Arrays.toString(buffString)
        )
        FileLogUtil.saveLogToFile("发送的数据是字符串：$res" + "字节数组：" + java.util.Arrays.toString(buffString))
        if (writeCharacteristic != null && bluetoothGatt != null) {
            writeCharacteristic!!.setValue(res)
            writeCharacteristic!!.writeType =
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            bluetoothGatt?.writeCharacteristic(writeCharacteristic)
        }
    }

    /**
     * Stops startScan from starting a second scan while one runs. stopScan and a start that throws
     * reset it.
     */
    var isScanning = false//标签变量，判断当前是否正在扫描

    /**
     * 30 s after a scan starts, -1 is reported if the scan is still running; the scan itself is
     * not stopped here.
     */
    private val BLUETOOTH_SCAN_TIMEOUT: Long = 30000
    /**
     * Looper.myLooper()!! ties this Handler to the thread that builds the ViewModel, and
     * construction throws on a thread without a looper.
     */
    private val scanTimeoutHandler: Handler = Handler(Looper.myLooper()!!)
    private val scanTimeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            // A scan stopped before the 30 s pass reports nothing.
            if (!isScanning) {
                return
            }
            bluetoothScanState.value = -1
        }
    }

    /**
     * Gets the default adapter on first use. If the radio is off, it asks for it to be turned on
     * and returns, and the STATE_ON broadcast later calls back here to scan. If the radio is on
     * and no device is connected, any old GATT is closed first so a new connect can start.
     */
    fun checkedStateAndScan() {//即将扫描
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }
        //判断蓝牙是否已经打开，未打开则打开，已打开则扫描
        if (!bluetoothAdapter!!.isEnabled) {
            //将蓝牙设备打开
            bluetoothAdapter?.enable()
            // The refresh indicator stops because no scan runs until the adapter reports that it
            // is on.
            srlRefreshState.value = false
            return
        } else {
            // A live connection is kept, and the scan runs alongside it.
            if (Constants.BLUETOOTH_CONNECT_STATE != Constants.BLUETOOTH_CONNECT_STATE_CONNECTED) {
                closeGatt()
            }
        }
        startScan()
    }

    /**
     * 关闭连接
     */
    fun closeGatt() {
        // The GATT cache is refreshed before disconnecting, while bluetoothGatt is still set. With
        // no GATT, only the reflection lookup runs.
        refreshDeviceCache()
        if (bluetoothGatt != null) {
            try {
                bluetoothGatt?.disconnect()
                bluetoothGatt?.close()
                bluetoothGatt = null
                // Only closeGatt cancels the hand-device timers; closeGattForce does not. They are
                // cancelled whatever the mode flag says, since any packet can flip it.
                handGetDataTimeCount.cancel()
                handGetElectricQuantityTimeCount.cancel()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 关闭连接
     */
    fun closeGattForce() {
        // Same teardown as closeGatt, but the hand-held polling timers keep running.
        refreshDeviceCache()
        if (bluetoothGatt != null) {
            try {
                bluetoothGatt?.disconnect()
                bluetoothGatt?.close()
                bluetoothGatt = null
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 刷新蓝牙设备缓存
     */
    @Synchronized
    private fun refreshDeviceCache() {
        // refresh is looked up by reflection because BluetoothGatt does not expose it publicly. A
        // failed lookup or call is logged, and closing continues.
        try {
            val refresh = BluetoothGatt::class.java.getMethod("refresh")
            if (refresh != null && bluetoothGatt != null) {
                // The result is only logged. @Synchronized here uses the ViewModel as the lock,
                // the same lock as handlerReceivedData.
                val success = refresh.invoke(bluetoothGatt) as Boolean
                FileLogUtil.saveLogToFile("refreshDeviceCache, is success:  $success")
            }
        } catch (exception: Exception) {
            FileLogUtil.saveLogToFile("exception occur while refreshing device: " + exception.message)
            exception.printStackTrace()
        }
    }

    /**
     * 搜索结果回调
     */
    private val scanCallback = object : ScanCallback() {

        // Unnamed devices and names that match neither rule are skipped. A name already in the
        // list counts as a duplicate even when the address differs.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val bluetoothDevice = result.device
            if (result.device.name != null) { //设备名称可能为空
                val name = result.device.name
                val address = result.device.address
                Log.e("搜索到的BLE蓝牙：", "名称：${name}---地址：${address}")
            }
            if (bluetoothDevice.name.isNullOrBlank()) {
                return
            }
            if (!isPassDevice(bluetoothDevice.name) && !isHandDevice(bluetoothDevice.name)) {
                return
            }
            // A copy of the list is built and assigned, so observers get a new object and a change
            // notice.
            val arr = ArrayList<BluetoothEntity>()
            var isExist = false
            bluetoothDeviceListResult.value?.let { itList ->
                arr.addAll(itList)
                //重复检测
                itList.forEach { itobj ->
                    if (itobj.device.name == bluetoothDevice.name) {
                        isExist = true
                    }
                }
            }
            // Only a newly listed device can trigger auto-connect, so each name is tried at most
            // once per list.
            if (!isExist) {
                arr.add(BluetoothEntity(bluetoothDevice))
                bluetoothDeviceListResult.value = arr
                // Auto-connect needs the flag on, a name equal to the last saved name and no
                // device chosen yet. Once startConnect sets mDevice, further auto-connects are
                // blocked until doReconnectBluetooth clears it.
                if (autoConnectLastBluetooth && bluetoothDevice.name == MmkvUtils.getInstance().lastBluetooth && mDevice == null) {
                    startConnect(bluetoothDevice)
                }
            }
        }

        // Batch results are not used; only onScanResult fills the list.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // A scan that fails to start reports 1. isScanning stays true, so startScan refuses
            // new scans until stopScan runs.
            bluetoothScanState.value = 1
        }
    }


    /**
     * 开始扫描
     */
    fun startScan() {
        try {
            // A call made while a scan runs returns without touching the indicator or the timeout.
            if (isScanning) {
                return
            }
            srlRefreshState.value = true
            FileLogUtil.saveLogToFile("开始扫描")
            isScanning = true
            // The timeout is posted before the scan starts. If the start throws, the catch clears
            // isScanning, so the timeout then finds nothing to report.
            scanTimeoutHandler.postDelayed(scanTimeoutRunnable, BLUETOOTH_SCAN_TIMEOUT)
            // Low-latency mode, plus aggressive matching from API 23 on, favours fast discovery
            // over power use.
            var settingsBuilder =
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            if (Build.VERSION.SDK_INT >= 23) settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            val scanSettings = settingsBuilder.build()
            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            }
            // scanSettings构建，第一个参数是搜索过滤规则，若为null 则不过滤
            bluetoothAdapter!!.bluetoothLeScanner.startScan(
                null, scanSettings, scanCallback
            )
        } catch (_: Exception) {
            // No scan runs, so a later call may try again.
            isScanning = false
        }
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        FileLogUtil.saveLogToFile("停止扫描")
        if (bluetoothAdapter != null && bluetoothAdapter!!.bluetoothLeScanner != null) {
            // The scan is stopped only if an adapter and an LE scanner exist, but the flags,
            // timeout and indicator are reset in every case.
            bluetoothAdapter!!.bluetoothLeScanner.stopScan(scanCallback)
        }
        // Stopping a scan also ends auto-connect until doReconnectBluetooth turns it on again.
        autoConnectLastBluetooth = false
        isScanning = false
        scanTimeoutHandler.removeCallbacksAndMessages(null)
        srlRefreshState.value = false
    }

    /**
     * The link has ten seconds from the connect call to leave the connecting state.
     */
    private val BLUETOOTH_CONNECT_TIMEOUT: Long = 10 * 1000
    /**
     * Runs on the main looper, so the timeout can set LiveData directly. The broadcast receiver,
     * the GATT disconnect and stopConnect all cancel it.
     */
    internal val connectTimeoutHandler = Handler(Looper.getMainLooper())
    private val connectTimeoutRunnable = object : Runnable {
        override fun run() {
            // This reports -2 only if the state is still connecting after 10 s. The attempt is
            // given up, so a retry can start a new one, and it counts against the retry limit.
            if (Constants.BLUETOOTH_CONNECT_STATE == Constants.BLUETOOTH_CONNECT_STATE_CONNECTING) {
                Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT
                // Failed attempts add up here, and a successful connect resets the count to 0.
                bluetoothReconnectTime++
                bluetoothConnectState.value = -2
            }
        }
    }

    /**
     * A null device, or a call made while another attempt is connecting, is ignored. Any existing
     * GATT is closed first, which also stops the hand-held timers. If the global state still says
     * connected, nothing more happens. Otherwise the device is recorded, the mode is chosen from
     * its name, state 2 is reported, getConnectGatt opens the link and the 10 s timeout is armed.
     */
    fun startConnect(device: BluetoothDevice?) {
        // 判断连接状态
        if (device == null || Constants.BLUETOOTH_CONNECT_STATE == Constants.BLUETOOTH_CONNECT_STATE_CONNECTING) {
            return
        }
        loadingMsgResult.value =
            TTM600Application.context
                .getString(R.string.connecting_to_bluetooth_) + device.name
        closeGatt()
        //验证连接状态
        if (Constants.BLUETOOTH_CONNECT_STATE != Constants.BLUETOOTH_CONNECT_STATE_CONNECTING && Constants.BLUETOOTH_CONNECT_STATE != Constants.BLUETOOTH_CONNECT_STATE_CONNECTED) {
            mDevice = device
            // A device with an empty name is dropped without any state change.
            if (mDevice != null && !TextUtils.isEmpty(mDevice!!.name)) {
                // Chosen from the name here, but the first received packet may switch it. For
                // example, TTM_FSC-1 starts with TTM, so it is treated as hand-held here even
                // though it also contains FSC-.
                Constants.isHandDetectionDevice = isHandDevice(mDevice!!.name)
                bluetoothConnectState.value = 2
                loadingMsgResult.value =
                    TTM600Application.context
                        .getString(R.string.connecting_to_bluetooth_) + device.name
                Log.e("正在连接到蓝牙：", mDevice!!.name)
                FileLogUtil.saveLogToFile("正在连接到蓝牙：" + mDevice!!.name)
                Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_CONNECTING//连接中状态

                // getConnectGatt must be set beforehand. If it is null or returns null,
                // bluetoothGatt stays null and only the timeout ends the attempt, with -2.
                bluetoothGatt = getConnectGatt?.invoke(
                    bluetoothGattCallback, mDevice!!
                )
                // A successful connect does not cancel the timeout, but its Runnable acts only
                // while the state is still connecting.
                connectTimeoutHandler.postDelayed(connectTimeoutRunnable, BLUETOOTH_CONNECT_TIMEOUT)
            }
        }
    }

    /**
     * Runs while the failure count is 0 to 3, so after the fourth timeout no reconnect starts
     * until a connection succeeds. It clears the list and the device, then scans again with
     * auto-connect on, so the last device is reconnected once it is seen.
     */
    fun doReconnectBluetooth() {
        if (bluetoothReconnectTime <= BLUETOOTH_RECONNECT_MAX_TIME) {
            autoConnectLastBluetooth = true
            bluetoothDeviceListResult.value?.clear()
            mDevice = null
            startScan()
        }
    }

    /**
     * Cancels the connect timeout before closing, so a deliberate stop is never followed by -2.
     */
    fun stopConnect() {
        connectTimeoutHandler.removeCallbacksAndMessages(null)
        closeGatt()
    }

    /**
     * Hand-held if the name contains _80702 or starts with TTM, TreadMaster, HTD180, 80702, 807030
     * or 807039. For example, HTD180-5 starts with HTD180 and matches.
     */
    fun isHandDevice(bluetoothName: String): Boolean {
        return macRuleListContainString(macRuleListHandContain, bluetoothName)
                || macRuleListStartWithString(macRuleListHandStartWith, bluetoothName)
    }

    /**
     * The other device type if the name contains FSC- or 80701 anywhere. For example, 807010
     * contains 80701 and passes.
     */
    fun isPassDevice(bluetoothName: String): Boolean {
        return macRuleListContainString(macRuleListPassContain, bluetoothName)
    }

    /**
     * Checks every rule without stopping early, which gives the same result as returning on the
     * first match.
     */
    fun macRuleListStartWithString(list: ArrayList<String>, string: String): Boolean {
        var isMatch = false
        for (rule in list) {
            if (string.startsWith(rule)) {
                isMatch = true
            }
        }
        return isMatch
    }

    /**
     * Returns true on the first rule found inside the string; an empty list gives false.
     */
    fun macRuleListContainString(list: ArrayList<String>, string: String): Boolean {
        for (rule in list) {
            if (string.contains(rule)) {
                return true
            }
        }
        return false
    }

    //蓝牙名称匹配规则
    private val macRuleListPassContain: ArrayList<String> = arrayListOf("FSC-", "80701")
    private val macRuleListHandStartWith: ArrayList<String> =
        arrayListOf("TTM", "TreadMaster", "HTD180", "80702", "807030", "807039")
    private val macRuleListHandContain: ArrayList<String> = arrayListOf("_80702")

    /**
     * Service and characteristics of the non-hand device type, all written in the 16-bit Bluetooth
     * base UUID form.
     */
    internal val SERVICESUUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    internal val WRITEUUID = "0000fff2-0000-1000-8000-00805f9b34fb"
    /**
     * Notifications from this characteristic are enabled after service discovery and are routed by
     * onCharacteristicChanged.
     */
    internal val NOTIFYUUID = "0000fff1-0000-1000-8000-00805f9b34fb"
    /*手持设备*/
    internal val SERVICESUUID_HAND = "00001112-0000-1000-8000-00805f9b34fb"
    /**
     * Hand-held write characteristic. READUUID_HAND2 holds the same string and appears only in a
     * log message.
     */
    internal val WRITEUUID_HAND = "00003334-0000-1000-8000-00805f9b34fb"
    /**
     * Hand-held data characteristic: notifications are enabled on it, and the 1 s timer also reads
     * it.
     */
    internal val READUUID_HAND = "00005555-0000-1000-8000-00805f9b34fb"
    internal val READUUID_HAND2 = "00003334-0000-1000-8000-00805f9b34fb"
    /**
     * Set in onServicesDiscovered for both device types, and both sendData overloads write through
     * it.
     */
    internal var writeCharacteristic: BluetoothGattCharacteristic? = null//蓝牙写入的通道
    /**
     * Set only for hand-held devices, and the 1 s read timer polls it.
     */
    internal var readCharacteristic: BluetoothGattCharacteristic? = null//蓝牙读取的通道
    /**
     * Set only for the non-hand device type.
     */
    internal var notifyCharacteristic: BluetoothGattCharacteristic? = null//蓝牙通知的通道
    /**
     * Factory that opens the GATT link for a device. The ViewModel only calls it, passing
     * bluetoothGattCallback, and keeps the GATT it returns.
     */
    var getConnectGatt: ((BluetoothGattCallback, BluetoothDevice) -> BluetoothGatt?)? = null
    internal var bluetoothReconnectTime: Int = 0//重连次数
    /**
     * A count of 4 or more stops doReconnectBluetooth from starting.
     */
    private val BLUETOOTH_RECONNECT_MAX_TIME: Int = 3//允许重连最大次数

    //手持设备定时获取电量
    internal val handGetElectricQuantityTimeCount = object : CountDownTimer(Long.MAX_VALUE, 30 * 1000L) {
        // A CountDownTimer lasting Long.MAX_VALUE ms works as a repeating 30 s timer until
        // closeGatt cancels it.
        override fun onTick(millisUntilFinished: Long) {
            sendGetElectricQuantityCommand()
        }

        override fun onFinish() {
        }
    }

    //手持设备定时读取数据
    internal val handGetDataTimeCount = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
        // Reads readCharacteristic every second; successful reads come back through
        // onCharacteristicRead into handlerReceivedData.
        override fun onTick(millisUntilFinished: Long) {
            readCharacteristic?.let {
                bluetoothGatt?.readCharacteristic(it)
            }
        }

        override fun onFinish() {
        }
    }

    /**
     * All characteristics of all discovered services, cleared and filled again on each successful
     * discovery.
     */
    val listGattCharacteristic: ArrayList<BluetoothGattCharacteristic> = ArrayList()

    /**
     * Runs on a Binder thread rather than the main thread, which is why LiveData is set here with
     * postValue or inside a Main coroutine.
     */
    val bluetoothGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        /**
         * 當連接狀態發生變化時調用
         */
        override fun onConnectionStateChange(
            gatt: BluetoothGatt, status: Int, newState: Int
        ) {
            // Only a successful connect counts. It reports 1, resets the failure count, saves the
            // device name for auto-connect and starts service discovery.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("已连接到蓝牙：", "" + mDevice?.name)
                FileLogUtil.saveLogToFile("已连接到蓝牙：" + mDevice?.name)
                bluetoothConnectState.postValue(1)
                bluetoothReconnectTime = 0
                MmkvUtils.getInstance().saveLastBluetooth(mDevice?.name ?: "")
                // 开启服务发现
                gatt.discoverServices()
                // The global state is set only after discoverServices is called. A connected
                // change with a failure status does nothing here, so the 10 s timeout later
                // reports -2.
                Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_CONNECTED

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.e("已断开连接到蓝牙：", "" + mDevice?.name)
                FileLogUtil.saveLogToFile("已断开连接到蓝牙：" + mDevice?.name)
                // A disconnect reports 2 and stops the connect timeout, but bluetoothGatt is not
                // closed here.
                bluetoothScanState.postValue(2)
                connectTimeoutHandler.removeCallbacksAndMessages(null)
                Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT
            }
        }

        /**
         * 当调用discoverServices()后调用
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            //打开通道的通知
            fun enableGattNotification(
                gatt: BluetoothGatt,
                gattCharacteristic: BluetoothGattCharacteristic
            ): Boolean {
                // Enabling takes two steps: setting the local notification flag, then writing
                // ENABLE_NOTIFICATION_VALUE to the standard client configuration descriptor
                // 0x2902. The result is false if either step fails.
                if (!gatt.setCharacteristicNotification(gattCharacteristic, true)) {
                    return false
                }
                val clientConfig: BluetoothGattDescriptor? =
                    gattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
                if (clientConfig == null) {
                    Log.e("蓝牙读取的通道UUID3打开失败:", "UUID:${gattCharacteristic.uuid}")
                    FileLogUtil.saveLogToFile("蓝牙读取的通道UUID3打开失败:" + "UUID:${gattCharacteristic.uuid}")
                    return false
                }
                clientConfig.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                return if (gatt.writeDescriptor(clientConfig)) {
                    Log.e("蓝牙读取打开第一步成功:", "UUID:${clientConfig.uuid}")
                    FileLogUtil.saveLogToFile("蓝牙读取打开第一步成功:" + "UUID:${clientConfig.uuid}")
                    true
                } else {
                    Log.e("蓝牙读取的通道UUID1打开失败:", "UUID:${clientConfig.uuid}")
                    FileLogUtil.saveLogToFile("蓝牙读取的通道UUID1打开失败:" + "UUID:${clientConfig.uuid}")
                    false
                }
            }

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Moves to the main thread because this block sets LiveData values and starts the
                // CountDownTimers.
                viewModelScope.launch(Dispatchers.Main) {
                    // A device without a name is disconnected here and reported as a failure.
                    mDevice?.let {
                        if (TextUtils.isEmpty(it.name)) {
                            stopConnect()
                            loadingMsgResult.value =
                                "${TTM600Application.context.getString(R.string.connect_failed_)}${TTM600Application.context.getString(R.string.unknownError)}"
                            return@launch
                        }
                    }
                    // Keeps the GATT this callback belongs to as the current client.
                    bluetoothGatt = gatt
                    listGattCharacteristic.clear()
                    gatt.services?.forEach { service ->
                        listGattCharacteristic.addAll(service.characteristics)
                    }
                    // The mode chosen in startConnect decides which service and characteristics
                    // are used.
                    if (Constants.isHandDetectionDevice) {
                        val service = gatt.getService(UUID.fromString(SERVICESUUID_HAND))
                        readCharacteristic = service?.getCharacteristic(UUID.fromString(READUUID_HAND))
                        writeCharacteristic = service?.getCharacteristic(UUID.fromString(WRITEUUID_HAND))
                        val gattCharacteristic = readCharacteristic
                        // Without the hand-held read characteristic, a failure message is shown,
                        // but the link is left open.
                        if (gattCharacteristic == null) {
                            loadingMsgResult.value =
                                "${TTM600Application.context.getString(R.string.connect_failed_)}${TTM600Application.context
                                    .getString(R.string.unknownError)}"
                            Log.e("蓝牙读取的通道UUID广播报错：", "UUID:${READUUID_HAND2}")
                            FileLogUtil.saveLogToFile("蓝牙读取的通道UUID广播报错：" + "UUID:${READUUID_HAND2}")
                            return@launch
                        }
                        // The polling and battery timers start only after notifications are
                        // enabled.
                        if (enableGattNotification(gatt, gattCharacteristic)) {
                            handGetDataTimeCount.start()
                            handGetElectricQuantityTimeCount.start()
                        }
                    } else {
                        val service = gatt.getService(UUID.fromString(SERVICESUUID))
                        notifyCharacteristic = service?.getCharacteristic(UUID.fromString(NOTIFYUUID))
                        writeCharacteristic = service?.getCharacteristic(UUID.fromString(WRITEUUID))
                        // For the non-hand type the result of enabling notifications is ignored,
                        // and no timers start.
                        notifyCharacteristic?.let {
                            enableGattNotification(gatt, it)
                        }
                    }
                }
            } else {
                // A failed discovery reports a failure with postValue, since this runs on the
                // Binder thread, and then closes the link.
                loadingMsgResult.postValue(
                    "${TTM600Application.context.getString(R.string.connect_failed_)}${TTM600Application.context
                        .getString(R.string.unknownError)}"
                )
                stopConnect()
            }
        }

        /**
         * 读取到值后调用
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            // Only successful reads, triggered by the 1 s timer, are handled.
            if (BluetoothGatt.GATT_SUCCESS == status) {
                handlerReceivedData(characteristic)
            }
        }

        /**
         * 发送完数据后调用
         */
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            // Only logs the outcome. The next upgrade frame depends on the device's reply, not on
            // this callback.
            val serviceUuid: String = characteristic.service.uuid.toString()
            val readCharacteristicUuid: String = characteristic.uuid.toString()
            if (BluetoothGatt.GATT_SUCCESS == status) {
                Log.e("数据发送成功", "读取的服务：$readCharacteristicUuid, 写入的服务：$serviceUuid")
                FileLogUtil.saveLogToFile("数据发送成功:" + "读取的服务：$readCharacteristicUuid, 写入的服务：$serviceUuid")
            } else {
                Log.e("数据发送失败", "读取的服务：$readCharacteristicUuid, 写入的服务：$serviceUuid")
                FileLogUtil.saveLogToFile("数据发送失败:" + "读取的服务：$readCharacteristicUuid, 写入的服务：$serviceUuid")
            }
        }

        /**
         * 收到新数据后调用
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic
        ) {
            // Changes from the hand-held data characteristic and from the notify characteristic of
            // the other type go to handlerReceivedData. Any other characteristic is only logged.
            if (characteristic.uuid.toString() == READUUID_HAND) {
                Log.e(
                    "蓝牙写入接收到数据，进入处理:",
                    "UUID:${characteristic.uuid}hexValue：${BytesHexStrTranslate.bytesToHexFun1(characteristic.value)}"
                )
                FileLogUtil.saveLogToFile("蓝牙写入接收到数据，进入处理:" + "UUID:${characteristic.uuid}hexValue：${BytesHexStrTranslate.bytesToHexFun1(characteristic.value)}")
                handlerReceivedData(characteristic)
            } else if (characteristic.uuid.toString() == NOTIFYUUID) {
                Log.e(
                    "蓝牙写入接收到数据，进入处理:",
                    "UUID:${characteristic.uuid}value：${BytesHexStrTranslate.bytesToHexFun1(characteristic.value)}"
                )
                FileLogUtil.saveLogToFile("蓝牙写入接收到数据，进入处理:" + "UUID:${characteristic.uuid}value：${BytesHexStrTranslate.bytesToHexFun1(characteristic.value)}")
                handlerReceivedData(characteristic)
            } else {
                Log.e(
                    "蓝牙写入接收到数据:",
                    "UUID:${characteristic.uuid}hexValue:${
                        BytesHexStrTranslate.bytesToHexFun1(
                            characteristic.value
                        )
                    }"
                )
                FileLogUtil.saveLogToFile("蓝牙写入接收到数据，进入处理:" + "UUID:${characteristic.uuid}hexValue：${BytesHexStrTranslate.bytesToHexFun1(characteristic.value)}")
            }
        }
    }

    //软件侧模拟写入通道
    var simulatedCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * The replay loop returns to this position after the last entry, so entries before it play
     * only in the first pass of a loop started there.
     */
    internal var tempDataPosition = 0//模拟数据循环发送的起始位置

    //模拟的胎纹深度数据
    internal val tempSimulateData: Array<ByteArray> = arrayOf(
        byteArrayOf(64, 65, 66, 1, 5, 4, 111, 98, -3, 64, -85, -57, 13, 65, -122, -93, 25, 65, -66, -29, 31, 65, -63, -93),
        byteArrayOf(64, 65, 66, 1, 5, 1, 102, -66, -43, 64, -57, -16),
        byteArrayOf(64, 65, 66, 0, 5, 4, 111, 98, -3, 64, -85, -57, 13, 65, -122, -93, 25, 65, -66, -29, 31, 65, -63, -93),
        byteArrayOf(64, 65, 66, 0, 5, 1, 102, -66, -43, 64, -57, -16),
        byteArrayOf(64, 65, 66, 1, 4, 4, -74, 92, -21, 64, 41, -47, -19, 64, 19, 0, -19, 64, 100, 105, -24, 64, -11, -117),
        byteArrayOf(64, 65, 66, 1, 4, 4, -74, 92, -21, 64, 41, -47, -19, 64, 19, 0, -19, 64, 100, 105, -24, 64, -11, -117),
        byteArrayOf(64, 65, 66, 0, 4, 4, 52, 81, -33, 64, 77, -4, -34, 64, -25, -63, -30, 64, 72, -25, -34, 64, 96, 11),
        byteArrayOf(64, 65, 66, 0, 4, 4, 52, 81, -33, 64, 77, -4, -34, 64, -25, -63, -30, 64, 72, -25, -34, 64, 96, 11),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 3, 3, -6, -113, 93, 64, 48, -96, -75, 64, 70, -124, -88, 64, -127, 119),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 4, 4, -70, 113, -53, 64, -59, 48, -45, 64, 119, -87, -39, 64, -122, -119, -63, 64, -114, 19),
        byteArrayOf(64, 65, 66, 0, 4, 4, -26, -52, -64, 64, 86, 106, -42, 64, 39, 34, -42, 64, 31, -33, -66, 64, -38, 87),
        byteArrayOf(64, 65, 66, 1, 4, 4, -45, 37, -43, 64, -90, -26, -34, 64, 67, -79, -37, 64, 83, 66, -50, 64, 94, 127),
        byteArrayOf(64, 65, 66, 0, 3, 3, 26, -11, -61, 64, 86, -98, -66, 64, -82, -85, -51, 64, 89, -101),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 0, 4, 4, 83, -48, -66, 64, 4, 114, -59, 64, 108, 12, -41, 64, -98, 63, -56, 64, 61, 0),
        byteArrayOf(64, 65, 66, 1, 4, 4, -8, 21, -51, 64, 66, 29, -49, 64, 115, -66, -37, 64, -2, 73, -60, 64, -122, 0),
        byteArrayOf(64, 65, 66, 0, 4, 4, -125, 87, -58, 64, 7, -115, -69, 64, 38, 47, -48, 64, 103, 77, -49, 64, -114, -58),
        byteArrayOf(64, 65, 66, 1, 4, 4, 1, -126, -38, 64, 60, 126, -46, 64, 23, -55, -35, 64, 47, -35, -44, 64, 120, 67),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 4, 4, -68, 74, -64, 64, -22, 79, -43, 64, -20, 89, -44, 64, -9, -67, -75, 64, 87, 55),
        byteArrayOf(64, 65, 66, 0, 4, 4, -39, 59, -66, 64, -74, -127, -38, 64, 99, -53, -44, 64, -125, 44, -61, 64, -15, 117),
        byteArrayOf(64, 65, 66, 1, 2, 2, -74, 19, -66, 64, 54, -74, -46, 64, 82, 30),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 4, 4, 44, -72, -52, 64, -27, -119, -53, 64, -87, -51, -38, 64, -48, -86, -71, 64, 124, -75),
        byteArrayOf(64, 65, 66, 0, 4, 4, -47, -110, -66, 64, 25, -95, -34, 64, -58, -13, -44, 64, -50, 70, -63, 64, -89, -103),
        byteArrayOf(64, 65, 66, 0, 4, 4, -96, -56, -48, 64, -63, -44, -32, 64, -121, 17, -46, 64, -107, -35, -45, 64, 102, -31),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 0, 4, 4, 32, -57, -70, 64, 71, 36, -38, 64, 14, 13, -39, 64, -105, 66, -52, 64, 38, -109),
        byteArrayOf(64, 65, 66, 1, 4, 4, -38, 87, -54, 64, 71, 101, -62, 64, 5, -87, -40, 64, 21, 41, -70, 64, 51, 126),
        byteArrayOf(64, 65, 66, 0, 4, 4, 60, -33, -44, 64, 51, 30, -35, 64, -53, -72, -38, 64, -104, -125, -50, 64, -3, 83),
        byteArrayOf(64, 65, 66, 1, 4, 4, 10, -113, -39, 64, 96, -52, -52, 64, -16, 6, -33, 64, -96, -46, -59, 64, 123, 127),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84),
        byteArrayOf(64, 65, 66, 1, 0, 0, 119, 108),
        byteArrayOf(64, 65, 66, 0, 0, 0, 38, -84)
    )

    /**
     * Replays tempSimulateData through handlerReceivedData as if it came from a device: first
     * after 4 s, then every 5 s, going back to tempDataPosition after the last entry.
     */
    fun sendSimulatedData() {// 软件侧设备通讯模拟发送数据
        // One characteristic is created once and reused to carry each payload; handlerReceivedData
        // reads only its value.
        if (simulatedCharacteristic == null) {
            simulatedCharacteristic =
                BluetoothGattCharacteristic(UUID(0L, 0L), 0, 0)
        }
        // runBlocking only wraps the posting of the Runnable and returns at once; the replay
        // itself runs on the Handler, not in a coroutine.
        runBlocking {
            var index: Int = tempDataPosition
            // Handler() binds to the calling thread's looper, so the replay runs on the thread
            // that called this. Each call starts a separate loop with its own index.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // With tempDataPosition 3 the order is entry 3 through the last entry, then 3
                    // again, without end.
                    if (index >= tempSimulateData.size) {
                        index = tempDataPosition
                    }
                    val tempCurrentData = tempSimulateData[index]
                    simulatedCharacteristic?.let {
                        it.value = tempCurrentData
                        // Goes through the same synchronised handler as real packets, so simulated
                        // data also passes through the mode switch and routing.
                        this@BluetoothViewModel.handlerReceivedData(it)
                    }
                    index++
                    handler.postDelayed(this, 5 * 1000L)// 每5s发送一次
                }
            }, 4 * 1000L)
        }
    }

}
