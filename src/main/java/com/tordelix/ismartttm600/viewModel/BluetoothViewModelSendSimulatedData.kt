/*
 * Feeds one stored packet through the GATT callback as if it had arrived by notification, and
 * wraps the index back to 0 with a toast once it passes the last entry.
 */
package com.tordelix.ismartttm600.viewModel

import android.util.Log

import com.tordelix.ismartttm600.utils.ToastUtil

/**
 * sendSimulatedData 中每次发送模拟数据的步骤。
 * 取出当前索引数据、发送，并返回自增前的索引。
 */
fun BluetoothViewModel.sendSimulatedDataStep(): Int {
    Log.e("第几组", tempDataPosition.toString()) // 打印当前是第几组数据
    if (tempDataPosition > tempSimulateData.size - 1) { // 如果当前位置超过模拟数据数组大小
        tempDataPosition = 0 // 重置位置为 0
        ToastUtil.show("数据重新开始") // 显示 Toast 提示
    }
    simulatedCharacteristic?.setValue(tempSimulateData[tempDataPosition]) // 设置特征值为当前位置的数据
    bluetoothGattCallback.onCharacteristicChanged(bluetoothGatt, simulatedCharacteristic) // 触发特征变化回调，模拟接收数据
    // This returns the index just sent. For example, it returns 2 and leaves tempDataPosition at
    // 3.
    return tempDataPosition++ // 位置加 1，为下一次发送做准备
}
