/*
 * Handles the BLE callbacks for a BluetoothViewModel and writes each result into the view model's
 * fields and the global Constants connection state. A connect clears the timeout, resets the
 * reconnect count and starts service discovery. A disconnect or failure records the new state,
 * counts a reconnect attempt and cancels both polling timers. Service discovery stores the write,
 * notify and read characteristics of the target service and enables notifications by writing the
 * configuration descriptor. That write's completion sends "getsn", and both notifications and
 * successful polled reads pass their characteristic to handlerReceivedData.
 */
package com.tordelix.ismartttm600.viewModel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.TTM600Application
import com.tordelix.ismartttm600.utils.Constants
import com.tordelix.ismartttm600.utils.FileLogUtil
import com.tordelix.ismartttm600.utils.MmkvUtils
import com.tordelix.ismartttm600.utils.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * BluetoothViewModel 的 GATT 回调。
 * 负责连接状态、服务发现、特征读写等 BLE 回调的处理。
 */
class BluetoothViewModelGattCallback(private val viewModel: BluetoothViewModel) : BluetoothGattCallback() {

    /**
     * Any newState other than STATE_CONNECTED, including the connecting and disconnecting states,
     * takes the disconnect branch below.
     */
    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        // 移除连接超时定时器
        viewModel.connectTimeoutHandler.removeCallbacksAndMessages(null)
        if (newState == BluetoothProfile.STATE_CONNECTED) { // 如果连接状态为已连接
            viewModel.autoConnectLastBluetooth = false // 已连接，禁用自动重连
            FileLogUtil.saveLogToFile("蓝牙已连接") // 记录日志
            Log.e("蓝牙连接状态发生变化连接成功", "before:$status" + "newState:$newState")
            Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_CONNECTED // 更新蓝牙状态为已连接
            // Discovery goes through viewModel.bluetoothGatt rather than the gatt parameter, so if
            // that field is null no discovery starts and onServicesDiscovered is not called.
            viewModel.bluetoothGatt?.discoverServices() // 发现服务
            viewModel.bluetoothReconnectTime = 0 // 重置重连次数
            // An empty name is saved when mDevice is null.
            MmkvUtils.getInstance().saveLastBluetooth(viewModel.mDevice?.name ?: "") // 保存最后连接的蓝牙名
            // GATT callbacks do not run on the main thread, and LiveData.value may only be set on
            // it, so the toast and state update are posted to Dispatchers.Main.
            viewModel.viewModelScope.launch(Dispatchers.Main) { // 启动协程更新 UI
                ToastUtil.show(TTM600Application.context.getString(R.string.bluetooth_connected)) // 显示连接成功提示
                viewModel.bluetoothConnectState.value = 1 // 更新 LiveData
            }
        } else { // 如果连接状态为断开
            // The message is chosen before the global state is overwritten below. A link that was
            // up reports "disconnected", while an attempt that never connected gets the fail text
            // with newState appended, for example ":0" for STATE_DISCONNECTED.
            val message = if (Constants.BLUETOOTH_CONNECT_STATE == Constants.BLUETOOTH_CONNECT_STATE_CONNECTED) { // 判断是否之前已连接
                TTM600Application.context.getString(R.string.bluetooth_disconnected) // 断开连接
            } else { // 之前未连接
                TTM600Application.context.getString(R.string.bluetooth_connect_fail) + ":" + newState // 连接失败
            }
            FileLogUtil.saveLogToFile("蓝牙状态发生变化连接失败before:$status" + "newState:$newState") // 记录日志
            Constants.BLUETOOTH_CONNECT_STATE = Constants.BLUETOOTH_CONNECT_STATE_DISCONNECT // 更新蓝牙状态为失败
            Log.e("蓝牙连接状态发生变化连接断开", "before:$status" + "newState:$newState")
            viewModel.viewModelScope.launch(Dispatchers.Main) { // 启动协程更新 UI
                ToastUtil.show(message) // 显示提示
                viewModel.bluetoothConnectState.value = -1 // 更新 LiveData
            }
            // This counts every non-connected callback and is reset to 0 only by a successful
            // connect.
            viewModel.bluetoothReconnectTime++ // 增加重连次数
            // Stops polling so the timers no longer read or send on a link that has gone down,
            // whatever the mode flag says, since any packet can flip it.
            viewModel.handGetDataTimeCount.cancel() // 取消数据轮询定时器
            viewModel.handGetElectricQuantityTimeCount.cancel() // 取消电量轮询定时器
        }
    }

    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        Log.e("UUID搜索回调", "status:$status") // 打印服务发现结果
        FileLogUtil.saveLogToFile("UUID搜索回调status:$status") // 保存到日志文件
        // Only GATT_SUCCESS goes on to pick characteristics; any other status is just logged.
        if (status == BluetoothGatt.GATT_SUCCESS) { // 如果服务发现成功

            // A null bluetoothGatt gives an empty list, so no characteristics are picked, but the
            // hand detection step after the loop still runs.
            for (gattService in viewModel.bluetoothGatt?.services ?: emptyList()) { // 遍历所有服务
                val serviceUuid = gattService.uuid.toString() // 获取服务 UUID
                // If both target services are present, the list is cleared for each one, so it
                // ends up holding only the characteristics of the last matching service.
                if (serviceUuid == viewModel.SERVICESUUID || serviceUuid == viewModel.SERVICESUUID_HAND) { // 检查是否是目标服务
                    viewModel.listGattCharacteristic.clear() // 清空特征列表
                    viewModel.listGattCharacteristic.addAll(gattService.characteristics) // 添加该服务下的所有特征
                    for (gattCharacteristic in viewModel.listGattCharacteristic) { // 遍历特征
                        val charaUuid = gattCharacteristic.uuid.toString() // 获取特征 UUID
                        FileLogUtil.saveLogToFile("拥有的子服务UUID:$charaUuid")
                        // Either write UUID is accepted, and a later match replaces an earlier
                        // one.
                        if (charaUuid == viewModel.WRITEUUID || charaUuid == viewModel.WRITEUUID_HAND) {
                            FileLogUtil.saveLogToFile("WRITEUUID:$charaUuid")
                            viewModel.writeCharacteristic = gattCharacteristic
                        }
                        if (charaUuid == viewModel.NOTIFYUUID) { // 如果是通知特征
                            FileLogUtil.saveLogToFile("NOTIFYUUID:$charaUuid")
                            viewModel.notifyCharacteristic = gattCharacteristic
                            // This is false when bluetoothGatt is null, and then no descriptor is
                            // written.
                            val notifyIsEnable =
                                viewModel.bluetoothGatt?.setCharacteristicNotification(
                                    viewModel.notifyCharacteristic,
                                    true
                                ) ?: false
                            Log.e("notifyIsEnable", "" + notifyIsEnable.toString())
                            if (notifyIsEnable == true) {
                                val bluetoothGattDescriptorList =
                                    viewModel.notifyCharacteristic?.descriptors
                                bluetoothGattDescriptorList?.let { bluetoothGattDescriptors ->
                                    if (bluetoothGattDescriptors.size > 0) {
                                        // Only the client configuration descriptor (0x2902) takes
                                        // the enable value, in one write.
                                        for (bluetoothGattDescriptor in bluetoothGattDescriptors.filter { it.uuid.toString() == "00002902-0000-1000-8000-00805f9b34fb" }) {
                                            bluetoothGattDescriptor.value =
                                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                            // Completion of this write arrives in
                                            // onDescriptorWrite, which is what triggers the SN
                                            // request.
                                            viewModel.bluetoothGatt?.writeDescriptor(
                                                bluetoothGattDescriptor
                                            )
                                            Log.e(
                                                "writeDescriptor",
                                                "" + bluetoothGattDescriptor.uuid.toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // The descriptors here get the enable value only locally and are then read
                        // with readDescriptor, so this branch does not lead to onDescriptorWrite.
                        if (charaUuid == viewModel.READUUID_HAND || charaUuid == viewModel.READUUID_HAND2) { // 如果是读取特征
                            FileLogUtil.saveLogToFile("READUUID:$charaUuid")
                            viewModel.readCharacteristic = gattCharacteristic
                            val bluetoothGattDescriptorList =
                                viewModel.readCharacteristic?.descriptors
                            bluetoothGattDescriptorList?.let { bluetoothGattDescriptors ->
                                if (bluetoothGattDescriptors.size > 0) {
                                    for (bluetoothGattDescriptor in bluetoothGattDescriptors) {
                                        bluetoothGattDescriptor.value =
                                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                        viewModel.bluetoothGatt?.readDescriptor(
                                            bluetoothGattDescriptor
                                        )
                                        Log.e(
                                            "writeDescriptor",
                                            "" + bluetoothGattDescriptor.uuid.toString()
                                        )
                                    }
                                }
                            }
                        }
                        Log.e("UUID搜索成功回调", "2:   BluetoothGattCharacteristic UUID=:$charaUuid") // 打印特征 UUID
                    }
                }
                Log.e("UUID搜索成功回调", "1:BluetoothGattService UUID=:$serviceUuid") // 打印服务 UUID
            }
            Log.e("uuidconnectsuccess", "uuid连接成功")
            // For hand detection devices, both polling timers start and the SN command is sent
            // directly. The timers are cancelled again on disconnect.
            if (Constants.isHandDetectionDevice) {
                viewModel.handGetElectricQuantityTimeCount.start()
                viewModel.sendGetSnCommand()
                viewModel.handGetDataTimeCount.start()
            }
        } else { // 服务发现失败
            Log.e("UUID搜索失败回调", "onservicesdiscovered收到: $status") // 打印失败信息
        }
    }

    // 特征写入回调
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        // This runs for any status and logs the characteristic's current value as bytes and as a
        // string decoded from offset 0.
        Log.e("写入成功", "写入成功字节数组:${characteristic.getValue().contentToString()}")
        Log.e("写入成功", "写入成功字符串:${characteristic.getStringValue(0)}")
        val message = """
                写入成功字节数组:${characteristic.getValue().contentToString()}
                写入成功字符串:${characteristic.getStringValue(0)}
                """.trimIndent()
        FileLogUtil.saveLogToFile(message)
    }

    // 特征改变回调，通知方式接收数据会调用此方法
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic
    ) {
        super.onCharacteristicChanged(gatt, characteristic)
        // Real notifications and the packets injected by sendSimulatedDataStep both take this path
        // into handlerReceivedData.
        viewModel.handlerReceivedData(characteristic)
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        super.onDescriptorWrite(gatt, descriptor, status)
        // Only a successful write of the configuration descriptor asks for the SN.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            return
        }
        // The SN request is sent once per successful descriptor write, on top of the one sent
        // after discovery for hand detection devices.
        Log.e("设置DescriptorWrite成功", "设置DescriptorWrite成功")
        viewModel.isNeedSn = true
        viewModel.sendData("getsn")
    }

    // 特征读取回调，轮询读取数据会调用此方法
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        super.onCharacteristicRead(gatt, characteristic, status)
        // Replies to the reads issued by HandGetDataCountDownTimer arrive here, and failed reads
        // are dropped.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            viewModel.handlerReceivedData(characteristic)
        }
    }
}
